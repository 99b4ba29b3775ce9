/*
 * Shared constants for the rich text editor: string keys for article and draft data, the font size
 * levels, and uppercase names for text decorations, lists, alignment and blockquote.
 * RichEditorView uses FONT_SIZE_1 and FONT_SIZE_7 as the bounds in setFontSize.
 */
package com.company.component.editor.api;

/**
 * desc  : 配置常量
 */
public class RichTextConstant {

    /**
     * 本地Bridge的一些常量
     */
    public static final String RICH_TEXT_ARTICLE_TITLE = "rich_text_article_title";
    public static final String RICH_TEXT_ARTICLE_TIME = "rich_text_article_time";
    public static final String RICH_TEXT_ARTICLE_ID = "rich_text_article_id";
    public static final String RICH_TEXT_ARTICLE_CONTENT = "rich_text_article_content";
    public static final String RICH_TEXT_DRAFT = "rich_text_draft";
    public static final String RICH_TEXT_DRAFTS = "rich_text_drafts";

    /**
     * 文字编辑的一些常量
     */
    public static final int FONT_SIZE_1 = 0x01;
    /**
     * The levels run 1 to 7 with no gaps, so any int between FONT_SIZE_1 and FONT_SIZE_7 inclusive
     * is accepted by setFontSize.
     */
    public static final int FONT_SIZE_2 = 0x02;
    public static final int FONT_SIZE_3 = 0x03;
    public static final int FONT_SIZE_4 = 0x04;
    public static final int FONT_SIZE_5 = 0x05;
    public static final int FONT_SIZE_6 = 0x06;
    public static final int FONT_SIZE_7 = 0x07;

    /**
     * These uppercase names are in the same case as the cursor status text, which RichEditorView
     * uppercases before passing it to notifyDecorationStateChanged.
     */
    public static final String FONT_BOLD = "BOLD";
    public static final String FONT_ITALIC = "ITALIC";
    public static final String FONT_SUBSCRIPT = "SUBSCRIPT";
    public static final String FONT_SUPERSCRIPT = "SUPERSCRIPT";
    public static final String FONT_STRIKETHROUGH = "STRIKETHROUGH";
    public static final String FONT_UNDERLINE = "UNDERLINE";

    public static final String ORDEREDLIST = "ORDEREDLIST";
    public static final String UNORDEREDLIST = "UNORDEREDLIST";

    /**
     * The value has no underscore, unlike the constant name, so callers compare against
     * "JUSTIFYCENTER" and similar strings.
     */
    public static final String JUSTIFY_CENTER = "JUSTIFYCENTER";
    public static final String JUSTIFY_FULL = "JUSTIFYFULL";
    public static final String JUSTIFY_LEFT = "JUSTIFYLEFT";
    public static final String JUSTIFY_RIGHT = "JUSTIFYRIGHT";

    public static final String BLOCKQUOTE = "BLOCKQUOTE";

}
