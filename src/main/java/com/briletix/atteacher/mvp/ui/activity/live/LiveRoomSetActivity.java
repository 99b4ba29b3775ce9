/*
 * Shows a three-column grid of room cover choices and lets the user pick one of them or supply
 * their own image from the gallery or camera. initData reads the signed-in user from the
 * application and builds the grid. A tap on the last grid cell opens the picture selector, and a
 * tap on any other cell marks that cell as the cover. The chosen image comes back through
 * onActivityResult under request code 1. Its path is kept in localCover and handed to the adapter
 * as the user's own cover.
 */
package com.briletix.atteacher.mvp.ui.activity.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopupext.R;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemCoverBean;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.RoomCoverAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomSetActivity extends XswBaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    int userId = 0;
    AppUser user;
    /**
     * Holds the file path of the last image picked from the gallery or camera, or null until one
     * is chosen.
     */
    String localCover = null;
    String urlLocal = null;

    @OnClick({})
    public void allClick(View v) {
        // The login check runs before the fast-click check, so a signed-out user gets the prompt
        // on every tap, even rapid ones.
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }

        if (FastClickUtil.isFastClick()) return;

        v.getId();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.briletix.faqs.student.R.layout.activity_live_room_set;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("房间设置");
        // user stays null when no one is signed in, and allClick relies on that to show the login
        // prompt.
        user = XswApplication.APP.user;
        setView();
    }

    private void setView() {
        initRecyclerView();
    }

    RoomCoverAdapter roomCoverAdapter;

    private void initRecyclerView() {
        roomCoverAdapter = new RoomCoverAdapter();
        ArmsUtils.configRecyclerView(recyclerView, new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(roomCoverAdapter);
        roomCoverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) return;

                // The last cell acts as the picker entry. With the three seeded items, tapping
                // position 2 opens the picker, while tapping position 0 or 1 makes that cell the
                // selected cover.
                if (position == adapter.getData().size() - 1) {
                    openSelectPic();
                } else {
                    roomCoverAdapter.setCoverPos(position);
                }
            }
        });
        List<ItemCoverBean> mData = new ArrayList<>();
        // Seeds three built-in covers; only the first is constructed with true, and the other two
        // with false.
        mData.add(new ItemCoverBean(true, null, com.briletix.faqs.student.R.drawable.defaultcoverrec));
        mData.add(new ItemCoverBean(false, null, com.briletix.faqs.student.R.drawable.test));
        mData.add(new ItemCoverBean(false, null, com.briletix.faqs.student.R.drawable.scfm));
        roomCoverAdapter.setNewData(mData);
    }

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

    private void openSelectPic() {
        // Allows a single image, with the camera enabled, compression on and cropping off. Request
        // code 1 must match the check in onActivityResult.
        PictureSelector.create(LiveRoomSetActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .setOutputCameraPath("/XswApp/temp")
                .isEnableCrop(false)
                .isCompress(true)
                .minimumCompressSize(100)
                .isDragFrame(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .recordVideoSecond(300)
                .forResult(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so the current cover stays as it
        // is.
        if (resultCode == RESULT_OK && requestCode == 1) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                String path = null;
                // Only the first selected item is used, because the break ends the loop after it.
                // Later checks override earlier ones, so a cropped path wins over a compressed
                // path, which wins over the original path.
                for (LocalMedia media : selectList) {
                    path = media.getPath();
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    }
                    if (media.isCut()) {
                        path = media.getCutPath();
                    }
                    break;
                }
                localCover = path;
                showImg(path);
            }
        }
    }

    private void showImg(String url) {
        roomCoverAdapter.setOwnCover(url);
    }

}
