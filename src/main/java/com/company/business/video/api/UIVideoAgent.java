/*
 * Acts as the single entry point the host app uses to set up and drive the video module. init,
 * called once with the Application, stores the app context and brings up the activity manager,
 * HTTP client, encryption service, downloader and SDK, and the file helpers below depend on that
 * context. registerVideoUser and registerVideoListener keep the host's user and event callback,
 * which getUserId, getUId and the event forwarders read later. The start methods open the class,
 * video, player and recorder screens, and the player gets its list data through intent extras
 * keyed by UIVideoConstant.
 */
package com.company.business.video.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import com.aliyun.common.httpfinal.QupaiHttpFinal;
import com.aliyun.common.utils.StorageUtils;
import com.aliyun.private_service.PrivateService;
import com.aliyun.svideo.base.http.EffectService;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.aliyun.svideo.common.utils.FileUtils;
import com.aliyun.svideo.downloader.DownloaderManager;
import com.aliyun.sys.AlivcSdkCore;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadManager;
import com.company.business.video.api.data.VideoUserImpl;
import com.company.business.video.api.sts.StsManager;
import com.company.business.video.api.view.OnVideoListener;
import com.company.business.video.ui.play.PlayClassActivity;
import com.company.business.video.ui.play.PlayVideoActivity;
import com.company.business.video.ui.player.VideoPlayerActivity;
import com.company.business.video.ui.record.UIVideoRecorderActivity;
import com.company.business.video.utils.UIVideoActivityManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 视频模块入口
 */
public class UIVideoAgent {

    public static final String VIDEO_FOLLOW_CHANGED_VALUE = "VIDEO_FOLLOW_CHANGED_VALUE";
    public static final String VIDEO_FOLLOW_CHANGED_POSITION = "VIDEO_FOLLOW_CHANGED_POSITION";

    /**
     * Single shared instance, built lazily by getInstance.
     */
    private static UIVideoAgent sInstance;
    /**
     * Application context saved by init. It is null until init runs, and copyVideoEncry and
     * getAppDir read it, so init has to come first.
     */
    private Context mBaseContext;
    /**
     * Host-supplied user, null until registerVideoUser is called; while it is unset, getUserId
     * falls back to "" and getUId to 0.
     */
    private VideoUserImpl mVideoUser;
    /**
     * Host callback for share, profile, album, like, collect, follow and delete events; while it
     * is null those events are dropped.
     */
    private OnVideoListener mOnVideoListener;

    /**
     * Private so that instances come only from getInstance.
     */
    private UIVideoAgent() {

    }

    public static UIVideoAgent getInstance() {
        if (sInstance == null) {
            synchronized (UIVideoAgent.class) {
                // The null check repeats inside the lock so that a caller who waited on the lock
                // reuses the instance the earlier caller built instead of making another.
                if (sInstance == null) {
                    sInstance = new UIVideoAgent();
                }
            }
        }
        return sInstance;
    }

