/*
 * Runs the screen where a logged-in student composes a question for a teacher: text, up to nine
 * images, grade, subject, an optional teacher and a start time. The shared state is
 * reqQuestionParams. initQues seeds it from the user and the last saved subject, the picker
 * dialogs and the EventPickTea subscription update it, and dealFindTeacher validates it before
 * calling the presenter. Images come back from PictureSelector in onActivityResult into selectList
 * and are copied into the adapter as PhotoUploadBean rows. An empty bean at index 0 serves as the
 * add tile while fewer than nine images are chosen. The presenter reports back through
 * submitResult, hideLoading and killMyself.
 */
package com.briletix.atteacher.mvp.ui.activity.student;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.StatusBarUtils;
import com.briletix.atteacher.app.utils.TabData;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.atteacher.mvp.contract.AskTeaContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqQuestionParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemGradeSubject;
import com.briletix.atteacher.mvp.model.entity.PhotoUploadBean;
import com.briletix.atteacher.mvp.model.event.EventPickTea;
import com.briletix.atteacher.mvp.presenter.AskTeaPresenter;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeacherListActivity;
import com.briletix.atteacher.mvp.ui.adapter.PhotoSubmitAdapter;
import com.briletix.atteacher.mvp.ui.dialog.GradeSubjectPickerDialog;
import com.briletix.atteacher.mvp.ui.dialog.LoadingDialog;
import com.briletix.atteacher.mvp.ui.dialog.TimePickerDialog;
import com.briletix.faqs.student.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the AskTeaContract view, so it exposes the request parameters and the loading and result
 * callbacks.
 */
