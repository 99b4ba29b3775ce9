package com.company.component.supplier.rxhttp.api;

/**
 * Holds no state and no methods, so every member is read through the class name. Because the
 * fields are static final primitives or Strings set from literals, javac copies their values into
 * each class that uses them. After changing a value, every such class must be recompiled, or it
 * keeps the old value.
 */
public class ApiConstant {

    /**
     * Hard-coded to true. Where it is passed to HttpRequestInterceptor, true turns off all request
     * and response logging and the buffering of response bodies.
     */
    public final static boolean IN_PRODUCTION = true;
    /**
     * Ends in "/", which Retrofit.Builder.baseUrl requires of any base URL. Relative endpoint
     * strings are appended after that slash. The scheme is plain http, so traffic to this host is
     * not encrypted by TLS.
     */
    public final static String BASE_URL = "http://api.edu-app.example/";
    /**
     * Unlike BASE_URL, this has no trailing slash, so a path joined to it must bring its own
     * leading "/".
     */
    public final static String RES_URL = "http://res.edu-app.example";

    // 提交VOD信息，用于后台提交转码信息
    public final static String VOD_UPLOAD = "app3/vod/submitVod";
    // 获取VOD列表
    public final static String VOD_LIST_MY = "app3/vod/listMy";
    // 获取VOD列表
    public final static String VOD_LIST_NEW = "app3/vod/listNew";
    // 获取VOD列表-关注
    public final static String VOD_LIST_FOCUS = "app3/vod/listMyFocusNew";
    // 获取VOD列表-点赞过的
    public final static String VOD_LIST_LIKES = "app3/vod/listMyLike";
    // 获取VOD列表-相关推荐
    public final static String VOD_LIST_TYPE = "app3/vod/listByType";
    // 获取VOD详情
    public final static String VOD_DETAIL = "app3/vod/getVod";
    // 删除VOD详情
    public final static String VOD_DELETE = "app3/vod/submitDelVod";
    // 获取VOD的STS临时令牌
    public final static String VOD_STS_TOKEN = "app3/vod/getSts";

    // 获取圈子详情
    public final static String CIRCLE_DETAIL = "app3/circle/getDetail";

    // 获取机构公告详情
    public final static String ORG_NOTICE_DETAIL = "app3/org/getNoticeDetail";
    // 获取活动经验详情
    public final static String ACTIVITY_DETAIL = "app3/mine/getActivity";

    // 获取意见反馈详情
    public final static String FEEDBACK_DETAIL = "app3/mine/getFeedback";

    // 提交举报
    public final static String SUBMIT_REPORT = "app3/home/submitReport";

    // 获取一对一会议号
    public final static String ONE_ROOM_TOKEN = "app3/one/getToken";
    // 预约上课时间
    public final static String ONE_APPOINTED_TIME = "app3/one/getTime";
    // 获取预约课程详情
    public final static String ONE_ROOM_DETAIL = "app3/one/getAppointDetail";
    // 开始上课
    public final static String ONE_ROOM_START = "app3/one/teacher/startLive";
    // 结束上课
    public final static String ONE_ROOM_CLOSE = "app3/one/teacher/closeQues";
    // 拉取历史回放视频
    public final static String ONE_ROOM_RECORD = "app3/one/getAppointRecordParam";

    // 上传文章视频/图片
    public final static String ARTICLE_UPLOAD = "app3/article/submitSave";
    // 获取文章详情
    public final static String ARTICLE_DETAIL = "app3/article/getArticleDetail";
    // 获取文章分享
    public final static String SHARE_DATA = "app3/article/getShare";
    // 收藏/取消收藏文章
    public final static String SUBMIT_COLLECT = "app3/article/submitCollect";
    // 点赞/取消点赞文章
    public final static String SUBMIT_LIKE = "app3/article/submitLike";
    // 浏览文章记录
    public final static String SUBMIT_VIEW = "app3/article/submitViewHistory";
    // 分享文章记录
    public final static String SUBMIT_SHARE = "app3/article/submitShare";
    // 关注用户
    public final static String SUBMIT_FOCUS = "app3/article/submitFocus";

    // 获取直播详情
    public final static String LIVE_DETAIL = "app3/live/getDetail";

    // 发布机构公告
    public final static String NOTICE_UPLOAD = "app3/org/submitNotice";
    // 上传视频课程步骤：获取上传凭证
    public final static String VIDEO_UPLOAD_AUTH = "app3/video/getUploadAuth";
    // 上传视频课程步骤：获取上传凭证（刷新）
    public final static String VIDEO_UPLOAD_AUTH_REFRESH = "app3/video/getRefreshUploadAuth";
    // 提交视频课程
    public final static String VIDEO_UPLOAD = "app3/video/submitAdd";
    // 获取视频课程播放凭证
    public final static String VIDEO_PLAY_AUTH = "app3/video/getPlayAuth";
    // 获取视频课程播放地址
    public final static String VIDEO_PLAY_URL = "app3/video/getPlayUrl";
    // 获取视频课程详情
    public final static String VIDEO_DETAIL = "app3/video/getDetail";

    // 获取活动的详细信息 - 成功案例：liveId还不明确
    public final static String LIVE_EDN_DETAIL = "app3/live/getDetail";

    // 发送评论/回复/二级回复
    public final static String COMMENT_ADDED = "app3/comment/submitComment";
    // 删除评论
    public final static String COMMENT_DELETE = "app3/comment/submitCommentDel";
    // 聚焦评论/回复/二级回复
    public final static String COMMENT_FOCUS = "app3/comment/submitFocus";
    // 点赞评论
    public final static String COMMENT_LIKE = "app3/comment/submitCommentLike";
    // 评论列表
    public final static String COMMENT_LIST = "app3/comment/listComment";
    // 回复列表
    public final static String COMMENT_REPLY = "app3/comment/listCommentReply";
    // 举报评论/回复
    public final static String COMMENT_REPORT = "app3/comment/submitReport";
    // 置顶评论/取消置顶
    public final static String COMMENT_TOP = "app3/comment/submitCommentTop";

    // 一次性直播间事件，进入直播间-创建推流
    public final static String LIVE_PUSHER_START = "app3/live/submitStartLive";
    // 一次性直播间事件，离开直播间-关闭直播
    public final static String LIVE_PUSHER_STOP = "app3/live/submitStopLive";
    // 周期性直播间事件，进入直播间-获取推流
    public final static String LIVE_ROOM_TOKEN = "app3/live/getCourseAccess";
    // 回放列表
    public final static String LIVE_PLAYBACK = "app3/live/getCourseAccessPlayback";
    // 获取观看倒计时
    public final static String LIVE_PREVIEW_LIST = "app3/live/listPreview";
    // 设置定时关闭直播间
    public final static String LIVE_DURATION_SCHEDULED = "app3/live/submitLiveDuration";

    // 打开/关闭 全员禁言
    public final static String LIVE_FORBIDDEN_ALL = "app3/live/submitForbiddenAll";
    // 打开/关闭 禁言/踢出直播间
    public final static String LIVE_FORBIDDEN_USER = "app3/live/submitForbidden";

    // 授权画笔
    public final static String LIVE_BOARD_SUBMIT = "app3/live/submitBoardState";
    // 获取画笔权限列表
    public final static String LIVE_BOARD_LIST = "app3/live/listBoardState";

    // 发送全局弹幕
    public final static String DANMU_SUBMIT = "app3/danmu/submitDanmu";
    // 获取弹幕列表
    public final static String DANMU_LIST = "app3/danmu/list";

}