    /**
     * 初始化
     *
     * @param application
     * @param appName
     */
    public void init(Application application, String appName) {
        // Keeps the application context rather than the Application object for the later helper
        // calls.
        mBaseContext = application.getApplicationContext();
        //初始化Activity管理器
        UIVideoActivityManager.getInstance().init(application);
        //初始化http请求
        QupaiHttpFinal.getInstance().initOkHttpFinal();
        //初始化加解密模块
        String appDir = FileUtils.getDir(application, "encrypt");
        // If the encrypted data file is already in the encrypt directory, the service starts from
        // that directory and the downloader is pointed at the file; otherwise the file is first
        // copied out of assets.
        File file = new File(appDir, "encryptedApp.dat");
        if (file.exists()) {
            PrivateService.initService(application, appDir);
            AliyunDownloadManager.getInstance(application).setEncryptFilePath(file.getPath());
        } else {
            //拷贝assets中的加密文件到文件中
            copyAssetsAndInitPrivateService(appDir);
        }
        //初始化视频下载模块
        DownloaderManager.getInstance().init(application);
        // Registers the SDK core and lowers its log level to warnings only on API 18 and later;
        // older devices skip both calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            AlivcSdkCore.register(mBaseContext);
            AlivcSdkCore.setLogLevel(AlivcSdkCore.AlivcLogLevel.AlivcLogWarn);
        }
        // Passes the app name and package to the effect service together with a fixed version
        // string and version code.
        EffectService.setAppInfo(appName, application.getPackageName(), "1.0", 1L);
    }

    /**
     * Copies the bundled asset into the private encrypt directory from getAppDir and starts the
     * service from the copied file; if the copy returns null or the file is missing afterwards,
     * neither the service nor the downloader is configured.
     */
    private void copyAssetsAndInitPrivateService(String appDir) {
        String path = copyVideoEncry("encrypt/encryptedApp.dat", getAppDir("encrypt") + "/encryptedApp.dat");
        if (path != null && new File(path).exists()) {
            PrivateService.initService(mBaseContext, path);
            AliyunDownloadManager.getInstance(mBaseContext).setEncryptFilePath(path);
        }
    }

    /**
     * 注册 新增/更新 视频所需的STS相关信息
     * @param videoUser
     */
    public void registerVideoUser(VideoUserImpl videoUser) {
        mVideoUser = videoUser;

        // Triggers a token refresh through StsManager as soon as the user is stored;
        // getVidStsSource later reads the token from the same manager.
        StsManager.getInstance().refreshStsToken();
    }

    /**
     * 注册 视频模块 交互监听
     * @param onVideoListener
     */
    public void registerVideoListener(OnVideoListener onVideoListener) {
        mOnVideoListener = onVideoListener;
    }

    /**
     * 获取你设置的 UserId
     *
     * @return
     */
    public String getUserId() {
        // Returns "" when no user is registered; a registered user's id is returned as it is, even
        // if that id is null.
        if (mVideoUser != null) {
            return mVideoUser.getUserId();
        }
        return "";
    }

    /**
     * Parses the user id as an int and returns 0 when no user is registered or the id is null or
     * not numeric. For example, "123" gives 123, while "abc" logs the exception and gives 0.
     */
    public int getUId() {
        if (mVideoUser != null && mVideoUser.getUserId() != null) {
            try {
                return Integer.parseInt(mVideoUser.getUserId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 跳转课程播放页
     *
     * @param context
     * @param classId
     */
    public void startClassPlayer(Context context, String classId) {
        PlayClassActivity.startClassPlayer(context, classId);
    }

    /**
     * 跳转视频播放页
     *
     * @param context
     * @param videoId
     */
    public void startVideoPlayer(Context context, String videoId) {
        PlayVideoActivity.startVideoPlayer(context, videoId, null);
    }

    /**
     * Opens VideoPlayerActivity on a one-item list at position 0; the item takes relateId as its
     * id, the given videoId, and authorId as its string stuId.
     */
    public void startPlayer(Context context, int moduleId, int relateId, String videoId, int authorId) {
        ArrayList<VideoSourceData> arrayList = new ArrayList<>();
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(UIVideoConstant.VIDEO_LIST_MODE, UIVideoConstant.VIDEO_RECOMMEND_TYPE);
        intent.putExtra(UIVideoConstant.VIDEO_LIST_TYPE, UIVideoConstant.VIDEO_ALL_TYPE);
        intent.putExtra(UIVideoConstant.VIDEO_LIST_POSITION, 0);

        VideoSourceData videoSourceData = new VideoSourceData();
        videoSourceData.setId(relateId);
        videoSourceData.setVideoId(videoId);
        videoSourceData.setStuId(authorId);
        arrayList.add(videoSourceData);
        intent.putParcelableArrayListExtra(UIVideoConstant.VIDEO_LIST_DATA, arrayList);
        context.startActivity(intent);
    }

    public void startPlayer(Context context, int mode, int type, int position, ArrayList<VideoSourceData> arrayList) {
        // A null list is swapped for an empty one so the player always receives the data extra.
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(UIVideoConstant.VIDEO_LIST_MODE, mode);
        intent.putExtra(UIVideoConstant.VIDEO_LIST_TYPE, type);
        intent.putExtra(UIVideoConstant.VIDEO_LIST_POSITION, position);
        intent.putParcelableArrayListExtra(UIVideoConstant.VIDEO_LIST_DATA, arrayList);
        context.startActivity(intent);
    }

    /**
     * 调起视频拍摄
     *
     * @param activity
     */
    public void startVideoRecorder(Activity activity) {
        // Effect directories are read once before the fast-click check; after the copy they are
        // read again only if this first read found none.
        String[] effectPaths = readEffectDirs(activity);
        // When FastClickUtil reports a fast click for the recorder screen, the method returns
        // without copying anything or launching the screen.
        if (FastClickUtil.isFastClickActivity(UIVideoRecorderActivity.class.getSimpleName())) {
            return;
        }

        // SnapCommon.copyAll runs on the thread pool executor so it does not block the UI thread;
        // onPostExecute then runs on the main thread and launches the recorder.
        new AsyncTask() {

            @Override
            protected Object doInBackground(Object[] params) {
                SnapCommon.copyAll(activity);
                return null;
            }

            @Override
            protected void onPostExecute(Object obj) {
                String[] effectDirs = null;
                // When the directory was empty before the copy, it is read again so that filters
                // present after copyAll are picked up.
                if (effectPaths == null) {
                    effectDirs = readEffectDirs(activity);
                } else {
                    effectDirs = effectPaths;
                }
                gotoVideoRecorder(activity, effectDirs);
            }
        }
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Lists the filter subdirectory of the cache directory and returns its entry paths behind a
     * leading null slot, e.g. entries a and b give {null, .../filter/a, .../filter/b}. It returns
     * null when the directory is missing, unreadable or empty, since File.list gives null or an
     * empty array in those cases.
     */
    private String[] readEffectDirs(Context activity) {
        String[] effectDirs;
        File effectFile = new File(StorageUtils.getCacheDirectory(activity).getAbsolutePath()
                + File.separator + "AliyunDemo" + File.separator);
        File filterFile = new File(effectFile, "filter");
        String[] files = filterFile.list();
        if (files != null && files.length != 0) {
            effectDirs = new String[files.length + 1];
            // Index 0 is left null, so the array handed to the recorder is always one longer than
            // the directory listing.
            effectDirs[0] = null;
            for (int i = 0; i < files.length; i++) {
                effectDirs[i + 1] = filterFile.getPath() + "/" + files[i];
            }
        } else {
            effectDirs = null;
        }
        return effectDirs;
    }

    private void gotoVideoRecorder(Activity activity, String[] effectDirs) {
        UIVideoRecorderActivity.startVideoRecord(activity, effectDirs);
    }

    /**
     * 分享完成 结果回调
     *
     * @param postion
     */
    public void onVideoShared(int postion, VideoSourceData sourceData) {
        // This method and each forwarder below pass the event unchanged to the registered listener
        // and do nothing when no listener is registered.
        if (mOnVideoListener != null) {
            mOnVideoListener.onVideoShare(postion, sourceData);
        }
    }

    public void onClickPerson(int postion, VideoSourceData sourceData) {
        if (mOnVideoListener != null) {
            mOnVideoListener.gotoPersonPage(postion, sourceData);
        }
    }

    public void gotoAlbum(int postion, VideoSourceData sourceData) {
        if (mOnVideoListener != null) {
            mOnVideoListener.gotoAlbum(postion, sourceData);
        }
    }

    public void onVideoLikeChanged(String videoId, boolean isLiked) {
        if (mOnVideoListener != null) {
            mOnVideoListener.onVideoLikeChanged(videoId, isLiked);
        }
    }

    public void onVideoCollectChanged(String videoId, boolean isCollected) {
        if (mOnVideoListener != null) {
            mOnVideoListener.onVideoCollectChanged(videoId, isCollected);
        }
    }

    public void onVideoFollowChanged(String userId, boolean isFocus) {
        if (mOnVideoListener != null) {
            mOnVideoListener.onVideoFollowChanged(userId, isFocus);
        }
    }

    public void onVideoDel(VideoSourceData sourceData) {
        if (mOnVideoListener != null) {
            mOnVideoListener.onVideoDel(sourceData);
        }
    }

    // 将assets中的加密文件拷贝到指定路径，已存在则直接返回；失败返回null
    private String copyVideoEncry(String assetsName, String appDir) {
        // An existing file is returned as is; a failed copy deletes the file it began.
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(appDir);
            if (file.exists()) {
                return appDir;
            }
            inputStream = mBaseContext.getAssets().open(assetsName);
            fileOutputStream = new FileOutputStream(new File(appDir));
            // Copies in 1024-byte chunks; read returns the number of bytes filled and returns -1
            // only at the end of the stream.
            byte[] buffer = new byte[1024];
            int byteCount = 0;
            while ((byteCount = inputStream.read(buffer)) != -1) {
                // 循环从输入流读取buffer字节
                fileOutputStream.write(buffer, 0, byteCount);
            }
            fileOutputStream.flush();
            // On success both streams are closed before the path is returned. The catch block
            // closes them quietly instead, since either may still be null there.
            inputStream.close();
            fileOutputStream.close();
            return appDir;
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(inputStream);
            closeQuietly(fileOutputStream);
            // A null output stream means the asset failed to open before any file was created, so
            // there is nothing to delete.
            if (fileOutputStream != null) {
                new File(appDir).delete();
            }
        }
        return null;
    }

    /**
     * Closes the stream if it is not null and swallows any IOException, so cleanup inside the
     * catch block cannot throw a second exception.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    // 获取应用私有目录，不存在则创建
    private String getAppDir(String fileName) {
        // Context.getDir already creates the directory when it is absent; mkdirs is a further
        // attempt if the directory still does not exist.
        File file = mBaseContext.getDir(fileName, Context.MODE_PRIVATE);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

}
