/*
 * Lists a user's teaching materials in four tabs (picture, audio, video, PPT) on a ViewPager with
 * a sliding tab strip, and starts uploads. The upload button opens a chooser dialog that starts
 * MaterialUploadActivity for the chosen type. A separate picture path runs from a gallery result
 * in onActivityResult to uploadPic, which builds uploadList and posts each file with OkGo. Each
 * successful post calls checkUpload, which updates the progress dialog and, when every counted
 * item has a remote URL, sends one batch save through Retrofit. These steps share selectList,
 * uploadList, the progress dialog fields and the userId read in initData.
 */
package com.briletix.atteacher.mvp.ui.activity.material;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSaveMaterial;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.PhotoUploadBean;
import com.briletix.atteacher.mvp.model.entity.ResultUploadBean;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.model.event.EventMaterial;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.dialog.GoAllUploadDialog;
import com.briletix.atteacher.mvp.ui.dialog.MaterialUploadProgressDialog;
import com.briletix.atteacher.mvp.ui.fragment.material.TabMaterialAudioFragment;
import com.briletix.atteacher.mvp.ui.fragment.material.TabMaterialPPTFragment;
import com.briletix.atteacher.mvp.ui.fragment.material.TabMaterialPicFragment;
import com.briletix.atteacher.mvp.ui.fragment.material.TabMaterialVideoFragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

// 素材管理
public class MaterialManageActivity  extends XswBaseActivity {
    /**
     * Passed to maxSelectNum in pickPic, so one pick yields at most 20 images.
     */
    public static final int UPLOAD_MAX_SIZE = 20;

    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager vpTabContent;

    private BasePagerAdapter<TabCommon, Fragment> adapter;
    private List<TabCommon> dataList = new ArrayList<>();
    /**
     * Replaced as a whole in onActivityResult, so each pick starts a new selection.
     */
    List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Non-null only from openProgressDialog until closeProgressDialog, which is why checkUpload
     * tests it before calling setRate.
     */
    MaterialUploadProgressDialog progressDialog;
    BasePopupView progressPopupView;
    AppUser user;
    /**
     * Stays 0 when no user is logged in, and is sent as stuId in every save request.
     */
    int userId = 0;

    /**
     * One bean per selected media. The local path is set before upload and the remote path is
     * filled in on success; checkUpload reads these two paths to measure progress.
     */
    ArrayList<PhotoUploadBean> uploadList = new ArrayList<>();

