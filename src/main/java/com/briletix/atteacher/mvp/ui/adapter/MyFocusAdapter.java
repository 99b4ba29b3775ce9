/*
 * Binds one ItemMyFocus per row of item_my_focus, the list of followed accounts: avatar, nickname,
 * intro, a focus button and a badge. It follows the same pattern as MyFansAdapter. The signed-in
 * user's id is captured in the constructor to hide the button on that user's own row, and button
 * taps are routed to the list's child-click listener.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemMyFocus;
import com.briletix.faqs.student.R;

/**
 * ================================================
 * 我的关注
 * ================================================
 */
public class MyFocusAdapter extends BaseQuickAdapter<ItemMyFocus, BaseViewHolder> {
    /**
     * Stays 0 when nobody was signed in at construction; the button then hides only on a row whose
     * stuId is also 0.
     */
    int uid=0;

    public MyFocusAdapter() {
        super(R.layout.item_my_focus);
        AppUser userTemp = XswApplication.APP.user;
        if (userTemp != null) {
            uid = userTemp.getId();
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, ItemMyFocus item) {
        TextView tvFollow = helper.getView(R.id.tvFocus);
        // The label is set for both focus states so a recycled row's text does not remain.
        if (item.getFocus()==1){
            tvFollow.setSelected(false);
            helper.setText(R.id.tvFocus, "已关注");
        }else{
            tvFollow.setSelected(true);
            helper.setText(R.id.tvFocus, "关注");
        }
        // setGone with true shows the button again, which a recycled row needs after it was bound
        // to the user's own entry.
        if (uid==item.getStuId()){
            helper.setGone(R.id.tvFocus,false);
        }else{
            helper.setGone(R.id.tvFocus,true);
        }
        MyUtils.loadImg(mContext, item.getPhoto(), R.drawable.record_tx, (ImageView) helper.getView(R.id.ivHead));
        helper.setText(R.id.tvName, item.getNickName())
                .setText(R.id.tvIntro, item.getOneWord());
        helper.addOnClickListener(R.id.tvFocus);
        // Same badge order as in MyFansAdapter: user type 260, then the org type for org ids above
        // 0, then the teacher id, then the mak id, else resource 0 for no image.
        if (item.getUserType() == 260){
            helper.setImageResource(R.id.ivLogo,R.drawable.guanfang);
        }else{
            if (item.getOrgId()>0){
                int iden = MyUtils.getUserIdentity(item.getOrgType());
                if (iden>0){
                    helper.setImageResource(R.id.ivLogo,iden);
                }else{
                    helper.setImageResource(R.id.ivLogo,0);
                }
            }else{
                if (item.getTeaId()>0){
                    helper.setImageResource(R.id.ivLogo,R.drawable.laoshi);
                }else if(item.getMakId()>0){
                    helper.setImageResource(R.id.ivLogo,R.drawable.shiming);
                }else{
                    helper.setImageResource(R.id.ivLogo,0);
                }
            }
        }

    }
}
