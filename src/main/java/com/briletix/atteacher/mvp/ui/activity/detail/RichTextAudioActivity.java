/*
 * Audio detail screen on the nested-scroll base. It sets the title during coordinator setup. When
 * describe data arrives, it stacks the header, an inflated audio view and the footer in one
 * vertical top area, then loads comments and turns on the draggable scroll bar.
 */
package com.briletix.atteacher.mvp.ui.activity.detail;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.company.component.article.model.RichTextDescribeData;
import com.company.component.nested.continuous.UIContinuousNestedTopAreaBehavior;
import com.company.component.nested.continuous.UIContinuousNestedTopLinearLayout;
import com.briletix.faqs.student.R;

public class RichTextAudioActivity extends RichTextNestedActivity {
    private String mAudioId;

    @Override
    protected void initCoordinatorLayout(){
        super.initCoordinatorLayout();
        super.initWhiteHeadTitle("音频详情");
        // Read from the intent extra "rich_text_article_id"; this is null when the extra is
        // absent.
        mAudioId = getIntent().getStringExtra("rich_text_article_id");
    }

    @Override
    public void showRichTextData(RichTextDescribeData data) {
        // Each call builds a new top area and puts it in the coordinator layout.
        loadRichTextDelegate();
        loadCommentsDelegate();
        setDraggableScrollBarEnabled(true, null);
    }

    @Override
    protected void loadRichTextDelegate() {
        UIContinuousNestedTopLinearLayout nestedTopLinearLayout = new UIContinuousNestedTopLinearLayout(getContext());
        nestedTopLinearLayout.setBackgroundColor(Color.WHITE);
        nestedTopLinearLayout.setOrientation(LinearLayout.VERTICAL);
        nestedTopLinearLayout.addView(loadNestedHeaderView());
        nestedTopLinearLayout.addView(loadNestedAudioView());
        nestedTopLinearLayout.addView(loadNestedFooterView());

        CoordinatorLayout.LayoutParams layoutParams =
                new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setBehavior(new UIContinuousNestedTopAreaBehavior(getContext()));
        mCoordinatorLayout.setTopAreaView(nestedTopLinearLayout, layoutParams);
    }

    private View loadNestedAudioView(){
        return View.inflate(this, R.layout.ui_rich_text_audio, null);
    }
}
