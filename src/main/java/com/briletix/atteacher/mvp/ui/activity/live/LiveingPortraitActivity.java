/*
 * Portrait version of the live screen. It reads the logged-in user from the application object and
 * fills a vertical list with a fixed set of LiveSpeak chat entries. Unlike the landscape screen,
 * it keeps the default screen adaptation and uses ArmsUtils.statuInScreen for the status bar
 * instead of a full-screen flag.
 */
package com.briletix.atteacher.mvp.ui.activity.live;

import android.os.Bundle;
import android.view.View;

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

public class LiveingPortraitActivity extends XswBaseActivity  {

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
        return com.briletix.faqs.student.R.layout.activity_liveing_portrait;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //登录用户信息
        user = XswApplication.APP.user;
        setView();
    }

    private void setView(){
        // The status bar is set up before the list is built. The list steps are the same as in the
        // landscape screen.
        ArmsUtils.statuInScreen(this);
        initRecyclerView();
    }

    private void initRecyclerView(){
        liveSpeakAdapter = new LiveSpeakAdapter();
        ArmsUtils.configRecyclerView(recyclerView,new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(liveSpeakAdapter);

        // Same seven hard-coded entries as the landscape screen, so both orientations show
        // identical content.
        List<LiveSpeak> mData = new ArrayList<>();
        mData.add(new LiveSpeak("王五","好漂亮呀！"));
        mData.add(new LiveSpeak("张三三","想学插画，请教！"));
        mData.add(new LiveSpeak("王五","好漂亮呀！"));
        mData.add(new LiveSpeak("张三三","想学插画，请教！"));
        mData.add(new LiveSpeak("张三三","想学插画，请教！"));
        mData.add(new LiveSpeak("王五","好漂亮呀！"));
        mData.add(new LiveSpeak("张三三","想学插画，请教！"));
        liveSpeakAdapter.setNewData(mData);
    }

    @OnClick({})
    public void allClick(View view){
        // A click with no logged-in user only shows a toast; the switch is reached only when a
        // user is present.
        if(user ==null){
            ToastUtils.showShortText("请先登录");
            return;
        }
        switch (view.getId()) {
        }
    }

    /**
     * Pass-through overrides that keep the base activity's loading popup behaviour.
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


}
