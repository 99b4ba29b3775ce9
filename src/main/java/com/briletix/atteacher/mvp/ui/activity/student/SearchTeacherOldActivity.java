/*
 * Student screen for posting a question to find a teacher. The user picks up to nine images into a
 * three-column grid, types text, and chooses grade, subject, a start time and, optionally, a
 * specific teacher before submitting. Picker dialogs and an EventBus event fill one shared
 * ReqQuestionParams, which getReqQuestionParams exposes through the view contract while the
 * presenter uploads the images. Two lists describe the image choice: selectList holds the picker's
 * LocalMedia, and the adapter holds PhotoUploadBean rows. When fewer than nine images are chosen,
 * fillAdapter puts an empty "add" row in front of them.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.ToastUtils;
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
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SearchTeacherContract.View and binds its widgets from the same
 * activity_search_teacher layout used by the search screen.
 */
@Deprecated
public class SearchTeacherOldActivity extends XswBaseActivity<SearchTeacherPresenter> implements SearchTeacherContract.View {
    @BindView(R.id.rv_images)
    RecyclerView rv_images;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.btn_atteacher)
    Button btn_atteacher;
    @BindView(R.id.tv_teacher_pick)
    TextView tv_teacher_pick;
    @BindView(R.id.tv_reward)
    TextView tv_reward;
    @BindView(R.id.iv_switch)
    ImageView iv_switch;

    @BindView(R.id.tv_time_pick)
    TextView tv_time_pick;

    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_subject)
    TextView tv_subject;
    /**
     * The grid adapter is created in initAdapter, so it is null until initData has run.
     */
    PhotoSubmitAdapter adapter;
    /**
     * Created in initQues and filled step by step by dealGradeSubject, dealTimePick and
     * dealFindTeacher.
     */
    ReqQuestionParams reqQuestionParams;
    /**
     * Only dealSwitch reads or writes this flag in this class.
     */
    boolean faqsSwitch = false; // 开关状态
    /**
     * Set by onEvent from the teacher picked in TeacherListActivity; 0 means no teacher was chosen
     * and setTeaId is skipped.
     */
    int teaId = 0; // 指定老师的id
    /**
     * Read from the application when the activity is created.
     */
    AppUser user;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSearchTeacherComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.user = XswApplication.APP.user;
        // Without a logged-in user, the code opens registration and finishes; finish only
        // schedules the close, so super.onCreate below still runs.
        if (user == null) {
            launchActivity(new Intent(this, RegistActivity.class));
            killMyself();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search_teacher;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initAdapter must come before initQues, because initQues adds the first row to the
        // adapter.
        initHeadTitle("搜索老师");
        changeStatusBarColorToWhite();
        initAdapter();
        initQues();
    }

    private void initAdapter() {
        // Three columns, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(rv_images.getContext(), 3,
                LinearLayout.VERTICAL, false);
        rv_images.setLayoutManager(layoutManager);
        adapter = new PhotoSubmitAdapter();
        rv_images.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops rapid repeat taps on a row's child views.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (view.getId() == R.id.ll_del) {
                    // getData returns the adapter's own list, so removing from it changes the grid
                    // rows directly. The index into selectList then depends on whether an "add"
                    // row sits in front. Example with [add, a, b] and b deleted at position 2: the
                    // list becomes [add, a], row 0 has no path, and selectList loses index 1.
                    // Example with nine images and the fourth deleted: row 0 still has a path, so
                    // a new "add" row is put in front and selectList loses index 3.
                    List<PhotoUploadBean> list = adapter.getData();
                    list.remove(position);
                    if (list.size() < 9) {
                        PhotoUploadBean bean = list.get(0);
                        if (!StringUtils.isEmpty(bean.getLocalPath())) {
                            List<PhotoUploadBean> newList = new ArrayList<>();
                            newList.add(new PhotoUploadBean());
                            newList.addAll(list);
                            adapter.setNewData(newList);
                            selectList.remove(position);
                        } else {
                            selectList.remove(position - 1);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on an empty row 0 in a grid of at most nine rows opens the gallery;
                // any other tap previews. With [add, a, b], tapping 0 opens the gallery and
                // tapping 2 previews b.
                List<PhotoUploadBean> pul = adapter.getData();
                if (pul.size() > 9 || position != 0 || !TextUtils.isEmpty(pul.get(0).getLocalPath())) {
                    // With nothing selected, there is nothing to preview.
                    if (selectList.size() <= 0) {
                        return;
                    }
                    int mediaType = PictureConfig.TYPE_IMAGE;
                    int posInSelectList = 0;
                    List<PhotoUploadBean> list = adapter.getData();
                    PhotoUploadBean item = list.get(position);
                    if (TextUtils.isEmpty(item.getLocalPath())) {
                        return;
                    }
                    // Finds the tapped image in selectList by comparing its stored path with the
                    // one genPath derives; if nothing matches, the index stays 0.
                    for (int index = 0; index < selectList.size(); index++) {
                        LocalMedia localMedia = selectList.get(index);
                        String path = genPath(localMedia);
                        if (item.getOriginalLocalPath().equals(path)) {
                            posInSelectList = index;
                            break;
                        }
                    }
                    LocalMedia media = selectList.get(posInSelectList);
                    List<LocalMedia> infos = new ArrayList<>();
                    // Only rows with a path are collected, so the "add" row is skipped and infos
                    // follows the same order as selectList.
                    for (int index = 0; index < list.size(); index++) {
                        PhotoUploadBean bean = list.get(index);
                        if (!StringUtils.isEmpty(bean.getLocalPath())) {
                            LocalMedia info = new LocalMedia();
                            info.setPath(bean.getLocalPath());
                            infos.add(info);
                        }
                    }
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(context)
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(posInSelectList, infos);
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
                    return;
                }
                // Passing selectList makes the picker open with the current images already ticked;
                // its result replaces selectList whole in onActivityResult.
                PictureSelector.create(context)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)// 最大图片选择数量
                        .minSelectNum(0)// 最小选择数量
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                        .selectionMedia(selectList)// 是否传入已选图片
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                        .setOutputCameraPath("/XswApp/temp")// 自定义拍照保存路径
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .rotateEnabled(false) // 裁剪是否可旋转图片
                        .scaleEnabled(true)// 裁剪是否可放大缩小图片
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }
        });
    }

    private void initQues() {
        // A fresh request plus a single "add" row, so the grid opens with only the add tile.
        reqQuestionParams = new ReqQuestionParams();
        adapter.addData(new PhotoUploadBean());
    }

    @OnClick({R.id.btn_atteacher, R.id.tv_teacher_pick, R.id.tv_reward, R.id.iv_switch, R.id.tv_grade, R.id.tv_level, R.id.tv_subject, R.id.tv_time_pick})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // tv_reward is listed in the annotation but has no case here, so a click on it only
        // reaches super.onClick.
        switch (v.getId()) {
            case R.id.btn_atteacher:
                dealFindTeacher();
                break;
            case R.id.tv_teacher_pick:
                dealPickTea();
                break;
            case R.id.iv_switch:
                dealSwitch();
                break;
            case R.id.tv_level:
                dealGradeSubject(GradeSubjectPickerDialog.KEY_LEVEL);
                break;
            case R.id.tv_grade:
                dealGradeSubject(GradeSubjectPickerDialog.KEY_GRADE);
                break;
            case R.id.tv_subject:
                dealGradeSubject(GradeSubjectPickerDialog.KEY_SUBJECT);
                break;
            case R.id.tv_time_pick:
                dealTimePick();
                break;
        }
    }

    private void dealPickTea() {
        // The chosen teacher comes back through onEvent, not through an activity result.
        Intent intent = new Intent(this, TeacherListActivity.class);
        intent.putExtra("from", 1);
        ArmsUtils.startActivity(intent);
    }

    private void dealFindTeacher() {
        // The button is disabled first to block duplicate submissions. Each early return below
        // enables it again, and after a submit only submitResult(false) enables it.
        btn_atteacher.setEnabled(false);
        String content = et_content.getText().toString().trim();
        List<PhotoUploadBean> pics = adapter.getData();
        // fillAdapter adds an "add" row whenever fewer than nine images are chosen, so a single
        // row means no image has been chosen.
        if (pics.size() == 1) {
            showMessage("至少上传一张图片");
            btn_atteacher.setEnabled(true);
            return;
        }
        // A grade or subject id of 0 or less counts as not chosen.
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
        if (teaId > 0) {
            reqQuestionParams.setTeaId(teaId);
        }
        reqQuestionParams.setQuestion(content);
        // The student id comes from the application's current user rather than the user field.
        reqQuestionParams.setStuId(XswApplication.APP.user.getId());
        showLoading();
        // Passes every row, including the "add" row when present, together with the adapter; the
        // outcome comes back through submitResult.
        mPresenter.uploadPic(pics, adapter);
    }

    private void dealGradeSubject(int type) {
        // The type decides which list the dialog offers. The popup cannot be closed by an outside
        // touch, and the choice is read only when it closes. A null currentGradeSubject means
        // nothing was picked. Level only updates its label, while grade and subject also store
        // their id in the request.
        GradeSubjectPickerDialog gspd = new GradeSubjectPickerDialog(context);
        gspd.setDialogType(type);
        new XPopup.Builder(context).dismissOnTouchOutside(false).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss() {
                ItemGradeSubject gs = gspd.currentGradeSubject;
                if (gs == null) {
                    return;
                }
                switch (gs.getType()) {
                    case GradeSubjectPickerDialog.KEY_LEVEL:
                        tv_level.setText(gs.getName());
                        break;
                    case GradeSubjectPickerDialog.KEY_GRADE:
                        tv_grade.setText(gs.getName());
                        reqQuestionParams.setGrade(gs.getId());
                        break;
                    case GradeSubjectPickerDialog.KEY_SUBJECT:
                        tv_subject.setText(gs.getName());
                        reqQuestionParams.setSubject(gs.getId());
                        break;
                }
            }
        }).asCustom(gspd).show();
    }

    private void dealTimePick() {
        // The same picked time is formatted twice: "MM-dd HH:mm" for the label, and the full
        // "yyyy-MM-dd HH:mm:ss" form for the request. A null date means the dialog closed without
        // a choice.
        TimePickerDialog tpd = new TimePickerDialog(context);
        new XPopup.Builder(context).dismissOnTouchOutside(false).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss() {
                if (tpd.date == null) {
                    return;
                }
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
                String pageTime = sdf.format(tpd.date.getTime());
                tv_time_pick.setText(pageTime);
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String serverTime = sdf2.format(tpd.date.getTime());
                reqQuestionParams.setPreStartTime(serverTime);
            }
        }).asCustom(tpd).show();
    }

    /**
     * 切换开关状态
     */
    private void dealSwitch() {
        // When the flag is true, the icon shows address_wkq; when it is false, the icon shows
        // address_kq.
        if (faqsSwitch) {
            faqsSwitch = false;
            iv_switch.setImageResource(R.drawable.address_kq);
        } else {
            faqsSwitch = true;
            iv_switch.setImageResource(R.drawable.address_wkq);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. The picker result replaces selectList entirely and
        // the grid is rebuilt from it.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    fillAdapter();
                    break;
                case Constants.REQUEST_CODE_CROP_IMG:
                    if (resultCode == RESULT_OK) {
                        fillCropAdapter(data);
                    }
                    break;
            }
        }
    }

    private void fillCropAdapter(Intent data) {
    }

    /**
     * Picker results in order. They must stay index-aligned with the image rows, which sit one
     * position further along when an "add" row is in front.
     */
    List<LocalMedia> selectList = new ArrayList<>();

    private void fillAdapter() {
        // An empty result leaves only the "add" placeholder, so the grid matches the empty
        // selectList.
        if (selectList.size() > 0) {
            ArrayList<PhotoUploadBean> newList = new ArrayList<>();
            for (int index = 0; index < selectList.size(); index++) {
                LocalMedia localMedia = selectList.get(index);
                PhotoUploadBean bean = new PhotoUploadBean();
                String path;
                if (localMedia.isCompressed()) {
                    path = localMedia.getPath();
                    path = localMedia.getCompressPath();
                } else {
                    path = localMedia.getPath();
                }
                if (localMedia.isCut()) {
                    path = localMedia.getCutPath();

                }
                bean.setWidth(localMedia.getWidth());
                bean.setHeight(localMedia.getHeight());
                bean.setLocalPath(path);
                // The same path is stored as the original, which the preview lookup compares
                // against genPath.
                bean.setOriginalLocalPath(path);
                newList.add(bean);
            }
            if (newList.size() < 9) {
                newList.add(0, new PhotoUploadBean());
            }
            adapter.setNewData(newList);
        } else {
            ArrayList<PhotoUploadBean> emptyList = new ArrayList<>();
            emptyList.add(new PhotoUploadBean());
            adapter.setNewData(emptyList);
        }
    }

    private String genPath(LocalMedia localMedia) {
        // Applies the same path rule as fillAdapter; the preview lookup matches only while the two
        // stay identical.
        String path;
        if (localMedia.isCompressed()) {
            path = localMedia.getPath();
            path = localMedia.getCompressPath();
        } else {
            path = localMedia.getPath();
        }
        if (localMedia.isCut()) {
            path = localMedia.getCutPath();
        }
        return path;
    }

    @Override
    public void showLoading() {
        // Shows a fixed "processing" message.
        super.showLoading("正在处理中...");
    }

    @Override
    public void hideLoading() {
       super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.showShortText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent throws before anything is started.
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

    @Override
    public void submitResult(boolean success) {
        // The loading indicator is always hidden. After a success the submit button stays
        // disabled.
        hideLoading();
        if (!success) {
            btn_atteacher.setEnabled(true);
        }
    }

    @Override
    public ReqQuestionParams getReqQuestionParams() {
        // Returns the same instance the pickers keep editing, so later choices are visible to the
        // caller.
        return reqQuestionParams;
    }

    /**
     * The teacher picked in TeacherListActivity (opened with from 1) comes back as this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPickTea event) {
        // Only pick events count. An empty nickname keeps the current label, and an id of 0 or
        // less keeps the current teaId, so an event cannot clear a teacher already chosen.
        if (event.isPickTeaEvent()) {
            if (!TextUtils.isEmpty(event.getTeaNickName())) {
                tv_teacher_pick.setText(event.getTeaNickName());
            }
            if (event.getTeaId() > 0) {
                teaId = event.getTeaId();
            }
        }
    }
}
