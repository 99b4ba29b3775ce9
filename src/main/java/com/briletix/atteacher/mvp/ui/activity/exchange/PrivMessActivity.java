/*
 * Runs a one-to-one private message conversation between the logged-in user and another account,
 * loading history pages through the presenter and showing them in a RecyclerView that is flipped
 * vertically inside a flipped refresh layout, with load-more as the only paging gesture. Text goes
 * straight to the presenter. An image is picked, uploaded over HTTP, and its returned URL is sent
 * as a message of type 301. Presenter callbacks map each message's command code to an adapter
 * layout type and insert items, and taps on notice items route by command to other screens or to
 * accept or reject requests whose results update the item's consult state. stuId, otherId and
 * minId are set in initData before the first list request, and minId is replaced after every
 * non-empty page.
 */
package com.briletix.atteacher.mvp.ui.activity.exchange;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.company.business.room.api.RoomManager;
import com.company.business.room.api.data.QuestImpl;
import com.company.component.whiteboard.manager.InsertImageImpl;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter;
import com.briletix.atteacher.app.SoftKeyBoardListener;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.atteacher.di.component.DaggerPrivMessComponent;
import com.briletix.atteacher.mvp.contract.PrivMessContract;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.entity.AliNoticeBean;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.MultiItemChat;
import com.briletix.atteacher.mvp.model.entity.PhotoUploadBean;
import com.briletix.atteacher.mvp.model.entity.PushBodyRes;
import com.briletix.atteacher.mvp.model.entity.ResultUploadBean;
import com.briletix.atteacher.mvp.model.event.EventOneToOne;
import com.briletix.atteacher.mvp.model.event.EventPriv;
import com.briletix.atteacher.mvp.presenter.PrivMessPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.activity.live.player.LivePlayerActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.OneToOneManageActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.TeachOne2OneSubscribeActivity;
import com.briletix.atteacher.mvp.ui.activity.script.ScriptManageActivity;
import com.briletix.atteacher.mvp.ui.activity.team.TeamInviteDetailActivity;
import com.briletix.atteacher.mvp.ui.adapter.ChatMultiAdapter;
import com.briletix.atteacher.mvp.ui.dialog.CommonDialog;
import com.briletix.faqs.student.R;

import ezy.boost.update.JsonHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Presenter-backed chat screen whose cb* methods are the presenter's replies to the requests it
 * makes.
 */
public class PrivMessActivity extends XswBaseActivity<PrivMessPresenter> implements PrivMessContract.View {

    @BindView(R.id.rvMessage)
    RecyclerView rvMessage;
    @BindView(R.id.etSendMsg)
    AppCompatEditText etSendMsg;
    @BindView(R.id.ivAddPic)
    ImageView ivAddPic;
    @BindView(R.id.ivAddFace)
    ImageView ivAddFace;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    ChatMultiAdapter chatMultiAdapter;
    /**
     * Current user's id, taken from the application user in initData. It stays 0 when nobody is
     * logged in.
     */
    int stuId = 0;
    /**
     * Cursor sent with every list request. It is 0 for the first page and afterwards holds the id
     * of the first item of the last non-empty page.
     */
    int minId = 0;
    String myPhoto;
    String otherPhoto;
    AppUser user;
    /**
     * Id of the conversation partner from the intent; a missing extra gives 0.
     */
    int otherId;
    /**
     * When true, initData shows a fixed title instead of otherName.
     */
    boolean isOfficial = false;

    /**
     * The extra keys written here are the ones initData reads back, so both must change together.
     */
    public static void gotoPrivateMessageDetail(Context context,String otherName, int otherId,String otherPhoto,boolean isOfficial) {
        Intent intent = new Intent(context, PrivMessActivity.class);
        intent.putExtra("otherName", otherName);
        intent.putExtra("otherId", otherId);
        intent.putExtra("otherPhoto", otherPhoto);
        intent.putExtra("isOfficial", isOfficial);
        context.startActivity(intent);
    }

