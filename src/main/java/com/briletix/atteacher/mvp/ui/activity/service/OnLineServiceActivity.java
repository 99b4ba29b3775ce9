/*
 * Shows an online customer-service chat screen. initData reads the logged-in user from the
 * application and sets up a vertical message list backed by OnlineServiceAdapter, which starts
 * empty. The send button goes through allClick. allClick stops any action with a toast when no
 * user was found, and otherwise hands the click to sendMessage. sendMessage rejects blank or
 * whitespace-only text with a toast.
 */
package com.briletix.atteacher.mvp.ui.activity.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.MultiItemChat;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.OnlineServiceAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

public class OnLineServiceActivity extends XswBaseActivity {

    @BindView(R.id.rvMessage)
    RecyclerView rvMessage;
    @BindView(R.id.etSendMsg)
    AppCompatEditText etSendMsg;

    /**
     * Created once in initRecRecyclerview; the null check there keeps an existing adapter if the
     * list is set up again.
     */
    OnlineServiceAdapter onlineServiceAdapter;

    /**
     * Snapshot of the application user taken in initData; it stays null if nobody was logged in
     * when the screen opened, and it is not refreshed afterwards.
     */
    AppUser user;
    int userId = 0;

    @OnClick({R.id.tvSsend})
    public void allClick(View view) {
        // The login check runs before super.onClick, so without a user the base class never sees
        // the click either.
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tvSsend:
                sendMessage();
                break;
        }
    }

    private void sendMessage() {
        // trim() makes input of only spaces count as empty: "   " becomes "" and triggers the
        // toast.
        String content = etSendMsg.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortText("消息不能为空");
            return;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {}

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_online_service;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initWhiteHeadTitle("在线客服");
        user = XswApplication.APP.user;
        setView();
    }

    private void setView() {
        initRecRecyclerview();
    }

    private void initRecRecyclerview() {
        // The adapter starts with this empty list and no messages.
        List<MultiItemChat> data = new ArrayList<>();
        if (onlineServiceAdapter == null) {
            onlineServiceAdapter = new OnlineServiceAdapter(data);
        }
        ArmsUtils.configRecyclerView(rvMessage, new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvMessage.setAdapter(onlineServiceAdapter);
        onlineServiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                }
            }
        });
    }
}
