// Stand-in for the app's own backend server, which is not part of this tree: a loopback HTTP server
// that keeps what the app sends and answers from it in the app's envelopes; no canned answers.
package com.briletix.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeSet;
import java.util.regex.Pattern;

import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Requests reach it through the JVM proxy setting, so a path like {@code apis/listRecommend},
 * {@code app/course!getCourse.action} or {@code app3/vod/listNew} names the call. The method name
 * gives the operation and the kind of record: submit/save/add/update X stores X, list/get X reads
 * X, del/delete/remove X removes X. The result's shape (list, page, record, scalar) follows the
 * return type the app's own Retrofit interface declares for that path, when the class is present.
 */
public final class Backend {

    private static final String[] SERVICES = {
            "com.briletix.atteacher.mvp.model.api.Apis",
            "com.briletix.atteacher.mvp.model.api.Api",
            "com.briletix.atteacher.mvp.model.api.service.AppUserService",
            "com.company.business.room.api.RoomService",
            "com.company.business.video.https.VideoService",
            "com.briletix.atteacher.mvp.ui.activity.live.common.LiveService"};
    private static final List<String> SIGN_IN = Arrays.asList(
            "login", "smsLogin", "wechatLogin", "regist", "getAppUser");
    /** Records a signed-in user carries, each named by a field of theirs (their record's name: that field, then the kinds holding it): a teacher's (teacherId), the seed's or 教师认证's. */
    private static final Map<String, List<String>> USER_RECORDS = Map.of("teacher", Arrays.asList("teacherId", "teacher", "teacherregisterinfo"));
    /** Calls keeping the password sent (request field) as its mobile's pwd record (mobile, pwd), not with the user, whose reads never answer it: 注册 (regist); 找回密码 (forgetPwd), refused with 用户不存在 for a mobile no user has. */
    private static final Map<String, String> PASSWORDS = Map.of("regist", "password", "forgetPwd", "pwd");
    /** Sign-ins refused with 用户不存在 for a mobile no user has, and with 密码错误 when the password sent (request field) is not its mobile's kept one (PASSWORDS): 密码登录 (login). */
    private static final Map<String, String> PASSWORD_CHECKS = Map.of("login", "password");
    private static final List<String> VERBS = Arrays.asList(
            "submit", "save", "add", "update", "upd", "edit", "get", "list", "search",
            "del", "delete", "remove", "check", "my", "detail", "new");
    /** The list fields of the app's page wrappers (ResItemList, ResCommonList, PageBean, ...). */
    private static final List<String> PAGE_FIELDS = Arrays.asList("list", "rows");
    private static final List<String> SENT_ONLY = Arrays.asList(
            "access_token", "iv", "page", "rows", "password", "captchaId", "deviceId", "deviceType");
    /** Names of verbs only, or of the wrong records: the kind of the list the same screen reads. */
    private static final Map<String, String> KINDS = Map.of("submitAdd", "preview", "submitDel", "preview",
            "submitCommonDel", "draft", "getDetail", "album", "submitSaveBatch", "material", "searchAssist", "stu",
            "listMy", "vod", "listSearch", "recommend", "addRechargeOrder", "order", "submitAddCartByAlbum", "cart");
    /** Request fields that name a kind's record besides id, ids, <kind>Id: a user's page its author, a follow group its groupId. */
    private static final Map<String, String> NAMED = Map.of("stu", "authorId", "focusgroup", "groupId");
    /** Lists of one owner's rows: the request field and the row field naming the owner (a user's videos, an album's items, a category's materials, 资讯's works of the picked city: its id as domain, an organisation's members). */
    private static final Map<String, List<String>> OWNERS = Map.of("listMy", Arrays.asList("id", "stuId"),
            "listItem", Arrays.asList("id", "albumId"), "listMaterial", Arrays.asList("catId", "catId"),
            "listMineDraft", Arrays.asList("authorId", "stuId"), "listOrgDraft", Arrays.asList("domain", "cityId"),
            "listMember", Arrays.asList("orgId", "orgId"), "listMemberForHome", Arrays.asList("orgId", "orgId"));
    /** Lists of the works of one type of organisation: the request field (-1 or 0: all) and the field of the author's (stuId) certify holding it (资讯's 校园 2188, 机构 2189, 官方 2190). */
    private static final Map<String, List<String>> ORG_TYPES = Map.of("listOrgDraft", Arrays.asList("type", "orgType"));
    /** Lists paged by the smallest id the asker holds: the request field (above 0; 0, the first page) and the row field below it (the player's next page of videos, by id). */
    private static final Map<String, List<String>> BELOW = Map.of("listMyFocusNew", Arrays.asList("min", "id"),
            "listByType", Arrays.asList("min", "id"), "listNew", Arrays.asList("min", "id"));
    /** Lists that, asked with this type (request field, value), hold only the rows of the users the asker (request field) follows, by the row field naming the author: 首页 › 关注's player, its next page (type 10). */
    private static final Map<String, List<String>> FOLLOWED_TYPES = Map.of("listByType", Arrays.asList("type", "10", "id", "stuId"));
    /**
     * A user's works of a module (moduleId) as their page's tabs list them (listMineDraft): the kind the module's works (articles, short videos, videos) are kept as, each read as a feed row.
     * A work kept with no publishTime (not a timed publish) is published now: its publishTime is its createTime.
     */
    private static final Map<String, String> WORKS = Map.of("84", "article", "85", "vod", "86", "video", "91", "submitsave");
    /** Fields a work read as a feed row has when kept without them: a length (s; an article's 0) and its review state, certifyState 161 (approved: the app publishes a work as it sends it). */
    private static final Map<String, Object> WORK_DEFAULTS = Map.of("duration", 0, "certifyState", 161);
    /**
     * 稿件管理's and 数据中心's state tabs (listDraft's state; 0 or none: all), as a work's row shows its certifyState: the certifyState each holds and, for 161,
     * its publish day ahead of today (1: 2 定时中) or not (-1: 1 进行中; none kept: not ahead), else either (0): 3 未通过 162, 4 审核中 160. A row kept
     * without a certifyState (a draft, 专辑管理's album) is on every tab.
     */
    private static final Map<String, Map<String, List<Integer>>> CERTIFY_TABS = Map.of("listDraft", Map.of("1", Arrays.asList(161, -1),
            "2", Arrays.asList(161, 1), "3", Arrays.asList(162, 0), "4", Arrays.asList(160, 0)));
    /**
     * A work's counts (row field: the kind of the records counted), the same on every feed row (FEED_KINDS, WORKS), in its player and on its page (PAGES): its own (the seed's, on
     * its record or feed rows; 0 when none) plus the kept shares, views, comments, likes, collects and danmus (弹幕) naming it by moduleId or module and relateId; a like or collect sent as 0 (undone) does not count.
     */
    private static final Map<String, String> COUNTS = Map.of("share", "share", "watch", "viewhistory", "comment", "comment", "likes", "like", "collect", "collect",
            "danmu", "danmu");
    /** A work's prices, kept as 0 (free) when sent empty (no coin asked), as a video's page reads them: numbers. */
    private static final List<String> PRICES = Arrays.asList("price", "currentPrice");
    /**
     * Lines that name a work by moduleId and relateId, read with that work's fields (line field: work field): a cart line's title, cover, price, author
     * (authorId, answered with their profile as author), kind (MODULE_NAMES) and code (as its page reads it, PAGE_NAMES: a video's its videoId); an album's item (a copy of its work when added) its work's fields, kind
     * (MODULE_NAMES, which its 加入购物车 sends) and counts as they are now.
     */
    private static final Map<String, Map<String, String>> LINES = Map.of("cart",
            Map.of("title", "title", "cover", "cover", "price", "currentPrice", "authorId", "stuId", "moduleName", "moduleName", "code", "code"),
            "item", Map.ofEntries(Map.entry("title", "title"), Map.entry("cover", "cover"), Map.entry("price", "price"), Map.entry("currentPrice", "currentPrice"),
                    Map.entry("duration", "duration"), Map.entry("moduleName", "moduleName"), Map.entry("watch", "watch"), Map.entry("comment", "comment"),
                    Map.entry("likes", "likes"), Map.entry("share", "share"), Map.entry("collect", "collect")));
    /** Records whose lines (list) are read with these fields as lines of a LINES kind read them (that kind, then the fields): an order's lines, as 支付 lists them, their work's kind (moduleName) and code, as cart lines. */
    private static final Map<String, List<String>> LINES_AS = Map.of("order", Arrays.asList("cart", "moduleName", "code"));
    /** The names of the works' kinds, by moduleId, as the app's tabs name them: a cart line's kind and a sale's (moduleName). */
    private static final Map<String, String> MODULE_NAMES = Map.of("84", "文章", "85", "短视频", "86", "视频", "87", "直播", "88", "一对一", "89", "专辑", "90", "音频", "91", "动态");
    /**
     * Reads of the work a request names by module and id (work: its module's record, then its feed rows), answered with the work's fields (answer field: work field) over
     * any record kept under that id: a share's content (getShare), the work's title, cover and short text, for every work known, kept or seeded.
     */
    private static final Map<String, Map<String, String>> WORK_READS = Map.of("getShare", Map.of("title", "title", "cover", "cover", "des", "summary"));
    /**
     * A share's links (getShare's link, momentsLink, miniLink) where the record found gives none: the app's own link of the page shared, xswteacher:///path?query, which its
     * GateActivity (and, from WeChat, WXEntryActivity) opens, by module: the path, then pairs of a query field and what it holds (module, id: the request's; else the work's field).
     */
    private static final Map<String, List<String>> SHARE_LINKS = Map.of("84", Arrays.asList("articleDetail", "moduleId", "module", "relateId", "id", "authorId", "stuId"),
            "85", Arrays.asList("shortVideoDetail", "moduleId", "module", "relateId", "id", "id", "videoId", "authorId", "stuId"),
            "86", Arrays.asList("longVideoDetail", "moduleId", "module", "relateId", "id", "authorId", "stuId"),
            "89", Arrays.asList("albumDetail", "albumId", "id"), "1004", Arrays.asList("homePage", "authorId", "id"), "1005", Arrays.asList("homePage", "authorId", "id"));
    /** Records holding a count of the kept rows that name them, worked out as read (kind: the field, the rows' kind and their field naming the record): an album's 稿件 (num), its items. */
    private static final Map<String, List<String>> TALLIES = Map.of("album", Arrays.asList("num", "item", "albumId"));
    /** The kind a module's own records are kept as, by moduleId: a work's relateId is its id there (an article, a short video, a video, a live's preview, an album; a user's page, an organisation's: the user). */
    private static final Map<String, String> MODULE_KINDS = Map.of("84", "article", "85", "vod", "86", "video", "87", "preview", "89", "album",
            "1004", "stu", "1005", "stu");
    /** Records of MODULE_KINDS that are no works, read as works under a work's names (work field: the record's field): a user's page (1004, an organisation's 1005), their name, photo and introduction (memo). */
    private static final Map<String, Map<String, String>> WORK_NAMES = Map.of("stu", Map.of("title", "nickName", "cover", "photo", "summary", "memo"));
    /** The home feeds (关注, 推荐, 资讯), whose rows name a work by moduleId and relateId and hold its fields as the feed shows them. */
    private static final List<String> FEED_KINDS = Arrays.asList("focus", "recommend", "orgdraft");
    /** A work read as a feed row names its author (the "stu" record of its stuId) with these fields of theirs, as the seed's feed rows do. */
    private static final List<String> AUTHOR_FIELDS = Arrays.asList("nickName", "photo");
    /** Fields of that user a row naming him with the AUTHOR_FIELDS carries under its own names too (row field: his field; certify.x: his certify's): his UID (code) as stuCode, as 历史足迹 reads it, and his teacher's certification (teaCert). */
    private static final Map<String, String> AUTHOR_AS = Map.of("stuCode", "code", "teaCert", "certify.teaCert");
    /** Records naming users by these fields, read with each user's AUTHOR_FIELDS (their "stu" record, where known) under these names: a booking (appoint) its teacher (anchorId) and student (stuId), as 我的预约 and 一对一管理 show them; a student's evaluation of his tutor (stutoteascore) likewise, as the evaluation lists show it. */
    private static final Map<String, Map<String, List<String>>> PEOPLE = Map.of("appoint",
            Map.of("anchorId", Arrays.asList("teaName", "teaPhoto"), "stuId", Arrays.asList("stuName", "stuPhoto")),
            "stutoteascore", Map.of("anchorId", Arrays.asList("teaName", "teaPhoto"), "stuId", Arrays.asList("stuName", "stuPhoto")));
    /**
     * Records read with fields of the record of another kind that one of their fields names (kind: that field, the other kind, its field named, then pairs of the field read and the other's field; a field kept stays):
     * a booking (appoint) its tutor's (anchorId) price, his one-to-one settings' (info, by stuId) teaPrice, as curPrice, which 评价 shows; a student's evaluation of his tutor (stutoteascore) its booking's (quesId) times.
     */
    private static final Map<String, List<String>> CARRIED = Map.of("appoint", Arrays.asList("anchorId", "info", "stuId", "curPrice", "teaPrice"),
            "stutoteascore", Arrays.asList("quesId", "appoint", "id", "preStartTime", "preStartTime", "preEndTime", "preEndTime"));
    /** Reads answering, under each field, the kept record of a kind whose field holds the request's id, read as the lists read it (PEOPLE, CARRIED): 查看评价 (getScore), the booking's evaluation (stutoteascore, by its quesId) under score and the booking (appoint) under appoint. */
    private static final Map<String, Map<String, List<String>>> PARTS = Map.of("getScore",
            Map.of("score", Arrays.asList("stutoteascore", "quesId"), "appoint", Arrays.asList("appoint", "id")));
    /** Fields a kind's records are kept with when not sent: a student's evaluation of his tutor (评价, submitStuToTeaScore) is of type 1, 学生主动评价, which the evaluation lists show by its student. */
    private static final Map<String, Map<String, Object>> KEPT_AS = Map.of("stutoteascore", Map.of("type", 1));
    /** Lists of a tab (request field type) holding the rows naming a user (request field, none: the asker, ASKER_IDS of the user signed in from the device; row field): the evaluation lists' 我评价的 (0) the asker's (stuId), 评价我的 (1) those of the user asked (id, as anchorId); a row naming none stays. */
    private static final Map<String, Map<String, List<String>>> TAB_USERS = Map.of("listScore", Map.of("0", Arrays.asList("", "stuId"), "1", Arrays.asList("id", "anchorId")));
    /**
     * Lists (and gets) whose rows carry the sum of a field of the kept rows of a kind naming their user, and their number, each over the row's own (list: the row's field naming him, the kind, its field naming him, the field summed, the row's sum and number):
     * 一对一's tutors, their evaluations' scores (teaScore) and number (teaScoreNum), which his page reads; a tutor's teacher record (getTeacher) likewise, which 李老师获得的评价's summary reads.
     */
    private static final Map<String, List<String>> SCORED = Map.of("listOneToOneTeacher", Arrays.asList("stuId", "stutoteascore", "anchorId", "score", "teaScore", "teaScoreNum"),
            "getTeacher", Arrays.asList("stuId", "stutoteascore", "anchorId", "score", "teaScore", "teaScoreNum"));
    /** A profile's certify's sums as SCORED's (its field naming the user, ...): the user's evaluations' scores (teaScore) and number (teaScoreNum), 0 and 0 with none, which 个人主页's 一对一 tab reads. */
    private static final List<String> PROFILE_SCORED = SCORED.get("listOneToOneTeacher");
    /**
     * Week sheets (area/name) of the days from the request's startTime to its endTime: the weekly slots of the owner the request names (the request field, the kind of his one record and
     * its field naming him, its list of slots: startTime, endTime and a WEEKDAYS flag each) dated on each day flagged (answer field), and the kept records of a kind naming him (its field)
     * on those days (its day field; answer field) but those in a state left out (state field, state): the tutor's week sheet (one/getTime), 一对一管理's slots (info's listTime)
     * to book and the bookings (appoint) with him, which it marks booked, but the cancelled ones (state 4).
     */
    private static final Map<String, List<String>> WEEK_SHEETS = Map.of("one/getTime",
            Arrays.asList("anchorId", "info", "stuId", "listTime", "listCanAppoint", "appoint", "anchorId", "preStartTime", "listAppointed", "state", "4"));
    /** Submits refused with the message while the WEEK_SHEETS sheet (area/name) of their day marks a record booked at a time overlapping theirs (its day field to this end field): a booking (submitAppoint) of a time the tutor's sheet shows taken. */
    private static final Map<String, List<String>> TAKEN = Map.of("submitAppoint", Arrays.asList("one/getTime", "preEndTime", "预约失败：该时段已被预约"));
    /** A weekly slot's day flags, Monday first, as 一对一管理 keeps them. */
    private static final List<String> WEEKDAYS = Arrays.asList("mon", "tues", "wedn", "thur", "fri", "satur", "sun");
    /** Kinds whose records, listed and as their submit answers them, name their writer (the "stu" record of their stuId, where known) with the AUTHOR_FIELDS: comments and replies. */
    private static final List<String> WRITTEN = Arrays.asList("comment");
    /**
     * A work as its player (getVod), the video page (getDetail) and the article page (getArticleDetail) read it (area/name), by the module its likes and comments name it in (module, moduleId; its id as relateId): with the fields
     * only its feed rows hold (e.g. collect), its author's AUTHOR_FIELDS and the asker's (stuId) kept MARKS (liked, collected) and follow of its author (focus), 1 or 0.
     */
    private static final Map<String, String> VIEWS = Map.of("vod/getVod", "85", "video/getDetail", "86", "article/getArticleDetail", "84");
    /** Where a VIEWS page reads the asker's MARKS, by module, when not beside the work's fields: the article page in its info. */
    private static final Map<String, String> PAGE_MARKS = Map.of("84", "info.");
    /**
     * A work as the player, the video page and the article page read it (area/name: the module of the work its id names), as the rows that open them show it:
     * its COUNTS as its rows have them, under the page's names (PAGE_COUNTS), the album it is an item of (PAGE_ALBUMS) and fields kept under other names (PAGE_NAMES).
     */
    private static final Map<String, String> PAGES = Map.of("vod/getVod", "85", "video/getDetail", "86", "article/getArticleDetail", "84");
    /** A page's names of a work's counts (page field: COUNTS' row field), by module; the article page reads its likes, comments and shares in its info. */
    private static final Map<String, Map<String, String>> PAGE_COUNTS = Map.of(
            "85", Map.of("likes", "likes", "comments", "comment", "watch", "watch", "collect", "collect"),
            "86", Map.of("likes", "likes", "comments", "comment", "share", "share", "watchCount", "watch", "collect", "collect"),
            "84", Map.of("watchCount", "watch", "info.likes", "likes", "info.comment", "comment", "info.share", "share", "info.collect", "collect"));
    /** Where a page reads the album (id, title) its work is an item of, by module (the article page in its article): the album (albumId) of the first kept item naming the work (moduleId, relateId). */
    private static final Map<String, String> PAGE_ALBUMS = Map.of("85", "album", "86", "album", "84", "article.album");
    /** Fields a page reads under another name than its work was kept with (page field: kept field), by module: the ID (code) of a short video in the player and of a video on its page is the video its upload named (videoId). */
    private static final Map<String, Map<String, String>> PAGE_NAMES = Map.of("85", Map.of("code", "videoId"), "86", Map.of("code", "videoId"));
    /**
     * Reads of an organisation's notice, by name: the request field naming the organisation, the kind its notices are kept as and their field naming it:
     * 喇叭's check (apis/getNoticeDetail) and 组织公告 (app3/org/getNoticeDetail) by orgId, the notices 公告编辑's 发布 (submitNotice) keeps with its stuId. Answered
     * with the latest one, as the article page reads it (NOTICE_FIELDS); none posted: refused, 暂无公告.
     */
    private static final Map<String, List<String>> NOTICES = Map.of("getNoticeDetail", Arrays.asList("orgId", "notice", "stuId"));
    /** A NOTICES notice's fields where the article page reads them, as getArticleDetail is answered (page field: kept field; a field kept stays): its id as articleId, its title and time (createTime) in info, which the page shows as its title and time, its title and text (content) in article. */
    private static final Map<String, String> NOTICE_FIELDS = Map.of("articleId", "id", "info.title", "title", "info.publishTime", "createTime",
            "article.title", "title", "article.content", "content");
    /** The calls (area/name) whose id names the work (of the module sent) the asker (stuId) likes or not (like 1 or 0), not a record: one like each, the last sent. */
    private static final List<String> LIKES = Arrays.asList("article/submitLike");
    /** The asker's kept marks of a work (answer field: the kind kept), 1 or 0, that its player, the video page and the article page (VIEWS) read: their like (LIKES), their collect (WORK_ACTS, one per work: SAME). */
    private static final Map<String, String> MARKS = Map.of("liked", "like", "collected", "collect");
    /**
     * Lists whose rows are records liked as works are (the kind kept, one per user: SAME, and its field naming the row), read with their count (row field) as COUNTS' (its own plus the kept likes, less those undone, like 0)
     * and the asker's (stuId) mark as MARKS' (row field, 1 or 0): a comment's likes (commentlike, submitCommentLike's) and liked, on its work's comment sheet (listComment) and on a comment's page (listCommentReply).
     */
    private static final Map<String, List<String>> ROW_LIKES = Map.of("listComment", Arrays.asList("commentlike", "commentId", "likes", "liked"),
            "listCommentReply", Arrays.asList("commentlike", "commentId", "likes", "liked"));
    /** The calls (area/name) whose id names the work (of the module sent) viewed, shared, collected or sent a danmu on, not a record: each kept as a record of its own naming it (relateId). */
    private static final List<String> WORK_ACTS = Arrays.asList("article/submitViewHistory", "apis/submitViewHistory", "article/submitShare",
            "article/submitCollect", "apis/submitCollect", "danmu/submitDanmu");
    /** Kinds whose records are kept also as a record of another kind, with an id of its own: a view as the viewer's footprint (历史足迹), which 删除 removes while the view still counts. */
    private static final Map<String, String> ALSO_KEPT = Map.of("viewhistory", "historyfootprint");
    /** Lists of one day, by the request fields naming its year, month and day: the rows made (createTime) that day, 历史足迹's day picked on its calendar. */
    private static final Map<String, List<String>> DATED = Map.of("listHistoryFootprint", Arrays.asList("year", "month", "day"));
    /**
     * Lists of records, or of their lines (list), naming works (moduleId or module, relateId), each read as its work's feed row: the work's fields over its own, its author's
     * AUTHOR_FIELDS and its COUNTS, under the record's id and createTime: 历史足迹 the asker's footprints, 我的收藏 their collects, 已购课程 the lines of their paid orders.
     */
    private static final List<String> AS_WORKS = Arrays.asList("listHistoryFootprint", "listCollect", "listCourse");
    /** Lines (list) of an AS_WORKS record that name a set of works (moduleId: the kind of the set's kept rows and their field naming it), each read as the works its rows name: an album (89) ordered whole, its items. */
    private static final Map<String, List<String>> SETS = Map.of("89", Arrays.asList("item", "albumId"));
    /** Search tabs (listSearch, by module) of records that are no feed rows: the kind read, its field that holds the key, then pairs of the row's field and the record's field it reads: 用户 (1002), the users by name, their memo as the one-line intro (oneWord), their teacherId as teaId, their certify's teaCert (their certification) as teaCert. */
    private static final Map<String, Map<String, List<String>>> SEARCHES = Map.of("listSearch",
            Map.of("1002", Arrays.asList("stu", "nickName", "oneWord", "memo", "teaId", "teacherId", "teaCert", "certify.teaCert")));
    /** Lists of one work's rows: the request field naming the work and the row field holding it (a work's comment sheet; its danmus, danmu/list). */
    private static final Map<String, List<String>> WORK_ROWS = Map.of("listComment", Arrays.asList("id", "relateId"), "list", Arrays.asList("id", "relateId"));
    /** Lists of one thread: the request field naming its first row (none: the first rows themselves) and the row field naming it (none kept: a first row): a work's comment sheet the comments that answer none, a comment's page its replies (originalId). */
    private static final Map<String, List<String>> THREADS = Map.of("listComment", Arrays.asList("", "originalId"), "listCommentReply", Arrays.asList("commentId", "originalId"));
    /**
     * Records read with the kept rows of their kind under them (kind: the rows' field naming the record, the record's field counting them, then the prefixes of the newest ones, newest first,
     * each with the REPLY_FIELDS of the row): a comment with its replies (originalId), their number (commentNum, 共N条评论) and the newest two (first…, second…) its row shows.
     */
    private static final Map<String, List<String>> REPLIES = Map.of("comment", Arrays.asList("originalId", "commentNum", "first", "second"));
    /** A REPLIES row's fields as the record's preview of it reads them (suffix: the row's field): its writer, their name, its text and time. */
    private static final Map<String, String> REPLY_FIELDS = Map.of("UserId", "stuId", "Name", "nickName", "Comment", "comment", "Time", "createTime");
    /** Kinds whose records name the user they answer (request field), read with that user's nickName (this field): a reply (informedId) names him as informedName, printed before its text. */
    private static final Map<String, List<String>> INFORMED = Map.of("comment", Arrays.asList("informedId", "informedName"));
    /** Adds of picked records (ids), found in the kinds the picking list reads: each becomes a row of the call's kind, an album's item. */
    private static final Map<String, List<String>> PICKED = Map.of("submitAddItem", Arrays.asList("albumdraft", "draft"));
    /** Reads of these kinds only, never another word of their name: an album's draft picker lists drafts, not albums; the current certification is the creator's or organisation's one submitted; the live page's course strip (course!listLiveCatalog) the kept lessons, not its area's courses; 首页 › 直播 (listHomeLive) every teacher's previews, as 直播管理 › 直播预告 keeps them; 选择老师 the seed's teachers and those 教师认证 registered; an organisation's 个人主页 strip its members; an agreement's change (协议变更) its kept changes, not the agreements; 已购课程 (listCourse) the orders, not the courses; 一对一 the teachers' kept one-to-one settings (info, as 一对一管理 saves them); the evaluation lists (listScore) the kept evaluations, students' of their tutors (stutoteascore, 评价) among them; a class room's detail (one/getAppointDetail) and token (one/getToken) the kept booking or token of its id, else the question it names, which holds no token (the device stand-ins need none). */
    private static final Map<String, List<String>> READS = Map.ofEntries(Map.entry("listAlbumDraft", Arrays.asList("albumdraft", "draft")),
            Map.entry("getCurrentCertify", Arrays.asList("currentcertify", "certifymak", "certifyorg")), Map.entry("listLiveCatalog", Arrays.asList("livecatalog")),
            Map.entry("listTeacher", Arrays.asList("teacher", "teacherregisterinfo")), Map.entry("listMemberForHome", Arrays.asList("member")),
            Map.entry("listHomeLive", Arrays.asList("preview")), Map.entry("getAgreeHistory", Arrays.asList("agreehistory")),
            Map.entry("listCourse", Arrays.asList("order")), Map.entry("listOneToOneTeacher", Arrays.asList("info")),
            Map.entry("getAppointDetail", Arrays.asList("appoint", "ques")), Map.entry("getToken", Arrays.asList("token", "ques")),
            Map.entry("listScore", Arrays.asList("score", "stutoteascore")));
    /** Lists whose rows name their author (stuId) with the AUTHOR_FIELDS of theirs, as the seed's feed rows do: 首页 › 直播's previews; 一对一's teachers, each of their settings. */
    private static final List<String> AUTHORED = Arrays.asList("listHomeLive", "listOneToOneTeacher");
    /** Lists of a module's own records (MODULE_KINDS), each read with its COUNTS as its feed rows are, and one of them also under the list's name (row field: COUNTS' field, its own plus the kept ones): 首页 › 直播's previews (87), their views as 热度 (hot). */
    private static final Map<String, List<String>> COUNTED_RECORDS = Map.of("listHomeLive", Arrays.asList("87", "hot", "watch"));
    /** Kinds whose records kept without a room get one of their own, a record of this kind (its id in this field, naming the record by this one, its channel its id): a 直播预告's live room (courseaccess, its agoraRoomId), which the pusher and the viewers read (getCourseAccess). */
    private static final Map<String, List<String>> ROOMS = Map.of("preview", Arrays.asList("agoraRoomId", "courseaccess", "previewId"));
    /**
     * Reads (area/name) of the work of a module (MODULE_KINDS) that a request field names: a live's page and its end page (live/getDetail), the preview
     * its previewId names, not its anchor (id); a video's page (video/getDetail), the video its id names; answered with its author (stuId) as their profile (author) and bought 1 when the asker (stuId) has it: free (currentPrice 0 or none) or
     * bought (as BOUGHT: a line, moduleId and relateId, of a paid order of theirs, or an item of an album so bought).
     */
    private static final Map<String, List<String>> READ_BY = Map.of("live/getDetail", Arrays.asList("87", "previewId"), "video/getDetail", Arrays.asList("86", "id"));
    /**
     * Reads answering a kept field also under the name they read it by (answer field: kept field), where kept: a question's class room (getAppointDetail) its state (isSolveInt) as isSolve, 20 已完成 being 课程已结束;
     * 收益明细's rows (listIncomeByModule) their work (relateId) as id, which opens 收益数据 of it, and their number (coinNo, 流水号) as orderNo.
     */
    private static final Map<String, Map<String, String>> READ_AS = Map.of("getAppointDetail", Map.of("isSolve", "isSolveInt"),
            "listIncomeByModule", Map.of("id", "relateId", "orderNo", "coinNo"));
    /** Lists leaving out the rows whose field holds this value: 一对一 (listOneToOneTeacher), the teachers whose kept settings have 接单 off (work 0, as 一对一管理 saves it). */
    private static final Map<String, List<String>> LEFT_OUT = Map.of("listOneToOneTeacher", Arrays.asList("work", "0"));
    /** Lists holding only the rows whose field holds this value: an organisation's 个人主页 strip, its members shown on home (showOnHome 1, as 成员管理's 首页 keeps it). */
    private static final Map<String, List<String>> ONLY = Map.of("listMemberForHome", Arrays.asList("showOnHome", "1"),
            "listCollect", Arrays.asList("like", "1"), "listCourse", Arrays.asList("status", "1"));
    /** A user's page tabs (listMineDraft, by moduleId) of records that are no works of the feeds, each read as a feed row as WORKS are: 专辑 (89), the user's albums. */
    private static final Map<String, String> PAGE_RECORDS = Map.of("89", "album");
    /**
     * Pickers, and the adds of their picks, that offer and find besides their kinds the asker's works (WORKS), each as a feed row: an album's 添加稿件 offers its tabs' modules of them (articles, videos); an added one is the album's item naming the work (moduleId, relateId).
     * 稿件管理 and 数据中心's 作品 (listDraft) list them likewise, by the tab's module.
     */
    private static final List<String> PICK_WORKS = Arrays.asList("listAlbumDraft", "submitAddItem", "listDraft");
    /**
     * Lists of the state their tab sends (request field; below 0 or none: all), by the record field holding it: isSolve, a question's isSolveInt (待抢单 0, 已抢单 10, 已完成 20,
     * 已取消 30; a question kept with none is 待抢单); 预约列表's state, a booking's (0 预约成功, 1 上课中, 2 待评价, 3 可回放, 4 取消; none kept: 0), the student's and the teacher's.
     */
    private static final Map<String, List<String>> TAB_STATES = Map.of("teaListQues", Arrays.asList("isSolve", "isSolveInt"),
            "listQues", Arrays.asList("isSolve", "isSolveInt"), "listAppoint", Arrays.asList("state", "state"), "listAppointOfTea", Arrays.asList("state", "state"));
    /** Records read in a later state once their time has come (kind: the state field, the state, none kept: 0, the time field, the state it moves to): a booking whose preStartTime has passed is going on, 1 上课中, till its 下课. */
    private static final Map<String, List<Object>> DUE = Map.of("appoint", Arrays.asList("state", 0, "preStartTime", 1));
    /**
     * Calls that also change the record a request field names (call: its kind and that field, then pairs of the record's field and its value, a
     * request field's or a number): 抢单 (acceptQues) makes the question the grabbing teacher's (teaId) in state 10, 已抢单; 拒绝 (submitQuesReject)
     * ends its appointment; 选择老师's pick (submitAppointTea) appoints it to that teacher (appointTeaId); 成员管理's 首页 (submitMemberShowOnHome) shows the member on
     * its organisation's page or not (showOnHome, the show sent).
     * A grabbed question waits for the teacher's class mode (uiMode 2, the student's 等待上课), which his pick keeps (submitUiMode: 0 白板, 1 视频; a
     * one-to-one class's, submitUiModeNew, on its appointment); the student's 取消 (quesCancel) moves the question to state 30, 已取消; the class room's
     * 下课 (closeQues) ends it, 20 已完成.
     */
    private static final Map<String, List<Object>> CHANGES = Map.of("acceptQues", Arrays.asList("ques", "quesId", "teaId", "teaId", "isSolveInt", 10, "uiMode", 2),
            "submitQuesReject", Arrays.asList("ques", "id", "appointTeaId", 0), "submitAppointTea", Arrays.asList("ques", "id", "appointTeaId", "teaId"),
            "submitUiMode", Arrays.asList("ques", "id", "uiMode", "uiMode"), "submitUiModeNew", Arrays.asList("appoint", "id", "uiMode", "uiMode"),
            "submitStartLive", Arrays.asList("preview", "previewId", "status", 1), "submitStopLive", Arrays.asList("preview", "previewId", "status", 3),
            "quesCancel", Arrays.asList("ques", "id", "isSolveInt", 30), "submitMemberShowOnHome", Arrays.asList("member", "memberId", "showOnHome", "show"),
            "closeQues", Arrays.asList("ques", "id", "isSolveInt", 20));
    /** Calls that change as CHANGES do a record (of another kind too): a one-to-one booking (appoint), which 直接取消 (cancelOrder) cancels, 4, its room's 下课 (closeQues, sent with its id) ends, 2 待评价, and 评价 (submitStuToTeaScore, its quesId) scores, 3 可回放; a comment (commentId), whose top 置顶 (submitCommentTop) sets to the like sent, 1 pinned, 0 not. */
    private static final Map<String, List<Object>> ALSO_CHANGES = Map.of("cancelOrder", Arrays.asList("appoint", "id", "state", 4), "closeQues", Arrays.asList("appoint", "id", "state", 2),
            "submitStuToTeaScore", Arrays.asList("appoint", "quesId", "state", 3, "score", "score"), "submitCommentTop", Arrays.asList("comment", "commentId", "top", "like"));
    /** Lists in the order their tab (request field sort) names, by the row field it names as answered (none kept: 0; a number by its value, a time by its text), the most or newest first, ties as kept, before FIRST: a comment sheet's 最热 (1) by likes, 最新 (2) by createTime. */
    private static final Map<String, Map<String, String>> SORTS = Map.of("listComment", Map.of("1", "likes", "2", "createTime"));
    /** Lists answering each row with this field (none kept: 0), the rows holding 1 before the others, each in their order: a work's comment sheet (listComment) each comment's top, a pinned one (置顶) first. */
    private static final Map<String, String> FIRST = Map.of("listComment", "top");
    /** Calls in CHANGES that also keep on their record the seconds (field) since a record of another call was kept (its kind, found by this request field as its id): 停播 (submitStopLive), a live's duration since its 开播 (startlive, kept by its room, id). */
    private static final Map<String, List<String>> SINCE = Map.of("submitStopLive", Arrays.asList("duration", "startlive", "id"));
    /** Calls in CHANGES whose record is found by these request fields (request field: the record's field), not by its id: a member by its organisation (orgId) and user (memberId, its anchorId). */
    private static final Map<String, Map<String, String>> CHANGED_BY = Map.of("submitMemberShowOnHome", Map.of("orgId", "orgId", "memberId", "anchorId"));
    /**
     * Calls refused unless the record a request field names is in a state (call: its kind and that field, the state field and the state, none kept: 0, then
     * the message, naming the state held as STATE_NAMES do): 抢单 (acceptQues) of a question no longer 待抢单, which stays its first teacher's.
     */
    private static final Map<String, List<Object>> ONLY_IN = Map.of("acceptQues", Arrays.asList("ques", "quesId", "isSolveInt", 0, "抢单失败：该问题%s"));
    /**
     * Calls on a question answered only to its people, others refused with the message (call: its kind and the request field naming it, the message, then
     * the question's fields naming its people: its teacher, teaId, and student, stuId): the class mode (submitUiMode), the room's detail and token, and
     * 下课 (closeQues), its teacher's only. The asker is named by the request (ASKERS), else he is the user last signed in from its device (deviceId;
     * the app3 calls send it as their app_guid header), by his ids (ASKER_IDS).
     */
    private static final Map<String, List<String>> PEOPLE_ONLY = Map.of("submitUiMode", Arrays.asList("ques", "id", "无权进入：你不是该问题的老师或学生", "teaId", "stuId"),
            "getAppointDetail", Arrays.asList("ques", "id", "无权进入：你不是该问题的老师或学生", "teaId", "stuId"),
            "getToken", Arrays.asList("ques", "id", "无权进入：你不是该问题的老师或学生", "teaId", "stuId"),
            "closeQues", Arrays.asList("ques", "id", "无权下课：你不是该问题的老师", "teaId"));
    /** The request field naming the asker of a PEOPLE_ONLY call: a token's user (userId: the student's id or the teacher's teacherId, as its userType says), 下课's teacher (anchorId). */
    private static final Map<String, String> ASKERS = Map.of("getToken", "userId", "closeQues", "anchorId");
    /** A signed-in user's ids a question names its people by: as its student (id) and as its teacher (teacherId). */
    private static final List<String> ASKER_IDS = Arrays.asList("id", "teacherId");
    /**
     * A teacher's question lists, by the request field naming him (teaId): the open questions (isSolveInt 0; none kept: 0) but those appointed to
     * another teacher (appointTeaId), and of the other states his own (teaId).
     */
    private static final Map<String, List<String>> TEACHERS = Map.of("teaListQues", Arrays.asList("teaId", "isSolveInt", "appointTeaId", "teaId"));
    /**
     * Lists (and gets) narrowed by request fields above 0 (0 or none: all) to the rows holding the same number (request field: row field): a student's questions, his own (stuId),
     * of the subject and grade asked; a member's agreement (getAgree), the one of that organisation (orgId) and member (memberId, its anchorId); a tutor's teacher record (getTeacher), his user's (stuId).
     */
    private static final Map<String, Map<String, String>> NARROWED = Map.of("listQues", Map.of("stuId", "stuId", "subject", "subject", "grade", "grade"),
            "getAgree", Map.of("orgId", "orgId", "memberId", "anchorId"),
            "listAppoint", Map.of("stuId", "stuId"), "listAppointOfTea", Map.of("anchorId", "anchorId"), // 我的预约 the student's bookings; 他人预约 and 一对一管理 those with the teacher
            "getTeacher", Map.of("stuId", "stuId")); // a tutor's teacher record, his user's (USER_IDS)
    /**
     * Lists narrowed by request fields (-1 or 0: any) to the rows whose field (row: request field) teaches it (a row without the field teaches all):
     * 选择老师's grade and subject, a teacher's level (gradeId, as 教师认证 sends it) and subjects (subjectId, comma-joined ids).
     */
    private static final Map<String, Map<String, String>> TAUGHT = Map.of("listTeacher", Map.of("grade", "gradeId", "subject", "subjectId"));
    /** 教师认证's levels (小学 10232, 初中 10182, 高中 10178), lowest first, each with its grades (the app's ids): a teacher of a level, the highest they teach, teaches its grades and those below. */
    private static final List<List<String>> LEVELS = Arrays.asList(Arrays.asList("10232", "10233", "10234", "10235", "10236", "10237", "10238"),
            Arrays.asList("10182", "10183", "10184", "10185"), Arrays.asList("10178", "10179", "10180", "10181"));
    /** Kinds whose records carry their id also in this field: a teacher registration (教师认证) is its user's teacher, its id their teacherId. */
    private static final Map<String, String> ID_AS = Map.of("teacherregisterinfo", "teacherId", "homefeedback", "code", "appoint", "code"); // a booking's number (预约编号)
    /** Lists that a request field narrows to the rows whose field (comma-joined entries) holds its value: 首页 › 专辑's 领域 filter, the picked code as domain, the albums kept with that code (domainCodes). */
    private static final Map<String, List<String>> HOLDS = Map.of("listAlbum", Arrays.asList("domain", "domainCodes"));
    /**
     * Lists that a request field narrows as HOLDS do, by the row field their type (request field) names: 首页 › 关注's 筛选, under 普通 (type 0) the picked 领域's code
     * (domain) held in a work's domainCodes (its upload's 分类), under 专业 (1) the picked city's id (domain) as 资讯's filter reads it (cityId). A row's field is its work's (moduleId, relateId) where it holds none.
     */
    private static final Map<String, Map<String, List<String>>> TYPE_HOLDS = Map.of("listFocus",
            Map.of("0", Arrays.asList("domain", "domainCodes"), "1", Arrays.asList("domain", "cityId")));
    /** Lists searched by a request field (none sent: all) to the rows whose field holds its text: 成员管理's search box (name), the members whose name (nickName) holds it. */
    private static final Map<String, List<String>> SEARCHED = Map.of("listMember", Arrays.asList("name", "nickName"));
    /**
     * An organisation's head (组织管理), by the request field naming it (orgId): its members (total) and those kept today (increment), of this kind naming it by that field
     * and the user by this one (anchorId), and its invitations (submitSendInvite), of this kind naming both alike, whose user is no member of it yet (certifying):
     * the users invited, each once however often invited.
     */
    private static final Map<String, List<String>> ORG_HEADS = Map.of("getSignedSummary", Arrays.asList("orgId", "member", "sendinvite", "anchorId"));
    /** Charts by time (PERIODS) of an organisation's members, of this kind naming it by the request field (orgId), by the day each joined (createTime): per point those joined in it (…ForIncrement) or up to its end (…ForTotal): 团队管理's chart. */
    private static final Map<String, List<String>> ORG_CHARTS = Map.of("listSignedDataByTimeForTotal", Arrays.asList("orgId", "member"), "listSignedDataByTimeForIncrement", Arrays.asList("orgId", "member"));
    /** Sums of these fields (0 where none) over the asker's (stuId) works of the module asked (moduleId), as their rows read them (WORKS, with their COUNTS): 数据中心's 概览. */
    private static final Map<String, List<String>> WORK_SUMS = Map.of("getSummary", Arrays.asList("watch", "likes", "comment", "share", "collect", "buy", "danmu"));
    /** Lists of the asker's (stuId) works of the module asked (moduleId) that ids names (comma-joined), in that order, each as its feed row with its COUNTS: 数据对比's rows. */
    private static final List<String> NAMED_WORKS = Arrays.asList("listCompareResult");
    /** Charts' periods, by the type sent (1 周, 2 月, 3 年): the unit of their points and how many, back from startTime's (its 7 or 30 days up to it) or, positive, on from it (the 12 months from the January it sends). */
    private static final Map<String, List<Object>> PERIODS = Map.of("1", Arrays.asList("DAYS", -7), "2", Arrays.asList("DAYS", -30), "3", Arrays.asList("MONTHS", 12));
    /**
     * Charts by time (PERIODS) of the asker's works of the module asked (moduleId), worked out from the kept records counted for the field asked (countType, as COUNTS count them)
     * by the day they were made (createTime): per point, those made in it (…ForIncrement) or up to its end over the work's own number (…ForTotal); by call, whether each work
     * ids names is a series of its own (relateId, title, list: 数据对比) or they are summed as one (数据中心's 概览).
     */
    private static final Map<String, Boolean> WORK_CHARTS = Map.of("listDataByTimeForTotal", false, "listDataByTimeForIncrement", false,
            "listCompareByTimeForTotal", true, "listCompareByTimeForIncrement", true);
    /** Sums of the coin of the asker's income records (those of the INCOMES modules, coins going out, left out), narrowed by moduleId and relateId when sent: 收益数据's total from startTime to endTime (get…), its charts by time as WORK_CHARTS'. */
    private static final List<String> INCOME_CHARTS = Arrays.asList("getIncomeByTime", "listIncomeByTimeForTotal", "listIncomeByTimeForIncrement");
    /** Lists read from the follows that requestFocus keeps, by the request field naming whose: the feeds (the followed users' rows), the users one follows, one's fans. */
    private static final Map<String, String> FEEDS = Map.of("listFocus", "stuId", "listMyFocus", "id", "listMyFocusNew", "id");
    /** Feeds of the followed users' works as the home feeds (FEED_KINDS) and the users' pages (WORKS) hold them, each work (moduleId, relateId) once: 首页 › 关注. */
    private static final List<String> FOLLOWED_WORKS = Arrays.asList("listFocus");
    /** Feeds of the followed users' works of one module, each as a feed row with the work's own id, which its player asks for: 发现 › 关注, their short videos (85), and its player's next page. */
    private static final Map<String, String> FOLLOWED_MODULE = Map.of("listMyFocus", "85", "listMyFocusNew", "85");
    private static final Map<String, String> FOLLOWING = Map.of("myListFocus", "stuId", "listMyFocusUsers", "authorId", "listUserFocus", "id");
    private static final Map<String, String> FANS = Map.of("listMyFans", "authorId", "listUserFan", "id");
    /** The calls (area/name) that keep or drop a follow as requestFocus does; submitFocus names the followed user focusedId (beside its work's id) or, from a user's video page, id. */
    private static final List<String> FOLLOWS = Arrays.asList("apis/requestFocus", "apis/submitFocus", "article/submitFocus");
    /** A user's profile, by the request field naming the user: its "stu" record with its fans and the asker's (stuId) focus, worked out from the follows. */
    private static final Map<String, String> PROFILES = Map.of("getUser", "id", "getUserInfo", "authorId");
    /**
     * A profile's certify counts of the user's kept records (field: the kinds, kept with the user's stuId): 稿件's 投稿数 (moduleArticles) his works as his page's
     * tabs list them (WORKS: articles, short videos, videos, 动态), 专辑数 (moduleAlbums) his albums (PAGE_RECORDS), 直播's 预告数 (liveForecast) his previews.
     */
    private static final Map<String, List<String>> PROFILE_COUNTS = Map.of("moduleArticles", new ArrayList<>(new TreeSet<>(WORKS.values())),
            "moduleAlbums", Arrays.asList(PAGE_RECORDS.get("89")), "liveForecast", Arrays.asList("preview"));
    /**
     * A profile's certify sums over the user's kept records of a kind in a state (field: the kind, its field naming the user, the state field, the states counted, then
     * the field summed, or a span's start and end fields summed in minutes; none: their number): 直播's 开播时长 (liveDuration, s) the durations his previews kept
     * at 停播 and liveOn those that went on air (status 1 直播中, 2, 3 回放); 一对一's 执教时长 (teaDuration, min) the booked spans of his bookings (anchorId)
     * whose class has ended (2 待评价, 3 可回放).
     */
    private static final Map<String, List<String>> PROFILE_SUMS = Map.of("liveDuration", Arrays.asList("preview", "stuId", "status", "1,2,3", "duration"),
            "liveOn", Arrays.asList("preview", "stuId", "status", "1,2,3"), "teaDuration", Arrays.asList("appoint", "anchorId", "state", "2,3", "preStartTime", "preEndTime"));
    /** A profile's fields carried as CARRIED's are (its field, the other kind, its field named, then pairs), one after the other: a member's organisation (the member row naming him, anchorId), its orgId, orgType and its user's name as orgName, which his 个人主页's team row shows and opens. */
    private static final List<List<String>> PROFILE_CARRIED = Arrays.asList(Arrays.asList("id", "member", "anchorId", "orgId", "orgId", "orgType", "orgType"),
            Arrays.asList("orgId", "stu", "id", "orgName", "nickName"));
    /** Lists whose rows carry a PROFILE_SUMS sum of the user their field names, worked out as his profile's (list: the field, the sum): 一对一's tutors, his 执教时长 (teaDuration, min), which the row and his page read. */
    private static final Map<String, List<String>> SUMMED = Map.of("listOneToOneTeacher", Arrays.asList("stuId", "teaDuration"));
    /** The follow groups every user has on the server, before those they add; a follow in no group of theirs is in 默认分组. */
    private static final List<String> BUILT_IN_GROUPS = Arrays.asList("特别关注", "默认分组");
    /** Request fields the server keeps under another name too: a booked time is the planned one, a recharge the order's price. */
    private static final Map<String, String> FIELDS = Map.of("startTime", "preStartTime", "endTime", "preEndTime",
            "recharge", "price", "IDCard", "idcard", "IDCardImg", "idcardImg");
    /** Request fields of one kind kept also under the name its reads use: a 直播预告's price (submitAdd) as currentPrice, which 首页 › 直播, 直播管理 and a live's page read. */
    private static final Map<String, Map<String, String>> KIND_FIELDS = Map.of("preview", Map.of("price", "currentPrice"));
    /** Request fields of comma-joined entries the server keeps also as a list of records, by the list's name and each record's field: 教师认证's proof photos (prove) as proves of {fileUrl}. */
    private static final Map<String, List<String>> LISTED = Map.of("prove", Arrays.asList("proves", "fileUrl"));
    /** Request fields holding JSON that the server keeps also parsed, under another name: 提问's photos (imgJson) as imgs, the list the question's details read. */
    private static final Map<String, String> PARSED = Map.of("imgJson", "imgs");
    /**
     * Records answered with the names of what their fields hold (answered field: field held; a name kept with the record stays), by kind: a question's grade
     * and subject ids as the synced dictionary's rows (sync) of those ids name them, its state (isSolveInt; none kept: 0) as STATE_NAMES name it; a teacher
     * registration's level and subjects (comma-joined ids, their names joined by spaces), as 选择老师's rows show them.
     */
    private static final Map<String, Map<String, String>> NAMES = Map.of("ques", Map.of("gradeName", "grade", "subjectName", "subject", "isSolve", "isSolveInt"),
            "teacherregisterinfo", Map.of("gradeShort", "gradeId", "subjects", "subjectId"));
    /** The names of a state field's values: a question's (isSolveInt), as the teacher's tabs name them (TabData.TAB_TEA_QUES). */
    private static final Map<String, Map<String, String>> STATE_NAMES = Map.of("isSolveInt", Map.of("0", "待抢单", "10", "已抢单", "20", "已完成", "30", "已取消"));
    /** A stored record of this kind is the user's act, which reads of it report as done. */
    private static final Map<String, String> DONE = Map.of("sign", "signed");
    /** Kinds kept with their day (this field, from createTime): a get answers the asker's record of today or none (not done), with the month's days and the longest run of days in a row in these fields. */
    private static final Map<String, List<String>> DAYS = Map.of("sign", Arrays.asList("signDate", "daySignMonth", "daySignContinuMax"));
    /** A submit of a kind in DAYS answers the kept record with msg, what it did: this text with the asker's days of the month (DAYS' second field), today's among them. */
    private static final Map<String, String> DAY_MESSAGES = Map.of("sign", "本月已签%s天");
    /** What a call's success says, where the app shows it (提问's toast, 找回密码's); others say ok, which only logs read. */
    private static final Map<String, String> SAID = Map.of("submitQues", "提问成功", "forgetPwd", "密码修改成功");
    /**
     * A DAYS kind's rewards for days in a row, which its get lists (this field) for the asker (stuId): the kind of the set (a day and credit each), the kind
     * a claim is kept as (per asker) and the claim's field naming the reward (sent as id). A reward is claimable (its id, else 0) once the asker's run of
     * days in a row up to today reaches its day (a break starts the run again) and drawn (1) once they claimed it.
     */
    private static final Map<String, List<String>> REWARDS = Map.of("sign", Arrays.asList("listReward", "reward", "signcontinue", "rewardId"));
    /** Calls that name the asking user by stuId as the owner: they read only the records kept with that stuId (a record kept with none is everyone's). */
    private static final List<String> OWN = Arrays.asList("listPreview", "listDraft", "listAlbumDraft", "listMaterial",
            "listIncome", "listIncomeByModule", "getIncome", "balance", "getSign", "signList", "getInfo",
            "getCurrentCertify", "getCode", "getTeacherRegisterInfo", "getSummary", "listOrder", "listCart",
            "listHistoryFootprint", "getMonthDays", "listCollect", "listCourse", "listCompareResult", "listDataByTimeForTotal", "listDataByTimeForIncrement",
            "listCompareByTimeForTotal", "listCompareByTimeForIncrement", "getIncomeByTime", "listIncomeByTimeForTotal", "listIncomeByTimeForIncrement");
    /** Kinds of which each user (stuId) has one record, which a submit updates and a get of one never saved answers as empty (no result): the teacher registration, the one-to-one settings. */
    private static final List<String> ONE_EACH = Arrays.asList("teacherregisterinfo", "info");
    /** Kinds a get answers with these fields when the asker has no record of them: a new user's balance, 0 coins, credit, spent and invoiced coins. */
    private static final Map<String, Map<String, Object>> NONE_KEPT = Map.of("balance", Map.of("coinOwn", 0, "coinWithdraw", 0,
            "coinReceipt", 0, "coinReceiptWrited", 0, "coinSpent", 0, "coinSpentYuan", 0, "credit", 0));
    /** Kinds whose record these fields name, when a submit sends them all: one already kept is updated, not kept again (a work, moduleId and relateId, in the asker's, stuId, cart; a comment's like, commentId, by its user). */
    private static final Map<String, List<String>> SAME = Map.of("cart", Arrays.asList("stuId", "moduleId", "relateId"),
            "collect", Arrays.asList("stuId", "module", "relateId"), "commentlike", Arrays.asList("stuId", "commentId"));
    /** A record's lists that a submit adds entries to, by the field naming the ids of those it drops: the one-to-one slots. */
    private static final Map<String, String> ENTRIES = Map.of("listTime", "listTimeToDel");
    /** Asking for a video upload's credential opens the upload: a new record, whose id names the video. */
    private static final List<String> UPLOAD_TICKETS = Arrays.asList("getUploadAuth", "getSts");
    /** The field a kind's tabs ask by type: tab n > 0 holds the rows of state n - 1 (orders: 1 unpaid = 0, 2 paid = 1); a new record is in state 0. */
    private static final Map<String, String> STATES = Map.of("order", "status");
    /**
     * Records of a kind submitted with lines (list) are named and priced by them, and take them from where they were: the field kept, and the lines' field whose values it joins with 、
     * (an order of lines, by their titles); the field kept as the sum of the lines' field, to the cent (its price, their prices); the lines' field naming the record of that kind each takes away (购物车's lines ordered leave the cart).
     */
    private static final Map<String, List<String>> LINE_NAMES = Map.of("order", Arrays.asList("courseTiele", "title", "price", "price", "cartId", "cart"));
    /** A list whose page carries, beside its rows, the fields of a settings record: the recharge goods' coin rate. */
    private static final Map<String, String> SETTINGS = Map.of("rechargegoods", "rechargeset");
    /** Calls whose id names the user (stuId), not a record: a recharge order is the user's; a tutor's teacher record (getTeacher) is that user's (NARROWED). */
    private static final List<String> USER_IDS = Arrays.asList("addRechargeOrder", "getTeacher");
    /** Calls whose id names a work of this module (its relateId), not a record: a whole album put in the cart is a cart line of the album (89). */
    private static final Map<String, String> WORK_IDS = Map.of("submitAddCartByAlbum", "89");
    /** Adds to 购物车 refused with the message when the asker (stuId) has bought the work they name (moduleId, relateId): a line of a paid order of theirs, or an item of an album so bought. */
    private static final Map<String, String> BOUGHT = Map.of("submitAddCart", "已购买", "submitAddCartByAlbum", "已购买");
    /** Lists whose rows carry bought 1 for a work (moduleId, relateId) their asker, the user last signed in from the device (deviceId), has bought (as BOUGHT), else 0: an album's items (listItem), a bought one offering no 购买 nor 加入购物车. */
    private static final List<String> BOUGHT_ROWS = Arrays.asList("listItem");
    /** Records answered as these types carry the server's clock in this field, as createTime: the cashier counts an order's 30 minutes between the two. */
    private static final Map<String, String> CLOCKS = Map.of("RechargeOrder", "currentTime");
    /** By taxType, the withdraw set's field (a rate) that a withdrawal's money is less: the platform collects the tax (825); self-declared (824), nothing. */
    private static final Map<String, String> TAX_FEES = Map.of("825", "fee");
    /** Kinds kept also as the asker's (stuId) income record of this module and comment, the coins going out, in review (logIncome.processState 0). */
    private static final Map<String, List<Object>> INCOMES = Map.of("withdraw", Arrays.asList(100, "提现"));
    /** Kinds read also as the lines (list) of another kind's records in a state (kind, field, value): income, each line of a paid order (status 1) as its work's author's (stuId) income, its price as coin, its work's title as comment and kind (MODULE_NAMES) as moduleName, under the order's id, number (as coinNo) and time. */
    private static final Map<String, List<String>> SALES = Map.of("income", Arrays.asList("order", "status", "1"));

