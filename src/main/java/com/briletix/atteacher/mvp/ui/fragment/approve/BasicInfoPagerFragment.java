/*
 * Drives the first step of a teacher approval flow: a nickname field, identity and grade radio
 * groups, a subject grid limited to two picks, and a three-column grid of up to nine proof photos.
 * initData wires the views. setData fills them from the host activity's saved record once the load
 * event arrives. Photos come from PictureSelector into selectList, and fillAdapter rebuilds the
 * grid with an empty add-slot at row 0 unless nine photos fill it. genReqParam validates input and
 * builds the request, but it first starts uploads for any photo lacking a URL and returns null;
 * the last successful upload then reaches checkFinish, which calls activity.dealStep().
 */
package com.briletix.atteacher.mvp.ui.fragment.approve;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lzy.okgo.model.Progress;
import com.briletix.atteacher.app.utils.Events;
import com.briletix.atteacher.app.utils.ImageUrl;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.TabData;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.atteacher.mvp.model.api.param.req.ReqTeacherRegisterInfo;
import com.briletix.atteacher.mvp.model.api.param.res.ResTeacherRegisterInfo;
import com.briletix.atteacher.mvp.model.entity.PhotoUploadBean;
import com.briletix.atteacher.mvp.model.entity.ResultUploadBean;
import com.briletix.atteacher.mvp.presenter.upload.ImplUploadPresenter;
import com.briletix.atteacher.mvp.ui.activity.approve.TeaApproveActivity;
import com.briletix.atteacher.mvp.ui.adapter.RegProveAdapter;
import com.briletix.faqs.student.R;

import ezy.boost.update.UpdateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves the activity's step interface through genReqParam, which returns this step's request or
 * null.
 */
public class BasicInfoPagerFragment extends BaseFragment implements TeaApproveActivity.ApproveStepInterface {
    @BindView(R.id.et_nick_name)
    EditText et_nick_name;
    @BindView(R.id.rg_rank)
    RadioGroup rg_rank;
    @BindView(R.id.rg_grade)
    RadioGroup rg_grade;
    @BindView(R.id.rv_subject)
    RecyclerView rv_subject;
    @BindView(R.id.rv_prove)
    RecyclerView rv_prove;
    @BindViews({R.id.rb_edu, R.id.rb_stu, R.id.rb_other, R.id.rb_little, R.id.rb_middle, R.id.rb_high})
    List<RadioButton> radios;

    /**
     * Host activity, cast in initData; it supplies the saved record, the loading dialog and
     * dealStep.
     */
    TeaApproveActivity activity;
    RegProveAdapter regProveAdapter;
    /**
     * Picker result in picker order; it preselects the gallery when reopened, and the delete
     * handler keeps it in step with the grid's photo rows.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Largest number of subjects that may be selected at once.
     */
    private static final int KEY_SUJECT_LIMIT_NUM = 2;
    /**
     * Backing list of subjectAdapter; isSelected flags are toggled in place and read back by
     * getSelectNum and getSelectSubject.
     */
    List<TabItem> tabs = new ArrayList<>();
    BaseQuickAdapter subjectAdapter;
    ImplUploadPresenter mPresenter;

    public static BasicInfoPagerFragment newInstance() {
        return new BasicInfoPagerFragment();
    }

