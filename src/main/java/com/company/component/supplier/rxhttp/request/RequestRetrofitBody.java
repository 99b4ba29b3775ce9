/*
 * Shared base for the Retrofit requests. Subclasses supply createObservable; execute builds that
 * observable, adds delay, retry, threading and view binding, then subscribes a
 * ResponseDataObserver that holds the caller's data class and callback. Builder setters return the
 * subclass type T so calls chain, and they must run before execute, which reads composeView,
 * loadingView and the delay and retry settings at that point. Retrofit is created lazily on the
 * first createService call, and subclasses may override buildRetrofit to use another client.
 */
package com.company.component.supplier.rxhttp.request;

import android.content.Context;

import com.company.component.base.https.RequestBaseBody;
import com.company.component.base.mvp.RxComposeView;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.api.ApiRetryDelay;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;
import com.company.component.supplier.rxhttp.response.ResponseDataInterceptor;
import com.company.component.supplier.rxhttp.response.ResponseDataObserver;
import com.company.component.supplier.rxhttp.utils.EncryptUtils;
import com.company.component.supplier.rxhttp.utils.RequestParamsUtils;
import com.company.component.supplier.rxhttp.widget.RequestLoadingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * des: retrofit api request
 */
public abstract class RequestRetrofitBody<T extends RequestRetrofitBody>
        extends RequestBaseBody<T> {

    protected Retrofit retrofit;
    /**
     * Taken from the RxHttp singleton when the request is built. It supplies the context, the
     * production flag, the common parameters and the default Retrofit.
     */
    protected RxHttp client = RxHttp.getInstance();
    protected RxComposeView composeView;

    public RequestRetrofitBody(String apiUrl, String httpMethod) {
        super(apiUrl, httpMethod);
    }

    /* BUILD */
    public T setLoadingView(Context context, String msg) {
        loadingView = RequestLoadingDialog.create(context, msg);
        return (T) this;
    }

    public T addParams(Object params) {
        return super.addAllParams(RequestParamsUtils.generateParams(params, true));
    }

    public T compose(RxComposeView composeView) {
        this.composeView = composeView;
        return (T) this;
    }

    /**
     * create retrofit observable!
     */
    protected abstract Observable<Response<ResponseBody>> createObservable();

    /**
     * The method's own T hides the class's builder type, so dataClass and the callback are typed
     * by the response entity, not by the request.
     */
    public <T> void execute(Class<T> dataClass, ResponseDataCallback<T> dataCallback) {
        Observable<Response<ResponseBody>> observable = createObservable();
        observable = composeObservable(composeView, observable);
        observable.subscribe(createObserverCallback(dataClass, dataCallback));
    }

    /**
     * provide the Retrofit used by this request
     */
    protected Retrofit buildRetrofit() {
        return client.getRetrofit();
    }

    protected <T> ResponseDataObserver<T> createObserverCallback(Class<T> dataClass,
            ResponseDataInterceptor<T> dataCallback) {
        ResponseDataObserver<T> observerCallback = new ResponseDataObserver<>();

        observerCallback.setBaseContext(client.getContext());
        observerCallback.setInProduction(client.isInProduction());

        observerCallback.setDataClass(dataClass);
        observerCallback.setDataCallback(dataCallback);
        observerCallback.setRequestLoading(loadingView);
        return observerCallback;
    }

    protected <T> T createService(Class<T> service) {
        // Cached on the request object, so buildRetrofit runs at most once per instance.
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
        return retrofit.create(service);
    }

    protected Observable<Response<ResponseBody>> composeObservable(RxComposeView composeView,
            Observable observable) {
        // delay request
        if (delayMills > 0L) {
            observable = observable.delaySubscription(delayMills, TimeUnit.MILLISECONDS);
        }
        // retry request
        if (retryCount > 0 && retryDelay > 0) {
            // retryWhen sits after delaySubscription, so each resubscription on retry waits the
            // delay again. Retry is skipped unless both count and delay are positive.
            observable = observable
                    .retryWhen(new ApiRetryDelay(retryCount, retryDelay));
        }
        // subscribe on io thread, observe on ui thread
        observable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // bind to the view's destroy event
        if (composeView != null && composeView.bindComposeDestroyEvent() != null) {
            observable = observable.compose(composeView.bindComposeDestroyEvent());
        }

        return observable;
    }

    protected Map<String, String> generateRequestParams() {
        // Each call makes a new iv and derives the token from it. Those two values and the common
        // parameters are written into mParams itself, so they overwrite any caller value stored
        // under the same key.
        String iv = EncryptUtils.getGUID();
        String access_token = EncryptUtils.encrypt(iv);
        mParams.put("access_token", access_token);
        mParams.put("iv", iv);
        mParams.putAll(client.getCommonParams());
        return mParams;
    }

}
