/*
 * Drives one step of a teacher approval form: WeChat number, email, a required signature,
 * selectable tags, a list of teaching experiences and one optional video. Tags and experiences are
 * edited through popup dialogs and held in two adapters. Picked videos come back through
 * onActivityResult. When the host activity sends the load event through setData, the fields are
 * filled from its stored teacher info. genReqParam either builds the step-3 request or, while a
 * newly picked video has no remote URL yet, starts the upload and returns null, calling
 * activity.dealStep once the upload succeeds.
 */
package com.briletix.atteacher.mvp.ui.fragment.approve;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.model.Progress;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.briletix.atteacher.app.utils.Events;
import com.briletix.atteacher.app.utils.ImageUrl;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.param.req.ReqTeacherRegisterInfo;
import com.briletix.atteacher.mvp.model.api.param.res.ResTeacherRegisterInfo;
import com.briletix.atteacher.mvp.model.entity.ResultUploadBean;
import com.briletix.atteacher.mvp.model.entity.TeachingExperience;
import com.briletix.atteacher.mvp.presenter.upload.ImplUploadPresenter;
import com.briletix.atteacher.mvp.ui.activity.approve.TeaApproveActivity;
import com.briletix.atteacher.mvp.ui.dialog.EducateAddDialog;
import com.briletix.atteacher.mvp.ui.dialog.TagAddDialog;
import com.briletix.faqs.student.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import ezy.boost.update.UpdateManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class AppendInfoPagerFragment extends BaseFragment implements TeaApproveActivity.ApproveStepInterface {

    /**
     * Set in initData by casting the host; used for the loading dialog, the stored teacher info
     * and dealStep, so the fragment only works inside TeaApproveActivity.
     */
    TeaApproveActivity activity;
    ImplUploadPresenter mPresenter;

    @BindView(R.id.iv_tag_add)
    ImageView iv_tag_add;
    @BindView(R.id.tag_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.rv_teaching)
    RecyclerView rv_teaching;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.tvUpload)
    TextView tvUpload;
    @BindView(R.id.video_show)
    JzvdStd video_show;
    @BindView(R.id.ll_video_add)
    LinearLayout ll_video_add;

    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_sign)
    MaterialEditText et_sign;

    TagAdapter tagAdapter;
    BaseQuickAdapter teachAdapter;
    /**
     * Backing list of the tag adapter; the positions in the flow layout's selected set are indexes
     * into this list.
     */
    List<String> tags = new ArrayList<>();

    /**
     * The record button opens the experience dialog and the tag button opens the tag dialog; both
     * the empty video area and tvUpload open the video picker, so tvUpload serves as the re-pick
     * link once a video is shown.
     */
    @OnClick({R.id.iv_record_add, R.id.iv_tag_add, R.id.ll_video_add, R.id.tvUpload})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_record_add:
                addEdu();
                break;
            case R.id.iv_tag_add:
                addTag();
                break;
            case R.id.ll_video_add:
            case R.id.tvUpload:
                dealVideo();
                break;
        }
    }

    /**
     * Opens the gallery for exactly one video with the camera disabled; the choice comes back in
     * onActivityResult under CHOOSE_REQUEST.
     */
    private void dealVideo() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .maxVideoSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewVideo(true)
                .isCamera(false)
                .isZoomAnim(true)
                .setOutputCameraPath("/XswApp/temp")
                .isEnableCrop(false)
                .isCompress(true)
                .minimumCompressSize(100)
                .isDragFrame(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .recordVideoSecond(300)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Path of the last picked file; together with urlVideo it drives genReqParam, where a set
     * localVideo with an empty urlVideo means an upload is still pending.
     */
    private String localVideo;
    /**
     * Remote address of the video, set either after a successful upload or from loaded teacher
     * info.
     */
    private String urlVideo;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if(selectList.size()>0){
                    for(LocalMedia localMedia : selectList){
                        String p = localMedia.getPath();
                        // 如果图片开启压缩功能  则判断图片是否进行压缩
                        if (localMedia.isCompressed()) {
                            p = localMedia.getCompressPath();
                        }
                        // 如果图片开启裁剪功能  则判断图片是否进行裁剪
                        if(localMedia.isCut()) {
                            // Checked after the compress branch, so a cut path wins when a file is
                            // both compressed and cut.
                            p = localMedia.getCutPath();
                        }
                        // Picking the same file again keeps the URL already uploaded; a different
                        // file clears urlVideo so the next genReqParam uploads it.
                        if(p.equals(localVideo))continue;
                        localVideo = p;
                        urlVideo = null;
                        showVideo(p);
                    }
                }
                break;
        }
    }

    /**
     * Swaps the add placeholder for the player and shows tvUpload so the user can pick another
     * video.
     */
    private void showVideo(String url) {
        tvUpload.setVisibility(View.VISIBLE);
        ll_video_add.setVisibility(View.GONE);
        video_show.setVisibility(View.VISIBLE);
        video_show.setUp(url , "");
        video_show.posterImageView.setImageResource(R.drawable.zhsz_bg);
    }

    /**
     * The dialog can't be closed by tapping outside; on dismiss a non-null teachingExperience left
     * on the dialog is appended, and a null one means nothing was added.
     */
    private void addEdu() {
        EducateAddDialog educateAddDialog = new EducateAddDialog(getContext());
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        TeachingExperience experience = educateAddDialog.teachingExperience;
                        if(experience!=null){
                            teachAdapter.addData(experience);
                            teachAdapter.notifyDataSetChanged();
                            //稍等片刻再滚动到底部
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scroll_view.fullScroll(View.FOCUS_DOWN);
                                }
                            }, 100);
                        }
                    }
                })
                .asCustom(educateAddDialog)
                .show();
    }

    /**
     * A non-empty tag from the dialog is appended unselected, with no duplicate check, so an
     * existing text shows up as a second chip.
     */
    private void addTag() {
        TagAddDialog tagAddDialog = new TagAddDialog(getContext());
        new XPopup.Builder(mContext)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        String newTag = tagAddDialog.newTag;
                        if(!TextUtils.isEmpty(newTag)){
                            tags.add(newTag);
                            tagAdapter.notifyDataChanged();
                            tagAddDialog.newTag = null;
                        }
                    }
                })
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(true)
                .asCustom(tagAddDialog)
                .show();
    }

    public static AppendInfoPagerFragment newInstance() {
        return new AppendInfoPagerFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_append_info, container, false);
    }

    /**
     * Both adapters are built here; initInfoView needs them, so the load event must arrive after
     * initData.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        activity = (TeaApproveActivity) getActivity();
        mPresenter = new ImplUploadPresenter();

        initTag();
        initTeaching();
    }

    private void initTeaching() {
        teachAdapter = new BaseQuickAdapter<TeachingExperience, BaseViewHolder>(R.layout.item_teach_experience_del) {
            @Override
            protected void convert(BaseViewHolder helper, TeachingExperience item) {
                // Without a combined time string the row shows the start and end joined by " 至 ".
                if(TextUtils.isEmpty(item.getAllTime())){
                    helper.setText(R.id.tv_time, item.getStime() + " 至 " + item.getEtime());
                }else{
                    helper.setText(R.id.tv_time, item.getAllTime());
                }
                helper.setText(R.id.tv_event, item.getEvent());
                helper.addOnClickListener(R.id.iv_del);
            }
        };
        teachAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps are dropped, so a double tap can't remove two rows.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                //删除已经添加的条目
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        rv_teaching.setAdapter(teachAdapter);
    }

    /**
     * Seeds seven preset tags; positions 0 and 1 start selected, and at most six tags can be
     * selected at once.
     */
    private void initTag() {
        tags.add("经验丰富");
        tags.add("认真负责");
        tags.add("兴趣培养");
        tags.add("幽默风趣");
        tags.add("小学奥赛专家");
        tags.add("小升初达人");
        tags.add("中考剖析达人");
        tagAdapter = new TagAdapter<String>(tags)
        {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_tag,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        tagAdapter.setSelectedList(0, 1);
        mFlowLayout.setMaxSelectCount(6);
        mFlowLayout.setAdapter(tagAdapter);
    }

    /**
     * Only a Message whose what equals EVENT_LOAD_TEACHER_APPROVE refills the form; other data is
     * ignored.
     */
    @Override
    public void setData(Object data) {
        if(data!=null && data instanceof Message){
            int what = ((Message) data).what;
            if(what!=Events.EVENT_LOAD_TEACHER_APPROVE)return;
            //读了信息跟数据填充
            initInfoView();
        }
    }

    /**
     * Returns null in three cases: bad email, empty signature, or an upload just started;
     * otherwise a filled step-3 request.
     */
    @Override
    public ReqTeacherRegisterInfo genReqParam() {
        ReqTeacherRegisterInfo item = null;

        // Builds the request when no video was picked or the picked one already has a URL.
        if(TextUtils.isEmpty(localVideo) || !TextUtils.isEmpty(urlVideo)){
            String wxNum = et_num.getText().toString().trim();
            String email = et_email.getText().toString().trim();
            String sign = et_sign.getText().toString().trim();
            String tag = getSelectedTags();
            String selfIntroduction = getIntroduction();

            if(!TextUtils.isEmpty(email) && !email.matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$")){
                ToastUtils.showShortText("请输入正确的邮箱");
                return item;
            }
            if(TextUtils.isEmpty(sign)){
                ToastUtils.showShortText("请填写个人签名");
                return item;
            }

            item = new ReqTeacherRegisterInfo();
            item.setStep(3);
            item.setWechat(wxNum);
            item.setEmail(email);
            item.setOneWord(sign);
            item.setTags(tag);
            if(!TextUtils.isEmpty(urlVideo)){
                // Removes every occurrence of UpdateManager.ResUrl so a relative path is sent;
                // initInfoView builds the full address again with ImageUrl.genImgUrl.
                item.setShortVideo(urlVideo.replace(UpdateManager.ResUrl,""));
            }
            item.setSelfIntroduction(selfIntroduction);
        }else{
            activity.showLoading("上传视频中...");
            // On failure only the loading dialog is hidden; localVideo stays set and urlVideo
            // empty, so the next genReqParam retries the upload.
            mPresenter.upload(localVideo, new File(localVideo).getName(), new ImplUploadPresenter.UploadListener() {
                @Override
                public void onResult(boolean success, ResultUploadBean rsl) {
                    activity.hideLoading();
                    if(success && !TextUtils.isEmpty(rsl.getUrl())){
                        // Storing the URL before dealStep makes the next genReqParam take the
                        // build branch instead of uploading again.
                        urlVideo = rsl.getUrl();
                        activity.dealStep();
                    }
                }

                @Override
                public void onProgress(Progress p) {
                }
            });
        }

        return item;
    }

    private void initInfoView() {
        ResTeacherRegisterInfo info = activity.getTeaInfo();
        if(info!=null){
            //微信 邮箱签名 认证视频 标签 自我介绍
            et_num.setText(info.getWechat());
            et_email.setText(info.getEmail());
            et_sign.setText(info.getOneWord());

            String url = info.getShortVideo();
            if(!TextUtils.isEmpty(url)){
                url = ImageUrl.genImgUrl(url);
                // Loaded videos are treated as already uploaded, so genReqParam won't upload them
                // and only strips the prefix.
                urlVideo = url;
                showVideo(url);
            }

            // Stored tags are comma-separated; unknown ones are appended to the list, and then the
            // selection is rebuilt from exact matches. For example, "经验丰富,自定义" appends "自定义" at
            // index 7 and selects {0, 7}, replacing the default {0, 1}.
            String selectTagString = info.getTags();
            if(!TextUtils.isEmpty(selectTagString)){
                String[] selectTags = selectTagString.split(",");
                //如果没有这几个标签，手动添加到集合中
                for (String tag : selectTags) {
                    if(!tags.contains(tag)){
                        tags.add(tag);
                    }
                }
                //将已选标签的位置找出来放到集合中
                Set<Integer> newSet = new TreeSet<>();
                for (int i = 0; i < tags.size(); i++) {
                    for (String tag : selectTags) {
                        // Uses equals, so only the exact stored tag is marked, not a longer tag
                        // that contains it.
                        if(tags.get(i).equals(tag)){
                            newSet.add(i);
                        }
                    }
                }
                tagAdapter.setSelectedList(newSet);
                tagAdapter.notifyDataChanged();
            }

            String selfIntroduction = info.getSelfIntroduction();
            parseIntroduction(selfIntroduction);
        }
    }

    private String getSelectedTags() {
        // Joins the selected tags with commas and removes the trailing one; for example, positions
        // {0, 1} give "经验丰富,认真负责", and no selection gives "".
        StringBuffer sb = new StringBuffer();
        Set<Integer> sets = mFlowLayout.getSelectedList();
        for (Integer pos : sets) {
            String tag = tags.get(pos);
            if(!TextUtils.isEmpty(tag)){
                sb.append(tag + ",");
            }
        }
        return sb.length()>0?sb.substring(0, sb.length()-1):sb.toString();
    }


    //组装教学经历字符串
    private String getIntroduction(){
        // Each entry becomes "time$event" and entries are joined by "|", with the last separator
        // removed. The time is allTime or "stime至etime" without the spaces used on screen; for
        // example, two entries give "2019至2020$A|2021$B".
        StringBuffer sb = new StringBuffer();
        List<TeachingExperience> items = teachAdapter.getData();
        for (TeachingExperience item: items) {
            if(!TextUtils.isEmpty(item.getAllTime())){
                sb.append(item.getAllTime() + "$" + item.getEvent() + "|" );
            }else{
                sb.append(item.getStime() + "至" + item.getEtime() + "$" + item.getEvent() + "|" );
            }
        }
        return sb.length()>0?sb.substring(0, sb.length()-1):sb.toString();
    }

    /**
     * Reverses getIntroduction: a null string yields an empty list, and any piece with fewer than
     * two "$" parts is dropped. Parts after the second are ignored, and the time text and event
     * text go to the two-argument constructor. The result replaces the adapter's data.
     */
    private void parseIntroduction(String webString) {
        List<TeachingExperience> data = new ArrayList<>();
        String[] items = webString == null ? new String[0] : webString.split("\\|");
        for (String s: items) {
            String[] oneData = s.split("\\$");
            if(oneData!=null && oneData.length>=2){
                data.add(new TeachingExperience(oneData[0], oneData[1]));
            }
        }
        teachAdapter.setNewData(data);
        teachAdapter.notifyDataSetChanged();
    }
}
