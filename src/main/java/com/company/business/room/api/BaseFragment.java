/*
 * Fixes a setup order for the room fragments, so a subclass only supplies a layout and its hooks.
 * The hooks run from onViewCreated, so they run again every time the fragment's view is recreated,
 * not once per fragment. initPage is the only optional step.
 */
package com.company.business.room.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The room fragments' base, in step with BaseActivity: inflates getLayoutResId, then initView,
 * initData and initPage.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. The container is still passed so the layout's root gets its layout params.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is already inflated, so initView can look up children in it. The hooks run in
        // this order, so data setup can use the views and initPage can use both.
        initView(view);
        initData();
        initPage();
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化控件
     */
    protected abstract void initView(View view);

    /**
     * 加载数据
     */
    protected abstract void initData();

    /**
     * 初始化界面
     */
    protected void initPage() {

    }
}
