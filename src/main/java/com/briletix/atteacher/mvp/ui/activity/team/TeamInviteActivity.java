/*
 * Screen where the logged-in organization invites a user to sign an agreement or, in change mode,
 * sends a changed agreement with new split percentages and contract pictures. The launch extras
 * choose the mode and the org type, and the org type decides whether the percentage fields are
 * shown and checked. On submit the form is validated into reqParams. Then each picked picture that
 * has no server path is uploaded in its own request, and checkFinish sends the request through the
 * presenter once every picture has a path. The presenter answers through cbFindUID, fillData and
 * cbSumbit, which fill the form or close the screen.
 */
package com.briletix.atteacher.mvp.ui.activity.team;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.atteacher.di.component.DaggerTeamInviteComponent;
import com.briletix.atteacher.mvp.contract.TeamInviteContract;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSearchAssist;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitTeamInvite;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemTutor;
import com.briletix.atteacher.mvp.model.entity.PhotoUploadBean;
import com.briletix.atteacher.mvp.model.entity.ResultUploadBean;
import com.briletix.atteacher.mvp.model.entity.TeamProtocolDetail;
import com.briletix.atteacher.mvp.model.event.EventOrg;
import com.briletix.atteacher.mvp.presenter.TeamInvitePresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.OrgPicUploadAdapter;
import com.briletix.faqs.student.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 机构邀请真人
 */
public class TeamInviteActivity extends XswBaseActivity<TeamInvitePresenter> implements TeamInviteContract.View {

