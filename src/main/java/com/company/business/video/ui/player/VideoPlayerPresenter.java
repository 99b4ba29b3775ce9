/*
 * Builds the server requests behind the video player screen and passes results to the attached
 * VideoPlayerView. The mode, type and album id set by initVideoModeAndType choose the endpoint
 * getVideoList calls, and whether it pages by page number or by a minimum-id cursor.
 * getVideoPlayDesc chains the work for each video: a detail request when the video is not yet
 * initialised, then a danmaku fetch and a view-history submit. Callbacks that report to the view
 * check getView() first, so a response that arrives with no view attached is dropped.
 */
package com.company.business.video.ui.player;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.common.utils.ToastUtil;
import com.company.business.video.api.UIVideoAgent;
import com.company.business.video.api.VideoSourceData;
import com.company.business.video.api.data.VideoListData;
import com.company.business.video.base.mvp.BasePresenter;
import com.company.business.video.ui.player.danmaku.DanmakuData;
import com.company.business.video.ui.player.danmaku.DanmakuList;
import com.company.common.retrofit.api.RouteClientAgent;
import com.company.component.comment.api.UICommentsAgent;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VideoPlayerPresenter extends BasePresenter<VideoPlayerView> {
    /**
     * Set by initVideoModeAndType; any value outside 1 to 4 falls to the listNew branch.
     */
    private int mMode; //0-默认  1-我的视频  2-关注  3-喜欢  4-专辑视频
    /**
     * Sent as "type" in mode 4 and in the default branch; in mode 4, type 12 also sends mAlbumId.
     */
    private int mType;
    private int mAlbumId;

    /**
     * Must be called before getVideoList, or the 0 defaults select the default endpoint with type
     * 0.
     */
    public void initVideoModeAndType(int mode, int type, int albumId) {
        this.mMode = mode;
        this.mType = type;
        this.mAlbumId = albumId;
    }

    /**
     * 视频列表
     */
    public void getVideoList(int lastId, int page, int rows) {
        ResponseDataCallback<VideoListData> callback = new ResponseDataCallback<VideoListData>() {
            @Override
            public void onSuccess(VideoListData videoListData) {
                if (getView() == null) {
                    return;
                }
                if (videoListData != null) {
                    getView().onRequestSuc(videoListData);
                } else {
                    // A null response body is reported to the view as a failure with a fixed
                    // message.
                    getView().onRequestFail("服务器开小差了~");
                }
            }

            @Override
            public boolean onFail(int errCode, String errMsg) {
                if (getView() != null) {
                    getView().onRequestFail(errMsg);
                }
                return true;
            }
        };
        // Modes 1 and 3 page by page number and ignore lastId; mode 2, mode 4 and the default
        // branch page by the "min" cursor and ignore page.
        if (mMode == 1) { //获取我的视频
            RxHttp.post("app3/vod/listMy")
                    .addParams("page", String.valueOf(page))
                    .addParams("rows", String.valueOf(rows))
                    .addParams("id", UIVideoAgent.getInstance().getUserId()) //id换成userId
                    .execute(VideoListData.class, callback);
        } else if (mMode == 2) { //关注
            RxHttp.post("app3/vod/listMyFocusNew")
                    .addParams("min", String.valueOf(lastId))
                    .addParams("rows", String.valueOf(rows))
                    .addParams("id", UIVideoAgent.getInstance().getUserId()) //id换成userId
                    .execute(VideoListData.class, callback);
        } else if (mMode == 3) { //喜欢
            RxHttp.post("app3/vod/listMyLike")
                    .addParams("page", String.valueOf(page))
                    .addParams("rows", String.valueOf(rows))
                    .addParams("id", UIVideoAgent.getInstance().getUserId()) //id换成userId
                    .execute(VideoListData.class, callback);
        } else if (mMode == 4) {  //专辑视频
            // albumId gets a value only when type is 12; otherwise null goes to addParamsNullable.
            RxHttp.post("app3/vod/listByType")
                    .addParams("min", String.valueOf(lastId))
                    .addParams("type", String.valueOf(mType))
                    .addParamsNullable("albumId", mType == 12 ? String.valueOf(mAlbumId) : null)
                    .addParams("rows", String.valueOf(rows))
                    .addParams("id", UIVideoAgent.getInstance().getUserId()) //id换成userId
                    .execute(VideoListData.class, callback);
        } else { //不同类型
            RxHttp.post("app3/vod/listNew")
                    .addParams("min", String.valueOf(lastId))
                    .addParams("type", String.valueOf(mType))
                    .addParams("rows", String.valueOf(rows))
                    .addParams("id", UIVideoAgent.getInstance().getUserId()) //id换成userId
                    .execute(VideoListData.class, callback);
        }
    }

    /**
     * 转码成功的视频播放数据
     */
    public void getVideoPlayDesc(final VideoSourceData video, final boolean danmakuState) {
        // A null video, such as onResume may pass, sends nothing.
        if (video == null) {
            return;
        }
        // Videos already initialised skip the detail request and go straight to danmaku and view
        // history.
        if (video.isInit()) { // 已经处理过
            getVideoDanmaKuList(video, danmakuState);
            submitUserWatch(video);
            return;
        }
        RxHttp.post("app3/vod/getVod")
                .addParams("id", String.valueOf(video.getId()))
                .addParams("stuId", UIVideoAgent.getInstance().getUserId())
                .execute(VideoSourceData.class, new ResponseDataCallback<VideoSourceData>() {
                    @Override
                    public void onSuccess(VideoSourceData videoSourceData) {
                        if (getView() == null) {
                            return;
                        }
                        // A null detail body brings no view update, no danmaku fetch and no
                        // history submit.
                        if (videoSourceData != null) { //视频详情
                            getView().onRequestVideoDescribeSuc(videoSourceData);
                            getVideoDanmaKuList(video, danmakuState);
                            submitUserWatch(video);
                        }
                    }

                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        // On failure the passed video is still used to fetch danmaku and record
                        // history.
                        getVideoDanmaKuList(video, danmakuState);
                        submitUserWatch(video);
                        return true;
                    }
                });
    }

    /**
     * 获取弹幕
     */
    public void getVideoDanmaKuList(final VideoSourceData video, final boolean danmakuState) {
        // With danmaku off no request is sent, so the view receives nothing.
        if (!danmakuState) { //关闭弹幕
            return;
        }
        // Fetches everything in one request: page 1, up to 2000 rows, start 0 and duration 1000 *
        // 1000 = 1,000,000.
        RxHttp.post("app3/danmu/list")
                .addParams("moduleId", "85")
                .addParams("id", String.valueOf(video.getId()))
                .addParams("page", String.valueOf(1))
                .addParams("rows", String.valueOf(2000))
                .addParams("start", String.valueOf(0))
                .addParams("duration", String.valueOf(1000 * 1000)) //时间长度
                .execute(DanmakuList.class, new ResponseDataCallback<DanmakuList>() {
                    @Override
                    public void onSuccess(DanmakuList danmakuList) {
                        if (getView() == null) {
                            return;
                        }
                        // An empty list is not reported, so the activity keeps its previous
                        // lastDanmakuId.
                        if (danmakuList != null && danmakuList.getList().size() > 0) {
                            getView().onRequestVideoDanmaku(video, danmakuList.getList());
                        }
                    }

                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        return true;
                    }
                });
    }

    /**
     * 提交视频观看
     */
    public void submitUserWatch(VideoSourceData video) {
        // Records the view with duration 0 under both the author's and the viewer's ids; the
        // response is ignored.
        RxHttp.post("app3/article/submitViewHistory")
                .addParams("module", "85")
                .addParams("id", String.valueOf(video.getId()))
                .addParams("authorId", video.getStuId())  //作者id
                .addParams("stuId", UIVideoAgent.getInstance().getUserId())  //观看者id
                .addParams("duration", String.valueOf(0))
                .execute(String.class, new ResponseDataCallback<String>() {
                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        return true;
                    }
                });
    }

    /**
     * 发送弹幕
     *
     * @param context
     * @param content
     * @param currentPosition
     */
    public void addDanmaku(Context context, String content, long currentPosition, VideoSourceData currentVideo) {
        // Repeats the certification check done in showInputDialog and sends nothing when the
        // dialog is shown.
        boolean showDialog = RouteClientAgent.getInstance().showCertification(context, 0);
        if (showDialog) {
            return;
        }
        String color = "#FFFFFFFF";
        String userId = UICommentsAgent.getInstance().getUserId(); //发送弹幕用户id
        // The user id comes from UICommentsAgent; priority is "1" only when that id equals the
        // video author's stuId, and "0" otherwise.
        RxHttp.post("app3/danmu/submitDanmu")
                .addParams("id", String.valueOf(currentVideo.getId()))
                .addParams("moduleId", "85")
                .addParams("relateId", String.valueOf(currentVideo.getId()))
                .addParams("stuId", userId)
                .addParams("createTime", getSimpleTime())
                .addParams("delFlag", "0")
                .addParams("content", content)
                .addParams("relativeTime", String.valueOf(currentPosition))
                .addParams("textColor", color)
                .addParams("textShadowColor", "#FF000000")
                .addParams("textSize", "25")
                .addParams("priority", TextUtils.equals(userId, currentVideo.getStuId()) ? "1" : "0") //作者本人发送时为1
                .setLoadingView(getContext(), "发送弹幕")
                .execute(DanmakuData.class, new ResponseDataCallback<DanmakuData>() {
                    @Override
                    public void onSuccess(DanmakuData danmakuData) {
                        // Only success is handled, with a toast.
                        ToastUtil.showToast(getContext(), "弹幕发布成功");
                    }
                });
    }

    /**
     * Formats the current time in the default locale as "yyyy-MM-dd HH:mm:ss", using a new
     * formatter on each call.
     */
    public String getSimpleTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return formatter.format(new Date());
    }
}
