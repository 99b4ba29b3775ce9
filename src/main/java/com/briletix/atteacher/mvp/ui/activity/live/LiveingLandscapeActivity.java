/*
 * Full-screen landscape live screen. It reads the logged-in user from the application object and
 * fills a vertical list with a fixed set of LiveSpeak chat entries. initData stores the user and
 * then calls setView, which sets the full-screen window flag before building the list. Through
 * CustomAdapt, AutoSize scales this screen against a 667 dp design width instead of the app-wide
 * default.
 */
package com.briletix.atteacher.mvp.ui.activity.live;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopupext.R;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.LiveSpeak;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.LiveSpeakAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class LiveingLandscapeActivity extends XswBaseActivity implements CustomAdapt {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    LiveSpeakAdapter liveSpeakAdapter;

    int userId = 0;
    AppUser user;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.briletix.faqs.student.R.layout.activity_liveing_landscape;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //登录用户信息
        user = XswApplication.APP.user;
        setView();
    }

    private void setView(){
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initRecyclerView();
    }

    private void initRecyclerView(){
        liveSpeakAdapter = new LiveSpeakAdapter();
        ArmsUtils.configRecyclerView(recyclerView,new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(liveSpeakAdapter);

        // The seven entries are built locally with no presenter or network call, so the list shows
        // the same content on every launch.
        List<LiveSpeak> mData = new ArrayList<>();
        mData.add(new LiveSpeak("王五","好漂亮呀！"));
        mData.add(new LiveSpeak("张三三","想学插画，请教！"));
        mData.add(new LiveSpeak("王五","好漂亮呀！"));
        mData.add(new LiveSpeak("张三三","想学插画，请教！"));
        mData.add(new LiveSpeak("张三三","想学插画，请教！"));
        mData.add(new LiveSpeak("王五","好漂亮呀！"));
        mData.add(new LiveSpeak("张三三","想学插画，请教！"));
        // setNewData replaces whatever the adapter held with this list instead of appending to it.
        liveSpeakAdapter.setNewData(mData);
    }

    @OnClick({})
    public void allClick(View view){
        // Without a logged-in user every click stops here with a short toast, before the view id
        // is looked at.
        if(user ==null){
            ToastUtils.showShortText("请先登录");
            return;
        }
        switch (view.getId()) {
        }
    }

    /**
     * These loading overrides only delegate, so the loading behaviour is whatever the base
     * activity provides.
     */
    @Override
    public void showLoading(String mess) {
        super.showLoading(mess);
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
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        // The layout is designed 667 dp wide; AutoSize rescales dp so that 667 dp spans the full
        // screen width, whatever the device is.
        return 667f;
    }


}
