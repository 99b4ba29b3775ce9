/*
 * Drives the setup screen shown before going live: the user picks a live preview from a fetched
 * list and sets beauty, quality, orientation and camera before starting. Beauty, quality and
 * landscape choices are stored in SPUtils under three keys. initData reads them back, fetches the
 * list and pushes the beauty and encoder settings to RtcEngineClient, so it has to run after
 * construction. Start and orientation requests go out through PreviewCallback, and orientation
 * toggles do nothing until setPreviewCallback has been called. The list begins with one
 * placeholder row that cannot be selected; it is replaced only when the fetch returns at least one
 * selectable preview.
 */
package com.briletix.atteacher.mvp.ui.activity.live.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.component.room.RtcEngineClient;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.mvp.model.entity.MultiItemLivePreview;
import com.briletix.atteacher.mvp.ui.activity.live.model.LivePreviewList;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播预览
 *
 */
public class LivePreviewView extends FrameLayout {

    private LiveVolumeView mPreviewVolumeView;

    private TextView mSelectLiveView, mStartTimeView, mLiveCoinView, mLiveBeautyView,
            mQualityExtraView, mQualityView;

    private View mStartLiveView;

    private RecyclerView mRecycleView;

    /**
     * Current settings; they start false and take their stored values in initData.
     */
    protected boolean isVideoBeauty, isHDQuality, isLandscape;

    private PreviewAdapter mPreviewAdapter;
    private PreviewCallback mPreviewCallback;

    /**
     * Preview chosen from the list; it stays null until a row with status 0 or 1 is tapped, so
     * startLive can pass null.
     */
    private MultiItemLivePreview mLivePreview;

    public LivePreviewView(Context context) {
        super(context);
        init(context);
    }

    public LivePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LivePreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        inflate(context, R.layout.layout_live_preview, this);

        mRecycleView = findViewById(R.id.rv_live_preview);
        mSelectLiveView = findViewById(R.id.tv_select_preview);
        mStartTimeView = findViewById(R.id.tv_start_time);
        mLiveCoinView = findViewById(R.id.tv_live_coin);
        mLiveBeautyView = findViewById(R.id.tv_live_beauty);
        mStartLiveView = findViewById(R.id.tv_live_pusher);
        mQualityView = findViewById(R.id.tv_live_quality);
        mQualityExtraView = findViewById(R.id.tv_live_quality_extra);
        mPreviewVolumeView = findViewById(R.id.ui_live_preview_volume);
        findViewById(R.id.btn_live_back).setOnClickListener(v -> onFinishLive());
        findViewById(R.id.tv_select_preview).setOnClickListener(v -> changeSelectPreview());
        findViewById(R.id.tv_live_switch_camera).setOnClickListener(v -> switchCamera());
        findViewById(R.id.tv_live_orientation_mode).setOnClickListener(v -> changeVideoOrientation());
        mLiveBeautyView.setOnClickListener(v -> {
            setEnableBeauty(!isVideoBeauty, false);
        });
        mStartLiveView.setOnClickListener(v -> {
            startLive();
        });
        // The extra view shows the other quality, so tapping it flips isHDQuality.
        mQualityExtraView.setOnClickListener(v -> {
            setVideoQuality(!isHDQuality);
        });
        mQualityView.setOnClickListener(v -> {
            // The first tap on the current quality opens the alternative. A second tap re-applies
            // the unchanged value, and the last step of setVideoQuality hides the alternative
            // again.
            if (mQualityExtraView.getVisibility() == View.GONE) {
                mQualityExtraView.setVisibility(View.VISIBLE);
            } else {
                setVideoQuality(isHDQuality);
            }
        });

        List<MultiItemLivePreview> data = new ArrayList<>();

        MultiItemLivePreview noData = new MultiItemLivePreview();
        // Status -1 keeps this row out of selection, since a click accepts only status 0 and 1.
        noData.setStatus(-1);
        noData.setTitle("没有找到直播预告");
        noData.setSummary("请创建直播预告或稍后再开始直播");
        data.add(noData);

