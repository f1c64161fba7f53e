/* Stand-in for the SDK's (com.supersdkintl) ExitCallback. Not the real SDK. */
package com.supersdkintl.openapi;

public interface ExitCallback {

    void onShowExitDialog();

    void onExitGame();
}
