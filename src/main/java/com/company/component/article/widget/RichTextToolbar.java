/*
 * Builds a toolbar from an inflated layout and routes each button click through onClick to one
 * handler per button. Style, alignment, quote, list, divider, undo and redo handlers change the
 * button's selected state and forward the command to the RichEditorView passed to
 * initRichTextToolbar. Image, file and video inserts go to the host's Callback instead.
 * initRichTextToolbar also creates the color and size adapters, so it must run before those lists
 * or notifyDecorationStateChanged are used. State also flows back the other way:
 * notifyDecorationStateChanged sets button selection from a state string and clears both list
 * highlights.
 */
package com.company.component.article.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.component.article.R;
import com.company.component.editor.view.RichEditorView;

/**
 * 富文本工具栏
 * 字体颜色
 * 字体大小
 * 基本样式（加粗 斜体 下划线 中划线）
 * 上下标
 * 对齐方式
 * 文本引用
 * 列表
 * 水平线
 * 插入
 */

public class RichTextToolbar extends LinearLayout implements View.OnClickListener {

    /**
     * View references found once in init; those without fields are only needed for their click
     * listeners.
     */
    private TextView tvSaveTips;
    private TextView tvTextLength;
    private LinearLayout llFontArea;
    private RecyclerView rvFontSize;
    private RecyclerView rvFontColor;
    private ImageView ivFontBold;
    private ImageView ivFontItalic;
    private ImageView ivFontUnderline;
    private ImageView ivFontStrikeThrough;
    private ImageView ivFontSuperscript;
    private ImageView ivFontSubscript;
    private ImageView ivJustifyLeft;
    private ImageView ivJustifyCenter;
    private ImageView ivJustifyRight;
    private ImageView ivBlockQuete;
    private View ivInsertVideo;

    /**
     * Null until initRichTextToolbar runs; handlers that check it do nothing to the text before
     * then.
     */
    private RichEditorView mRichTextEditor;
    /**
     * Receives insert requests; while null, the image, file and video buttons do nothing.
     */
    private Callback mCallback;
    /**
     * Created in initRichTextToolbar and reused by notifyDecorationStateChanged to clear the color
     * highlight.
     */
    private TextColorAdapter mColorAdapter;
    /**
     * Created in initRichTextToolbar and reused by notifyDecorationStateChanged to clear the size
     * highlight.
     */
    private UIRichTextSizeAdapter mSizeAdapter;

    /**
     * Each constructor calls init, so code-built and XML-inflated toolbars get the same child
     * views and listeners.
     */
    public RichTextToolbar(Context context) {
        super(context);
        init(context);
    }

    public RichTextToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RichTextToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the layout's views to this LinearLayout, so the
        // returned view is this toolbar itself.
        View rootView = inflate(context, R.layout.view_rich_text_toolbar, this);
        tvSaveTips = rootView.findViewById(R.id.tv_rich_text_save_tips);
        tvTextLength = rootView.findViewById(R.id.tv_rich_text_length);
        llFontArea = rootView.findViewById(R.id.ll_rich_text_font_area);
        rvFontSize = rootView.findViewById(R.id.rv_rich_text_size);
        // Both pickers scroll horizontally in a single row; their adapters are attached later in
        // initRichTextToolbar.
        rvFontSize.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvFontColor = rootView.findViewById(R.id.rv_rich_text_color);
        rvFontColor.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ivFontBold = rootView.findViewById(R.id.iv_rich_text_font_bold);
        ivFontItalic = rootView.findViewById(R.id.iv_rich_text_font_italic);
        ivFontUnderline = rootView.findViewById(R.id.iv_rich_text_font_underline);
        ivFontStrikeThrough = rootView.findViewById(R.id.iv_rich_text_font_strike_through);
        ivFontSuperscript = rootView.findViewById(R.id.iv_rich_text_font_superscript);
        ivFontSubscript = rootView.findViewById(R.id.iv_rich_text_font_subscript);
        ivJustifyLeft = rootView.findViewById(R.id.iv_rich_text_justify_left);
        ivJustifyCenter = rootView.findViewById(R.id.iv_rich_text_justify_center);
        ivJustifyRight = rootView.findViewById(R.id.iv_rich_text_justify_right);
        ivBlockQuete = rootView.findViewById(R.id.iv_rich_text_block_quote);
        ivInsertVideo = rootView.findViewById(R.id.iv_rich_text_insert_video);

