/*
 * Binds one ItemMyFans per row of item_my_fans: avatar, nickname, one-line intro, a follow button
 * whose label comes from the fan and focus flags, and a badge picked from the user type and ids.
 * The signed-in user's id is read once, in the constructor, and a fan row for that same user has
 * its follow button hidden. Taps on the button reach the list's child-click listener.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemMyFans;
import com.briletix.faqs.student.R;

/**
 * ================================================
 * 我的粉丝
 * ================================================
 */
public class MyFansAdapter extends BaseQuickAdapter<ItemMyFans, BaseViewHolder> {
    /**
     * Stays 0 when no user is signed in at construction, and is set only in the constructor, so a
     * later change of user is not seen here.
     */
    int uid=0;

    public MyFansAdapter() {
        super(R.layout.item_my_fans);
        AppUser userTemp = XswApplication.APP.user;
        if (userTemp != null) {
            uid = userTemp.getId();
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, ItemMyFans item) {
        TextView tvFollow = helper.getView(R.id.tvFollow);
        int fan=item.getFan();
        int focus=item.getFocus();
        // Worked states: fan 1 and focus 0 gives "回关" on a selected button; 1 and 1 gives "互相关注";
        // 0 and 0 gives "关注", selected; any other pair, such as 0 and 1, falls to "取消关注",
        // unselected.
        if (fan==1 && focus==0){
            tvFollow.setSelected(true);
            tvFollow.setText("回关");
        }else if (fan==1 && focus==1){
            tvFollow.setSelected(false);
            tvFollow.setText("互相关注");
        }else if (fan==0 && focus==0){
            tvFollow.setSelected(true);
            tvFollow.setText("关注");
        }else {
            tvFollow.setSelected(false);
            tvFollow.setText("取消关注");
        }
        if (uid==item.getStuId()){
            helper.setGone(R.id.tvFollow,false);
        }else{
            helper.setGone(R.id.tvFollow,true);
        }
        MyUtils.loadImg(mContext, item.getPhoto(), R.drawable.record_tx, (ImageView) helper.getView(R.id.ivHead));
        helper.setText(R.id.tvName, item.getNickName())
                .setText(R.id.tvIntro, item.getOneWord());
        // Badge order: user type 260 wins, then an org id above 0 maps the org type through
        // MyUtils.getUserIdentity, then a teacher id, then a mak id; resource 0 leaves the badge
        // empty.
        if (item.getUserType() == 260){
            helper.setImageResource(R.id.ivLogo,R.drawable.guanfang);
        }else{
            if (item.getOrgId()>0){
                int iden = MyUtils.getUserIdentity(item.getOrgType());
                // A non-positive identity clears the badge.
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
        helper.addOnClickListener(R.id.tvFollow);
    }
}