    /**
     * Values for the "from" extra. Only COME_FROM_MEMBER_LIST_PRO_CHANGE is compared anywhere here
     * and turns on change mode; the other two values take the invite path.
     */
    public final static int COME_FROM_TEAM_MANAGE = 1;
    public final static int COME_FROM_MEMBER_LIST_TEAM_PRO_DETAIL = 2;
    public final static int COME_FROM_MEMBER_LIST_PRO_CHANGE = 3;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.llPer)
    LinearLayout llPer;
    @BindView(R.id.etCreatorPer)
    EditText etCreatorPer;
    @BindView(R.id.etTeamPer)
    EditText etTeamPer;
    @BindView(R.id.etUID)
    EditText etUID;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvFind)
    TextView tvFind;

    /**
     * Upper bound on grid entries. The add placeholder is kept only while the list is below it,
     * and the picker may select this many minus the online pictures already shown.
     */
    final int MAX_SIZE = 500;
    /**
     * 用户id
     */
    int userId = 0;

    /**
     * Read from the launch extra: 2189 requires and checks the two percentages, 2188 and 2190 hide
     * the percentage row, and every value other than 2189 sends a fixed 0/100 split.
     */
    int orgType = 0;

    /**
     * 图片上传
     */
    OrgPicUploadAdapter picAdapter;
    /**
     * Last result from the picture picker, passed back to it as preselection so earlier picks stay
     * ticked; onActivityResult replaces it as a whole.
     */
    List<LocalMedia> selectList = new ArrayList<>();

    /**
     * 被邀请人
     */
    ItemTutor resUser;
    /**
     * 提交表单
     */
    ReqSubmitTeamInvite reqParams;


    int from = COME_FROM_TEAM_MANAGE;
    /**
     * Member id in change mode, used both to load the current agreement and as the anchor id of
     * the change request; invite mode takes the id from resUser instead.
     */
    int anchorId;
    /**
     * 协议id  变更时候需要
     */
    int agreeId;

    /**
     * Starts the screen with the three extras that initData reads back, so the keys here must
     * match the ones there.
     */
    public static void goTeamInviteActivity(Context context, int from, int anchorId, int orgType) {
        Intent intent = new Intent(context, TeamInviteActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("anchorId", anchorId);
        intent.putExtra("orgType", orgType);
        ArmsUtils.startActivity(intent);
    }

    @Override
    @OnClick({R.id.tvFind, R.id.tvSubmit})
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tvFind:
                goFind();
                break;
            case R.id.tvSubmit:
                // Change mode has a fixed member from the launch extras, so it goes through
                // submitChange, which does not need a UID lookup.
                if (from == COME_FROM_MEMBER_LIST_PRO_CHANGE) {
                    submitChange();
                } else {
                    submit();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Validates the form into a fresh reqParams and starts the upload chain. The request is sent
     * later from uploadPic or checkFinish, which both read reqParams. A looked-up user is
     * required, so cbFindUID must have set resUser first.
     */
    private void submit() {
        String teamP = etTeamPer.getText().toString();
        String etP = etCreatorPer.getText().toString();

        if (resUser == null) {
            showMessage("用户UID不能为空");
            return;
        }
        reqParams = new ReqSubmitTeamInvite();


        // Example for type 2189: org 30 and creator 70 pass, since each is at most 100, they sum
        // to 100 and the creator share is at least 60. A 50/50 split fails the 60 check and 20/90
        // fails the sum check.
        if (orgType == 2189) {// 协议打开机构 需要填写比例  没有学校
            if (TextUtils.isEmpty(teamP)) {
                showMessage("组织比例不能为空");
                return;
            }

            if (TextUtils.isEmpty(etP)) {
                showMessage("创作者比例不能为空");
                return;
            }

            // Both fields are parsed only after they are known to be non-empty.
            int tp = Integer.parseInt(teamP);
            int ep = Integer.parseInt(etP);

            if (tp > 100 || ep > 100) {
                showMessage("比例不能超过100%");
                return;
            }

            int res = tp + ep;
            if (res != 100) {
                showMessage("比例分成不正确");
                return;
            }

            // 创作者比例和块 不得低于60%
            if (ep < 60) {
                showMessage("创作者分成比例不得低于60%");
                return;
            }

            reqParams.setPercentOrg(tp);
            reqParams.setPercentAnchor(ep);

        } else {
            // Without the percentage fields the whole share goes to the creator.
            reqParams.setPercentOrg(0);
            reqParams.setPercentAnchor(100);
        }

        // The organization is the logged-in user; userId stays 0 if no user was set when initData
        // ran.
        reqParams.setOrgId(userId);
        reqParams.setAnchorId(resUser.getStuId());

        // The list may start with the empty add placeholder, which uploadPic skips because it has
        // no local path.
        List<PhotoUploadBean> pics = picAdapter.getData();
        showLoading();
        uploadPic(pics, picAdapter);
    }


    /**
     * Runs the same checks as submit, but the member comes from the launch anchorId, so no resUser
     * is needed. changeOrInvite later adds the agreement id that fillData loaded.
     */
    private void submitChange() {
        String teamP = etTeamPer.getText().toString();
        String etP = etCreatorPer.getText().toString();

        reqParams = new ReqSubmitTeamInvite();

        if (orgType == 2189) {// 协议打开机构 需要填写比例  没有学校
            if (TextUtils.isEmpty(teamP)) {
                showMessage("组织比例不能为空");
                return;
            }

            if (TextUtils.isEmpty(etP)) {
                showMessage("创作者比例不能为空");
                return;
            }

            int tp = Integer.parseInt(teamP);
            int ep = Integer.parseInt(etP);

            if (tp > 100 || ep > 100) {
                showMessage("比例不能超过100%");
                return;
            }

            int res = tp + ep;
            if (res != 100) {
                showMessage("比例分成不正确");
                return;
            }

            // 创作者比例和块 不得低于60%
            if (ep < 60) {
                showMessage("创作者分成比例不得低于60%");
                return;
            }
            reqParams.setPercentOrg(tp);
            reqParams.setPercentAnchor(ep);
        } else {
            reqParams.setPercentOrg(0);
            reqParams.setPercentAnchor(100);
        }

        reqParams.setOrgId(userId);
        reqParams.setAnchorId(anchorId);


        List<PhotoUploadBean> pics = picAdapter.getData(); // 第一个是 加号图标
        showLoading();
        uploadPic(pics, picAdapter);
    }


    public void uploadPic(List<PhotoUploadBean> list, OrgPicUploadAdapter adapter) {

        // With at most one entry, which is normally the add placeholder alone, nothing is uploaded
        // and the request is sent at once.
        if (list.size() > 1) { // 第一个加号
            int localCount = 0;
            int count = list.size();
            // Starts one upload per local picture that has no server path yet. The uploads are
            // asynchronous, and each success calls checkFinish, which sends the request only after
            // the last one has landed.
            for (int index = 0; index < count; index++) {
                PhotoUploadBean file = list.get(index);

                String localPath = file.getLocalPath();
                // Skips the placeholder, which has no local path, and pictures that already hold a
                // server path, such as online pictures or ones uploaded by an earlier attempt.
                if (TextUtils.isEmpty(localPath)) {
                    continue;
                }
                if (!TextUtils.isEmpty(file.getPath())) {
                    continue;
                }
                localCount++;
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
                        ResultUploadBean data = null;
                        // A body that is not valid JSON leaves data null and is handled as a
                        // failed upload.
                        try {
                            data = gson.fromJson(result, new TypeToken<ResultUploadBean>() {
                            }.getType());
                        } catch (JsonParseException ignored) {
                        }
                        if (data != null && "success".equalsIgnoreCase(data.getResult())) {
                            // Finds the entry again by its local path, so the URL goes to the
                            // matching picture whatever its index in the list is at that moment.
                            int pos = adapter.findPosByLocalPath(localPath);
                            PhotoUploadBean uploadBean = adapter.getItem(pos);
                            uploadBean.setPath(data.getUrl());
                            checkFinish(adapter);
                        } else {
                            // On failure the request is not sent. Pictures uploaded so far keep
                            // their paths, so a new submit uploads only the rest.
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
            }
            // Every picture already had a server path, so checkFinish builds the pic field and
            // sends right away.
            if (localCount == 0) {
                checkFinish(adapter);
            }
        } else {
            changeOrInvite(reqParams);
        }
    }

    /**
     * 发送邀请或者申请变更
     */
    private void changeOrInvite(ReqSubmitTeamInvite req) {
        // Change mode attaches the agreement id from fillData (still 0 if it never arrived) and
        // calls the change endpoint; every other mode sends a new invitation.
        if (req != null) {
            String cover = req.getPic();
            if (!TextUtils.isEmpty(cover)) {
            }
            if (from == COME_FROM_MEMBER_LIST_PRO_CHANGE) {
                req.setId(agreeId);
                mPresenter.submitChange(req);
            } else {
                mPresenter.submit(req);
            }
        }
    }

    /**
     * 检查是否最后一个
     */
    private void checkFinish(OrgPicUploadAdapter adapter) {
        // count holds the pictures with a local or server path, and sendedCount those with a
        // server path. The request is sent only when the two match, that is, when no local picture
        // is still waiting for its upload.
        int sendedCount = 0; // 已发送图片
        int count = 0;
        StringBuffer sbCover = new StringBuffer();
        List<PhotoUploadBean> list = adapter.getData();
        for (PhotoUploadBean tmp : list) {
            if (!TextUtils.isEmpty(tmp.getLocalPath()) || !TextUtils.isEmpty(tmp.getPath())) { // 客户端拿本地地址和线上地址
                count++;
            }
            if (TextUtils.isEmpty(tmp.getPath())) {
                continue;
            }
            sendedCount++;
            // Each URL gets a trailing comma. Paths a and b give "a,b," for a count of 2, while a
            // single path a gives "a" because the last comma is cut.
            sbCover.append(tmp.getPath() + ",");
        }
        if (sendedCount == count) {
            int length = sbCover.length();
            // If no picture has a path the pic field is left unset, and the request is still sent.
            if (length > 0 && reqParams != null) {
                if (count == 1) { // 不传逗号
                    reqParams.setPic(sbCover.substring(0, length - 1));
                } else {
                    reqParams.setPic(sbCover.toString());
                }
            }
            changeOrInvite(reqParams);
        }
    }

    /**
     * 根据Uid 查询用户
     */
    private void goFind() {
        // resUser is cleared before the lookup, so a user from an earlier search cannot be
        // submitted if this one returns nothing; cbFindUID sets it again on success.
        String uid = etUID.getText().toString().trim();
        if (TextUtils.isEmpty(uid)) {
            ToastUtils.showShortText("用户UID不能为空");
            return;
        }
        resUser = null;
        ReqSearchAssist req = new ReqSearchAssist(uid);
        mPresenter.findUID(req);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection graph with this screen as the view; this is what supplies
        // mPresenter, which every presenter call here uses.
        DaggerTeamInviteComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_team_invite;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The logged-in user id becomes the organization id of every request.
        AppUser user = XswApplication.APP.user;
        if (user != null) {
            userId = user.getId();
        }

        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getIntExtra("from", COME_FROM_TEAM_MANAGE);
            // anchorId falls back to its own current value, which is 0 on a fresh instance.
            anchorId = intent.getIntExtra("anchorId", anchorId);
            orgType = intent.getIntExtra("orgType", 0);
        }

        // 2188 hides the percentages and swaps in its own picture instructions, 2190 only hides
        // them; submit validates the percentages only for 2189.
        if (orgType == 2188) {
            llPer.setVisibility(View.GONE);
            tvTitle.setText("在职证明+教师资格证");
            tvContent.setText("请上传完整的在职证明照片，及邀请者的教师资格证照片");
        } else if (orgType == 2190) {
            llPer.setVisibility(View.GONE);
        }

        // The adapter must exist before getAgree runs, because fillData writes into it.
        setView();

        // Change mode locks the UID field and hides the search button, then loads the existing
        // agreement, whose result arrives in fillData.
        if (from == COME_FROM_MEMBER_LIST_PRO_CHANGE) {
            /**
             * 查询当前机构 这个人的当前签约协议
             */
            initHeadTitle("协议变更");
            tvSubmit.setText("发送变更");
            tvFind.setVisibility(View.GONE);
            etUID.setEnabled(false);
            mPresenter.getAgree(userId, anchorId);
        } else {
            initHeadTitle("邀请签约");
        }
    }


    private void setView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Three-column grid; the adapter starts with a single empty PhotoUploadBean at index 0
        // that acts as the add button.
        ArmsUtils.configRecyclerView(recyclerView, new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
        picAdapter = new OrgPicUploadAdapter();
        recyclerView.setAdapter(picAdapter);

        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps in quick succession are ignored.
                if (FastClickUtil.isFastClick()) return;
                int id = view.getId();
                // The row is removed from the adapter list in place. For a picked, not online,
                // picture the picker preselection is trimmed too: at the same position if the
                // first row is now a picture, after which the placeholder is put back in front, or
                // at position minus one when the placeholder still holds index 0.
                if (id == R.id.ll_del) {
                    List<PhotoUploadBean> list = adapter.getData();
                    PhotoUploadBean bean = list.get(position);

                    list.remove(position);
                    if (!bean.isOnline()) {
                        if (list.size() < MAX_SIZE) {
                            PhotoUploadBean firstItem = list.get(0);
                            if (!StringUtils.isEmpty(firstItem.getLocalPath())) {
                                List<PhotoUploadBean> newList = new ArrayList<PhotoUploadBean>();
                                newList.add(new PhotoUploadBean());
                                newList.addAll(list);
                                adapter.setNewData(newList);

                                selectList.remove(position);
                            } else { // 第二个位置删除 需要减 data中第一个添加的+号暂用一个位置
                                selectList.remove(position - 1);
                            }

                        }


                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                if (FastClickUtil.isFastClick()) return;
                List<PhotoUploadBean> pul = adapter.getData();
                // A tap on index 0 while it is the empty placeholder opens the picker; any other
                // tap previews the pictures.
                if (pul.size() <= MAX_SIZE && position == 0 && TextUtils.isEmpty(pul.get(0).getLocalPath())) {
                    int onLineNum = picAdapter.getOnlinePicNum();
                    // The picker allows MAX_SIZE minus the online pictures and gets selectList as
                    // preselection; its result returns in onActivityResult under CHOOSE_REQUEST.
                    PictureSelector.create(TeamInviteActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isMaxSelectEnabledMask(true)
                            .setOutputCameraPath("/XswApp/temp")
                            .maxSelectNum(MAX_SIZE - onLineNum)// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .maxVideoSelectNum(1) // 视频最大选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .isReturnEmpty(false)
                            .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高,默认为true
                            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())//如果视频有旋转角度则对换宽高,默认为false
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置屏幕方向
                            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                            .isPreviewImage(true)// 是否可预览图片
                            .isCamera(true)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                            .isEnableCrop(false)// 是否裁剪
                            .isCompress(true)// 是否压缩
                            .synOrAsy(true)//同步true或异步false 压缩
                            .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                            .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .isOpenClickSound(false)// 是否开启点击声音
                            .selectionData(selectList)// 是否传入已选图片
                            .isDragFrame(true)// 是否可拖动裁剪框(固定)
                            .cutOutQuality(90)// 裁剪输出质量 默认100
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    // Builds the preview list from the local path first, else the server path, and
                    // skips the placeholder. When the placeholder was skipped the list is one
                    // shorter, so the tapped position moves back by one. Example: placeholder plus
                    // two pictures, tap position 2, preview opens at index 1.
                    List<PhotoUploadBean> uploadBeans = adapter.getData();
                    List<LocalMedia> list = new ArrayList<>();
                    for (int index = 0; index < uploadBeans.size(); index++) {
                        PhotoUploadBean tmp = uploadBeans.get(index);
                        LocalMedia localMedia = new LocalMedia();
                        if (!TextUtils.isEmpty(tmp.getLocalPath())) {
                            localMedia.setPath(tmp.getLocalPath());
                            list.add(localMedia);
                        } else if (!TextUtils.isEmpty(tmp.getPath())) {
                            localMedia.setPath(tmp.getPath());
                            list.add(localMedia);
                        }
                    }

                    /// 大图预览
                    PictureSelector.create(context)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(list.size() == uploadBeans.size() ? position : position - 1, list);
                }
            }
        });

        // The initial placeholder, so the grid shows only the add button.
        picAdapter.addData(new PhotoUploadBean());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the grid unchanged.
        if (resultCode != RESULT_OK) return;
        else {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) { // 回来的图片
                // The new selection replaces the old one as a whole, and fillAdapter rebuilds the
                // grid from it.
                selectList = PictureSelector.obtainMultipleResult(data);
                fillAdapter();
            }
        }
    }

    /**
     * Rebuilds the grid from the picker selection, taking the cut path over the compressed path
     * over the original path. In change mode the online pictures are kept after the new ones, and
     * the placeholder goes first while the list is below MAX_SIZE. Example: 3 picks and 2 online
     * pictures give 6 rows. An empty selection leaves the grid as it is.
     */
    private void fillAdapter() {
        if (selectList.size() > 0) {
            ArrayList<PhotoUploadBean> newList = new ArrayList<>();
            for (int index = 0; index < selectList.size(); index++) {
                LocalMedia media = selectList.get(index);
                PhotoUploadBean bean = new PhotoUploadBean();
                String path = media.getPath();
                if (media.isCompressed())
                    path = media.getCompressPath();
                if (media.isCut())
                    path = media.getCutPath();

                bean.setWidth(media.getWidth());
                bean.setHeight(media.getHeight());
                bean.setLocalPath(path);
                bean.setOriginalLocalPath(path);
                newList.add(bean);
            }
            if (from == COME_FROM_MEMBER_LIST_PRO_CHANGE) {
                List<PhotoUploadBean> oldList = picAdapter.getOnlineBean();
                newList.addAll(oldList);
            }
            if (newList.size() < MAX_SIZE) {
                newList.add(0, new PhotoUploadBean());
            }
            picAdapter.setNewData(newList);
        }
    }

    /**
     * Uses the same path precedence as fillAdapter: cut over compressed over original.
     */
    private String genPath(LocalMedia media) {
        String path = media.getPath();
        if (media.isCompressed())
            path = media.getCompressPath();
        if (media.isCut())
            path = media.getCutPath();
        return path;
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // Messages from the presenter and from the form checks show as short toasts.
        ToastUtils.showShortText(message);
    }

    @Override
    public void cbFindUID(ItemTutor result) {
        // A null result leaves resUser null, since goFind cleared it, so submit refuses until a
        // lookup succeeds; the name shown from an earlier lookup stays.
        if (result != null) {
            resUser = result;
            tvName.setText(result.getNickName());
        }
    }

    @Override
    public void cbSumbit(boolean res) {
        // On success an EventBus event tells listening screens to refresh their lists, then this
        // screen closes; on failure it stays open with the form as filled.
        if (res) {
            EventBus.getDefault().post(EventOrg.newRefreshListEvent()); // 刷新我的机构 机构邀请状态消息
            finish();
        }
    }

    @Override
    public void fillData(TeamProtocolDetail data) {
        // Fills the form from the current agreement and keeps its id in agreeId for the change
        // request. The stored pic string is split on commas, and String.split drops trailing empty
        // strings, so a trailing comma from checkFinish adds no blank entry. With no pictures the
        // grid keeps its lone placeholder.
        if (data != null) {
            // percentOrg机构比例;percentAnchor创作者比例; pic合同图片
            agreeId = data.getId();
            etUID.setText(data.getCode());
            tvName.setText(data.getNickName());
            etTeamPer.setText(""+data.getPercentOrg());
            etCreatorPer.setText(""+data.getPercentAnchor());

            String pics = data.getPic();

            List<PhotoUploadBean> uploadBeans = new ArrayList<>();
            if (!TextUtils.isEmpty(pics)) {
                String[] picUrls = pics.split(",");
                List<String> picList = Arrays.asList(picUrls);
                for (String pic : picList) {
                    PhotoUploadBean bean = new PhotoUploadBean();
                    // Online beans are counted by getOnlinePicNum, kept by fillAdapter in change
                    // mode, and skipped by uploadPic because they already have a path.
                    bean.setOnline(true);
                    bean.setPath(MyUtils.getImg(pic));
                    uploadBeans.add(bean);
                }
                // The placeholder is added below MAX_SIZE pictures, as in fillAdapter.
                if (uploadBeans.size() < MAX_SIZE) {
                    uploadBeans.add(0, new PhotoUploadBean());
                }

                picAdapter.setNewData(uploadBeans);
            }
        }
    }
}
