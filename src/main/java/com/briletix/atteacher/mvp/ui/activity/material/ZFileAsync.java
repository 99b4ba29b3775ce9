package com.briletix.atteacher.mvp.ui.activity.material;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Runs doingWork(type) off the main thread and hands its folders to the callback on the main
 * thread. The context is held weakly, so getContext() is null once the screen is gone.
 */
public abstract class ZFileAsync {

    public interface CallBack {
        void invoke(List<MaterialFolder> list);
    }

    private final WeakReference<Context> contextRef;
    private final CallBack callBack;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ZFileAsync(Context context, CallBack callBack) {
        this.contextRef = new WeakReference<>(context);
        this.callBack = callBack;
    }

    protected Context getContext() {
        return contextRef.get();
    }

    protected void onPreExecute() {
    }

    protected abstract List<MaterialFolder> doingWork(int type);

    protected void onPostExecute() {
    }

    public void start(int type) {
        onPreExecute();
        new Thread(() -> {
            List<MaterialFolder> list = doingWork(type);
            handler.post(() -> {
                onPostExecute();
                if (callBack != null) {
                    callBack.invoke(list);
                }
            });
        }).start();
    }
}
