/*
 * Base activity that fixes the order of setup hooks in onCreate: a pre-create hook, the platform's
 * onCreate, configuration, layout and view setup only for a positive layout id, then data loading
 * and page setup. Subclasses must supply the layout id, view and data steps, while the other hooks
 * do nothing by default.
 */
package com.company.business.room.api;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so anything the platform must see before creating the
        // activity belongs in this hook.
        onPrepareCreate();
        super.onCreate(savedInstanceState);
        initConfig();
        // A layout id of zero or below means no content view and no initView call, but initData
        // and initPage still run.
        if (getLayoutResId() > 0) {
            setContentView(getLayoutResId());
            initView();
        }
        initData();
        initPage();
    }

    /**
     * create之前
     */
    protected void onPrepareCreate() {

    }

    /**
     * 其他配置
     */
    protected void initConfig() {

    }

    /**
     * 布局id
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化控件，如果没有界面不用实现
     */
    protected abstract void initView();

    /**
     * 加载数据
     */
    protected abstract void initData();

    /**
     * 初始化界面
     */
    protected void initPage() {

    }

    /**
     * 从父view中移除
     */
    protected void removeFromParent(View view) {
        // A view with no parent gives null here, and then nothing is removed.
        ViewGroup root = (ViewGroup) view.getParent();
        if (root != null) {
            root.removeView(view);
        }
    }
}