    /**
     * The login check runs before the fast-click filter, so a logged-out tap always shows the
     * toast. ivAddFace is bound here but has no case, so its clicks only reach the base onClick.
     */
    @OnClick({R.id.tvSsend, R.id.ivAddFace, R.id.ivAddPic})
    public void allClick(View view) {
        if (user == null) {
            ToastUtils.showShortText("请先登录");
            return;
        }
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // The base class handler runs for every click that passes both checks, before the dispatch
        // below.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ivAddPic:
                addPic();
                break;
            case R.id.tvSsend:
                sendMessage();
                break;
        }
    }

    /**
     * Opens a single-image picker with request code 1, which onActivityResult matches to hand the
     * selection to fillAdapter. Compression is on and cropping is off, so fillAdapter normally
     * gets the compressed path.
     */
    private void addPic() {
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())//图片加载框架
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true) //是否可预览图片
                .isCamera(true)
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
                .forResult(1);
    }

    /**
     * Whitespace-only input counts as empty after trim. Text is sent with type 300. The field is
     * cleared only in cbSendPivMess on success, so a failed send keeps the typed text.
     */
    private void sendMessage() {
        String content = etSendMsg.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortText("消息不能为空");
            return;
        } else {
            mPresenter.sendPivMess(300, stuId,otherId,content);
        }
    }

    /**
     * Builds the Dagger component that supplies mPresenter, which every request in this class
     * uses.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPrivMessComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_private_message_detail;
    }


    /**
     * Order matters: extras and user are read first, then views are set up, and only then is the
     * first page requested with isRefresh true and minId still 0. The title prefers the official
     * label, then a generic label when otherName is null or empty, then otherName itself.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String otherName = null;
        if (intent != null) {
            otherName = intent.getStringExtra("otherName");
            otherId = intent.getIntExtra("otherId", 0);
            otherPhoto = intent.getStringExtra("otherPhoto");
            isOfficial = intent.getBooleanExtra("isOfficial", false);
        }
        if(isOfficial){
            initWhiteHeadTitle("官方账号");
        }else if (TextUtils.isEmpty(otherName)) {
            initWhiteHeadTitle("私信");
        } else {
            initWhiteHeadTitle(otherName);
        }
        // A null user leaves stuId at 0 and myPhoto null; allClick then blocks sending and picking
        // pictures.
        user = XswApplication.APP.user;
        if (user != null) {
            stuId = user.getId();
            myPhoto = user.getPhoto();
        }
        setView();
        //获取[私信]列表
        mPresenter.getPrivMessList(true, stuId,otherId,minId);
    }

    private void setView() {
        onKeyBoardListener();
        initRecyclerview();
        initRefreshLayout();

    }

    /**
     * Pull-down refresh is turned off, so paging only happens through load-more. The whole refresh
     * layout is flipped to match the flipped RecyclerView.
     */
    private void initRefreshLayout() {
        // The footer arrow is flipped once more so it points the right way inside the flipped
        // layout.
        footer.findViewById(ClassicsFooter.ID_IMAGE_ARROW).setScaleY(-1);//确保上拉是上拉

        refreshLayout.setEnableRefresh(false);//下拉刷新
        refreshLayout.setEnableAutoLoadMore(true);//自动加载
        refreshLayout.setEnableNestedScroll(false);//嵌套滚动
        refreshLayout.setEnableScrollContentWhenLoaded(true);//当加载完成后，自动滚动内容
        refreshLayout.getLayout().setScaleY(-1);
        // Load-more is allowed exactly when the base decider would allow a refresh. That is its
        // boundary test for the start of the content, which lines up with the flipped list.
        refreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDeciderAdapter() {
            @Override
            public boolean canLoadMore(View content) {
                return super.canRefresh(content);

            }
        });
        // Each load-more sends the current minId with isRefresh false, so cbGetPrivMess inserts
        // the page at position 0 instead of replacing the data.
        refreshLayout.setOnLoadMoreListener(load -> {
            mPresenter.getPrivMessList(false, stuId,otherId,minId);
        });


    }

    /**
     * The adapter is created only once and starts empty; data arrives through cbGetPrivMess,
     * cbSendPivMess and cbGetPrivDetail.
     */
    private void initRecyclerview() {
        List<MultiItemChat> data = new ArrayList<>();
        if (chatMultiAdapter == null) {
            chatMultiAdapter = new ChatMultiAdapter(data);
        }
        ArmsUtils.configRecyclerView(rvMessage, new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvMessage.setAdapter(chatMultiAdapter);
        // The list is flipped vertically to pair with the flipped refresh layout.
        rvMessage.setScaleY(-1);
        // Routes a tap on a whole item by its command code. Notice bodies are JSON parsed into
        // AliNoticeBean, and when the bean or its inner body is null the tap does nothing. Codes
        // without a case are ignored.
        chatMultiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                MultiItemChat item = (MultiItemChat) adapter.getItem(position);
                switch (item.getCmd()) {
                    // Team invite: opens the detail screen with the message's sender and receiver
                    // ids plus the organisation type from the body.
                    case 331:
                        AliNoticeBean bean = new Gson().fromJson(item.getBody(),AliNoticeBean.class);
                        PushBodyRes resBean = bean == null ? null : bean.getBody();
                        if (resBean == null) {
                            return;
                        }
                        TeamInviteDetailActivity.goTeamInviteDetailActivity(PrivMessActivity.this, item.getSendId(), item.getReceiveId(), resBean.getOrgType());
                        break;
                    // Opens the same detail screen through its two-argument form, using the update
                    // id from the body instead of sender and receiver.
                    case 334:
                        AliNoticeBean teaInviteBean = new Gson().fromJson(item.getBody(),AliNoticeBean.class);
                        PushBodyRes pushBodyRes = teaInviteBean == null ? null : teaInviteBean.getBody();
                        if (pushBodyRes == null) {
                            return;
                        }
                        TeamInviteDetailActivity.goTeamInviteDetailActivity(PrivMessActivity.this, pushBodyRes.getUpdateId(), pushBodyRes.getOrgType());
                        break;
                    // Starts the live player with the notice id, the room id and the anchor id as
                    // strings, and an empty string for the third argument.
                    case 343:
                        AliNoticeBean liveCourse = new Gson().fromJson(item.getBody(),AliNoticeBean.class);
                        PushBodyRes liveCourseBody = liveCourse == null ? null : liveCourse.getBody();
                        if (liveCourseBody == null) {
                            return;
                        }
                        LivePlayerActivity.gotoLivePlayer(context, liveCourse.getId() + "", liveCourseBody.getAgoraRoomId() + "", "", liveCourseBody.getAnchorId() + "");
                        break;
                    // Both codes only check that a body exists and then show a toast.
                    case 340:
                    case 345:
                        AliNoticeBean refundBean = new Gson().fromJson(item.getBody(),AliNoticeBean.class);
                        PushBodyRes refundBody = refundBean == null ? null : refundBean.getBody();
                        if (refundBody == null) {
                            return;
                        }
                        showMessage( "退款明细页面正在开发中");
                        break;
                    // These bodies are parsed with JsonHelper, whose JSONException is caught and
                    // printed. isStu picks the subscribe screen when true and the manage screen
                    // otherwise.
                    case 321:
                    case 323:
                    case 324:
                    case 325:
                        if (user == null || TextUtils.isEmpty(item.getBody())) {
                            return;
                        }
                        try {
                            PushBodyRes bodyRes = JsonHelper.parseObject(item.getBody(), PushBodyRes.class);
                            Intent intent;
                            if (bodyRes.isStu()) {
                                intent = new Intent(PrivMessActivity.this, TeachOne2OneSubscribeActivity.class);
                            } else {
                                intent = new Intent(PrivMessActivity.this, OneToOneManageActivity.class);
                            }
                            ArmsUtils.startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // These three codes open fixed screens without reading the body.
                    case 322:
                        ArmsUtils.startActivity(TeachOne2OneSubscribeActivity.class);
                        break;
                    case 320:
                        ArmsUtils.startActivity(OneToOneManageActivity.class);
                        break;
                    case 326:
                        ArmsUtils.startActivity(ScriptManageActivity.class);
                        break;

                }
            }
        });

        // Handles taps on buttons inside an item. Reject and agree pass 0 and 1 to dealCancel
        // together with the adapter position, so the result callback can update that row. The
        // picture preview opens only for messages of type 301.
        chatMultiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                MultiItemChat item = (MultiItemChat) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btnReject:
                        dealCancel(position, item, 0);
                        break;
                    case R.id.btnAgree:
                        dealCancel(position, item, 1);
                        break;
                    case R.id.btnGoRoom:
                        goRoom(item);
                        break;
                    case R.id.rivOther:
                        new AllRoleHomePageActivity.Builder(item.getSendId()).startActivity(context);
                        break;
                    case R.id.rivPic:
                        if (item.getType() == 301) {
                            MyUtils.showOnePic(context, ((ImageView) view), item.getContent());
                        }

                        break;
                    case R.id.tvCall:
                        openCallDialog();
                        break;


                }
            }
        });

    }

    /**
     * Sends accept or reject for the tapped notice to the presenter call chosen by command: 331
     * team invite, 334 change of user, 337 termination, and any other code a process cancel. For
     * the last one the role code is 100 when the body says student and 102 otherwise, and agree
     * goes through as 0 or 1 instead of a boolean.
     */
    private void dealCancel(int pos, MultiItemChat item, int agree) {
        AliNoticeBean bean = new Gson().fromJson(item.getBody(),AliNoticeBean.class);
        if(bean == null || bean.getBody() == null){
            return;
        }
        PushBodyRes res = bean.getBody();
        if (item.getCmd() == 331) {
            mPresenter.dealTeamInvite(pos,stuId, bean.getId(), agree == 1);
        } else if (item.getCmd() == 334) {
            mPresenter.submitChangeUserOperate(pos,stuId, bean.getId(), agree == 1);
        }else if (item.getCmd() == 337) {
            mPresenter.submitTerminateUserOperate(pos,stuId, bean.getId(), agree == 1);
        } else {
            mPresenter.submitProcessCancel(pos,bean.getId(), stuId, res.isStu() ? 100 : 102, agree);
        }


    }

    /**
     * Builds a QuestImpl from the notice and joins a classroom unless the body's UI mode is 2. The
     * quest getters read bean, res and user only when they are called, so they reflect those
     * objects at that time.
     */
    private void goRoom(MultiItemChat item) {
        if (item != null) {
            AliNoticeBean bean = new Gson().fromJson(item.getBody(),AliNoticeBean.class);
            if(bean == null || bean.getBody() == null){
                return;
            }
            PushBodyRes res = bean.getBody();
            int mode = res.getUiMode();
            //模式2不进入房间
            if (mode != 2) {
                QuestImpl quest = new QuestImpl() {


                    @Override
                    public String getQuestId() {
                        return "" + bean.getId();
                    }

                    @Override
                    public ArrayList<InsertImageImpl> getQuestImages() {
                        return null;
                    }

                    @Override
                    public String getUserId() {
                        return "" + user.getId();
                    }

                    @Override
                    public String getUserName() {
                        return user.getNickName();
                    }

                    @Override
                    public String getStudentId() {
                        return "" + user.getId();
                    }

                    @Override
                    public String getStudentName() {
                        return user.getNickName();
                    }

                    @Override
                    public String getTeacherId() {
                        return "" + res.getTeaId();
                    }

                    @Override
                    public String getTeacherName() {
                        return res.getTeaNickName();
                    }
                };

                // The arguments are stored before the join attempt so joinPendingRoom can repeat
                // it after a permission grant.
                pendingMode = mode;
                pendingQuest = quest;
                joinRoom(context, mode, quest);
            }

        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }




    /**
     * All three permissions must be held before joinRoom enters a room.
     */
    public static String[] PERMS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,};
    public static String PERMISSION_STORAGE_MSG = "请授予权限，否则影响部分使用功能";
    public static int PERMISSION_STORAGE_CODE = 10002;

    private int pendingMode;
    private QuestImpl pendingQuest;

    /**
     * Does nothing when no room join was attempted in this activity, because pendingQuest is then
     * null.
     */
    @AfterPermissionGranted(10002)
    private void joinPendingRoom() {
        if (pendingQuest != null) {
            joinRoom(this, pendingMode, pendingQuest);
        }
    }

    /**
     * After the user grants request code 10002 the library calls joinPendingRoom, which repeats
     * the join with the stored arguments.
     */
    public static void joinRoom(Activity activity, int mode, QuestImpl quest) {
        // When any permission is missing this call only requests permissions and does not join, so
        // the join happens later through joinPendingRoom.
        if (EasyPermissions.hasPermissions(activity, PERMS)) {//判断是否已有所需权限
            RoomManager.getInstance().joinClassRoom(activity, mode, quest);
        } else {
            EasyPermissions.requestPermissions(activity, PERMISSION_STORAGE_MSG, PERMISSION_STORAGE_CODE, PERMS);

        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

    }


    /**
     * Presenter and screen messages are all shown as short toasts.
     */
    @Override
    public void showMessage(String message) {

        ToastUtils.showShortText(message);
    }

    //根据消息命令选择条目布局类型
    private MultiItemChat setItem(MultiItemChat item) {
        // Messages from the other side get a layout by command code. Some codes map to themselves,
        // for example 339 to 339, some to small numbers such as 346 to 10, and any unlisted code
        // to 2. A null item is returned unchanged.
        if (item != null) {
            switch (item.getCmd()) {
                case 301:
                    item.setItemType(6);
                    break;
                case 322:
                    item.setItemType(4);
                    break;
                case 324:
                    item.setItemType(3);
                    break;
                case 331:
                    item.setItemType(7);
                    break;
                case 334:
                    item.setItemType(9);
                    break;
                case 337:
                    item.setItemType(8);
                    break;
                case 339:
                    item.setItemType(339);
                    break;
                case 340:
                    item.setItemType(340);
                    break;
                case 341:
                    item.setItemType(341);
                    break;
                case 342:
                    item.setItemType(342);
                    break;
                case 343:
                    item.setItemType(343);
                    break;
                case 344:
                    item.setItemType(344);
                    break;
                case 345:
                    item.setItemType(345);
                    break;
                case 346:
                    item.setItemType(10);
                    break;
                case 347:
                    item.setItemType(11);
                    break;
                case 348:
                    item.setItemType(12);
                    break;
                default:
                    item.setItemType(2);
                    break;
            }

        }
        return item;
    }

    /**
     * Handles one page from the presenter; isRefresh is true only for the first request from
     * initData.
     */
    @Override
    public void cbGetPrivMess(boolean success, boolean isRefresh, List<MultiItemChat> list) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        }
        // A successful page shorter than ten items, or none at all, is taken as the end of the
        // history and disables further loading; a failed request or a full page of exactly ten
        // leaves loading enabled, so the next request may return empty.
        if (success && (null == list || list.size() < 10)) {//当前page_size==10,
            refreshLayout.finishLoadMoreWithNoMoreData();

        } else {
            refreshLayout.finishLoadMore();
        }
        // A failed request changes no data. A successful empty page only stops loading, leaving
        // minId and the adapter as they are.
        if (success) {
            if (list != null && list.size() > 0) {
                // The first item's id becomes the cursor for the next load-more. For example, a
                // page whose first id is 57 sets minId to 57.
                minId = list.get(0).getId();
                String cTime = list.get(0).getCreateTime();
                // The time label comes from the first item's createTime and is shown by a
                // synthetic item of type 16 inserted at index 0. Every page therefore gets one
                // time header, and a ten-item page becomes eleven adapter items.
                String centerTiem = DateHelper.getTimeStringAutoShort2(DateHelper.strToDateLong(cTime), true);
                for (MultiItemChat item : list) {
                    // Own messages use layout 5 for images of type 301 and 1 for everything else.
                    // Other senders' messages go through setItem.
                    if (item.getSendId() == stuId) {
                        if (item.getType() == 301) {
                            item.setItemType(5);
                        } else {
                            item.setItemType(1);
                        }


                    } else {
                        setItem(item);
                    }

                }
                MultiItemChat cItem = new MultiItemChat();
                cItem.setItemType(16);
                cItem.setCenterTime(centerTiem);
                list.add(0, cItem);
                // The first page replaces all data and scrolls to the last position. Later pages
                // are inserted at position 0, so items already shown keep their order after them.
                if (isRefresh) {
                    chatMultiAdapter.setNewData(list);
                    rvMessage.smoothScrollToPosition(chatMultiAdapter.getItemCount() - 1);
                } else {
                    chatMultiAdapter.addData(0, list);
                }
            }
        }

    }

    /**
     * Adds a local item for the sent message instead of reloading the list. Only content and the
     * user's photo are set on it, and the input is cleared only for non-image sends, so an image
     * send leaves any typed text in place.
     */
    @Override
    public void cbSendPivMess(boolean success, int type, String content) {
        if (success) {
            MultiItemChat sendItem = new MultiItemChat();
            if (type == 301) {
                sendItem.setItemType(5);
            } else {
                etSendMsg.setText("");
                sendItem.setItemType(1);
            }
            sendItem.setContent(content);


            sendItem.setPhoto(myPhoto);
            chatMultiAdapter.addData(sendItem);
            rvMessage.smoothScrollToPosition(chatMultiAdapter.getItemCount() - 1);
        }
    }

    /**
     * Appends a single message fetched after an EventPriv and scrolls to it. The null-adapter
     * check guards events that arrive before the adapter exists.
     */
    @Override
    public void cbGetPrivDetail(MultiItemChat item) {
        if (item != null) {
            if (item.getSendId() == stuId) {
                // Messages from the current user get layout 5 for images of type 301 and 1
                // otherwise, as in cbGetPrivMess.
                item.setItemType(item.getType() == 301 ? 5 : 1);
            } else {

                setItem(item);

            }

            if (chatMultiAdapter != null) {
                chatMultiAdapter.addData(item);
                rvMessage.smoothScrollToPosition(chatMultiAdapter.getItemCount() - 1);

            }
        }
    }



    /**
     * pos is the adapter position captured in dealCancel. A reject sets consult 3 and an agree
     * sets consult 2. Only an agree posts a refresh event on the EventBus for other listeners, and
     * the row is then redrawn.
     */
    @Override
    public void cbSubmitProcessCancel(int pos,int agree,boolean success) {
        if (success){
            if (null != chatMultiAdapter) {
                MultiItemChat item = chatMultiAdapter.getItem(pos);
                if (agree==0){//不同意
                    item.setConsult(3);

                }else {
                    item.setConsult(2);
                    EventBus.getDefault().post(EventOneToOne.newRefreshEvent());
                }
                chatMultiAdapter.notifyItemChanged(pos);
            }

        }


    }

    /**
     * Uses the same consult values as process cancel, 3 for reject and 2 for agree, but posts no
     * event.
     */
    @Override
    public void cbDealTeamInvite(int pos,boolean isAgree, boolean success) {
        if (success){
            if (null != chatMultiAdapter) {
                MultiItemChat item = chatMultiAdapter.getItem(pos);
                if (!isAgree){//不同意
                    item.setConsult(3);

                }else {
                    item.setConsult(2);
                }
                chatMultiAdapter.notifyItemChanged(pos);
            }

        }
    }

    /**
     * Results for the change-of-user request are shown exactly like a team invite result.
     */
    @Override
    public void cbSubmitChangeUserOperate(int pos,boolean isAgree, boolean success) {
        cbDealTeamInvite(pos,isAgree,success);
    }


    /**
     * While the keyboard is shown the list scrolls to its last position and the picture button is
     * hidden. Hiding the keyboard shows the button again.
     */
    private void onKeyBoardListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (chatMultiAdapter.getItemCount() > 0) {
                    rvMessage.smoothScrollToPosition(chatMultiAdapter.getItemCount() - 1);
                }
                ivAddPic.setVisibility(View.GONE);
            }

            /**
             * 键盘隐藏监听
             * @param height 软键盘的高度
             */
            @Override
            public void keyBoardHide(int height) {
                ivAddPic.setVisibility(View.VISIBLE);

            }
        });
    }


    /**
     * 收到新私信时获取该条私信并加入列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPriv event) {
        // Acts only on add events and only once the list view is bound. The presenter's reply
        // arrives in cbGetPrivDetail, which appends the message.
        if (rvMessage != null && event.isAddEvent()) {
            //获取指定私信消息
            mPresenter.getPrivDetail(stuId, event.getPrivId());
        }
    }

    /**
     * Overwritten for each selected picture in fillAdapter, so after a loop it holds only the last
     * one.
     */
    PhotoUploadBean bean;

    /**
     * Each selected picture is uploaded separately. The path prefers the cut path, then the
     * compressed path, then the original; for example, a media item that is both compressed and
     * cut uses the cut path. An empty selection does nothing.
     */
    private void fillAdapter(List<LocalMedia> selectList) {
        if (selectList.size() > 0) {
            for (int index = 0; index < selectList.size(); index++) {
                LocalMedia media = selectList.get(index);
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

                uploadPic(bean);

            }
        }
    }

    /**
     * Uploads only when a local path exists and no remote path is set yet. The file, its name and
     * a fixed save directory are sent as form parameters, and the request is tagged with this
     * activity.
     */
    public void uploadPic(PhotoUploadBean file) {
        if (file != null) {
            String localPath = file.getLocalPath();
            if (!TextUtils.isEmpty(localPath) && TextUtils.isEmpty(file.getPath())) {
                PostRequest<String> request = OkGo.<String>post(Apis.URL_UPLOAD_PHOTO).tag(this);
                File realFile = new File(file.getLocalPath());
                request.params("uploadify", realFile);
                request.params("uploadifyName", realFile.getName());
                request.params("savePath", "/upload/question");
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        ResultUploadBean data = null;
                        try {
                            // A body that fails to parse leaves data null, which falls through to
                            // the failure toast below.
                            data = new Gson().fromJson(result, new TypeToken<ResultUploadBean>() {
                            }.getType());
                        } catch (JsonParseException ignored) {
                        }

                        // The result text is compared ignoring case. On success the returned URL
                        // is sent as a type 301 message, so the chat shows the picture only after
                        // cbSendPivMess confirms it.
                        if (data != null && "success".equalsIgnoreCase(data.getResult())) {
                            //发送图片私信
                            mPresenter.sendPivMess(301, stuId,otherId,data.getUrl());
                        } else {
                            ToastUtils.showShortText( "图片上传失败，请重试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtils.showShortText("图片上传失败，请重试");
                        super.onError(response);
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, and only request code 1 from addPic is handled.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 1:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    fillAdapter(selectList);
                    break;
            }
        }
    }

    private String localCard;
    private String urlCard;

    /**
     * The dialog's choice is read when it is dismissed, and a tap outside cannot dismiss it.
     * Cancelling leaves isSubmit false and nothing happens. Confirming calls at once if CALL_PHONE
     * is granted, opens this app's settings page when a rationale is due, and otherwise requests
     * the permission with code 1.
     */
    private void openCallDialog() {
        //弹出确认提示框
        final CommonDialog dialog = new CommonDialog(context, null, "0100-5550100", "取消", "拨打");
        new XPopup.Builder(context).dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        if (dialog.isSubmit) {
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                if (ActivityCompat.shouldShowRequestPermissionRationale(PrivMessActivity.this.context, Manifest.permission.CALL_PHONE)) {
                                    ToastUtils.showShortText("请授权！");
                                    // 弹出对话框引导用户去设置
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                    intent.setData(uri);
                                    PrivMessActivity.this.startActivity(intent);
                                } else {
                                    // 进行权限请求
                                    ActivityCompat.requestPermissions(PrivMessActivity.this.context,
                                            new String[]{Manifest.permission.CALL_PHONE},
                                            MY_PERMISSIONS_REQUEST_CALL_PHONE);

                                }
                            } else {
                                CallPhone();
                            }
                        }
                    }
                })
                .asCustom(dialog)
                .show();

    }

    /**
     * Request code for the CALL_PHONE permission request made in openCallDialog.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    /**
     * 直接拨打电话
     */
    private void CallPhone() {
        String num = "01005550100";

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + num);
        intent.setData(data);
        startActivity(intent);
    }
}
