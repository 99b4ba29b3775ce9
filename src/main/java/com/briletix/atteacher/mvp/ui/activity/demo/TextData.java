/*
 * Immutable holder for one line of text; the constructor stores the value as given, null included.
 */
package com.briletix.atteacher.mvp.ui.activity.demo;

/**
 * TextRecycleViewAdapter 的一行文字。
 */
public class TextData {
    private final String text;

    public TextData(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
