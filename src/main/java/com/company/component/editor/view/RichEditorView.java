/*
 * A WebView-based rich text editor. Each editing call builds a javascript: URL that invokes a
 * function on the bundled editor page and hands it to ensureLoadJavascript. The page reports back
 * by navigating to callback-scheme URLs. onUrlLoadingCallbackScheme decodes those URLs, caches the
 * title and HTML, and forwards them to the registered RichEditorListener. Free text is escaped
 * with escapeJsString and colors are converted with convertHexColorString before they are spliced
 * into script; body HTML is URL-encoded instead. isReady is set only after the editor asset
 * finishes loading.
 */
package com.company.component.editor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;

import com.company.component.editor.api.RichTextConstant;
import com.company.component.editor.utils.FilesUtils;
import com.company.component.editor.utils.RichTextUtils;
import com.tencent.smtt.sdk.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * desc  : 富文本编辑器的视图控制类
 */
public class RichEditorView extends RichWebView implements RichEditorImpl {

    /**
     * 常量配置
     */
    static public final String RICH_EDITOR_HTML = "file:///android_asset/editor/rich_editor.html";
    static public final String FILE_TAG = "/rich_editor";
    /**
     * Prefixes of the URLs the page navigates to. The callback handler matches each prefix at
     * index 0 of the raw URL, then strips it from the decoded URL to get the payload.
     */
    static public final String CALLBACK_SCHEME_TITLE_CHANGED = "callback-scheme://rich_editor/title_changed";
    static public final String CALLBACK_SCHEME_CONTENT_CHANGED = "callback-scheme://rich_editor/content_changed";
    static public final String CALLBACK_SCHEME_FOCUS_EVENT = "callback-scheme://rich_editor/focus_event";
    static public final String CALLBACK_SCHEME_CURSOR_STATUS = "callback-scheme://rich_editor/cursor_status";

    /**
     * This field may stay null; every callback path checks it before notifying.
     */
    private RichEditorListener mRichEditorListener;
    /**
     * Read only by insertVideo, where it decides whether a missing poster is generated from the
     * video.
     */
    private boolean isAutoPosterUrl = false;
    /**
     * This value changes only through title callbacks from the page. setTitleView does not update
     * it, so it stays null until the page first reports a title.
     */
    private String mTitleText;
    /**
     * This value is written both by content callbacks and by setContentHTML, which stores "" for
     * null. getContentHtml returns whichever of these happened last.
     */
    private String mContentHtml;
    private String mContentText;

    public RichEditorView(Context context) {
        super(context);
    }

