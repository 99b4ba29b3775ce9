/*
 * Drives an album's item list in a fragment: paged loading, adding an item to the cart, placing an
 * order, drag reordering, deleting and reporting. Each method builds parameters, calls the shared
 * RetrofitManager API, switches threads with RxScheduler.Obs_io_main and binds the stream to the
 * view's lifecycle. Results go back through the view's cb methods. Failures show a toast, and most
 * actions also log them through Timber. Only paging keeps state, the page counter, and the actions
 * that show a loading indicator hide it on every outcome.
 */
package com.briletix.atteacher.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.TabAlbumListContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.api.param.req.ReqAddOrder;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitReport;
import com.briletix.atteacher.mvp.ui.activity.pay.ShopCartActivity;

import ezy.boost.update.JsonHelper;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@FragmentScope
public class TabAlbumListPresenter extends BasePresenter<TabAlbumListContract.Model,TabAlbumListContract.View> {

    /**
     * Page the next list request asks for: on refresh it is set from curPage or to 1, and it goes
     * up by one after each successful load.
     */
    private int page = 1;
    @Inject
    public TabAlbumListPresenter(TabAlbumListContract.Model model, TabAlbumListContract.View rootView) {
        super(model,rootView);
    }

    /**
     * Loads one page of items. On refresh, a curPage above 1 jumps straight to that page; for
     * example, curPage 4 requests page 4 and leaves the counter at 5 after success, while a
     * curPage of 0 or 1 restarts at page 1. Without refresh, curPage is ignored and the stored
     * counter is used.
     */
    public void reqlistRel(boolean isRefresh,int albumid,int ownerId,int ord,int curPage){
        if(isRefresh){
            if(curPage > 1) page = curPage; //直接跳到指定页码
            else page = 1;
        }
        Map<String, String> map = BaseParams.createParams();
        map.put("id",""+albumid);
        map.put("stuId",""+ownerId);
        map.put("ord",""+ord);
        map.put("page",""+page);
        // Rows per page are fixed at 50 here and are not taken from the caller.
        map.put("rows","50"); //每页50项
        RetrofitManager.getInstance().mApis.listItem(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res->{
                        if(res.getSuccess()){
                            // On success the view gets true, the refresh flag, the server's total
                            // and this page's list; only then does the counter advance.
                            mRootView.cbReqlistRel(true,isRefresh,res.getResult().total,res.getResult().list);
                            page++;
                        }else{
                            ToastUtils.showShortText(res.getMessage());
                            // A rejected response reports true with a total of 0 and a null list,
                            // while a thrown error reports false; neither advances the counter.
                            mRootView.cbReqlistRel(true,isRefresh,0,null);
                        }
                    },err->{
                        ToastUtils.showShortText(err.getMessage());
                        mRootView.cbReqlistRel(false,isRefresh,0,null);
                    });
    }

    /**
     * Adds one item to the cart. pos is not sent to the server; it is only passed back in the
     * success callback.
     */
    public void addOneChart(int pos,int stuId,int moduleId,String moduleName,int relateId){
        Map<String, String> map = BaseParams.createParams();
        map.put("stuId",""+stuId);
        map.put("moduleId",""+moduleId);
        map.put("moduleName",moduleName);
        map.put("relateId",""+relateId);
        RetrofitManager.getInstance().mApis.submitAddCart(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res->{
                    if(res.getSuccess()){
                        mRootView.cbAddOneChart(pos, true);
                    }else{
                        ToastUtils.showShortText(res.getMessage());
                        // When the add is rejected, the message is shown and the shopping cart
                        // screen opens, but the view gets no callback; a thrown error only shows a
                        // toast.
                        ArmsUtils.startActivity(ShopCartActivity.class);
                    }
                },err->ToastUtils.showShortText(err.getMessage()));
    }

    public void submitAdd(ReqAddOrder req){
        mRootView.showLoading();
        // Passes the base parameter map and the ReqAddOrder as two separate arguments to the order
        // endpoint; the view receives the server's result only on success.
        RetrofitManager.getInstance().mApis.submitAddOrder(BaseParams.createParams(),req)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res->{
                    mRootView.hideLoading();
                    if(res.getSuccess()){
                        mRootView.cbSubmitAdd(res.getResult());
                    }else{
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                },err->{
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    /**
     * 拖拽排序
     */
    public void submitDragSort(int albumId,int stuId,int detailId,int ordSrc,int ordTarget){
        mRootView.showLoading();
        // Album, student and item ids and both ordinal values are sent as decimal strings; on
        // success cbSubmitDragSort is called, and it carries no data.
        Map<String, String> map = BaseParams.createParams();
        map.put("id",""+albumId);
        map.put("stuId",""+stuId);
        map.put("detailId",""+detailId);
        map.put("ordSrc",""+ordSrc);
        map.put("ordTarget",""+ordTarget);
        mRootView.showLoading();
        RetrofitManager.getInstance().mApis.submitDragSort(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res->{
                    mRootView.hideLoading();
                    if(res.getSuccess()){
                        mRootView.cbSubmitDragSort();
                    }else{
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                },err->{
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    /**
     * 删除
     */
    public void submitDelItem(int pos,int id){
        // Only id is sent; pos stays local and is passed back as cbSubmitDelItem(true, pos) on
        // success. A rejected or failed delete never calls the view.
        mRootView.showLoading();
        Map<String, String> map = BaseParams.createParams();
        map.put("id",""+id);
        RetrofitManager.getInstance().mApis.submitDelItem(map)
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res->{
                    mRootView.hideLoading();
                    if(res.getSuccess()){
                        mRootView.cbSubmitDelItem(true,pos);
                    }else{
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                },err->{
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    //举报
    public void reqSubmitReport(ReqSubmitReport req){
        mRootView.showLoading();
        // The report bean is converted with JsonHelper.beanToMap, as in the draft list request.
        RetrofitManager.getInstance().mApis.submitReport(JsonHelper.beanToMap(req,true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(res->{
                    mRootView.hideLoading();
                    if(res.getSuccess()){
                        // On success a fixed confirmation toast is shown before the view is
                        // notified.
                        ToastUtils.showShortText("举报成功");
                        mRootView.cbReqSubmitReport();
                    }else{
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                },err->{
                    mRootView.hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }
}