    /**
     * Injects nothing; the upload presenter is created directly in initData.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_basic_info, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        activity = (TeaApproveActivity) getActivity();
        mPresenter = new ImplUploadPresenter();
        initRadio();
        initSubject();
        initAdapter();
    }

    /**
     * Copies the activity's saved record into the views and does nothing when it is null.
     * initSubject and initAdapter must have run first, because this marks tabs and replaces the
     * proof grid's data.
     */
    private void initInfoView() {
        ResTeacherRegisterInfo info = activity.getTeaInfo();
        if (info != null) {
            et_nick_name.setText(info.getNickName());
            rg_rank.check(info.getIdentityViewId());
            rg_grade.check(info.getGradeViewId());
            String subjectId = info.getSubjectId();
            if (TextUtils.isEmpty(subjectId)) {

            } else {
                // Each id is mapped to a name through TabData.subjectMap and matched against tab
                // names, so "3,5" selects the two tabs whose names those ids map to. Tabs already
                // selected stay selected, and unknown ids match nothing.
                String[] subjectIds = subjectId.split(",");
                for (TabItem item : tabs) {
                    for (String id : subjectIds) {
                        String selectName = TabData.subjectMap.get(id);
                        if (item.name.equals(selectName)) {
                            item.isSelected = true;
                        }
                    }
                }
                subjectAdapter.notifyDataSetChanged();
            }

            if (info.getProves() != null && info.getProves().size() > 0) {
                List<ResTeacherRegisterInfo.ProvesBean> list = info.getProves();
                List<PhotoUploadBean> data = new ArrayList<>();
                for (ResTeacherRegisterInfo.ProvesBean item : list) {
                    // Saved proofs get only a URL path and no local path, so checkFinish counts
                    // them as sent and uploadPic skips them.
                    PhotoUploadBean bean = new PhotoUploadBean();
                    String url = ImageUrl.genImgUrl(item.getFileUrl());
                    bean.setPath(url);
                    data.add(bean);
                }
                // The add-slot goes first and is dropped again when nine saved proofs fill the
                // grid.
                data.add(0, new PhotoUploadBean());
                if (data.size() > 9) {
                    data.remove(0);
                }
                regProveAdapter.setNewData(data);
            }
        }

    }

    private void initAdapter() {
        /**
         * 九宫格图片适配器
         */
        GridLayoutManager gridLayoutManager = new GridLayoutManager(rv_prove.getContext(), 3, GridLayoutManager.VERTICAL, false);
        rv_prove.setLayoutManager(gridLayoutManager);

        //图片列表
        regProveAdapter = new RegProveAdapter();
        rv_prove.setAdapter(regProveAdapter);
        // Removes the tapped row and restores the add-slot if the grid had been full. It also
        // drops the matching selectList entry, whose index is one less than the row when the
        // add-slot sits at row 0.
        regProveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Ignores taps that follow the previous one too quickly, so a double tap cannot
                // delete two rows.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (view.getId() == R.id.ll_del) {
                    List<PhotoUploadBean> list = adapter.getData();
                    list.remove(position);
                    int size = list.size();
                    // Always true after a removal, since both fill paths cap the grid at nine
                    // rows.
                    if (size < 9) {
                        PhotoUploadBean firstItem = list.get(0);
                        // A local path on row 0 means nine photos filled the grid and there was no
                        // add-slot. For example, deleting row 3 of nine leaves eight photos, an
                        // add-slot is prepended and selectList entry 3 goes; with the add-slot
                        // present, deleting row 2 removes selectList entry 1.
                        if (!StringUtils.isEmpty(firstItem.getLocalPath())) {
                            List<PhotoUploadBean> newList = new ArrayList<>();
                            newList.add(new PhotoUploadBean());
                            newList.addAll(list);
                            adapter.setNewData(newList);
                            if (selectList.size() > 0) {
                                selectList.remove(position);
                            }
                        } else {
                            if (selectList.size() > 0) {
                                selectList.remove(position - 1);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Row taps: the add-slot opens the gallery, while a photo row opens a full-screen preview
        // of the locally picked photos.
        regProveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List<PhotoUploadBean> pul = adapter.getData();
                // Anything but an add-slot at row 0 goes to preview. Rows with no local path, such
                // as saved proofs, do nothing, and so do taps made while selectList is empty.
                if (pul.size() > 9 || position != 0 || !TextUtils.isEmpty(pul.get(0).getLocalPath())) {
                    if (selectList.size() > 0) {
                        List<PhotoUploadBean> uploadBeans = adapter.getData();
                        PhotoUploadBean item = uploadBeans.get(position);
                        if (TextUtils.isEmpty(item.getLocalPath())) {
                            return;
                        }
                        // Index in selectList whose resolved path matches the tapped row, or 0
                        // when none matches. It becomes the start page of the preview list, which
                        // is built below from the rows' local paths.
                        int posInSelectList = 0;
                        for (int index = 0; index < selectList.size(); index++) {
                            LocalMedia media = selectList.get(index);
                            String path = genPath(media);
                            if (item.getLocalPath().equals(path)) {
                                posInSelectList = index;
                                break;
                            }
                        }

                        List<LocalMedia> list = new ArrayList<>();
                        for (int index = 0; index < uploadBeans.size(); index++) {
                            PhotoUploadBean tmp = uploadBeans.get(index);
                            if (!StringUtils.isEmpty(tmp.getLocalPath())) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(tmp.getLocalPath());
                                list.add(localMedia);
                            }
                        }
                        PictureSelector.create(getActivity()).themeStyle(R.style.picture_default_style).openExternalPreview(posInSelectList, list);
                    }
                    return;
                }

                // Multiple-image gallery with camera, crop and compression, capped at nine picks.
                // Passing selectList keeps earlier picks checked, and the result returns to
                // onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(BasicInfoPagerFragment.this)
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
                        .isPreviewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .isEnableCrop(true)
                        .isCompress(true)
                        .synOrAsy(true)
                        .hideBottomControls(false)
                        .freeStyleCropEnabled(true)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .isOpenClickSound(false)
                        .selectionData(selectList)
                        .isDragFrame(true)
                        .cutOutQuality(90)
                        .minimumCompressSize(100)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });

        // Seeds an empty grid with the add-slot so there is always a row to tap.
        if (regProveAdapter.getData().size() == 0) {
            regProveAdapter.addData(new PhotoUploadBean());
        }
    }


