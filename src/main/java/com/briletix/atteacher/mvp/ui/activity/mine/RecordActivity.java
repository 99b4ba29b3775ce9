/*
 * Shows the student's profile from the app-wide user object, lets the user edit avatar, nickname,
 * real name, gender, birthday, region and grade, and sends the edits through the presenter.
 * initData fills the screen and puts the user id into the shared request. Each picker dialog
 * writes its choice both to its label and to that same request, so the request only gathers values
 * the user chose. Saving first asks for confirmation. It then either hands a newly picked avatar
 * to the presenter for upload, or goes straight to cbUploadPic, which adds the typed names and the
 * photo path and calls saveInfo.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.ToastUtil;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.TabData;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.atteacher.di.component.DaggerRecordComponent;
import com.briletix.atteacher.mvp.contract.RecordContract;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitUpdStu;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemGradeSubject;
import com.briletix.atteacher.mvp.model.entity.PhotoUploadBean;
import com.briletix.atteacher.mvp.presenter.RecordPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.dialog.BirthdayPickerDialog;
import com.briletix.atteacher.mvp.ui.dialog.CommonDialog;
import com.briletix.atteacher.mvp.ui.dialog.GenderPickerDialog;
import com.briletix.atteacher.mvp.ui.dialog.GradeSubjectPickerDialog;
import com.briletix.faqs.student.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/** 个人信息  */
public class RecordActivity extends XswBaseActivity<RecordPresenter> implements RecordContract.View  {

    @BindView(R.id.tv_activity_title_save)
    TextView tv_activity_title_save;

    @BindView(R.id.fl_photo)
    FrameLayout flPhoto;

    /**
     * Avatar view: a tap opens the picker; it shows the stored photo on entry and the picked file
     * after a successful pick.
     */
    @BindView(R.id.riv_head)
    RoundedImageView riv_head;

    /** 昵称  */
    @BindView(R.id.tv_name)
    EditText tv_name;

    /** user id */
    @BindView(R.id.tv_id)
    TextView tv_id;

    /** 姓名 */
    @BindView(R.id.tv_real_name)
    EditText tv_real_name;

    /** 性别 */
    @BindView(R.id.tv_gender)
    TextView tv_gender;

    /** 出生日期 */
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;

    /** 所在区域 */
    @BindView(R.id.tv_my_addr)
    TextView tv_my_addr;

    /** 年级 */
    @BindView(R.id.tv_grade)
    TextView tv_grade;

    /** 标签 */
    @BindView(R.id.tv_tag)
    TextView tv_tag;

    /**
     * Media returned by the last gallery pick; replaced as a whole in onActivityResult and read
     * only by fillAdapter.
     */
    List<LocalMedia> selectList = new ArrayList<>();

    /**
     * App-wide user read in initData; when it is null nothing is prefilled and the request gets no
     * id.
     */
    AppUser user;

    /**
     * Avatar picked during this visit, null until a pick succeeds; when set, dealSave uploads it
     * before saving, otherwise it saves straight away.
     */
    PhotoUploadBean bean;

    /**
     * One request shared by every picker and by cbUploadPic, so values chosen in any order reach
     * the same saveInfo call; a field is only set when the user picked or typed a value for it.
     */
    ReqSubmitUpdStu req = new ReqSubmitUpdStu();

    /**
     * Clear icons for the two text fields, found by id in initData rather than bound, and visible
     * only while their field has focus and text.
     */
    ImageView ivDelNickName;
    ImageView ivDelRealName;

