/*
 * Shows nine privacy switches that the user can toggle and stores their state locally when the
 * user leaves with the back button. initData rebuilds the TabItem list from the comma-separated
 * "pri_set" preference, or turns every row on when nothing is stored. onResume builds the list
 * adapter over that list, and each item tap flips one TabItem and marks the screen as changed.
 * onBackPressed writes the flags back, one "1" or "0" per row, but only if something was toggled.
 * The permission arrays and hasAllPermissions let a caller test whether a group of system
 * permissions is granted.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopupext.R;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐私权限设置
 */
public class PerSetActivity extends XswBaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    BaseQuickAdapter baseAdapter;
    AppUser user = null;
    List<TabItem> tabs = new ArrayList<>();
    /**
     * Raw value of the "pri_set" preference, holding one flag per privacyItems entry in the same
     * order.
     */
    String priStringSave = null;
    /**
     * A row's index in this array is its position in the stored string, so reordering or inserting
     * entries shifts every saved setting.
     */
    String[] privacyItems = new String[]{
            "允许@老师访问相册权限"
            , "允许@老师访问日历信息"
            , "允许@老师访问位置信息"
            , "允许@老师使用文件存储和访问功能"
            , "允许@老师访问本地网络"
            , "允许@老师访问蓝牙"
            , "允许@老师个性化展现广告推荐"
            , "允许@老师向我推送可能感兴趣的内容"
            , "允许我发布的内容在同城中展示"};
    String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    String[] calendarPermissions = new String[]{Manifest.permission.READ_CALENDAR};
    String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    String[] internetPermissions = new String[]{
            Manifest.permission.INTERNET,
    };
    String[] bluetoothPermissions = new String[]{Manifest.permission.BLUETOOTH};
    /**
     * Set on the first tap and never cleared; it only decides whether onBackPressed writes the
     * preference.
     */
    boolean isPick = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.briletix.faqs.student.R.layout.activity_per_set;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initWhiteHeadTitle("隐私权限设置");
        user = XswApplication.APP.user;

        priStringSave = SPUtils.getInstance().getString("pri_set");
        // With no stored value every row starts on, because the single-argument TabItem
        // constructor keeps the default isPick of true.
        if (TextUtils.isEmpty(priStringSave)) {
            for (int i = 0; i < privacyItems.length; i++) {
                tabs.add(new TabItem(privacyItems[i]));
            }
        } else {
            // split drops the empty field after the final comma, so a saved "1,0,1,1,1,1,1,1,1,"
            // gives 9 parts, matching the 9 items, and the second row starts off.
            String[] selectTags = priStringSave.split(",");
            // If the stored count differs from privacyItems.length, no rows are added and the list
            // is empty.
            if (selectTags.length == privacyItems.length) {
                for (int i = 0; i < selectTags.length; i++) {
                    // Any value other than "0" counts as on.
                    if ("0".equals(selectTags[i])) {
                        tabs.add(new TabItem(i, privacyItems[i], false));
                    } else {
                        tabs.add(new TabItem(i, privacyItems[i], true));
                    }
                }
            }
        }

        setView();
    }

    /**
     * 判断是否缺少权限
     */
    private static boolean lacksPermission(Context mContexts, String permission) {
        // -1 is PackageManager.PERMISSION_DENIED, so this is true only when the permission is
        // denied.
        return ContextCompat.checkSelfPermission(mContexts, permission) ==
                -1;
    }

    /**
     * Returns true only when every permission is granted, and false as soon as one is missing.
     */
    public boolean hasAllPermissions(Context mContexts, String[] mPermissions) {
        for (String permission : mPermissions) {
            if (lacksPermission(mContexts, permission)) {
                return false;
            }
        }
        return true;
    }

    private void setView() {
    }

    private void initRecyclerView() {
        // This runs on every onResume, so the layout manager and adapter are rebuilt each time;
        // row state survives because the same tabs list and TabItem objects are reused.
        LinearLayoutManager cLinearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        ArmsUtils.configRecyclerView(recyclerView, cLinearLayoutManager);

        baseAdapter = new BaseQuickAdapter<PerSetActivity.TabItem, BaseViewHolder>(com.briletix.faqs.student.R.layout.item_per_set, tabs) {

            @Override
            protected void convert(BaseViewHolder helper, TabItem item) {
                helper.setText(com.briletix.faqs.student.R.id.tvTitle, item.name);

                if (item.isPick) { //选中
                    helper.setImageResource(com.briletix.faqs.student.R.id.ivState, com.briletix.faqs.student.R.drawable.address_kq);
                } else {
                    helper.setImageResource(com.briletix.faqs.student.R.id.ivState, com.briletix.faqs.student.R.drawable.address_wkq);
                }
            }
        };
        recyclerView.setAdapter(baseAdapter);

        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that come too quickly are ignored, which stops a double tap from flipping
                // the switch twice.
                if (FastClickUtil.isFastClick()) return;
                TabItem tab = (TabItem) adapter.getItem(position);
                // Flipping the shared TabItem changes the data that onBackPressed turns into the
                // stored string; notifyItemChanged only redraws that row's icon.
                tab.isPick = !tab.isPick;
                adapter.notifyItemChanged(position);
                isPick = true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initRecyclerView();
    }

    @Override
    public void onBackPressed() {
        StringBuffer sb = new StringBuffer();
        // baseAdapter is null only if onResume never ran; getData hands back the list the adapter
        // was built on, in display order.
        if(isPick && null != baseAdapter){
            List<TabItem> items = baseAdapter.getData();
            for(TabItem item: items){
                if(item.isPick){
                    // Every row adds a flag and a comma, leaving a trailing comma that split
                    // ignores on the next load.
                    sb.append("1,");
                }else{
                    sb.append("0,");
                }
            }

            SPUtils.getInstance().put("pri_set", sb.toString());
        }
        super.onBackPressed();
    }

    /**
     * isPick defaults to true for the constructors that don't take it; num holds the row index
     * only when a row is restored from the preference.
     */
    class TabItem {

        public int num;
        public String name;//名称
        public boolean isPick = true;

        public TabItem(int num, String name) {
            this.num = num;
            this.name = name;
        }

        public TabItem(int num, String name, boolean isPick) {
            this.num = num;
            this.name = name;
            this.isPick = isPick;
        }

        public TabItem(String name) {
            this.name = name;
        }

        public TabItem(String name, boolean isPick) {
            this.name = name;
            this.isPick = isPick;
        }
    }
}
