/*
 * Holds the app-wide codes that screens, push handling and storage compare against: result and
 * flag ints, permission and request codes, module ids, push notice types, navigation indices,
 * SharedPreferences and intent keys, and state values for questions, orders, bills and live
 * scripts. It also holds mutable static fields for runtime state that any class can read or
 * overwrite: current role and mobile, WeChat profile fields, video length ranges and the online
 * flag. The feedback URL and addPrexUrl build addresses from UpdateManager base URLs. Values
 * within one group must stay distinct, because a switch cannot hold two equal case labels.
 */
package com.briletix.atteacher.app.utils;

import ezy.boost.update.UpdateManager;

/**
 * Every member is static, so callers use the class name and never need an instance.
 */
public class Constants {

    /**
     * Result codes: 0 for success and -1 for error.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_ERROR = -1;
    public static final int TRUE = 1;
    public static final int FALSE = 0;

    //权限
    public static final int RC_CAMERA = 1;
    /**
     * RC_READ_PHOTO shares the value 2 with REQUEST_CODE_PHOTO, and RC_CAMERA shares 1 with
     * REQUEST_CODE_SCAN. Permission results and activity results arrive through separate
     * callbacks, so a value only has to be unique within its own group.
     */
    public static final int RC_READ_PHOTO = 2;

    //请求码
    public static final int REQUEST_CODE_PHOTO = 2;
    public static final int REQUEST_CODE_SCAN = 1;
    /**
     * REQUEST_CODE_CROP_IMG is 1002, the same number as MODULE_USER. The two are never compared in
     * the same place, so the overlap has no effect.
     */
    public static final int REQUEST_CODE_CROP_IMG = 1002;
    public static final int REQUEST_CODE_VIDEO_PLAYER = 3;

    /**
     * Module ids fall into three bands: 1002 to 1031 here, 84 to 100 for content kinds, and 2188
     * to 2190 for the kind of organisation.
     */
    public static final int MODULE_USER = 1002;
    public static final int MODULE_MY_PAGE = 1004;
    public static final int MODULE_ORG_PAGE = 1005;
    public static final int MODULE_RECHARGE = 1006;
    public static final int MODULE_SIGN = 1008;
    public static final int MODULE_EVENT = 1009;
    public static final int MODULE_ORG_NOTICE = 1031;

    public static final int MODULE_ARTICLE = 84;//文章
    public static final int MODULE_SHORT_VIDEO = 85;//短视频
    public static final int MODULE_VIDEO = 86;//视频
    public static final int MODULE_LIVE = 87; //直播
    public static final int MODULE_ONE_TO_ONE = 88;//1对1提问
    public static final int MODULE_ALBUM = 89;//专辑
    public static final int MODULE_AUDIO_PIC = 90;//音频 图片
    public static final int MODULE_DYNAMIC = 91; //动态
    public static final int MODULE_FOLLOW = 92; //关注
    public static final int MODULE_NOTICE = 94; //通知
    public static final int MODULE_ACTIVITY = 95; //我的活动
    public static final int MODULE_FEEDBACK = 96; //意见反馈
    public static final int MODULE_WITHDRAW = 100; //提现

    public static final int MODULE_SCHOOL = 2188;//校园
    public static final int MODULE_ORG = 2189;//机构(社会组织)
    public static final int MODULE_OFFICE = 2190;//官方


    /**
     * Each name ends with its own numeric value. Several events therefore have two codes, for
     * example NOTICE_CANCEL_QUES_22 and NOTICE_CANCEL_QUES_321. Code that checks only one of the
     * pair will not react to the other.
     */
    public static final int NOTICE_STU_ASK_TEA_QUES_320 = 320; //学生向老师提问
    public static final int NOTICE_CANCEL_QUES_22 = 22;//取消题目
    public static final int NOTICE_CANCEL_QUES_321 = 321;//取消题目  bm互动补充消息
    public static final int NOTICE_STU_SUBMIT_RAB_QUES_20 = 20;//发布抢答题
    public static final int NOTICE_STU_SUBMIT_AT_QUES_31 = 31;//发布指定老师题目
    public static final int NOTICE_TEA_RECEIVE_QUES_21 = 21; //教师收到题目
    public static final int NOTICE_TEA_REJECT_QUES_32 = 32; //老师改派

