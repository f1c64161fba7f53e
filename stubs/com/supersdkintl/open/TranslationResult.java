/* Stand-in for the SDK's (com.supersdkintl) TranslationResult. Not the real SDK. */
package com.supersdkintl.open;

public class TranslationResult {

    private final String text;

    public TranslationResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
