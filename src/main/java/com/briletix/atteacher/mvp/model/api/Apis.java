/*
 * Declares, through Retrofit annotations alone, each server endpoint the app calls. Retrofit turns
 * the interface into a proxy. Every method returns a cold Observable that sends its request on
 * each subscription and emits one decoded WebReturnResult before completing, or signals an error
 * when the network or the HTTP status fails. The type argument inside WebReturnResult fixes only
 * how the reply is parsed, never what is sent. List replies use either ResCommonList or
 * ResItemList, chosen per endpoint, so callers must read the wrapper that each endpoint declares.
 */
package com.briletix.atteacher.mvp.model.api;

import com.briletix.atteacher.app.db.bean.AppSyncActivity;
import com.briletix.atteacher.app.db.bean.AppSyncData;
import com.briletix.atteacher.mvp.model.api.param.req.ReqAddOrder;
import com.briletix.atteacher.mvp.model.api.param.req.ReqOneInfo;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSaveMaterial;
import com.briletix.atteacher.mvp.model.api.param.req.SmsReq;
import com.briletix.atteacher.mvp.model.api.param.res.RecordLogRes;
import com.briletix.atteacher.mvp.model.api.param.res.ResCommonList;
import com.briletix.atteacher.mvp.model.api.param.res.ResCompareList;
import com.briletix.atteacher.mvp.model.api.param.res.ResEnglishDetail;
import com.briletix.atteacher.mvp.model.api.param.res.ResItemList;
import com.briletix.atteacher.mvp.model.api.param.res.ResPaper;
import com.briletix.atteacher.mvp.model.api.param.res.ResTeacherRegisterInfo;
import com.briletix.atteacher.mvp.model.api.param.res.ScanCodeLogin;
import com.briletix.atteacher.mvp.model.api.param.res.WebReturnResult;
import com.briletix.atteacher.mvp.model.entity.AlbumDetail;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.AppointDetail;
import com.briletix.atteacher.mvp.model.entity.Balance;
import com.briletix.atteacher.mvp.model.entity.ChartAmount;
import com.briletix.atteacher.mvp.model.entity.CommentDetail;
import com.briletix.atteacher.mvp.model.entity.ConsumeLogDetailBean;
import com.briletix.atteacher.mvp.model.entity.DataCompare;
import com.briletix.atteacher.mvp.model.entity.DataSummary;
import com.briletix.atteacher.mvp.model.entity.EnglishResult;
import com.briletix.atteacher.mvp.model.entity.FansResult;
import com.briletix.atteacher.mvp.model.entity.FeedbackRes;
import com.briletix.atteacher.mvp.model.entity.FindUserFan;
import com.briletix.atteacher.mvp.model.entity.FindUserInfo;
import com.briletix.atteacher.mvp.model.entity.FocusLv0;
import com.briletix.atteacher.mvp.model.entity.Income;
import com.briletix.atteacher.mvp.model.entity.IncomeLogDetailBean;
import com.briletix.atteacher.mvp.model.entity.IncomeTime;
import com.briletix.atteacher.mvp.model.entity.ItemAlbum;
import com.briletix.atteacher.mvp.model.entity.ItemBill;
import com.briletix.atteacher.mvp.model.entity.ItemBlack;
import com.briletix.atteacher.mvp.model.entity.ItemCartList;
import com.briletix.atteacher.mvp.model.entity.ItemCoinConsumeLog;
import com.briletix.atteacher.mvp.model.entity.ItemDraft;
import com.briletix.atteacher.mvp.model.entity.ItemFansRankList;
import com.briletix.atteacher.mvp.model.entity.ItemFindOneToOne;
import com.briletix.atteacher.mvp.model.entity.ItemForbidden;
import com.briletix.atteacher.mvp.model.entity.ItemHisFoot;
import com.briletix.atteacher.mvp.model.entity.ItemHomeFocusList;
import com.briletix.atteacher.mvp.model.entity.ItemHomeListLiving;
import com.briletix.atteacher.mvp.model.entity.ItemHomeRecommendList;
import com.briletix.atteacher.mvp.model.entity.ItemHomeSearch;
import com.briletix.atteacher.mvp.model.entity.ItemIncomeList;
import com.briletix.atteacher.mvp.model.entity.ItemMaterial;
import com.briletix.atteacher.mvp.model.entity.ItemMyAddr;
import com.briletix.atteacher.mvp.model.entity.ItemMyFans;
import com.briletix.atteacher.mvp.model.entity.ItemMyFocus;
import com.briletix.atteacher.mvp.model.entity.ItemNews;
import com.briletix.atteacher.mvp.model.entity.ItemNoticeList;
import com.briletix.atteacher.mvp.model.entity.ItemOneToOne;
import com.briletix.atteacher.mvp.model.entity.ItemPrivUser;
import com.briletix.atteacher.mvp.model.entity.ItemScore;
import com.briletix.atteacher.mvp.model.entity.ItemScript;
import com.briletix.atteacher.mvp.model.entity.ItemSign;
import com.briletix.atteacher.mvp.model.entity.ItemSignCalendar;
import com.briletix.atteacher.mvp.model.entity.ItemSignRes;
import com.briletix.atteacher.mvp.model.entity.ItemTeaRank;
import com.briletix.atteacher.mvp.model.entity.ItemTeamPer;
import com.briletix.atteacher.mvp.model.entity.ItemTutor;
import com.briletix.atteacher.mvp.model.entity.ItemVodList;
import com.briletix.atteacher.mvp.model.entity.MultiItemAlreadyBuyCourse;
import com.briletix.atteacher.mvp.model.entity.MultiItemChat;
import com.briletix.atteacher.mvp.model.entity.MultiItemHomeLive;
import com.briletix.atteacher.mvp.model.entity.MultiItemLivePreview;
import com.briletix.atteacher.mvp.model.entity.MyHomepageUserInfo;
import com.briletix.atteacher.mvp.model.entity.PayBean;
import com.briletix.atteacher.mvp.model.entity.PayDynamicPrice;
import com.briletix.atteacher.mvp.model.entity.Question;
import com.briletix.atteacher.mvp.model.entity.QuestionRemark;
import com.briletix.atteacher.mvp.model.entity.ReceiptCompanyBean;
import com.briletix.atteacher.mvp.model.entity.RechargeGoods;
import com.briletix.atteacher.mvp.model.entity.RechargeOrder;
import com.briletix.atteacher.mvp.model.entity.ResOrder;
import com.briletix.atteacher.mvp.model.entity.ResPPT;
import com.briletix.atteacher.mvp.model.entity.ResultUploadBean;
import com.briletix.atteacher.mvp.model.entity.SignedSummary;
import com.briletix.atteacher.mvp.model.entity.SmsReturn;
import com.briletix.atteacher.mvp.model.entity.StuQuestionDetail;
import com.briletix.atteacher.mvp.model.entity.StuQuestionListItem;
import com.briletix.atteacher.mvp.model.entity.StudentDetail;
import com.briletix.atteacher.mvp.model.entity.TeaDetail;
import com.briletix.atteacher.mvp.model.entity.TeaQuestionDetail;
import com.briletix.atteacher.mvp.model.entity.TeaQuestionListItem;
import com.briletix.atteacher.mvp.model.entity.Teacher;
import com.briletix.atteacher.mvp.model.entity.TeacherDetail;
import com.briletix.atteacher.mvp.model.entity.TeamProtocolDetail;
import com.briletix.atteacher.mvp.model.entity.WithdrawMoney;
import com.briletix.atteacher.mvp.model.entity.WithdrawSetBean;

