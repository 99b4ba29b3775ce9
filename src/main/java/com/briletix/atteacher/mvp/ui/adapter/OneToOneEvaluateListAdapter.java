/*
 * Renders evaluation entries in the item_one_to_one_eva layout with avatar, name, star rating,
 * appointment time and comment. The screen first configures the adapter through setStudId and
 * setAuthor. convert reads those fields to decide whether the comment and reply actions appear on
 * each row.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.widget.StarBarView;
import com.briletix.atteacher.mvp.model.entity.ItemScore;
import com.briletix.faqs.student.R;

/**
 * 评价列表
 */
public class OneToOneEvaluateListAdapter extends BaseQuickAdapter<ItemScore, BaseViewHolder> {

    /**
     * When true, every row shows the reply action.
     */
    private boolean isAuthor;
    /**
     * Compared with each item's stuId, so the comment action appears only on the current student's
     * own rows.
     */
    private int mStudId;
    private int tabId;

    public OneToOneEvaluateListAdapter() {
        super(R.layout.item_one_to_one_eva);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemScore item) {
        ImageView iv = (ImageView) helper.getView(R.id.rivHead);

        // Type 1 shows the student's photo and name; any other type shows the teacher's.
        if (item.getType() == 1) {//学生主动评价
            MyUtils.loadImg(mContext, item.getStuPhoto(), R.drawable.record_tx, iv);
            helper.setText(R.id.tvName, item.getStuName());
        } else {
            MyUtils.loadImg(mContext, item.getTeaPhoto(), R.drawable.record_tx, iv);
            helper.setText(R.id.tvName, item.getTeaName());
        }


        boolean isSelf = mStudId == item.getStuId();
        helper.getView(R.id.tv_teach_comment).setVisibility(isSelf ? View.VISIBLE : View.GONE);

        helper.getView(R.id.tv_teach_reply).setVisibility(isAuthor ? View.VISIBLE : View.GONE);

        int score = item.getScore();
        // A score of 0 or less clears the stars and score text on a recycled row.
        if (score > 0) {
            StarBarView sbv = (StarBarView) helper.getView(R.id.starbar);
            // Score is on a 10-point scale and halved for the stars, so 7 gives 3.5 stars.
            sbv.setStarRating(score / 2f);
            helper.setText(R.id.tvScore, score + "分");
        } else {
            ((StarBarView) helper.getView(R.id.starbar)).setStarRating(0);
            helper.setText(R.id.tvScore, "");
        }

        String sTime = item.getPreStartTime();
        String eTime = item.getPreEndTime();
        // Both times must be at least 16 characters long; the start keeps its first 16 (date plus
        // HH:mm) and the end only its HH:mm part at 11–16.
        if (!TextUtils.isEmpty(sTime) && !TextUtils.isEmpty(eTime) && sTime.length() >= 16 && eTime.length() >= 16) {
            helper.setText(R.id.tvTime, "预约" + sTime.substring(0, 16) + "~" + eTime.substring(11, 16));
        }
        helper.setText(R.id.tvContent, item.getComment());
    }

    /**
     * Stores the tab id for this adapter.
     */
    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    /**
     * Call before binding, or refresh the list afterwards, because rows already drawn keep their
     * comment-action visibility.
     */
    public void setStudId(int studId) {
        this.mStudId = studId;
    }

    /**
     * Like setStudId, this takes effect only on rows bound after the call.
     */
    public void setAuthor(boolean author) {
        isAuthor = author;
    }
}
