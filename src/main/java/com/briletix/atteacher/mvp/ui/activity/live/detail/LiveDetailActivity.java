/*
 * Shows one live session's details (author, category, status, cover, price, purchase and follow
 * state) and routes the user to the live player, the playback screen or payment. A static
 * gotoLiveDetail overload packs ids into Intent extras. initData reads them and asks
 * LiveDetailPresenter for the detail, which calls back showLiveDetail to fill the views and attach
 * click handlers. Buying builds an order, posts it and opens the pay screen with isPaying set, so
 * onResume refreshes the detail once on return; an EventHasBuy event also triggers a refresh.
 * Following goes through the presenter and comes back through onSubmitFocus.
 */
package com.briletix.atteacher.mvp.ui.activity.live.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.company.business.room.api.mvp.factory.CreatePresenter;
import com.company.common.retrofit.api.RouteClientAgent;
import com.company.component.comment.api.UICommentsAgent;
import com.company.component.comment.image.ImageLoaderImpl;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqAddOrder;
import com.briletix.atteacher.mvp.model.entity.MultiItemAlreadyBuyCourse;
import com.briletix.atteacher.mvp.model.entity.MultiItemHomeLive;
import com.briletix.atteacher.mvp.model.entity.MultiItemLivePreview;
import com.briletix.atteacher.mvp.model.event.EventHasBuy;
import com.briletix.atteacher.mvp.ui.activity.live.LiveScheduledAgent;
import com.briletix.atteacher.mvp.ui.activity.live.common.LiveBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.live.palyback.LivePlaybackActivity;
import com.briletix.atteacher.mvp.ui.activity.live.player.LivePlayerActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.NowPayActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.ShopCartActivity;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 直播详情
 */
@CreatePresenter(LiveDetailPresenter.class)
public class LiveDetailActivity extends LiveBaseActivity<LiveDetailPresenter> implements LiveDetailView, View.OnClickListener {

    private ImageView ivAuthorAvatar;
    private TextView tvAuthorFocus;
    private TextView tvAuthorName;
    private TextView tvCategoryTag;
    private TextView tvLiveDesc;
    private ImageView ivLiveCover;
    private View llLiveMoney;
    private TextView tvLivePrice;
    private TextView tvLiveBuy;
    private TextView tvLiveStatus;


    /**
     * Opens the detail for an already-bought course, where previewId comes from the item's relate
     * id rather than its own id. Nothing starts when showCertification returns true. Every id
     * extra is stored as a String via String.valueOf, which is how initData reads them back.
     */
    public static void gotoLiveDetail(Context context, MultiItemAlreadyBuyCourse data) {
        if (RouteClientAgent.getInstance().showCertification(context, 0)) {
            return;
        }
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra("itemType", data.getItemType());
        intent.putExtra("previewId", String.valueOf(data.getRelateId()));
        intent.putExtra("roomId", String.valueOf(data.getAgoraRoomId()));
        intent.putExtra("roomName", data.getTitle());
        intent.putExtra("anchorId", String.valueOf(data.getStuId()));
        context.startActivity(intent);
    }

    /**
     * Same extras as the bought-course overload, but previewId is the preview item's own id.
     */
    public static void gotoLiveDetail(Context context, MultiItemLivePreview data) {
        if (RouteClientAgent.getInstance().showCertification(context, 0)) {
            return;
        }
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra("itemType", data.getItemType());
        intent.putExtra("previewId", String.valueOf(data.getId()));
        intent.putExtra("roomId", String.valueOf(data.getAgoraRoomId()));
        intent.putExtra("roomName", data.getTitle());
        intent.putExtra("anchorId", String.valueOf(data.getStuId()));
        context.startActivity(intent);
    }

    /**
     * Same extras built from a home-list live item, with previewId taken from its id.
     */
    public static void gotoLiveDetail(Context context, MultiItemHomeLive data) {
        if (RouteClientAgent.getInstance().showCertification(context, 0)) {
            return;
        }
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra("itemType", data.getItemType());
        intent.putExtra("previewId", String.valueOf(data.getId()));
        intent.putExtra("roomId", String.valueOf(data.getAgoraRoomId()));
        intent.putExtra("roomName", data.getTitle());
        intent.putExtra("anchorId", String.valueOf(data.getStuId()));
        context.startActivity(intent);
    }

