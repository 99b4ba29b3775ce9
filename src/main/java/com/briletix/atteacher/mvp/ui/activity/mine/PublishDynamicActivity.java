/*
 * Lets a logged-in user write a text post, attach up to nine images, and publish it. initData
 * reads the user id and builds a three-column grid; while fewer than nine images are chosen, an
 * empty "add" item sits at index 0. Tapping that item opens the picker, and onActivityResult
 * rebuilds the grid from selectList. Tapping Publish calls submit, which fills reqParams and calls
 * uploadPic. uploadPic posts every image that has no server path yet, and each success calls
 * checkFinish, which sends reqSubmitSave once every image has a server URL.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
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
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitDynamic;
import com.briletix.atteacher.mvp.model.api.param.res.WebReturnResult;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.PhotoUploadBean;
import com.briletix.atteacher.mvp.model.entity.ResultUploadBean;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.PicUploadAdapter;
import com.briletix.faqs.student.R;

import ezy.boost.update.JsonHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PublishDynamicActivity extends  XswBaseActivity {
    @BindView(com.lxj.xpopupext.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvPublish)
    TextView tvPublish;
    @BindView(R.id.etContent)
    EditText etContent;
    PicUploadAdapter picAdapter;
    /**
     * Created in submit and later read by checkFinish and reqSubmitSave from upload callbacks, so
     * it must be set before uploadPic runs.
     */
    ReqSubmitDynamic reqParams;

    /**
     * The picker's current selection, passed back as selectionData so earlier picks stay ticked;
     * onActivityResult replaces it whole, and the delete handler keeps it index-aligned with the
     * grid's image items.
     */
    List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Milliseconds of the last successful publish; at 0 the one-minute check in uploadPic always
     * passes because the elapsed time far exceeds 60000.
     */
    private long lastTime = 0;

    /**
     * Stays 0 when no user is logged in, and is sent as-is in the request.
     */
    int stuId = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_publish_dy;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initHeadTitle("发动态");

        changeStatusBarColorToWhite();
        tvPublish.setVisibility(View.VISIBLE);
        AppUser user = XswApplication.APP.user;
        if(user!=null){
            stuId = user.getId();
        }
        setView();
    }
    
    private void setView(){
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Three columns per row, scrolling vertically.
        ArmsUtils.configRecyclerView(recyclerView, new GridLayoutManager(context,3, RecyclerView.VERTICAL,false));
       picAdapter = new PicUploadAdapter() ;
        recyclerView.setAdapter(picAdapter);
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick())
                    return;

                // The add item counts as position 0 when present, so grid positions are one ahead
                // of selectList indexes. If the first item left after removal has a local path,
                // the grid had nine images and no add item, so one is prepended and position maps
                // directly. Otherwise position - 1 is used. Example: [add, a, b], deleting b at 2
                // leaves [add, a], and selectList.remove(1) drops b.
                if (view.getId() == R.id.ll_del) {
                    List<PhotoUploadBean> list = adapter.getData();
                    //删除这张图
                    list.remove(position);

                    //是否没满9张
                    if (list.size() < 9) {
                        PhotoUploadBean firstItem = list.get(0);
                        //第一项是图片，则插入一个Item添加按钮
                        if (!StringUtils.isEmpty(firstItem.getLocalPath())) {
                            List<PhotoUploadBean> linkList = new ArrayList<>();
                            linkList.add(new PhotoUploadBean());
                            linkList.addAll(list);
                            adapter.setNewData(linkList);
                            selectList.remove(position);
                        } else {
                            selectList.remove(position - 1);
                        }
                    }
                   // list.remove changed the adapter's data in place, so the grid must be told to
                   // redraw.
                   adapter.notifyDataSetChanged();
                }
            }
        });

        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick())
                    return;

                List<PhotoUploadBean> pul = adapter.getData();
                //点击的不是添加按钮，预览图片
                if (pul.size() > 9 || position != 0 || !TextUtils.isEmpty(pul.get(0).getLocalPath())) {
                    if (selectList.size() <= 0)
                        return;

                    List<PhotoUploadBean> uploadBeans = adapter.getData();
                    PhotoUploadBean item = uploadBeans.get(position);
                    if (TextUtils.isEmpty(item.getLocalPath()))
                        return;


                    // Matches the tapped item's original path against each selection's chosen
                    // path; if nothing matches, the preview starts at index 0.
                    int posInSelectList = 0;
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia media = selectList.get(i);
                        String path = genPath(media);

                        if (item.getOriginalLocalPath().equals(path)) {
                            posInSelectList = i;
                            break;
                        }
                    }
                    LocalMedia media = selectList.get(posInSelectList);
                    // 预览
                    int mediaType = PictureConfig.TYPE_IMAGE;
                    // Built from items that have a local path, so the add item is skipped and the
                    // order follows selectList, which fillAdapter used to build the grid.
                    List<LocalMedia> externalPictures = new ArrayList<>();
                    for (int i = 0; i < uploadBeans.size(); i++) {
                        PhotoUploadBean uploadBean = uploadBeans.get(i);

                        if (!(StringUtils.isEmpty(uploadBean.getLocalPath()))) {

                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(uploadBean.getLocalPath());
                            externalPictures.add(localMedia);

                        }

                    }
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(context)
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(posInSelectList, externalPictures);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(context).externalPictureVideo(media.getPath());

                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(context).externalPictureAudio(media.getPath());
                            break;
                    }

                } else {


                    // Opens a multi-select image gallery capped at nine with compression on; the
                    // result comes back to onActivityResult under CHOOSE_REQUEST.
                    PictureSelector.create(PublishDynamicActivity.this)
                            .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                            .isMaxSelectEnabledMask(true)// 选择数到了时候，是否开启遮罩
                            .setOutputCameraPath("/XswApp/temp")
                            .maxSelectNum(9)// 最大图片选择数量 int 默认9
                            .minSelectNum(1)// 最小选择数量 默认1
                            .maxVideoSelectNum(1)// 视频/音频 最大选择数量，默认9
                            .imageSpanCount(4)// 列表每行显示个数 int默认4
                            .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回 boolean 默认false
                            .closeAndroidQChangeWH(true)
                            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .selectionMode(PictureConfig.MULTIPLE)// 单选PictureConfig.SINGLE 多选.PictureConfig.MULTIPLE 默认多选
                            .isPreviewImage(true)// 是否可预览图片 优先级小于showConfig 默认true
                            .isCamera(true)// 是否展示拍照按钮 优先级小于showConfig 默认true
                            .isZoomAnim(true)// 图片列表点击缩放效果 优先级小于showConfig 默认true
                            .isEnableCrop(false)// 是否裁剪 优先级小于showConfig 默认false
                            .isCompress(true)// 是否压缩 优先级小于showConfig 默认false
                            .synOrAsy(true)// 同步true或异步false压缩 默认同步
                            .hideBottomControls(false)// 是否显示ucrop底部控制条 默认false
                            .freeStyleCropEnabled(true)
                            .showCropFrame(true)
                            .showCropGrid(true)
                            .isOpenClickSound(false)// 拍照或预览时是否播放音效
                            .selectionData(selectList)// 当前已选数据集合 List<LocalMedia>
                            .isDragFrame(true)// 是否可拖动裁剪框(固定)
                            .cutOutQuality(90)// 图片裁剪质量,默认90
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST);


                }
            }
        });

        picAdapter.addData(new PhotoUploadBean());
    }

    /**
     * Checks run in order, so a cut path beats a compressed one, which beats the original; a media
     * both compressed and cut yields the cut path. fillAdapter uses the same order, which lets the
     * comparison in the preview handler match.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    fillAdapter();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each bean gets the same path as both local and original path, plus the media size. Example:
     * three picks give [add, p1, p2, p3]; nine give nine images with no add item. An empty
     * selection leaves the grid as it was.
     */
    private void fillAdapter(){
        if (selectList.size() > 0) {

            ArrayList<PhotoUploadBean> newList = new ArrayList<>();

            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);

                PhotoUploadBean bean = new PhotoUploadBean();

                String path = media.getPath();
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                }

                if (media.isCut()) {
                    path = media.getCutPath();
                }

                bean.setWidth(media.getWidth());
                bean.setHeight(media.getHeight());
                bean.setLocalPath(path);
                bean.setOriginalLocalPath(path);

                newList.add(bean);
            }

            if (newList.size() < 9) {
                newList.add(0, new PhotoUploadBean());
            }

            picAdapter.setNewData(newList);


        }
    }

    @OnClick({R.id.tvPublish})
    @Override
    public void onClick(View view) {
        // Lets the base class handle its own clicks before the publish button is checked.
        super.onClick(view);
        if(view.getId()==R.id.tvPublish) {
            submit();
        }
    }



    private void submit(){
        // Text that is empty after trimming only shows a toast; nothing is sent and no loading is
        // shown.
        String question = etContent.getText().toString().trim();
        List<PhotoUploadBean> pics = picAdapter.getData();
        if(TextUtils.isEmpty(question)){
            ToastUtils.showShortText("请写点什么吧...");
        }else{
            // html转换成普通文本
            Spanned spannedText = Html.fromHtml(question);
            SpannableString spannableString = new SpannableString(spannedText);
            reqParams = new ReqSubmitDynamic();
            reqParams.setTitle(spannableString.toString());
            reqParams.setStuId(stuId);
            reqParams.setLinkType(0);
            // Every end path (the throttle, an upload failure, or the submit result) calls
            // hideLoading.
            showLoading();
            uploadPic(pics,picAdapter);
        }
    }

    /**
     * 上传图片
     */
    public void uploadPic(List<PhotoUploadBean> list,PicUploadAdapter adapter) {
        //判断是否短时间内重复提交规则
        if (System.currentTimeMillis() - lastTime < 60 * 1000) {
            hideLoading();
            ToastUtils.showShortText("一分钟内不能重复提交问题");
        }
        else{
        //第一步上传图片,一张或多张图片
        if(list.size()>1) {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                PhotoUploadBean file = list.get(index);
                final String localPath = file.getLocalPath();
                if (!TextUtils.isEmpty(localPath)) {
                    //没有存储路径才需要上传
                    if (TextUtils.isEmpty(file.getPath())) {
                        // Each upload runs on its own and finishes in any order; the file, its
                        // name and a fixed save folder are sent as form fields.
                        PostRequest request = OkGo.<String>post(Apis.URL_UPLOAD_PHOTO).tag(this);
                        File realFile = new File(file.getLocalPath());
                        request.params("uploadify", realFile);
                        request.params("uploadifyName", realFile.getName());
                        request.params("savePath", "/upload/question");

                        request.execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String result = response.body();
                                Gson gson = new Gson();
                                ResultUploadBean url = null;
                                try {
                                    // A body that fails to parse leaves url null, which the check
                                    // below treats as a failure.
                                    url = gson.fromJson(result, new TypeToken<ResultUploadBean>() {
                                    }.getType());
                                } catch (JsonParseException ignored) {
                                }
                                // A missing body or result field is treated as an upload failure.
                                if (url != null && "success".equalsIgnoreCase(url.getResult())) {
                                    // Finds the item again by its captured local path instead of
                                    // the loop index, stores the returned URL, then lets
                                    // checkFinish decide whether all images are done.
                                    int pos = adapter.findPosByLocalPath(localPath);
                                    PhotoUploadBean item = adapter.getItem(pos);
                                    item.setPath(url.getUrl());
                                    checkFinish(adapter);
                                } else {
                                    hideLoading();
                                    ToastUtils.showShortText("图片上传失败，请重试");
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                hideLoading();
                                ToastUtils.showShortText("图片上传失败，请重试");
                                // Loading is hidden and the user told before the base handler
                                // runs.
                                super.onError(response);
                            }
                        });
                    } else {
                        // Only the last item makes this call here, and it submits right away only if
                        // every other item is also uploaded.
                        if (index == size - 1) {
                            checkFinish(adapter);
                        }
                    }
                }
            }
        }else{
            reqSubmitSave(reqParams);
        }
        }
    }


    /**
     * The add item has neither path, so it is left out of itemCount. The post goes out only when
     * every image item has a server path, so of all the upload callbacks only the last to finish
     * submits. The cover joins URLs with a trailing comma, trimmed only for a single image: u1 and
     * u2 give "u1,u2,", while u1 alone gives "u1".
     */
    private void checkFinish(PicUploadAdapter adapter){
        int pathCount = 0;
        int itemCount = 0;
        StringBuffer sbCover = new StringBuffer();
        List<PhotoUploadBean> list = adapter.getData();
        for (PhotoUploadBean bean : list) {
            if (!TextUtils.isEmpty(bean.getLocalPath()) || !TextUtils.isEmpty(bean.getPath()))
                itemCount++;

            if(TextUtils.isEmpty(bean.getPath())){
                continue;
            }else{
                pathCount++;
                sbCover.append(bean.getPath() + ",");
            }
        }
        if (pathCount == itemCount) {
            int length = sbCover.length();
            if (length > 0) {
                if (reqParams!= null) {
                    if (itemCount == 1) {
                        reqParams.setCover(sbCover.substring(0, length - 1));
                    } else {
                        reqParams.setCover(sbCover.toString());
                    }
                }

            }

            reqSubmitSave(reqParams);
        }
    }

    /**
     * 提交保存说说
     */
    private void reqSubmitSave(ReqSubmitDynamic req){
        // The request bean is flattened to a map and sent on an IO thread; results are handled on
        // the main thread and dropped once the activity's lifecycle ends.
        RetrofitManager.getInstance().mApis.submitSave(JsonHelper.beanToMap(req,true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe((WebReturnResult res) -> {
                            hideLoading();
                            if(res.getSuccess()==true){
                                // Stored before finish, so it is the value uploadPic's one-minute
                                // check reads.
                                lastTime = System.currentTimeMillis();
                                ToastUtils.showShortText("发布成功");
                                finish();
                            }else{
                                ToastUtils.showShortText(res.getMessage());
                                Timber.d(res.getMessage());
                            }
                        }, (Throwable err)->{
                      // Network or parsing errors show the throwable's message and hide the
                      // loading view.
                      hideLoading();
                      ToastUtils.showShortText(err.getMessage());
                      Timber.d(err.getMessage());

                    }
                );
    }
}
