/*
 * Converts between emoji characters and bracketed text codes through two maps filled once from a
 * fixed table. replaceEmojiWithText turns emoji into codes before the text is stored or sent.
 * ensure leaves the characters as codes but covers each known code with a span that draws its
 * emoji. The panel takes its emoji list, in table order, from getEmojis.
 */
package com.company.component.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情：评论里的表情以文字形式（如 [微笑]）保存和提交，显示时再画成表情。
 */
public class AndroidEmoji {

    /** 表情 -> 文字形式 */
    private static final Map<String, String> sEmojiToText = new LinkedHashMap<>();
    /** 文字形式 -> 表情 */
    private static final Map<String, String> sTextToEmoji = new LinkedHashMap<>();
    /**
     * A code is "[" followed by 1 to 8 characters that are not brackets, then "]", so in "[[微笑]"
     * only the inner "[微笑]" matches.
     */
    private static final Pattern TEXT_PATTERN = Pattern.compile("\\[[^\\[\\]]{1,8}]");

    /**
     * Each row is {emoji, code}; row order sets both the panel order and the order of replacement,
     * and a repeated code would let the later row overwrite the earlier one in the reverse map.
     */
    private static final String[][] EMOJI_TABLE = {
            {"\uD83D\uDE00", "[微笑]"}, {"\uD83D\uDE02", "[笑哭]"}, {"\uD83D\uDE0D", "[色]"},
            {"\uD83D\uDE0A", "[愉快]"}, {"\uD83D\uDE09", "[眨眼]"}, {"\uD83D\uDE0E", "[酷]"},
            {"\uD83D\uDE18", "[飞吻]"}, {"\uD83E\uDD14", "[思考]"}, {"\uD83D\uDE33", "[脸红]"},
            {"\uD83D\uDE2D", "[大哭]"}, {"\uD83D\uDE21", "[发怒]"}, {"\uD83D\uDE31", "[惊恐]"},
            {"\uD83D\uDE34", "[睡]"}, {"\uD83D\uDE37", "[口罩]"}, {"\uD83D\uDE44", "[白眼]"},
            {"\uD83D\uDE4F", "[拜托]"}, {"\uD83D\uDC4D", "[赞]"}, {"\uD83D\uDC4E", "[踩]"},
            {"\uD83D\uDC4F", "[鼓掌]"}, {"\uD83D\uDCAA", "[加油]"}, {"\u2764\uFE0F", "[爱心]"},
            {"\uD83C\uDF39", "[玫瑰]"}, {"\uD83C\uDF89", "[庆祝]"}, {"\uD83D\uDD25", "[火]"},
    };

    static {
        // Runs once when the class loads, so both maps are ready before any static method is
        // called.
        for (String[] item : EMOJI_TABLE) {
            sEmojiToText.put(item[0], item[1]);
            sTextToEmoji.put(item[1], item[0]);
        }
    }

    /**
     * 页面使用表情前调用
     */
    public static void init(Context context) {
        // 表情表是内置的，无需从外部加载
    }

    /** 面板中可选的表情，按顺序 */
    static String[] getEmojis() {
        // LinkedHashMap keeps insertion order, so the array follows the table row by row.
        return sEmojiToText.keySet().toArray(new String[0]);
    }

    /**
     * 文本中是否含有可转成文字形式的表情
     */
    public static boolean isEmoji(String value) {
        if (value == null) {
            return false;
        }
        // Linear scan that stops at the first table emoji found anywhere in the value.
        for (String emoji : sEmojiToText.keySet()) {
            if (value.contains(emoji)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 把文本中的表情替换为文字形式，例如 "好😀" 变为 "好[微笑]"
     */
    public static String replaceEmojiWithText(String value) {
        if (value == null) {
            return null;
        }
        // Replaces every occurrence of each emoji, one table row at a time.
        for (Map.Entry<String, String> entry : sEmojiToText.entrySet()) {
            value = value.replace(entry.getKey(), entry.getValue());
        }
        return value;
    }

    /**
     * 保持文字内容不变（提交的仍是文字形式），把其中的文字形式表情显示为表情
     */
    public static CharSequence ensure(CharSequence text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        SpannableStringBuilder builder = null;
        Matcher matcher = TEXT_PATTERN.matcher(text);
        while (matcher.find()) {
            String emoji = sTextToEmoji.get(matcher.group());
            if (emoji == null) {
                continue;
            }
            // The builder is created lazily, so text with no known code is returned as the same
            // object, uncopied.
            if (builder == null) {
                builder = new SpannableStringBuilder(text);
            }
            // EXCLUSIVE_EXCLUSIVE keeps characters typed right before or after a code out of the
            // span.
            builder.setSpan(new EmojiSpan(emoji), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder == null ? text : builder;
    }

    /** 在文字形式所占的位置上画出表情 */
    private static class EmojiSpan extends ReplacementSpan {
        private final String mEmoji;

        EmojiSpan(String emoji) {
            mEmoji = emoji;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null) {
                // Copying the paint's metrics into fm keeps the line height the same as for plain
                // text.
                paint.getFontMetricsInt(fm);
            }
            // The width is that of the drawn emoji, rounded up, not that of the longer code text
            // it covers.
            return (int) Math.ceil(paint.measureText(mEmoji));
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // Drawing at baseline y lines the emoji up with the surrounding text.
            canvas.drawText(mEmoji, x, y, paint);
        }
    }
}
