/* Stand-in for the SDK's (com.supersdkintl) TranslationConfig: the text to translate. Not the real SDK. */
package com.supersdkintl.open;

public class TranslationConfig {

    private String text;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
