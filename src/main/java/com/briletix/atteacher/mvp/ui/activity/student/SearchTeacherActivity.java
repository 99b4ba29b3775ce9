/*
 * Collects a student's question (photos, grade, subject, start time and an optional teacher) and
 * submits it through the injected presenter. initData builds the photo grid, fills defaults into
 * one ReqQuestionParams object and asks for storage and camera permissions. After that, clicks,
 * picker dialogs and the photo selector update that object and the grid. The adapter's data and
 * selectList are kept in step: the adapter holds an empty PhotoUploadBean at index 0 as the add
 * tile whenever fewer than nine photos are chosen. A picked teacher arrives as an EventPickTea,
 * and submitting disables the button until validation fails or submitResult reports failure.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.TabData;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.atteacher.di.component.DaggerSearchTeacherComponent;
import com.briletix.atteacher.mvp.contract.SearchTeacherContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqQuestionParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemGradeSubject;
import com.briletix.atteacher.mvp.model.entity.PhotoUploadBean;
import com.briletix.atteacher.mvp.model.event.EventPickTea;
import com.briletix.atteacher.mvp.presenter.SearchTeacherPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeacherListActivity;
import com.briletix.atteacher.mvp.ui.adapter.PhotoSubmitAdapter;
import com.briletix.atteacher.mvp.ui.dialog.GradeSubjectPickerDialog;
import com.briletix.atteacher.mvp.ui.dialog.TimePickerDialog;
import com.briletix.faqs.student.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//老师搜索界面
@Deprecated
public class SearchTeacherActivity extends XswBaseActivity<SearchTeacherPresenter> implements SearchTeacherContract.View {


    /**
     * Every listed view routes here; tv_reward is bound but matches no case, so it falls to
     * default and does nothing in this method.
     */
    @OnClick(
            {
                    R.id.btn_atteacher,
                    R.id.iv_del,
                    R.id.iv_switch,
                    R.id.tv_grade,
                    R.id.tv_subject,
                    R.id.tv_time_pick,
                    R.id.tv_teacher_pick,
                    R.id.tv_reward
            }
    )
    @Override
    public void onClick(View view) {
        // The base class handling runs first, before the view-specific action below.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_time_pick:
                dealTimePick();
                break;
            case R.id.tv_teacher_pick:
                dealPickTea();
                break;
            case R.id.iv_switch:
                dealSwitch();
                break;
            case R.id.tv_grade:
                dealGradeSubject(GradeSubjectPickerDialog.KEY_GRADE);
                break;
            case R.id.tv_subject:
                dealGradeSubject(GradeSubjectPickerDialog.KEY_SUBJECT);
                break;
            case R.id.btn_atteacher:
                dealFindTeacher();
                break;
            case R.id.iv_del:
                dealDelSelectTea();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the chosen teacher both in the label and in the request, so a later submit sends
     * teaId 0 unless a new pick arrives through onEvent.
     */
    private void dealDelSelectTea() {
        tv_teacher_pick.setText("请选择");
        teaId = 0;
        reqQuestionParams.setTeaId(teaId);
        ivDel.setVisibility(View.INVISIBLE);
    }

    /**
     * Opens the teacher list filtered by the current grade and subject ids; from 1 marks the pick
     * flow, and the chosen teacher comes back through onEvent rather than an activity result.
     */
    private void dealPickTea() {
        Intent toTeacherActivity = new Intent(this, TeacherListActivity.class);
        toTeacherActivity.putExtra("from", 1);
        toTeacherActivity.putExtra("gradeId", reqQuestionParams.getGrade());
        toTeacherActivity.putExtra("subjectId", reqQuestionParams.getSubject());
        ArmsUtils.startActivity(toTeacherActivity);
    }

    /**
     * Disables the button first so repeated taps can't start a second upload; each validation
     * failure below re-enables it, and once the upload starts only submitResult(false) does.
     */
    private void dealFindTeacher() {
        btn_atteacher.setEnabled(false);
        String questionContent = et_content.getText().toString().trim();
        List<PhotoUploadBean> ls = adapter.getData();
        // A single item means only the empty add tile is present, so no photo was chosen; with
        // nine photos there is no add tile and size 9 passes.
        if (ls.size() == 1) {
            showMessage("至少上传一张图片");
            btn_atteacher.setEnabled(true);
            return;
        }

        // Grade is checked before subject, so the first missing one is the one reported; each must
        // hold a positive id.
        if (reqQuestionParams.getGrade() <= 0) {
            showMessage("请选择年级");
            btn_atteacher.setEnabled(true);
            return;
        }
        if (reqQuestionParams.getSubject() <= 0) {
            showMessage("请选择科目");
            btn_atteacher.setEnabled(true);
            return;
        }
        // teaId is copied only when positive; after dealDelSelectTea the request already holds 0,
        // so no teacher is sent.
        if (teaId > 0) {
            reqQuestionParams.setTeaId(teaId);
        }
        reqQuestionParams.setQuestion(questionContent);
        reqQuestionParams.setStuId(XswApplication.APP.user.getId());
        // Remembers the subject so initQues can preselect it the next time this screen opens.
        SPUtils.getInstance().put("SP_KEY_SYNC_LAST_SUBJECTID", reqQuestionParams.getSubject());
        showLoading();
        // The adapter's full data list is passed, which may still include the add tile at index 0;
        // the outcome comes back through submitResult.
        mPresenter.uploadPic(ls, adapter);
    }

    /**
     * type chooses which list the dialog shows; the dialog's chosen item is read only once the
     * dialog is dismissed, and touching outside does not dismiss it.
     */
    private void dealGradeSubject(int type) {

        GradeSubjectPickerDialog gspd = new GradeSubjectPickerDialog(context);
        gspd.setDialogType(type);
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        // Null means the dialog closed with nothing chosen, so labels and request
                        // stay as they were; the branch follows the returned item's own type, not
                        // the type that was requested.
                        if (gspd.currentGradeSubject != null) {
                            ItemGradeSubject itemGradeSubject = gspd.currentGradeSubject;
                            switch (itemGradeSubject.getType()) {
                                case GradeSubjectPickerDialog.KEY_GRADE: {
                                    tv_grade.setText(itemGradeSubject.getName());
                                    reqQuestionParams.setGrade(itemGradeSubject.getId());
                                    break;
                                }
                                case GradeSubjectPickerDialog.KEY_SUBJECT: {
                                    tv_subject.setText(itemGradeSubject.getName());
                                    reqQuestionParams.setSubject(itemGradeSubject.getId());
                                    break;
                                }
                            }
                        }

                    }
                })
                .asCustom(gspd).show();
    }

    /**
     * Same dismiss-then-read pattern as the grade dialog; a null date leaves the previous time in
     * place.
     */
    private void dealTimePick() {
        TimePickerDialog tpd = new TimePickerDialog(context);
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        if (tpd.date != null) {
                            // The label shows month, day, hour and minute only, while the request
                            // gets the full year-to-second form.
                            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
                            String pageTime = sdf.format(tpd.date.getTime());
                            tv_time_pick.setText(pageTime);
                            //传过server的时间
                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String serverTime = sdf1.format(tpd.date.getTime());
                            reqQuestionParams.setPreStartTime(serverTime);
                        }

                    }
                })
                .asCustom(tpd).show();
    }

    @BindView(R.id.nsv_all)
    NestedScrollView nsvAll;


    @BindView(R.id.iv_del)
    ImageView ivDel;
    /**
     * Flips faqsSwitch and shows the matching icon: address_kq when it becomes false, address_wkq
     * when it becomes true.
     */
    private void dealSwitch() {
        if (faqsSwitch) {
            faqsSwitch = false;
            iv_switch.setImageResource(R.drawable.address_kq);
        } else {
            faqsSwitch = true;
            iv_switch.setImageResource(R.drawable.address_wkq);
        }
    }

    /**
     * Single request object that the pickers and submit write into; created in initQues and
     * returned as is by getReqQuestionParams.
     */
    ReqQuestionParams reqQuestionParams;

    /**
     * Grid data: the chosen photos, with an empty PhotoUploadBean at index 0 as the add tile
     * whenever fewer than nine are present.
     */
    PhotoSubmitAdapter adapter;

    @BindView(R.id.tv_time_tip)
    TextView tvTimeTip;

    @BindView(R.id.tv_subject_tip)
    TextView tvSubjectTip;

    @BindView(R.id.tv_grade_tip)
    TextView tvGradeTip;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.tv_grade)
    TextView tv_grade;

    @BindView(R.id.tv_subject)
    TextView tv_subject;

    @BindView(R.id.tv_reward)
    TextView tv_reward;

    @BindView(R.id.tv_time_pick)
    TextView tv_time_pick;

    @BindView(R.id.tv_teacher_pick)
    TextView tv_teacher_pick;

    @BindView(R.id.btn_atteacher)
    Button btn_atteacher;

    @BindView(R.id.iv_switch)
    ImageView iv_switch;

    @BindView(R.id.rv_images)
    RecyclerView rv_images;

    /**
     * A missing user or one with id 0 sends the student to registration and finishes this screen;
     * super.onCreate still runs afterwards in that case.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        user = XswApplication.APP.user;
        if (user == null || user.getId() == 0) {
            Intent toRegist = new Intent(this, RegistActivity.class);
            launchActivity(toRegist);
            killMyself();
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the Dagger component with this activity as the view and injects it, which sets
     * mPresenter through the members injector.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSearchTeacherComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Returns the layout id for the base class to inflate.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_teacher;
    }

    /**
     * Order matters: initAdapter must create the adapter before initQues adds the add tile to it,
     * and goPhoto then asks for permissions up front.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initHeadTitle("搜索老师");
        changeStatusBarColorToWhite();
        initAdapter();
        initQues();
        goPhoto();
    }

    private void initAdapter() {
        // Three columns, matching the modulo 3 in the decoration below.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(rv_images.getContext(), 3, RecyclerView.VERTICAL, false);
        rv_images.setLayoutManager(linearLayoutManager);
        adapter = new PhotoSubmitAdapter();
        rv_images.setAdapter(adapter);
        rv_images.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each cell gets 5dp below; only the middle column (positions 1, 4, 7, where
                // position % 3 == 1) gets 5dp on both sides, which spaces the three columns
                // without outer padding. At density 2.0 that is 10 px.
                outRect.bottom = convertDpToPixel(5);
                int position = parent.getChildLayoutPosition(view);
                if (position % 3 == 1) {
                    outRect.left = convertDpToPixel(5);
                    outRect.right = convertDpToPixel(5);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeat taps so one delete can't fire twice while positions are
                // shifting.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ll_del:
                        // Removes the tile, then re-syncs selectList, whose indices are the
                        // adapter's minus one while the add tile is shown.
                        List<PhotoUploadBean> list = adapter.getData();
                        list.remove(position);
                        if (list.size() < 9) {
                            // A non-empty path at index 0 means there was no add tile, so the grid
                            // was full at nine; one is prepended and selectList loses the same
                            // position. Example: nine photos, deleting position 4 leaves eight
                            // items, the add tile is inserted and selectList.remove(4) runs.
                            PhotoUploadBean item0 = list.get(0);
                            if (!StringUtils.isEmpty(item0.getLocalPath())) {
                                List<PhotoUploadBean> addList = new ArrayList<>();
                                addList.add(new PhotoUploadBean());
                                addList.addAll(list);
                                adapter.setNewData(addList);
                                selectList.remove(position);
                            } else {
                                // The add tile was already there, so adapter position p maps to
                                // selectList index p - 1; e.g. with the add tile plus three
                                // photos, deleting position 2 removes selectList entry 1.
                                selectList.remove(position - 1);
                            }

                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<PhotoUploadBean> pul = adapter.getData();
                // The add tile (empty path at index 0) opens the selector; any other tile is
                // previewed.
                if (pul.size() <= 9 && position == 0 && TextUtils.isEmpty(pul.get(0).getLocalPath())) {
                    // selectionData(selectList) preselects the current photos, so the result
                    // replaces the whole selection rather than appending to it; the cap is nine
                    // images.
                    PictureSelector.create(SearchTeacherActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isMaxSelectEnabledMask(true)
                            .setOutputCameraPath("/XswApp/temp")
                            .maxSelectNum(9)
                            .minSelectNum(1)
                            .maxVideoSelectNum(1)
                            .imageSpanCount(4)
                            .isReturnEmpty(false)
                            .closeAndroidQChangeWH(true)
                            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isPreviewImage(true)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .isEnableCrop(true)
                            .isCompress(true)
                            .synOrAsy(true)
                            .hideBottomControls(false) // 是否显示uCrop工具栏
                            .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
                            .showCropFrame(true) // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            .showCropGrid(true) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .isOpenClickSound(false)
                            .selectionData(selectList)
                            .isDragFrame(true)
                            .cutOutQuality(90)// 裁剪输出质量
                            .minimumCompressSize(100)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    // With no selection there is nothing to preview; the empty-path check below
                    // skips the add tile.
                    if (selectList.size() <= 0) {
                        return;
                    }
                    List<PhotoUploadBean> list = adapter.getData();
                    PhotoUploadBean pub = list.get(position);
                    if (TextUtils.isEmpty(pub.getLocalPath())) {
                        return;
                    }
                    // Finds this tile's index in selectList by matching its original path against
                    // genPath, the same cut-over-compressed-over-original rule fillAdapter used;
                    // if nothing matches, the index stays 0.
                    int truePos = 0;
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia l = selectList.get(i);
                        String s = genPath(l);
                        if (pub.getOriginalLocalPath().equals(s)) {
                            truePos = i;
                            break;
                        }
                    }
                    LocalMedia media = selectList.get(truePos);
                    // Fixed to image, so the image preview branch below is the one taken.
                    int mediaType = PictureConfig.TYPE_IMAGE;

                    // The preview list is built from the tiles that have a path, skipping the add
                    // tile, so its order follows the grid and truePos indexes into it.
                    List<LocalMedia> tmpSelectList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        PhotoUploadBean tmpP = list.get(i);
                        if (!StringUtils.isEmpty(tmpP.getLocalPath())) {
                            LocalMedia tmpL = new LocalMedia();
                            tmpL.setPath(tmpP.getLocalPath());
                            tmpSelectList.add(tmpL);
                        }
                    }
                    switch (mediaType) {
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(context).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(context).externalPictureAudio(media.getPath());
                            break;
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(context).themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(truePos, tmpSelectList);
                            break;
                    }
                }
            }
        });
    }


    /**
     * Request code that equals the value in goPhoto's AfterPermissionGranted annotation, so a
     * grant re-invokes goPhoto.
     */
    int PERMISSION_STORAGE_CODE = 10004;
    String PERMISSION_STORAGE_MSG = "请授予权限，否则影响部分使用功能";
    String[] PERMS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    boolean faqsSwitch = false;
    /**
     * Forwards results to EasyPermissions, which calls the AfterPermissionGranted method for code
     * 10004 once all of PERMS are granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // EasyPermissions only invokes annotated methods without parameters
    @AfterPermissionGranted(10004)
    private void goPhoto() {
        // Requests only when some permission is missing; when all are held, nothing happens.
        if (!EasyPermissions.hasPermissions(this, PERMS)) {
            EasyPermissions.requestPermissions(this, PERMISSION_STORAGE_MSG, PERMISSION_STORAGE_CODE, PERMS);
        }
    }
    AppUser user;

    /**
     * Creates the request and fills defaults: the add tile, the user's grade when TabData knows
     * its name, the last submitted subject, red-asterisk labels and the current time.
     */
    @SuppressLint("CheckResult")
    private void initQues() {
        String s_tip_grade = "<font color='#FF0000'> *</font> 年级：";
        String s_tip_subject = "<font color='#FF0000'> *</font> 科目：";
        String s_tip_time = "<font color='#FF0000'> *</font> 时间：";

        reqQuestionParams = new ReqQuestionParams();

        adapter.addData(new PhotoUploadBean());

        if (user != null) {
            int iGrade = user.getGradeId();
            // Grade is set only when the map has a name for it, so an unknown id leaves the grade
            // unset and submit asks for one.
            String sGrade = TabData.gradeMap.get(iGrade + "");

            if (!TextUtils.isEmpty(sGrade)) {
                reqQuestionParams.setGrade(iGrade);
                tv_grade.setText(sGrade);
            }
        }
        //科目
        int iSub = SPUtils.getInstance().getInt("SP_KEY_SYNC_LAST_SUBJECTID", 0);
        // Unlike grade, the saved subject id is applied even when no name maps to it; only the
        // label then stays unchanged.
        if (iSub > 0) {
            reqQuestionParams.setSubject(iSub);
            String sSub = TabData.subjectMap.get(iSub + "");

            if (!TextUtils.isEmpty(sSub)) {
                tv_subject.setText(sSub);
            }
        }
        tvGradeTip.setText(Html.fromHtml(s_tip_grade));
        tvSubjectTip.setText(Html.fromHtml(s_tip_subject));
        tvTimeTip.setText(Html.fromHtml(s_tip_time));


        //时间
        Date date = new Date();
        // The display form omits the year, while the server form runs from year to second, as in
        // dealTimePick.
        String pattern = "MM-dd HH:mm";
        String server_pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        SimpleDateFormat formatter1 = new SimpleDateFormat(server_pattern, Locale.getDefault());
        String current_time = formatter.format(date);
        String server_time = formatter1.format(date);

        tv_time_pick.setText(current_time);
        reqQuestionParams.setPreStartTime(server_time);
    }

    /**
     * Picker result mirroring the photo tiles: adapter position p matches index p - 1 while the
     * add tile is shown, and index p otherwise.
     */
    List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST is handled; the returned list replaces selectList
        // entirely because the selector was preloaded with it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);


                    fillAdapter();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Rebuilds the grid from selectList. A cut path wins over a compressed one, which wins over
     * the original, because later assignments overwrite earlier ones. An empty selection leaves
     * the grid untouched.
     */
    private void fillAdapter() {
        if (selectList.size() > 0) {
            List<PhotoUploadBean> puls = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia lm = selectList.get(i);
                PhotoUploadBean pub = new PhotoUploadBean();
                String path = lm.getPath();
                if (lm.isCompressed()) {
                    path = lm.getCompressPath();
                }
                if (lm.isCut()) {
                    path = lm.getCutPath();
                }
                pub.setWidth(lm.getWidth());
                pub.setHeight(lm.getHeight());
                pub.setLocalPath(path);
                // Both paths are set alike; the item click handler matches originalLocalPath
                // against genPath.
                pub.setOriginalLocalPath(path);
                puls.add(pub);

            }
            // The add tile is prepended only below nine photos; e.g. 3 picks give 4 tiles, while 9
            // picks give 9 tiles and no add tile.
            if (puls.size() < 9) {
                puls.add(0, new PhotoUploadBean());
            }
            adapter.setNewData(puls);
        }

    }

    /**
     * Same path precedence as fillAdapter; the two must stay in step or the preview lookup stops
     * matching.
     */
    private String genPath(LocalMedia lm) {
        String path = lm.getPath();
        if (lm.isCompressed()) {
            path = lm.getCompressPath();
        }
        if (lm.isCut()) {
            path = lm.getCutPath();
        }
        return path;
    }

    @Override
    public void showLoading() {
        super.showLoading("正在处理中...");
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * Rejects a null message before showing it as a short toast.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showShortText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Picked teacher id, 0 for none; set by onEvent, cleared by dealDelSelectTea and copied into
     * the request on submit.
     */
    int teaId = 0;//选择的老师id

    /**
     * The teacher picked in TeacherListActivity (opened with from 1) comes back as this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPickTea event) {
        // Only pick events are handled. The label and delete icon change only for a non-empty
        // nickname, and teaId only for a positive id, so one event may change one without the
        // other.
        if (event.isPickTeaEvent()) {
            String teaNickName = event.getTeaNickName();
            if (!TextUtils.isEmpty(teaNickName)) {
                tv_teacher_pick.setText(teaNickName);
                ivDel.setVisibility(View.VISIBLE);
            }
            if (event.getTeaId() > 0) {
                teaId = event.getTeaId();
            }
        }
    }

    /**
     * On success the button stays disabled; on failure it is re-enabled so the student can retry.
     */
    @Override
    public void submitResult(boolean success) {
        hideLoading();
        if (!success) {
            btn_atteacher.setEnabled(true);
        }
    }

    /**
     * Returns the live request object, so later edits by the pickers are visible to the caller.
     */
    @Override
    public ReqQuestionParams getReqQuestionParams() {
        return reqQuestionParams;
    }

    /**
     * Multiplies by screen density and truncates; e.g. 5 dp at density 2.75 gives 13.75, returned
     * as 13.
     */
    private int convertDpToPixel(int dp) {
        DisplayMetrics displayMetrics = SearchTeacherActivity.this.getResources().getDisplayMetrics();
        return (int) (dp * (displayMetrics.density));
    }
}
