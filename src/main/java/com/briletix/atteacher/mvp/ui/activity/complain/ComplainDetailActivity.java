/*
 * Shows a complaint form for one target item and sends it to the server. A Serializable Builder is
 * filled from a list item, a draft or its setters, travels in the launch Intent and fills the
 * header views in initData. The user picks a category through a dialog, types up to 200 characters
 * and selects up to nine images with PictureSelector. selectList keeps the gallery result, while
 * picAdapter holds the grid, whose add tile sits at index 0 whenever fewer than nine images are
 * chosen. Submitting validates the form and uploads images that lack a server path through OkGo;
 * checkFinish then posts the request through Retrofit and opens ComplainSuccessActivity with the
 * returned code.
 */
package com.briletix.atteacher.mvp.ui.activity.complain;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqHomeSubmitFeedback;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.DraftInfoBean;
import com.briletix.atteacher.mvp.model.entity.ItemHomeFocusList;
import com.briletix.atteacher.mvp.model.entity.ItemHomeRecommendList;
import com.briletix.atteacher.mvp.model.entity.PhotoUploadBean;
import com.briletix.atteacher.mvp.model.entity.ResultUploadBean;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.PicUploadAdapter;
import com.briletix.atteacher.mvp.ui.dialog.ComplainPickTypeDialog;
import com.briletix.faqs.student.R;

import ezy.boost.update.JsonHelper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