    private void initSubject() {

        // Relies on the layout having set a GridLayoutManager on rv_subject.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) rv_subject.getLayoutManager();
        gridLayoutManager.setSpanCount(3);

        for (String name : TabData.TAB_TEA_SUBJECT) {
            tabs.add(new TabItem(name, false));
        }

        // Built on the tabs list; convert shows the selection through the left icon and the text
        // color.
        subjectAdapter = new BaseQuickAdapter<TabItem, BaseViewHolder>(R.layout.item_checkbox, tabs) {
            @Override
            protected void convert(BaseViewHolder helper, TabItem item) {
                TextView tv = helper.getView(R.id.tv_subject);
                tv.setText(item.name);
                Drawable left;
                if (item.isSelected) {
                    left = getResources().getDrawable(R.drawable.duox_a);
                    tv.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    left = getResources().getDrawable(R.drawable.duox);
                    tv.setTextColor(getResources().getColor(R.color.color_999999));
                }
                // setCompoundDrawables draws nothing without bounds, so the icon gets a fixed
                // 42x42 pixel box.
                left.setBounds(0, 0, 42, 42);
                tv.setCompoundDrawables(left, null, null, null);
            }
        };
        subjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                TabItem ti = (TabItem) adapter.getItem(position);
                // Deselecting is always allowed; selecting a third subject while two are selected
                // only shows a toast.
                if (!ti.isSelected && getSelectNum() >= KEY_SUJECT_LIMIT_NUM) {
                    ToastUtils.showShortText("最多只能选" + String.valueOf(KEY_SUJECT_LIMIT_NUM) + "个科目");
                } else {
                    ti.isSelected = !ti.isSelected;
                    adapter.notifyItemChanged(position);
                }
            }
        });
        rv_subject.setAdapter(subjectAdapter);
    }

    private int getSelectNum() {
        int num = 0;
        for (TabItem ti :
                tabs) {
            if (ti.isSelected) {
                num++;
            }
        }
        return num;
    }

    /**
     * Gives every radio button a selector icon, then checks rb_edu and rb_little so both groups
     * start with a value.
     */
    private void initRadio() {
        for (RadioButton rb : radios) {
            // Fetched per button rather than once, so the buttons do not share one drawable and
            // its state.
            Drawable drawable = getResources().getDrawable(R.drawable.menu_main_selector);
            drawable.setBounds(0, 0, 42, 42);
            rb.setCompoundDrawables(drawable, null, null, null);
        }
        rg_rank.check(R.id.rb_edu);
        rg_grade.check(R.id.rb_little);
    }

    /**
     * Fills the views from the saved record only on an EVENT_LOAD_TEACHER_APPROVE message; any
     * other data is ignored.
     */
    @Override
    public void setData(@Nullable Object data) {
        if (data != null && data instanceof Message) {
            Message msg = (Message) data;
            if (msg.what == Events.EVENT_LOAD_TEACHER_APPROVE) {
                //填充数据
                initInfoView();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // onResult Callback
                    selectList = PictureSelector.obtainMultipleResult(data);
                    fillAdapter();
                    break;
            }
        }
    }

    /**
     * 将图片填充到列表
     */
    private void fillAdapter() {
        // Rebuilds the grid from selectList: add-slot first, then one row per pick. A pick reuses
        // an existing row whose original local path matches it, which keeps that row's uploaded
        // URL; otherwise it gets a new row holding the cropped, else compressed, else original
        // path. Rows without an original local path, such as saved proofs, are not carried over,
        // and an empty selection leaves the grid unchanged.
        if (selectList.size() > 0) {
            List<PhotoUploadBean> list = regProveAdapter.getData();
            ArrayList<PhotoUploadBean> newList = new ArrayList<>();
            newList.add(new PhotoUploadBean());
            for (int index = 0; index < selectList.size(); index++) {
                LocalMedia media = selectList.get(index);
                boolean isExist = false;
                // Starts at 1 to step over row 0, which holds the add-slot whenever the grid was
                // not full.
                for (int innerIndex = 1; innerIndex < list.size(); innerIndex++) {
                    PhotoUploadBean bean = list.get(innerIndex);
                    if (!StringUtils.isEmpty(bean.getOriginalLocalPath())) {
                        if (bean.getOriginalLocalPath().equals(media.getPath())) {
                            isExist = true;
                            newList.add(bean);
                            break;
                        }
                    }
                }
                if (!isExist) {
                    PhotoUploadBean bean = new PhotoUploadBean();
                    String path = media.getPath();
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    }
                    if (media.isCut()) {
                        path = media.getCutPath();
                    }
                    bean.setLocalPath(path);
                    bean.setOriginalLocalPath(media.getPath());
                    newList.add(bean);
                }
            }
            // Nine picks make ten rows, so the add-slot is dropped to keep the grid at nine.
            if (newList.size() > 9) {
                newList.remove(0);
            }
            regProveAdapter.setNewData(newList);
        }
    }

    /**
     * Uses the same priority as fillAdapter: the cut path beats the compressed path, which beats
     * the original. This yields the local path a row holds for that pick.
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
     * Returns a step-1 request, or null after a toast when validation fails, or null while uploads
     * are in progress. With photos present, a request is built only once every photo row has a
     * URL.
     */
    @Override
    public ReqTeacherRegisterInfo genReqParam() {
        ReqTeacherRegisterInfo item = null;
        int count = getProveListRealCount();
        if (count > 0) {
            // With autoSubmit false, checkFinish only reports. If photos still lack URLs, uploads
            // start here and this call returns null, leaving completion to the upload callbacks.
            if (!checkFinish(regProveAdapter, false)) {
                activity.showLoading("正在上传");
                uploadPic();
            } else {
                String nickName = et_nick_name.getText().toString().trim();
                int identity = ReqTeacherRegisterInfo.genIdentityValue(rg_rank.getCheckedRadioButtonId());
                int gradeId = ReqTeacherRegisterInfo.genGradeValue(rg_grade.getCheckedRadioButtonId());
                String subjectId = getSelectSubject();
                // Checks run in order and stop at the first failure: nickname, identity, grade,
                // then subjects. A negative value from a gen helper counts as no valid choice.
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.showShortText("昵称不能为空");
                } else if (identity < 0) {
                    ToastUtils.showShortText("请选择身份");
                } else if (gradeId < 0) {
                    ToastUtils.showShortText("请选择年级");
                } else if (TextUtils.isEmpty(subjectId)) {
                    ToastUtils.showShortText("请选择科目");
                } else {
                    item = new ReqTeacherRegisterInfo();
                    item.setStep(1);
                    item.setNickName(nickName);
                    item.setIdentity(identity);
                    if (regProveAdapter.getData().size() > 0) {
                        // getPicUrl yields an empty string when no row has a URL.
                        item.setProve(getPicUrl());
                    }
                    item.setGradeId(gradeId);
                    item.setSubjectId(subjectId);
                }
            }
        } else {
            // No photo rows: the same checks and request as above, with nothing to upload.
            String nickName = et_nick_name.getText().toString().trim();
            int identity = ReqTeacherRegisterInfo.genIdentityValue(rg_rank.getCheckedRadioButtonId());
            int gradeId = ReqTeacherRegisterInfo.genGradeValue(rg_grade.getCheckedRadioButtonId());
            String subjectId = getSelectSubject();
            if (TextUtils.isEmpty(nickName)) {
                ToastUtils.showShortText("昵称不能为空");
            } else if (identity < 0) {
                ToastUtils.showShortText("请选择身份");
            } else if (gradeId < 0) {
                ToastUtils.showShortText("请选择年级");
            } else if (TextUtils.isEmpty(subjectId)) {
                ToastUtils.showShortText("请选择科目");
            } else {
                item = new ReqTeacherRegisterInfo();
                item.setStep(1);
                item.setNickName(nickName);
                item.setIdentity(identity);
                if (regProveAdapter.getData().size() > 0) {
                    item.setProve(getPicUrl());
                }
                item.setGradeId(gradeId);
                item.setSubjectId(subjectId);
            }
        }
        return item;
    }

    /**
     * Uploads each row that has a local path but no URL, while rows already holding a URL only
     * trigger checkFinish. It needs more than one row, meaning at least one photo beside the
     * add-slot; otherwise it hides the loading dialog and asks for a photo.
     */
    private void uploadPic() {
        List<PhotoUploadBean> list = regProveAdapter.getData();
        if (list.size() > 1) {
            int count = list.size();
            for (int index = 0; index < count; index++) {
                PhotoUploadBean file = list.get(index);
                String localPath = file.getLocalPath();
                if (TextUtils.isEmpty(localPath)) {

                } else {
                    if (TextUtils.isEmpty(file.getPath())) {
                        // localPath is captured so the callback can find the row again by path,
                        // since its position may have changed before the upload answers.
                        mPresenter.upload(file.getLocalPath(), file.getName(), new ImplUploadPresenter.UploadListener() {
                            @Override
                            public void onResult(boolean success, ResultUploadBean rsl) {
                                // Success needs the flag, a result equal to "success" ignoring
                                // case, and a non-empty URL. Each success stores the URL on its
                                // row and rechecks, so the upload that completes the set triggers
                                // activity.dealStep().
                                if (success && rsl.getResult().equalsIgnoreCase("success") && !StringUtils.isEmpty(rsl.getUrl())) {
                                    //发送成功后对应
                                    int pos = regProveAdapter.findPosByLocalPath(localPath);
                                    PhotoUploadBean uploadBean = regProveAdapter.getItem(pos);
                                    uploadBean.setPath(rsl.getUrl());
                                    checkFinish(regProveAdapter, true);
                                } else {
                                    // A failed upload hides the loading dialog; rows already
                                    // uploaded keep their URLs, so a retry sends only the rest.
                                    ToastUtils.showShortText("图片上传失败，请重试");
                                    activity.hideLoading();
                                }
                            }

                            @Override
                            public void onProgress(Progress progress) {
                                int pos = regProveAdapter.findPosByLocalPath(localPath);
                                // Progress is passed as a payload so the adapter can update just
                                // that row.
                                regProveAdapter.notifyItemChanged(pos, progress);
                            }
                        });
                    } else {
                        checkFinish(regProveAdapter, true);
                    }
                }
            }
        } else {
            activity.hideLoading();
            ToastUtils.showShortText("至少上传一张图片");
        }
    }

    /**
     * Counts rows holding a local path or URL, which excludes the add-slot, and separately counts
     * rows holding a URL. When the two counts match, it hides the loading dialog and, if
     * autoSubmit is set, calls activity.dealStep(). With no photo rows both counts are 0 and it
     * returns true.
     */
    private boolean checkFinish(RegProveAdapter adapter, boolean autoSubmit) {
        int sendedCount = 0, count = 0;
        List<PhotoUploadBean> list = adapter.getData();
        for (PhotoUploadBean tmp :
                list) {
            if (!TextUtils.isEmpty(tmp.getLocalPath()) || !TextUtils.isEmpty(tmp.getPath())) {
                count++;
            }
            if (TextUtils.isEmpty(tmp.getPath())) {

            } else {
                sendedCount++;
            }
        }
        LogUtil.d("", "已发送图片" + sendedCount);
        boolean result;
        if (sendedCount == count) {
            result = true;
            activity.hideLoading();
            if (autoSubmit) {
                activity.dealStep();
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Joins the URLs of all rows with commas, after removing every occurrence of
     * UpdateManager.ResUrl from each. Rows with URLs p1 and p2 give "p1,p2", and no URLs give an
     * empty string.
     */
    private String getPicUrl() {
        StringBuilder subject = new StringBuilder();
        List<PhotoUploadBean> list = regProveAdapter.getData();
        for (PhotoUploadBean item :
                list) {
            if (TextUtils.isEmpty(item.getPath())) {

            } else {
                subject.append(item.getPath().replace(UpdateManager.ResUrl, ""));
                subject.append(",");
            }
        }
        return subject.length() > 0 ? subject.substring(0, subject.length() - 1) : subject.toString();
    }

    /**
     * Maps each selected tab name back to its id through TabData.getKey and joins the ids with
     * commas. Two selected tabs give "id1,id2"; none selected gives an empty string.
     */
    private String getSelectSubject() {
        StringBuilder subject = new StringBuilder();
        List<TabItem> list = subjectAdapter.getData();
        for (TabItem item :
                list) {
            if (item.isSelected) {
                String subjectId = TabData.getKey(TabData.subjectMap, item.name);
                subject.append(subjectId);
                subject.append(",");
            }
        }
        return subject.length() > 0 ? subject.substring(0, subject.length() - 1) : subject.toString();
    }

    /**
     * Number of photo rows, meaning rows with a local path or URL; the empty add-slot is not
     * counted.
     */
    private int getProveListRealCount() {
        List<PhotoUploadBean> adapterList = regProveAdapter.getData();
        int count = 0;
        for (PhotoUploadBean item :
                adapterList) {
            if (TextUtils.isEmpty(item.getLocalPath()) && TextUtils.isEmpty(item.getPath())) {

            } else {
                count++;
            }
        }
        return count;
    }

    /**
     * One subject cell. name is both the shown label and the key looked up in TabData, and the
     * click handler flips isSelected in place.
     */
    class TabItem {
        String name;
        boolean isSelected;

        public TabItem(String name, boolean isSelected) {
            this.name = name;
            this.isSelected = isSelected;
        }
    }
}
