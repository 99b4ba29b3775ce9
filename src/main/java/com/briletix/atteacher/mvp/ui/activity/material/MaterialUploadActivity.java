/*
 * Lets the user pick local files of one kind (image, audio, video or PPT), chosen by the "from"
 * extra, and upload them as material. initData reads the user id and kind, sets the title and
 * creates an audio/video upload helper when needed. loadFiles then gets storage permission and
 * scans folders through ZFileAsyncImpl, and cbLoadFiles shows the result in an expandable adapter
 * whose pick callbacks fill uploadFiles. Submit opens a progress dialog and starts an upload for
 * each picked file not yet uploaded; each success stores the remote id or URL on its MaterialFile
 * and calls the matching check method. Once every file is done, that method posts one batch save,
 * and a successful save posts an EventBus refresh event and finishes the screen.
 */
package com.briletix.atteacher.mvp.ui.activity.material;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.company.business.video.ui.publish.FileUploadPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.utils.ZFileUtil;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSaveMaterial;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.event.EventMaterial;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.MaterialUploadAdapter;
import com.briletix.atteacher.mvp.ui.dialog.MaterialUploadProgressDialog;
import com.briletix.faqs.student.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

public class MaterialUploadActivity extends XswBaseActivity {

    /**
     * Values for the "from" extra; initData treats 0, the default when the extra is missing, as
     * invalid.
     */
    public static final int UPLOAD_AUDIO = 2;
    public static final int UPLOAD_IMG = 1;
    public static final int UPLOAD_VIDEO = 3;
    public static final int UPLOAD_PPT = 4;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.viewState)
    MultipleStatusView viewState;
    @BindView(R.id.ivDel)
    ImageView ivDel;
    @BindView(R.id.etFind)
    EditText etFind;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(com.lxj.xpopupext.R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Chooses title, upload path, save category and refresh event; read once in initData.
     */
    int from = 0;
    /**
     * Null until the scan callback fires, which lets searchData tell "not scanned yet" from
     * "scanned but empty".
     */
    List<MaterialFolder> allFilelist = null;
    /**
     * Reused between searches and cleared each time, so it holds at most the one result folder.
     */
    List<MaterialFolder> searchFilelist = null;
    /**
     * Replaced with a new empty list by each cbLoadFiles call; the check methods recount it from
     * scratch on every upload result.
     */
    private ArrayList<MaterialFile> uploadFiles;//上传文件
    /**
     * Set only for video and audio; it is handed to the upload presenter when that is created.
     */
    String cateId;
    /**
     * Last applied search key; the editor action skips a search when the typed text equals it.
     */
    String searchKey;
    /**
     * Stays 0 when no user is logged in; it is sent with uploads and saves.
     */
    int userId;
    MaterialUploadAdapter uploadAdapter;
    /**
     * Null whenever no dialog is open; progress and rate updates check it before use.
     */
    MaterialUploadProgressDialog progressDialog;
    /**
     * The popup wrapping progressDialog; closeProgressDialog reads it to dismiss.
     */
    BasePopupView progressPopupView;

    
    /**
     * from should be one of the UPLOAD_ constants; 0 makes initData show an error toast and stop
     * before any scan.
     */
    public static void goMaterialUploadActivity(Context context,int from){
        Intent intent = new Intent(context,MaterialUploadActivity.class);
        intent.putExtra("from",from);
        context.startActivity(intent);
    }

    /**
     * Clearing the key and calling searchData with an empty key redisplays the full scanned list,
     * which also drops any picks.
     */
    @OnClick({R.id.ivDel})
    public void onAllClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.ivDel) {
            etFind.setText("");
            searchKey = null;
            searchData();
        }
    }

    /**
     * Nothing happens until the scan has ended; a scan that found no files shows the empty state.
     * An empty key restores the full list.
     */
    private void searchData() {
        if (allFilelist == null || allFilelist.size() == 0) {
            if (allFilelist != null) {
                viewState.showEmpty();
            }
            return;
        }
        if (TextUtils.isEmpty(searchKey)) {
            cbLoadFiles(allFilelist);
            return;
        } else {
            // The loading state stays until cbLoadFiles switches to content or empty.
            viewState.showLoading();
            if (searchFilelist == null) {
                searchFilelist = new ArrayList<>();
            } else {
                searchFilelist.clear();
            }
            List<MaterialFile> resFiles = new ArrayList<>();
            // The shown list holds the folders and, while expanded, their files. Each folder's
            // files (its sub-items) are matched, collapsed or not, by a case-sensitive substring
            // of the name.
            for (int i = 0; i < allFilelist.size(); i++) {
                Object folder = allFilelist.get(i);
                if (folder instanceof MaterialFolder) {
                    for (MaterialFile file : ((MaterialFolder) folder).getSubItems()) {
                        if (file.getName().contains(searchKey)) {
                            resFiles.add(file);
                        }
                    }
                }
            }
            // With no match searchFilelist stays empty, so cbLoadFiles shows the empty state.
            if (resFiles.size() > 0) {
                // All matches go into one result folder whatever folder they came from; for key
                // "ab", "ab.jpg" in folder A and "cab.png" in folder B land together.
                MaterialFolder res = new MaterialFolder("搜索结果");
                res.setSubItems(resFiles);
                searchFilelist.add(res);
            }
            cbLoadFiles(searchFilelist);
        }
    }

    /**
     * No dependency injection is set up for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_material_upload;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // userId keeps its default 0 when there is no logged-in user.
        AppUser appUser = XswApplication.APP.user;
        if(appUser!=null) {
            userId = appUser.getId();
        }

        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getIntExtra("from", 0);
        }
        // A missing extra stops here: no title, no scan, no text listeners.
        if (from == 0) {
            ToastUtils.showShortText("参数有误");
            return;
        }
        switch (from) {
            case UPLOAD_IMG:
                initWhiteHeadTitle("上传图片");
                break;
            case UPLOAD_VIDEO:
                initWhiteHeadTitle("上传视频");
                // Category id passed to the video/audio presenter; checkVideoUpload and
                // checkAudioUpload repeat the same literals when saving.
                cateId = "1000199264";
                break;
            case UPLOAD_AUDIO:
                initWhiteHeadTitle("上传音频");
                cateId = "1000199265";//录音
                break;
            case UPLOAD_PPT:
                initWhiteHeadTitle("上传PPT");
                break;
            default:
                break;
        }

        // Only audio and video go through FileUploadPresenter; images and PPT are posted through
        // RetrofitManager in submit.
        switch (from) {
            case UPLOAD_VIDEO:
                initFileUpload(cateId);
                break;
            case UPLOAD_AUDIO:
                initFileUpload(cateId);
                break;
            case UPLOAD_PPT:

                break;
        }

        // If permission is still missing, the screen stays in loading until the grant reruns
        // loadFiles.
        viewState.showLoading();
        loadFiles();
        setView();
    }

    private void setView(){
        etFind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // The clear button is shown only while the box holds text.
                if (TextUtils.isEmpty(string)) {
                    ivDel.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }
        });

        etFind.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String string = etFind.getText().toString();
                    //按下搜索按钮后要执行的动作
                    if (TextUtils.isEmpty(string)) {
                        ToastUtils.showShortText("搜索关键字不能为空！");
                    } else if (!string.equals(searchKey)) {
                        viewState.showLoading();
                        searchKey = string;
                        searchData();
                    }
                    // Returning true consumes the search action.
                    return true;
                }

                return false;
            }
        });
    }

    FileUploadPresenter fileUploadPresenter;
    /**
     * 初始化音视频上传工具
     * @param catId
     */
    private void initFileUpload(String catId){
        // Created once per screen and reused for every file, with the category fixed at creation.
        if(fileUploadPresenter==null) {
            fileUploadPresenter = new FileUploadPresenter(this, userId, catId);
        }
    }


    /**
     * Sums getOriginalSize over the picked files and counts them; for picks of 1 MB and 2 MB the
     * size label shows the ZFileUtil form of 3 MB and the button shows the count 2. Expects
     * uploadFiles to be non-null, which cbLoadFiles ensures before any call.
     */
    private void refreshUI(){
        long allSize=0;
        int pickNums=0;
        for (MaterialFile uploadFile:uploadFiles){
            allSize+=uploadFile.getOriginalSize();
            pickNums++;
        }
        tvSize.setText("已选"+ ZFileUtil.getFileSize(allSize));
        if(pickNums>0){
            tvSubmit.setText("上传（"+pickNums+")");
        }else{
            tvSubmit.setText("上传");
        }
    }

    @OnClick({R.id.tvSubmit})
    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        if(v.getId()==R.id.tvSubmit){
            submit();
        }
    }

    /**
     * Starts every needed upload at once rather than one after another, so results arrive in any
     * order; each check method recounts all files, so order does not matter. Files that already
     * carry a remote id or URL are not sent again.
     */
    private void submit() {
        if (uploadFiles == null || uploadFiles.size() == 0) {
            ToastUtils.showShortText("请先选择文件");
            return;
        }
        // Opened before any request so that the result callbacks find progressDialog set.
        openProgressDialog();
        if (from == UPLOAD_PPT) {//ppt
            for (int i = 0; i < uploadFiles.size(); i++) {
                MaterialFile file = uploadFiles.get(i);
                String localPath = file.getPath();
                if (!TextUtils.isEmpty(localPath)) {
                    // A non-empty sourceId marks a PPT that was uploaded in an earlier round.
                    if(TextUtils.isEmpty(file.getSourceId())) {
                        //封装上传参数，并且进行上传。
                        // 创建 RequestBody，用于封装请求RequestBody
                        Map<String, String> map = BaseParams.createParams();
                        map.put("dir", "material");
                        map.put("stuId", "" + userId);
                        map.put("serviceType", "static_conversion");
                        // The whole local file is the part body.
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), new File(localPath));
                        // MultipartBody.Part  和后端约定好Key，这里的partName是用file
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                        RetrofitManager.getInstance().mApis.uploadAndConvert(map, body)
                                .compose(RxScheduler.Obs_io_main()).compose(RxLifecycleUtils.bindToLifecycle(this))
                                .subscribe(res -> {
                                    if (res.getSuccess()) {
                                        // Stores the server id on the picked file, which is what
                                        // checkPPTUpload counts as done.
                                        file.setSourceId(res.getResult().getId());
                                        checkPPTUpload();
                                    } else {
                                        ToastUtils.showShortText(res.getMessage());
                                        Timber.d(res.getMessage());
                                        // The dialog closes on the first failure while other
                                        // requests keep running; the failed file never gets an id,
                                        // so the counts in checkPPTUpload do not match and no save
                                        // is sent this round.
                                        closeProgressDialog();
                                    }
                                }, err -> {
                                    closeProgressDialog();
                                    ToastUtils.showShortText(err.getMessage());
                                    Timber.d(err.getMessage());
                                });
                    }
                }
            }
        } else if (from == UPLOAD_IMG) {//图片
            for (int i = 0; i < uploadFiles.size(); i++) {
                MaterialFile file = uploadFiles.get(i);
                String localPath = file.getPath();
                if (!TextUtils.isEmpty(localPath)) {
                    // For images the online URL is the done marker instead of an id.
                    if(TextUtils.isEmpty(file.getonLinePicUrl())) {
                        //封装上传参数，并且进行上传。
                        Map<String, String> map = BaseParams.createParams();
                        map.put("dir", "material");
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), new File(localPath));
                        // MultipartBody.Part  和后端约定好Key，这里的partName是用file
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                        RetrofitManager.getInstance().mApis.uploadFile(map, body)
                                .compose(RxScheduler.Obs_io_main()).compose(RxLifecycleUtils.bindToLifecycle(this))
                                .subscribe(res -> {
                                    if (res.getSuccess()) {
                                        // The returned URL is what checkImgUpload saves for this
                                        // file.
                                        file.setonLinePicUrl(res.getResult().getUrl());
                                        checkImgUpload();
                                    } else {
                                        ToastUtils.showShortText(res.getMessage());
                                        Timber.d(res.getMessage());
                                        closeProgressDialog();
                                    }
                                }, err -> {
                                    closeProgressDialog();
                                    ToastUtils.showShortText(err.getMessage());
                                    Timber.d(err.getMessage());
                                });
                    }

                }
            }
        } else if (from == UPLOAD_VIDEO) {//视频
            for (int i = 0; i < uploadFiles.size(); i++) {
                MaterialFile file = uploadFiles.get(i);
                String localPath = file.getPath();
                if (!TextUtils.isEmpty(localPath)) {
                    if(TextUtils.isEmpty(file.getAliId())) {
                        // A new callback is set on the shared presenter before each start; it
                        // captures this file so onSuccess marks the right entry.
                        fileUploadPresenter.setUploadFileCallback(new FileUploadPresenter.UploadFileCallback() {
                            @Override
                            public void onSuccess(String aliId, String cover) {
                                file.setAliId(aliId);
                                // The cover is overwritten only when the server returns one, so an
                                // existing value is kept.
                                if(!TextUtils.isEmpty(cover)){
                                    file.setOnLineVideoPic(cover);
                                }
                                checkVideoUpload();
                            }

                            @Override
                            public void onError(String error) {
                                closeProgressDialog();
                                ToastUtils.showShortText(error);
                                Timber.d(error);
                            }

                            @Override
                            public void onUploadProgress(long uploadedSize, long totalSize) {
                                // Skips reports with no known total and reports arriving after the
                                // dialog closed.
                                if (totalSize > 0 && progressDialog != null) {
                                    progressDialog.updateProgress(uploadedSize, totalSize);
                                }
                            }
                        });
                        // Passes the file's current cover value along with its local path.
                        fileUploadPresenter.startVideoUpload(file.getOnLineVideoPic(), file.getPath());
                    }
                }
            }
        } else if (from == UPLOAD_AUDIO) {//音频
            for (int i = 0; i < uploadFiles.size(); i++) {
                MaterialFile file = uploadFiles.get(i);
                String localPath = file.getPath();
                if (!TextUtils.isEmpty(localPath)) {
                    if(TextUtils.isEmpty(file.getAliId())) {
                        fileUploadPresenter.setUploadFileCallback(new FileUploadPresenter.UploadFileCallback() {
                            @Override
                            public void onSuccess(String aliId, String cover) {
                                // Audio stores only the returned id; no cover is kept.
                                file.setAliId(aliId);
                                checkAudioUpload();
                            }

                            @Override
                            public void onError(String error) {
                                closeProgressDialog();
                                ToastUtils.showShortText(error);
                                Timber.d(error);
                            }

                            @Override
                            public void onUploadProgress(long uploadedSize, long totalSize) {
                                if (totalSize > 0 && progressDialog != null) {
                                    progressDialog.updateProgress(uploadedSize, totalSize);
                                }
                            }
                        });
                        // Uses the same shared presenter and callback scheme as video.
                        fileUploadPresenter.startAudioUpload(file.getPath());
                    }
                }
            }
        }
    }

    /**
     * count is the files with a path or an id, sendedCount those with an id. With three picked
     * files and two returned: setRate(2, 3) and nothing saved; when the third returns, 3 equals 3,
     * the dialog closes and all three are saved in one batch. The list is rebuilt in full on each
     * call, so the batch holds every uploaded file.
     */
    private void checkAudioUpload() {
        int sendedCount = 0, count = 0;
        List<ReqSaveMaterial> list = new ArrayList<>();
        for (MaterialFile file : uploadFiles) {
            if (!TextUtils.isEmpty(file.getPath())||!TextUtils.isEmpty(file.getAliId())) {
                count++;
            }
            if (!TextUtils.isEmpty(file.getAliId())) {
                ReqSaveMaterial req = new ReqSaveMaterial();
                req.setTitle(file.getName());
                req.setCatId("1000199265");//录音
                req.setStuId(userId);
                req.setSourceId(file.getAliId());
                // Duration is sent as text.
                req.setDuration(""+file.getDuration());
                list.add(req);
                sendedCount++;
            }
        }
        if (progressDialog != null) {
            progressDialog.setRate(sendedCount, count);
        }
        if (sendedCount == count) {//上传完成
            closeProgressDialog();
            submitMaterialSave(list);
        }
    }

    /**
     * 检查视频上传完成
     */
    private void checkVideoUpload() {
        // Same counting as checkAudioUpload, keyed on the id; each saved entry also carries the
        // video cover.
        int sendedCount = 0, count = 0;
        List<ReqSaveMaterial> list = new ArrayList<>();
        for (MaterialFile file : uploadFiles) {
            if (!TextUtils.isEmpty(file.getPath())||!TextUtils.isEmpty(file.getAliId())) {
                count++;
            }
            if (!TextUtils.isEmpty(file.getAliId())) {
                ReqSaveMaterial req = new ReqSaveMaterial();
                req.setTitle(file.getName());
                req.setCatId("1000199264");//视频
                req.setStuId(userId);
                req.setSourceId(file.getAliId());
                req.setDuration(""+file.getDuration());
                // Cover set in the upload callback, or the value the file already had.
                req.setCover(file.getOnLineVideoPic());
                list.add(req);
                sendedCount++;
            }
        }
        if (progressDialog != null) {
            progressDialog.setRate(sendedCount, count);
        }
        if (sendedCount == count) {//上传完成
            closeProgressDialog();
            submitMaterialSave(list);
        }
    }

    /**
     * 检查PPT上传完成
     */
    private void checkPPTUpload() {
        // Same counting, keyed on sourceId; PPT entries carry no duration.
        int sendedCount = 0, count = 0;
        List<ReqSaveMaterial> list = new ArrayList<>();
        for (MaterialFile file : uploadFiles) {
            if (!TextUtils.isEmpty(file.getPath())||!TextUtils.isEmpty(file.getSourceId())) {
                count++;
            }
            if (!TextUtils.isEmpty(file.getSourceId())) {
                ReqSaveMaterial req = new ReqSaveMaterial();
                req.setTitle(file.getName());
                req.setCatId("1000289189");//pptCateId
                req.setStuId(userId);
                req.setSourceId(file.getSourceId());
                list.add(req);
                sendedCount++;
            }
        }
        if (progressDialog != null) {
            progressDialog.setRate(sendedCount, count);
        }
        if (sendedCount == count) {//上传完成
            closeProgressDialog();
            submitMaterialSave(list);
        }
    }

    /**
     * 检查图片上传完成
     */
    private void checkImgUpload() {
        int sendedCount = 0, count = 0;
        List<ReqSaveMaterial> list = new ArrayList<>();
        for (MaterialFile file : uploadFiles) {
            if (!TextUtils.isEmpty(file.getPath())||!TextUtils.isEmpty(file.getonLinePicUrl())) {
                count++;
            }
            if (!TextUtils.isEmpty(file.getonLinePicUrl())) {
                ReqSaveMaterial req = new ReqSaveMaterial();
                req.setTitle(file.getName());
                req.setCatId("1000199266");//PicCateId
                req.setStuId(userId);
                req.setUrl(file.getonLinePicUrl());
                list.add(req);
                sendedCount++;
            }
        }
        if (progressDialog != null) {
            progressDialog.setRate(sendedCount, count);
        }
        if (sendedCount == count) {//上传完成
            closeProgressDialog();
            submitMaterialSave(list);
        }
    }

    /**
     * 提交文件资料保存
     * @param list
     */
    private void submitMaterialSave(List<ReqSaveMaterial> list) {
        // Sends all entries in one request. On success it posts the refresh event for this
        // screen's kind so other screens reload, then finishes; on failure the screen, the picks
        // and their stored ids stay, so pressing upload again resends only files without an id.
        Map<String, String> map = BaseParams.createParams();
        RetrofitManager.getInstance().mApis.submitSaveBatch(map, list)
                .compose(RxScheduler.Obs_io_main()).compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res -> {
                    hideLoading();
                    if (res.getSuccess()) {
                        ToastUtils.showShortText("上传成功");
                        if(from==UPLOAD_PPT){
                            EventBus.getDefault().post(EventMaterial.newRefreshPPTEvent());
                        }else if(from==UPLOAD_IMG){
                            EventBus.getDefault().post(EventMaterial.newRefreshPicEvent());
                        }else if(from==UPLOAD_VIDEO){
                            EventBus.getDefault().post(EventMaterial.newRefreshVideoEvent());
                        }else if(from==UPLOAD_AUDIO){
                            EventBus.getDefault().post(EventMaterial.newRefreshAudioEvent());
                        }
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

    private void openProgressDialog() {
        // The dialog is told how many files are in this round; 0 when there is no list.
        progressDialog = new MaterialUploadProgressDialog(context, uploadFiles == null ? 0 : uploadFiles.size());
        progressPopupView = new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(progressDialog)
                .show();
    }

    private void closeProgressDialog() {
        // Expects openProgressDialog to have run, which submit does before any request. Dismisses
        // only a shown popup, and clearing progressDialog stops later rate and progress updates.
        if (progressPopupView.isShow()) {
            progressPopupView.dismiss();
            progressDialog = null;
        }
    }

    String PERMISSION_STORAGE_MSG = "请授予权限，否则影响部分使用功能";
    final int PERMISSION_STORAGE_CODE = 10006;
    /**
     * Both read and write storage access are asked for together.
     */
    String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};//存储相关权限

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call the @AfterPermissionGranted method once the user
        // grants.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Runs from initData and again automatically after a grant for PERMISSION_STORAGE_CODE.
     */
    @AfterPermissionGranted(PERMISSION_STORAGE_CODE)
    public void loadFiles() {
        if (EasyPermissions.hasPermissions(this, PERMS)) {
            // Scans for the kind given by from; the callback keeps the full list for searches and
            // then displays it.
            new ZFileAsyncImpl(this, new ZFileAsync.CallBack() {
                @Override
                public void invoke(List<MaterialFolder> list) {
                    allFilelist = list;
                    cbLoadFiles(list);
                }
            }).start(from);
        } else {
            // While permission is pending or denied, the loading state set in initData remains.
            EasyPermissions.requestPermissions(this, PERMISSION_STORAGE_MSG, PERMISSION_STORAGE_CODE, PERMS);
        }
    }

    /**
     * Every reload, including a search or a clear, builds a new adapter and a new empty
     * uploadFiles list. Any files picked before are dropped, and the size and count labels are
     * reset here. An empty or null list shows the empty state.
     */
    private void cbLoadFiles(List<MaterialFolder> list) {
        if (list != null && !list.isEmpty()) {
            uploadFiles = new ArrayList<>();
            refreshUI();
            uploadAdapter = new MaterialUploadAdapter(list);
            // The layout manager is applied again on each reload along with the new adapter.
            ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(uploadAdapter);
            // Expands every folder so its files show without a tap.
            uploadAdapter.expandAll();
            uploadAdapter.setOnPickListener(new MaterialUploadAdapter.OnPickListener() {
                @Override
                public void onAdd(MaterialFile file) {
                    // uploadFiles is the list created just above; the adapter reports picks and
                    // unpicks here.
                    if (uploadFiles != null) {
                        uploadFiles.add(file);
                        refreshUI();
                    }
                }

                @Override
                public void onDel(MaterialFile file) {
                    if (uploadFiles != null) {
                        // Removes the first entry equal to the unpicked file, then refreshes the
                        // labels.
                        uploadFiles.remove(file);
                        refreshUI();
                    }

                }
            });
            viewState.showContent();
        } else {
            viewState.showEmpty();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the presenter reference before the base teardown runs.
        fileUploadPresenter=null;
        super.onDestroy();
    }
}
