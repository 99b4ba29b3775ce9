/*
 * Declares the Retrofit HTTP endpoints used by the app. Every method is a POST to an action path
 * relative to the configured base URL. It sends its request object as the body through the
 * configured converter and returns an RxJava Observable of the wrapped response, so no call is
 * made until that Observable is subscribed. zfbPrePay and wxPrePay post the same ReqPrePay type to
 * the same path and differ only in the declared data type, String versus WxPrePay. The caller must
 * therefore pick the method whose type matches the reply it expects.
 */
package com.briletix.atteacher.mvp.model.api;

import com.briletix.atteacher.mvp.model.api.param.req.ReqCatalogList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqCourseDetail;
import com.briletix.atteacher.mvp.model.api.param.req.ReqCourseList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqMyCourse;
import com.briletix.atteacher.mvp.model.api.param.req.ReqOrder;
import com.briletix.atteacher.mvp.model.api.param.req.ReqOrderDetail;
import com.briletix.atteacher.mvp.model.api.param.req.ReqOutlineList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqPreOrder;
import com.briletix.atteacher.mvp.model.api.param.req.ReqPrePay;
import com.briletix.atteacher.mvp.model.api.param.req.ReqTeaCourseList;
import com.briletix.atteacher.mvp.model.api.param.res.ResPreOrder;
import com.briletix.atteacher.mvp.model.api.param.res.ResTeaCourse;
import com.briletix.atteacher.mvp.model.api.param.res.ReturnResult;
import com.briletix.atteacher.mvp.model.api.param.res.ReturnResultExtend;
import com.briletix.atteacher.mvp.model.entity.ItemCoinOrder;
import com.briletix.atteacher.mvp.model.entity.ItemCourseOutline;
import com.briletix.atteacher.mvp.model.entity.ItemLiveOutline;
import com.briletix.atteacher.mvp.model.entity.ItemMyCourse;
import com.briletix.atteacher.mvp.model.entity.PageBean;
import com.briletix.atteacher.mvp.model.entity.RechargeOrder;
import com.briletix.atteacher.mvp.model.entity.WxPrePay;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Api {

    /**
     * Returns one ItemCourseOutline. Its nested CatalogsBean is the item type that listCatalog
     * pages through.
     */
    @POST("app/course!getCourse.action")
    Observable<ReturnResult<ItemCourseOutline>> getCourse(@Body ReqCourseDetail mCourseFilter);

    @POST("app/course!listLiveCatalog.action")
    Observable<ReturnResult<PageBean<ItemLiveOutline>>> listLiveCatalog(@Body ReqOutlineList mLiveFilter);

    @POST("app/course!listCatalog.action")
    Observable<ReturnResult<PageBean<ItemCourseOutline.CatalogsBean>>> listCatalog(@Body ReqCatalogList mOutlineFilter);

    /**
     * ReqPreOrder is also the body of submitAddOrder, which uses a different action and returns a
     * RechargeOrder instead.
     */
    @POST("app/course!submitPreOrder.action")
    Observable<ReturnResult<ResPreOrder>> submitPreOrder(@Body ReqPreOrder mPreOrderFilter);


    @POST("app/course!listMyCourse.action")
    Observable<ReturnResult<PageBean<ItemMyCourse>>> listMyCourse(@Body ReqMyCourse mMyCourseFilter);

    /**
     * Same page item type as listMyCourse, but with a ReqCourseList body and another action.
     */
    @POST("app/course!listCourse.action")
    Observable<ReturnResult<PageBean<ItemMyCourse>>> listCourse(@Body ReqCourseList mMyCourseFilter);

    /**
     * The ws/ prefix is used here only by the order list, pre-pay and order lookup calls; the rest
     * use app/.
     */
    @POST("ws/order!listOrder.action")
    Observable<ReturnResult<PageBean<ItemCoinOrder>>> listOrder(@Body ReqOrder mOrderFilter);

    //支付宝充值
    @POST("ws/order!prePay.action")
    Observable<ReturnResultExtend<String, Integer>> zfbPrePay(@Body ReqPrePay mPayFilter);

    //微信充值
    @POST("ws/order!prePay.action")
    Observable<ReturnResultExtend<WxPrePay, Integer>> wxPrePay(@Body ReqPrePay mPayFilter);

    //查看订单
    @POST("ws/order!getOrder.action")
    Observable<ReturnResult<RechargeOrder>> getOrder(@Body ReqOrderDetail mOrderFilter);

    //设置订单
    @POST("app/course!submitAddOrder.action")
    Observable<ReturnResult<RechargeOrder>> submitAddOrder(@Body ReqPreOrder mOutlineFilter);

    //获取老师课程列表
    @POST("app/course!listMyCourseForTea.action")
    Observable<ReturnResult<PageBean<ResTeaCourse>>> listMyCourseForTea(@Body ReqTeaCourseList mMyCourseFilter);


}