    /**
     * Single click entry for the six views that have bound listeners; each case opens a picker or
     * starts saving.
     */
    @OnClick({R.id.riv_head,R.id.tv_activity_title_save,R.id.tv_gender,R.id.tv_birthday,R.id.tv_my_addr,R.id.tv_grade})
    public void allClick(View v){
        // Drops a tap that FastClickUtil judges too soon after the previous one, so a quick double
        // tap cannot open two dialogs or start two saves.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()){
            case R.id.riv_head:

                dealPhoto();

                break;
            case R.id.tv_activity_title_save:

                dealSave();
                break;

            case R.id.tv_gender: //性别选择

                dealGender();
                break;

            case R.id.tv_birthday: // 生日

                dealBirthdayPick();
                break;

            case R.id.tv_my_addr:
                dealLoc();
                break;

            case R.id.tv_grade: // 年级

                dealGradeSubject(GradeSubjectPickerDialog.KEY_GRADE);
                break;
        }
    }

    /**
     * Opens the gallery for exactly one image, with a camera button, a free-style circular crop
     * and compression (images under 100 KB stay uncompressed); the chosen file comes back through
     * onActivityResult under CHOOSE_REQUEST.
     */
    private void dealPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .isMaxSelectEnabledMask(true)//选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置大屏幕旋转角度
                .selectionMode(PictureConfig.SINGLE)// 单选或多选  .PictureConfig.MULTIPLE :PictureConfig.SINGLE
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(true)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .setCircleStrokeWidth(3)// 设置圆形裁剪边框粗细
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /** 年级 */
    private void dealGradeSubject(int type) {
        // The dialog is set to one kind of list; its currentGradeSubject stays null when nothing
        // was chosen, which onDismiss uses to tell a choice from a cancel.
        final GradeSubjectPickerDialog gspd = new GradeSubjectPickerDialog(context);
        gspd.setDialogType(type);
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback(){
                    @Override public void onDismiss() {
                        if(gspd.currentGradeSubject != null){

                            ItemGradeSubject itemGradeSubject = gspd.currentGradeSubject;
                            // Only a grade item updates the label and the request's gradeId; an
                            // item of any other type is ignored here.
                            if(itemGradeSubject.getType() == GradeSubjectPickerDialog.KEY_GRADE){
                                tv_grade.setText(itemGradeSubject.getName());
                                req.setGradeId(itemGradeSubject.getId());
                            }
                        }
                    }
                })
                .asCustom(gspd)
                .show();
    }

    /** 保存  */
    private void dealSave() {
        // Confirmation dialog; its isSubmit flag is read after it closes to learn whether the user
        // agreed.
        final CommonDialog dialog = new CommonDialog(context,"提示","确定要保存个人信息吗？");
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback(){
                    @Override public void onDismiss() {
                        // Nothing is uploaded or saved unless the user confirmed.
                        if(dialog.isSubmit){
                            // 图片上传
                            if(bean == null){
                                // With no new avatar there is nothing to upload, so the save step
                                // is entered directly as if an upload had succeeded.
                                cbUploadPic(true);
                            }else{
                                // With a new avatar the presenter is given the bean to upload; the
                                // profile save itself is carried out in cbUploadPic.
                                mPresenter.uploadPic(bean);
                            }

                        }
                    }
                })
                .asCustom(dialog)
                .show();
    }

    /**
     * View-contract callback that finishes the save; with b false nothing is sent. Names are
     * trimmed and copied only when non-empty, so a field cleared to blank does not overwrite that
     * request value.
     */
    @Override
    public void cbUploadPic(boolean b){
        if(b){

            String realName = tv_real_name.getText().toString().trim();
            String nickName = tv_name.getText().toString().trim();
            if(!TextUtils.isEmpty(realName)){
                req.setStudentName(realName);
            }

            if(!TextUtils.isEmpty(nickName)){
                req.setNickName(nickName);
            }

            // The photo comes from the bean's path, not its local path, and is added only when a
            // bean exists and that path is non-empty.
            if(bean != null){
                if(!TextUtils.isEmpty(bean.getPath())){
                    req.setPhoto(bean.getPath());
                }
            }

            mPresenter.saveInfo(req);
        }
    }

    /** 性别选择 */
    private void dealGender() {
        final GenderPickerDialog dialog = new GenderPickerDialog(context);
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback(){
                    @Override public void onDismiss() {
                        String gender = dialog.gender;
                        // An empty gender means the dialog closed without a choice. "男" is sent as
                        // "1" and any other choice as "0", the same coding initBaseInfo reads
                        // back.
                        if(!TextUtils.isEmpty(gender)){
                            tv_gender.setText(gender);
                            if("男".equals(gender)){
                                req.setSex("1");
                            }else{
                                req.setSex("0");
                            }

                        }
                    }
                })
                .asCustom(dialog)
                .show();
    }

    /**
     * Three-level province, city and district picker; onSelected writes all three names to the
     * request and joins them with spaces for the label, while onCancel leaves both unchanged.
     */
    private void dealLoc() {
        JDCityPicker cityPicker = new  JDCityPicker();
        JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(jdCityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                req.setProvince(province.getName());
                req.setCity(city.getName());
                req.setArea(district.getName());
                tv_my_addr.setText(province.getName()+" "+city.getName()+" "+district.getName());
            }

            @Override
            public void onCancel() {

            }
        });
        cityPicker.showCityPicker();
    }

    /** 日期选择  */
    private void dealBirthdayPick() {
        final BirthdayPickerDialog dialog = new BirthdayPickerDialog(context);
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback(){
                    @Override public void onDismiss() {

                        // A null date means the dialog closed without a choice.
                        if(dialog.date != null){
                            // Formats as a four-digit year, two-digit month and two-digit day
                            // joined by hyphens; the same string goes to the request and to the
                            // label.
                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                            String day = sdf1.format(dialog.date.getTime());
                            req.setBirthDay(day);
                            tv_birthday.setText(day);
                        }
                    }
                })
                .asCustom(dialog)
                .show();
    }

    /**
     * Fills every view from user, so user must be non-null when called. The values shown here are
     * not copied into req, so a field the user leaves alone is not resent.
     */
    private void initBaseInfo() {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.record_tx);
        options.error( R.drawable.record_tx);

        String imgUrl = user.getPhoto();

        // An empty URL skips loading and leaves the layout's image. A URL starting with http is
        // loaded as is; anything else is prefixed by Constants.addPrexUrl first.
        if(!TextUtils.isEmpty(imgUrl)){
            if (imgUrl.startsWith("http") || imgUrl.startsWith("https")) {
                Glide.with(this)
                        .load(imgUrl)
                        .apply(options)
                        .into(riv_head);
            }else{ // 附加前缀
                Glide.with(this).load(Constants.addPrexUrl(imgUrl))
                        .apply(options)
                        .into(riv_head);
            }
        }

        tv_name.setText(user.getNickName());
        // Concatenating with an empty string makes setText receive a CharSequence, so the id is
        // shown as text.
        tv_id.setText(""+user.getId());
        tv_real_name.setText(user.getStudentName());
        // Sex "1" shows "男"; any other value, including null, shows "女".
        tv_gender.setText("1".equals(user.getSex()) ? "男":"女");

        tv_birthday.setText(user.getBirthDay());

        // Builds the region from its non-empty parts, with a space after province and after city;
        // for example province "A", an empty city and area "C" give "A C". If all three are empty
        // the label keeps its layout text.
        StringBuffer sb = new StringBuffer();
        String province = user.getProvince();
        String city = user.getCity();
        String area = user.getArea();
        if(!TextUtils.isEmpty(province)){
            sb.append(province+" ");
        }
        if(!TextUtils.isEmpty(city)){
            sb.append(city+" ");
        }
        if(!TextUtils.isEmpty(area)){
            sb.append(area);
        }
        if(sb.length() > 0){
            tv_my_addr.setText(sb.toString());
        }

        // Only a positive id is looked up, by its string form in TabData.gradeMap (id 3 uses key
        // "3"); a missing name leaves the label unchanged.
        int gradeID = user.getGradeId();
        if(gradeID > 0){
            String gradeName = TabData.gradeMap.get(""+gradeID);
            if(!TextUtils.isEmpty(gradeName)){
                tv_grade.setText(gradeName);
            }
        }
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects the
        // presenter into this activity.
        DaggerRecordComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeadTitle("学员档案");
        this.changeStatusBarColorToWhite();

        // The save button is shown here for this screen.
        tv_activity_title_save.setVisibility(View.VISIBLE);

        user = XswApplication.APP.user;

        if(user != null){
            initBaseInfo();
            // The user id is the only request field filled up front; the rest is added as the user
            // edits.
            req.setId(user.getId());
        }

        //清除按钮
        ivDelNickName = findViewById(R.id.iv_del_nick_name);
        ivDelRealName = findViewById(R.id.iv_del_real_name);
        //处理事件
        ivDelNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires the field's watcher, which hides this icon again.
                tv_name.setText("");
            }
        });
        ivDelRealName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_real_name.setText("");
            }
        });
        //设置监听
        tv_name.addTextChangedListener(new CustomTextWatcher(ivDelNickName));
        // Each text field gets a watcher that toggles its clear icon and caps its length, plus a
        // focus listener that keeps the icon visible only while the field is focused.
        tv_name.setOnFocusChangeListener(new Focus(tv_name, ivDelNickName));

        tv_real_name.addTextChangedListener(new CustomTextWatcher(ivDelRealName));
        tv_real_name.setOnFocusChangeListener(new Focus(tv_real_name, ivDelRealName));
    }

    /**
     * Shows its clear icon while the text is non-empty and cuts the text to at most 10 characters.
     */
    private class CustomTextWatcher implements TextWatcher {
        private ImageView mImageView;
        public CustomTextWatcher(ImageView imageView) {
            mImageView = imageView;
        }
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }
        @Override
        public void onTextChanged(CharSequence content, int i, int i1, int i2) {
            String string = content.toString();
            if (TextUtils.isEmpty(string)) {
                mImageView.setVisibility(View.GONE);
            } else {
                mImageView.setVisibility(View.VISIBLE);
            }
        }
        @Override
        public void afterTextChanged(Editable editable) {
            String content = editable.toString();
            // For example, pasting 12 characters deletes positions 10 to 12, leaving 10, and shows
            // a toast. The delete fires this watcher again, but the length is then 10, so it
            // stops.
            if (content.length()>10){
                editable.delete(10,content.length());
                ToastUtil.showToast(context,"最长可输入" + 10 + "个字符");
            }
        }
    }
    /**
     * On gaining focus with text, moves the cursor to the end and shows the clear icon; an empty
     * field, or losing focus, hides the icon.
     */
    private class Focus implements View.OnFocusChangeListener {
        private EditText mEditText;
        private ImageView mImageView;
        public Focus(EditText editText, ImageView imageView) {
            mEditText = editText;
            mImageView = imageView;
        }
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus){
                if (TextUtils.isEmpty(mEditText.getText().toString())){
                    mImageView.setVisibility(View.GONE);
                }else{
                    mEditText.setSelection(mEditText.getText().toString().length());
                    mImageView.setVisibility(View.VISIBLE);
                }
            }else{
                mImageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showLoading() {
        // Every loading indicator on this screen uses the fixed saving text.
        super.showLoading("保存中...");
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws NullPointerException here instead of showing an empty toast.
        Preconditions.checkNotNull(message);
        ToastUtils.showShortText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is handled; a cancelled pick leaves bean and the avatar as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // LocalMedia 里面返回三种path -----
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();切勿直接使用
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();切勿直接使用
                    fillAdapter();
                    break;

            }
        }
    }

    /**
     * Builds the upload bean from the pick and previews it in the avatar right away, before any
     * upload. The cut path beats the compressed path, which beats the original, because the cut
     * check runs last; an image that is both cropped and compressed ends up with its cut path.
     * Both local path fields get that same chosen path.
     */
    private void fillAdapter(){
        if (selectList.size() > 0) {
            for(int index = 0;index < selectList.size();index ++){
                LocalMedia media = selectList.get(index);
                // A fresh bean on each pass means the last item in selectList is the one saved;
                // with maxSelectNum(1) there is normally one.
                bean = new PhotoUploadBean();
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

                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.record_tx);
                options.error( R.drawable.record_tx);
                Glide.with(context).load(path).apply(options).into(riv_head);
            }
        }
    }

}
