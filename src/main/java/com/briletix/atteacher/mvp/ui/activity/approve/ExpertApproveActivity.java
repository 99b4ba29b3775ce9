/*
 * Shows the expert certification screen: a two-column grid of proof photos driven by
 * ExpertProveAdapter, starting with one blank PhotoUploadBean when the adapter has no data.
 * allClick applies the same login and fast-click guards as the other approval screens, and every
 * id falls to its default branch.
 */
package com.briletix.atteacher.mvp.ui.activity.approve;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.PhotoUploadBean;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.ExpertProveAdapter;
import com.briletix.faqs.student.R;

/**
 * 专家认证
 */
public class ExpertApproveActivity extends XswBaseActivity {

    @BindView(R.id.rv_prove)
    RecyclerView rv_prove;
    AppUser user;

    @OnClick({})
    public void allClick(View view) {
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        super.onClick(view);
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {


            default:
                break;
        }

    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_expert_approve;
    }

    ExpertProveAdapter adapter;
    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("专家认证");
        // The user is read once and is only used by allClick's login check.
        user = XswApplication.APP.user;

        initAdapter();
    }

    private void initAdapter() {
        // A vertical grid with two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(rv_prove.getContext(),
                2,GridLayoutManager.VERTICAL,false);
        ArmsUtils.configRecyclerView(rv_prove, layoutManager);
        adapter = new ExpertProveAdapter();
        rv_prove.setAdapter(adapter);
        // Adds one blank PhotoUploadBean only when the adapter starts with no items, so the grid
        // opens with a first cell.
        if (adapter.getData().size() == 0) {
            adapter.addData(new PhotoUploadBean());
        }
    }


    @Override
    public void showLoading(String message) {
        super.showLoading(message);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