    public static final int NOTICE_ONE_TO_ONE_GO_CLASS_323 = 323; //1v1(bm互动)开课推送
    public static final int NOTICE_TEA_GO_LIVE_ROOM_30 = 30; //教师进入直播间
    public static final int NOTICE_TEA_GO_LIVE_ROOM_322 = 322; //教师进入直播间 补充
    public static final int NOTICE_COURSE_GO_CLASS_77 = 77; //一对一开课定时提醒

    public static final int NOTICE_SCRIPT_REVIEW_326 = 326; //教案审批


    public static final int NOTICE_DEAL_CANCEL_324 = 324; //1v1(bm互动)开课推送取消
    public static final int NOTICE_DEAL_CANCEL_RES_325 = 325; //1v1(bm互动)开课推送取消 学生端
    public static final int NOTICE_ORG_APPROVE_RES_330 = 330; //组织认证审批 通知老师
    public static final int NOTICE_TEAM_INVITE_331 = 331; //邀请加入团队||邀请加入组织
    /**
     * Teacher approval results also arrive as NOTICE_TEA_APPROVE_RES_23, so there are two codes
     * for this result.
     */
    public static final int NOTICE_TEA_APPROVE_RES_328 = 328;  //教师认证审批结果
    public static final int NOTICE_TEAM_INVITE_CHANGE_334 = 334; //团队邀请改变 强制关闭
    public static final int NOTICE_REALNAME_APPROVE_RES_327 = 327; //实名认证审批结果
    public static final int NOTICE_TEAM_REMOVE_AGREE_337 = 337;
    public static final int NOTICE_NORMAL_329 = 329;


    public static final int NOTICE_TEA_INTERVIEW_RES_44 = 44; //试讲审核推送


    public static final int NOTICE_TEA_APPROVE_RES_23 = 23; //教师认证审批结果推送

    //直播
    public static final int NOTICE_LIVE_AUTO_CLOSE_TO_ANCHOR_339 = 339; //主播
    /**
     * Live close and exit notices come in anchor and viewer pairs: 339/340, 341/342 and 344/345.
     * The code 343 exists only for the viewer.
     */
    public static final int NOTICE_LIVE_AUTO_CLOSE_TO_VIEWER_340 = 340; //观众
    public static final int NOTICE_LIVE_EXIT_10_NOT_IN_TO_ANCHOR_341 = 341; //主播
    public static final int NOTICE_LIVE_EXIT_10_NOT_IN_TO_VIEWER_342 = 342; //观众
    public static final int NOTICE_LIVE_EXIT_IN_TO_VIEWER_343 = 343; //观众
    public static final int NOTICE_LIVE_EXIT_30_NOT_IN_TO_ANCHOR_344 = 344; //主播
    public static final int NOTICE_LIVE_EXIT_30_NOT_IN_TO_VIEWER_345 = 345; //观众
    public static final int NOTICE_REMOVE_ORG_APPROVE_346 = 346; //撤销机构认证审批
    public static final int NOTICE_REMOVE_TEA_APPROVE_347 = 347; //撤销教师认证审批
    public static final int NOTICE_REMOVE_REAL_NAME_APPROVE_348 = 348; //撤销实名认证审批


    public static final int FRAGMENT_FIND_FAN_LIST = 1;

    public static final int ACT_PAGE_NUM_SEARCH_TEACHER = 1;
    public static final int ACT_PAGE_NUM_CONTACT_TEACHER = 2;

    //扫码 登录
    public static final String CODE_MODULE_SCAN_CODE_LOGIN = "CodeLogin";
    public static final int FRAGMENT_SACN_CODE_LOGIN = 2;
    //扫码 观看课程
    public static final String CODE_MODULE_SCAN_COURSE_PLAY = "CoursePlay";

    public static final String SP_KEY_SEARCH_FAQ = "key_faq";


    /**
     * 导航标签
     */
    public static final int NAV_HOME = 0;
    /**
     * Tab values run from 0 to 4 with no gaps.
     */
    public static final int NAV_GROW = 1;
    public static final int NAV_SEARCH = 2;
    public static final int NAV_FIND = 3;
    public static final int NAV_MINE = 4;
    /**
     * 短视频 范围
     */

    public static int ARTICLE_VIDEO_MIN = 0;
    /**
     * These are not final and start at 0, so they stay 0 until some other code assigns them. The
     * same applies to LONG_VIDEO_MIN and LONG_VIDEO_MAX.
     */
    public static int ARTICLE_VIDEO_MAX = 0;