    /** The path of the request that stops the server on its own dispatcher thread (stop). */
    private static final String STOP = "backend/stop";

    private static Backend running;
    private static String[] proxy;

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, List<Map<String, Object>>> store = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Type> declared = new HashMap<>();
    private final Map<String, Map<String, Object>> received = new HashMap<>();
    /** The user (id) last signed in from each device (deviceId), whom its requests that name no asker are asked by (PEOPLE_ONLY). */
    private final Map<String, Object> signedIn = new HashMap<>();
    private long nextId = 1;

    /** Starts on a free loopback port, seeded from the file the "backend.seed" property names. */
    public static synchronized Backend start() throws IOException {
        return start(System.getProperty("backend.seed"));
    }

    public static synchronized Backend start(String seedFile) throws IOException {
        stop();
        running = new Backend(seedFile);
        proxy = new String[]{System.getProperty("http.proxyHost"), System.getProperty("http.proxyPort")};
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(running.port()));
        return running;
    }

    public static synchronized void stop() {
        if (running == null) return;
        try { // the JDK's HttpServer, stopped from another thread, may take in a connection as it stops and leave it unanswered till the client's read timeout
            new URL("http://127.0.0.1:" + running.port() + "/" + STOP).openConnection(Proxy.NO_PROXY).getInputStream().close();
        } catch (IOException stopped) { // it closes the connection as it stops
        }
        running = null;
        restore("http.proxyHost", proxy[0]);
        restore("http.proxyPort", proxy[1]);
    }

    /** Puts back the proxy setting that was in force before start (e.g. the test run's default). */
    private static void restore(String key, String value) {
        if (value == null) System.clearProperty(key);
        else System.setProperty(key, value);
    }

    private Backend(String seedFile) throws IOException {
        for (String name : SERVICES) readService(name);
        if (seedFile != null) {
            String json = new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8);
            Map<String, List<Map<String, Object>>> seed = gson.fromJson(json,
                    new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
            for (Map.Entry<String, List<Map<String, Object>>> e : seed.entrySet()) {
                for (Map<String, Object> row : e.getValue()) rows(e.getKey()).add(keep(row));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * Merges the fields into the record of that kind with the same id (or adds it). The only way
     * anything becomes paid: a test calls this, e.g. update("order", {id: 3, status: 1}).
     */
    public synchronized Map<String, Object> update(String kind, Map<String, Object> fields) {
        return store(kind.toLowerCase(), fields);
    }

    /** The params of the last request whose path ends with this name, as the app sent them. */
    public synchronized Map<String, Object> received(String name) {
        return received.get(name);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.equals(STOP)) {
            server.stop(0);
            return;
        }
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = ex.getRequestBody().readAllBytes();
        synchronized (this) {
            if (files.containsKey(path)) {
                out = files.get(path);
                type = path.endsWith(".png") ? "image/png" : "application/octet-stream";
            } else if (ex.getRequestMethod().equals("GET") && path.matches(".*\\.(?!action$)\\w+$")) {
                out = new byte[0];
                status = 404;
            } else {
                Object answer;
                try {
                    Map<String, Object> p = params(ex, body);
                    received.put(path.substring(path.lastIndexOf('/') + 1), new LinkedHashMap<>(p));
                    if (ex.getRequestHeaders().containsKey("app_guid")) p.putIfAbsent("deviceId", ex.getRequestHeaders().getFirst("app_guid")); // the app3 calls name their device in a header
                    answer = answer(path, p, ex.getRequestHeaders().getFirst("Host"));
                } catch (RuntimeException e) {
                    answer = fail(String.valueOf(e));
                }
                out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Query string, then the body: a form, a JSON object, or multipart (files are kept). */
    private Map<String, Object> params(HttpExchange ex, byte[] body) {
        Map<String, Object> p = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ct.startsWith("multipart/")) {
            multipart(body, ct.substring(ct.indexOf("boundary=") + 9), p, ex.getRequestHeaders().getFirst("Host"));
        } else if (text.startsWith("{")) {
            Map<String, Object> json = gson.fromJson(text, new TypeToken<Map<String, Object>>() {}.getType());
            for (Map.Entry<String, Object> e : json.entrySet()) p.put(e.getKey(), plain(e.getValue()));
        } else if (text.startsWith("[")) {
            p.put("[]", gson.fromJson(text, List.class));
        } else {
            form(text, p);
        }
        return p;
    }

    private static void form(String query, Map<String, Object> p) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, String boundary, Map<String, Object> p, String host) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary.replace("\"", "")))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (filename != null) filename = filename.substring(filename.lastIndexOf('/') + 1);
            if (filename == null) {
                p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                continue;
            }
            Map<String, Object> file = keep(new LinkedHashMap<>(), "upload");
            String at = "files/" + file.get("id") + "/" + filename;
            files.put(at, content.getBytes(StandardCharsets.ISO_8859_1));
            file.put("filename", filename);
            file.put("path", "/" + at);
            file.put("url", "http://" + host + "/" + at);
            file.put("result", "success");
            p.put("upload", file);
        }
    }

    private static String attr(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) i = head.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int from = i + name.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    // ---------------------------------------------------------------- answers

    /** The course and order paths (x!name.action) answer the older envelope: msg and data, with result a status. */
    private Object answer(String path, Map<String, Object> p, String host) {
        Object a = answerFor(path, p, host);
        String said = SAID.get(path.substring(path.lastIndexOf('/') + 1));
        if (said != null && a instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) a).get("success"))) ((Map<String, Object>) a).put("message", said);
        if (path.endsWith(".action") && a instanceof Map && ((Map<?, ?>) a).containsKey("success")) {
            Map<String, Object> m = (Map<String, Object>) a;
            m.put("msg", m.get("message"));
            m.put("data", m.remove("result"));
        }
        return a;
    }

    private Object answerFor(String path, Map<String, Object> p, String host) {
        String last = path.substring(path.lastIndexOf('/') + 1);
        String name = last.contains("!") ? last.substring(last.indexOf('!') + 1).replace(".action", "") : last;
        String[] segs = path.split("/");
        String area = (last.contains("!") ? last.replaceAll("!.*", "") : segs.length > 1 ? segs[segs.length - 2] : "")
                .toLowerCase();
        String known = declaredKey(path);
        Type type = known == null ? null : declared.get(known);
        List<String> words = words(name);
        String kind = area.matches("|apis|app") ? KINDS.getOrDefault(name, kind(words, name.toLowerCase())) : kind(words, area);
        for (Map.Entry<String, String> f : FIELDS.entrySet()) {
            if (p.containsKey(f.getKey())) p.putIfAbsent(f.getValue(), p.get(f.getKey()));
        }
        for (Map.Entry<String, String> f : KIND_FIELDS.getOrDefault(kind, Map.of()).entrySet()) {
            if (p.containsKey(f.getKey())) p.putIfAbsent(f.getValue(), p.get(f.getKey()));
        }
        for (Map.Entry<String, List<String>> f : LISTED.entrySet()) {
            if (p.containsKey(f.getKey())) p.putIfAbsent(f.getValue().get(0), listed(String.valueOf(p.get(f.getKey())), f.getValue().get(1)));
        }
        for (Map.Entry<String, String> f : PARSED.entrySet()) {
            if (p.containsKey(f.getKey())) p.putIfAbsent(f.getValue(), gson.fromJson(String.valueOf(p.get(f.getKey())), Object.class));
        }

        if (p.get("upload") instanceof Map) {
            Map<String, Object> file = (Map<String, Object>) p.get("upload");
            return known == null ? file : ok(shape(type, file)); // OkGo's uploads read the bare record
        }
        if (name.equals("sendSms")) { // the code sent is kept; its id is the captchaId the sign-in names
            Map<String, Object> sms = keep(p, "sms");
            sms.put("captchaId", String.valueOf(sms.get("id")));
            return ok(shape(type, sms));
        }
        if (name.equals("getAppUser") && find(rows("stu"), "mobile", p.get("mobile")) == null) {
            return fail("no such user"); // only asks: an unknown mobile goes on to register
        }
        if (name.equals("getMonthDays")) return ok(days(own(name, rows("historyfootprint"), p), p));
        if (DAYS.containsKey(kind) && words.get(0).equals("get")) {
            List<Map<String, Object>> mine = own(name, rows(kind), p);
            return ok(shape(type, rewards(kind, today(kind, mine), mine, p.get("stuId"))));
        }
        if (DAY_MESSAGES.containsKey(kind) && words.get(0).equals("submit")) { // e.g. submitSign: the kept sign, with what it did
            Map<String, Object> row = new LinkedHashMap<>(store(kind, p));
            List<Map<String, Object>> mine = new ArrayList<>(rows(kind));
            mine.removeIf(r -> r.get("stuId") != null && !String.valueOf(row.get("stuId")).equals(String.valueOf(r.get("stuId"))));
            row.put("msg", String.format(DAY_MESSAGES.get(kind), today(kind, mine).get(DAYS.get(kind).get(1))));
            return ok(shape(type, row));
        }
        for (List<String> by : REWARDS.values()) { // a claim (submitSignContinue) names its reward, not a record of its own
            if (kind.equals(by.get(2)) && words.get(0).equals("submit")) p.put(by.get(3), p.remove("id"));
        }
        if (name.equals("listPriMsg")) return ok(page(type, talk(p), p));
        if (name.equals("listUser")) return ok(page(type, conversations(p.get("id")), p));
        if (name.equals("getIncome")) return ok(shape(type, income(tab("income", own(name, withSales("income"), p), p))));
        if (name.equals("getWithdrawMoney")) return ok(shape(type, Map.of("money", money(p))));
        if (WEEK_SHEETS.containsKey(area + "/" + name)) return ok(shape(type, weekSheet(WEEK_SHEETS.get(area + "/" + name), p)));
        if (ORG_HEADS.containsKey(name)) return ok(shape(type, orgHead(ORG_HEADS.get(name), p.get(ORG_HEADS.get(name).get(0)))));
        if (ORG_CHARTS.containsKey(name)) { // e.g. 团队管理's 总量: the organisation's members by the day each joined
            List<Map<String, Object>> members = new ArrayList<>(rows(ORG_CHARTS.get(name).get(1)));
            members.removeIf(m -> !String.valueOf(p.get(ORG_CHARTS.get(name).get(0))).equals(String.valueOf(plain(m.get(ORG_CHARTS.get(name).get(0))))));
            List<Map<String, Object>> chart = points(members, null, 0, words.contains("total"), p);
            return ok(page(type, chart, Map.of("rows", chart.size())));
        }
        if (WORK_SUMS.containsKey(name)) { // e.g. 数据中心's 文章: the asker's articles' views, likes, comments ... summed
            List<Map<String, Object>> mine = own(name, WORKS.containsKey(String.valueOf(p.get("moduleId"))) ? works(String.valueOf(p.get("moduleId"))) : new ArrayList<>(), p);
            Map<String, Object> sums = new LinkedHashMap<>();
            WORK_SUMS.get(name).forEach(f -> sums.put(f, mine.stream().mapToLong(r -> (long) number(r.get(f))).sum()));
            return ok(shape(type, sums));
        }
        if (NAMED_WORKS.contains(name) || WORK_CHARTS.containsKey(name)) { // e.g. 数据对比: the two works picked, their views by day
            List<Map<String, Object>> mine = own(name, WORKS.containsKey(String.valueOf(p.get("moduleId"))) ? works(String.valueOf(p.get("moduleId"))) : new ArrayList<>(), p), named = new ArrayList<>();
            for (String id : String.valueOf(p.get("ids")).split(",")) if (find(mine, id) != null) named.add(find(mine, id));
            if (NAMED_WORKS.contains(name)) return ok(page(type, named, Map.of("rows", named.size())));
            List<Map<String, Object>> series = new ArrayList<>(), made = new ArrayList<>();
            double base = 0;
            for (Map<String, Object> work : WORK_CHARTS.get(name) ? named : mine) {
                List<Map<String, Object>> its = naming(String.valueOf(COUNTS.get(String.valueOf(p.get("countType")))), work.get("moduleId"), work.get("relateId"));
                double before = number(work.get(String.valueOf(p.get("countType")))) - its.size(); // its own number, before the kept records
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("relateId", work.get("relateId"));
                one.put("title", work.get("title"));
                one.put("list", points(its, null, before, words.contains("total"), p));
                series.add(one);
                made.addAll(its);
                base += before;
            }
            List<Map<String, Object>> chart = WORK_CHARTS.get(name) ? series : points(made, null, base, words.contains("total"), p);
            return ok(page(type, chart, Map.of("rows", chart.size())));
        }
        if (INCOME_CHARTS.contains(name)) { // e.g. 收益数据: the asker's income of the days asked
            List<Map<String, Object>> earned = tab("income", own(name, withSales("income"), p), p);
            earned.removeIf(r -> INCOMES.values().stream().anyMatch(m -> String.valueOf(m.get(0)).equals(String.valueOf(plain(r.get("moduleId")))))
                    || p.get("relateId") != null && !String.valueOf(p.get("relateId")).equals(String.valueOf(plain(r.get("relateId")))));
            if (words.get(0).equals("get")) {
                BigDecimal total = BigDecimal.ZERO;
                for (Map<String, Object> r : earned) {
                    String day = String.valueOf(r.get("createTime")).substring(0, 10);
                    if (day.compareTo(String.valueOf(p.get("startTime"))) >= 0 && day.compareTo(String.valueOf(p.get("endTime"))) <= 0) total = total.add(new BigDecimal(String.valueOf(r.get("coin"))));
                }
                return ok(shape(type, Map.of("total", total.toPlainString())));
            }
            List<Map<String, Object>> chart = points(earned, "coin", 0, words.contains("total"), p);
            return ok(page(type, chart, Map.of("rows", chart.size())));
        }
        if (INCOMES.containsKey(kind) && words.get(0).equals("submit")) return ok(shape(type, withdraw(kind, p)));
        // a course's pre-order previews the course it names, keeping nothing; its order keeps the course's price and title
        Map<String, Object> course = area.equals("course") ? find(rows("course"), p.get("courseId")) : null;
        if (name.equals("submitPreOrder")) return course == null ? fail("课程不存在") : ok(shape(type, course));
        if (course != null && kind.equals("order")) p.putIfAbsent("price", course.get("curPrice"));
        if (course != null && kind.equals("order")) p.putIfAbsent("courseTiele", course.get("title"));
        if (LINE_NAMES.containsKey(kind) && p.get("list") instanceof List) { // e.g. submitAddOrder of 购物车's 结算 or a video's 购买
            List<String> by = LINE_NAMES.get(kind);
            List<String> titles = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (Object one : (List<?>) p.get("list")) {
                Map<?, ?> line = one instanceof Map ? (Map<?, ?>) one : Map.of();
                Object title = line.get(by.get(1));
                if (title != null && !"".equals(title)) titles.add(String.valueOf(title));
                sum = sum.add(new BigDecimal(String.valueOf(((Map<Object, Object>) line).getOrDefault(by.get(3), 0)))); // as written: "30" stays 30, 19.9 and 9.9 make 29.8
                rows(by.get(5)).remove(find(rows(by.get(5)), line.get(by.get(4))));
            }
            if (!titles.isEmpty()) p.putIfAbsent(by.get(0), String.join("、", titles));
            p.put(by.get(2), sum.toPlainString());
        }
        if (USER_IDS.contains(name)) p.put("stuId", p.remove("id"));
        if (WORK_IDS.containsKey(name)) {
            p.put("moduleId", WORK_IDS.get(name));
            p.put("relateId", p.remove("id"));
        }
        if (BOUGHT.containsKey(name) && paid(p.get("stuId"), p.get("moduleId"), p.get("relateId"))) return fail(BOUGHT.get(name)); // e.g. an album bought: not ordered again
        if (LIKES.contains(area + "/" + name)) { // the asker's like of the work replaces the one kept
            p.put("relateId", p.remove("id"));
            rows(kind).remove(likeOf(kind, p.get("stuId"), p.get("module"), p.get("relateId")));
        }
        if (WORK_ACTS.contains(area + "/" + name)) p.put("relateId", p.remove("id"));
        if (READ_BY.containsKey(area + "/" + name)) { // e.g. a live's page: the preview its previewId names, not its anchor (id)
            kind = MODULE_KINDS.get(READ_BY.get(area + "/" + name).get(0));
            p.put("id", p.remove(READ_BY.get(area + "/" + name).get(1)));
        }
        if (ONLY_IN.containsKey(name)) { // e.g. 抢单 of a question another teacher grabbed: refused, it stays his
            List<Object> by = ONLY_IN.get(name);
            Map<String, Object> held = find(rows((String) by.get(0)), p.get(by.get(1)));
            String state = held == null ? null : String.valueOf((long) number(held.get(by.get(2))));
            if (state != null && !state.equals(String.valueOf(by.get(3)))) return fail(String.format((String) by.get(4), STATE_NAMES.get(by.get(2)).getOrDefault(state, state)));
        }
        if (TAKEN.containsKey(name)) { // e.g. a time another student booked with the tutor: refused
            List<String> sheet = WEEK_SHEETS.get(TAKEN.get(name).get(0)), by = TAKEN.get(name);
            for (Object held : (List<?>) weekSheet(sheet, p).get(sheet.get(8))) {
                Map<?, ?> r = (Map<?, ?>) held;
                if (String.valueOf(r.get(sheet.get(7))).compareTo(String.valueOf(p.get(by.get(1)))) < 0 && String.valueOf(r.get(by.get(1))).compareTo(String.valueOf(p.get(sheet.get(7)))) > 0) return fail(by.get(2));
            }
        }
        if (PEOPLE_ONLY.containsKey(name)) { // e.g. another teacher's 立即上课 on a question he did not grab: refused, it stays its people's
            List<String> by = PEOPLE_ONLY.get(name);
            Map<String, Object> held = find(rows(by.get(0)), p.get(by.get(1)));
            List<String> asker = asker(name, p);
            if (held != null && by.subList(3, by.size()).stream().noneMatch(f -> held.get(f) != null && asker.contains(String.valueOf(plain(held.get(f)))))) return fail(by.get(2));
        }
        for (Map<String, List<Object>> changes : Arrays.asList(CHANGES, ALSO_CHANGES)) if (changes.containsKey(name)) { // e.g. 抢单: the question becomes the teacher's, in state 10
            List<Object> by = changes.get(name);
            Map<String, Object> changed = !CHANGED_BY.containsKey(name) ? find(rows((String) by.get(0)), p.get(by.get(1)))
                    : rows((String) by.get(0)).stream().filter(r -> CHANGED_BY.get(name).entrySet().stream()
                            .allMatch(f -> String.valueOf(p.get(f.getKey())).equals(String.valueOf(plain(r.get(f.getValue())))))).findFirst().orElse(null);
            for (int i = 2; changed != null && i < by.size(); i += 2) changed.put((String) by.get(i), by.get(i + 1) instanceof String ? p.get(by.get(i + 1)) : by.get(i + 1));
            Map<String, Object> since = changed == null || !SINCE.containsKey(name) ? null : find(rows(SINCE.get(name).get(1)), p.get(SINCE.get(name).get(2)));
            if (since != null) changed.put(SINCE.get(name).get(0), Duration.between(LocalDateTime.parse(String.valueOf(since.get("createTime")).replace(' ', 'T')), LocalDateTime.now()).getSeconds());
        }
        if (FOLLOWS.contains(area + "/" + name)) {
            p.putIfAbsent("focusedId", p.remove("id"));
            return ok(follow(p));
        }
        if (PROFILES.containsKey(name)) {
            Map<String, Object> user = find(rows("stu"), p.get(PROFILES.get(name)));
            return user == null ? fail("用户不存在") : ok(shape(type, profile(user, p.get("stuId"))));
        }
        if (PARTS.containsKey(name)) { // e.g. 查看评价: the booking's evaluation and the booking
            Map<String, Object> parts = new LinkedHashMap<>();
            PARTS.get(name).forEach((field, by) -> {
                Map<String, Object> held = find(rows(by.get(0)), by.get(1), p.get("id"));
                if (held == null) return;
                List<Map<String, Object>> read = Arrays.asList(held);
                for (String named : PEOPLE.keySet()) read = people(named, read);
                for (String carried : CARRIED.keySet()) read = carried(carried, CARRIED.get(carried), read);
                parts.put(field, read.get(0));
            });
            return parts.isEmpty() ? fail("记录不存在") : ok(shape(type, parts));
        }
        if (NOTICES.containsKey(name)) { // e.g. 杭州启明教育's 喇叭: its latest notice
            List<String> by = NOTICES.get(name);
            Map<String, Object> latest = rows(by.get(1)).stream().filter(r -> String.valueOf(p.get(by.get(0)))
                    .equals(String.valueOf(plain(r.get(by.get(2)))))).findFirst().orElse(null);
            return latest == null ? fail("暂无公告") : ok(shape(type, notice(latest)));
        }
        if (name.equals("listFocusGroup")) return ok(focusGroups(type, p));
        if (name.equals("updateUserFocusGroup")) { // moves the asker's (stuId) follow of authorId into groupId
            Map<String, Object> follow = followOf(p.get("stuId"), p.get("authorId"));
            if (follow != null) follow.put("groupId", p.get("groupId"));
            return follow == null ? fail("未关注该用户") : ok(shape(type, follow));
        }
        if (PICKED.containsKey(name)) return picked(PICKED.get(name), PICK_WORKS.contains(name), kind, p);
        if (PASSWORDS.containsKey(name) || PASSWORD_CHECKS.containsKey(name)) { // e.g. 密码登录 with another password than the one kept: refused
            Map<String, Object> kept = find(rows("pwd"), "mobile", p.get("mobile"));
            if (PASSWORD_CHECKS.containsKey(name) && kept != null && !String.valueOf(kept.get("pwd")).equals(String.valueOf(p.get(PASSWORD_CHECKS.get(name))))) return fail("密码错误");
            if ((!SIGN_IN.contains(name) || PASSWORD_CHECKS.containsKey(name)) && find(rows("stu"), "mobile", p.get("mobile")) == null) return fail("用户不存在");
            if (PASSWORDS.containsKey(name)) {
                if (kept == null) kept = keep(new LinkedHashMap<>(), "pwd");
                kept.put("mobile", p.get("mobile"));
                kept.put("pwd", p.get(PASSWORDS.get(name)));
            }
            if (!SIGN_IN.contains(name)) return ok(null);
        }
        if (SIGN_IN.contains(name)) {
            Map<String, Object> user = signIn(p);
            if (!name.equals("getAppUser")) signedIn.put(String.valueOf(p.get("deviceId")), user.get("id")); // it only looks a mobile up
            return ok(shape(type, user));
        }
        if (UPLOAD_TICKETS.contains(name)) {
            Map<String, Object> ticket = keep(new LinkedHashMap<>(), kind);
            ticket.put("videoId", String.valueOf(ticket.get("id")));
            return ok(shape(type, ticket));
        }
        if (words.contains("pay") && !words.get(0).equals("list") && !words.get(0).equals("get")) {
            return fail("未支付：暂不支持付款");
        }
        if (words.contains("del") || words.contains("delete") || words.contains("remove")) {
            return remove(kind, p) ? ok(null) : fail("记录不存在");
        }
        boolean read = words.contains("list") || Arrays.asList("get", "sync", "search", "check", "balance").contains(words.get(0))
                || isList(type) && !Arrays.asList("submit", "save", "add", "update", "upd", "edit").contains(words.get(0));
        if (p.get("[]") instanceof List) { // a batch: each element of the body is one record
            Map<String, Object> row = null;
            for (Object one : (List<?>) p.remove("[]")) {
                Map<String, Object> fields = new LinkedHashMap<>(p);
                fields.putAll((Map<String, Object>) one);
                row = store(kind, fields);
            }
            return ok(shape(type, row));
        }
        if (!read && ALSO_KEPT.containsKey(kind)) keep(new LinkedHashMap<>(p), ALSO_KEPT.get(kind)); // e.g. a view, also the viewer's footprint
        if (!read && WRITTEN.contains(kind)) return ok(shape(type, written(kind, Arrays.asList(store(kind, p))).get(0))); // e.g. a comment, with its writer's name
        if (!read) return ok(shape(type, store(kind, p)));

        DUE.forEach((due, by) -> rows(due).forEach(r -> { // e.g. a booking whose time has come: 上课中
            if (number(r.get((String) by.get(0))) == number(by.get(1)) && String.valueOf(r.get(by.get(2))).compareTo(now()) <= 0) r.put((String) by.get(0), by.get(3));
        }));
        List<Map<String, Object>> rows = withSales(kind);
        if (kind.equals("draft") && "89".equals(String.valueOf(p.get("moduleId")))) rows = rows("album"); // albums are module 89's drafts
        // "listCartByAlbum" lists carts: the words after "by" only qualify
        for (int i = (words.contains("by") ? words.indexOf("by") : words.size()) - 1; i >= 0 && rows.isEmpty(); i--) {
            if (!VERBS.contains(words.get(i))) rows = withSales(words.get(i));
        }
        if (rows.isEmpty()) rows = rows(area);
        if (READS.containsKey(name)) {
            rows = new ArrayList<>();
            for (String k : READS.get(name)) rows.addAll(rows(k));
        }
        if (PICK_WORKS.contains(name)) { // the asker's works, narrowed below to theirs (stuId) of the tab's module
            rows = new ArrayList<>(rows);
            for (String module : new TreeSet<>(WORKS.keySet())) rows.addAll(works(module));
        }
        if (name.equals("listMineDraft") && (WORKS.containsKey(String.valueOf(p.get("moduleId")))
                || PAGE_RECORDS.containsKey(String.valueOf(p.get("moduleId"))))) rows = works(String.valueOf(p.get("moduleId")));
        if (FOLLOWED_WORKS.contains(name)) rows = feedWorks();
        if (FOLLOWED_MODULE.containsKey(name)) rows = works(FOLLOWED_MODULE.get(name)); // narrowed to the followed users' below
        if (FEED_KINDS.contains(kind)) rows = counted(rows); // e.g. 推荐's and 关注's rows
        if (AUTHORED.contains(name)) rows = authored(rows); // e.g. 首页 › 直播's previews
        if (COUNTED_RECORDS.containsKey(name)) rows = countedRecords(COUNTED_RECORDS.get(name), rows); // e.g. a live's shares, comments and 热度
        if (SCORED.containsKey(name)) rows = scored(SCORED.get(name), rows); // e.g. 一对一's tutors: their evaluations' scores and number
        if (SUMMED.containsKey(name)) { // e.g. 一对一's tutors: their 执教时长, as their profile's
            List<String> by = SUMMED.get(name);
            rows = new ArrayList<>(rows);
            rows.replaceAll(r -> { Map<String, Object> row = new LinkedHashMap<>(r); row.put(by.get(1), profileSum(PROFILE_SUMS.get(by.get(1)), plain(r.get(by.get(0))))); return row; });
        }
        List<String> search = SEARCHES.getOrDefault(name, Map.of()).get(String.valueOf(p.get("module")));
        if (search != null) { // e.g. 搜索 › 用户: the users whose name holds the key
            rows = new ArrayList<>();
            for (Map<String, Object> r : rows(search.get(0))) {
                if (!String.valueOf(r.get(search.get(1))).contains(String.valueOf(p.getOrDefault("key", "")))) continue;
                Map<String, Object> row = new LinkedHashMap<>(r);
                for (int i = 2; i < search.size(); i += 2) row.putIfAbsent(search.get(i), getAt(r, search.get(i + 1)));
                rows.add(row);
            }
        }
        rows = own(name, rows, p);
        if (p.get("moduleIds") != null) { // a feed of the chosen modules, e.g. "84,85"
            List<String> modules = Arrays.asList(String.valueOf(p.get("moduleIds")).split(","));
            rows = new ArrayList<>(rows);
            rows.removeIf(r -> !modules.contains(String.valueOf(r.get("moduleId"))));
        }
        if (OWNERS.containsKey(name) && p.get(OWNERS.get(name).get(0)) != null) { // e.g. the short videos of the user whose page is open
            List<String> by = OWNERS.get(name);
            rows = new ArrayList<>(rows);
            rows.removeIf(r -> r.containsKey(by.get(1)) && !String.valueOf(p.get(by.get(0))).equals(String.valueOf(r.get(by.get(1)))));
        }
        if (TAB_STATES.containsKey(name) && Double.parseDouble(String.valueOf(p.getOrDefault(TAB_STATES.get(name).get(0), "-1"))) >= 0) { // e.g. 待抢单: the questions of state 0
            List<String> by = TAB_STATES.get(name);
            rows = new ArrayList<>(rows);
            rows.removeIf(r -> Double.parseDouble(String.valueOf(r.getOrDefault(by.get(1), 0))) != Double.parseDouble(String.valueOf(p.get(by.get(0)))));
        }
        if (CERTIFY_TABS.getOrDefault(name, Map.of()).containsKey(String.valueOf(p.get("state")))) { // e.g. 稿件管理's 定时中: the works published at a day still ahead
            List<Integer> by = CERTIFY_TABS.get(name).get(String.valueOf(p.get("state")));
            String tomorrow = LocalDate.parse(now().substring(0, 10)).plusDays(1).toString();
            rows = new ArrayList<>(rows);
            rows.removeIf(r -> r.containsKey("certifyState") && (number(r.get("certifyState")) != by.get(0)
                    || by.get(1) != 0 && (r.get("publishTime") != null && String.valueOf(r.get("publishTime")).compareTo(tomorrow) >= 0) != by.get(1) > 0));
        }
        if (TEACHERS.containsKey(name)) { // e.g. 王老师's 已抢单: the questions he grabbed, not another teacher's
            List<String> by = TEACHERS.get(name);
            double asker = number(p.get(by.get(0)));
            rows = new ArrayList<>(rows);
            rows.removeIf(r -> number(r.get(by.get(1))) == 0 ? number(r.get(by.get(2))) > 0 && number(r.get(by.get(2))) != asker : number(r.get(by.get(3))) != asker);
        }
        for (Map.Entry<String, String> by : NARROWED.getOrDefault(name, Map.of()).entrySet()) { // e.g. a student's 语文 tab: his questions of 语文
            double asked = number(p.get(by.getKey()));
            if (asked <= 0) continue;
            rows = new ArrayList<>(rows);
            rows.removeIf(r -> number(r.get(by.getValue())) != asked);
        }
        List<String> tabUser = TAB_USERS.getOrDefault(name, Map.of()).get(String.valueOf(p.get("type")));
        if (tabUser != null) { // e.g. 我评价的: the asker's evaluations; 李老师获得的评价: those of 李老师
            List<String> users = tabUser.get(0).isEmpty() ? asker(name, p) : Arrays.asList(String.valueOf(p.get(tabUser.get(0))));
            rows = new ArrayList<>(rows);
            rows.removeIf(r -> r.containsKey(tabUser.get(1)) && !users.contains(String.valueOf(plain(r.get(tabUser.get(1))))));
        }
        for (Map.Entry<String, String> by : TAUGHT.getOrDefault(name, Map.of()).entrySet()) { // e.g. 选择老师 for 初二 物理: the teachers of 物理 whose level holds 初二 or is above it
            String asked = String.valueOf(p.get(by.getKey()));
            if (Arrays.asList("-1", "0", "", "null").contains(asked)) continue;
            rows = new ArrayList<>(rows);
            rows.removeIf(r -> r.get(by.getValue()) != null && !teaches(String.valueOf(plain(r.get(by.getValue()))), asked));
        }
        if (BELOW.containsKey(name) && Double.parseDouble(String.valueOf(p.getOrDefault(BELOW.get(name).get(0), "0"))) > 0) { // e.g. the videos after those the player holds
            List<String> by = BELOW.get(name);
            rows = new ArrayList<>(rows);
            rows.removeIf(r -> Double.parseDouble(String.valueOf(r.get(by.get(1)))) >= Double.parseDouble(String.valueOf(p.get(by.get(0)))));
        }
        if (FOLLOWED_TYPES.containsKey(name) && FOLLOWED_TYPES.get(name).get(1).equals(String.valueOf(p.get(FOLLOWED_TYPES.get(name).get(0))))) { // e.g. 关注's player: the followed users' videos
            List<String> by = FOLLOWED_TYPES.get(name);
            rows = new ArrayList<>(rows);
            rows.removeIf(r -> followOf(p.get(by.get(2)), r.get(by.get(3))) == null);
        }
        if (ORG_TYPES.containsKey(name) && p.get(ORG_TYPES.get(name).get(0)) != null
                && !Arrays.asList("-1", "0", "").contains(String.valueOf(p.get(ORG_TYPES.get(name).get(0))))) { // e.g. 资讯's 机构: the works of organisations of that type
            List<String> by = ORG_TYPES.get(name);
            rows = new ArrayList<>(rows);
            rows.removeIf(r -> {
                Map<String, Object> author = find(rows("stu"), r.get("stuId"));
                Object certify = author == null ? null : author.get("certify");
                return !(certify instanceof Map) || !String.valueOf(p.get(by.get(0))).equals(String.valueOf(plain(((Map<?, ?>) certify).get(by.get(1)))));
            });
        }
        if (LEFT_OUT.containsKey(name)) { // e.g. 一对一: not the teachers whose 接单 is off
            List<String> by = LEFT_OUT.get(name);
            rows = new ArrayList<>(rows);
            rows.removeIf(r -> by.get(1).equals(String.valueOf(plain(r.get(by.get(0))))));
        }
        if (ONLY.containsKey(name)) { // e.g. an organisation's strip: its members shown on home
            List<String> by = ONLY.get(name);
            rows = new ArrayList<>(rows);
            rows.removeIf(r -> !by.get(1).equals(String.valueOf(plain(r.get(by.get(0))))));
        }
        if (WORK_ROWS.containsKey(name) && p.get(WORK_ROWS.get(name).get(0)) != null) { // e.g. the comments of the work whose sheet is open
            List<String> by = WORK_ROWS.get(name);
            rows = new ArrayList<>(rows);
            rows.removeIf(r -> !String.valueOf(p.get(by.get(0))).equals(String.valueOf(r.get(by.get(1)))));
        }
        if (THREADS.containsKey(name)) { // e.g. a comment sheet: the comments, not their replies; a comment's page: its replies
            List<String> by = THREADS.get(name);
            rows = new ArrayList<>(rows);
            rows.removeIf(r -> !String.valueOf(p.get(by.get(0))).equals(String.valueOf(plain(r.get(by.get(1))))));
        }
        List<String> holds = HOLDS.containsKey(name) ? HOLDS.get(name) : TYPE_HOLDS.getOrDefault(name, Map.of()).get(String.valueOf(p.get("type")));
        if (holds != null && p.get(holds.get(0)) != null) { // e.g. the albums of the picked 领域, 关注's works of the picked city
            rows = new ArrayList<>(rows);
            rows.removeIf(r -> !Arrays.asList(String.valueOf(r.containsKey(holds.get(1)) ? r.get(holds.get(1)) : work(r.get("moduleId"), r.get("relateId")).get(holds.get(1)))
                    .split(",")).contains(String.valueOf(p.get(holds.get(0)))));
        }
        if (SEARCHED.containsKey(name) && p.get(SEARCHED.get(name).get(0)) != null) { // e.g. 成员管理's 「李」: 李老师
            List<String> by = SEARCHED.get(name);
            rows = new ArrayList<>(rows);
            rows.removeIf(r -> !String.valueOf(r.get(by.get(1))).contains(String.valueOf(p.get(by.get(0)))));
        }
        if (p.get("key") != null) { // a search: the rows whose text holds the key
            String key = String.valueOf(p.get("key"));
            rows = new ArrayList<>(rows);
            rows.removeIf(r -> r.values().stream().noneMatch(v -> v instanceof String && ((String) v).contains(key)));
        }
        if (DAYS.containsKey(kind) && p.get("startTime") != null) { // the days from startTime to endTime
            String day = DAYS.get(kind).get(0);
            rows = new ArrayList<>(rows);
            rows.removeIf(r -> String.valueOf(r.get(day)).compareTo(String.valueOf(p.get("startTime"))) < 0
                    || String.valueOf(r.get(day)).compareTo(String.valueOf(p.get("endTime"))) > 0);
        }
        if (FEEDS.containsKey(name) || FOLLOWING.containsKey(name) || FANS.containsKey(name)) rows = follows(name, rows, p);
        if (LINES.containsKey(kind)) rows = lines(kind, rows, p.get("stuId"));
        if (BOUGHT_ROWS.contains(name)) { // e.g. album 42's video 102, bought: neither 购买 nor 加入购物车
            Object asker = plain(signedIn.get(String.valueOf(p.get("deviceId"))));
            rows = new ArrayList<>(rows);
            rows.replaceAll(r -> {
                Map<String, Object> row = new LinkedHashMap<>(r);
                row.put("bought", paid(asker, r.get("moduleId"), r.get("relateId")) ? 1 : 0);
                return row;
            });
        }
        if (DATED.containsKey(name)) { // e.g. 历史足迹's day: the footprints made that day
            String day = String.format("%s-%02d-%02d", p.get(DATED.get(name).get(0)), (long) number(p.get(DATED.get(name).get(1))), (long) number(p.get(DATED.get(name).get(2))));
            rows = new ArrayList<>(rows);
            rows.removeIf(r -> !String.valueOf(r.get("createTime")).startsWith(day));
        }
        if (AS_WORKS.contains(name)) rows = asWorks(rows); // e.g. 我的收藏: the collected works
        for (String counted : TALLIES.keySet()) rows = tallied(counted, rows);
        for (String named : NAMES.keySet()) rows = named(named, rows);
        for (String written : WRITTEN) rows = written(written, rows);
        for (String named : PEOPLE.keySet()) rows = people(named, rows);
        for (String carried : CARRIED.keySet()) rows = carried(carried, CARRIED.get(carried), rows);
        for (String replied : REPLIES.keySet()) rows = replied(replied, rows);
        if (READ_AS.containsKey(name)) rows = readAs(READ_AS.get(name), rows); // e.g. 收益明细: each row as its work
        if (ROW_LIKES.containsKey(name)) rows = rowLikes(ROW_LIKES.get(name), rows, p.get("stuId")); // e.g. a comment sheet: each comment's likes, and the asker's ♡
        if (SORTS.getOrDefault(name, Map.of()).containsKey(String.valueOf(p.get("sort")))) rows = descending(rows, SORTS.get(name).get(String.valueOf(p.get("sort")))); // e.g. a comment sheet's 最新: the newest first
        if (FIRST.containsKey(name)) rows = descending(rows, FIRST.get(name)); // e.g. a comment sheet: the comment its work's author pinned, first
        if (words.contains("list") || words.get(0).equals("sync") || isList(type) && !words.get(0).equals("get")) {
            Object page = page(type, tab(kind, rows, p), p);
            List<Map<String, Object>> set = SETTINGS.containsKey(kind) ? rows(SETTINGS.get(kind)) : new ArrayList<>();
            if (page instanceof Map && !set.isEmpty()) set.get(0).forEach(((Map<String, Object>) page)::putIfAbsent);
            return ok(page);
        }
        List<String> ids = ids(kind, p);
        Map<String, Object> typed = find(rows, "type", p.get("type")); // e.g. the paper of the asked type
        Map<String, Object> row = !ids.isEmpty() ? find(rows, ids.get(0)) // a user is also found by UID, its code
                : p.containsKey("uid") ? find(rows, "code", p.get("uid"))
                : typed != null ? typed : rows.isEmpty() ? null : rows.get(0);
        for (Object line : row != null && row.get("list") instanceof List ? (List<?>) row.get("list") : new ArrayList<>()) {
            if (line instanceof Map && ((Map<?, ?>) line).containsKey("authorId")) { // a line names its author (a user) by id
                ((Map<String, Object>) line).put("author", find(rows("stu"), ((Map<?, ?>) line).get("authorId")));
            }
        }
        if (row != null && LINES_AS.containsKey(kind) && row.get("list") instanceof List) { // e.g. 支付's lines: their work's kind and code, as a cart line's
            List<String> as = LINES_AS.get(kind);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object line : (List<?>) row.get("list")) list.add(normal((Map<String, Object>) line)); // its ids as sent in a JSON body (86.0) read as kept (86)
            List<Map<String, Object>> asLines = lines(as.get(0), list, p.get("stuId"));
            for (int i = 0; i < list.size(); i++) {
                for (String field : as.subList(1, as.size())) if (asLines.get(i).get(field) != null) list.get(i).put(field, asLines.get(i).get(field));
            }
            row = new LinkedHashMap<>(row);
            row.put("list", list);
        }
        if (row != null && name.equals("getArticleDetail")) row = article(row, p.get("stuId"));
        if (WORK_READS.containsKey(name)) row = workRead(WORK_READS.get(name), row, work(p.get("module"), p.get("id")));
        if (row != null && name.equals("getShare")) row = shareLinks(row, p, work(p.get("module"), p.get("id")));
        if (row != null && VIEWS.containsKey(area + "/" + name)) row = view(VIEWS.get(area + "/" + name), row, p.get("stuId"));
        if (row != null && PAGES.containsKey(area + "/" + name)) row = page(PAGES.get(area + "/" + name), row);
        if (row != null && READ_BY.containsKey(area + "/" + name)) row = bought(READ_BY.get(area + "/" + name).get(0), row, p.get("stuId"));
        if (row != null && READ_AS.containsKey(name)) row = readAs(READ_AS.get(name), Arrays.asList(row)).get(0); // e.g. a question's class room: its state as isSolve
        if (row == null && NONE_KEPT.containsKey(kind)) row = new LinkedHashMap<>(NONE_KEPT.get(kind)); // e.g. a new user's balance: 0
        if (row == null && ONE_EACH.contains(kind)) return ok(null); // the user's one record, never saved: a first visit's empty form
        return row == null ? fail("记录不存在") : ok(shape(type, row));
    }

    /** Whether a row's field held (comma-joined entries, or a LEVELS level) teaches the value asked: one of its entries, or a grade of its level or a level below. */
    private static boolean teaches(String held, String asked) {
        int level = -1, at = -1;
        for (int i = 0; i < LEVELS.size(); i++) {
            if (LEVELS.get(i).get(0).equals(held)) level = i;
            if (LEVELS.get(i).contains(asked)) at = i;
        }
        return Arrays.asList(held.split(",")).contains(asked) || at >= 0 && level >= at;
    }

    /** Puts into the row the AUTHOR_FIELDS of the user (their "stu" record) that this id names, where known. */
    private void putAuthor(Map<String, Object> row, Object stuId) {
        Map<String, Object> author = find(rows("stu"), stuId);
        if (author != null) AUTHOR_FIELDS.forEach(f -> row.put(f, author.get(f)));
        if (author != null) AUTHOR_AS.forEach((f, from) -> {
            if (getAt(author, from) != null) row.put(f, getAt(author, from));
        });
    }

    /** The rows, each with its author's (the "stu" record its stuId names) AUTHOR_FIELDS, where known. */
    private List<Map<String, Object>> authored(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> authored = new LinkedHashMap<>(row);
            putAuthor(authored, row.get("stuId"));
            out.add(authored);
        }
        return out;
    }

    /** The non-empty entries of a comma-joined field, each as a record holding it in this field. */
    private static List<Map<String, Object>> listed(String joined, String field) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String entry : joined.split(",")) if (!entry.isEmpty()) out.add(new LinkedHashMap<>(Map.of(field, entry)));
        return out;
    }

    /** The works kept as the module's WORKS (or PAGE_RECORDS) kind, each as a feed row: its fields, the moduleId, and its id as relateId. */
    private List<Map<String, Object>> works(String module) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> work : rows(WORKS.getOrDefault(module, PAGE_RECORDS.get(module)))) {
            Map<String, Object> row = new LinkedHashMap<>(work);
            row.put("moduleId", Long.valueOf(module));
            row.put("relateId", work.get("id"));
            WORK_DEFAULTS.forEach(row::putIfAbsent);
            putAuthor(row, work.get("stuId"));
            row.putAll(counts(module, work.get("id")));
            out.add(row);
        }
        return out;
    }

    /** A READ_BY read of the module's work: with its author's profile (author) and whether the asker has it (bought 1): free, or bought (paid). */
    private Map<String, Object> bought(String module, Map<String, Object> work, Object asker) {
        Map<String, Object> out = new LinkedHashMap<>(work);
        Map<String, Object> author = find(rows("stu"), work.get("stuId"));
        if (author != null) out.put("author", profile(author, asker));
        out.put("bought", paid(asker, module, work.get("id")) || number(work.get("currentPrice")) <= 0 ? 1 : 0);
        return out;
    }

    /** Whether the asker has the work (module, relateId) as a line of a paid order (status 1) of theirs, or as an item of an album (SETS) so bought. */
    private boolean paid(Object asker, Object module, Object relateId) {
        for (Map<String, Object> o : rows("order")) {
            if (!String.valueOf(asker).equals(String.valueOf(plain(o.get("stuId")))) || !"1".equals(String.valueOf(plain(o.get("status")))) || !(o.get("list") instanceof List)) continue;
            List<Object> lines = new ArrayList<>((List<?>) o.get("list"));
            lines.addAll(sets(lines));
            if (lines.stream().anyMatch(l -> l instanceof Map && String.valueOf(module).equals(String.valueOf(plain(((Map<?, ?>) l).get("moduleId"))))
                    && String.valueOf(relateId).equals(String.valueOf(plain(((Map<?, ?>) l).get("relateId")))))) return true;
        }
        return false;
    }

    /** The module's own records, each with its work's COUNTS and the one also under another name (COUNTED_RECORDS): its own number plus the kept records naming it. */
    private List<Map<String, Object>> countedRecords(List<String> by, List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> counted = new LinkedHashMap<>(row);
            counted.putAll(counts(by.get(0), row.get("id")));
            counted.put(by.get(1), (long) number(row.get(by.get(1))) + count(COUNTS.get(by.get(2)), by.get(0), row.get("id")));
            out.add(counted);
        }
        return out;
    }

    /** The feed rows, each with the counts of the work it names (moduleId, relateId). */
    private List<Map<String, Object>> counted(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> counted = new LinkedHashMap<>(row);
            counted.putAll(counts(row.get("moduleId"), row.get("relateId")));
            out.add(counted);
        }
        return out;
    }

    /** The work's COUNTS: each its own, on its record or feed rows (0 when none), plus the kept records naming it. */
    private Map<String, Object> counts(Object module, Object relateId) {
        Map<String, Object> work = work(module, relateId);
        Map<String, Object> out = new LinkedHashMap<>();
        COUNTS.forEach((f, kind) -> out.put(f, (work.get(f) == null ? 0 : (long) Double.parseDouble(String.valueOf(work.get(f)))) + count(kind, module, relateId)));
        return out;
    }

    /** The kept records of a kind naming the work (moduleId and relateId, or module and id), less those undone (like 0). */
    private long count(String kind, Object module, Object relateId) {
        return naming(kind, module, relateId).size();
    }

    /** The kept records of a kind naming the work (moduleId and relateId, or module and id), less those undone (like 0). */
    private List<Map<String, Object>> naming(String kind, Object module, Object relateId) {
        List<Map<String, Object>> out = new ArrayList<>(rows(kind));
        out.removeIf(r -> !String.valueOf(module).equals(String.valueOf(r.containsKey("moduleId") ? r.get("moduleId") : r.get("module")))
                || !String.valueOf(relateId).equals(String.valueOf(r.containsKey("relateId") ? r.get("relateId") : r.get("id")))
                || "0".equals(String.valueOf(r.get("like"))));
        return out;
    }

    /** A chart's points over the period the type sent names (PERIODS, from startTime): each its first day (date) and the records made in it (total: up to its end, over the base), each adding its value (a field's; none: 1). */
    private static List<Map<String, Object>> points(List<Map<String, Object>> records, String value, double base, boolean total, Map<String, Object> p) {
        List<Object> period = PERIODS.get(String.valueOf(p.get("type")));
        ChronoUnit unit = ChronoUnit.valueOf((String) period.get(0));
        int n = (Integer) period.get(1);
        LocalDate first = LocalDate.parse(String.valueOf(p.get("startTime")).substring(0, 10)).plus(Math.min(0, n + 1), unit);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < Math.abs(n); i++) {
            String from = first.plus(i, unit).toString(), to = first.plus(i + 1, unit).toString();
            double sum = records.stream().filter(r -> String.valueOf(r.get("createTime")).compareTo(to) < 0 && (total || String.valueOf(r.get("createTime")).compareTo(from) >= 0))
                    .mapToDouble(r -> value == null ? 1 : number(r.get(value))).sum();
            out.add(Map.of("date", from, "total", plain((total ? base : 0) + sum)));
        }
        return out;
    }

    /** Each line of a kind in LINES with the fields of the work it names (its COUNTS as now), where kept, and its author (authorId) as their profile. */
    private List<Map<String, Object>> lines(String kind, List<Map<String, Object>> rows, Object asker) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> line = new LinkedHashMap<>(row);
            Map<String, Object> work = work(row.get("moduleId"), row.get("relateId"));
            if (row.get("relateId") != null) work.putAll(counts(row.get("moduleId"), row.get("relateId")));
            String module = String.valueOf(plain(row.get("moduleId")));
            work.putIfAbsent("moduleName", MODULE_NAMES.get(module));
            PAGE_NAMES.getOrDefault(module, Map.of()).forEach((f, from) -> work.putIfAbsent(f, work.get(from)));
            LINES.get(kind).forEach((field, from) -> {
                if (work.get(from) != null) line.put(field, work.get(from));
            });
            Map<String, Object> author = find(rows("stu"), line.get("authorId"));
            if (author != null) line.put("author", profile(author, asker));
            out.add(line);
        }
        return out;
    }

    /** Each record, or each line (list) of it, as the feed row of the work it names (moduleId or module, relateId), under the record's id and createTime (AS_WORKS). */
    private List<Map<String, Object>> asWorks(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> record : rows) {
            for (Object line : record.get("list") instanceof List ? sets((List<?>) record.get("list")) : Arrays.asList(record)) {
                Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) line);
                Object module = plain(row.containsKey("moduleId") ? row.get("moduleId") : row.get("module")), relateId = plain(row.get("relateId"));
                Map<String, Object> work = work(module, relateId);
                row.putAll(work);
                putAuthor(row, work.get("stuId"));
                row.putAll(counts(module, relateId));
                row.put("moduleId", module);
                row.put("relateId", relateId);
                row.put("id", record.get("id"));
                row.put("createTime", record.get("createTime"));
                out.add(row);
            }
        }
        return out;
    }

    /** The lines, each naming a SETS set (moduleId, relateId) in place as the kept rows of that set, each naming a work. */
    private List<Object> sets(List<?> lines) {
        List<Object> out = new ArrayList<>();
        for (Object line : lines) {
            List<String> set = line instanceof Map ? SETS.get(String.valueOf(plain(((Map<?, ?>) line).get("moduleId")))) : null;
            if (set == null) out.add(line);
            else rows(set.get(0)).stream().filter(r -> String.valueOf(plain(((Map<?, ?>) line).get("relateId"))).equals(String.valueOf(plain(r.get(set.get(1)))))).forEach(out::add);
        }
        return out;
    }

    /** The work a module's relateId names: the fields of its module's own record (MODULE_KINDS), then those only its feed rows hold. */
    private Map<String, Object> work(Object module, Object relateId) {
        Map<String, Object> work = new LinkedHashMap<>();
        if (relateId == null) return work;
        String kind = MODULE_KINDS.get(String.valueOf(module));
        Map<String, Object> own = kind == null ? null : find(rows(kind), relateId);
        if (own != null) work.putAll(own);
        if (own != null) WORK_NAMES.getOrDefault(kind, Map.of()).forEach((f, from) -> work.put(f, own.get(from)));
        for (String feed : FEED_KINDS) {
            for (Map<String, Object> row : rows(feed)) {
                if (String.valueOf(module).equals(String.valueOf(row.get("moduleId")))
                        && String.valueOf(relateId).equals(String.valueOf(row.get("relateId")))) row.forEach(work::putIfAbsent);
            }
        }
        return work;
    }

    /** A read in WORK_READS: the record found (none: empty) with the work's fields under the answer's names; the record alone when no such work is known. */
    private static Map<String, Object> workRead(Map<String, String> fields, Map<String, Object> row, Map<String, Object> work) {
        if (work.isEmpty()) return row;
        Map<String, Object> out = new LinkedHashMap<>(row == null ? Map.of() : row);
        fields.forEach((field, from) -> {
            if (work.get(from) != null) out.put(field, work.get(from));
        });
        return out;
    }

    /** A getShare answer with its SHARE_LINKS link, made from the module and id asked and the work's fields, as link, momentsLink and miniLink where it has none; as it is when the work is not known. */
    private static Map<String, Object> shareLinks(Map<String, Object> row, Map<String, Object> p, Map<String, Object> work) {
        List<String> made = SHARE_LINKS.get(String.valueOf(p.get("module")));
        if (made == null || work.isEmpty()) return row;
        StringBuilder link = new StringBuilder("xswteacher:///" + made.get(0));
        for (int i = 1; i < made.size(); i += 2) {
            Object value = made.get(i + 1).equals("module") || made.get(i + 1).equals("id") ? p.get(made.get(i + 1)) : work.get(made.get(i + 1));
            if (value != null) link.append(link.indexOf("?") < 0 ? "?" : "&").append(made.get(i)).append("=").append(plain(value));
        }
        Map<String, Object> out = new LinkedHashMap<>(row);
        for (String field : Arrays.asList("link", "momentsLink", "miniLink")) out.putIfAbsent(field, link.toString());
        return out;
    }

    /** The rows, each of them that is a record of this TALLIES kind with its count: the kept rows naming it. */
    private List<Map<String, Object>> tallied(String kind, List<Map<String, Object>> rows) {
        List<String> by = TALLIES.get(kind);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (!rows(kind).contains(row)) {
                out.add(row);
                continue;
            }
            Map<String, Object> counted = new LinkedHashMap<>(row);
            counted.put(by.get(0), rows(by.get(1)).stream().filter(r -> String.valueOf(row.get("id")).equals(String.valueOf(r.get(by.get(2))))).count());
            out.add(counted);
        }
        return out;
    }

    /** The rows, each of them that is a record of this NAMES kind (by id) with the names of what its fields hold: a dictionary row's name, a state's. */
    private List<Map<String, Object>> named(String kind, List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> named = new LinkedHashMap<>(row);
            if (find(rows(kind), row.get("id")) != null) NAMES.get(kind).forEach((f, by) -> {
                StringJoiner entries = new StringJoiner(" ");
                for (String held : String.valueOf(plain(row.get(by))).split(",")) {
                    Map<String, Object> entry = find(rows("sync"), held);
                    if (entry != null) entries.add(String.valueOf(entry.get("name")));
                }
                Object name = STATE_NAMES.containsKey(by) ? STATE_NAMES.get(by).get(String.valueOf(plain(row.getOrDefault(by, 0L))))
                        : entries.length() == 0 ? null : entries.toString();
                if (name != null) named.putIfAbsent(f, name); // a name kept with the record stays
            });
            out.add(named);
        }
        return out;
    }

    /** The rows, each of them that is a record of this WRITTEN kind with its writer's (stuId) AUTHOR_FIELDS, where the writer is known. */
    private List<Map<String, Object>> written(String kind, List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> named = new LinkedHashMap<>(row);
            if (rows(kind).contains(row)) putAuthor(named, row.get("stuId"));
            Map<String, Object> informed = INFORMED.containsKey(kind) && rows(kind).contains(row) ? find(rows("stu"), row.get(INFORMED.get(kind).get(0))) : null;
            if (informed != null) named.put(INFORMED.get(kind).get(1), informed.get("nickName")); // e.g. a reply: the name of the user it answers
            out.add(named);
        }
        return out;
    }

    /** The rows, each of them that is a record of this PEOPLE kind with the AUTHOR_FIELDS of the users it names, under its names for them, where the user is known. */
    private List<Map<String, Object>> people(String kind, List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> named = new LinkedHashMap<>(row);
            if (rows(kind).contains(row)) PEOPLE.get(kind).forEach((by, as) -> {
                Map<String, Object> user = find(rows("stu"), row.get(by));
                for (int i = 0; user != null && i < as.size(); i++) named.put(as.get(i), user.get(AUTHOR_FIELDS.get(i)));
            });
            out.add(named);
        }
        return out;
    }

    /** The rows, each of them that is a record of this kind (by id) with the fields of the record of the other kind it names (as CARRIED's), where kept; a field kept stays. */
    private List<Map<String, Object>> carried(String kind, List<String> by, List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> carried = new LinkedHashMap<>(row);
            Map<String, Object> other = find(rows(kind), row.get("id")) == null ? null : find(rows(by.get(1)), by.get(2), row.get(by.get(0)));
            for (int i = 3; other != null && i < by.size(); i += 2) if (other.get(by.get(i + 1)) != null) carried.putIfAbsent(by.get(i), other.get(by.get(i + 1)));
            out.add(carried);
        }
        return out;
    }

    /** The rows, each with the sum of a field of the kept rows of a kind naming its user and their number, each over its own (SCORED). */
    private List<Map<String, Object>> scored(List<String> by, List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> scored = new LinkedHashMap<>(row);
            List<Map<String, Object>> its = new ArrayList<>(rows(by.get(1)));
            its.removeIf(r -> !String.valueOf(plain(row.get(by.get(0)))).equals(String.valueOf(plain(r.get(by.get(2))))));
            scored.put(by.get(4), (long) (number(row.get(by.get(4))) + its.stream().mapToDouble(r -> number(r.get(by.get(3)))).sum()));
            scored.put(by.get(5), (long) number(row.get(by.get(5))) + its.size());
            out.add(scored);
        }
        return out;
    }

    /** The rows, each with this field (none kept: 0), the most or newest first (a number by its value, a time by its text), ties in their order (SORTS, FIRST). */
    private static List<Map<String, Object>> descending(List<Map<String, Object>> rows, String field) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.replaceAll(r -> { Map<String, Object> row = new LinkedHashMap<>(r); row.putIfAbsent(field, 0); return row; });
        out.sort((a, b) -> number(a.get(field)) != number(b.get(field)) ? Double.compare(number(b.get(field)), number(a.get(field))) : String.valueOf(b.get(field)).compareTo(String.valueOf(a.get(field))));
        return out;
    }

    /** The rows, each with its own count plus the kept likes of it (ROW_LIKES), less those undone (like 0), and the asker's mark, 1 where one of them is his. */
    private List<Map<String, Object>> rowLikes(List<String> by, List<Map<String, Object>> rows, Object asker) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> liked = new LinkedHashMap<>(row);
            List<Map<String, Object>> its = new ArrayList<>(rows(by.get(0)));
            its.removeIf(r -> !String.valueOf(plain(row.get("id"))).equals(String.valueOf(plain(r.get(by.get(1))))) || "0".equals(String.valueOf(plain(r.get("like")))));
            liked.put(by.get(2), (long) number(row.get(by.get(2))) + its.size());
            liked.put(by.get(3), its.stream().anyMatch(r -> String.valueOf(plain(asker)).equals(String.valueOf(plain(r.get("stuId"))))) ? 1 : 0);
            out.add(liked);
        }
        return out;
    }

    /** The rows, each of them that is a record of this REPLIES kind (by id) with the number of the kept rows under it and the REPLY_FIELDS of the newest ones. */
    private List<Map<String, Object>> replied(String kind, List<Map<String, Object>> rows) {
        List<String> by = REPLIES.get(kind);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (find(rows(kind), row.get("id")) == null) {
                out.add(row);
                continue;
            }
            Map<String, Object> shown = new LinkedHashMap<>(row);
            List<Map<String, Object>> under = new ArrayList<>(rows(kind));
            under.removeIf(r -> !String.valueOf(row.get("id")).equals(String.valueOf(plain(r.get(by.get(0))))));
            under = written(kind, under);
            shown.put(by.get(1), under.size());
            for (int i = 2; i < by.size() && i - 2 < under.size(); i++) {
                Map<String, Object> newest = under.get(i - 2);
                String at = by.get(i);
                REPLY_FIELDS.forEach((f, from) -> shown.put(at + f, newest.get(from)));
            }
            out.add(shown);
        }
        return out;
    }

    /** A WEEK_SHEETS answer: the owner's slots dated on each day of the request's startTime to endTime their WEEKDAYS flag holds, and the records naming him on those days. */
    private Map<String, Object> weekSheet(List<String> by, Map<String, Object> p) {
        LocalDate from = LocalDate.parse(String.valueOf(p.get("startTime")).substring(0, 10)), to = LocalDate.parse(String.valueOf(p.get("endTime")).substring(0, 10));
        Map<String, Object> owner = find(rows(by.get(1)), by.get(2), p.get(by.get(0)));
        List<Map<String, Object>> slots = new ArrayList<>();
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            for (Object slot : owner != null && owner.get(by.get(3)) instanceof List ? (List<?>) owner.get(by.get(3)) : new ArrayList<>()) {
                if (number(((Map<?, ?>) slot).get(WEEKDAYS.get(day.getDayOfWeek().ordinal()))) == 0) continue;
                Map<String, Object> dated = new LinkedHashMap<>((Map<String, Object>) slot);
                dated.put("startTime", day + " " + dated.get("startTime"));
                dated.put("endTime", day + " " + dated.get("endTime"));
                slots.add(dated);
            }
        }
        List<Map<String, Object>> held = new ArrayList<>(rows(by.get(5)));
        held.removeIf(r -> !String.valueOf(p.get(by.get(0))).equals(String.valueOf(plain(r.get(by.get(6)))))
                || String.valueOf(r.get(by.get(7))).compareTo(from.toString()) < 0 || String.valueOf(r.get(by.get(7))).compareTo(to.plusDays(1).toString()) >= 0
                || number(r.get(by.get(9))) == number(by.get(10)));
        Map<String, Object> sheet = new LinkedHashMap<>();
        sheet.put(by.get(4), slots);
        sheet.put(by.get(8), held);
        return sheet;
    }

    /** The rows of the home feeds, then the works of every WORKS module (by moduleId); a work (moduleId, relateId) is there once, as the first row naming it. */
    private List<Map<String, Object>> feedWorks() {
        List<Map<String, Object>> all = new ArrayList<>();
        for (String kind : FEED_KINDS) all.addAll(rows(kind));
        for (String module : new TreeSet<>(WORKS.keySet())) all.addAll(works(module));
        TreeSet<String> seen = new TreeSet<>();
        all.removeIf(r -> r.get("relateId") != null && !seen.add(r.get("moduleId") + "/" + r.get("relateId")));
        return all;
    }

    /**
     * getArticleDetail as the page reads it: the kept record also as article and info (one kept so holds its own), and its
     * author (its stuId, or its author's certify.stuId) with their profile; the count by + 关注 (certify.focus), which a follow raises, is their fans.
     */
    private Map<String, Object> article(Map<String, Object> row, Object asker) {
        Map<String, Object> out = new LinkedHashMap<>(row);
        out.putIfAbsent("article", row);
        out.putIfAbsent("info", row);
        Map<String, Object> author = new LinkedHashMap<>(row.get("author") instanceof Map ? (Map<String, Object>) row.get("author") : Map.of());
        author.put("id", row.containsKey("stuId") ? row.get("stuId") : ((Map<?, ?>) author.getOrDefault("certify", Map.of())).get("stuId"));
        Map<String, Object> user = find(rows("stu"), author.get("id"));
        if (user != null) author.putAll(user);
        author = profile(author, asker);
        ((Map<String, Object>) author.get("certify")).put("focus", author.get("fans"));
        out.put("author", author);
        return out;
    }

    /** A NOTICES notice as the article page reads it: with its NOTICE_FIELDS, where kept. */
    private static Map<String, Object> notice(Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<>(row);
        NOTICE_FIELDS.forEach((f, from) -> {
            if (row.get(from) != null && getAt(out, f) == null) putAt(out, f, row.get(from));
        });
        return out;
    }

    /** A work as its player and the video page read it (VIEWS): the fields only its feed rows hold, its author's fields, the asker's MARKS (like, collect) and follow of its author. */
    private Map<String, Object> view(String module, Map<String, Object> work, Object asker) {
        Map<String, Object> out = new LinkedHashMap<>(work);
        work(module, work.get("id")).forEach(out::putIfAbsent);
        putAuthor(out, work.get("stuId"));
        MARKS.forEach((f, kind) -> {
            Map<String, Object> mark = likeOf(kind, asker, module, work.get("id"));
            putAt(out, PAGE_MARKS.getOrDefault(module, "") + f, mark != null && "1".equals(String.valueOf(mark.get("like"))) ? 1 : 0);
        });
        out.put("focus", followOf(asker, work.get("stuId")) == null ? 0 : 1);
        return out;
    }

    /** A work as its page reads it (PAGES): its counts, the album of its first item and its fields kept under other names, under the page's names. */
    private Map<String, Object> page(String module, Map<String, Object> work) {
        Map<String, Object> out = new LinkedHashMap<>(work);
        Map<String, Object> counts = counts(module, work.get("id"));
        PAGE_COUNTS.get(module).forEach((f, from) -> putAt(out, f, counts.get(from)));
        PAGE_NAMES.getOrDefault(module, Map.of()).forEach((f, from) -> {
            if (work.get(from) != null) out.putIfAbsent(f, work.get(from));
        });
        Map<String, Object> item = rows("item").stream().filter(i -> module.equals(String.valueOf(i.get("moduleId")))
                && String.valueOf(work.get("id")).equals(String.valueOf(i.get("relateId")))).findFirst().orElse(null);
        Map<String, Object> album = item == null ? null : find(rows("album"), item.get("albumId"));
        if (album != null) {
            Map<String, Object> named = new LinkedHashMap<>(album);
            named.keySet().retainAll(Arrays.asList("id", "title"));
            putAt(out, PAGE_ALBUMS.get(module), named);
        }
        return out;
    }

    /** Puts the value in the field, or in a field of a record it holds (record.field), a copy, so the kept record stays as it is. */
    private static void putAt(Map<String, Object> row, String field, Object value) {
        int dot = field.indexOf('.');
        if (dot < 0) {
            row.put(field, value);
            return;
        }
        String at = field.substring(0, dot);
        Map<String, Object> inner = new LinkedHashMap<>(row.get(at) instanceof Map ? (Map<String, Object>) row.get(at) : Map.of());
        putAt(inner, field.substring(dot + 1), value);
        row.put(at, inner);
    }

    /** The value of the field, or of a field of a record it holds (record.field), as putAt names it; null where none. */
    private static Object getAt(Map<?, ?> row, String field) {
        int dot = field.indexOf('.');
        if (dot < 0) return row.get(field);
        return row.get(field.substring(0, dot)) instanceof Map ? getAt((Map<?, ?>) row.get(field.substring(0, dot)), field.substring(dot + 1)) : null;
    }

    /** The user's kept like (or collect: the kind) of the module's work (relateId), or null. */
    private Map<String, Object> likeOf(String kind, Object user, Object module, Object relateId) {
        for (Map<String, Object> l : rows(kind)) {
            if (String.valueOf(user).equals(String.valueOf(l.get("stuId"))) && String.valueOf(module).equals(String.valueOf(l.get("module")))
                    && String.valueOf(relateId).equals(String.valueOf(l.get("relateId")))) return l;
        }
        return null;
    }

    /** The app's user is a "stu" record (its id goes out as stuId), found by mobile or WeChat unionId. */
    private Map<String, Object> signIn(Map<String, Object> p) {
        String by = p.get("mobile") != null && !"".equals(p.get("mobile")) ? "mobile" : "unionId";
        Map<String, Object> user = null;
        for (Map<String, Object> u : rows("stu")) {
            if (p.get(by) != null && String.valueOf(p.get(by)).equals(String.valueOf(u.get(by)))) user = u;
        }
        if (user == null) {
            user = keep(new LinkedHashMap<>(), "stu");
            user.put("nickName", p.get("mobile"));
        }
        for (Map.Entry<String, Object> e : p.entrySet()) {
            if (!"".equals(e.getValue()) && !SENT_ONLY.contains(e.getKey()) && !e.getKey().equals("code")) {
                user.put(e.getKey(), e.getValue());
            }
        }
        Map<String, Object> student = new LinkedHashMap<>(user);
        for (Map.Entry<String, List<String>> r : USER_RECORDS.entrySet()) { // e.g. a teacher's user: their teacher record
            for (String k : r.getValue().subList(1, r.getValue().size())) student.putIfAbsent(r.getKey(), find(rows(k), user.get(r.getValue().get(0))));
        }
        Map<String, Object> answer = new LinkedHashMap<>(student);
        answer.put("student", student);
        answer.put("captchaId", String.valueOf(user.get("id")));
        return answer;
    }

    /** The ids of the asker of a PEOPLE_ONLY call: the one its request names him by (ASKERS), else the ASKER_IDS of the user last signed in from its device. */
    private List<String> asker(String name, Map<String, Object> p) {
        if (ASKERS.containsKey(name)) return Arrays.asList(String.valueOf(p.get(ASKERS.get(name))));
        Map<String, Object> user = find(rows("stu"), signedIn.get(String.valueOf(p.get("deviceId"))));
        List<String> ids = new ArrayList<>();
        for (String f : ASKER_IDS) if (user != null && user.get(f) != null) ids.add(String.valueOf(plain(user.get(f))));
        return ids;
    }

    /** The rows of the tab a list asks for: its moduleId or module (-1 or 0: all; comma-joined: any of them), and for a kind in STATES its type (0: all). */
    private static List<Map<String, Object>> tab(String kind, List<Map<String, Object>> rows, Map<String, Object> p) {
        Object module = p.containsKey("moduleId") ? p.get("moduleId") : p.get("module");
        if (Arrays.asList("-1", "0", "").contains(String.valueOf(module))) module = null;
        List<String> modules = module == null ? null : Arrays.asList(String.valueOf(module).split(","));
        long state = STATES.containsKey(kind) && p.get("type") != null
                ? (long) Double.parseDouble(String.valueOf(p.get("type"))) - 1 : -1;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (modules != null && row.containsKey("moduleId")
                    && !modules.contains(String.valueOf(row.get("moduleId")))) continue;
            if (state >= 0 && !String.valueOf(state).equals(String.valueOf(row.get(STATES.get(kind))))) continue;
            out.add(row);
        }
        return out;
    }

    /** For a call in OWN, the rows kept with the request's stuId or with none; otherwise all rows. */
    private static List<Map<String, Object>> own(String name, List<Map<String, Object>> rows, Map<String, Object> p) {
        if (!OWN.contains(name) || p.get("stuId") == null) return rows;
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.removeIf(r -> r.get("stuId") != null && !String.valueOf(p.get("stuId")).equals(String.valueOf(plain(r.get("stuId")))));
        return out;
    }

    /** The rows, each with its kept fields also under the names a READ_AS read gives them (answer field: kept field), where kept. */
    private static List<Map<String, Object>> readAs(Map<String, String> fields, List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> as = new LinkedHashMap<>(row);
            fields.forEach((f, from) -> {
                if (row.containsKey(from)) as.put(f, row.get(from));
            });
            out.add(as);
        }
        return out;
    }

    /** The kept records of a kind and, for a kind in SALES, the lines of the other kind's records in that state, each as a record of this kind: a paid order's lines as income. */
    private List<Map<String, Object>> withSales(String kind) {
        if (!SALES.containsKey(kind)) return rows(kind);
        List<String> by = SALES.get(kind);
        List<Map<String, Object>> out = new ArrayList<>(rows(kind));
        for (Map<String, Object> record : rows(by.get(0))) {
            if (!by.get(2).equals(String.valueOf(plain(record.get(by.get(1))))) || !(record.get("list") instanceof List)) continue;
            for (Object line : (List<?>) record.get("list")) {
                Map<String, Object> sale = normal((Map<String, Object>) line);
                Map<String, Object> work = work(sale.get("moduleId"), sale.get("relateId"));
                sale.put("stuId", work.getOrDefault("stuId", sale.get("authorId")));
                sale.put("comment", work.getOrDefault("title", sale.get("title")));
                sale.put("moduleName", MODULE_NAMES.get(String.valueOf(sale.get("moduleId"))));
                sale.put("coin", sale.get("price"));
                sale.put("id", record.get("id"));
                sale.put("coinNo", record.get("orderNo"));
                sale.put("createTime", record.get("createTime"));
                out.add(sale);
            }
        }
        return out;
    }

    /** The income totals of these records: earned (all but withdrawals, module 100), withdrawn (state 2), in review (0), left. */
    private static Map<String, Object> income(List<Map<String, Object>> rows) {
        BigDecimal earned = BigDecimal.ZERO, withdrawn = BigDecimal.ZERO, review = BigDecimal.ZERO;
        for (Map<String, Object> row : rows) {
            BigDecimal coin = new BigDecimal(String.valueOf(row.get("coin")));
            Object state = row.get("logIncome") instanceof Map ? plain(((Map<?, ?>) row.get("logIncome")).get("processState")) : null;
            if (!"100".equals(String.valueOf(row.get("moduleId")))) earned = earned.add(coin);
            else if ("2".equals(String.valueOf(state))) withdrawn = withdrawn.add(coin.abs());
            else if ("0".equals(String.valueOf(state))) review = review.add(coin.abs());
        }
        Map<String, Object> totals = new LinkedHashMap<>();
        totals.put("coinHistory", earned.toPlainString());
        totals.put("coinAlreadyWithdraw", withdrawn.toPlainString());
        totals.put("coinAudit", review.toPlainString());
        totals.put("coinWithdraw", earned.subtract(withdrawn).subtract(review).toPlainString());
        return totals;
    }

    /** An ORG_HEADS answer for the organisation: its members, those kept today, and its invitations whose user is no member of it yet. */
    private Map<String, Object> orgHead(List<String> by, Object org) {
        List<Map<String, Object>> members = new ArrayList<>(rows(by.get(1)));
        members.removeIf(m -> !String.valueOf(org).equals(String.valueOf(plain(m.get(by.get(0))))));
        List<String> joined = new ArrayList<>();
        members.forEach(m -> joined.add(String.valueOf(plain(m.get(by.get(3))))));
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("total", members.size());
        head.put("increment", members.stream().filter(m -> String.valueOf(m.get("createTime")).startsWith(now().substring(0, 10))).count());
        head.put("certifying", rows(by.get(2)).stream().filter(i -> String.valueOf(org).equals(String.valueOf(plain(i.get(by.get(0)))))
                && !joined.contains(String.valueOf(plain(i.get(by.get(3)))))).map(i -> String.valueOf(plain(i.get(by.get(3))))).distinct().count());
        return head;
    }

    /** The coins asked, in money at the withdraw set's rate, less its fee where the taxType's rule (TAX_FEES) deducts it. */
    private String money(Map<String, Object> p) {
        Map<String, Object> set = rows("withdrawset").get(0);
        BigDecimal money = new BigDecimal(String.valueOf(p.get("coin")))
                .divide(new BigDecimal(String.valueOf(set.get("coinPerYuan"))), 10, RoundingMode.HALF_UP);
        String fee = TAX_FEES.get(String.valueOf(p.get("taxType")));
        if (fee != null) money = money.multiply(BigDecimal.ONE.subtract(new BigDecimal(String.valueOf(set.getOrDefault(fee, 0)))));
        return money.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Keeps the submit (e.g. a withdraw, with its money) and, as its log, the asker's income record of its INCOMES module, in review. */
    private Map<String, Object> withdraw(String kind, Map<String, Object> p) {
        String money = money(p);
        Map<String, Object> log = store(kind, p);
        log.put("money", money);
        log.put("processState", 0);
        Map<String, Object> income = new LinkedHashMap<>();
        income.put("stuId", p.get("stuId"));
        income.put("moduleId", INCOMES.get(kind).get(0));
        income.put("comment", INCOMES.get(kind).get(1));
        income.put("coin", new BigDecimal(String.valueOf(p.get("coin"))).negate().toPlainString());
        income.put("logIncome", log);
        keep(income, "income");
        return log;
    }

    /** The days of the asked year and month on which these records were made (createTime), in order. */
    private static List<Integer> days(List<Map<String, Object>> rows, Map<String, Object> p) {
        String month = String.format("%s-%02d-", p.get("year"), Integer.parseInt(String.valueOf(p.get("month"))));
        TreeSet<Integer> days = new TreeSet<>();
        for (Map<String, Object> row : rows) {
            String at = String.valueOf(row.get("createTime"));
            if (at.startsWith(month)) days.add(Integer.valueOf(at.substring(8, 10)));
        }
        return new ArrayList<>(days);
    }

    /** A get of a kind in DAYS: the asker's record of today (done) or none (not done), with the days of this month and the longest run of days in a row. */
    private static Map<String, Object> today(String kind, List<Map<String, Object>> rows) {
        List<String> fields = DAYS.get(kind);
        String today = now().substring(0, 10);
        TreeSet<String> days = new TreeSet<>();
        for (Map<String, Object> row : rows) if (row.get(fields.get(0)) != null) days.add(String.valueOf(row.get(fields.get(0))));
        Map<String, Object> done = find(rows, fields.get(0), today);
        Map<String, Object> answer = done == null ? new LinkedHashMap<>() : new LinkedHashMap<>(done);
        answer.put(DONE.get(kind), done == null ? 0 : 1);
        answer.put(fields.get(1), days.stream().filter(d -> d.startsWith(today.substring(0, 8))).count());
        int run = 0, longest = 0;
        LocalDate last = null;
        for (String d : days) {
            LocalDate day = LocalDate.parse(d);
            run = day.minusDays(1).equals(last) ? run + 1 : 1;
            longest = Math.max(longest, run);
            last = day;
        }
        answer.put(fields.get(2), longest);
        return answer;
    }

    /** A get's answer of a kind in REWARDS with its reward set listed for the asker: each reward claimable (its id, else 0) once their run up to today reaches its day, drawn once claimed. */
    private Map<String, Object> rewards(String kind, Map<String, Object> answer, List<Map<String, Object>> mine, Object asker) {
        if (!REWARDS.containsKey(kind)) return answer;
        List<String> by = REWARDS.get(kind);
        TreeSet<String> days = new TreeSet<>();
        for (Map<String, Object> row : mine) days.add(String.valueOf(row.get(DAYS.get(kind).get(0))));
        int run = 0;
        for (LocalDate day = LocalDate.parse(now().substring(0, 10)); days.contains(day.toString()); day = day.minusDays(1)) run++;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> reward : rows(by.get(1))) {
            Map<String, Object> row = new LinkedHashMap<>(reward);
            boolean drawn = rows(by.get(2)).stream().anyMatch(c -> String.valueOf(asker).equals(String.valueOf(c.get("stuId")))
                    && String.valueOf(reward.get("id")).equals(String.valueOf(c.get(by.get(3)))));
            if (!drawn && run < ((Number) reward.get("day")).intValue()) row.put("id", 0);
            row.put("draw", drawn ? 1 : 0);
            list.add(row);
        }
        answer.put(by.get(0), list);
        return answer;
    }

    /** The private messages (kind "priv", newest first) the user sent or received; with another party named, theirs only. */
    private List<Map<String, Object>> messages(Object user, Object other) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : rows("priv")) {
            List<String> ends = Arrays.asList(String.valueOf(m.get("sendId")), String.valueOf(m.get("receiveId")));
            if (ends.contains(String.valueOf(user)) && (other == null || ends.contains(String.valueOf(other)))) out.add(m);
        }
        return out;
    }

    /** A conversation's page: its last rows messages before the id min (0: the latest ones), oldest first. */
    private List<Map<String, Object>> talk(Map<String, Object> p) {
        long min = Long.parseLong(String.valueOf(p.getOrDefault("min", "0")));
        int rows = Integer.parseInt(String.valueOf(p.getOrDefault("rows", "10")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : messages(p.get("id"), p.get("otherId"))) {
            if ((min == 0 || (Long) m.get("id") < min) && out.size() < rows) out.add(0, m);
        }
        return out;
    }

    /** The user's conversations, latest first: the other party (a "stu" record) and the last message. */
    private List<Map<String, Object>> conversations(Object user) {
        Map<String, Map<String, Object>> byOther = new LinkedHashMap<>();
        for (Map<String, Object> m : messages(user, null)) {
            String other = String.valueOf(m.get(String.valueOf(user).equals(String.valueOf(m.get("sendId"))) ? "receiveId" : "sendId"));
            if (byOther.containsKey(other)) continue;
            Map<String, Object> them = find(rows("stu"), other);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("otherId", other);
            row.put("nickName", them == null ? null : them.get("nickName"));
            row.put("photo", them == null ? null : them.get("photo"));
            row.put("lastMsg", m);
            row.put("lastMsgTime", m.get("createTime"));
            byOther.put(other, row);
        }
        return new ArrayList<>(byOther.values());
    }

    /** requestFocus, submitFocus: the asker's (stuId) follow of focusedId is kept as a "follow" record, in its groupId (like 1), or removed (like 0). */
    private Map<String, Object> follow(Map<String, Object> p) {
        rows("follow").remove(followOf(p.get("stuId"), p.get("focusedId")));
        return "1".equals(String.valueOf(p.get("like"))) ? keep(p, "follow") : null;
    }

    /** The user's kept follow of the other user, or null. */
    private Map<String, Object> followOf(Object user, Object other) {
        for (Map<String, Object> f : rows("follow")) {
            if (String.valueOf(user).equals(String.valueOf(f.get("stuId"))) && String.valueOf(other).equals(String.valueOf(f.get("focusedId")))) return f;
        }
        return null;
    }

    /** A user's profile as read: the "stu" record with fans (the follows of it), focus (1: the asker follows it) and its certify (kept fields, if any) with the stuId and counts, fans and focus (its follows), its PROFILE_COUNTS and PROFILE_SUMS, and its PROFILE_SCORED sums, with its PROFILE_CARRIED fields. */
    private Map<String, Object> profile(Map<String, Object> user, Object asker) {
        Map<String, Object> row = new LinkedHashMap<>(user);
        row.put("fans", rows("follow").stream().filter(f -> String.valueOf(user.get("id")).equals(String.valueOf(f.get("focusedId")))).count());
        row.put("focus", followOf(asker, user.get("id")) == null ? 0 : 1);
        Map<String, Object> certify = new LinkedHashMap<>(user.get("certify") instanceof Map ? (Map<String, Object>) user.get("certify") : Map.of());
        certify.put("stuId", user.get("id"));
        certify.put("fans", row.get("fans"));
        certify.put("focus", rows("follow").stream().filter(f -> String.valueOf(user.get("id")).equals(String.valueOf(f.get("stuId")))).count());
        PROFILE_COUNTS.forEach((f, kinds) -> certify.put(f, kinds.stream().flatMap(k -> rows(k).stream()).filter(r -> String.valueOf(user.get("id")).equals(String.valueOf(plain(r.get("stuId"))))).count()));
        PROFILE_SUMS.forEach((f, by) -> certify.put(f, profileSum(by, user.get("id"))));
        row.put("certify", scored(PROFILE_SCORED, Arrays.asList(certify)).get(0));
        for (List<String> by : PROFILE_CARRIED) row = carried("stu", by, Arrays.asList(row)).get(0);
        return row;
    }

    /** A PROFILE_SUMS sum over the user's kept records of its kind in its states: their field summed, their spans in minutes (one without both ends: 0), or their number. */
    private long profileSum(List<String> by, Object user) {
        long sum = 0;
        for (Map<String, Object> r : rows(by.get(0))) {
            if (!String.valueOf(user).equals(String.valueOf(plain(r.get(by.get(1))))) || !Arrays.asList(by.get(3).split(",")).contains(String.valueOf(plain(r.get(by.get(2)))))) continue;
            if (by.size() == 4) sum++;
            else if (by.size() == 5) sum += (long) number(r.get(by.get(4)));
            else if (r.get(by.get(4)) != null && r.get(by.get(5)) != null) sum += Duration.between(LocalDateTime.parse(String.valueOf(r.get(by.get(4))).replace(' ', 'T')),
                    LocalDateTime.parse(String.valueOf(r.get(by.get(5))).replace(' ', 'T'))).toMinutes();
        }
        return sum;
    }

    /** The user's follow groups ("focusgroup" by stuId): the built-in ones, made when first needed, then those the user added. */
    private List<Map<String, Object>> groups(Object user) {
        List<Map<String, Object>> mine = new ArrayList<>(rows("focusgroup"));
        mine.removeIf(g -> !String.valueOf(user).equals(String.valueOf(g.get("stuId"))));
        List<Map<String, Object>> out = new ArrayList<>();
        for (String name : BUILT_IN_GROUPS) {
            Map<String, Object> group = find(mine, "name", name);
            if (group == null) {
                group = keep(new LinkedHashMap<>(), "focusgroup");
                group.put("stuId", user);
                group.put("name", name);
            }
            out.add(group);
        }
        mine.removeAll(out);
        out.addAll(mine);
        return out;
    }

    /** The id of the group a follow is in: its groupId when that names one of the follower's groups, else 默认分组. */
    private Object groupOf(Map<String, Object> follow) {
        List<Map<String, Object>> groups = groups(follow.get("stuId"));
        Map<String, Object> group = find(groups, follow.get("groupId"));
        return (group == null ? groups.get(BUILT_IN_GROUPS.indexOf("默认分组")) : group).get("id");
    }

    /** listFocusGroup: the asker's (stuId) groups with their numbers of follows; the total, which 关注 shows, is all their follows. */
    private Object focusGroups(Type type, Map<String, Object> p) {
        List<Map<String, Object>> follows = new ArrayList<>(rows("follow"));
        follows.removeIf(f -> !String.valueOf(p.get("stuId")).equals(String.valueOf(f.get("stuId"))));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> group : groups(p.get("stuId"))) {
            Map<String, Object> row = new LinkedHashMap<>(group);
            row.put("number", follows.stream().filter(f -> String.valueOf(group.get("id")).equals(String.valueOf(groupOf(f)))).count());
            out.add(row);
        }
        Object page = page(type, out, p);
        if (page instanceof Map) ((Map<String, Object>) page).put("total", follows.size());
        return page;
    }

    /** The asked user's follows or fans: a feed holds the followed users' rows; a list their "stu" records (in the group asked). */
    private List<Map<String, Object>> follows(String name, List<Map<String, Object>> rows, Map<String, Object> p) {
        boolean fans = FANS.containsKey(name);
        String user = String.valueOf(p.get(fans ? FANS.get(name) : FEEDS.getOrDefault(name, FOLLOWING.get(name))));
        List<String> them = new ArrayList<>();
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> f : rows("follow")) {
            if (!user.equals(String.valueOf(f.get(fans ? "focusedId" : "stuId")))
                    || p.containsKey("groupId") && !String.valueOf(p.get("groupId")).equals(String.valueOf(groupOf(f)))) continue;
            Object other = f.get(fans ? "stuId" : "focusedId");
            them.add(String.valueOf(other));
            Map<String, Object> known = find(rows("stu"), other);
            Map<String, Object> row = known == null ? new LinkedHashMap<>() : new LinkedHashMap<>(known);
            row.put("stuId", other);
            if (!fans) row.put("focus", 1);
            users.add(row);
        }
        if (!FEEDS.containsKey(name)) return users;
        List<Map<String, Object>> feed = new ArrayList<>(rows);
        feed.removeIf(r -> !them.contains(String.valueOf(r.get("stuId"))));
        return feed;
    }

    /** Each picked record (ids) kept as a new row of this kind with the request's other fields (albumId); its relateId names the work. With works, a pick is also found among the WORKS works, as feed rows. */
    private Map<String, Object> picked(List<String> from, boolean works, String kind, Map<String, Object> p) {
        List<Map<String, Object>> picks = new ArrayList<>();
        for (String id : String.valueOf(p.remove("ids")).split(",")) {
            Map<String, Object> pick = null;
            for (int i = 0; pick == null && i < from.size(); i++) pick = find(rows(from.get(i)), id);
            for (String module : new TreeSet<>(WORKS.keySet())) if (works && pick == null) pick = find(works(module), id);
            if (pick == null) return fail("稿件不存在");
            picks.add(pick);
        }
        Map<String, Object> row = null;
        for (Map<String, Object> pick : picks) {
            Map<String, Object> fields = new LinkedHashMap<>(pick);
            fields.putIfAbsent("relateId", fields.remove("id"));
            fields.remove("createTime");
            fields.putAll(p);
            row = keep(fields, kind);
        }
        return ok(row);
    }

    /** A submit naming the id of a record it holds updates that record; otherwise it adds one. */
    private Map<String, Object> store(String kind, Map<String, Object> p) {
        List<String> ids = ids(kind, p);
        Map<String, Object> row = ids.isEmpty() ? null : find(rows(kind), ids.get(0));
        if (row == null && ONE_EACH.contains(kind)) row = find(rows(kind), "stuId", p.get("stuId"));
        if (row == null && SAME.containsKey(kind) && SAME.get(kind).stream().allMatch(p::containsKey)) {
            row = rows(kind).stream().filter(r -> SAME.get(kind).stream().allMatch(f -> String.valueOf(p.get(f)).equals(String.valueOf(r.get(f)))))
                    .findFirst().orElse(null);
        }
        for (String field : ENTRIES.keySet()) if (p.get(field) instanceof List) p.put(field, entries(row, field, p));
        if (row == null) row = keep(p, kind);
        else row.putAll(normal(p));
        if (DONE.containsKey(kind)) row.put(DONE.get(kind), 1);
        return row;
    }

    /** The record's entries in that list field after a submit: less those whose ids its ENTRIES field names, plus the new ones, each kept with an id. */
    private List<Object> entries(Map<String, Object> row, String field, Map<String, Object> p) {
        List<String> gone = Arrays.asList(String.valueOf(p.remove(ENTRIES.get(field))).split(","));
        List<Object> out = new ArrayList<>(row != null && row.get(field) instanceof List ? (List<?>) row.get(field) : new ArrayList<>());
        out.removeIf(e -> e instanceof Map && gone.contains(String.valueOf(((Map<?, ?>) e).get("id"))));
        for (Object e : (List<?>) p.get(field)) out.add(keep((Map<String, Object>) e));
        return out;
    }

    /** The ids a get or delete names: its NAMED field, id, ids, <kind>Id or <kind>Ids (comma separated). */
    private static List<String> ids(String kind, Map<String, Object> p) {
        List<String> ids = new ArrayList<>();
        if (NAMED.containsKey(kind) && p.get(NAMED.get(kind)) != null) ids.add(String.valueOf(p.get(NAMED.get(kind))));
        for (Map.Entry<String, Object> e : p.entrySet()) {
            if (e.getKey().toLowerCase().matches("(" + kind + ")?ids?")) {
                ids.addAll(Arrays.asList(String.valueOf(e.getValue()).split(",")));
            }
        }
        return ids;
    }

    /** Removes the named records and the REPLIES rows under them (a comment's replies); with a module named, also the entries of that module's record (relateId). */
    private boolean remove(String kind, Map<String, Object> p) {
        List<String> ids = ids(kind, p);
        boolean removed = false;
        for (Iterator<Map<String, Object>> it = rows(kind).iterator(); it.hasNext(); ) {
            Map<String, Object> row = it.next();
            if (ids.contains(String.valueOf(row.get("id"))) || REPLIES.containsKey(kind) && ids.contains(String.valueOf(plain(row.get(REPLIES.get(kind).get(0))))) || p.containsKey("module")
                    && String.valueOf(p.get("module")).equals(String.valueOf(row.get("moduleId")))
                    && ids.contains(String.valueOf(row.get("relateId")))) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    /** One page of the rows, by the request's page and rows, as a list or as the declared page type. */
    private static Object page(Type type, List<Map<String, Object>> rows, Map<String, Object> p) {
        int page = p.get("page") == null ? 1 : (int) Double.parseDouble(String.valueOf(p.get("page")));
        int size = p.get("rows") == null ? 10 : (int) Double.parseDouble(String.valueOf(p.get("rows")));
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * size));
        List<Map<String, Object>> list = new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
        Class<?> raw = raw(type);
        if (raw != null && (Collection.class.isAssignableFrom(raw) || raw.isArray())) return list;
        Map<String, Object> result = new LinkedHashMap<>();
        List<String> fields = listFields(raw);
        for (String f : fields.isEmpty() ? PAGE_FIELDS : fields) result.put(f, list);
        result.put("total", rows.size());
        return result;
    }

    /** Fits a record into the declared result type: itself, a list of it, or its id. */
    private static Object shape(Type type, Map<String, Object> row) {
        Class<?> raw = raw(type);
        if (raw != null && (Collection.class.isAssignableFrom(raw) || raw.isArray())) return Arrays.asList(row);
        if (raw == String.class) return String.valueOf(row.get("id"));
        if (raw != null && (Number.class.isAssignableFrom(raw) || raw.isPrimitive())) return row.get("id");
        if (raw == Boolean.class) return Boolean.TRUE;
        if (raw != null && CLOCKS.containsKey(raw.getSimpleName())) { // the answer's time, not kept
            row = new LinkedHashMap<>(row);
            row.put(CLOCKS.get(raw.getSimpleName()), now());
        }
        return row;
    }

    private static boolean isList(Type type) {
        Class<?> raw = raw(type);
        return raw != null && (Collection.class.isAssignableFrom(raw) || raw.isArray() || !listFields(raw).isEmpty());
    }

    private static List<String> listFields(Class<?> c) {
        List<String> names = new ArrayList<>();
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.getName().startsWith("java.")) break;
            for (Field f : c.getDeclaredFields()) {
                if (List.class.isAssignableFrom(f.getType()) && PAGE_FIELDS.contains(f.getName())) names.add(f.getName());
            }
        }
        return names;
    }

    private static Class<?> raw(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) t).getRawType();
        return null;
    }

    /** Envelope fields of ReturnResult/WebReturnResult (success) and ResponseData (code 200). */
    private static Map<String, Object> ok(Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("code", 200);
        m.put("message", "ok");
        m.put("result", result);
        return m;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", false);
        m.put("code", 500);
        m.put("message", message);
        return m;
    }

    // ---------------------------------------------------------------- records

    private List<Map<String, Object>> rows(String kind) {
        return store.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** Adds a record at the head of its kind (newest first), giving it an id and a createTime. */
    private Map<String, Object> keep(Map<String, Object> fields, String kind) {
        Map<String, Object> row = keep(fields);
        if (kind.equals("stu")) { // the app names a user by stuId; the server gives each a UID (code)
            row.put("stuId", row.get("id"));
            row.putIfAbsent("code", String.valueOf(row.get("id")));
        }
        if (kind.endsWith("order")) row.putIfAbsent("orderNo", String.valueOf(row.get("id"))); // the server numbers orders
        if (DAYS.containsKey(kind)) row.putIfAbsent(DAYS.get(kind).get(0), String.valueOf(row.get("createTime")).substring(0, 10)); // the day it was made
        if (STATES.containsKey(kind)) row.putIfAbsent(STATES.get(kind), 0);
        if (ID_AS.containsKey(kind)) row.putIfAbsent(ID_AS.get(kind), row.get("id"));
        KEPT_AS.getOrDefault(kind, Map.of()).forEach(row::putIfAbsent); // e.g. an evaluation of a tutor: type 1
        if (ROOMS.containsKey(kind) && number(row.get(ROOMS.get(kind).get(0))) == 0) { // e.g. a new 直播预告: its live room
            Map<String, Object> room = keep(new LinkedHashMap<>(Map.of(ROOMS.get(kind).get(2), row.get("id"))), ROOMS.get(kind).get(1));
            room.put("token", Map.of("channelName", String.valueOf(room.get("id"))));
            row.put(ROOMS.get(kind).get(0), room.get("id"));
        }
        if (WORKS.containsValue(kind)) row.putIfAbsent("publishTime", row.get("createTime")); // published now
        if (WORKS.containsValue(kind)) PRICES.forEach(f -> row.replace(f, "", 0L)); // no coin asked: free
        rows(kind).add(0, row);
        return row;
    }

    private Map<String, Object> keep(Map<String, Object> fields) {
        Map<String, Object> row = normal(fields);
        Object id = row.get("id");
        if (!(id instanceof Long) || (Long) id == 0) row.put("id", id = nextId);
        nextId = Math.max(nextId, (Long) id + 1);
        row.putIfAbsent("createTime", now());
        return row;
    }

    /** The server's time, as the app reads createTime and currentTime. */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, Object> normal(Map<String, Object> fields) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            Object v = e.getValue();
            if (SENT_ONLY.contains(e.getKey()) || v instanceof Map && e.getKey().equals("upload")) continue;
            v = plain(v);
            if (e.getKey().equals("id") && v instanceof String && ((String) v).matches("\\d{1,18}")) v = Long.valueOf((String) v);
            row.put(e.getKey(), v);
        }
        return row;
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, Object id) {
        return find(rows, "id", id);
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String field, Object value) {
        for (Map<String, Object> row : rows) {
            if (value != null && String.valueOf(row.get(field)).equals(String.valueOf(plain(value)))) return row;
        }
        return null;
    }

    /** A field's value as a number (none, or not a number: 0). */
    private static double number(Object v) {
        try {
            return Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** JSON numbers arrive as doubles: whole ones are kept as longs, so 5 stays 5, not 5.0. */
    private static Object plain(Object v) {
        return v instanceof Double && (Double) v == Math.rint((Double) v) ? (Object) ((Double) v).longValue() : v;
    }

    // ---------------------------------------------------------------- names and declared types

    /** camelCase words, lower case: "submitAddCart" gives [submit, add, cart]. */
    private static List<String> words(String name) {
        List<String> w = new ArrayList<>();
        for (String s : name.split("(?<=[a-z0-9])(?=[A-Z])")) w.add(s.toLowerCase());
        return w;
    }

    /** The words that are not verbs, joined; a name of verbs only ("submitAdd") names its area's kind. */
    private static String kind(List<String> words, String fallback) {
        StringBuilder k = new StringBuilder();
        for (String w : words) if (!VERBS.contains(w)) k.append(w);
        return k.length() == 0 ? fallback : k.toString();
    }

    private void readService(String name) {
        Method[] methods;
        try {
            methods = Class.forName(name, false, Backend.class.getClassLoader()).getMethods();
        } catch (ClassNotFoundException | LinkageError e) {
            return; // not in this build: its paths get the default shapes
        }
        for (Method m : methods) {
            POST post = m.getAnnotation(POST.class);
            GET get = m.getAnnotation(GET.class);
            String at = post != null ? post.value() : get != null ? get.value() : null;
            if (at == null) continue;
            Type envelope = null;
            try {
                Type call = m.getGenericReturnType();
                if (call instanceof ParameterizedType) envelope = ((ParameterizedType) call).getActualTypeArguments()[0];
            } catch (RuntimeException | LinkageError e) {
                // a type the build lacks: this path gets the default shapes
            }
            declared.put(key(at), envelope instanceof ParameterizedType
                    ? ((ParameterizedType) envelope).getActualTypeArguments()[0] : null);
        }
    }

    private static String key(String path) {
        return path.replaceFirst("^/+", "");
    }

    /** The declared path matching this one, also without leading base-URL segments. */
    private String declaredKey(String path) {
        for (String p = path; ; p = p.substring(p.indexOf('/') + 1)) {
            if (declared.containsKey(p)) return p;
            if (!p.contains("/")) return null;
        }
    }
}