        mPreviewAdapter = new PreviewAdapter(data);
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));
        mRecycleView.setAdapter(mPreviewAdapter);
        mPreviewAdapter.setOnItemClickListener((adapter, view, position) -> {
            MultiItemLivePreview item = mPreviewAdapter.getItem(position);
            // Any tap closes the list, but only rows with status 0 or 1 become the chosen preview
            // and fill the header.
            changeSelectPreview();
            if (item.getStatus() == 0 || item.getStatus() == 1) {
                mLivePreview = item;
                setLivePreview(item);
            }
        });
    }

    public void setPreviewCallback(PreviewCallback previewCallback) {
        mPreviewCallback = previewCallback;
    }

    public void initData(String stuId) {
        // 获取美颜状态
        isVideoBeauty = SPUtils.getInstance().getBoolean("live_pusher_beauty");
        // 获取视频质量
        isHDQuality = SPUtils.getInstance().getBoolean("live_pusher_quality");
        // 获取横屏状态
        isLandscape = SPUtils.getInstance().getBoolean("live_pusher_landscape");
        fetchData(stuId);
        // isInit true re-applies the stored beauty state without writing it back or showing a
        // toast.
        setEnableBeauty(isVideoBeauty, true);
        setVideoQuality(isHDQuality);
        // setVideoQuality only stores and relabels, so the encoder configuration is pushed here
        // and in changeVideoOrientation.
        RtcEngineClient.getInstance().setVideoEncoderConfiguration(isHDQuality, isLandscape);
    }

    private void startLive() {
        if (mPreviewCallback != null) {
            mPreviewCallback.onStartLive(mLivePreview);
        }
    }

    private void switchCamera() {
        RtcEngineClient.getInstance().switchCamera();
    }

    private void changeVideoOrientation() {
        if (mPreviewCallback != null) {
            // The flip, its storage and the encoder update all happen only when a callback exists.
            isLandscape = !isLandscape;
            SPUtils.getInstance().put("live_pusher_landscape", isLandscape);
            mPreviewCallback.onRequestedOrientation(isLandscape);
            RtcEngineClient.getInstance().setVideoEncoderConfiguration(isHDQuality, isLandscape);
        }
    }

    /**
     * 设置视频清晰度
     *
     * @param isHDQuality 是否高清
     */
    private void setVideoQuality(boolean isHDQuality) {
        this.isHDQuality = isHDQuality;
        SPUtils.getInstance().put("live_pusher_quality", isHDQuality);
        // The main label shows the current quality and the extra label shows the alternative, e.g.
        // true puts 高清 on the main view and 超清 on the extra view.
        if (isHDQuality) {
            mQualityExtraView.setText("超清");
            mQualityView.setText("高清");
        } else {
            mQualityExtraView.setText("高清");
            mQualityView.setText("超清");
        }
        mQualityExtraView.setVisibility(View.GONE);
    }

    /**
     * 设置预览美颜
     *
     * @param enable 是否美颜
     */
    public void setEnableBeauty(boolean enable, boolean isInit) {
        // The state, the stored value and the button selection change only when the engine returns
        // 0; any other result leaves the previous beauty state in place.
        int result = RtcEngineClient.getInstance().setBeautyEffect(enable);
        if (result == 0) {
            if (!isInit) {
                SPUtils.getInstance().put("live_pusher_beauty", enable);
                ToastUtil.showMessage(enable ? "美颜已开启" : "美颜已关闭");
            }
            isVideoBeauty = enable;
            mLiveBeautyView.setSelected(enable);
        }
    }

    /**
     * 更新麦克风音量
     *
     * @param volume 音量
     */
    public void setSpeakerVolume(int volume) {
        mPreviewVolumeView.setLiveVolume(volume);
    }

    private void changeSelectPreview() {
        mRecycleView.setVisibility(mRecycleView.getVisibility() == GONE ? VISIBLE : GONE);
    }

    private void setLivePreview(MultiItemLivePreview previewList) {
        mSelectLiveView.setText(previewList.getTitle());
        mStartTimeView.setText(previewList.getPreviewTime());
        // A missing price shows as 0.
        mLiveCoinView.setText(previewList.getPrice() != null ? previewList.getPrice() : "0");
    }

    private void fetchData(String stuId) {
        // Requests only the first page of 20 rows, with the fixed status filter 4; no later page
        // is requested.
        RxHttp.post("app3/live/listPreview")
                .addParams("page", "1")
                .addParams("rows", "20")
                .addParams("stuId", stuId)
                .addParams("status", "4")
                .execute(LivePreviewList.class, new ResponseDataCallback<LivePreviewList>() {
                    @Override
                    public void onSuccess(LivePreviewList t) {
                        // A null response or a null list leaves the current rows unchanged.
                        if (t != null && t.list != null) {
                            LivePreviewView.this.showPreviewList(t.list);
                        }
                    }
                });
    }

    private void showPreviewList(List<MultiItemLivePreview> previewList) {
        List<MultiItemLivePreview> arr = new ArrayList<>();
        for (int i = 0; i < previewList.size(); i++) {
            // Keeps rows with status 0 or 1, the same rule the click handler applies.
            if (previewList.get(i).getStatus() == 0 || previewList.get(i).getStatus() == 1) {
                arr.add(previewList.get(i));
            }
        }
        // When no row passes the filter, the placeholder or the rows shown before stay in place.
        if (arr.size() > 0) {
            mPreviewAdapter.setNewData(arr);
        }
    }


    public void clearPreview() {
        // Drops every child; the fields still point at the removed views.
        removeAllViews();
        setVisibility(GONE);
    }

    private void onFinishLive() {
        // Finishes the host only when the context is an Activity; otherwise the back button does
        // nothing.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    public boolean isDefLandscapeOrientation() {
        // Always returns true, whatever isLandscape holds.
        return true;
    }

    public boolean isHDQuality() {
        return isHDQuality;
    }

    /**
     * 开始推流 或 切换方向
     */
    public interface PreviewCallback {
        void onRequestedOrientation(boolean isLandscape);

        void onStartLive(MultiItemLivePreview preview);
    }

    static class PreviewAdapter extends BaseQuickAdapter<MultiItemLivePreview, BaseViewHolder> {

        public PreviewAdapter(List<MultiItemLivePreview> data) {
            super(R.layout.item_live_preview_model, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemLivePreview item) {
            // 通用信息
            helper.setText(R.id.tv_live_preview_title, item.getTitle() != null ? item.getTitle() : "");
            // The summary line shows the id, or 尚未开播 when the id is 0, so the placeholder's
            // summary text does not appear.
            helper.setText(R.id.tv_live_preview_summary, item.getId() != 0 ? String.valueOf(item.getId()) : "尚未开播");
        }

    }
}
