/*
 * Activity-scoped model for account registration. regist builds an iv and access token for each
 * call and returns the AppUserService registration request, obtained through the repository
 * manager, as an Observable. Gson and Application are injected after construction and cleared in
 * onDestroy.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.app.utils.EncryptUtils;
import com.briletix.atteacher.mvp.contract.CodeSetContract;
import com.briletix.atteacher.mvp.model.api.param.res.WebReturnResult;
import com.briletix.atteacher.mvp.model.api.service.AppUserService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CodeSetModel extends BaseModel implements CodeSetContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CodeSetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The request runs when the result is subscribed to, on the subscriber's scheduler, and a
     * network error is passed to onError.
     */
    @Override
    public Observable<WebReturnResult> regist(String mobile, String password, String role) {
        // The iv is computed inside every call rather than stored on the model, so each request
        // carries its own value.
        String iv = EncryptUtils.getGUID();
        // The token is derived from this same iv, and both are sent in the request, so the pair
        // always comes from one call.
        String access_token = EncryptUtils.encrypt(iv);
        // The values are passed to the service in the order access_token, iv, mobile, password,
        // role.
        return mRepositoryManager
                .obtainRetrofitService(AppUserService.class)
                .regist(
                        access_token,
                        iv,
                        mobile,
                        password,
                        role
                );
    }
}