    /**
     * 课程 短视频 /视频 范围
     */
    public static int LONG_VIDEO_MIN = 0;
    public static int LONG_VIDEO_MAX = 0;
    /**
     * =============================================
     * 官方 编号范围
     */
    //491001 - 499999
    public static final int OFFICIAL_MOBILE_MIN = 491001;
    public static final int OFFICIAL_MOBILE_MAX = 499999;

    /**
     * 第三方分享 字段 微信
     */
    public static String WEIXIN_UNIONID = null;
    /**
     * WeChat profile fields are process-wide and mutable. They stay null until assigned, and the
     * last write wins for every reader.
     */
    public static String WEIXIN_NICKNAME;

    public static String WEIXIN_SEX;

    //学生老师头像
    public static String WEIXIN_PHOTO;

    /**
     * 默认行数
     */
    public static final int DEFAULT_ROWS = 10;

    /**
     * 教师注册时的年级 Id
     */
    public static final int TEACHER_REG_GRADE_LITTLE = 10232;
    public static final int TEACHER_REG_GRADE_MIDDLE = 10182;
    public static final int TEACHER_REG_GRADE_HIGH = 10178;


    /**
     * 缓存目录
     */
    public static final String PATH_TMP = "/XswApp/temp";
    //上传图片路径
    public static final String REQUEST_PATH_APP_REGISTER = "/upload/register";

    public static final String REQUEST_PATH_APP_ENGLISH = "/upload/english";
    //答题图片 上传路径 /upload/question
    public static final String REQUEST_PATH_APP_QUESTION = "/upload/question";
    //资料 图片 音频 视频 上传路径 /upload/material
    public static final String REQUEST_PATH_APP_MATERIAL = "/upload/material";

    //1注册 2登录 3忘记密码
    public static final int FLOW_CODE_REGIST = 1;
    /**
     * The flow codes tell one shared verification screen which purpose it is running for.
     */
    public static final int FLOW_CODE_LOGIN = 2;
    public static final int FLOW_CODE_FORGET = 3;


    /**
     * SP 相关 key
     */
    public static final String SP_KEY_SEARCH_TAG = "tag";
    public static final String SP_KEY_SEARCH_HOME_TAG = "home_tag";
    /**
     * These strings are the stored key names. If a value is renamed, data saved under the old name
     * is no longer found.
     */
    public final static String SP_KEY_USER = "user";
    public final static String SP_KEY_USER_MOBILE = "mobile";

    public final static String SP_KEY_PRIVACY_SET = "pri_set";


    //存储 更新 时间 节点
    public static final String SP_KEY_SYNC_DATA_TIME = "SYNC_DATA_TIME";
    //存储 更新 时间 节点
    public static final String SP_KEY_SYNC_ACTIVITY_TIME = "SP_KEY_SYNC_ACTIVITY_TIME";

    //阿里推送绑定 状态
    public static final String SP_KEY_SYNC_ALI_PUSH_BIND = "SP_KEY_SYNC_ALI_PUSH_BIND";
    public static final String SP_KEY_SYNC_PROTOCOL = "SP_KEY_SYNC_PROTOCOL";

    public static final String SP_KEY_SYNC_LAST_SUBJECTID = "SP_KEY_SYNC_LAST_SUBJECTID";

    /**
     * 用户 角色
     */
    public static final int ROLE_OFFICIAL = 260;
    /**
     * currentRole starts at 100, which equals ROLE_STUDENT.
     */
    public static final int ROLE_STUDENT = 100;
    public static final int ROLE_TEACHER = 102;

    /**
     * Channel types run from 1 to 5, one value per channel list kind.
     */
    public static final int CHANNEL_TYPE_NEWS = 1;  //新闻
    public static final int CHANNEL_TYPE_HOME = 2;    // 我的关注 和 系统频道
    public static final int CHANNEL_TYPE_TEA_QUESTION = 3; //老师抢答
    public static final int CHANNEL_TYPE_STU_QUESTION = 4; //学生提问
    public static final int CHANNEL_TYPE_QUES_ORDERS = 5; //题目订单

    //频道 相关 key
    public static final String CHANNEL_CONTENT_TYPE = "channel_content_type";
    public static final String CHANNEL_POSITION = "channel_position";
    public static final String CHANNEL_ID = "channel_id";

