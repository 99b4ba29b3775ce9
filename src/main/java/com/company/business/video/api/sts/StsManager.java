/*
 * Keeps one STS token for the whole process behind a lazily created singleton. getStsToken with a
 * listener answers from the stored token when there is one, and otherwise fetches a new one. Both
 * refresh methods post app3/vod/getSts with the current user id. Only non-null responses replace
 * the stored token, so once a token has been fetched, getStsToken() never returns null again.
 */
package com.company.business.video.api.sts;

import com.company.business.video.api.UIVideoAgent;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;

/**
 * 播放、上传共用的 STS 凭证：取到后保存，过期时由调用方刷新
 */
public class StsManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile StsManager sInstance;
    private StsTokenData mStsToken;

    private StsManager() {
    }

    public static StsManager getInstance() {
        if (sInstance == null) {
            synchronized (StsManager.class) {
                if (sInstance == null) {
                    sInstance = new StsManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 当前保存的凭证，未获取过时为 null
     */
    public StsTokenData getStsToken() {
        return mStsToken;
    }

    /**
     * 已有凭证时直接返回，否则向服务器获取
     */
    public void getStsToken(OnStsResultListener listener) {
        // The stored token is returned without checking its expiration; callers refresh it when it
        // has expired.
        if (mStsToken != null) {
            listener.onSuccess(mStsToken);
        } else {
            refreshStsToken(listener);
        }
    }

    /**
     * 后台刷新凭证，返回刷新前保存的凭证
     */
    public StsTokenData refreshStsToken() {
        // The refresh below is asynchronous, so this returns the old token, or null on the first
        // call, while the new one is still being fetched.
        StsTokenData current = mStsToken;
        refreshStsToken(null);
        return current;
    }

    public void refreshStsToken(final OnStsResultListener listener) {
        RxHttp.post("app3/vod/getSts")
                .addParams("id", UIVideoAgent.getInstance().getUserId())
                .execute(StsTokenData.class, new ResponseDataCallback<StsTokenData>() {
                    @Override
                    public void onSuccess(StsTokenData data) {
                        // A null body keeps the previous token, yet the listener is still told the
                        // request failed.
                        if (data != null) {
                            mStsToken = data;
                        }
                        if (listener != null) {
                            if (data != null) {
                                listener.onSuccess(data);
                            } else {
                                listener.onFail();
                            }
                        }
                    }

                    @Override
                    public boolean onFail(int errCode, String errMsg) {
                        if (listener != null) {
                            listener.onFail();
                        }
                        return true;
                    }
                });
    }
}