import ezy.boost.update.UpdateManager;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * The app's main server interface (base UpdateManager.APIS_BASE_URL, through RetrofitManager).
 * Every call is a POST to "apis/<method name>". Params built as a map (BaseParams.createParams,
 * getMaps, JsonHelper.beanToMap) go as a form; a request object goes as a JSON body, with the
 * common params in the query; uploads are multipart. Each answer is a WebReturnResult envelope.
 */
public interface Apis {

    /** Image upload (OkGo form: uploadify, uploadifyName, savePath); answers a ResultUploadBean. */
    String URL_UPLOAD_PHOTO = UpdateManager.BaseUrl + "/appUpload!uploadImg.action";

    /**
     * With an Object payload the converter has no target class; under Gson a JSON object arrives
     * as a map, an array as a list and any number as Double, so callers of this and the other
     * Object-typed endpoints should rely on the envelope and cast any payload with care.
     */
    @FormUrlEncoded
    @POST("apis/acceptQues")
    Observable<WebReturnResult<Object>> acceptQues(@FieldMap Map<String, String> params);

    /**
     * Each map entry becomes one application/x-www-form-urlencoded field; a null key or value
     * makes Retrofit throw IllegalArgumentException while it builds the request, before anything
     * is sent, and an empty map posts an empty form.
     */
    @FormUrlEncoded
    @POST("apis/addFocusGroup")
    Observable<WebReturnResult<Object>> addFocusGroup(@FieldMap Map<String, String> params);

    /**
     * The reply carries a typed RechargeOrder that the caller can read straight from this result;
     * listRechargeGoods, further down, decodes RechargeGoods inside a ResItemList instead.
     */
    @FormUrlEncoded
    @POST("apis/addRechargeOrder")
    Observable<WebReturnResult<RechargeOrder>> addRechargeOrder(@FieldMap Map<String, String> params);

    /**
     * Retrofit reads a method's annotations on its first invocation unless the builder validates
     * eagerly, so a mistake in any declaration here surfaces as an IllegalArgumentException only
     * when that method is first called.
     */
    @FormUrlEncoded
    @POST("apis/balance")
    Observable<WebReturnResult<Balance>> balance(@FieldMap Map<String, String> params);

    /**
     * bindWx here and unbindWx near the end take the same form map and both return an untyped
     * payload, so the success of either is judged from the envelope alone.
     */
    @FormUrlEncoded
    @POST("apis/bindWx")
    Observable<WebReturnResult<Object>> bindWx(@FieldMap Map<String, String> params);

    /**
     * cancelOrder returns nothing typed; getOrderDetail is the call that decodes an order, as a
     * PayBean.
     */
    @FormUrlEncoded
    @POST("apis/cancelOrder")
    Observable<WebReturnResult<Object>> cancelOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/consultCancel")
    Observable<WebReturnResult<Object>> consultCancel(@FieldMap Map<String, String> params);