    public static final int COME_FROM_NOTICE = 1; //消息推送
    public static final int COME_FROM_FEEDBACK = 2; //意见反馈


    //BUNDLE key
    public static final String INTENT_KEY_QUES_ID = "questionId";
    public static final String INTENT_KEY_FROM = "from";

    //组织认证类型

    public static final int GO_APPROVE_REAL_TYPE = 1;

    /**
     * The approval types follow the step order: real name is 1, teacher is 2, team is 3.
     */
    public static final int GO_APPROVE_TEA_TYPE = 2;

    public static final int GO_APPROVE_TEAM_TYPE = 3;


    /**
     * Shared mutable role. It stays ROLE_STUDENT until something assigns another value.
     */
    public static int currentRole = 100;

    /**
     * Stays null until set, so readers must handle null.
     */
    public static String currentMobile = null;

    public static final String KEY_FRAGMENT = "key_fragment";
    /**
     * Unlike KEY_FRAGMENT, these tab keys are not final and can be reassigned.
     */
    public static String KEY_TAB_POSITION = "tab_pos";
    public static String KEY_TAB_ID = "tab_id";
    /**
     * A packed ARGB color int. It is negative because the top alpha bits are set.
     */
    public static int PRIMARY_COLOR = -11421001;
    //是否在线
    public static boolean ONLINE_STATE = false;

    /**
     * 课程 开课 状态
     */
    public static final int TEA_COURSE_LIVE_WAIT = 1;//待开课
    /**
     * Course states: 1 means waiting to start and 2 means finished.
     */
    public static final int TEA_COURSE_LIVE_OVER = 2; //开课完毕

    /**
     * 发送方
     */
    public static String INTENT_KEY_SLUG = "slug";
    /**
     * Intent keys are not final, unlike INTENT_KEY_QUES_ID.
     */
    public static String INTENT_KEY_EXTRA = "extra";

    /**
     * Holds a temporary picture URL. It is null until assigned.
     */
    public static String RECORD_LOG_PIC_URL_TEMP = null;

    //语音合成 合成类型选择

    public static final int VOICE_TYPE_TANG = 47; //唐诗搜索
    /**
     * Voice types 47 to 50 continue from RECORD_TYPE_ENGLISH (45) and RECORD_TYPE_MATH (46), so
     * the six values do not collide.
     */
    public static final int VOICE_TYPE_CHINESE = 48; //中文语音合成
    public static final int VOICE_TYPE_ENGLISH = 49; //英文语音合成
    public static final int VOICE_TYPE_CUSTOM = 50; //自定义语音合成


    /**
     * Category ids are kept as Strings. Compare them with equals, not ==.
     */
    public static final String MATERIAL_CATID_VIDEO = "1000199264";
    public static final String MATERIAL_CATID_AUDIO = "1000199265";
    public static final String MATERIAL_CATID_PIC = "1000199266";
    public static final String MATERIAL_CATID_PPT = "1000289189";//ppt 等资料

    //faq 页面跳转
    //点击来源
    public static final int FAQS_ACT_TYPE_SPLASH = 0;
    /**
     * These values identify which screen opened the FAQ page, as splash (0) or home (1).
     */
    public static final int FAQS_ACT_TYPE_HOME = 1;
    //点击类型
    public static final int FAQS_ACT_CLICK_APP = 0;
    /**
     * These values tell whether a FAQ click opens a screen in the app (0) or a web page (1).
     */
    public static final int FAQS_ACT_CLICK_WEB = 1;


    //bm 互动
    public static final int STEP_1_BASE_INFO = 1;
    /**
     * The steps run from 1 to 3 in the order they are taken.
     */
    public static final int STEP_2_REAL_NAME = 2;
    public static final int STEP_3_APPEND_INFO = 3;

    /**
     * Computed once, when Constants is first initialized. A later change to UpdateManager.BaseUrl
     * does not change this value.
     */
    public static final String URL_FEEDBACK = UpdateManager.BaseUrl + "/feedback!goFeedback.action";

    /**
     * Reads UpdateManager.ResUrl on every call and joins it to url by plain concatenation, adding
     * or removing no separator. A null url is appended as the text "null".
     */
    public static String addPrexUrl(String url) {
        return UpdateManager.ResUrl + url;
    }

