/*
 * Screen where a logged-in user files a bug report or a function suggestion, with optional
 * pictures. The user's choices build a Feedback object: onSubmit checks the input and fills it,
 * uploadPic sends any pictures not yet uploaded, and checkFinish joins the returned URLs into the
 * images field once every picture has one. submitFeedback then posts the object and closes the
 * screen on success. The picture grid shares the adapter list and selectList with the gallery
 * result handler. Index 0 of the grid is an empty "add" slot whenever fewer than nine pictures are
 * chosen.
 */
package com.briletix.atteacher.mvp.ui.activity.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.PhotoUploadBean;
import com.briletix.atteacher.mvp.model.entity.ResultUploadBean;
import com.briletix.atteacher.mvp.model.event.EventFeedback;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.PicUploadAdapter;
import com.briletix.atteacher.mvp.ui.dialog.PickCommonDialog;
import com.briletix.faqs.student.R;

import ezy.boost.update.JsonHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Open it through gotoFeedbackPage so the "from" extra is set; initData reads it before any view
 * state is built.
 */
public class ReleaseFeedbackActivity extends XswBaseActivity {

    /**
     * Values for the "from" extra. Only COME_FROM_1 changes behaviour here: it preselects the
     * function type and presets the module label.
     */
    public static int COME_FROM_1 = 1;
    public static int COME_FROM_2 = 2;
    public static int COME_FROM_3 = 3;


    // 类型
    @BindView(R.id.ivBug)
    ImageView ivBug;
    @BindView(R.id.ivFunc)
    ImageView ivFunc;
    @BindView(R.id.tvBug)
    TextView tvBug;
    @BindView(R.id.tvSuggest)
    TextView tvSuggest;


    // 公共
    @BindView(R.id.tvDevType)
    TextView tvDevType;
    @BindView(R.id.tvDev)
    TextView tvDev;
    @BindView(R.id.tvVer)
    TextView tvVer;


