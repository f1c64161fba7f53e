/* Stand-in for the SDK's (com.supersdkintl) ShareConfig. Not the real SDK. */
package com.supersdkintl.openapi;

public class ShareConfig {

    String contentType;
    int platform;

    public void setShareContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setShareToPlatform(int platform) {
        this.platform = platform;
    }
}