    public RichEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        // The editor page is requested before layout attributes are applied, so the gravity
        // scripts are issued after the asset load has started.
        super.init(context, attrs);
        super.loadUrl(RICH_EDITOR_HTML);
        // 加载布局内默认的样式或者文件；
        applyAttributes(context, attrs);
    }

    @Override
    public void setRichEditorListener(RichEditorListener richEditorListener) {
        mRichEditorListener = richEditorListener;
    }

    @Override
    public void setAutoPosterUrl(boolean autoPosterUrl) {
        isAutoPosterUrl = autoPosterUrl;
    }

    @Override
    public String getTitleText() {
        return mTitleText;
    }

    @Override
    public String getContentHtml() {
        return mContentHtml;
    }

    @Override
    public void showPageFinished(WebView view, String url) {
        // 在这个页面没加载完成的时候，所有JS的方法都不能调用；
        if (RICH_EDITOR_HTML.equalsIgnoreCase(url)) {
            // The comparison ignores case. Only a finished load of the editor asset marks the view
            // ready; any other URL finishing clears the flag.
            isReady = true;
        } else {
            isReady = false;
        }
        super.showPageFinished(view, url);
    }

    /**
     * 处理编辑页面通过回调 Scheme 发出的事件
     */
    @Override
    public boolean onUrlLoadingCallbackScheme(WebView view, final String url) {
        // If decoding fails the method returns false, which is the default handling. UTF-8 is a
        // charset every Java platform must support, so this branch is not expected to run.
        String decode;
        try {
            // 回调内容经过 URL 编码，需要先解码；
            decode = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // 解码失败，返回默认的处理方案；
            return false;
        }

        // The prefixes contain no regex metacharacters or percent escapes, so replaceFirst removes
        // them literally from the decoded URL. For example, the title prefix followed by
        // "My%20Note" yields the title "My Note".
        if (TextUtils.indexOf(url, CALLBACK_SCHEME_TITLE_CHANGED) == 0) {
            mTitleText = decode.replaceFirst(CALLBACK_SCHEME_TITLE_CHANGED, "");
            if (mRichEditorListener != null) {
                mRichEditorListener.notifyTitleChanged(mTitleText);
            }
        }
        if (TextUtils.indexOf(url, CALLBACK_SCHEME_CONTENT_CHANGED) == 0) {
            // Besides the raw HTML, a plain-text version is derived with getTextFromHTML and
            // passed to the listener alongside it.
            mContentHtml = decode.replaceFirst(CALLBACK_SCHEME_CONTENT_CHANGED, "");
            mContentText = getTextFromHTML(mContentHtml);
            if (mRichEditorListener != null) {
                mRichEditorListener.notifyContentChanged(mContentHtml, mContentText);
            }
            return true;
        }
        if (TextUtils.indexOf(url, CALLBACK_SCHEME_FOCUS_EVENT) == 0) {
            // Only the exact payload "true" counts as focused; any other text, including an empty
            // payload, reports false.
            String focus = decode.replaceFirst(CALLBACK_SCHEME_FOCUS_EVENT, "");
            if (mRichEditorListener != null) {
                mRichEditorListener.notifyFocusChanged("true".equals(focus));
            }
            return true;
        }
        if (TextUtils.indexOf(url, CALLBACK_SCHEME_CURSOR_STATUS) == 0) {
            // Uppercasing with an English locale keeps the result independent of the device
            // language, so it can be compared with the constants in RichTextConstant.
            String states = decode.replaceFirst(CALLBACK_SCHEME_CURSOR_STATUS, "")
                    .toUpperCase(Locale.ENGLISH);
            if (mRichEditorListener != null) {
                mRichEditorListener.notifyDecorationStateChanged(states);
            }
            return true;
        }


        // URLs that match none of the four prefixes are left to the superclass handler.
        return super.onUrlLoadingCallbackScheme(view, url);
    }

    /**
     * 设置EditText容器的周边距离，等同于 setPadding
     *
     * @param start  周边距离：左侧
     * @param top    顶部距离
     * @param end    周边距离：右侧
     * @param bottom 底部距离
     */
    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        // The start value is used as left padding and the end value as right padding.
        setPadding(start, top, end, bottom);
    }

    /**
     * 设置EditText容器的周边距离
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // The padding is applied both to the view and to the page. For example, setPadding(10, 20,
        // 10, 20) sends setPadding('10px', '20px', '10px', '20px').
        ensureLoadJavascript("javascript:" + "setPadding" + "('"
                + left + "px', '" + top + "px', '" + right + "px', '" + bottom + "px');");
    }

    /**
     * 设置背景色的颜色
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    /**
     * 设置背景色的图片
     */
    @Override
    public void setBackgroundResource(int resid) {
        // The bitmap is recycled right after encoding, because only the Base64 string is needed.
        // That string is sent as a PNG data URL for the page background.
        Bitmap bitmap = RichTextUtils.decodeResource(getContext(), resid);
        String base64 = RichTextUtils.toBase64(bitmap);
        bitmap.recycle();
        ensureLoadJavascript("javascript:" + "setBackgroundImage" + "('"
                + "url(data:image/png;base64," + base64 + ")" + "');");
    }

    /**
     * 设置背景图片
     */
    @Override
    public void setBackground(Drawable background) {
        // This works the same way as setBackgroundResource, except the bitmap comes from the given
        // Drawable instead of a resource id.
        Bitmap bitmap = RichTextUtils.toBitmap(background);
        String base64 = RichTextUtils.toBase64(bitmap);
        bitmap.recycle();
        ensureLoadJavascript("javascript:" + "setBackgroundImage" + "('"
                + "url(data:image/png;base64," + base64 + ")" + "');");
    }

    /**
     * 设置背景图片的地址
     *
     * @param url 图片路径
     */
    @Override
    public void setBackground(String url) {
        // The whole url(...) expression is escaped, so quotes or angle brackets in the path cannot
        // end the JS literal.
        ensureLoadJavascript("javascript:" + "setBackgroundImage" + "('"
                + escapeJsString("url(" + url + ")") + "');");
    }

    /**
     * 设置编辑框宽度
     *
     * @param px 宽度像素；
     */
    @Override
    public void setDisplayWidth(int px) {
        // The pixel count gets a px suffix. For example, 320 is sent as setWidth('320px'); the
        // height setter works the same way.
        ensureLoadJavascript("javascript:RichEditorContent.setWidth('" + px + "px');");
    }

    /**
     * 设置编辑框高度
     *
     * @param px 高度像素；
     */
    @Override
    public void setDisplayHeight(int px) {
        ensureLoadJavascript("javascript:RichEditorContent.setHeight('" + px + "px');");
    }

    /**
     * 是否可以编辑；
     *
     * @param inputEnabled true：可以编辑
     */
    @Override
    public void setInputEnabled(Boolean inputEnabled) {
        // A Boolean concatenates as true or false, so it is sent as a bare JS literal rather than
        // a quoted string.
        ensureLoadJavascript("javascript:RichEditorContent.setInputEnabled(" + inputEnabled + ")");
    }

    /**
     * 请求内容框的焦点
     */
    @Override
    public void requestTargetFocus() {
        super.requestTargetFocus();
        // The view-level focus request from the superclass runs before the page is asked to focus
        // its content element.
        ensureLoadJavascript("javascript:RichEditorContent.focus();");
    }

    /**
     * 清除内容的焦点
     */
    @Override
    public void clearTargetFocus() {
        super.clearTargetFocus();
        ensureLoadJavascript("javascript:RichEditorContent.blurFocus();");
    }

    /**
     * 获取选中的标签
     */
    @Override
    public void getSelectedNodeParams() {
        ensureLoadJavascript("javascript:RichEditorContent.getSelectedNode();");
    }

    /**
     * 标题的内容
     *
     * @param content 标题内容；
     */
    @Override
    public void setTitleView(String content) {
        // The title is escaped before it is placed between single quotes in the script.
        ensureLoadJavascript("javascript:RichEditorTitle.setTitle('" + escapeJsString(content) + "');");
    }

    /**
     * 内容的提示语
     *
     * @param content 提示语
     */
    @Override
    public void setContentHint(String content) {
        ensureLoadJavascript("javascript:RichEditorContent.setPlaceholder('" + escapeJsString(content) + "');");
    }

    /**
     * 设置内容
     *
     * @param contents 文本内容
     */
    @Override
    public void setContentHTML(String contents) {
        // A null argument is stored as "", so getContentHtml returns an empty string rather than
        // null after this call.
        mContentHtml = contents == null ? "" : contents;
        try {
            // URL encoding leaves only letters, digits, '.', '-', '*', '_', '+' and %XX sequences,
            // so the HTML cannot close the quoted literal. Note that a space is encoded as '+'.
            ensureLoadJavascript("javascript:RichEditorContent.setInnerHtml('"
                    + URLEncoder.encode(mContentHtml, "UTF-8") + "');");
        } catch (UnsupportedEncodingException e) {
            // No handling
        }
    }

    /**
     * 在页面头部插入一个样式表链接
     */
    @Override
    public void loadCSS(String cssFilePath) {
        // The path sits inside a double-quoted JS literal. escapeJsString also escapes '"', so a
        // quote in the path cannot end that literal.
        String jsCSSImport = "(function() {" +
                "    var head  = document.getElementsByTagName(\"head\")[0];" +
                "    var link  = document.createElement(\"link\");" +
                "    link.rel  = \"stylesheet\";" +
                "    link.type = \"text/css\";" +
                "    link.href = \"" + escapeJsString(cssFilePath) + "\";" +
                "    link.media = \"all\";" +
                "    head.appendChild(link);" +
                "}) ();";
        ensureLoadJavascript("javascript:" + jsCSSImport);
    }

    /**
     * 插入图片；
     * <img src=".jpg" style="width: 98%;height: auto"></img>
     *
     * @param src   图片地址
     * @param alt   标题
     * @param style 图片的样式；通用的规范如下；
     *              <img src="走路.jpg" style="width: 100%;height: 100%"></img>
     */
    @Override
    public void insertImage(String src, String alt, String style) {
        // An empty alt becomes "img", and an empty style becomes full width with automatic height,
        // before both are escaped.
        ensureLoadJavascript("javascript:RichEditorContent.insertImage('"
                + escapeJsString(src) + "', '" + escapeJsString(TextUtils.isEmpty(alt) ? "img" : alt)
                + "', '"
                + escapeJsString(TextUtils.isEmpty(style) ? "width: 100%;height: auto;" : style)
                + "');");
    }

    /**
     * 插入语音
     *
     * @param src   语音的本地地址
     * @param style 语音的样式；通用的规范如下；
     *              <audio controls="controls" height="300" style="width: 100%;height: 54px" >
     *              <source id="mp4" src="playsound.mp3" type="audio/mp3">
     *              </audio>
     */
    @Override
    public void insertAudio(String src, String style) {
        // When no style is given, a default with controls, a height and full width is sent
        // instead.
        ensureLoadJavascript("javascript:RichEditorContent.insertAudio('"
                + escapeJsString(src) + "', '"
                + escapeJsString(TextUtils.isEmpty(style) ? "controls=\"controls\""
                + "height=\"300\" style=\"width: 100%;height: auto;\"" :
                style) + "');");
    }

    /**
     * 插入视频；当前视频是MP4 可以播放；
     *
     * @param src         视频本地地址；绝对路径；
     * @param posterImage 视频的封面地址；绝对路径；
     *                    <video controls="controls" poster="http://www.w3cschool.cc/i/movie.gif"  width="640"  height="368"
     *                    preload="auto" >
     *                    <!--width:640, height:368，带宽的原因，可以用调小分辨率，或者自己截取封面-->
     *                    <source id="mp4" src="playbgvideo.mp4" type="video/mp4">
     *                    <!--你的浏览器不支持这种格式，建议使用谷歌浏览器或更新你的浏览器；-->
     *                    </video>
     */
    @Override
    public void insertVideo(String src, String posterImage, String style) {
        // An empty style falls back to a full-width style attribute string.
        style = TextUtils.isEmpty(style) ? "style=\"width: 100%;height: auto;\"" : style;
        // A poster is generated only when none was given and auto posters are on. A given poster
        // is always kept.
        if (TextUtils.isEmpty(posterImage) && isAutoPosterUrl) {
            // 获取绝对路径下的视频封面，添加封面显示：参数（poster="http://www.w3cschool.cc/i/movie.gif"）;
            Bitmap bitmap = FilesUtils.getVideoThumbnail(src);
            if (bitmap != null) {
                // The generated path replaces the poster only when saving returned a non-empty
                // path. If the thumbnail or the save fails, the original value is sent.
                String posterUrl = FilesUtils.saveBitmap(bitmap);
                if (!TextUtils.isEmpty(posterUrl)) {
                    posterImage = posterUrl;
                }
            }
        }
        ensureLoadJavascript("javascript:RichEditorContent.insertVideo('"
                + escapeJsString(src) + "', '" + escapeJsString(posterImage) + "', '"
                + escapeJsString(style) + "');");
    }

    /**
     * 插入任意文件
     *
     * @param downloadUrl 路径
     * @param title       标题，作为文本内容前缀
     */
    @Override
    public void insertFile(String downloadUrl, String title) {
        // A null or empty URL inserts nothing.
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        String fileName;
        try {
            // The file name is the last path segment, so "a/b/c.pdf" gives "c.pdf". For "/", split
            // returns an empty array, the index -1 throws, and the name falls back to "rich"
            // followed by the current milliseconds.
            String[] split = downloadUrl.split("/");
            fileName = split[split.length - 1];
        } catch (Exception e) {
            fileName = "rich" + System.currentTimeMillis();
        }

        // 文本内容前缀标识
        String text = title + fileName;
        // The visible text is the title followed by the file name. For example, "File: " and
        // "c.pdf" give "File: c.pdf".
        ensureLoadJavascript("javascript:RichEditorContent.insertFile('"
                + escapeJsString(downloadUrl) + "', '" + escapeJsString(fileName) + "', '"
                + escapeJsString(text) + "');");
    }

    /**
     * 插入链接
     *
     * @param src   地址
     * @param title 标题
     */
    @Override
    public void insertLink(final String src, final String title) {
        ensureLoadJavascript("javascript:RichEditorContent.insertLink('" + escapeJsString(src) + "', '"
                + escapeJsString(title) + "');");
    }

    /**
     * 插入空行
     */
    @Override
    public void insertSpaceLine() {
        ensureLoadJavascript("javascript:RichEditorContent.insertSpaceLine();");
    }

    /**
     * 插入一个段落，先准备插入位置，然后插入换行标签
     */
    @Override
    public void insertNewLine() {
        // Two scripts are sent in order: the insertion point is prepared first, then the line
        // break is inserted.
        ensureLoadJavascript("javascript:RichEditorContent.prepareInsert();");
        ensureLoadJavascript("javascript:RichEditorContent.insertHTML('<br></br>');");
    }

    /**
     * 插入一个勾选框
     */
    @Override
    public void insertCheckBox() {
        // The current time in milliseconds is passed as the argument, so two calls in the same
        // millisecond pass the same value.
        ensureLoadJavascript("javascript:RichEditorContent.insertCheckBox('"
                + System.currentTimeMillis() + "');");
    }

    /**
     * 添加无序列表 ；勾选所有选中的行；
     */
    @Override
    public void setUnorderedList() {
        ensureLoadJavascript("javascript:RichEditorContent.insertUnorderedList();");
    }

    /**
     * 添加有序列表；自动排序选中的行；
     */
    @Override
    public void setOrderedList() {
        ensureLoadJavascript("javascript:RichEditorContent.insertOrderedList();");
    }

    /**
     * 设置引用块
     */
    @Override
    public void setBlockquote() {
        ensureLoadJavascript("javascript:RichEditorContent.setBlockquote();");
    }

    /**
     * 加粗
     */
    @Override
    public void setBold() {
        ensureLoadJavascript("javascript:RichEditorContent.setBold();");
    }

    /**
     * 斜体字
     */
    @Override
    public void setItalic() {
        ensureLoadJavascript("javascript:RichEditorContent.setItalic();");
    }

    /**
     * 开启下标样式
     *
     * @param subscript true：开启下标样式
     */
    @Override
    public void setSubscript(boolean subscript) {
        if (subscript) {
            ensureLoadJavascript("javascript:RichEditorContent.setSubscript();");
        } else {
            setUnorderedList();
            setUnorderedList();
        }
    }

    /**
     * 开启上标样式
     *
     * @param superscript true：开启上标样式
     */
    @Override
    public void setSuperscript(boolean superscript) {
        if (superscript) {
            ensureLoadJavascript("javascript:RichEditorContent.setSuperscript();");
        } else {
            setUnorderedList();
            setUnorderedList();
        }
    }

    /**
     * 删除线样式
     */
    @Override
    public void setStrikeThrough() {
        ensureLoadJavascript("javascript:RichEditorContent.setStrikeThrough();");
    }

    /**
     * 添加下划线
     */
    @Override
    public void setUnderline() {
        ensureLoadJavascript("javascript:RichEditorContent.setUnderline();");
    }

    /**
     * 设置编辑器字体大小
     *
     * @param size 字体大小像素；
     */
    @Override
    public void setBaseFontSize(int size) {
        // The size is sent with a px suffix. For example, 16 becomes '16px'.
        ensureLoadJavascript("javascript:RichEditorContent"
                + ".setBaseFontSize('" + size + "px');");
    }

    /**
     * 设置编辑框字体颜色
     *
     * @param color 颜色
     */
    @Override
    public void setBaseFontColor(int color) {
        // Any alpha in the Android color is dropped and only the RGB hex value is sent.
        final String tmpValue = convertHexColorString(color);
        ensureLoadJavascript("javascript:RichEditorContent"
                + ".setBaseTextColor('" + tmpValue + "');");
    }

    /**
     * 设置文本字体颜色
     *
     * @param color 颜色
     */
    @Override
    public void setTextColor(int color) {
        final String tmpValue = convertHexColorString(color);
        // prepareInsert is sent before the color command, in the same order insertNewLine uses.
        ensureLoadJavascript("javascript:RichEditorContent.prepareInsert();");
        ensureLoadJavascript("javascript:RichEditorContent"
                + ".setTextColor('" + tmpValue + "');");
    }

    /**
     * 设置文本背景颜色
     *
     * @param color 颜色
     */
    @Override
    public void setTextBackgroundColor(int color) {
        final String tmpValue = convertHexColorString(color);
        ensureLoadJavascript("javascript:RichEditorContent.prepareInsert();");
        ensureLoadJavascript("javascript:RichEditorContent"
                + ".setTextBackgroundColor('" + tmpValue + "');");
    }

    /**
     * 设置文本字体大小
     *
     * @param fontSize 字体级别，分7级，值为1-7
     */
    @Override
    public void setFontSize(int fontSize) {
        // Values outside 1 to 7, such as 0 or 8, send nothing and only log an error.
        if (fontSize <= RichTextConstant.FONT_SIZE_7 && fontSize >= RichTextConstant.FONT_SIZE_1) {
            ensureLoadJavascript("javascript:RichEditorContent.setFontSize('" + fontSize + "');");
        } else {
            Log.e("RichEditor", "Font size should have a value between 1-7");
        }
    }

    /**
     * 设置文本标题
     *
     * @param heading 标题级别，分6级，值为1-6
     */
    @Override
    public void setHeading(int heading) {
        // The level is sent as given, as a quoted string.
        ensureLoadJavascript("javascript:RichEditorContent.setHeading('" + heading + "');");
    }

    /**
     * 缩进，添加空格缩进
     */
    @Override
    public void setIndent() {
        ensureLoadJavascript("javascript:RichEditorContent.setIndent();");
    }

    /**
     * 缩进，除去空格缩进
     */
    @Override
    public void delIndent() {
        // Removing indentation maps to the page's setOutdent function.
        ensureLoadJavascript("javascript:RichEditorContent.setOutdent();");
    }

    /**
     * 左对齐
     */
    @Override
    public void setJustifyLeft() {
        ensureLoadJavascript("javascript:RichEditorContent.setJustifyLeft();");
    }

    /**
     * 居中对齐
     */
    @Override
    public void setJustifyCenter() {
        ensureLoadJavascript("javascript:RichEditorContent.setJustifyCenter();");
    }

    /**
     * 右对齐
     */
    @Override
    public void setJustifyRight() {
        ensureLoadJavascript("javascript:RichEditorContent.setJustifyRight();");
    }

    /**
     * 清除所有文本样式
     */
    @Override
    public void removeFormat() {
        ensureLoadJavascript("javascript:RichEditorContent.removeFormat();");
    }

    /**
     * 后退
     */
    @Override
    public void undo() {
        // Undo and redo call global page functions, not methods on RichEditorContent.
        ensureLoadJavascript("javascript:undo();");
    }

    /**
     * 前进
     */
    @Override
    public void redo() {
        ensureLoadJavascript("javascript:redo();");
    }

    /**
     * 把布局文件中设置的对齐方式应用到编辑页面；
     *
     * @param context   Application Context.
     * @param attributeSet The attributes of the XML tag that is inflating the view.
     */
    protected void applyAttributes(Context context, AttributeSet attributeSet) {
        // Only one attribute is requested, so index 0 of the TypedArray refers to gravity.
        final int[] attrs = {
                android.R.attr.gravity
        };

        TypedArray ta = context.obtainStyledAttributes(attributeSet, attrs);

        // When the layout sets no gravity, the default NO_ID matches no case and no script is
        // sent.
        int gravity = ta.getInt(0, NO_ID);
        // The value must equal one constant exactly. A combined value such as LEFT|TOP equals none
        // of the cases, so nothing is applied.
        switch (gravity) {
            case Gravity.LEFT:
                ensureLoadJavascript("javascript:RichEditorContent.setTextAlign(\"left\")");
                break;
            case Gravity.RIGHT:
                ensureLoadJavascript("javascript:RichEditorContent.setTextAlign(\"right\")");
                break;
            case Gravity.TOP:
                ensureLoadJavascript("javascript:RichEditorContent.setVerticalAlign(\"top\")");
                break;
            case Gravity.BOTTOM:
                ensureLoadJavascript("javascript:RichEditorContent.setVerticalAlign(\"bottom\")");
                break;
            case Gravity.CENTER_VERTICAL:
                ensureLoadJavascript("javascript:RichEditorContent.setVerticalAlign(\"middle\")");
                break;
            case Gravity.CENTER_HORIZONTAL:
                ensureLoadJavascript("javascript:RichEditorContent.setTextAlign(\"center\")");
                break;
            // CENTER sends both a vertical and a horizontal alignment, in that order.
            case Gravity.CENTER:
                ensureLoadJavascript("javascript:RichEditorContent.setVerticalAlign(\"middle\")");
                ensureLoadJavascript("javascript:RichEditorContent.setTextAlign(\"center\")");
                break;
        }
        // The TypedArray is returned to the system once its single value has been read.
        ta.recycle();
    }

    /**
     * 将Android颜色值转换为HTML颜色值。
     *
     * @param color   android color int
     * @return html color #ffffff
     */
    private String convertHexColorString(int color) {
        // Masking keeps only the RGB bits, and the value is padded to six uppercase hex digits.
        // For example, 0xFF336699 becomes "#336699" and 0x0000FF becomes "#0000FF".
        return String.format("#%06X", (0xFFFFFF & color));
    }

    /**
     * 将文本转换为可放入 JS 字符串字面量的形式
     */
    private String escapeJsString(String value) {
        // String.valueOf turns null into the four-character text "null", so a null argument is
        // sent as that word.
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Control characters, backslash, both quote marks, angle brackets, percent, ampersand
            // and the two Unicode line separators are replaced. These could end the literal, start
            // an escape, or be read specially in markup or the URL.
            if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>'
                    || c == '%' || c == '&' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format(Locale.ENGLISH, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 编辑框的回调接口，提供了前端数据的反馈
     */
    public interface RichEditorListener {
        /**
         * 标题内容改变的接口回调
         *
         * @param title 标题
         */
        void notifyTitleChanged(String title);

        /**
         * 正文内容改变的接口回调
         *
         * @param contentHtml 文本+HTML格式；
         * @param contentText 文本格式；(纯文本)
         */
        void notifyContentChanged(String contentHtml, String contentText);

        /**
         * 文本高亮样式改变的接口回调
         *
         * @param headlight 高亮内容，都改为大写；
         *                  FONT_BOLD
         *                  FONT_ITALIC
         *                  FONT_SUBSCRIPT
         *                  FONT_SUPERSCRIPT
         *                  FONT_STRIKETHROUGH
         *                  FONT_UNDERLINE
         *                  ORDEREDLIST
         *                  UNORDEREDLIST
         *                  JUSTIFY_CENTER
         *                  JUSTIFY_FULL
         *                  JUSTIFY_LEFT
         *                  JUSTIFY_RIGHT
         *                  BLOCKQUOTE
         */
        void notifyDecorationStateChanged(String headlight);

        /**
         * 焦点变化的接口回调
         *
         * @param hasFocus 焦点状态
         */
        void notifyFocusChanged(boolean hasFocus);
    }

    /**
     * 内部函数通用方法，直接文本取HTML的数据；
     */
    private String getTextFromHTML(String htmlStr) {
        //过滤script标签
        String regScript = "<script[^>]*?>[\\s\\S]*?<\\/script>";
        //过滤style标签
        String regStyle = "<style[^>]*?>[\\s\\S]*?<\\/style>";
        //过滤html标签
        String regHtml = "<[^>]+>";
        //过滤空行回车换行
        String spaceStr = "\\s*|\t|\r|\n";

        // Script and style blocks are removed before generic tags, so their bodies disappear too;
        // removing tags alone would leave that code as text.
        htmlStr = htmlStr.replaceAll(regScript, "");
        htmlStr = htmlStr.replaceAll(regStyle, "");
        htmlStr = htmlStr.replaceAll(regHtml, "");
        htmlStr = htmlStr.replaceAll(spaceStr, "");
        // The trim runs last, after all pattern replacements.
        return htmlStr.trim();
    }
}
