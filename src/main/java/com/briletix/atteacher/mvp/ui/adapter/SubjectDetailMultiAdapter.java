/*
 * Renders teacher answers in one list and picks each row's layout from the item's type: 1 inflates
 * the text answer layout, 2 the audio one and 3 the video one. convert only reads the view type,
 * so rows show their layouts' own content.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.mvp.model.entity.MultiItemSubjectDetailAnswer;
import com.briletix.faqs.student.R;

import java.util.List;

/**
 * 有老师解答的习题详情界面的文字语音视频解答
 *
 */
public class SubjectDetailMultiAdapter extends BaseMultiItemQuickAdapter<MultiItemSubjectDetailAnswer, BaseViewHolder> {

    public SubjectDetailMultiAdapter(List<MultiItemSubjectDetailAnswer> data) {
        super(data);
        // 1: 文字, 2: 语音, 3: 视频
        addItemType(1, R.layout.item_subject_detail_answer_text);
        addItemType(2, R.layout.item_subject_detail_answer_audio);
        addItemType(3, R.layout.item_subject_detail_answer_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemSubjectDetailAnswer item) {
        helper.getItemViewType();
    }
}