public class AskTeaActivity extends AppCompatActivity implements AskTeaContract.view {


    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.btn_atteacher)
    Button btn_atteacher;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.iv_switch)
    ImageView iv_switch;

    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_subject)
    TextView tv_subject;
    @BindView(R.id.tv_teacher_pick)
    TextView tv_teacher_pick;
    @BindView(R.id.tv_time_pick)
    TextView tv_time_pick;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.nsv_all)
    NestedScrollView nsvAll;
    @BindView(R.id.rv_images)
    RecyclerView rv_images;
    @BindView(R.id.tv_reward)
    TextView tv_reward;
    @BindView(R.id.tv_grade_tip)
    TextView tvGradeTip;
    @BindView(R.id.tv_subject_tip)
    TextView tvSubjectTip;
    @BindView(R.id.tv_time_tip)
    TextView tvTimeTip;

    /**
     * Read from the application in onCreate; its grade id supplies the default grade in initQues.
     */
    AppUser user;

    /**
     * Holds one PhotoUploadBean per chosen image, plus an empty bean at index 0 as the add tile
     * while fewer than nine images exist.
     */
    PhotoSubmitAdapter adapter;

    /**
     * Flipped by dealSwitch, which swaps the iv_switch icon to match.
     */
    boolean switchVip = false;


    /**
     * Built on first use in showLoading and reused by later showLoading and hideLoading calls.
     */
    private BasePopupView popupView;
    private AskTeaPresenter mPresenter;
    /**
     * Zero means no teacher is chosen. It is set by onEvent, cleared by dealDelSelectTea, and
     * copied into the params at submit time only when positive.
     */
    int teaId = 0;
    /**
     * Created in initQues, filled step by step by the pickers, and returned to the presenter
     * through getReqQuestionParams.
     */
    ReqQuestionParams reqQuestionParams;
    /**
     * Passed to the picker as selectionData so earlier picks appear pre-selected; onActivityResult
     * replaces the whole list.
     */
    List<LocalMedia> selectList = new ArrayList<>();  //已选择的相册或者相机图片集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The login check runs before super.onCreate. finish() does not stop this method, so the
        // rest of onCreate still runs, which is why initQues checks user for null again.
        user = XswApplication.APP.user;
        if (user == null || user.getId() == 0) {
            startActivity(new Intent(this, RegistActivity.class));

            finish();
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_teacher);

        // Binding must follow setContentView so the annotated views exist; initView and initData
        // use them right after.
        ButterKnife.bind(this);

        // Receives EventPickTea from the teacher list; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        tv_activity_title.setVisibility(View.VISIBLE);
        tv_activity_title.setText("搜索老师");

        StatusBarUtils.setStatusBarColor(getWindow(), Color.WHITE, true);
    }


    private void initData() {
        // initAdapter must run before initQues, because initQues adds the add-tile bean to the
        // adapter.
        mPresenter = new AskTeaPresenter(this);
        initAdapter();
        initQues();
    }

    private void initQues() {
        // Each label starts with a red asterisk that Html.fromHtml renders below to mark a
        // required field.
        String send1 = "<font color='#FF0000'> *</font>" + " 年级：";
        String send3 = "<font color='#FF0000'> *</font>" + " 科目：";
        String send5 = "<font color='#FF0000'> *</font>" + " 时间：";

        reqQuestionParams = new ReqQuestionParams();

        // The initial add tile; with no images the adapter holds only this row, which
        // dealFindTeacher reads as nothing uploaded.
        adapter.addData(new PhotoUploadBean());
        if (user != null) {
            int gradeId = user.getGradeId();
            // The map is keyed by the id as a string. The grade is stored only when a name is
            // found; otherwise it stays unset and dealFindTeacher asks for it.
            String grade = TabData.gradeMap.get(gradeId + "");
            if (!TextUtils.isEmpty(grade)) {
                reqQuestionParams.setGrade(gradeId);
                tv_grade.setText(grade);
            }

        }
        // Reads the subject saved by the last dealFindTeacher call. Unlike the grade, the id is
        // stored even when no display name is found.
        int subjectId = SPUtils.getInstance().getInt("SP_KEY_SYNC_LAST_SUBJECTID", 0);
        if (subjectId > 0) {
            reqQuestionParams.setSubject(subjectId);
            String subject = TabData.subjectMap.get(subjectId + "");
            if (!TextUtils.isEmpty(subject)) {
                tv_subject.setText(subject);
            }
        }

        tvGradeTip.setText(Html.fromHtml(send1));
        tvSubjectTip.setText(Html.fromHtml(send3));
        tvTimeTip.setText(Html.fromHtml(send5));


        // One instant is formatted twice: month-day and hour-minute for display, and full
        // year-to-seconds for the request. The default time is therefore now.
        Date d = new java.util.Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());


        String curTime = sdf.format(d);
        String backTime = sdf2.format(d);
        tv_time_pick.setText(curTime);

        reqQuestionParams.setPreStartTime(backTime);

    }


    private void initAdapter() {

        // Three columns, so rows fill 0-1-2, 3-4-5, 6-7-8 for the nine-image maximum.
        GridLayoutManager manager = new GridLayoutManager(rv_images.getContext(), 3,
                RecyclerView.VERTICAL,
                false);
        rv_images.setLayoutManager(manager);
        adapter = new PhotoSubmitAdapter();
        rv_images.setAdapter(adapter);

        rv_images.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // convertDpToPixel truncates: 6 dp at density 3.0 gives 18 px, and at 2.75 gives
                // 16 px.
                outRect.bottom = convertDpToPixel(6);

                int pos = parent.getChildLayoutPosition(view);
                // Only the middle column (positions 1, 4, 7) gets side gaps, leaving the outer
                // columns flush with the grid edges.
                if (pos % 3 == 1) {
                    outRect.left = convertDpToPixel(6);
                    outRect.right = convertDpToPixel(6);
                }

            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Drops taps that arrive too soon after the previous one, so a double tap cannot
                // remove two rows.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // The row is removed from the adapter's own list. Afterwards, a path in row 0
                // means there was no add tile, because all nine slots were full. The list is then
                // rebuilt with a tile in front, and the adapter position equals the selectList
                // index. Otherwise the tile holds index 0, so deleting adapter position 3 removes
                // selectList index 2.
                if (view.getId() == R.id.ll_del) {
                    List<PhotoUploadBean> list = adapter.getData();
                    list.remove(position);

                    if (list.size() < 9) {
                        PhotoUploadBean item0 = list.get(0);
                        String path = item0.getLocalPath();

                        if (!StringUtils.isEmpty(path)) {
                            List<PhotoUploadBean> mList = new ArrayList<>();
                            mList.add(new PhotoUploadBean());
                            mList.addAll(list);
                            adapter.setNewData(mList);
                            selectList.remove(position);
                        } else {
                            selectList.remove(position - 1);
                        }


                    }

                    // Needed because the list was changed in place rather than through adapter
                    // methods.
                    adapter.notifyDataSetChanged();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选择照片
                List<PhotoUploadBean> pul = adapter.getData();
                // Opens the picker only for the add tile (position 0 with no path). It allows up
                // to nine images with cropping and compression and pre-selects selectList; the
                // result arrives in onActivityResult under CHOOSE_REQUEST.
                if (pul.size() <= 9 && position == 0 && TextUtils.isEmpty(pul.get(0).getLocalPath())) {
                    PictureSelector.create(AskTeaActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isMaxSelectEnabledMask(true)
                            .maxSelectNum(9)
                            .minSelectNum(1)
                            .maxVideoSelectNum(1)
                            .imageSpanCount(3)
                            .isReturnEmpty(false)
                            .closeAndroidQChangeWH(true)
                            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isPreviewImage(true)//是否可预览图片
                            .isCamera(true)//是否显示拍照按钮
                            .isZoomAnim(true)//图片列表点击 缩放效果 默认true
                            .isEnableCrop(true)
                            .isCompress(true)
                            .synOrAsy(true)//同步true或异步false 压缩 默认同步
                            .hideBottomControls(false)
                            .freeStyleCropEnabled(true)
                            .showCropFrame(true)
                            .showCropGrid(true)
                            .isOpenClickSound(false)
                            .selectionData(selectList)
                            .isDragFrame(true)
                            .cutOutQuality(90)
                            .minimumCompressSize(100)
                            .rotateEnabled(false)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    return;
                }


                // Any other tap previews the tapped image, unless nothing is selected or the
                // tapped row has no path.
                if (selectList.size() <= 0) {
                    return;
                }
                List<PhotoUploadBean> mData = adapter.getData();
                PhotoUploadBean item = mData.get(position);
                if (TextUtils.isEmpty(item.getLocalPath())) {
                    return;
                }
                //预览照片
                int select = 0;
                // Finds the tapped image's place in selectList by matching originalLocalPath
                // against genPath, the same path fillAdapter stored. If nothing matches, the
                // preview opens at index 0.
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media = selectList.get(i);
                    String path = genPath(media);
                    if (item.getOriginalLocalPath().equals(path)) {
                        select = i;
                        break;
                    }
                }
                // Builds the preview list from rows that have a path, skipping the add tile, so
                // its order matches the order fillAdapter used.
                List<LocalMedia> newList = new ArrayList<>();

                for (int i = 0; i < mData.size(); i++) {
                    PhotoUploadBean t = mData.get(i);
                    if (!StringUtils.isEmpty(t.getLocalPath())) {
                        LocalMedia loc = new LocalMedia();
                        loc.setPath(t.getLocalPath());
                        newList.add(loc);
                    }


                }


                PictureSelector.create(AskTeaActivity.this).themeStyle
                        (R.style.picture_default_style).openExternalPreview(select, newList);

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves selectList and the adapter unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // The result holds the whole selection, including pre-selected items, so it
                // replaces the list instead of adding to it.
                selectList = PictureSelector.obtainMultipleResult(data);
                fillAdapter();
                break;
        }

    }

    private void fillAdapter() {
        // An empty result leaves the adapter as it was.
        if (selectList.size() > 0) {

            ArrayList<PhotoUploadBean> newList = new ArrayList<>();

            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia localMedia = selectList.get(i);
                PhotoUploadBean bean = new PhotoUploadBean();
                String path = localMedia.getPath();
                // Path precedence is crop over compress over original, the same order genPath
                // uses; preview matching depends on the two staying equal.
                if (localMedia.isCompressed()) {
                    path = localMedia.getCompressPath();
                }
                if (localMedia.isCut()) {
                    path = localMedia.getCutPath();
                }
                bean.setWidth(localMedia.getWidth());
                bean.setHeight(localMedia.getHeight());
                bean.setLocalPath(path);
                // Kept next to localPath so the preview can match this row back to its LocalMedia.
                bean.setOriginalLocalPath(path);

                newList.add(bean);

            }


            // The add tile comes back only below the limit: four images give five rows with the
            // tile first, while nine images give nine rows and no tile.
            if (newList.size() < 9) {
                newList.add(0, new PhotoUploadBean());
            }
            adapter.setNewData(newList);
        }
    }

    /**
     * Returns the path fillAdapter would store for this media, so a LocalMedia can be compared
     * with an adapter row.
     */
    private String genPath(LocalMedia localMedia) {
        String path = localMedia.getPath();
        if (localMedia.isCompressed()) {
            path = localMedia.getCompressPath();
        }
        if (localMedia.isCut()) {
            path = localMedia.getCutPath();
        }
        return path;
    }

    /**
     * Multiplies by the screen density and truncates toward zero.
     */
    private int convertDpToPixel(int dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) (dp * (metrics.density));
    }

    @Override
    public ReqQuestionParams getReqQuestionParams() {
        return reqQuestionParams;
    }


    /**
     * The button stays disabled on success so the same question cannot be sent twice; it is
     * re-enabled only after a failure.
     */
    @Override
    public void submitResult(boolean isSuccess) {
        hideLoading();
        if (!isSuccess) {
            btn_atteacher.setEnabled(true);
        }
    }

    /**
     * Touching outside does not dismiss the popup, so it stays up until hideLoading. isShow
     * prevents a second show when it is already visible.
     */
    public void showLoading() {

        if (popupView == null) {

            popupView = new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new LoadingDialog(this, "正在处理"));
        }
        if (!popupView.isShow()) {
            popupView.show();
        }
    }

    @Override
    public void hideLoading() {
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
        }
    }


    @Override
    public void killMyself() {
        finish();
    }


    /**
     * ButterKnife routes clicks on the listed views here; each case hands off to one handler.
     */
    @OnClick({R.id.btn_activity_back, R.id.btn_atteacher, R.id.tv_grade,
            R.id.tv_subject, R.id.tv_teacher_pick, R.id.tv_time_pick,
            R.id.iv_del, R.id.iv_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_activity_back:
                onBackPressed();
                break;
            case R.id.btn_atteacher:
                dealFindTeacher();
                break;
            case R.id.tv_grade:
                dealGradeSubject(GradeSubjectPickerDialog.KEY_GRADE);
                break;
            case R.id.tv_subject:
                dealGradeSubject(GradeSubjectPickerDialog.KEY_SUBJECT);
                break;
            case R.id.tv_teacher_pick:
                dealPickTea();
                break;
            case R.id.tv_time_pick:
                dealTimePick();
                break;
            case R.id.iv_del:
                dealDelSelectTea();
                break;
            case R.id.iv_switch:
                dealSwitch();
                break;
        }
    }

    /**
     * Also zeroes the id already in the params, because dealFindTeacher copies teaId only when it
     * is positive and would otherwise keep an earlier teacher.
     */
    private void dealDelSelectTea() {
        tv_teacher_pick.setText("请选择");
        teaId = 0;
        reqQuestionParams.setTeaId(0);
        ivDel.setVisibility(View.INVISIBLE);
    }

    /**
     * 选择老师，跳到选择老师界面进行选择
     */
    private void dealPickTea() {
        // Sends the current grade and subject ids along. The chosen teacher comes back as an
        // EventPickTea handled by onEvent, not as an activity result.
        Intent pickTeaIntent = new Intent(this, TeacherListActivity.class);
        pickTeaIntent.putExtra("from", 1);
        pickTeaIntent.putExtra("gradeId", reqQuestionParams.getGrade());
        pickTeaIntent.putExtra("subjectId", reqQuestionParams.getSubject());
        ArmsUtils.startActivity(pickTeaIntent);
    }

    private void dealFindTeacher() {
        // Disabled first to block repeat taps; each failed check below turns it back on before
        // returning.
        btn_atteacher.setEnabled(false);
        //发起请求之前，检查
        String question = et_content.getText().toString().trim();
        List<PhotoUploadBean> newList = adapter.getData();
        // A single row means only the add tile is present, so no image has been chosen.
        if (newList.size() == 1) {
            ToastUtils.showShortText("至少上传一张图片");
            btn_atteacher.setEnabled(true);
            return;
        }
        if (reqQuestionParams.getGrade() <= 0) {
            ToastUtils.showShortText("请选择年级");
            btn_atteacher.setEnabled(true);
            return;
        }
        if (reqQuestionParams.getSubject() <= 0) {
            ToastUtils.showShortText("请选择科目");
            btn_atteacher.setEnabled(true);
            return;
        }

        if (teaId > 0) {
            reqQuestionParams.setTeaId(teaId);
        }

        reqQuestionParams.setQuestion(question);
        // The user is the one checked in onCreate.
        reqQuestionParams.setStuId(XswApplication.APP.user.getId());
        // Saved for initQues on the next visit; this happens before the upload, so the subject is
        // kept even if the upload fails.
        SPUtils.getInstance().put("SP_KEY_SYNC_LAST_SUBJECTID", reqQuestionParams.getSubject());

        showLoading();
        // Completion is reported through submitResult, which hides the loading popup.
        mPresenter.uploadPic(newList, adapter);


    }


    /**
     * Opens the grade or subject picker. When it closes, the chosen item updates the matching
     * label and param, chosen by the item's own type. Closing without a choice changes nothing.
     */
    private void dealGradeSubject(int type) {
        GradeSubjectPickerDialog gspd = new GradeSubjectPickerDialog(this);
        gspd.setDialogType(type);
        new XPopup.Builder(this).dismissOnTouchOutside(false).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss() {
                if (gspd.currentGradeSubject != null) {
                    ItemGradeSubject one = gspd.currentGradeSubject;
                    switch (one.getType()) {
                        case GradeSubjectPickerDialog.KEY_GRADE:
                            tv_grade.setText(one.getName());
                            reqQuestionParams.setGrade(one.getId());
                            break;
                        case GradeSubjectPickerDialog.KEY_SUBJECT:
                            tv_subject.setText(one.getName());
                            reqQuestionParams.setSubject(one.getId());
                            break;
                    }
                }
            }
        }).asCustom(gspd).show();
    }


    /**
     * Opens a time picker. When it closes with a date, the date is formatted the same two ways as
     * in initQues, one for the label and one for the request.
     */
    private void dealTimePick() {
        TimePickerDialog tpd = new TimePickerDialog(this);
        new XPopup.Builder(this).dismissOnTouchOutside(false).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss() {
                if (tpd.date != null) {

                    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
                    String pageTime = sdf.format(tpd.date.getTime());

                    tv_time_pick.setText(pageTime);

                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String serverTime = sdf2.format(tpd.date.getTime());
                    reqQuestionParams.setPreStartTime(serverTime);
                }
            }
        }).asCustom(tpd).show();
    }

    /**
     * Toggles switchVip and shows the matching icon; the shown code uses the flag for nothing
     * else.
     */
    private void dealSwitch() {
        if (switchVip) {
            switchVip = false;
            iv_switch.setImageResource(R.drawable.address_kq);

        } else {
            switchVip = true;
            iv_switch.setImageResource(R.drawable.address_wkq);
        }
    }


    /**
     * Runs on the main thread, so it can update views. The name is shown only when non-empty, and
     * the id is stored only when positive, so an event with id 0 keeps any earlier teacher.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPickTea event) {
        if (event.isPickTeaEvent()) {
            String teaNickName = event.getTeaNickName();
            if (!TextUtils.isEmpty(teaNickName)) {
                tv_teacher_pick.setText(teaNickName);
                ivDel.setVisibility(View.VISIBLE);
            }
            int tid = event.getTeaId();
            if (tid > 0) {
                teaId = tid;
            }
        }

    }

    /**
     * Unregisters to match the register call in onCreate, so EventBus holds no reference to the
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