    // BUG
    @BindView(R.id.llBugShow)
    LinearLayout llBugShow;
    @BindView(R.id.tvOs)
    TextView tvOs;
    @BindView(R.id.tvFunc)
    TextView tvFunc;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etContent)
    EditText etContent;

    // 意见
    @BindView(R.id.llFuncShow)
    LinearLayout llFuncShow;

    // 隐藏
    @BindView(R.id.llDevShow)
    LinearLayout llDevShow;


    /**
     * Read once in initData from the application. When null, every bound click stops at the login
     * prompt.
     */
    AppUser user; // 登录用户
    PicUploadAdapter picAdapter;
    /**
     * Stays 0 when no user is logged in. It is copied into Feedback.stuId on submit.
     */
    int userId = 0; // 用户Id

    ///////////////////万能二级图片选择器///////////////////////////
    List<LocalMedia> selectList = new ArrayList<>(); // 选择完返回的图片列表

    /**
     * Set only after a successful submission. uploadPic refuses a new attempt within 60,000 ms of
     * it.
     */
    private long lastTime = 0; // 防重复提交
    /**
     * Changed only through changeType. It decides whether a module must be picked, and it is
     * carried in the refresh event after success.
     */
    int feedbackType = 1;// 意见反馈类型 1 bug 2 功能

    String appVer = null; // 版本号
    String version = null; // 安卓版本号

    /**
     * Defaults to 0 when the intent or the extra is missing, which matches none of the COME_FROM
     * values.
     */
    int from = 0; // 来源

    /**
     * Starts the screen from any Context. `from` should be one of the COME_FROM values for the
     * preset to apply.
     */
    public static void gotoFeedbackPage(Context context, int from) {
        Intent intent = new Intent(context, ReleaseFeedbackActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * Built fresh by each onSubmit and read later by the upload callbacks and checkFinish, so it
     * must be set before uploadPic runs.
     */
    Feedback param;

    /**
     * The login check and the fast-click guard run before anything else. tvOs, tvDev and tvVer are
     * bound here but match no case below, so they only reach super.onClick.
     */
    @OnClick({R.id.tvSubmit, R.id.llBug, R.id.llFunc, R.id.tvOs, R.id.tvDev, R.id.tvVer, R.id.tvFunc})
    public void allClick(View v) {
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Lets the base activity see the click after the guards pass.
        super.onClick(v);

        switch (v.getId()) {

            case R.id.llBug:
                changeType(1);
                break;

            case R.id.llFunc:
                changeType(2);
                break;

            case R.id.tvFunc:
                openDialog(tvFunc, PickCommonDialog.PICK_FUNC);
                break;

            case R.id.tvSubmit:
                onSubmit();
                break;

        }
    }

    /**
     * Shows a pick dialog with dragging disabled. The chosen text is written into the given view.
     * An empty result leaves the current label as it is.
     */
    private void openDialog(TextView view, int type) {
        PickCommonDialog dialog = new PickCommonDialog(context, type);
        dialog.addActionListener(res -> {
            if (!TextUtils.isEmpty(res)) view.setText(res);
        });
        new XPopup.Builder(context)
                .enableDrag(false)
                .asCustom(dialog)
                .show();
    }

    /**
     * Checks input in order: module, for suggestions only, then content. Only then does it build
     * the request object and start the upload step, which may still refuse because of the
     * one-minute limit.
     */
    private void onSubmit() {
        String func = tvFunc.getText().toString();
        String content = etContent.getText().toString();
        List<PhotoUploadBean> pics = picAdapter.getData();
        if (feedbackType == 2) {
            // The literal label is the view's unselected state. If it is still showing, no module
            // was picked.
            if ("选择类型".equals(func)) {
                ToastUtils.showShortText("请选择功能类型");
                return;
            }
        }

        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortText("请输入反馈内容");
            return;
        }

        // Device text comes from the brand and model label filled in setView, and the OS string is
        // fixed.
        param = new Feedback();
        param.setOs("Android");
        param.setVersionDevice(version);
        param.setVersionApp(appVer);
        param.setContent(content);
        param.setType(feedbackType);
        param.setDevice(tvDevType.getText().toString());

        // The module is sent only when a real choice replaced the label. A bug report that never
        // opened the picker sends none.
        if (!"选择类型".equals(func)) param.setModule(func);
        param.setStuId(userId);
        // The loading view stays up until submitFeedback succeeds or one of the failure branches
        // hides it.
        showLoading();

        uploadPic(pics, picAdapter);
    }

    /**
     * Sends each picture that has a local file but no remote path. A list of size 1 can only be
     * the empty add slot, because a single real picture always sits behind that slot. Example: one
     * chosen picture gives [slot, pic], so the size is 2 and the upload branch runs.
     */
    public void uploadPic(List<PhotoUploadBean> list, PicUploadAdapter adapter) {

        // This runs after showLoading, so the refusal must hide the loading view itself.
        if (System.currentTimeMillis() - lastTime < 60 * 1000) {
            hideLoading();
            ToastUtils.showShortText("一分钟内不能重复提交问题");
            return;
        }

        if (list.size() > 1) {
            int count = list.size();
            for (int index = 0; index < count; index++) {
                PhotoUploadBean file = list.get(index);
                String localPath = file.getLocalPath();
                // Skips the empty add slot, which has no local path.
                if (TextUtils.isEmpty(localPath)) continue;

                // Only pictures without a remote path are uploaded. Those already uploaded are
                // skipped and checkFinish runs once after the loop, so a retry after a partial
                // failure resends only the missing ones.
                if (TextUtils.isEmpty(file.getPath())) {
                    // Multipart upload. The file, its name and a fixed save folder go as form
                    // fields, and the request is tagged with this activity.
                    PostRequest request = (PostRequest) OkGo.post(Apis.URL_UPLOAD_PHOTO).tag(this);
                    File realFile = new File(file.getLocalPath());
                    request.params("uploadify", realFile);
                    request.params("uploadifyName", realFile.getName());
                    request.params("savePath", "/upload/question");
                    request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String result = response.body();
                            ResultUploadBean upload = null;
                            try {
                                upload = new Gson().fromJson(result, new TypeToken<ResultUploadBean>() {
                                }.getType());
                            } catch (JsonParseException ignored) {
                            }
                            // A reply that fails to parse leaves upload null and takes the failure
                            // branch, the same as a non-success result.
                            if (upload != null && "success".equalsIgnoreCase(upload.getResult())) {
                                // The item is found again by local path, not by loop index, when
                                // the reply arrives.
                                int pos = adapter.findPosByLocalPath(localPath);
                                PhotoUploadBean uploadBean = adapter.getItem(pos);
                                uploadBean.setPath(upload.getUrl());
                                checkFinish(adapter);
                            } else {
                                // On failure, URLs from pictures that did succeed stay on their
                                // items, so a new submit resends only the failed ones.
                                hideLoading();
                                ToastUtils.showShortText("图片上传失败，请重试");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            hideLoading();
                            ToastUtils.showShortText("图片上传失败，请重试");
                            super.onError(response);
                        }
                    });
                }
            }
            checkFinish(adapter);
        } else {
            // No pictures were chosen, so the feedback is posted at once with images left unset.
            submitFeedback(param);
        }
    }

    /**
     * Counts real pictures (those with a local or remote path; the add slot has neither) and those
     * that already have a remote path. It submits only when the two counts are equal. It is called
     * after the loop and after each successful upload, so only the call that sees the last URL
     * arrive goes on.
     */
    private void checkFinish(PicUploadAdapter adapter) {
        int sendedCount = 0;
        int count = 0;
        StringBuffer sbCover = new StringBuffer();
        List<PhotoUploadBean> list = adapter.getData();

        for (PhotoUploadBean tmp : list) {
            // The add slot is not counted, so a full grid of nine and a grid of three plus the
            // slot both compare only real pictures.
            if (!TextUtils.isEmpty(tmp.getLocalPath()) || !TextUtils.isEmpty(tmp.getPath())) count++;

            if (TextUtils.isEmpty(tmp.getPath())) {
                continue;
            }
            sendedCount++;
            sbCover.append(tmp.getPath() + ",");
        }
        // Example: three pictures, two uploaded, so sendedCount is 2 and count is 3, and nothing
        // happens until the third reply comes in.
        if (sendedCount == count) {
            int length = sbCover.length();
            if (length > 0 && param != null) {
                // For a single picture the trailing comma is cut, so "url," becomes "url".
                // Otherwise the buffer is used exactly as appended.
                if (count == 1) {
                    param.setImages(sbCover.substring(0, length - 1));
                } else {
                    param.setImages(sbCover.toString());
                }
            }
            submitFeedback(param);
        }
    }


    /**
     * Turns the Feedback fields into a request map and posts it. The work runs on an io thread,
     * the result comes back on the main thread, and the subscription is bound to this activity's
     * lifecycle.
     */
    private void submitFeedback(Feedback param) {
        RetrofitManager
                .getInstance()
                .mApis
                .submitFeedback(JsonHelper.beanToMap(param, true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    if (res.getSuccess()) {
                        // Starts the one-minute window that uploadPic checks.
                        lastTime = System.currentTimeMillis();
                        // Tells listeners which type was filed before the screen closes.
                        EventBus.getDefault().post(EventFeedback.newRefreshEvent(feedbackType));
                        ToastUtils.showShortText("反馈成功");
                        finish();
                    } else {
                        hideLoading();
                        ToastUtils.showShortText(res.getMessage());
                    }
                }, err -> {
                    hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                });

    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_release_feedback;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The user and the "from" extra must be read before setView. setView builds the picture
        // adapter that onSubmit later reads.
        initWhiteHeadTitle("发布反馈");

        user = XswApplication.APP.user;
        if (user != null) userId = user.getId();

        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getIntExtra("from", 0);
        }
        // Coming from source 1 switches to the suggestion layout and presets a module label. That
        // label differs from the placeholder, so onSubmit sends it as the module.
        if (from == COME_FROM_1) {
            changeType(2);
            tvFunc.setText("分类/分区");
        }
        setView();
    }

    /**
     * Fills the device, system version and app version labels. It stores the versions in fields
     * that onSubmit copies into the request.
     */
    private void setView() {
        String brand = Build.BRAND;
        String model = Build.MODEL;
        version = Build.VERSION.RELEASE; // 系统版本号所有版本信息
        // The second format argument is empty, so an app version name of 1.2.0 gives "V1.2.0".
        appVer = String.format("V%s%s", AppUtils.getAppVersionName(), "");// 版本号

        tvDevType.setText(brand + " " + model);
        tvDev.setText("系统版本号:" + version);
        tvVer.setText("版本号:" + appVer);

        initRecyclerView();
    }

    private void initRecyclerView() {
        // Three columns, vertical scrolling, not reversed.
        ArmsUtils.configRecyclerView(recyclerView, new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        picAdapter = new PicUploadAdapter();
        recyclerView.setAdapter(picAdapter);

        // 点击了删除
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Drops taps that come too fast after the last one, for both delete and the checks
                // below.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // After a removal, adapter positions and selectList indexes must still line up, so
                // the two lists are trimmed together.
                if (view.getId() == R.id.ll_del) {
                    List<PhotoUploadBean> list = adapter.getData();
                    list.remove(position);
                    // A grid holds at most nine items, so after a removal this is true whenever
                    // the list had at most nine items.
                    if (list.size() < 9) {
                        // A first item with a local path means the grid was full (nine pictures,
                        // no add slot). Adapter position then equals the selectList index, and the
                        // slot is put back at the front.
                        PhotoUploadBean firstItem = list.get(0);
                        if (!StringUtils.isEmpty(firstItem.getLocalPath())) {
                            List<PhotoUploadBean> newList = new ArrayList<>();
                            newList.add(new PhotoUploadBean());
                            newList.addAll(list);
                            adapter.setNewData(newList);
                            selectList.remove(position);
                        } else {
                            // With the add slot at index 0, every picture sits one place after its
                            // selectList index.
                            selectList.remove(position - 1);// 移除选中
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        });
        // 点击了某一项
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }

                // Position 0 with no local path is the add slot. Any other tap previews the
                // picture.
                List<PhotoUploadBean> pul = adapter.getData();

                // 点击第一个空位时打开相册选图，否则预览图片
                if (pul.size() <= 9 && position == 0 && TextUtils.isEmpty(pul.get(0).getLocalPath())) {
                    // Opens the gallery with the current selection preloaded. The result replaces
                    // selectList as a whole in onActivityResult, so pictures unchecked there leave
                    // the grid.
                    PictureSelector.create(ReleaseFeedbackActivity.this)
                            .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                            .isMaxSelectEnabledMask(true) // 选择数到了最大阀值列表是否启用蒙层效果
                            .setOutputCameraPath("/XswApp/temp")// 自定义拍照保存路径
                            .maxSelectNum(9)// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .maxVideoSelectNum(1)// 视频最大选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .isReturnEmpty(false)// 是否返回空
                            .closeAndroidQChangeWH(true)
                            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// Activity方向，不设置默认使用手机方向
                            .selectionMode(PictureConfig.MULTIPLE)// 单选PictureConfig.SINGLE 多选PictureConfig.MULTIPLE
                            .isPreviewImage(true)// 是否可预览图片
                            .isCamera(true)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                            .isEnableCrop(false)// 是否裁剪
                            .isCompress(true)// 是否压缩
                            .synOrAsy(true)//同步true或异步false 压缩 默认同步
                            .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                            .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .isOpenClickSound(false)// 拍照是否开启声音
                            .selectionData(selectList)// 是否传入已选图片
                            .isDragFrame(true)// 是否可拖动裁剪框(固定)
                            .cutOutQuality(90)// 裁剪输出质量 默认100
                            .minimumCompressSize(100)// 小于多少kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                } else {
                    // Nothing to preview until a selection has come back from the gallery.
                    if (selectList.size() <= 0) return;
                    List<PhotoUploadBean> uploadBeans = adapter.getData();
                    PhotoUploadBean item = uploadBeans.get(position);
                    // The add slot has no local path and is not previewed.
                    if (TextUtils.isEmpty(item.getLocalPath())) return;

                    // Matches the tapped item to its selectList entry using the same path rule as
                    // fillAdapter. If nothing matches, the first entry is used.
                    int posInSelectList = 0;
                    for (int index = 0; index < selectList.size(); index++) {
                        LocalMedia media = selectList.get(index);
                        String path = genPath(media);
                        if (item.getOriginalLocalPath().equals(path)) {
                            posInSelectList = index;
                            break;
                        }
                    }

                    // mediaType is fixed to image below, so only the image preview case is
                    // reached.
                    LocalMedia media = selectList.get(posInSelectList);
                    int mediaType = PictureConfig.TYPE_IMAGE;
                    List<LocalMedia> list = new ArrayList<>();
                    // The preview list takes pictures in grid order with the add slot skipped.
                    // That is the order of selectList, so posInSelectList indexes it directly.
                    for (int index = 0; index < uploadBeans.size(); index++) {
                        PhotoUploadBean tmp = uploadBeans.get(index);
                        if (StringUtils.isEmpty(tmp.getLocalPath())) continue;
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(tmp.getLocalPath());
                        list.add(localMedia);
                    }
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            PictureSelector.create(context)
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(posInSelectList, list);// 预览图片 第一个参数为指定图片位置，根据List < LocalMedia > 下标从0开始, list : 数据
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            PictureSelector.create(context).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            PictureSelector.create(context).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }

        });

        // The grid starts with only the add slot, which is what uploadPic's size check treats as
        // "no pictures".
        picAdapter.addData(new PhotoUploadBean());
    }

    /**
     * Picks the path a picture is shown under: the cut path if it was cut, else the compressed
     * path if it was compressed, else the original. fillAdapter uses the same order, so the paths
     * can be compared.
     */
    private String genPath(LocalMedia media) {
        String path = media.getPath();
        if (media.isCompressed()) {
            path = media.getCompressPath();
        }

        if (media.isCut()) {
            path = media.getCutPath();
        }
        return path;
    }

    /**
     * Rebuilds the grid from selectList, keeping its order. An empty selection leaves the grid as
     * it was.
     */
    private void fillAdapter() {
        if (selectList.size() > 0) {
            ArrayList<PhotoUploadBean> newList = new ArrayList<>();
            for (int index = 0; index < selectList.size(); index++) {
                LocalMedia media = selectList.get(index);
                PhotoUploadBean bean = new PhotoUploadBean();
                String path = media.getPath();
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                }

                if (media.isCut()) {
                    //是否裁剪过
                    path = media.getCutPath();
                }
                bean.setWidth(media.getWidth());
                bean.setHeight(media.getHeight());
                // 原始地址 本地
                bean.setLocalPath(path);
                bean.setOriginalLocalPath(path);
                newList.add(bean);
            }
            // With nine pictures there is no add slot, so the gallery cannot be reopened until one
            // is deleted.
            if (newList.size() < 9) {
                newList.add(0, new PhotoUploadBean());
            }
            // New beans have no remote path, so every picture in a new selection is uploaded again
            // on submit.
            picAdapter.setNewData(newList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Replaces the whole selection with the gallery result rather than adding to
                    // it.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    fillAdapter();
                    break;
            }
        }
    }

    /**
     * Type 1 shows the bug section and the device section. Any other value shows the suggestion
     * section and hides both. The checked icon and dark text mark the chosen option.
     */
    private void changeType(int type) {
        feedbackType = type;
        if (type == 1) {
            ivBug.setImageResource(R.drawable.duox_a);
            ivFunc.setImageResource(R.drawable.duox);
            tvBug.setTextColor(getResources().getColor(R.color.color_333333));
            tvSuggest.setTextColor(getResources().getColor(R.color.color_999999));

            llBugShow.setVisibility(View.VISIBLE);
            llFuncShow.setVisibility(View.GONE);

            llDevShow.setVisibility(View.VISIBLE);
        } else {
            ivBug.setImageResource(R.drawable.duox);
            ivFunc.setImageResource(R.drawable.duox_a);
            tvBug.setTextColor(getResources().getColor(R.color.color_999999));
            tvSuggest.setTextColor(getResources().getColor(R.color.color_333333));

            llBugShow.setVisibility(View.GONE);
            llFuncShow.setVisibility(View.VISIBLE);

            llDevShow.setVisibility(View.GONE);
        }
    }


    /**
     * Request body. BaseParams fields and these fields are turned into the posted map by
     * submitFeedback. images stays null when no picture was uploaded.
     */
    private class Feedback extends BaseParams {
        int type;
        String os;
        String device;
        String versionDevice;
        String versionApp;
        String module;
        String content;
        String images;
        int stuId;// 学生Id

        public int getStuId() {
            return stuId;
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getOs() {
            return os;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getVersionDevice() {
            return versionDevice;
        }

        public void setVersionDevice(String versionDevice) {
            this.versionDevice = versionDevice;
        }

        public String getVersionApp() {
            return versionApp;
        }

        public void setVersionApp(String versionApp) {
            this.versionApp = versionApp;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }
    }

}