//投诉详情
public class ComplainDetailActivity extends XswBaseActivity {
    /**
     * Bundle key under which Builder.startActivity stores the Builder and initData reads it back.
     */
    protected static final String TEXT_DATA = "text_data";
    @BindView(R.id.rivHead)
    RoundedImageView rivHead;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvPicNum)
    TextView tvPicNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rivCover)
    RoundedImageView rivCover;
    @BindView(R.id.tvInfo)
    TextView tvInfo;

    /**
     * Launch data for this screen. initData sets it in both branches, using an empty Builder when
     * the extra is absent, so later reads do not check it for null.
     */
    protected Builder mBuilder;
    /**
     * Id of the logged-in user, sent as stuId in the request; it stays 0 when
     * XswApplication.APP.user is null.
     */
    int stuId;
    /**
     * Built in submit and read later by uploadPic and checkFinish, which run from network
     * callbacks after submit has returned.
     */
    ReqHomeSubmitFeedback reqParams;
    /**
     * Stores the Builder that supplies the header texts, the images and the ids for the request.
     */
    protected void initRichTextExtras(Builder builder) {
        this.mBuilder = builder;
    }

    /**
     * Carries the complaint target between screens. It is Serializable so that startActivity can
     * put the whole object into the Intent bundle. A replyData overload copies its fields from a
     * source item, or the setters fill them one by one, and each setter returns the Builder for
     * chaining.
     */
    public static class Builder implements Serializable {
        /**
         * 被投诉作者id
         */
        private int authorId;
        /**
         * 模块id
         */
        private int moduleId;
        /**
         * 对应的实体id
         */
        private int relateId;
        /**
         * 投诉模块
         */
        private String moduleName;
        /**
         * 名字/姓名
         */
        private String title;
        /**
         * 头像地址
         */
        private String headPic;
        /**
         * 封面地址
         */
        private String cover;
        private String type;
        private String code;

        public Builder() {
        }

        /**
         * Copies the nine fields from a recommend-list item; the author id comes from getStuId and
         * the type from getDomain. A null item leaves the Builder unchanged.
         */
        public Builder replyData(ItemHomeRecommendList data) {
            if(data!=null){
                authorId = data.getStuId();
                moduleId = data.getModuleId();
                relateId = data.getRelateId();
                moduleName = data.getModuleName();
                title=data.getTitle();
                headPic = data.getPhoto();
                cover = data.getCover();
                type = data.getDomain();
                code = data.getCode();
            }
            return this;
        }
        /**
         * Uses the same field mapping as the recommend-list overload, for a focus-list item.
         */
        public Builder replyData(ItemHomeFocusList data) {
            if(data!=null){
                authorId = data.getStuId();
                moduleId = data.getModuleId();
                relateId = data.getRelateId();
                moduleName = data.getModuleName();
                title=data.getTitle();
                headPic = data.getPhoto();
                cover = data.getCover();
                type = data.getDomain();
                code = data.getCode();
            }
            return this;
        }
        /**
         * Uses the same mapping for a draft; a null draft again keeps the existing values.
         */
        public Builder replyData(DraftInfoBean data){
            if(data!=null){
                authorId = data.getStuId();
                moduleId = data.getModuleId();
                relateId = data.getRelateId();
                moduleName = data.getModuleName();
                title=data.getTitle();
                headPic = data.getPhoto();
                cover = data.getCover();
                type = data.getDomain();
                code = data.getCode();
            }
            return this;
        }

        /**
         * Opens ComplainDetailActivity with this Builder in the extras under TEXT_DATA, the key
         * that initData checks.
         */
        public void startActivity(Context context) {
            Bundle mBundle = new Bundle();
            mBundle.putSerializable(TEXT_DATA, this);
            Intent intent = new Intent(context, ComplainDetailActivity.class);
            intent.putExtras(mBundle);
            context.startActivity(intent);
        }

        public Builder setModuleId(int moduleId) {
            this.moduleId = moduleId;
            return this;
        }

        public Builder setRelateId(int relateId) {
            this.relateId = relateId;
            return this;
        }

        public Builder setAuthorId(int authorId) {
            this.authorId = authorId;
            return this;
        }

        public Builder setModuleName(String moduleName) {
            this.moduleName = moduleName;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setHeadPic(String headPic) {
            this.headPic = headPic;
            return this;
        }

        public Builder setCover(String cover) {
            this.cover = cover;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public int getAuthorId() {
            return authorId;
        }

        public int getModuleId() {
            return moduleId;
        }

        public int getRelateId() {
            return relateId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public String getTitle() {
            return title;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getCover() {
            return cover;
        }

        public String getType() {
            return type;
        }

        public String getCode() {
            return code;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_complain_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initHeadTitle("投诉详情");
        AppUser appUser = XswApplication.APP.user;
        if (appUser != null) {
            stuId = appUser.getId();
        }
        // Extras are read only when both the Intent and its extras exist; otherwise the
        // empty-Builder branch below runs.
        Bundle bundle = getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras() : null;
        if (bundle != null && bundle.get(TEXT_DATA) != null) {
            this.initRichTextExtras((Builder) bundle.getSerializable(TEXT_DATA));
        } else {
            this.initRichTextExtras(new Builder());
        }
        // When the module name is empty, the tip keeps its layout text.
        if(!TextUtils.isEmpty(mBuilder.getModuleName()))tvTip.setText(mBuilder.getModuleName());
        tvTitle.setText("             "+mBuilder.getTitle());
        MyUtils.loadImg(this,mBuilder.getHeadPic(),R.drawable.record_tx,rivHead);
        // Category and number are shown only when both are present. For example, type "A" and code
        // "7" give "分类:A     编号:7".
        if(!TextUtils.isEmpty(mBuilder.getType()) && !TextUtils.isEmpty(mBuilder.getCode())){
            tvInfo.setText("分类:"+mBuilder.getType()+"     编号:"+mBuilder.getCode());
            tvInfo.setSelected(true);
        }
        String cover = mBuilder.getCover();
        // With no cover URL the cover view is hidden instead of showing the placeholder.
        if(TextUtils.isEmpty(cover)){
            rivCover.setVisibility(View.GONE);
        }else{
            MyUtils.loadImg(this,cover,R.drawable.defaultcoverrec,rivCover);
        }

        // Wires the text counter and the image grid; it must run after the bound views exist.
        setView();
    }

    private void setView() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String input = editable.toString();
                int len = input.length();
                // Text longer than 200 characters is cut back to 200. The delete changes the
                // Editable, which fires afterTextChanged again with length 200, and that nested
                // call sets the counter to "200/200". For example, pasting 250 characters into an
                // empty field removes the last 50.
                if (len > 200) {
                    editable.delete(200, input.length());
                } else {
                    tvNum.setText(len + "/200");
                }
            }
        });
        initRecyclerView();
    }

    /**
     * Builds a three-column grid whose adapter starts with one empty PhotoUploadBean, the add
     * tile. Both click handlers treat an item with an empty local path as that tile.
     */
    private void initRecyclerView() {
        //九宫格布局管理
        ArmsUtils.configRecyclerView(recyclerView, new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
        picAdapter = new PicUploadAdapter();
        recyclerView.setAdapter(picAdapter);
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;//过滤快速点击
                }
                switch (view.getId()) {
                    case R.id.ll_del:
                        // The counter text in tvPicNum is updated after the delete.
                        List<PhotoUploadBean> data = adapter.getData();
                        data.remove(position);
                        // The grid holds at most nine entries, so this branch runs after a
                        // removal. It decides whether the add tile must come back and which
                        // selectList index matches the removed picture. For example, with nine
                        // pictures and no tile, deleting position 4 prepends the tile and removes
                        // selectList index 4. With the tile at 0, deleting position 3 removes
                        // selectList index 2.
                        if (data.size() < 9) {
                            //第一个位置无添加图标，则补添加图标
                            PhotoUploadBean firstItem = data.get(0);
                            if (!StringUtils.isEmpty(firstItem.getLocalPath())) {
                                List<PhotoUploadBean> list = new ArrayList<>();
                                list.add(new PhotoUploadBean());
                                list.addAll(data);
                                adapter.setNewData(list);
                                //同步删除完selectList
                                selectList.remove(position);
                            } else {
                                //第一个位置有添加图标，selectList中的位置要减一
                                selectList.remove(position - 1);
                            }

                        }
                        // Redraws the grid, both after the in-place removal and after setNewData
                        // has swapped in the list with the tile.
                        adapter.notifyDataSetChanged();
                        tvPicNum.setText("证据截图 （" + selectList.size() + "/9）");
                        break;
                }
            }
        });
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;//过滤快速点击
                }
                List<PhotoUploadBean> pul = adapter.getData();
                //点击的不是添加图标，则预览
                if (pul.size() > 9 || position != 0 || !TextUtils.isEmpty(pul.get(0).getLocalPath())) {
                    int size = selectList.size();
                    if (size <= 0) return;//数据异常判断
                    List<PhotoUploadBean> uploadBeans = adapter.getData();
                    PhotoUploadBean item = uploadBeans.get(position);
                    if (TextUtils.isEmpty(item.getLocalPath())) return;//数据异常
                    // Finds the selectList entry whose genPath result equals the clicked item's
                    // original local path; fillAdapter stored the genPath output there, so the two
                    // match. If nothing matches, pos stays 0 and the preview starts at the first
                    // image.
                    int pos = 0;
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMedia = selectList.get(i);
                        String localPath = genPath(localMedia);
                        if (item.getOriginalLocalPath().equals(localPath)) {
                            pos = i;
                            break;
                        }
                    }
                    LocalMedia media = selectList.get(pos);
                    // mediaType is set to the image type, so the default branch below is the one
                    // that runs.
                    int mediaType = PictureConfig.TYPE_IMAGE;
                    switch (mediaType) {
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(context).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(context).externalPictureAudio(media.getPath());
                            break;
                        default:
                            // 预览图片
                            List<LocalMedia> list = new ArrayList<>();
                            for (int i = 0; i < uploadBeans.size(); i++) {
                                PhotoUploadBean bean = uploadBeans.get(i);
                                if (StringUtils.isEmpty(bean.getLocalPath())) continue;
                                LocalMedia localMedia = new LocalMedia();
                                //如果是压缩文件优先取压缩文件，并非原图
                                localMedia.setPath(bean.getLocalPath());
                                list.add(localMedia);
                            }
                            PictureSelector.create(context).themeStyle(R.style.picture_default_style).openExternalPreview(pos, list);
                            break;
                    }
                } else {
                    // 进入相册
                    PictureSelector.create(ComplainDetailActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isMaxSelectEnabledMask(true) // 选择数到了最大阀值列表是否启用蒙层效果
                            //设置外部拍照路径
                            .setOutputCameraPath("/XswApp/temp")// 自定义拍照保存路径
                            .maxSelectNum(9)// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .maxVideoSelectNum(1) // 设置视频可选取的最大值
                            .imageSpanCount(4)// 每行显示个数
                            .isReturnEmpty(false)// 沒有选中,是否返回空 true or false
                            .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                            .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选
                            .isPreviewImage(true)// 是否可预览图片
                            .isCamera(true)// 是否显示拍照按钮
                            .isZoomAnim(true) // 图片列表点击 缩放效果
                            .isEnableCrop(false)// 是否裁剪
                            .isCompress(true)// 是否压缩
                            .synOrAsy(true)//同步true或异步false 压缩
                            .hideBottomControls(false)// 是否显示底部控制
                            .freeStyleCropEnabled(true)// 裁剪框可拖动
                            .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .isOpenClickSound(false)// 拍照或录音点击声音(true or false)
                            .selectionData(selectList)// 是否传入已选图片
                            .isDragFrame(true)
                            .cutOutQuality(90)// 裁剪输出质量
                            .minimumCompressSize(100)// 小于多少kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }

            }
        });
        //添加第一张
        picAdapter.addData(new PhotoUploadBean());
    }

    @OnClick({R.id.tvType, R.id.tvSubmit})
    @Override
    public void onClick(View v) {
        // super.onClick runs before the fast-click filter, so the base class sees every click,
        // including the filtered ones.
        super.onClick(v);
        if (FastClickUtil.isFastClick()) {
            return;//过滤快速点击
        }
        switch (v.getId()) {
            //类型
            case R.id.tvType:
                openPickDialog();
                break;
            //提交
            case R.id.tvSubmit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        List<PhotoUploadBean> pics = picAdapter.getData();
        // The category is read from tvType's text, which openPickDialog only sets to non-empty
        // picks; empty text means no category has been picked yet.
        String type = tvType.getText().toString();
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(type)) {
            ToastUtils.showShortText("请先选择投诉分类");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortText("请输入投诉描述");
            return;
        }
        reqParams = new ReqHomeSubmitFeedback();
        // Ids are sent as strings, so a Builder without ids sends "0".
        reqParams.setRelateId(mBuilder.getRelateId()+"");
        reqParams.setModuleId(mBuilder.getModuleId()+"");
        reqParams.setAuthorId(mBuilder.getAuthorId()+"");
        reqParams.setStuId(stuId+"");
        reqParams.setTag(type);
        reqParams.setDes(content);
        // The loading view stays up until an upload fails or the request in reqSubmitFeedback
        // finishes.
        showLoading();
        // The grid data still contains the add tile, which uploadPic skips because its local path
        // is empty.
        uploadPic(pics,picAdapter);
    }
    /**
     * Only pictures without a server path are uploaded, each one asynchronously. Every callback
     * calls checkFinish, and when nothing needs uploading the last already-uploaded item calls it
     * once; the feedback is sent once all
     * pictures have a path. A list of size 1 holds only the add item, so the feedback is sent
     * directly.
     */
    public void uploadPic(List<PhotoUploadBean> list, PicUploadAdapter adapter) {
        if (list.size() > 1) {
            int size = list.size();
            boolean pending = false;
            for (int i = 0; i < size; i++) {
                PhotoUploadBean bean = list.get(i);
                String localPath = bean.getLocalPath();
                if (TextUtils.isEmpty(localPath)) continue;
                if (TextUtils.isEmpty(bean.getPath())) {
                    pending = true;
                    // Each pending picture is posted as its own request tagged with this activity;
                    // the file, its name and a fixed save folder go as parameters.
                    PostRequest post = OkGo.<String>post(Apis.URL_UPLOAD_PHOTO)
                            .tag(this);
                    File file = new File(bean.getLocalPath());
                    post.params("uploadify", file);
                    post.params("uploadifyName", file.getName());
                    post.params("savePath", "/upload/question");
                    post.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String json = response.body();
                            Gson gson = new Gson();
                            ResultUploadBean result = null;
                            try {
                                result = gson.fromJson(json, new TypeToken<ResultUploadBean>() {
                                }.getType());
                            } catch (JsonParseException ignored) {
                            }
                            // Only a body that parses and whose result equals "success", ignoring
                            // case, counts as uploaded. A parse failure leaves result null and is
                            // handled as a failed upload.
                            if (result != null && "success".equalsIgnoreCase(result.getResult())) {
                                // The item is found again by the captured local path rather than
                                // by index i, and it takes the returned URL as its server path.
                                int pos = adapter.findPosByLocalPath(localPath);
                                PhotoUploadBean bean = adapter.getItem(pos);
                                bean.setPath(result.getUrl());
                                //判断是否完成
                                checkFinish(adapter);
                            } else {
                                // A failure hides the loading view and stops. Pictures already
                                // uploaded keep their path, so the next submit uploads only the
                                // rest.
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
                } else {
                    //可能存在创建 草稿的状体
                    //判断是否完成
                    if (!pending && i == size - 1) checkFinish(adapter);
                }
            }
        } else {
            //没有图片上传直接上传问题
            reqSubmitFeedback(reqParams);
        }
    }

    /**
     * size counts the pictures and compSize counts those with a server path; the request is sent
     * only when the two are equal. For example, with three pictures, the second returned upload
     * gives compSize 2 and size 3, so nothing is sent; the third gives 3 == 3 and the request goes
     * out. Each successful upload callback calls this, so the last one to return sends the
     * request.
     */
    private void checkFinish(PicUploadAdapter adapter) {
        int compSize = 0;
        int size = 0;
        StringBuffer sbCover = new StringBuffer();
        List<PhotoUploadBean> photos = adapter.getData();
        for (PhotoUploadBean bean : photos) {
            // The add tile has neither path, so it is not counted.
            if (!TextUtils.isEmpty(bean.getLocalPath()) || !TextUtils.isEmpty(bean.getPath()))
                size += 1;
            if (TextUtils.isEmpty(bean.getPath())) continue;
            compSize += 1;
            // Every URL is followed by a comma.
            sbCover.append(bean.getPath() + ",");
        }
        if (compSize == size) {
            int length = sbCover.length();
            // With no pictures the images field is left unset.
            if (length > 0) {
                if (reqParams != null) {
                    // With one picture the trailing comma is cut, so "u1," becomes "u1".
                    if (size == 1) {
                        //值删除末尾一个字符,
                        reqParams.setImages(sbCover.substring(0, length - 1));
                    } else {
                        reqParams.setImages(sbCover.toString());
                    }
                }
            }
            reqSubmitFeedback(reqParams);
        }
    }

    public void reqSubmitFeedback(ReqHomeSubmitFeedback req) {
        showLoading();
        // JsonHelper.beanToMap turns the request bean into a map for the call. The scheduling
        // comes from RxScheduler.Obs_io_main, and bindToLifecycle ties the subscription to this
        // activity.
        RetrofitManager.getInstance().mApis.submitHomeFeedback(JsonHelper.beanToMap(req,true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    hideLoading();
                    // On success the returned code goes to the success screen and this screen
                    // closes. Otherwise the server message is shown and the form stays open for
                    // another try.
                    if (res.getSuccess()) {
                        ComplainSuccessActivity.goComplainSuccessActivity(context,res.getResult().getCode());
                        finish();
                    } else {
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    private void openPickDialog() {
        ComplainPickTypeDialog dialog = new ComplainPickTypeDialog(context);
        // Only a non-empty pick replaces the category text; touching outside the dialog does not
        // dismiss it.
        dialog.setOnPickTypeListener(result -> {
            if (!TextUtils.isEmpty(result)) tvType.setText(result);
        });
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show();
    }


    //图片操作
    ItemHomeFocusList focusScriptData;
    ItemHomeRecommendList recommendScriptData;
    /**
     * Holds the last gallery result. It is passed back through selectionData so earlier picks show
     * as selected, and onActivityResult replaces it as a whole.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Adapter for the grid: the add tile plus one PhotoUploadBean per picture. Its data is what
     * submit uploads.
     */
    PicUploadAdapter picAdapter;
    /**
     * Picks the file path for a picture: the compressed path when it was compressed, else the
     * original path. A cut path overrides both, so a picture that was compressed and then cut
     * yields its cut path.
     */
    private String genPath(LocalMedia media) {
        //优先顺序: 裁剪->压缩->原图
        String path;
        if (media.isCompressed()) {
            path = media.getCompressPath();
        } else {
            path = media.getPath();
        }

        if (media.isCut()) {
            path = media.getCutPath();
        }
        return path;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery result replaces the selection; cancelling keeps the grid as it
        // is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    fillAdapter();
                    break;
            }
        }

    }

    /**
     * Rebuilds the whole grid from selectList. Each bean gets the genPath result as both its local
     * and original path, plus its width and height. The beans are new, so server paths from
     * earlier uploads are not carried over. For example, four pictures give [tile, p1..p4] and
     * "4/9"; nine give no tile and "9/9". An empty result leaves the grid unchanged.
     */
    private void fillAdapter() {
        if (selectList.size() > 0) {
            List<PhotoUploadBean> list = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                PhotoUploadBean bean = new PhotoUploadBean();
                String localPath = genPath(media);
                bean.setWidth(media.getWidth());
                bean.setHeight(media.getHeight());
                bean.setLocalPath(localPath);
                bean.setOriginalLocalPath(localPath);
                list.add(bean);
            }
            if (list.size() < 9) {
                tvPicNum.setText("证据截图 （" + list.size() + "/9）");
                //数量达不到 9,添加到首位显示
                list.add(0, new PhotoUploadBean());
            } else {
                tvPicNum.setText("证据截图 （9/9）");
            }
            picAdapter.setNewData(list);
        }
    }
}