    /**
     * 录音 类型
     */
    public static final int RECORD_TYPE_ENGLISH = 45;
    /**
     * Recording types use 45 and 46, just below the VOICE_TYPE values.
     */
    public static final int RECORD_TYPE_MATH = 46;


    /**
     * 支付方式
     */
    //支付宝
    public static final int PAY_STYLE_ZFB = 1;
    //微信
    public static final int PAY_STYLE_WX = 2;

    //教师资格类型
    public static final int TEACHER_REG_STU = 2; //  在读学生
    /**
     * Declared out of numeric order: EDU is 1, STU is 2, OTHER is 3.
     */
    public static final int TEACHER_REG_EDU = 1; //  在读教育类专业
    public static final int TEACHER_REG_OTHER = 3; // 其他

    /**
     * 全局 刷新状态 值
     */
    public static final int REFRESH_NORMAL = 1;
    /**
     * Refresh modes: 1 is a normal refresh and 2 forces one.
     */
    public static final int REFRESH_FORCE = 2;

    /**
     * func: 老师抢答列表 状态
     */

    public static final int TEA_QUESTION_STATE_GRAB = 0; //抢答

    /**
     * Teacher and student question states share the values 0, 10, 20 and 30.
     */
    public static final int TEA_QUESTION_STATE_DISTRIBUTED = 10; //已分配 答疑中
    public static final int TEA_QUESTION_STATE_SOLVED = 20; //已解决 老师主动 已完成 未交作业
    public static final int TEA_QUESTION_STATE_ALL = -1; //全部 本地

    public static final int TEA_QUESTION_STATE_CANCEL = 30;  //学生取消 老师不可见

    /**
     * func: 学生端 答题状态
     */

    public static final int STU_QUESTION_STATE_SUBMIT = 0; //提交
    /**
     * These values match the teacher question states above, one for one.
     */
    public static final int STU_QUESTION_STATE_DISTRIBUTED = 10; //已分配 答疑中
    public static final int STU_QUESTION_STATE_SOLVED = 20; //已解决 老师主动 未交作业 学生 已完成
    public static final int STU_QUESTION_STATE_CANCEL = 30;  //取消

    /**
     * func: 账单 状态
     */

    public static final int COIN_ORDER_STATE_ALL = 0; //全部账单
    /**
     * 0 means all bills, 1 unpaid, 2 paid.
     */
    public static final int COIN_ORDER_STATE_NO_PAY = 1; //未支付
    public static final int COIN_ORDER_STATE_YES_PAY = 2; //已支付

    // GOODS_ORDER_STATE_WAIT_PAY = 1 待支付;GOODS_ORDER_STATE_WAIT_SEND = 2待发货
    //GOODS_ORDER_STATE_WAIT_RECEIVE = 3 到待收货;GOODS_ORDER_STATE_WAIT_COMMENT = 4 待评论
    //GOODS_ORDER_STATE_WAIT_REFUND = 5 待退货
    /**
     * func: 商品订单 状态
     */
    public static final int GOODS_ORDER_STATE_WAIT_PAY = 1;
    /**
     * Goods order states run from 1 to 5 in the order an order moves through.
     */
    public static final int GOODS_ORDER_STATE_WAIT_SEND = 2;
    public static final int GOODS_ORDER_STATE_WAIT_RECEIVE = 3;
    public static final int GOODS_ORDER_STATE_WAIT_COMMENT = 4;
    public static final int GOODS_ORDER_STATE_WAIT_REFUND = 5;


    /**
     * func: 数据 状态
     */

    public static final int DB_STATE_DELETE = -1;
    /**
     * Record states: -1 deleted, 1 normal, 99 forbidden.
     */
    public static final int DB_STATE_FORBIDDEN = 99;
    public static final int DB_STATE_NORMAL = 1;


    /**
     * func: 直播列表 状态
     */
    public static final int SCRIPT_STATE_ALL = 0; //直播列表 全部
    /**
     * Declared out of numeric order. The full set is 0 all, 1 underway, 2 timed, 3 not passed, 4
     * under review.
     */
    public static final int SCRIPT_STATE_CHECK = 4; //直播列表 审核中
    public static final int SCRIPT_STATE_UNDERWAY = 1; //上课中
    public static final int SCRIPT_STATE_TIMING = 2;  //定时
    public static final int SCRIPT_STATE_NO_PASS = 3;  //不通过


}
