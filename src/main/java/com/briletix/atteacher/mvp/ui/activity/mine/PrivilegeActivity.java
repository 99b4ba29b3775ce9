/*
 * Shows a fixed table of which features each of five account levels can use, and highlights the
 * column for the current user. initData works out the level from the global user and its Certify
 * record. initBaseInfo then fills sixteen rows, binds them to the list and marks the matching
 * header label. Each row holds one flag per column, drawn as a tick or a cross image. When a row
 * is bound, the adapter reads the shared type field to give the current level's cell a white
 * background.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopupext.R;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.Certify;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号权限
 */
public class PrivilegeActivity extends XswBaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.tvVisitor)
    TextView tvVisitor;
    @BindView(com.briletix.faqs.student.R.id.tvRegister)
    TextView tvRegister;
    @BindView(com.briletix.faqs.student.R.id.tvRealName)
    TextView tvRealName;
    @BindView(com.briletix.faqs.student.R.id.tvTea)
    TextView tvTea;
    @BindView(com.briletix.faqs.student.R.id.tvSch)
    TextView tvSch;

    BaseQuickAdapter adapter;
    AppUser user = null;
    /**
     * Stays 1 (visitor) when there is no user or the user id is 0 or less; the table then
     * highlights the visitor column.
     */
    int type = 1; //页面状态：1游客、2注册、3实名验证、4老师认证、5学校认证


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.briletix.faqs.student.R.layout.activity_privilege;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initHeadTitle("账号权限查阅");
        changeStatusBarColorToWhite();

        user = XswApplication.APP.user;
        // A user with a positive id counts as at least registered; the Certify record can only
        // raise the level from there.
        if (user != null && user.getId() > 0) {
            type = 2;

            Certify temp = user.getCertify();
            if (null != temp) {
                // The checks run from the highest level down and the first match wins: a Certify
                // with teaId 7 and makId 3 but no school or org id gives 4, and any positive
                // schoolId or orgId gives 5, whatever else is set.
                if (temp.getSchoolId() > 0 || temp.getOrgId() > 0) { //学校认证
                    type = 5;
                } else if (temp.getTeaId() > 0 || temp.getExpId() > 0) { //老师认证
                    type = 4;
                } else if (temp.getMakId() > 0) { //真实姓名
                    type = 3;
                }
            }
        }
        initBaseInfo();
    }

    private void initBaseInfo() {
        List<Item> mData = new ArrayList<>();
        // The five flags follow the header order of visitor, registered, real-name, teacher and
        // school; "提现" is allowed from the real-name column onward, and "团队管理" only in the school
        // column.
        mData.add(new Item("浏览", true, true, true, true, true));
        mData.add(new Item("转发", true, true, true, true, true));
        mData.add(new Item("关注", false, true, true, true, true));
        mData.add(new Item("点赞", false, true, true, true, true));
        mData.add(new Item("账号中心", false, true, true, true, true));
        mData.add(new Item("荣誉中心", false, true, true, true, true));
        mData.add(new Item("充值", false, true, true, true, true));
        mData.add(new Item("付费", false, true, true, true, true));
        mData.add(new Item("评论", false, true, true, true, true));
        mData.add(new Item("提现", false, false, true, true, true));
        mData.add(new Item("写动态", false, false, true, true, true));
        mData.add(new Item("创作中心", false, false, true, true, false));
        mData.add(new Item("威客解答", false, false, true, true, false));
        mData.add(new Item("开小班课", false, false, false, true, false));
        mData.add(new Item("开一对一", false, false, false, true, false));
        mData.add(new Item("团队管理", false, false, false, false, true));
        adapter = new BaseQuickAdapter<PrivilegeActivity.Item, BaseViewHolder>(com.briletix.faqs.student.R.layout.item_privilege, mData) {

            @Override
            protected void convert(BaseViewHolder helper, Item item) {
                Drawable right = mContext.getResources().getDrawable(com.briletix.faqs.student.R.drawable.yqx);
                Drawable wrong = mContext.getResources().getDrawable(com.briletix.faqs.student.R.drawable.wqx);

                LinearLayout llItem = (LinearLayout) helper.getView(com.briletix.faqs.student.R.id.llItem);
                helper.setText(com.briletix.faqs.student.R.id.tvName, item.name)
                        .setImageDrawable(com.briletix.faqs.student.R.id.iv1, item.isRight1 ? right : wrong)
                        .setImageDrawable(com.briletix.faqs.student.R.id.iv2, item.isRight2 ? right : wrong)
                        .setImageDrawable(com.briletix.faqs.student.R.id.iv3, item.isRight3 ? right : wrong)
                        .setImageDrawable(com.briletix.faqs.student.R.id.iv4, item.isRight4 ? right : wrong)
                        .setImageDrawable(com.briletix.faqs.student.R.id.iv5, item.isRight5 ? right : wrong);

                // Row shades alternate by adapter position: rows 0, 2, 4 and so on get one color
                // and the odd rows the other.
                if (helper.getLayoutPosition() % 2 == 0) {
                    llItem.setBackgroundResource(com.briletix.faqs.student.R.color.color_f8f8f8);
                } else {
                    llItem.setBackgroundResource(com.briletix.faqs.student.R.color.color_f2f2f2);
                }

                // Each bound row reads the same type, so only the cell in the current level's
                // column gets a white background over the row shade, forming one highlighted
                // column down the table.
                switch (type) {
                    case 1:
                        helper.setBackgroundRes(com.briletix.faqs.student.R.id.iv1, com.just.agentweb.R.color.white);
                        break;
                    case 2:
                        helper.setBackgroundRes(com.briletix.faqs.student.R.id.iv2, com.just.agentweb.R.color.white);
                        break;
                    case 3:
                        helper.setBackgroundRes(com.briletix.faqs.student.R.id.iv3, com.just.agentweb.R.color.white);
                        break;
                    case 4:
                        helper.setBackgroundRes(com.briletix.faqs.student.R.id.iv4, com.just.agentweb.R.color.white);
                        break;
                    case 5:
                        helper.setBackgroundRes(com.briletix.faqs.student.R.id.iv5, com.just.agentweb.R.color.white);
                        break;
                }
            }
        };
        LinearLayoutManager cLinearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        ArmsUtils.configRecyclerView(recyclerView, cLinearLayoutManager);
        recyclerView.setAdapter(adapter);

        // initData only ever assigns 1 to 5, so one of these cases always matches and exactly one
        // header label is styled.
        TextView view = null;
        switch (type) {
            case 1:
                view = tvVisitor;
                break;
            case 2:
                view = tvRegister;
                break;
            case 3:
                view = tvRealName;
                break;
            case 4:
                view = tvTea;
                break;
            case 5:
                view = tvSch;
                break;
        }
        if (null != view) {
            view.setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
            view.setBackgroundResource(com.briletix.faqs.student.R.color.color_65c3c0);
        }
    }

    /**
     * One table row holds a feature name and whether each of the five levels can use it; isRight1
     * to isRight5 map to image views iv1 to iv5.
     */
    public class Item {
        /*游客、注册、实名、老师、学校*/
        public String name;

        public boolean isRight1;
        public boolean isRight2;
        public boolean isRight3;
        public boolean isRight4;
        public boolean isRight5;

        public Item(String name, boolean isRight1, boolean isRight2, boolean isRight3, boolean isRight4, boolean isRight5) {
            this.name = name;
            this.isRight1 = isRight1;
            this.isRight2 = isRight2;
            this.isRight3 = isRight3;
            this.isRight4 = isRight4;
            this.isRight5 = isRight5;
        }
    }
}
