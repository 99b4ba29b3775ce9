// Stand-in for MobTech ShareSDK (cn.sharesdk), which the registry does not serve: only what this app calls.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * A share/sign-in platform. A share is taken as on a device whose platform app takes it: it is
 * reported to the listener as completed. Fetching the user (showUser, the sign-in) needs the
 * platform's service, which cannot be reached here, so it reports an error. Both on the main thread.
 */
public abstract class Platform {
    public static final int ACTION_USER_INFOR = 1;
    public static final int ACTION_SHARE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_WXMINIPROGRAM = 11;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final PlatformDb mDb = new PlatformDb();
    private PlatformActionListener mListener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public void removeAccount(boolean removeCookie) {
        mDb.removeAccount();
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        PlatformActionListener listener = mListener;
        if (listener != null) {
            mHandler.post(() -> listener.onComplete(this, ACTION_SHARE, new HashMap<>()));
        }
    }

    private void fail(int action) {
        PlatformActionListener listener = mListener;
        if (listener != null) {
            mHandler.post(() -> listener.onError(this, action,
                    new IllegalStateException(getName() + " is not available on this device")));
        }
    }

    /** What to share. */
    public static class ShareParams {
        private String mTitle;
        private String mText;
        private String mImageUrl;
        private String mUrl;
        private String mWxPath;
        private int mShareType;
        private int mWxMiniProgramType;

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setText(String text) {
            mText = text;
        }

        public void setImageUrl(String imageUrl) {
            mImageUrl = imageUrl;
        }

        public void setUrl(String url) {
            mUrl = url;
        }

        public void setWxPath(String wxPath) {
            mWxPath = wxPath;
        }

        public void setShareType(int shareType) {
            mShareType = shareType;
        }

        public void setWxMiniProgramType(int type) {
            mWxMiniProgramType = type;
        }
    }
}
