/*
 * Runs a rich-text editor screen that either publishes an article draft or, when started with
 * pageAction 1, publishes an organisation notice. It also lets the user save the content as a
 * draft. Toolbar actions open pickers for images, videos or files, and onActivityResult routes
 * each result into the RichEditorView. Publishing and saving both pass the editor HTML through a
 * RichContentAgent first, with progress shown in a non-cancellable upload popup. The processed
 * content then goes to the presenter, whose show* callbacks close the popup and finish the screen
 * on a non-negative result code. mDraftTitle and mTextChangeCount, set from an optional draft
 * extra, decide whether leaving the screen asks to keep the edit.
 */
package com.briletix.atteacher.mvp.ui.activity.article;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.company.component.article.RichTextClient;
import com.company.component.article.utils.DocumentUtils;
import com.company.component.article.widget.RichTextToolbar;
import com.company.component.article.widget.UILoadingDialog;
import com.company.component.base.BaseActivity;
import com.company.component.base.mvp.factory.CreatePresenter;
import com.company.component.editor.model.RichDraft;
import com.company.component.editor.utils.EssFile;
import com.company.component.editor.utils.FilesUtils;
import com.company.component.editor.view.RichEditorView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadingDialog;
import com.briletix.faqs.student.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@CreatePresenter(RichEditorPresenter.class)
public class RichEditorActivity extends BaseActivity<RichEditorPresenter> implements RichArticleView, RichTextToolbar.Callback, View.OnClickListener {
    private final String TAG = "RichEditorActivity";
    /**
     * Public constant with the same value as the pageAction that switches the screen into notice
     * editing.
     */
    public static final int NOTICE_EDITOR_ACTION = 1;
    private UploadingDialog uploadingDialog;
    /**
     * Request code used for UploadArticleActivity; a RESULT_OK reply for it finishes this editor
     * too.
     */
    private final int UPLOAD_ARTICLE = 0;
    private final int INSERT_IMAGE_CODE = 1;
    private final int INSERT_VIDEO_CODE = 2;
    private final int INSERT_FILE_CODE = 3;
    private TextView tvTitle, tvPublish;
    private RichEditorView mRichTextEditor;
    private RichTextToolbar mRichTextToolbar;
    private BasePopupView popupView;
    /**
     * 0 is the default article mode; 1 is notice mode, which retitles the header, disables
     * cropping and publishes from this screen.
     */
    private int pageAction = 0;
    /**
     * Fallback video length limits in seconds, used only when the matching Constants value is not
     * positive.
     */
    private int minSecond = 30;
    private int maxSecond = 300;
    /**
     * Current user id, passed to every RichContentAgent; it stays 0 when no user is logged in.
     */
    private int studId;