    @OnClick({R.id.ivUpload})
    public void allClick(View view){
        // The login check runs before the fast-click check, so a logged-out user gets the toast on
        // every tap.
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        if (FastClickUtil.isFastClick()) {
            return;
        }
        super.onClick(view);
        if (view.getId() == R.id.ivUpload) {
            openUploadDialog();
        }
    }
    /**
     * Each dialog action starts MaterialUploadActivity with the matching type constant. Touching
     * outside does not dismiss the popup, so the user has to act inside the dialog.
     */
    private void openUploadDialog( ) {
        GoAllUploadDialog dialog = new GoAllUploadDialog(context);
        dialog.setOnActionListener(new GoAllUploadDialog.OnActionListener() {
            @Override
            public void upLoadPic() {
                MaterialUploadActivity.goMaterialUploadActivity(context, MaterialUploadActivity.UPLOAD_IMG);
            }
            @Override
            public void upLoadAudio() {
                MaterialUploadActivity.goMaterialUploadActivity(context, MaterialUploadActivity.UPLOAD_AUDIO);
            }
            @Override
            public void upLoadVideo() {
                MaterialUploadActivity.goMaterialUploadActivity(context, MaterialUploadActivity.UPLOAD_VIDEO);
            }
            @Override
            public void upLoadPPT() {
                MaterialUploadActivity.goMaterialUploadActivity(context, MaterialUploadActivity.UPLOAD_PPT);
            }
        });
        new XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(dialog).show();
    }
    /**
     * Images only, multiple selection of 1 to UPLOAD_MAX_SIZE, compressed when over 100 KB, with
     * cropping off. The result comes back in onActivityResult under CHOOSE_REQUEST.
     */
    private void pickPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())
                .isMaxSelectEnabledMask(true)
                .setOutputCameraPath( "/XswApp/temp")
                .maxSelectNum(UPLOAD_MAX_SIZE)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//Android Q版本下是否返回宽高,如果gif存在宽高为0的情况,可以通过该开关处理
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q()) // Android Q版本下不获取视频宽高，因为会出现出现宽高不正确，可通过该开关关闭
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//屏幕方向,默认则根据传感器方向
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .hideBottomControls(false)
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 选择图片时是否开启点击音效
                .isDragFrame(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_material_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("素材管理");
        // The user is read once here, so a later login or logout does not change user or userId
        // for this activity.
        user = XswApplication.APP.user;
        if (user != null) {
            userId = user.getId();
        }
        setView();
    }

    private void setView() {
        initViewPager();
    }

    private void initViewPager() {
        // These tab ids also serve as routing keys in createFragment below.
        dataList.add(new TabCommon(1000199266, "图片"));
        dataList.add(new TabCommon(1000199265, "音频"));
        dataList.add(new TabCommon(1000199264, "视频"));
        dataList.add(new TabCommon(1000289189, "PPT"));

        // With four tabs the limit is 3, so all tab fragments stay alive and switching tabs does
        // not recreate them.
        vpTabContent.setOffscreenPageLimit(dataList.size() - 1);
        adapter = new BasePagerAdapter<TabCommon, Fragment>(getSupportFragmentManager(),
                new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
                    @Override
                    public Fragment createFragment(TabCommon data, int pos) {
                        // Any id that matches none of the first three, the PPT tab's id among
                        // them, falls through to the PPT fragment.
                        if (data.getId() == 1000199266) {
                            return TabMaterialPicFragment.create(data, pos);
                        }
                        else if (data.getId() == 1000199265) {
                            return TabMaterialAudioFragment.create(data, pos);
                        }
                        else if (data.getId() == 1000199264) {
                            return TabMaterialVideoFragment.create(data, pos);
                        }
                        return TabMaterialPPTFragment.create(data, pos);
                    }

                    @Override
                    public String createTitle(TabCommon data) {
                        return data.getName();
                    }
                });
        vpTabContent.setAdapter(adapter);
        adapter.setData(dataList);
        // Attached after the adapter has its data, so the strip can read each title from
        // createTitle.
        stlTab.setViewPager(vpTabContent);

        OverScrollDecoratorHelper.setUpOverScroll(vpTabContent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: {
                    // The new selection replaces any earlier one before uploadPic rebuilds
                    // uploadList from it.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    uploadPic();
                }
                break;
            }
        }
    }

    /**
     * Works in two passes: the first turns the selection into beans, and the second starts one
     * upload per bean that has a local path but no remote path.
     */
    private void uploadPic() {
        uploadList.clear();
        for (int i = 0; i < selectList.size(); i++) {
            LocalMedia media = selectList.get(i);
            PhotoUploadBean bean = new PhotoUploadBean();
            String mediaPath = media.getPath();
            // The crop check runs after the compress check, so the cropped path wins over the
            // compressed one, which wins over the original. For example, media that is both
            // compressed and cropped uploads its crop path.
            if (media.isCompressed()) {
                mediaPath = media.getCompressPath();
            }
            if (media.isCut()) {
                mediaPath = media.getCutPath();
            }
            bean.setWidth(media.getWidth());
            bean.setHeight(media.getHeight());
            bean.setLocalPath(mediaPath);
            // The original local path gets the same chosen path, not media.getPath().
            bean.setOriginalLocalPath(mediaPath);
            uploadList.add(bean);
        }
        int uplen = uploadList.size();
        // An empty selection opens no dialog and sends no request.
        if (uplen > 0) {
            openProgressDialog();
            for (int i=0; i<uplen; i++) {
                PhotoUploadBean uploadBean = uploadList.get(i);
                String localPath = uploadBean.getLocalPath();
                if (!TextUtils.isEmpty(localPath) &&
                    TextUtils.isEmpty(uploadBean.getPath())) {
                    // Requests are tagged with this activity, so OkGo can cancel them by that tag.
                    PostRequest req = OkGo.<String>post(Apis.URL_UPLOAD_PHOTO).tag(this);
                    File uploadFile = new File(uploadBean.getLocalPath());
                    // Multipart fields: the file itself, its file name, and the server folder to
                    // save it in.
                    req.params("uploadify", uploadFile);
                    req.params("uploadifyName", uploadFile.getName());
                    req.params("savePath", "/upload/material");
                    // Uploads run in parallel and may finish in any order. Each success calls
                    // checkUpload, which recounts the whole list rather than keeping a counter.
                    req.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String jsonResult = response.body();
                            Gson gson = new Gson();
                            ResultUploadBean uploadResult = null;
                            try {
                                // On a parse exception uploadResult stays null and the failure
                                // branch runs.
                                uploadResult = gson.fromJson(jsonResult, new TypeToken<ResultUploadBean>() {}.getType());
                            } catch (JsonParseException e) {
                                Timber.d(e);
                            }
                            // If the body does not parse, or has no result field, the failure
                            // toast is shown.
                            if (uploadResult != null && "success".equalsIgnoreCase(uploadResult.getResult())) {
                                // Setting the remote path is what marks this bean as done for
                                // checkUpload. The title comes from the local file name.
                                uploadBean.setName(uploadFile.getName());
                                uploadBean.setPath(uploadResult.getUrl());
                                checkUpload();
                            }
                            else {
                                // The dialog closes on this failure, but the other uploads keep
                                // running and their successes still call checkUpload.
                                ToastUtils.showShortText("图片上传失败，请重试");
                                closeProgressDialog();
                            }
                        }
                        @Override
                        public void onError(Response<String> response) {
                            // Same handling as a failed parse: close the dialog and show the
                            // failure toast.
                            closeProgressDialog();
                            ToastUtils.showShortText("图片上传失败，请重试");
                            super.onError(response);
                        }
                    });
                }
            }
        }
    }

    private void openProgressDialog() {
        // A new dialog instance is created for each batch of uploads.
        progressDialog = new MaterialUploadProgressDialog(context);
        progressPopupView = new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(progressDialog).show();
    }
    private void closeProgressDialog() {
        // Acts only while the popup is showing. Clearing progressDialog makes later checkUpload
        // calls skip setRate.
        if (progressPopupView.isShow()) {
            progressPopupView.dismiss();
            progressDialog = null;
        }
    }
    /**
     * Recomputes progress from uploadList each time. For example, with 3 selected and 2 returned
     * it calls setRate(2, 3); when the third returns it calls setRate(3, 3), closes the dialog and
     * submits all three records.
     */
    private void checkUpload() {
        int sendedCount = 0;
        int uploadCount = 0;
        List<ReqSaveMaterial> uplist = new ArrayList<>();
        for (PhotoUploadBean tmp : uploadList) {
            // uploadCount counts the beans that have a local or a remote path, while sendedCount
            // counts only those with a remote path.
            if ((!TextUtils.isEmpty(tmp.getLocalPath())) || (!TextUtils.isEmpty(tmp.getPath()))) {
                uploadCount += 1;
            }
            if (TextUtils.isEmpty(tmp.getPath())) {
                continue;
            }
            ReqSaveMaterial req = new ReqSaveMaterial();
            req.setTitle(tmp.getName());
            // The category sent is the same value as the picture tab's id in initViewPager.
            req.setCatId("1000199266");
            req.setStuId(userId);
            req.setUrl(tmp.getPath());
            uplist.add(req);
            sendedCount += 1;
        }
        if (progressDialog != null) {
            progressDialog.setRate(sendedCount, uploadCount);
        }
        // Submits only when every counted bean has a remote path.
        if (sendedCount == uploadCount) {
            closeProgressDialog();
            submitMaterialSave(uplist);
        }
    }
    private void submitMaterialSave(List<ReqSaveMaterial> uplist) {
        // The common request parameters from BaseParams are sent alongside the list of records.
        Map<String, String> params = BaseParams.createParams();
        RetrofitManager.getInstance().mApis.submitSaveBatch(params, uplist)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    hideLoading();
                    if (res.getSuccess()) {
                        ToastUtils.showShortText("图片上传成功");
                        // The refresh event lets subscribers reload the picture list with the new
                        // records.
                        EventBus.getDefault().post(EventMaterial.newRefreshPicEvent());
                    }
                    else {
                        // On a server-side failure the toast shows the server's message.
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    hideLoading();
                    // On a network or conversion error the toast shows the exception message.
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }
}
