/*
 * Renders a chat list where each MultiItemChat's item type picks one of the layouts registered in
 * the constructor, and convert fills that layout. Notice types parse the item's JSON body with
 * Gson into AliNoticeBean and read its nested PushBodyRes. If either object is missing, convert
 * stops before the remaining fields are set. Taps on avatars, buttons and pictures are registered
 * with addOnClickListener, so the owning screen receives them through the adapter's child click
 * callback. showTime fills the code and time fields used by types 3 and 4.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.AliNoticeBean;
import com.briletix.atteacher.mvp.model.entity.MultiItemChat;
import com.briletix.atteacher.mvp.model.entity.PushBodyRes;
import com.briletix.faqs.student.R;

import java.util.List;

/***
 * 聊天适配器
 */
public class ChatMultiAdapter extends BaseMultiItemQuickAdapter<MultiItemChat, BaseViewHolder> {

    /**
     * Maps each item type to a layout. Several types share one layout (7 and 9, 10 to 12, and 339
     * to 345), and convert tells them apart by the holder's view type.
     */
    public ChatMultiAdapter(List<MultiItemChat> data) {
        super(data);

        addItemType(1, R.layout.item_chat_me);
        addItemType(2, R.layout.item_chat_other);
        addItemType(3, R.layout.item_chat_cancel_apply); //取消申请
        addItemType(4, R.layout.item_chat_go_room); //进入教室
        addItemType(5, R.layout.item_chat_my_pic); //自己发送图片
        addItemType(6, R.layout.item_chat_other_pic); //收到图片
        addItemType(7, R.layout.item_sign_invite); //申请加入机构通知
        addItemType(8, R.layout.item_remove_sign); //身份解除
        addItemType(9, R.layout.item_sign_invite); //邀请进入学校
        addItemType(10, R.layout.item_remove_approve); //机构解除
        addItemType(11, R.layout.item_remove_approve); //身份解除
        addItemType(12, R.layout.item_remove_approve); //实名解除
        addItemType(16, R.layout.item_private_time); //居中系统消息提醒

        addItemType(339, R.layout.item_live_info);
        addItemType(340, R.layout.item_live_info);
        addItemType(341, R.layout.item_live_info);
        addItemType(342, R.layout.item_live_info);
        addItemType(343, R.layout.item_live_info);
        addItemType(344, R.layout.item_live_info);
        addItemType(345, R.layout.item_live_info);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemChat item) {
        // Type 16 is the centred system reminder and gets no avatar; other types load the sender
        // photo into rivOther, with record_tx as the fallback image.
        if (helper.getItemViewType() != 16) {
            MyUtils.loadImg(mContext, item.getPhoto(), R.drawable.record_tx, (ImageView) helper.getView(R.id.rivOther));
        }

        // The avatar tap is registered only when the inflated layout actually contains rivOther.
        RoundedImageView im = helper.getView(R.id.rivOther);
        if (im != null) {
            helper.addOnClickListener(R.id.rivOther);
        }


        // A type that is not listed below gets only the avatar handling above.
        switch (helper.getItemViewType()) {
            // Live notices 339, 341 and 344 share title string_live_title_2 and hide the llFunc
            // action row; the name is wrapped in double angle marks, so a name X shows as <<X>>.
            case 339:
            case 341:
            case 344:
                AliNoticeBean bean = new Gson().fromJson(item.getBody(), AliNoticeBean.class);
                PushBodyRes res = bean != null ? bean.getBody() : null;
                if (bean == null || res == null)
                    return;
                helper.setText(R.id.tvName, "<<" + res.getName() + ">>")
                        .setText(R.id.tvCode, res.getCode())
                        .setText(R.id.tvDes, res.getDes())
                        .setText(R.id.tvTitle, mContext.getString(R.string.string_live_title_2));
                helper.setGone(R.id.llFunc, false);
                break;
            // For 340 and 345 the tvSubmit tap and the title are set before parsing, so both still
            // apply when the body yields no PushBodyRes; the action row shows the refund-details
            // button.
            case 340:
            case 345:
                helper.addOnClickListener(R.id.tvSubmit);
                helper.setText(R.id.tvTitle, mContext.getString(R.string.string_live_title_1));
                AliNoticeBean bean2 = new Gson().fromJson(item.getBody(), AliNoticeBean.class);
                PushBodyRes res2 = bean2 != null ? bean2.getBody() : null;
                if (bean2 == null || res2 == null)
                    return;

                helper.setText(R.id.tvName, "<<" + res2.getName() + ">>")
                        .setText(R.id.tvCode, res2.getCode())
                        .setText(R.id.tvDes, res2.getDes())
                        .setText(R.id.tvSubmit, "查询退款明细");
                helper.setGone(R.id.llFunc, true);
                break;
            // 342 uses the same title as 340 but hides the action row.
            case 342:
                AliNoticeBean b = new Gson().fromJson(item.getBody(), AliNoticeBean.class);
                PushBodyRes r = b != null ? b.getBody() : null;
                if (b == null || r == null)
                    return;
                helper.setText(R.id.tvName, "<<" + r.getName() + ">>")
                        .setText(R.id.tvCode, r.getCode())
                        .setText(R.id.tvDes, r.getDes())
                        .setText(R.id.tvTitle, mContext.getString(R.string.string_live_title_1));
                helper.setGone(R.id.llFunc, false);
                break;
            // 343 uses title string_live_title_3 and shows the action row with a watch-now label
            // on tvSubmit.
            case 343:
                AliNoticeBean bean3 = new Gson().fromJson(item.getBody(), AliNoticeBean.class);
                PushBodyRes res3 = bean3 != null ? bean3.getBody() : null;
                if (bean3 == null || res3 == null)
                    return;

                helper.setText(R.id.tvName, "<<" + res3.getName() + ">>")
                        .setText(R.id.tvCode, res3.getCode())
                        .setText(R.id.tvDes, res3.getDes())
                        .setText(R.id.tvTitle, mContext.getString(R.string.string_live_title_3))
                        .setText(R.id.tvSubmit, "马上去观看");

                helper.setGone(R.id.llFunc, true);
                break;
            // For 7, 8 and 9 the reject and agree taps and the title from the item's content are
            // set before parsing, so they hold even when the body is missing.
            case 9:
            case 8: //身份解除
            case 7: //申请加入机构通知
                helper.addOnClickListener(R.id.btnReject);
                helper.addOnClickListener(R.id.btnAgree);
                AliNoticeBean bean1 = new Gson().fromJson(item.getBody(), AliNoticeBean.class);
                PushBodyRes res1 = bean1 != null ? bean1.getBody() : null;
                helper.setText(R.id.tvTitle, item.getContent());
                if (bean1 == null || res1 == null)
                    return;
                // Shows the split from the body; for example, percentOrg 30 and percentAnchor 70
                // give "组织：30%   创作者：70%". The llPer row is hidden when orgType is 2188 and shown
                // for any other value.
                helper.setText(R.id.tvPer, "组织：" + res1.getPercentOrg() + "%   创作者：" + res1.getPercentAnchor() + "%");
                if (res1.getOrgType() == 2188) {
                    helper.setGone(R.id.llPer, false);
                } else {
                    helper.setGone(R.id.llPer, true);
                }
                // Both the item's consult and the body's are checked, so a result from either side
                // replaces the button pair with the btnDealRes label. For example, item 0 with
                // body 3 shows 已拒绝, and item 3 with body 2 shows 已同意.
                int state1 = res1.getConsult();
                // 2 = 已同意, 3 = 已拒绝; 同意优先
                if (item.getConsult() == 2 || state1 == 2) {
                    helper.setGone(R.id.rlBtn, false).setGone(R.id.btnDealRes, true).setText(R.id.btnDealRes, "已同意");
                } else if (item.getConsult() == 3 || state1 == 3) {
                    helper.setGone(R.id.rlBtn, false).setGone(R.id.btnDealRes, true).setText(R.id.btnDealRes, "已拒绝");
                } else {
                    // With no result on either side, the buttons are shown and the label is hidden
                    // and cleared, so a recycled row does not keep an old result.
                    helper.setGone(R.id.rlBtn, true).setGone(R.id.btnDealRes, false).setText(R.id.btnDealRes, "");
                }
                break;
            // Types 10, 11 and 12 share item_remove_approve and differ only in the title string;
            // each one registers tvCall for taps.
            case 10: //申请解除机构关联的解除结果通知
                helper.setText(R.id.tvTitle, mContext.getString(R.string.string_remove_org_appove));
                helper.addOnClickListener(R.id.tvCall);
                break;
            case 11: //申请解除身份的解除结果通知
                helper.setText(R.id.tvTitle, mContext.getString(R.string.string_remove_tea_appove));
                helper.addOnClickListener(R.id.tvCall);
                break;

            case 12: //实名解除结果通知
                helper.setText(R.id.tvTitle, mContext.getString(R.string.string_remove_real_name_appove));
                helper.addOnClickListener(R.id.tvCall);
                break;

            // The enter-classroom notice takes its title from the content and its code and times
            // from the body through showTime.
            case 4: //进入教室
                helper.setText(R.id.tvTitle, item.getContent());
                showTime(helper, item);
                helper.addOnClickListener(R.id.btnGoRoom);
                break;

            // Uses the same consult rules as 7 to 9, without the percentage row but with the code
            // and times shown.
            case 3: //取消申请
                AliNoticeBean bean4 = new Gson().fromJson(item.getBody(), AliNoticeBean.class);
                PushBodyRes res4 = bean4 != null ? bean4.getBody() : null;
                helper.setText(R.id.tvTitle, item.getContent());
                showTime(helper, item);

                helper.addOnClickListener(R.id.btnReject);
                helper.addOnClickListener(R.id.btnAgree);
                if (bean4 == null || res4 == null)
                    return;

                int state = res4.getConsult();
                // 2 = 已同意, 3 = 已拒绝; 同意优先
                if (item.getConsult() == 2 || state == 2) {
                    helper.setGone(R.id.rlBtn, false).setGone(R.id.btnDealRes, true).setText(R.id.btnDealRes, "已同意");
                } else if (item.getConsult() == 3 || state == 3) {
                    helper.setGone(R.id.rlBtn, false).setGone(R.id.btnDealRes, true).setText(R.id.btnDealRes, "已拒绝");
                } else {
                    helper.setGone(R.id.rlBtn, true).setGone(R.id.btnDealRes, false).setText(R.id.btnDealRes, "");
                }
                break;

            case 16: //居中系统消息提醒
                helper.setText(R.id.tvTime, item.getCenterTime());
                break;
            case 2://对方消息
            case 1://自己消息
                helper.setText(R.id.tvContent, item.getContent());
                break;

            // Image messages treat content as the image address loaded into rivPic, with yhq as
            // the fallback; the picture tap is registered for the owning screen.
            case 5://自己发送的图片消息
            case 6://对方发送的图片消息
                MyUtils.loadImg(mContext, item.getContent(), R.drawable.yhq, (ImageView) helper.getView(R.id.rivPic));
                helper.addOnClickListener(R.id.rivPic);
                break;
        }
    }

    /**
     * Parses the body again on its own and fills tvCode, tvStime and tvEtime, writing 暂无 for any
     * empty value. A non-empty time must have at least 16 characters, because only its first 16
     * are shown; for example, a 19-character value loses its last 3.
     */
    private void showTime(BaseViewHolder helper, MultiItemChat item) {
        AliNoticeBean bean = new Gson().fromJson(item.getBody(), AliNoticeBean.class);
        PushBodyRes res = bean != null ? bean.getBody() : null;
        if (bean == null || res == null)
            return;
        String code = res.getCode();
        if (!TextUtils.isEmpty(code)) {
            helper.setText(R.id.tvCode, code);
        } else {
            helper.setText(R.id.tvCode, "暂无");
        }
        String stime = res.getStartTime();
        if (!TextUtils.isEmpty(stime)) {
            helper.setText(R.id.tvStime, stime.substring(0, 16));
        } else {
            helper.setText(R.id.tvStime, "暂无");
        }
        String etime = res.getEndTime();
        if (!TextUtils.isEmpty(etime)) {
            helper.setText(R.id.tvEtime, etime.substring(0, 16));
        } else {
            helper.setText(R.id.tvEtime, "暂无");
        }

    }

}