    /**
     * delFocusGroup, dragFocusGroup and editFocusGroup change the groups that listFocusGroup
     * returns as FocusLv0 items, yet none of them decodes a list, so the updated groups are read
     * by calling listFocusGroup again.
     */
    @FormUrlEncoded
    @POST("apis/delFocusGroup")
    Observable<WebReturnResult<Object>> delFocusGroup(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/delHistoryFootprint")
    Observable<WebReturnResult<Object>> delHistoryFootprint(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/dragFocusGroup")
    Observable<WebReturnResult<Object>> dragFocusGroup(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/editFocusGroup")
    Observable<WebReturnResult<Object>> editFocusGroup(@FieldMap Map<String, String> params);

    /**
     * englishSubmit decodes no result, whereas submit and examList decode an EnglishResult; code
     * that needs that object must use one of those two.
     */
    @FormUrlEncoded
    @POST("apis/englishSubmit")
    Observable<WebReturnResult<Object>> englishSubmit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/examList")
    Observable<WebReturnResult<EnglishResult>> examList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/forgetPwd")
    Observable<WebReturnResult<Object>> forgetPwd(@FieldMap Map<String, String> params);

    /**
     * getAgree and getAgreeHistory decode into the same TeamProtocolDetail, so one parser and one
     * view can serve both; only the path tells the server which one to return.
     */
    @FormUrlEncoded
    @POST("apis/getAgree")
    Observable<WebReturnResult<TeamProtocolDetail>> getAgree(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/getAgreeHistory")
    Observable<WebReturnResult<TeamProtocolDetail>> getAgreeHistory(@FieldMap Map<String, String> params);

    /**
     * The payload is wrapped twice: data holds an SmsReturn whose type argument is AppUser, as
     * with smsLogin, while login, regist and wechatLogin put the AppUser directly in data.
     */
    @FormUrlEncoded
    @POST("apis/getAppUser")
    Observable<WebReturnResult<SmsReturn<AppUser>>> getAppUser(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/getAppointDetail")
    Observable<WebReturnResult<AppointDetail>> getAppointDetail(@FieldMap Map<String, String> params);

    /**
     * getBillDetail decodes a single ConsumeLogDetailBean, while requestBillDetail returns
     * ItemBill rows in a ResCommonList; the two use unrelated classes.
     */
    @FormUrlEncoded
    @POST("apis/getBillDetail")
    Observable<WebReturnResult<ConsumeLogDetailBean>> getBillDetail(@FieldMap Map<String, String> params);

    /**
     * The data field must be a JSON string or null; under Gson an object or array there fails
     * decoding, and the Observable ends with that error instead of emitting.
     */
    @FormUrlEncoded
    @POST("apis/getCode")
    Observable<WebReturnResult<String>> getCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/getCurrentCertify")
    Observable<WebReturnResult<Object>> getCurrentCertify(@FieldMap Map<String, String> params);

    /**
     * getDetail decodes an AlbumDetail, a different class from the ItemAlbum rows that listAlbum
     * and listRel return, so the list rows and this detail are parsed separately.
     */
    @FormUrlEncoded
    @POST("apis/getDetail")
    Observable<WebReturnResult<AlbumDetail>> getDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/getDynamicPrice")
    Observable<WebReturnResult<PayDynamicPrice>> getDynamicPrice(@FieldMap Map<String, String> params);

    /**
     * getFans decodes one FansResult object, unlike listMyFans, which returns ItemMyFans rows in a
     * ResItemList.
     */
    @FormUrlEncoded
    @POST("apis/getFans")
    Observable<WebReturnResult<FansResult>> getFans(@FieldMap Map<String, String> params);

    /**
     * getIncome, getIncomeByTime and getIncomeDetail each decode their own class (Income,
     * IncomeTime, IncomeLogDetailBean); they share only the envelope.
     */
    @FormUrlEncoded
    @POST("apis/getIncome")
    Observable<WebReturnResult<Income>> getIncome(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/getIncomeByTime")
    Observable<WebReturnResult<IncomeTime>> getIncomeByTime(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/getIncomeDetail")
    Observable<WebReturnResult<IncomeLogDetailBean>> getIncomeDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/getInfo")
    Observable<WebReturnResult<ReqOneInfo>> getInfo(@FieldMap Map<String, String> params);

    /**
     * getLiving decodes a single ItemOneToOne, the same class that listAppoint and
     * listAppointOfTea return in lists, so one binding routine can fill rows from any of the
     * three.
     */
    @FormUrlEncoded
    @POST("apis/getLiving")
    Observable<WebReturnResult<ItemOneToOne>> getLiving(@FieldMap Map<String, String> params);

    /**
     * Decoded into int[], so the data field must be a JSON array of whole numbers; under Gson a
     * fraction such as 1.5 fails the call, and an empty array yields a zero-length int[].
     */
    @FormUrlEncoded
    @POST("apis/getMonthDays")
    Observable<WebReturnResult<int[]>> getMonthDays(@FieldMap Map<String, String> params);

    /**
     * getNoticeDetail returns an untyped payload, unlike listNotice, which pages ItemNews rows; a
     * detail screen has to read whatever shape that payload takes.
     */
    @FormUrlEncoded
    @POST("apis/getNoticeDetail")
    Observable<WebReturnResult<Object>> getNoticeDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/getOrderDetail")
    Observable<WebReturnResult<PayBean>> getOrderDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/getPaper")
    Observable<WebReturnResult<ResPaper>> getPaper(@FieldMap Map<String, String> params);

    /**
     * getPrivDetail decodes one MultiItemChat, the class that listPriMsg returns in pages, so a
     * detail can join a chat list without conversion.
     */
    @FormUrlEncoded
    @POST("apis/getPrivDetail")
    Observable<WebReturnResult<MultiItemChat>> getPrivDetail(@FieldMap Map<String, String> params);

    /**
     * getQuesDetail decodes into StuQuestionDetail and getTeaQuesDetail into TeaQuestionDetail;
     * because these are separate classes, a field added to one is not read through the other.
     */
    @FormUrlEncoded
    @POST("apis/getQuesDetail")
    Observable<WebReturnResult<StuQuestionDetail>> getQuesDetail(@FieldMap Map<String, String> params);

    /**
     * getReceiptCompany decodes a ReceiptCompanyBean, while submitReceipt returns an untyped
     * payload.
     */
    @FormUrlEncoded
    @POST("apis/getReceiptCompany")
    Observable<WebReturnResult<ReceiptCompanyBean>> getReceiptCompany(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/getRecordDetail")
    Observable<WebReturnResult<ResEnglishDetail>> getRecordDetail(@FieldMap Map<String, String> params);

    /**
     * getScore decodes a CommentDetail, while listScore pages ItemScore rows and the three score
     * submits return untyped payloads.
     */
    @FormUrlEncoded
    @POST("apis/getScore")
    Observable<WebReturnResult<CommentDetail>> getScore(@FieldMap Map<String, String> params);

    /**
     * getSign decodes an ItemSign, submitSign an ItemSignRes and signList pages of
     * ItemSignCalendar; submitSignContinue returns nothing typed.
     */
    @FormUrlEncoded
    @POST("apis/getSign")
    Observable<WebReturnResult<ItemSign>> getSign(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/getSignedSummary")
    Observable<WebReturnResult<SignedSummary>> getSignedSummary(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/getStuDetail")
    Observable<WebReturnResult<StudentDetail>> getStuDetail(@FieldMap Map<String, String> params);

    /**
     * getSummary decodes a DataSummary and getSignedSummary a SignedSummary; listCompareResult
     * pages DataCompare rows.
     */
    @FormUrlEncoded
    @POST("apis/getSummary")
    Observable<WebReturnResult<DataSummary>> getSummary(@FieldMap Map<String, String> params);

    /**
     * Mind the crossed names: getTeaDetail decodes into TeacherDetail, while getTeacher below
     * decodes into TeaDetail.
     */
    @FormUrlEncoded
    @POST("apis/getTeaDetail")
    Observable<WebReturnResult<TeacherDetail>> getTeaDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/getTeaQuesDetail")
    Observable<WebReturnResult<TeaQuestionDetail>> getTeaQuesDetail(@FieldMap Map<String, String> params);

    /**
     * submitTeacherRegisterInfo replies with the same ResTeacherRegisterInfo, so a form can be
     * refilled from the submit reply without calling this again.
     */
    @FormUrlEncoded
    @POST("apis/getTeacherRegisterInfo")
    Observable<WebReturnResult<ResTeacherRegisterInfo>> getTeacherRegisterInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/getTeacher")
    Observable<WebReturnResult<TeaDetail>> getTeacher(@FieldMap Map<String, String> params);

    /**
     * getUser decodes a FindUserInfo and getUserInfo a MyHomepageUserInfo; despite the similar
     * paths, their replies are parsed into different classes.
     */
    @FormUrlEncoded
    @POST("apis/getUser")
    Observable<WebReturnResult<FindUserInfo>> getUser(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/getUserInfo")
    Observable<WebReturnResult<MyHomepageUserInfo>> getUserInfo(@FieldMap Map<String, String> params);

    /**
     * getWithdrawMoney and getWithdrawSet each decode their own class, while submitWithdraw
     * returns an untyped payload.
     */
    @FormUrlEncoded
    @POST("apis/getWithdrawMoney")
    Observable<WebReturnResult<WithdrawMoney>> getWithdrawMoney(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/getWithdrawSet")
    Observable<WebReturnResult<WithdrawSetBean>> getWithdrawSet(@FieldMap Map<String, String> params);

    /**
     * listActivity and listFeedback both page ItemNoticeList rows inside ResCommonList, so the
     * same adapter can show either.
     */
    @FormUrlEncoded
    @POST("apis/listActivity")
    Observable<WebReturnResult<ResCommonList<ItemNoticeList>>> listActivity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listAddress")
    Observable<WebReturnResult<ResCommonList<ItemMyAddr>>> listAddress(@FieldMap Map<String, String> params);

    /**
     * listAlbum and listRel page ItemAlbum rows, and submitSaveAlbum replies with a single
     * ItemAlbum, so its reply can be put straight into such a list.
     */
    @FormUrlEncoded
    @POST("apis/listAlbum")
    Observable<WebReturnResult<ResCommonList<ItemAlbum>>> listAlbum(@FieldMap Map<String, String> params);

    /**
     * listAlbumDraft and listDraft page ItemScript rows in a ResCommonList, while listItem returns
     * the same ItemScript class in a ResItemList; only the wrapper differs.
     */
    @FormUrlEncoded
    @POST("apis/listAlbumDraft")
    Observable<WebReturnResult<ResCommonList<ItemScript>>> listAlbumDraft(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listAppoint")
    Observable<WebReturnResult<ResCommonList<ItemOneToOne>>> listAppoint(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listAppointOfTea")
    Observable<WebReturnResult<ResCommonList<ItemOneToOne>>> listAppointOfTea(@FieldMap Map<String, String> params);

    /**
     * listAssist pages ItemTutor rows and searchAssist returns a single ItemTutor, so a search hit
     * fits into the same list.
     */
    @FormUrlEncoded
    @POST("apis/listAssist")
    Observable<WebReturnResult<ResCommonList<ItemTutor>>> listAssist(@FieldMap Map<String, String> params);

    /**
     * listBlack and listForbidden page their own row classes, while submitBlack and
     * submitForbidden return untyped payloads.
     */
    @FormUrlEncoded
    @POST("apis/listBlack")
    Observable<WebReturnResult<ResCommonList<ItemBlack>>> listBlack(@FieldMap Map<String, String> params);

    /**
     * listCart pages ItemCartList rows; submitAddCart, submitAddCartByAlbum and submitRemoveCart
     * return untyped payloads, so the cart rows are read again through this call.
     */
    @FormUrlEncoded
    @POST("apis/listCart")
    Observable<WebReturnResult<ResCommonList<ItemCartList>>> listCart(@FieldMap Map<String, String> params);

    /**
     * listCollect and listMineDraft both page ItemDraft rows.
     */
    @FormUrlEncoded
    @POST("apis/listCollect")
    Observable<WebReturnResult<ResCommonList<ItemDraft>>> listCollect(@FieldMap Map<String, String> params);

    /**
     * listComment, listPay and listView all page ItemFansRankList rows, so one adapter can serve
     * all three.
     */
    @FormUrlEncoded
    @POST("apis/listComment")
    Observable<WebReturnResult<ResCommonList<ItemFansRankList>>> listComment(@FieldMap Map<String, String> params);

    /**
     * Three levels of generics reach the converter intact because Retrofit passes on the full
     * declared type; each list element is a ResCompareList of ChartAmount, and
     * listCompareByTimeForTotal below has the same shape.
     */
    @FormUrlEncoded
    @POST("apis/listCompareByTimeForIncrement")
    Observable<WebReturnResult<ResCommonList<ResCompareList<ChartAmount>>>> listCompareByTimeForIncrement(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listCompareByTimeForTotal")
    Observable<WebReturnResult<ResCommonList<ResCompareList<ChartAmount>>>> listCompareByTimeForTotal(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listCompareResult")
    Observable<WebReturnResult<ResCommonList<DataCompare>>> listCompareResult(@FieldMap Map<String, String> params);

    /**
     * listCourse pages MultiItemAlreadyBuyCourse rows.
     */
    @FormUrlEncoded
    @POST("apis/listCourse")
    Observable<WebReturnResult<ResCommonList<MultiItemAlreadyBuyCourse>>> listCourse(@FieldMap Map<String, String> params);

    /**
     * The ForIncrement and ForTotal variants of listDataByTime, listIncomeByTime and
     * listSignedDataByTime all page ChartAmount, so one chart routine can plot any of the six;
     * only the path differs.
     */
    @FormUrlEncoded
    @POST("apis/listDataByTimeForIncrement")
    Observable<WebReturnResult<ResCommonList<ChartAmount>>> listDataByTimeForIncrement(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listDataByTimeForTotal")
    Observable<WebReturnResult<ResCommonList<ChartAmount>>> listDataByTimeForTotal(@FieldMap Map<String, String> params);

    /**
     * listDocDetail pages ResPPT items.
     */
    @FormUrlEncoded
    @POST("apis/listDocDetail")
    Observable<WebReturnResult<ResCommonList<ResPPT>>> listDocDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listDraft")
    Observable<WebReturnResult<ResCommonList<ItemScript>>> listDraft(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listFeedback")
    Observable<WebReturnResult<ResCommonList<ItemNoticeList>>> listFeedback(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listFocus")
    Observable<WebReturnResult<ResCommonList<ItemHomeFocusList>>> listFocus(@FieldMap Map<String, String> params);

    /**
     * Returns FocusLv0 items in a ResItemList, not the ResCommonList that most list endpoints use.
     */
    @FormUrlEncoded
    @POST("apis/listFocusGroup")
    Observable<WebReturnResult<ResItemList<FocusLv0>>> listFocusGroup(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listForbidden")
    Observable<WebReturnResult<ResCommonList<ItemForbidden>>> listForbidden(@FieldMap Map<String, String> params);

    /**
     * listHistoryFootprint pages ItemHisFoot rows; delHistoryFootprint and submitViewHistory
     * return untyped payloads, so the rows are read again through this call.
     */
    @FormUrlEncoded
    @POST("apis/listHistoryFootprint")
    Observable<WebReturnResult<ResCommonList<ItemHisFoot>>> listHistoryFootprint(@FieldMap Map<String, String> params);

    /**
     * listHomeLive pages MultiItemHomeLive rows and listPreview MultiItemLivePreview rows, while
     * listLiving pages ItemHomeListLiving.
     */
    @FormUrlEncoded
    @POST("apis/listHomeLive")
    Observable<WebReturnResult<ResCommonList<MultiItemHomeLive>>> listHomeLive(@FieldMap Map<String, String> params);

    /**
     * listIncome and listIncomeByModule share ItemIncomeList rows; the path alone selects which
     * list the server sends.
     */
    @FormUrlEncoded
    @POST("apis/listIncome")
    Observable<WebReturnResult<ResCommonList<ItemIncomeList>>> listIncome(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listIncomeByModule")
    Observable<WebReturnResult<ResCommonList<ItemIncomeList>>> listIncomeByModule(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listIncomeByTimeForIncrement")
    Observable<WebReturnResult<ResCommonList<ChartAmount>>> listIncomeByTimeForIncrement(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listIncomeByTimeForTotal")
    Observable<WebReturnResult<ResCommonList<ChartAmount>>> listIncomeByTimeForTotal(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listItem")
    Observable<WebReturnResult<ResItemList<ItemScript>>> listItem(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listLiving")
    Observable<WebReturnResult<ResCommonList<ItemHomeListLiving>>> listLiving(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listLog")
    Observable<WebReturnResult<ResCommonList<ItemCoinConsumeLog>>> listLog(@FieldMap Map<String, String> params);

    /**
     * listMember and listMemberForHome page the same ItemTeamPer rows, and submitMemberShowOnHome
     * returns an untyped payload.
     */
    @FormUrlEncoded
    @POST("apis/listMember")
    Observable<WebReturnResult<ResCommonList<ItemTeamPer>>> listMember(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listMemberForHome")
    Observable<WebReturnResult<ResCommonList<ItemTeamPer>>> listMemberForHome(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listMineDraft")
    Observable<WebReturnResult<ResCommonList<ItemDraft>>> listMineDraft(@FieldMap Map<String, String> params);

    /**
     * listMsg pages QuestionRemark rows, while submitMsg returns an untyped payload.
     */
    @FormUrlEncoded
    @POST("apis/listMsg")
    Observable<WebReturnResult<ResCommonList<QuestionRemark>>> listMsg(@FieldMap Map<String, String> params);

    /**
     * listMy, listMyFocus and listVod page the same ItemVodList rows.
     */
    @FormUrlEncoded
    @POST("apis/listMy")
    Observable<WebReturnResult<ResCommonList<ItemVodList>>> listMy(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listMyFans")
    Observable<WebReturnResult<ResItemList<ItemMyFans>>> listMyFans(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listMyFocus")
    Observable<WebReturnResult<ResCommonList<ItemVodList>>> listMyFocus(@FieldMap Map<String, String> params);

    /**
     * listMyFocusUsers returns ItemMyFocus rows in a ResItemList, whereas myListFocus returns the
     * same ItemMyFocus class in a ResCommonList, so the two replies are unwrapped differently.
     */
    @FormUrlEncoded
    @POST("apis/listMyFocusUsers")
    Observable<WebReturnResult<ResItemList<ItemMyFocus>>> listMyFocusUsers(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listNotice")
    Observable<WebReturnResult<ResCommonList<ItemNews>>> listNotice(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listOneToOneTeacher")
    Observable<WebReturnResult<ResCommonList<ItemFindOneToOne>>> listOneToOneTeacher(@FieldMap Map<String, String> params);

    /**
     * listOrgDraft and listRecommend page ItemHomeRecommendList rows.
     */
    @FormUrlEncoded
    @POST("apis/listOrgDraft")
    Observable<WebReturnResult<ResCommonList<ItemHomeRecommendList>>> listOrgDraft(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listPay")
    Observable<WebReturnResult<ResCommonList<ItemFansRankList>>> listPay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listPreview")
    Observable<WebReturnResult<ResCommonList<MultiItemLivePreview>>> listPreview(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listPriMsg")
    Observable<WebReturnResult<ResCommonList<MultiItemChat>>> listPriMsg(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listQues")
    Observable<WebReturnResult<ResCommonList<StuQuestionListItem>>> listQues(@FieldMap Map<String, String> params);

    /**
     * RechargeGoods come in a ResItemList, while addRechargeOrder at the top decodes a
     * RechargeOrder.
     */
    @FormUrlEncoded
    @POST("apis/listRechargeGoods")
    Observable<WebReturnResult<ResItemList<RechargeGoods>>> listRechargeGoods(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listRecommend")
    Observable<WebReturnResult<ResCommonList<ItemHomeRecommendList>>> listRecommend(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listRel")
    Observable<WebReturnResult<ResCommonList<ItemAlbum>>> listRel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listScore")
    Observable<WebReturnResult<ResCommonList<ItemScore>>> listScore(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listSearch")
    Observable<WebReturnResult<ResCommonList<ItemHomeSearch>>> listSearch(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listSignedDataByTimeForIncrement")
    Observable<WebReturnResult<ResCommonList<ChartAmount>>> listSignedDataByTimeForIncrement(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listSignedDataByTimeForTotal")
    Observable<WebReturnResult<ResCommonList<ChartAmount>>> listSignedDataByTimeForTotal(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listTeaRank")
    Observable<WebReturnResult<ResCommonList<ItemTeaRank>>> listTeaRank(@FieldMap Map<String, String> params);

    /**
     * listTeacher pages Teacher rows and listTeaRank pages ItemTeaRank rows, distinct from the
     * single TeaDetail and TeacherDetail decoded by getTeacher and getTeaDetail.
     */
    @FormUrlEncoded
    @POST("apis/listTeacher")
    Observable<WebReturnResult<ResCommonList<Teacher>>> listTeacher(@FieldMap Map<String, String> params);

    /**
     * listUser pages ItemPrivUser rows, while submitSavePriv returns an untyped payload.
     */
    @FormUrlEncoded
    @POST("apis/listUser")
    Observable<WebReturnResult<ResCommonList<ItemPrivUser>>> listUser(@FieldMap Map<String, String> params);

    /**
     * listUserFan and listUserFocus page the same FindUserFan class.
     */
    @FormUrlEncoded
    @POST("apis/listUserFan")
    Observable<WebReturnResult<ResCommonList<FindUserFan>>> listUserFan(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listUserFocus")
    Observable<WebReturnResult<ResCommonList<FindUserFan>>> listUserFocus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listView")
    Observable<WebReturnResult<ResCommonList<ItemFansRankList>>> listView(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/listVod")
    Observable<WebReturnResult<ResCommonList<ItemVodList>>> listVod(@FieldMap Map<String, String> params);

    /**
     * login decodes AppUser directly in data, as do regist, wechatLogin and submitUpdStu.
     */
    @FormUrlEncoded
    @POST("apis/login")
    Observable<WebReturnResult<AppUser>> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/myListFocus")
    Observable<WebReturnResult<ResCommonList<ItemMyFocus>>> myListFocus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/quesCancel")
    Observable<WebReturnResult<Object>> quesCancel(@FieldMap Map<String, String> params);

    /**
     * recordLogList decodes a RecordLogRes rather than one of the list wrappers.
     */
    @FormUrlEncoded
    @POST("apis/recordLogList")
    Observable<WebReturnResult<RecordLogRes>> recordLogList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/regist")
    Observable<WebReturnResult<AppUser>> regist(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/requestBillDetail")
    Observable<WebReturnResult<ResCommonList<ItemBill>>> requestBillDetail(@FieldMap Map<String, String> params);

    /**
     * requestFocus and submitFocus both return untyped payloads; focus lists come back through
     * listFocus, myListFocus and listMyFocusUsers.
     */
    @FormUrlEncoded
    @POST("apis/requestFocus")
    Observable<WebReturnResult<Object>> requestFocus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/searchAssist")
    Observable<WebReturnResult<ItemTutor>> searchAssist(@FieldMap Map<String, String> params);

    /**
     * mobile becomes its own form field next to the map's entries; if the map also holds a mobile
     * key the form carries that field twice, and a null mobile is left out rather than sent.
     */
    @FormUrlEncoded
    @POST("apis/sendSms")
    Observable<WebReturnResult<SmsReq>> sendSms(@Field("mobile") String mobile, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/signList")
    Observable<WebReturnResult<ResCommonList<ItemSignCalendar>>> signList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/smsLogin")
    Observable<WebReturnResult<SmsReturn<AppUser>>> smsLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/smsValidate")
    Observable<WebReturnResult<Object>> smsValidate(@FieldMap Map<String, String> params);

    /**
     * submit decodes an EnglishResult, the same class that examList returns.
     */
    @FormUrlEncoded
    @POST("apis/submit")
    Observable<WebReturnResult<EnglishResult>> submit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitAdd")
    Observable<WebReturnResult<Object>> submitAdd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitAddAssist")
    Observable<WebReturnResult<Object>> submitAddAssist(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitAddCart")
    Observable<WebReturnResult<Object>> submitAddCart(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitAddCartByAlbum")
    Observable<WebReturnResult<Object>> submitAddCartByAlbum(@FieldMap Map<String, String> params);

    @POST("apis/submitAddOrder")
    Observable<WebReturnResult<ResOrder>> submitAddOrder(@QueryMap Map<String, String> params, @Body ReqAddOrder body);

    @FormUrlEncoded
    @POST("apis/submitAlbumDel")
    Observable<WebReturnResult<Object>> submitAlbumDel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitAppoint")
    Observable<WebReturnResult<Object>> submitAppoint(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitAppointTea")
    Observable<WebReturnResult<Object>> submitAppointTea(@FieldMap Map<String, String> params);

    /**
     * listMaterial pages ItemMaterial rows, while submitSaveBatch sends a list of ReqSaveMaterial
     * as its body.
     */
    @FormUrlEncoded
    @POST("apis/listMaterial")
    Observable<WebReturnResult<ResCommonList<ItemMaterial>>> listMaterial(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitAddItem")
    Observable<WebReturnResult<Object>> submitAddItem(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitAddress")
    Observable<WebReturnResult<Object>> submitAddress(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitBlack")
    Observable<WebReturnResult<Object>> submitBlack(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitCancelTea")
    Observable<WebReturnResult<Object>> submitCancelTea(@FieldMap Map<String, String> params);

    /**
     * submitCertifyMak and submitCertifyOrg take the same form map and return untyped payloads;
     * getCurrentCertify also returns an untyped payload, so its fields are read from the raw
     * decoded structure.
     */
    @FormUrlEncoded
    @POST("apis/submitCertifyMak")
    Observable<WebReturnResult<Object>> submitCertifyMak(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitCertifyOrg")
    Observable<WebReturnResult<Object>> submitCertifyOrg(@FieldMap Map<String, String> params);

    /**
     * submitChangeInvite, submitSendInvite and submitTerminateInvite share one form signature and
     * an untyped payload; only the path tells them apart.
     */
    @FormUrlEncoded
    @POST("apis/submitChangeInvite")
    Observable<WebReturnResult<Object>> submitChangeInvite(@FieldMap Map<String, String> params);

    /**
     * submitChangeUserOperate, submitTerminateUserOperate and submitUserOperate likewise differ
     * only by path.
     */
    @FormUrlEncoded
    @POST("apis/submitChangeUserOperate")
    Observable<WebReturnResult<Object>> submitChangeUserOperate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitCode")
    Observable<WebReturnResult<Object>> submitCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitCollect")
    Observable<WebReturnResult<Object>> submitCollect(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitCommonDel")
    Observable<WebReturnResult<Object>> submitCommonDel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitDel")
    Observable<WebReturnResult<Object>> submitDel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitDelAssist")
    Observable<WebReturnResult<Object>> submitDelAssist(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitDelItem")
    Observable<WebReturnResult<Object>> submitDelItem(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitDragSort")
    Observable<WebReturnResult<Object>> submitDragSort(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitFeedback")
    Observable<WebReturnResult<Object>> submitFeedback(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitFocus")
    Observable<WebReturnResult<Object>> submitFocus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitForbidden")
    Observable<WebReturnResult<Object>> submitForbidden(@FieldMap Map<String, String> params);

    /**
     * submitHomeFeedback decodes a FeedbackRes, while submitFeedback above returns nothing typed.
     */
    @FormUrlEncoded
    @POST("apis/submitHomeFeedback")
    Observable<WebReturnResult<FeedbackRes>> submitHomeFeedback(@FieldMap Map<String, String> params);

    /**
     * A RequestBody parameter skips the converter and is sent as built, so the caller's
     * RequestBody sets the content type and bytes; the map still goes into the query.
     */
    @POST("apis/submitInfo")
    Observable<WebReturnResult<Object>> submitInfo(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * submitLogin and submitScan both decode a ScanCodeLogin.
     */
    @FormUrlEncoded
    @POST("apis/submitLogin")
    Observable<WebReturnResult<ScanCodeLogin>> submitLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitMath")
    Observable<WebReturnResult<Object>> submitMath(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitMemberShowOnHome")
    Observable<WebReturnResult<Object>> submitMemberShowOnHome(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitMsg")
    Observable<WebReturnResult<Object>> submitMsg(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitPay")
    Observable<WebReturnResult<Object>> submitPay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitProcessCancel")
    Observable<WebReturnResult<Object>> submitProcessCancel(@FieldMap Map<String, String> params);

    /**
     * submitQues decodes a Question, while submitQuesReject, quesCancel and acceptQues return
     * untyped payloads.
     */
    @FormUrlEncoded
    @POST("apis/submitQues")
    Observable<WebReturnResult<Question>> submitQues(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitQuesReject")
    Observable<WebReturnResult<Object>> submitQuesReject(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitReceipt")
    Observable<WebReturnResult<Object>> submitReceipt(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitRemoveCart")
    Observable<WebReturnResult<Object>> submitRemoveCart(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitReport")
    Observable<WebReturnResult<Object>> submitReport(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitSave")
    Observable<WebReturnResult<Object>> submitSave(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitSaveAlbum")
    Observable<WebReturnResult<ItemAlbum>> submitSaveAlbum(@FieldMap Map<String, String> params);

    /**
     * The list goes through the converter as one body; under Gson it becomes a JSON array, an
     * empty list sends [], and a null list makes Retrofit throw IllegalArgumentException.
     */
    @POST("apis/submitSaveBatch")
    Observable<WebReturnResult<Object>> submitSaveBatch(@QueryMap Map<String, String> params, @Body List<ReqSaveMaterial> body);

    @FormUrlEncoded
    @POST("apis/submitSavePriv")
    Observable<WebReturnResult<Object>> submitSavePriv(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitScan")
    Observable<WebReturnResult<ScanCodeLogin>> submitScan(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitScore")
    Observable<WebReturnResult<Object>> submitScore(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitSendInvite")
    Observable<WebReturnResult<Object>> submitSendInvite(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitSign")
    Observable<WebReturnResult<ItemSignRes>> submitSign(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitSignContinue")
    Observable<WebReturnResult<Object>> submitSignContinue(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitStuToTeaScore")
    Observable<WebReturnResult<Object>> submitStuToTeaScore(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitTeaScore")
    Observable<WebReturnResult<Object>> submitTeaScore(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitTeacherRegisterInfo")
    Observable<WebReturnResult<ResTeacherRegisterInfo>> submitTeacherRegisterInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitTerminateInvite")
    Observable<WebReturnResult<Object>> submitTerminateInvite(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitTerminateUserOperate")
    Observable<WebReturnResult<Object>> submitTerminateUserOperate(@FieldMap Map<String, String> params);

    /**
     * submitUiMode and submitUiModeNew have identical signatures, so switching between them
     * changes only the path, not the parameters sent.
     */
    @FormUrlEncoded
    @POST("apis/submitUiMode")
    Observable<WebReturnResult<Object>> submitUiMode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitUiModeNew")
    Observable<WebReturnResult<Object>> submitUiModeNew(@FieldMap Map<String, String> params);

    /**
     * submitUpdStu replies with an AppUser, the same class that login returns, so its reply can
     * stand in for the AppUser obtained at login.
     */
    @FormUrlEncoded
    @POST("apis/submitUpdStu")
    Observable<WebReturnResult<AppUser>> submitUpdStu(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitUser")
    Observable<WebReturnResult<Object>> submitUser(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitUserOperate")
    Observable<WebReturnResult<Object>> submitUserOperate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitViewHistory")
    Observable<WebReturnResult<Object>> submitViewHistory(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/submitWithdraw")
    Observable<WebReturnResult<Object>> submitWithdraw(@FieldMap Map<String, String> params);

    /**
     * sync and syncActivity decode straight into classes from the app's db bean package, so
     * renaming a field in AppSyncData or AppSyncActivity changes how this reply is parsed unless
     * the field keeps its serialized name.
     */
    @FormUrlEncoded
    @POST("apis/sync")
    Observable<WebReturnResult<ResCommonList<AppSyncData>>> sync(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/syncActivity")
    Observable<WebReturnResult<ResCommonList<AppSyncActivity>>> syncActivity(@FieldMap Map<String, String> params);

    /**
     * teaListQues pages TeaQuestionListItem rows, a different class from the StuQuestionListItem
     * rows of listQues.
     */
    @FormUrlEncoded
    @POST("apis/teaListQues")
    Observable<WebReturnResult<ResCommonList<TeaQuestionListItem>>> teaListQues(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/tempVerifyTeaReg")
    Observable<WebReturnResult<Object>> tempVerifyTeaReg(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("apis/unbindWx")
    Observable<WebReturnResult<Object>> unbindWx(@FieldMap Map<String, String> params);

    /**
     * updateUserFocusGroup returns nothing typed; FocusLv0 groups are read back through
     * listFocusGroup.
     */
    @FormUrlEncoded
    @POST("apis/updateUserFocusGroup")
    Observable<WebReturnResult<Object>> updateUserFocusGroup(@FieldMap Map<String, String> params);

    @Multipart
    @POST("apis/uploadAndConvert")
    Observable<WebReturnResult<ResultUploadBean>> uploadAndConvert(@QueryMap Map<String, String> params, @Part MultipartBody.Part file);

    /**
     * uploadFile takes the same arguments and decodes the same ResultUploadBean as
     * uploadAndConvert, differing only in path.
     */
    @Multipart
    @POST("apis/uploadFile")
    Observable<WebReturnResult<ResultUploadBean>> uploadFile(@QueryMap Map<String, String> params, @Part MultipartBody.Part file);

    /**
     * wechatLogin decodes AppUser without the SmsReturn layer that smsLogin and getAppUser add.
     */
    @FormUrlEncoded
    @POST("apis/wechatLogin")
    Observable<WebReturnResult<AppUser>> wechatLogin(@FieldMap Map<String, String> params);
}
