/*
 * Presenter for the home screen that obtains location permission and then asks the Baidu location
 * SDK for one fix, showing the city in a toast. requestLoc asks for the permissions through
 * PermissionUtil with the view's RxPermissions. Only the success branch builds and starts a
 * LocationClient; the failure branches show a message and hide loading. The client is kept in
 * mLocationClient so a later requestLoc or onDestroy can stop it.
 */
package com.briletix.atteacher.mvp.presenter;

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
import com.briletix.atteacher.mvp.contract.HomeNewContract;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@FragmentScope
public class HomeNewPresenter extends BasePresenter<HomeNewContract.Model, HomeNewContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    /**
     * The client currently in use. It is replaced after each successful permission request and set
     * to null when the presenter is destroyed.
     */
    private LocationClient mLocationClient;

    @Inject
    public HomeNewPresenter(HomeNewContract.Model model, HomeNewContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location is stopped before the reference is dropped, so the client does not keep
        // reporting to a destroyed presenter.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 获取定位权限，成功后开始定位
     */
    public void requestLoc() {
        // Callback handed to PermissionUtil; which of its three methods runs depends on the
        // outcome of the permission request.
        PermissionUtil.RequestPermission callBack = new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // A new client is created on every call; the previous one is stopped first.
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
                // Built from the application context rather than an Activity, so the client does
                // not hold on to the screen.
                mLocationClient = new LocationClient(mApplication.getApplicationContext()); //声明LocationClient类
                mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        bdLocation.getAddrStr();//获取详细地址信息
                        bdLocation.getCountry();//获取国家
                        bdLocation.getProvince();//获取省份
                        String city = bdLocation.getCity();
                        bdLocation.getDistrict();//获取区县
                        bdLocation.getStreet();//获取街道信息

                        // Only the city reaches the user, through a toast and a warning log.
                        ToastUtils.showShortText("定位成功：" + city);
                        Timber.w("定位成功：" + city);
                    }

                    @Override
                    public void onLocDiagnosticMessage(int i, int i1, String s) {
                        super.onLocDiagnosticMessage(i, i1, s);
                        int locType = i;
                        int diagnosticType = i1;
                        String diagnosticMessage = s;
                        // Collects the SDK's diagnostic code, type and message into one warning
                        // log line.
                        StringBuffer sb = new StringBuffer(256);
                        sb.append("code : ");
                        sb.append(locType);
                        sb.append("type : ");
                        sb.append(diagnosticType);
                        sb.append("info : ");
                        sb.append(diagnosticMessage);
                        Timber.w(sb.toString());
                    }
                });
                // Settings take effect only once passed to setLocOption below. The Wi-Fi cache
                // timeout is 5 × 60 × 1000 = 300,000 ms, which is five minutes.
                LocationClientOption option = new LocationClientOption();

                // Address details are requested so that the result carries the city shown in the
                // toast.
                option.setIsNeedAddress(true);
                //可选，设置定位模式，默认高精度
                //LocationMode.Hight_Accuracy：高精度；
                //LocationMode. Battery_Saving：低功耗；
                //LocationMode. Device_Sensors：仅使用设备；
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

                //可选，设置返回经纬度坐标类型，默认gcj02
                //gcj02：国测局坐标；
                //bd09ll：百度经纬度坐标；
                //bd09：百度墨卡托坐标；
                //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
                option.setCoorType("bd09ll");

                //可选，设置发起定位请求的间隔，int类型，单位ms
                //如果设置为0，则代表单次定位，即仅定位一次，默认为0
                //如果设置非0，需设置1000ms以上才有效
                option.setScanSpan(0);

                //可选，设置是否使用gps，默认false
                //使用高精度和仅用设备两种定位模式的，参数必须设置为true
                option.setOpenGps(true);

                //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
                option.setLocationNotify(true);

                //可选，定位SDK内部是一个service，并放到了独立进程。
                //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
                option.setIgnoreKillProcess(false);

                //可选，设置是否收集Crash信息，默认收集，即参数为false
                option.SetIgnoreCacheException(false);

                //可选，如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
                option.setWifiCacheTimeOut(5 * 60 * 1000);

                //可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
                option.setEnableSimulateGps(false);
                // Applied before start so that the first request uses these settings.
                mLocationClient.setLocOption(option);

                // Starts the request; because the scan span is 0, the listener gets a single
                // location.
                mLocationClient.start();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // On denial no client is created; the view shows a message and drops its loading
                // state.
                mRootView.showMessage("Request permissions failure");
                mRootView.hideLoading();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                // Permanently denied: the message points to system settings, since the prompt will
                // not appear again.
                mRootView.showMessage("Need to go to the settings");
                mRootView.hideLoading();
            }
        };
        // Requests five permissions in one call; starting location depends on PermissionUtil
        // reporting success through the callback above.
        PermissionUtil.requestPermission(callBack, mRootView.getRxPermissions(), mErrorHandler, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

}