    private String mDraftId;
    private String mDraftTitle;
    private UILoadingDialog mReadDraftDialog;
    /**
     * Counts content-change notifications. It starts at 0 for a new article and at -1 when a draft
     * is loaded, so one notification after loading leaves it at 0 and the draft still counts as
     * unedited.
     */
    private int mTextChangeCount;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rich_text_editor;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_rich_text_title);
        tvPublish = findViewById(R.id.tv_rich_text_publish);
        mRichTextEditor =  findViewById(R.id.ui_rich_text_editor);
        mRichTextToolbar = findViewById(R.id.ui_rich_text_toolbar);
        mRichTextToolbar = findViewById(R.id.ui_rich_text_toolbar);
        Toolbar toolbar = findViewById(com.luck.picture.lib.R.id.toolbar);
        initActionBar(toolbar,false);

        // The header back icon and the system back key share onBackInterceptor, so both can show
        // the keep-edit prompt instead of closing.
        findViewById(R.id.iv_rich_text_back).setOnClickListener(v -> {
            boolean isIntercept = onBackInterceptor();
            if(!isIntercept){
                finish();
            }
        });
        tvPublish.setOnClickListener(this);

        //初始化Toolbar
        mRichTextToolbar.initRichTextToolbar(mRichTextEditor, this);
        // The video toolbar entry is shown only when XswApplication reports organisation
        // certification.
        mRichTextToolbar.setVideoVisible(XswApplication.isOrgCertification());
        mRichTextEditor.setPadding(0, 0, 0, 0);
        mRichTextEditor.setContentHint("轻触屏幕开始编辑正文");
        mRichTextEditor.setAutoPosterUrl(true);
        mRichTextEditor.enablePageVideo();
        mRichTextEditor.setRichEditorListener(new RichEditorView.RichEditorListener() {
            @Override
            public void notifyTitleChanged(String title) {
                // The save-tip flag is true once the typed title differs from the loaded draft
                // title; with no draft, mDraftTitle is null, so any non-empty title sets it.
                onRichTextChanged(title, mRichTextEditor.getContentHtml(), !TextUtils.equals(mDraftTitle, title));
            }

            @Override
            public void notifyContentChanged(String content, String contentText) {
                dismissReadDraftDialog();
                mTextChangeCount += 1;
                // With a draft loaded, the count goes -1→0 on the first notification (flag false)
                // and 0→1 on the next (flag true). For a new article, the first notification
                // already sets the flag.
                onRichTextChanged(mRichTextEditor.getTitleText(), content, mTextChangeCount >= 1);
                mRichTextToolbar.setRichTextLength(contentText.length());
            }

            @Override
            public void notifyDecorationStateChanged(String html) {
                Log.i(TAG, "HTML状态:" + html);
                mRichTextToolbar.notifyDecorationStateChanged(html);
            }

            @Override
            public void notifyFocusChanged(boolean isFocusContent) {
                // The formatting toolbar is visible only while the content area, not the title,
                // has focus.
                mRichTextToolbar.setVisibility(isFocusContent ? View.VISIBLE:View.GONE);
            }
        });

        mRichTextEditor.setOnConsoleMessageListener((message, lineNumber, sourceID) -> {
            Log.i(TAG, "message:" + message);
        });

        mRichTextEditor.setOnEventMessageListener(url -> {
            // A tapped image URL is previewed together with every image found in the current HTML,
            // so the user can swipe between them.
            openImagePreview(url, DocumentUtils.getImagesFromHtml(mRichTextEditor.getContentHtml()));
        });

        // The cookie store is created and synced before the editor loads web content.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    protected void initData() {
        // Asks for storage access up front, because picked images, videos and files are later read
        // from local paths.
        verifyStoragePermissions(this);

        if (XswApplication.APP.user != null) {
            studId = XswApplication.APP.user.getId();
        }
        pageAction = getIntent().getIntExtra("pageAction", 0);

        if(pageAction ==1) {
            tvTitle.setText("公告编辑");
            tvPublish.setText("发布");
        }

        //获取草稿
        Serializable serializable = getIntent().getSerializableExtra("rich_text_draft");
        if(serializable != null) {
            // The draft id and title are kept so publishing can forward the id and the back prompt
            // can compare titles. The body HTML is fetched by the presenter and arrives in
            // showDraftData.
            RichDraft draft = (RichDraft)serializable;
            mDraftId = draft.getDraftId();
            mDraftTitle = draft.getDraftName();
            mRichTextEditor.setTitleView(mDraftTitle);
            mTextChangeCount = -1;
            getPresenter().getDraftData(draft);
        }
    }

    private void onRichTextChanged(String title, String html, boolean isFlag) {
        mRichTextToolbar.showSaveTips(title, html, isFlag);
    }

    @Override
    public void showDraftData(String previewHtml) {
        runOnUiThread(() -> {
            dismissReadDraftDialog();
            if(!TextUtils.isEmpty(previewHtml)) {
                mRichTextEditor.setContentHTML(previewHtml);
            }
        });
    }

    @Override
    public void showNoticeDataPublish(int rc, String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        if (popupView != null && popupView.isShow()){
            popupView.dismiss();
        }
        if (rc>=0){
            finish();
        }
    }

    @Override
    public void showDraftDataSaved(int rc, String msg) {
        // Same handling as notice publishing, applied to the result of saving a draft from the
        // back prompt.
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        if (popupView != null && popupView.isShow()){
            popupView.dismiss();
        }
        if (rc>=0){
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The title and HTML must both be non-empty before either publishing route is taken.
        if (v.getId() == R.id.tv_rich_text_publish) {
            String title = mRichTextEditor.getTitleText();
            String html = mRichTextEditor.getContentHtml();
            if (TextUtils.isEmpty(title)) {
                Toast.makeText(getContext(), "请输入标题", Toast.LENGTH_LONG).show();
                return;
            }

            if (TextUtils.isEmpty(html)) {
                Toast.makeText(getContext(), "输入内容不能为空", Toast.LENGTH_LONG).show();
                return;
            }

            //富文本草稿发布
            if(pageAction != 1){
                // In article mode, publishing is delegated to UploadArticleActivity with the draft
                // id, title and raw HTML. A RESULT_OK reply for request code 0 then finishes this
                // screen.
                Intent intent = new Intent(this, UploadArticleActivity.class);
                intent.putExtra("rich_text_article_id", mDraftId);
                intent.putExtra("rich_text_article_title", title);
                intent.putExtra("rich_text_article_content", html);
                startActivityForResult(intent, 0);
                return;
            }

            showUploadingDialog("准备上传", "正在发布");
            // In notice mode, the HTML is processed here first. Its callbacks hop to the UI
            // thread, and only the processed content, not the original html, is passed to
            // publishOrgArticle.
            RichContentAgent richContentAgent = new RichContentAgent(this, studId, new RichContentAgent.RichContentCallback() {
                @Override
                public void onRichContentFail(int rc, String rm) {
                    runOnUiThread(() -> showUploadFail("发布失败：" + rm));
                }

                @Override
                public void onRichContentProgress(long currentSize, long totalSize) {
                    runOnUiThread(() -> showUploadProgress(currentSize, totalSize));
                }

                @Override
                public void onRichContentProcessed(String newContent) {
                    runOnUiThread(() -> {
                        //公告编辑发布公告
                        getPresenter().publishOrgArticle(title, newContent);
                    });
                }
            });
            richContentAgent.process(html);
        }
    }

    public void getCurrChooseParams(View view) {
        mRichTextEditor.getSelectedNodeParams();
    }

    @Override
    public void onBackPressed() {
        // Returns true when the keep-edit dialog was shown; in that case the default back handling
        // is skipped.
        boolean isIntercept = onBackInterceptor();
        if(!isIntercept){
            super.onBackPressed();
        }

    }

    private void showUploadingDialog(String prepareTips, String awaitTips) {
        // A new dialog and popup are built on every call and stored in the fields, which the
        // progress and dismiss methods then use.
        uploadingDialog = new UploadingDialog(this);
        uploadingDialog.setTips(prepareTips, awaitTips);
        popupView = new XPopup.Builder(this).hasShadowBg(false).setPopupCallback(new XPopupCallback() {
            @Override
            public void onCreated() {
            }

            @Override
            public void beforeShow() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void beforeDismiss() {

            }

            @Override
            public boolean onBackPressed() {
                return true;
            }
        }).dismissOnTouchOutside(false).asCustom(uploadingDialog);
        if (!popupView.isShow()) {
            popupView.show();
        }
    }

    private void showUploadProgress(long currentSize, long totalSize){
        if(uploadingDialog != null) {
            // Percent is computed in long arithmetic before narrowing; for example, 512 of 2048
            // bytes gives 51200/2048 = 25.
            uploadingDialog.setUploadProgress((int) (currentSize * 100 / totalSize));
        }
    }

    private void showUploadFail(String errMsg){
        // Only the popup is closed on failure; the editor stays open, so the user can retry.
        ToastUtil.showMessage(errMsg);
        if (popupView != null && popupView.isShow()){
            popupView.dismiss();
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftKeyboard(){
        // Nothing is hidden when no view has focus.
        View view = super.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)super.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 关闭富文本草稿加载动画
     */
    private void dismissReadDraftDialog(){
        if (mReadDraftDialog != null && mReadDraftDialog.isShowing()){
            mReadDraftDialog.dismiss();
            // Clearing the field after dismissing makes repeated calls, such as one per content
            // change, do nothing.
            mReadDraftDialog = null;
        }
    }

    /**
     * 退出编辑时，是否保存草稿提示框
     */
    private boolean onBackInterceptor(){
        // No prompt when either title or content is empty. There is also none when the title still
        // matches the draft title and the change count is 0 or below.
        if(mRichTextEditor == null){
            return false;
        }

        String title = mRichTextEditor.getTitleText();
        String content = mRichTextEditor.getContentHtml();
        if(TextUtils.isEmpty(title) || TextUtils.isEmpty(content)){
            return false;
        }

        if(TextUtils.equals(title,mDraftTitle) && mTextChangeCount<=0){
            return false;
        }

        // "Don't keep" closes the screen at once. "Keep" re-reads the HTML at click time and
        // starts saveDraft, which finishes the screen only after a successful save.
        new AlertDialog.Builder(this)
            .setMessage("保留本次编辑")
            .setNegativeButton("不保留", (dialog, which) -> {
                dialog.dismiss();
                finish();
            }).setPositiveButton("保留", (dialog, which) -> saveDraft(title,mRichTextEditor.getContentHtml()))
            .show();
        return true;
    }

    /**
     * 保存草稿
     * @param content
     */
    private void saveDraft(String title,String content){
        // Follows the same process-then-submit order as notice publishing, but the processed
        // content goes to saveRichTextDraft.
        showUploadingDialog("准备草稿", "保存草稿");
        RichContentAgent richContentAgent = new RichContentAgent(this, studId, new RichContentAgent.RichContentCallback() {
            @Override
            public void onRichContentFail(int rc, String rm) {
                runOnUiThread(() -> showUploadFail("保存草稿失败：" + rm));
            }

            @Override
            public void onRichContentProgress(long currentSize, long totalSize) {
                runOnUiThread(() -> showUploadProgress(currentSize, totalSize));
            }

            @Override
            public void onRichContentProcessed(String newContent) {
                runOnUiThread(() -> {
                    getPresenter().saveRichTextDraft(title,newContent);
                });
            }
        });
        richContentAgent.process(content);
    }


    @Override
    public void hideSoftView() {
    }

    /**
     * 现在采用第三记图片选择器
     */
    @Override
    public void insertImage() {
        hideSoftKeyboard();
        // Cropping is offered for article images but turned off in notice mode.
        boolean enableCrop = pageAction != 1;

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(RichTextClient.getInstance().ensureGlideEngine())           // 外部传入图片加载引擎，必传项
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .maxVideoSelectNum(1) //视频最大选择数量
                .imageSpanCount(3)// 每行显示个数 int
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//Android Q版本下是否需要改变图片的宽高
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// Android Q版本下视频是否需要改变视频的宽高
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(enableCrop)// 是否裁剪
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪框
                .showCropGrid(true)// 是否显示裁剪框网格
                .isOpenClickSound(false)// 是否开启点击声音
                .selectionData(new ArrayList<>())// 是否传入已选图片
                .isDragFrame(true)// 是否可拖动裁剪框
                .cutOutQuality(90)//裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(false)//裁剪是否可旋转图片
                .forResult(INSERT_IMAGE_CODE);
    }


    @Override
    public void insertFile() {
        // 创建一个类型为 “取文件” 的Intent
        Intent chooseFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        // 设置需要取的文件类型
        chooseFileIntent.setType("*/*");
        chooseFileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        // 允许多选
        chooseFileIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true);
        // 定义一个 请求码，以便在 回调函数中作对应处理
        startActivityForResult(chooseFileIntent, INSERT_FILE_CODE);
    }

    @Override
    public void insertVideo() {
        hideSoftKeyboard();
        // A single video whose length lies within the configured range; for example, with both
        // Constants values at 0, only 30 to 300 second videos are listed.
        PictureSelector.create((Activity) getContext())
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(RichTextClient.getInstance().ensureGlideEngine())           // 外部传入图片加载引擎，必传项
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isPreviewVideo(false)//是否可预览视频
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .videoMinSecond(Constants.ARTICLE_VIDEO_MIN > 0 ?  Constants.ARTICLE_VIDEO_MIN : minSecond)// 查询多少秒以上的视频
                .videoMaxSecond(Constants.ARTICLE_VIDEO_MAX > 0 ?  Constants.ARTICLE_VIDEO_MAX : maxSecond)//查询多少秒以内的视频
                .forResult(INSERT_VIDEO_CODE);
    }

    @Override
    protected void onDestroy() {
        // The editor view is destroyed before the base class teardown.
        if(mRichTextEditor != null) {

            mRichTextEditor.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored, so each insert helper assumes data holds a
        // successful result.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case UPLOAD_ARTICLE:
                finish();
                break;
            case INSERT_IMAGE_CODE:
                insertImages(data);
                break;
            case INSERT_VIDEO_CODE:
                insertVideo(data);
                break;
            case INSERT_FILE_CODE:  //系统文件选择器
                insertFiles(data);
                break;
        }

    }

    private void insertFiles(Intent data){
        // With several files picked through EXTRA_ALLOW_MULTIPLE the URIs come as clip data and
        // each one is inserted; otherwise the single URI from data.getData() is inserted.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                insertFileUri(data.getClipData().getItemAt(i).getUri());
            }
            return;
        }
        insertFileUri(data.getData());
    }

    private void insertFileUri(Uri uri){
        // The URI is resolved to a file path and the type checks run in order: image or GIF, then
        // audio, then video. Anything else is inserted as a generic file labelled with its name.
        String path = FilesUtils.getPath(this, uri);
        EssFile file = new EssFile(path);

        //图片
        if (file.isImage() || file.isGif()){
            mRichTextEditor.insertImage(file.getAbsolutePath(),"","");
        } else if(file.isAudio()){
            //音频
            mRichTextEditor.insertAudio(file.getAbsolutePath(),"");
        }else if(file.isVideo()){
            //视频
            mRichTextEditor.insertVideo(file.getAbsolutePath(),"","");
        }else{
            mRichTextEditor.insertFile(file.getAbsolutePath(),"文件:" + file.getName());
        }
    }

    private void insertVideo(Intent data){
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // Only the first selection is used, because the picker is single-select. From Android Q
        // on, the copied path from getAndroidQToPath replaces the original path.
        if(selectList.size() > 0){
            LocalMedia localMedia = selectList.get(0);
            String renderPath = localMedia.getPath();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                renderPath = localMedia.getAndroidQToPath();
            }
            mRichTextEditor.insertVideo(renderPath,"","");
        }
    }

    //插入图片，压缩图片后
    private void insertImages(Intent data) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // Each selected image is inserted in selection order.
        for(int i=0;i<selectList.size();i++) {
            LocalMedia localMedia = selectList.get(i);
            String renderPath = localMedia.getPath();
            if (localMedia.isCompressed()) {
                // 压缩
                renderPath = localMedia.getCompressPath();
            }
            // The crop check comes after the compress check, so a cropped image uses its cut path
            // even when it was also compressed.
            if (localMedia.isCut()) {
                // 裁剪
                renderPath = localMedia.getCutPath();
            }

            mRichTextEditor.insertImage(renderPath,"","");
        }
    }

    /**
     * 读取存储权限
     */
    public void verifyStoragePermissions(Activity activity){
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Only the write permission is checked, but both read and write are requested together
        // with request code 1.
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, 1);
        }
    }


    private void openImagePreview(String src,List<String> images){
        hideSoftKeyboard();
        if(images ==null){
            images =new ArrayList<>();
        }
        // With no images in the HTML, the tapped URL alone is previewed; if that URL is also
        // empty, nothing opens.
        if(images.size() ==0){
            if(TextUtils.isEmpty(src)){
                return;
            }
            images.add(src);
        }
        List<LocalMedia> medias = new ArrayList<>();
        int index = 0;
        for(int i=0;i<images.size();i++){
            String url = images.get(i);

            // 从图片集合中定位至当前的图片
            if(TextUtils.equals(src,url)){
                index = i;
            }

            LocalMedia media = new LocalMedia();
            media.setPath(url);
            medias.add(media);
        }

        PictureSelector
            .create(this)
            .themeStyle(R.style.picture_default_style)
            .openExternalPreview(index, medias);
    }
}