    /**
     * Starts as the caller's itemType extra and is replaced by the server's status in
     * showLiveDetail: 0 is preview, 1 is live, 2 is playback being generated, and any other value
     * is labelled as playback.
     */
    private int mLiveType;

    private String mPreviewId;
    private String mRoomId;
    private String mAnchorId;
    /**
     * Author id from the detail response, sent as the followed id when the follow button is
     * clicked.
     */
    private int mAuthorId;

    /**
     * Price from the last detail response; it goes into the order request and decides whether the
     * price row is shown.
     */
    private int currentPrice;
    private boolean isLiveRecharge;
    /**
     * True when the server's bought flag is not 1 and the viewer is not the author; it blocks
     * gotoLive and enables the buy button.
     */
    private boolean isLiveUnbuy;
    private String liveTile;
    /**
     * Set when an order is created and the pay screen is opened, so that the next onResume
     * refetches the detail once to pick up the purchase.
     */
    private boolean isPaying;
    /**
     * When true, the follow button is disabled and the live is treated as already bought.
     */
    private boolean isAuthor;
    private TextView tvLiveEntry;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.btn_activity_back).setOnClickListener(v -> finish());
        ivAuthorAvatar = findViewById(R.id.iv_live_author_avatar);
        tvAuthorFocus = findViewById(R.id.tv_live_author_focus);
        tvAuthorName = findViewById(R.id.tv_live_author_name);
        tvCategoryTag = findViewById(R.id.tv_live_category_tag);
        tvLiveStatus = findViewById(R.id.tv_live_status);
        tvLiveDesc = findViewById(R.id.tv_live_desc);

        ivLiveCover = findViewById(R.id.iv_live_cover);

        llLiveMoney = findViewById(R.id.ll_live_money);
        tvLivePrice = findViewById(R.id.tv_live_price);
        tvLiveBuy = findViewById(R.id.tv_live_buy);

        tvLiveEntry = findViewById(R.id.btn_live_entry);
    }

    /**
     * Reads the extras written by gotoLiveDetail, then requests the detail using the base class's
     * userId; the views are filled later, asynchronously, in showLiveDetail.
     */
    @Override
    protected void initData() {
        super.initData();
        mLiveType = getIntent().getIntExtra("itemType", 0);
        mPreviewId = getIntent().getStringExtra("previewId");
        mRoomId = getIntent().getStringExtra("roomId");
        mRoomName = getIntent().getStringExtra("roomName");
        mAnchorId = getIntent().getStringExtra("anchorId");
        getPresenter().getLiveDetail(String.valueOf(userId), mPreviewId, mAnchorId);

        // A schedule agent is started for this preview and user with a duration of 0; it is held
        // only in this local variable.
        LiveScheduledAgent liveScheduledAgent = new LiveScheduledAgent();
        liveScheduledAgent.init(mPreviewId, String.valueOf(userId));
        liveScheduledAgent.setScheduledDuration(0);
        liveScheduledAgent.startScheduled();

    }

    /**
     * Left empty, so calls to it do nothing on this screen.
     */
    @Override
    protected void setKeepScreenOn() {

    }

    /**
     * Also empty, so no cutout fitting is done here.
     */
    @Override
    protected void fitCutoutScreen() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before refetching, so returning again without a new order does not
        // send another request.
        if (isPaying) {
            isPaying = false;
            getPresenter().getLiveDetail(String.valueOf(userId), mPreviewId, mAnchorId);
        }
    }


    @Override
    protected void initPage() {

    }

    /**
     * Fills every view from the response and attaches the click listeners only here, so the
     * buttons do nothing until a detail arrives; a null response leaves the screen untouched.
     * Example: status 1, currentPrice 30 and bought 0 show 正在直播, a visible price row reading 30学币,
     * an enabled 购买 button and a 进入直播 entry.
     */
    @Override
    public void showLiveDetail(int code, LiveDetailData data) {
        if (data != null) {
            mAuthorId = data.getAuthor().getId();
            mLiveType = data.getStatus();

            ImageLoaderImpl imageLoaderImpl = new ImageLoaderImpl();
            imageLoaderImpl.loadCircleImage(this, data.getAuthor().getPhoto()).into(ivAuthorAvatar);
            setFocusEnable(data.getAuthor().getFocus());
            tvAuthorName.setText(data.getAuthor().getNickName());
            // The category label joins the domain, two spaces and the code, with each part omitted
            // when it is null.
            tvCategoryTag.setText(data.getCategoryName() + data.getCategoryCode());
            tvLiveStatus.setText(mLiveType == 0 ? "直播预告" : mLiveType == 1 ? "正在直播" : mLiveType == 2 ? "回放生成中" : "直播回放");
            tvLiveDesc.setText(data.getSummary());

            imageLoaderImpl.loadImage(this, data.getCover()).into(ivLiveCover);

            liveTile = data.getTitle();

            currentPrice = data.getCurrentPrice();
            // A price of 0 or less hides the price row, although the price text is still set.
            isLiveRecharge = currentPrice > 0;

            isLiveUnbuy = data.getBought() != 1 && !isAuthor;

            llLiveMoney.setVisibility(isLiveRecharge ? View.VISIBLE : View.GONE);
            tvLivePrice.setText(data.getCurrentPrice() + "学币");

            tvLiveBuy.setText(isLiveUnbuy ? "购买" : "已购买");
            tvLiveBuy.setEnabled(isLiveUnbuy);
            tvLiveBuy.setSelected(isLiveUnbuy);

            // Status 0 hides the entry button. Statuses 2 and 3 both show 进入回放, and gotoLive then
            // decides whether playback is ready. Any other status leaves the button as it was.
            if (mLiveType == 0) {
                tvLiveEntry.setVisibility(View.GONE);
            } else if (mLiveType == 1) {
                tvLiveEntry.setText("进入直播");
                tvLiveEntry.setVisibility(View.VISIBLE);
                tvLiveEntry.setOnClickListener(LiveDetailActivity.this);
            } else if (mLiveType == 2) {
                tvLiveEntry.setText("进入回放");
                tvLiveEntry.setVisibility(View.VISIBLE);
                tvLiveEntry.setOnClickListener(LiveDetailActivity.this);
            } else if (mLiveType == 3) {
                tvLiveEntry.setText("进入回放");
                tvLiveEntry.setVisibility(View.VISIBLE);
                tvLiveEntry.setOnClickListener(LiveDetailActivity.this);
            }

            tvLiveBuy.setOnClickListener(LiveDetailActivity.this);
            tvAuthorFocus.setOnClickListener(this);
        }
    }

    /**
     * isFocus 1 means already following, so the button reads 已关注 and is not selected; 0 reads + 关注
     * and is selected. The selected state is what onClick sends as the requested follow value, so
     * a click always asks for the opposite of the shown state. An author sees a disabled 关注.
     */
    private void setFocusEnable(int isFocus) {
        boolean isFocusEnable = isFocus != 1 && !isAuthor;
        tvAuthorFocus.setEnabled(!isAuthor);
        tvAuthorFocus.setSelected(isFocusEnable);
        tvAuthorFocus.setText(isAuthor ? "关注" : isFocus == 1 ? "已关注" : "+ 关注");
    }

    /**
     * Empty, so a failed detail request leaves the views as they were and the buttons without
     * listeners.
     */
    @Override
    public void showLiveDetailFail(int errCode, String errMsg) {

    }

    /**
     * Called after the presenter's request succeeds; true maps to 1, so the button switches to 已关注
     * and becomes unselected.
     */
    @Override
    public void onSubmitFocus(boolean isFocus) {
        setFocusEnable(isFocus ? 1 : 0);
    }

    /**
     * Handles the entry, follow and buy buttons, which showLiveDetail registers with this
     * listener; the back button has its own lambda.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_live_entry) {
            gotoLive();

        } else if (id == R.id.tv_live_author_focus) {
            if (!isAuthor) {
                // isSelected() is true while the viewer is not following, so a click on an
                // unfollowed author requests a follow; after success onSubmitFocus flips the
                // state.
                getPresenter().submitFocus("87", mPreviewId, String.valueOf(mAuthorId), tvAuthorFocus.isSelected());
                return;
            }
        } else if (id == R.id.tv_live_buy) {
            goBuy();

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Closes the screen directly instead of showing a leave dialog.
     */
    @Override
    protected void showLeaveDialog(boolean isBaseWidth) {
        finish();
    }

    /**
     * The checks run in order. A playback still being generated (status 2) is refused before the
     * purchase check. An unbought live is refused next. Then status 3 opens playback, and any
     * other status opens the live player.
     */
    private void gotoLive() {
        if (mLiveType == 2) {
            ToastUtil.showMessage("回放正在生成中，请稍后进入...");
        } else if (isLiveUnbuy) {
            ToastUtil.showMessage("请购买后进入");
        } else {
            if (mLiveType == 3) {
                LivePlaybackActivity.gotoLivePlayback(this, mPreviewId, mRoomId, mAnchorId);
            } else {
                LivePlayerActivity.gotoLivePlayer(this, mPreviewId, mRoomId, mRoomName, mAnchorId);
            }
        }
    }

    /**
     * Builds a one-item order at currentPrice for this preview, using the same module literal as
     * the follow and cart requests. The user id and mAnchorId must be numeric strings, because
     * Integer.parseInt throws on anything else; a null mPreviewId becomes relate id 0.
     */
    private void goBuy() {
        ReqAddOrder reqAddOrder = new ReqAddOrder();
        reqAddOrder.setPrice("" + currentPrice);
        reqAddOrder.setStuId(Integer.parseInt(UICommentsAgent.getInstance().getUserId()));
        List<ReqAddOrder.ListBean> listBean = new ArrayList<>();
        ReqAddOrder.ListBean itemBean = new ReqAddOrder.ListBean();
        itemBean.setAuthorId(Integer.parseInt(mAnchorId));
        itemBean.setModuleId(Integer.parseInt("87"));
        itemBean.setPrice("" + currentPrice);
        itemBean.setRelateId(mPreviewId == null ? 0 : Integer.parseInt(mPreviewId));
        itemBean.setStuId(Integer.parseInt(UICommentsAgent.getInstance().getUserId()));
        itemBean.setTitle(liveTile);
        listBean.add(itemBean);
        reqAddOrder.setList(listBean);
        submitAdd(reqAddOrder);
    }

    /**
     * Posts the order. On success it sets isPaying before opening the pay screen with the server's
     * price and order id, so onResume refreshes the detail when the user comes back. A failed
     * result or an error shows the message as a toast and logs it.
     */
    public void submitAdd(ReqAddOrder reqAddOrder) {
        RetrofitManager.getInstance().mApis.submitAddOrder(BaseParams.createParams(), reqAddOrder)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(
                        result -> {
                            if (result.getSuccess()) {
                                isPaying = true;
                                NowPayActivity.gotoNowPayActivity(LiveDetailActivity.this,
                                        "" + result.getResult().getPrice(), result.getResult().getId());
                            } else {
                                ToastUtils.show(LiveDetailActivity.this, result.getMessage());
                                Timber.d(result.getMessage());
                            }
                        },
                        throwable -> {
                            ToastUtils.show(LiveDetailActivity.this, throwable.getMessage());
                            Timber.d(throwable.getMessage());
                        });
    }


    /**
     * Adds this preview to the cart and opens the cart screen on any emitted result; errors show a
     * toast prefixed with Error:.
     */
    public void addOneChart() {
        Map<String, String> params = BaseParams.createParams();
        params.put("stuId", UICommentsAgent.getInstance().getUserId());
        params.put("moduleId", "87");
        params.put("relateId", mPreviewId);
        RetrofitManager.getInstance().mApis.submitAddCart(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(result -> {
                            ArmsUtils.startActivity(ShopCartActivity.class);
                        },
                        throwable -> {
                            ToastUtils.show(LiveDetailActivity.this, "Error:" + throwable.getMessage());
                        }
                );
    }

    /**
     * 已购买直播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventHasBuy event) {
        // Runs on the main thread; the label changes at once, then the refetch updates the price,
        // buttons and entry state.
        tvLiveBuy.setText("已购买");
        getPresenter().getLiveDetail(String.valueOf(userId), mPreviewId, mAnchorId);
    }
}
