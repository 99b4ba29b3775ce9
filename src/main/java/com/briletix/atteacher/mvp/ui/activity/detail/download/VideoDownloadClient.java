/*
 * Keeps one process-wide, in-memory list of download records and sets up the Aliyun download
 * manager. ensureDatabase creates the database and then fills the list from it.
 * getAllDownloadMediaList serves the list from memory once it holds anything; otherwise it loads
 * the list from the database and drops duplicates. The static add, remove and lookup helpers edit
 * that same list in place, so every caller sees the others' changes.
 */
package com.briletix.atteacher.mvp.ui.activity.detail.download;

import android.content.Context;

import com.aliyun.downloader.DownloaderConfig;
import com.aliyun.svideo.common.utils.FileUtils;
import com.aliyun.vodplayerview.utils.database.DatabaseManager;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadManager;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class VideoDownloadClient {

    /**
     * Application context, so the instance held in the static field does not keep the creating
     * activity alive.
     */
    private final Context mBaseContext;

    public VideoDownloadClient(Context context) {
        mBaseContext = context.getApplicationContext();
    }

    private static VideoDownloadClient sInstance;

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static VideoDownloadClient getInstance(Context context) {
        if (sInstance == null) {
            synchronized (VideoDownloadClient.class) {
                if (sInstance == null) {
                    sInstance = new VideoDownloadClient(context);
                }
            }
        }
        return sInstance;
    }

    public void ensureDatabase() {
        DatabaseManager.getInstance().createDataBase(mBaseContext);
        // No listener is passed, so this only preloads the shared list for later callers.
        getAllDownloadMediaList(null);
    }

    /**
     * Sets the download folder to FileUtils.getDir's "download" folder with a trailing separator,
     * and sets a connect timeout of 3 and a network timeout of 5000 ms.
     */
    public AliyunDownloadManager ensureDownloadManagerConfig() {
        AliyunDownloadManager downloadManager = AliyunDownloadManager.getInstance(mBaseContext);
        String savePath = FileUtils.getDir(mBaseContext, "download") + File.separator;
        downloadManager.setDownloadDir(savePath);
        DownloaderConfig downloaderConfig = new DownloaderConfig();
        downloaderConfig.mConnectTimeoutS = 3;
        downloaderConfig.mNetworkTimeoutMs = 5000;
        downloadManager.setDownloaderConfig(downloaderConfig);
        return downloadManager;
    }

    /**
     * Shared by all instances and static helpers; newest additions sit at the front.
     */
    public static final List<AliyunDownloadMediaInfo> sDownloadMediaLists = new ArrayList<>();

    public void getAllDownloadMediaList(DownloadMediaListener listener) {
        // A non-empty list counts as loaded; an empty one, including an empty database, triggers a
        // new query on each call.
        if (sDownloadMediaLists.size() > 0) {
            if (listener != null) {
                listener.showDownloadMediaList(sDownloadMediaLists);
            }
            return;
        }
        // Held weakly so a pending query does not keep the listener from being collected.
        final WeakReference<DownloadMediaListener> mediaListener = new WeakReference<>(listener);
        AliyunDownloadManager.getInstance(mBaseContext).findDatasByDb(datas -> {
            // Replaces the whole list with the deduplicated query result.
            sDownloadMediaLists.clear();
            sDownloadMediaLists.addAll(deleteDumpData(datas));

            if (mediaListener != null && mediaListener.get() != null) {
                mediaListener.get().showDownloadMediaList(sDownloadMediaLists);
            }
        });
    }

    public interface DownloadMediaListener {
        void showDownloadMediaList(List<AliyunDownloadMediaInfo> downloadMediaList);
    }

    public static boolean containsDownloadMedia(AliyunDownloadMediaInfo mediaInfo) {
        return sDownloadMediaLists.contains(mediaInfo);
    }

    public static void addDownloadMedia(AliyunDownloadMediaInfo mediaInfo) {
        // An equal record already present stays where it is rather than moving to the front.
        if (!sDownloadMediaLists.contains(mediaInfo)) {
            sDownloadMediaLists.add(0, mediaInfo);
        }
    }

    public static void removeDownloadMedia(AliyunDownloadMediaInfo mediaInfo) {
        if (mediaInfo != null && sDownloadMediaLists.size() > 0) {
            sDownloadMediaLists.remove(mediaInfo);
        }
    }

    public static void removeAllDownloadMedia() {
        if (sDownloadMediaLists.size() > 0) {
            sDownloadMediaLists.clear();
        }
    }

    public static AliyunDownloadMediaInfo getDownloadMedia(AliyunDownloadMediaInfo mediaInfo) {
        // The argument must be in the list: indexOf gives -1 otherwise, and get(-1) throws
        // IndexOutOfBoundsException.
        return sDownloadMediaLists.get(sDownloadMediaLists.indexOf(mediaInfo));
    }

    /**
     * Keeps the first of each equal group in original order, by equals and hashCode; records A, B,
     * A give A, B.
     */
    private List<AliyunDownloadMediaInfo> deleteDumpData(List<AliyunDownloadMediaInfo> datas) {
        List<AliyunDownloadMediaInfo> aliyunDownloadMediaInfos = new ArrayList<AliyunDownloadMediaInfo>();
        Set<AliyunDownloadMediaInfo> set  = new HashSet<>();
        for (AliyunDownloadMediaInfo s : datas) {
            if (set.add(s)) {
                aliyunDownloadMediaInfos.add(s);
            }
        }
        return aliyunDownloadMediaInfos;
    }
}
