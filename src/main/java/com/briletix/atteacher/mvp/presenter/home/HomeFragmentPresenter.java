/*
 * Asks for the location-related permissions and, once they are granted, starts a one-time location
 * request whose city is shown in a toast and logged. The client lives in a field so a repeat
 * request can stop the earlier client, and onDestroy stops the current one. If the permissions are
 * refused, a message is shown and loading is hidden. requestLoc uses mApplication and the view's
 * RxPermissions, so it must be called before onDestroy clears them.
 */
package com.briletix.atteacher.mvp.presenter.home;

import android.Manifest;
import android.app.Application;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.contract.home.HomeFragmentContract;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@FragmentScope
public class HomeFragmentPresenter extends BasePresenter<HomeFragmentContract.Model, HomeFragmentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * This is null until permission is first granted, and null again after onDestroy.
     */
    private LocationClient mLocationClient;

    @Inject
    public HomeFragmentPresenter(HomeFragmentContract.Model model, HomeFragmentContract.View rootView) {
        super(model, rootView);
    }

    //请求定位
    public void requestLoc(){
        // The success branch is where the client is built and started; the two failure branches
        // report to the view instead. The five permissions listed after the callback are requested
        // together.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // The client is kept in a field; a previous one is stopped before a new one starts,
                // and the current one is stopped in onDestroy.
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
                // The client is built from the application context, not the fragment's context.
                mLocationClient = new LocationClient(mApplication.getApplicationContext());//声明LocationClient类
                // The listener is registered before start(), so the first fix reaches it.
                mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        String addr = bdLocation.getAddrStr();    //获取详细地址信息
                        String country = bdLocation.getCountry();    //获取国家
                        String province = bdLocation.getProvince();    //获取省份
                        String city = bdLocation.getCity();    //获取城市
                        String district = bdLocation.getDistrict();    //获取区县
                        String street = bdLocation.getStreet();    //获取街道信息
                        // Only the city is shown; the other address fields are read from the same
                        // result.
                        ToastUtils.showShortText("定位成功："+city);
                        Timber.w("定位成功："+city);
                    }
                    // This extends the base listener's diagnostic hook: it calls super first, then
                    // logs code, type and info joined with no separator between the three parts.
                    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
                        super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
                        StringBuffer sb = new StringBuffer(256);
                        sb.append("code : " + locType);
                        sb.append("type : " + diagnosticType);
                        sb.append("info : " + diagnosticMessage);
                        Timber.w(sb.toString());
                    }
                });
                LocationClientOption option = new LocationClientOption();
                option.setIsNeedAddress(true);
                //设置定位模式为高精度
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                //返回百度经纬度坐标（bd09ll）
                option.setCoorType("bd09ll");
                //设置为0，代表单次定位，即仅定位一次
                option.setScanSpan(0);
                //使用gps
                option.setOpenGps(true);
                //当GPS有效时按照1S/1次频率输出GPS结果
                option.setLocationNotify(true);
                //设置是否在stop的时候杀死定位进程
                option.setIgnoreKillProcess(false);
                //设置是否收集Crash信息
                option.SetIgnoreCacheException(false);
                //WiFi扫描缓存超时时间，单位ms
                option.setWifiCacheTimeOut(5*60*1000);
                //不模拟GPS
                option.setEnableSimulateGps(false);
                // The options take effect only once set here, before start(). The WiFi cache
                // timeout 5*60*1000 works out to 300000 ms, which is five minutes.
                mLocationClient.setLocOption(option);
                // With a scan span of 0 the client reports a single fix, not a repeating stream.
                mLocationClient.start();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // The message is fixed text; the list of refused permissions is not shown.
                mRootView.showMessage("Request permissions failure");
                mRootView.hideLoading();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage("Need to go to the settings");
                mRootView.hideLoading();
            }
        }, mRootView.getRxPermissions(), mErrorHandler,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onDestroy() {
        // Stopping the client here means no more location callbacks arrive once the presenter is
        // gone, and clearing the field lets a later null check skip it.
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