        // Every button shares this one listener; onClick tells them apart by view id.
        rootView.findViewById(R.id.iv_rich_text_insert_file).setOnClickListener(this);
        rootView.findViewById(R.id.iv_rich_text_insert_image).setOnClickListener(this);
        ivInsertVideo.setOnClickListener(this);
        ivFontBold.setOnClickListener(this);
        ivFontItalic.setOnClickListener(this);
        ivFontUnderline.setOnClickListener(this);
        ivFontStrikeThrough.setOnClickListener(this);
        rootView.findViewById(R.id.iv_rich_text_font).setOnClickListener(this);
        ivFontSuperscript.setOnClickListener(this);
        ivFontSubscript.setOnClickListener(this);
        ivJustifyLeft.setOnClickListener(this);
        ivJustifyCenter.setOnClickListener(this);
        ivJustifyRight.setOnClickListener(this);
        ivBlockQuete.setOnClickListener(this);
        rootView.findViewById(R.id.iv_rich_text_unorder_list).setOnClickListener(this);
        rootView.findViewById(R.id.iv_rich_text_order_list).setOnClickListener(this);
        rootView.findViewById(R.id.iv_rich_text_divider_line).setOnClickListener(this);
        rootView.findViewById(R.id.iv_rich_text_undo).setOnClickListener(this);
        rootView.findViewById(R.id.iv_rich_text_redo).setOnClickListener(this);
    }

    /**
     * Stores the editor and callback and wires both pickers so a tapped color or size is applied
     * to the editor straight away.
     */
    public void initRichTextToolbar(RichEditorView uiRichTextEditor, Callback callback) {
        mRichTextEditor = uiRichTextEditor;
        mCallback = callback;
        mColorAdapter = new TextColorAdapter(getContext(),
                new TextColorAdapter.OnTextColorChangedListener() {
                    @Override
                    public void onTextColorChanged(int color) {
                        mRichTextEditor.setTextColor(color);
                    }
                });
        rvFontColor.setAdapter(mColorAdapter);
        mSizeAdapter = new UIRichTextSizeAdapter(getContext(),
                new UIRichTextSizeAdapter.OnTextSizeChangedListener() {
                    @Override
                    public void onTextSizeChanged(int fontSize) {
                        // fontSize is the tapped row's index plus one, not the label text; the
                        // size adapter does that conversion.
                        mRichTextEditor.setFontSize(fontSize);
                    }
                });
        rvFontSize.setAdapter(mSizeAdapter);
    }

    /**
     * GONE, unlike INVISIBLE, also removes the button's space from the row.
     */
    public void setVideoVisible(boolean isVisible) {
        ivInsertVideo.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Matches each state name as a substring of text, so a text containing BOLD and ITALIC selects
     * those two buttons and deselects every other style button. A null or empty text leaves all
     * buttons and both lists unchanged.
     */
    public void notifyDecorationStateChanged(String text) {
        if (!TextUtils.isEmpty(text)) {
            // -1 equals no row position, so after any non-empty state report no color or size row
            // stays highlighted.
            mColorAdapter.notifyDataSetChanged(-1);
            mSizeAdapter.notifyDataSetChanged(-1);
            ivFontBold.setSelected(text.indexOf("BOLD") != -1);
            ivFontItalic.setSelected(text.indexOf("ITALIC") != -1);
            ivFontUnderline.setSelected(text.indexOf("UNDERLINE") != -1);
            ivFontStrikeThrough.setSelected(text.indexOf("STRIKETHROUGH") != -1);
            ivFontSuperscript.setSelected(text.indexOf("SUPERSCRIPT") != -1);
            ivFontSubscript.setSelected(text.indexOf("SUBSCRIPT") != -1);
            ivJustifyLeft.setSelected(text.indexOf("JUSTIFYLEFT") != -1);
            ivJustifyCenter.setSelected(text.indexOf("JUSTIFYCENTER") != -1);
            ivJustifyRight.setSelected(text.indexOf("JUSTIFYRIGHT") != -1);
            ivBlockQuete.setSelected(text.indexOf("BLOCKQUOTE") != -1);
        }
    }

    /**
     * Only ever shows the tip when isSave is true; nothing here hides it again.
     */
    public void showSaveTips(String noteTitle, String noteContext, boolean isSave) {
        if (isSave && tvSaveTips.getVisibility() != View.VISIBLE) {
            tvSaveTips.setVisibility(View.VISIBLE);
        }
    }

    public void setRichTextLength(int length) {
        // Renders the count with a fixed suffix, e.g. 150 becomes "150/20000".
        tvTextLength.setText(length + "/20000");
    }

    @Override
    public void onClick(View v) {
        // Ids not listed below fall through every branch and are ignored.
        int vId = v.getId();
        if (vId == R.id.iv_rich_text_insert_image) {
            insertImage();
        } else if (vId == R.id.iv_rich_text_insert_video) {
            insertVideo();
        } else if (vId == R.id.iv_rich_text_font_bold) {
            setFontBold(v);
        } else if (vId == R.id.iv_rich_text_font_italic) {
            setFontItalic(v);
        } else if (vId == R.id.iv_rich_text_font_underline) {
            setFontUnderLine(v);
        } else if (vId == R.id.iv_rich_text_font_strike_through) {
            setStrikeThrough(v);
        } else if (vId == R.id.iv_rich_text_font) {
            showFontStyleView(v);
        } else if (vId == R.id.iv_rich_text_font_superscript) {
            setFontSuperscript(v);
        } else if (vId == R.id.iv_rich_text_font_subscript) {
            setFontSubscript(v);
        } else if (vId == R.id.iv_rich_text_justify_left) {
            setJustifyLeft(v);
        } else if (vId == R.id.iv_rich_text_justify_center) {
            setJustifyCenter(v);
        } else if (vId == R.id.iv_rich_text_justify_right) {
            setJustifyRight(v);
        } else if (vId == R.id.iv_rich_text_block_quote) {
            setTextBlockQuote(v);
        } else if (vId == R.id.iv_rich_text_unorder_list) {
            setUnorderedList();
        } else if (vId == R.id.iv_rich_text_order_list) {
            setOrderedList();
        } else if (vId == R.id.iv_rich_text_divider_line) {
            insertDividerLine();
        } else if (vId == R.id.iv_rich_text_insert_file) {
            insertFile();
        } else if (vId == R.id.iv_rich_text_undo) {
            undo();
        } else if (vId == R.id.iv_rich_text_redo) {
            redo();
        }
    }

    /**
     * Public, so the host can start an image insert without a tap; it still goes through the
     * Callback.
     */
    public void insertImage() {
        if (mCallback != null) {
            mCallback.insertImage();
        }
    }

    private void insertVideo() {
        if (mCallback != null) {
            mCallback.insertVideo();
        }
    }

    private void insertFile() {
        if (mCallback != null) {
            mCallback.insertFile();
        }
    }

    /**
     * Flips the button's look first, then toggles bold in the editor; a later
     * notifyDecorationStateChanged can overwrite the button state.
     */
    public void setFontBold(View view) {
        boolean isSelected = !view.isSelected();
        view.setSelected(isSelected);
        mRichTextEditor.setBold();
    }

    public void setFontItalic(View v) {
        boolean isSelected = !v.isSelected();
        v.setSelected(isSelected);
        mRichTextEditor.setItalic();
    }

    private void setFontUnderLine(View view) {
        boolean isSelected = !view.isSelected();
        view.setSelected(isSelected);
        if (mRichTextEditor != null) {
            mRichTextEditor.setUnderline();
        }
    }

    private void setStrikeThrough(View view) {
        boolean isSelected = !view.isSelected();
        view.setSelected(isSelected);
        if (mRichTextEditor != null) {
            mRichTextEditor.setStrikeThrough();
        }
    }

    /**
     * Flips the font icon's selection and the font area's visibility separately, so they stay in
     * step only if they start in step.
     */
    public void showFontStyleView(View view) {
        boolean isSelected = !view.isSelected();
        view.setSelected(isSelected);
        if (llFontArea.getVisibility() == View.VISIBLE) {
            llFontArea.setVisibility(View.GONE);
        } else {
            llFontArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Superscript and subscript are exclusive on the toolbar: selecting one deselects the other's
     * button. The editor is only sent setSuperscript(true) here.
     */
    private void setFontSuperscript(View view) {
        //上标
        if (!view.isSelected()) {
            ivFontSubscript.setSelected(false);
            view.setSelected(true);
            if (mRichTextEditor != null) {
                mRichTextEditor.setSuperscript(true);
            }
        } else {
            view.setSelected(false);
            if (mRichTextEditor != null) {
                mRichTextEditor.setSuperscript(false);
            }
        }
    }

    /**
     * Mirrors setFontSuperscript: selecting subscript deselects the superscript button, and a
     * second tap turns subscript off.
     */
    private void setFontSubscript(View view) {
        //下标
        if (!view.isSelected()) {
            ivFontSuperscript.setSelected(false);
            view.setSelected(true);
            if (mRichTextEditor != null) {
                mRichTextEditor.setSubscript(true);
            }
        } else {
            view.setSelected(false);
            if (mRichTextEditor != null) {
                mRichTextEditor.setSubscript(false);
            }
        }
    }

    /**
     * The three justify buttons act like radio buttons. Tapping the one already selected does
     * nothing, and any other tap deselects the other two before the editor is told.
     */
    private void setJustifyLeft(View view) {
        if (!view.isSelected()) {
            ivJustifyCenter.setSelected(false);
            ivJustifyRight.setSelected(false);
            view.setSelected(true);
            if (mRichTextEditor != null) {
                mRichTextEditor.setJustifyLeft();
            }
        }
    }

    private void setJustifyCenter(View view) {
        if (!view.isSelected()) {
            ivJustifyLeft.setSelected(false);
            ivJustifyRight.setSelected(false);
            view.setSelected(true);
            if (mRichTextEditor != null) {
                mRichTextEditor.setJustifyCenter();
            }
        }
    }

    private void setJustifyRight(View view) {
        if (!view.isSelected()) {
            ivJustifyLeft.setSelected(false);
            ivJustifyCenter.setSelected(false);
            view.setSelected(true);
            if (mRichTextEditor != null) {
                mRichTextEditor.setJustifyRight();
            }
        }
    }

    /**
     * 文本引用
     */
    private void setTextBlockQuote(View v) {
        // Only turns the quote on; a tap while selected does nothing, so only
        // notifyDecorationStateChanged can clear the button.
        if (!v.isSelected()) {
            v.setSelected(true);
            if (mRichTextEditor != null) {
                mRichTextEditor.setBlockquote();
            }
        }
    }

    /**
     * List, divider, undo and redo keep no button state; each tap is just forwarded to the editor.
     */
    private void setUnorderedList() {
        if (mRichTextEditor != null) {
            mRichTextEditor.setUnorderedList();
        }
    }

    private void setOrderedList() {
        if (mRichTextEditor != null) {
            mRichTextEditor.setOrderedList();
        }
    }

    private void insertDividerLine() {
        if (mRichTextEditor != null) {
            mRichTextEditor.insertSpaceLine();
        }
    }

    private void undo() {
        if (mRichTextEditor != null) {
            mRichTextEditor.undo();
        }
    }

    private void redo() {
        if (mRichTextEditor != null) {
            mRichTextEditor.redo();
        }
    }

    /**
     * Implemented by the host for actions the toolbar cannot carry out itself, such as picking
     * media or files.
     */
    public interface Callback {
        void insertImage();

        void insertFile();

        void insertVideo();

        void hideSoftView();
    }
}
