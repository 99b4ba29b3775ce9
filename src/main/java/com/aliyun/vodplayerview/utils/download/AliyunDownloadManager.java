/*
 * Drives media downloads through one app-wide instance. prepareDownload asks a throwaway
 * downloader for the video's tracks and turns each track into a record for onPrepared.
 * startDownload builds a fresh downloader for the chosen record, selects its track once
 * preparation is done, and starts it. Progress, completion and errors go to every registered
 * listener, and the record's status is saved to DatabaseManager at start, completion and error.
 * Set the directory, the optional downloader config and the VidAuth before starting.
 */
package com.aliyun.vodplayerview.utils.download;

import android.content.Context;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.downloader.DownloaderConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.utils.database.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频下载：准备（列出可下载的清晰度）、下载所选清晰度，并把记录存入数据库
 */
public class AliyunDownloadManager {

    private static AliyunDownloadManager sInstance;

    private final Context mContext;
    /**
     * Holds no null and no duplicate entries, because addDownloadInfoListener checks for both.
     */
    private final List<AliyunDownloadInfoListener> mListeners = new ArrayList<>();
    private String mDownloadDir;
    private DownloaderConfig mDownloaderConfig;
    private String mEncryptFilePath;
    private VidAuth mVidAuth;

    private AliyunDownloadManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized AliyunDownloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AliyunDownloadManager(context);
        }
        return sInstance;
    }

    public void setDownloadDir(String downloadDir) {
        mDownloadDir = downloadDir;
    }

    public void setDownloaderConfig(DownloaderConfig config) {
        mDownloaderConfig = config;
    }

    /**
     * 加密下载所需的加密文件路径
     */
    public void setEncryptFilePath(String encryptFilePath) {
        mEncryptFilePath = encryptFilePath;
    }

    /**
     * 下载所用的播放授权
     */
    public void setVidAuth(VidAuth vidAuth) {
        mVidAuth = vidAuth;
    }

    public void addDownloadInfoListener(AliyunDownloadInfoListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeDownloadInfoListener(AliyunDownloadInfoListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Returns a snapshot, so a listener can register or unregister others during a callback
     * without a ConcurrentModificationException.
     */
    private List<AliyunDownloadInfoListener> listeners() {
        return new ArrayList<>(mListeners);
    }

    /**
     * Each call builds a new downloader with the current save directory and, when set, the shared
     * config. Later setter calls affect only downloaders created after them.
     */
    private AliMediaDownloader createDownloader() {
        AliMediaDownloader downloader = AliDownloaderFactory.create(mContext);
        downloader.setSaveDir(mDownloadDir);
        if (mDownloaderConfig != null) {
            downloader.setDownloaderConfig(mDownloaderConfig);
        }
        return downloader;
    }

    /**
     * 准备下载：取得该视频各清晰度，由 onPrepared 返回
     */
    public void prepareDownload(VidAuth vidAuth) {
        final AliMediaDownloader downloader = createDownloader();
        // Each track becomes one record holding the shared vid and title plus that track's
        // quality, size and index; startDownload later selects that index.
        downloader.setOnPreparedListener(mediaInfo -> {
            List<AliyunDownloadMediaInfo> infos = new ArrayList<>();
            for (TrackInfo trackInfo : mediaInfo.getTrackInfos()) {
                AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
                info.setVid(mediaInfo.getVideoId());
                info.setTitle(mediaInfo.getTitle());
                info.setQuality(trackInfo.getVodDefinition());
                info.setSize(trackInfo.getVodFileSize());
                info.setTrackIndex(trackInfo.getIndex());
                infos.add(info);
            }
            // This downloader only lists tracks, so it is released before the listeners run.
            downloader.release();
            for (AliyunDownloadInfoListener listener : listeners()) {
                listener.onPrepared(infos);
            }
        });
        downloader.setOnErrorListener(errorInfo -> {
            downloader.release();
            for (AliyunDownloadInfoListener listener : listeners()) {
                // No record exists yet at this stage, so the record argument is null.
                listener.onError(null, errorInfo.getCode(), errorInfo.getMsg(), null);
            }
        });
        downloader.prepare(vidAuth);
    }

    /**
     * 下载准备时列出的某一清晰度
     */
    public void startDownload(AliyunDownloadMediaInfo info) {
        final AliMediaDownloader downloader = createDownloader();
        // Track selection waits until preparation finishes, because only then does the downloader
        // know its tracks.
        downloader.setOnPreparedListener((MediaInfo mediaInfo) -> {
            downloader.selectItem(info.getTrackIndex());
            downloader.start();
        });
        downloader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
            @Override
            public void onDownloadingProgress(int percent) {
                info.setProgress(percent);
                for (AliyunDownloadInfoListener listener : listeners()) {
                    listener.onProgress(info, percent);
                }
            }

            @Override
            public void onProcessingProgress(int percent) {
                for (AliyunDownloadInfoListener listener : listeners()) {
                    listener.onFileProgress(info);
                }
            }
        });
        // The record is set to Complete with progress 100 and saved before release, so listeners
        // see the saved state.
        downloader.setOnCompletionListener(() -> {
            info.setSavePath(downloader.getFilePath());
            info.setProgress(100);
            info.setStatus(AliyunDownloadMediaInfo.Status.Complete);
            DatabaseManager.getInstance().save(info);
            downloader.release();
            for (AliyunDownloadInfoListener listener : listeners()) {
                listener.onCompletion(info);
            }
        });
        // An Error record is saved too, so the failed attempt stays in the database.
        downloader.setOnErrorListener(errorInfo -> {
            info.setStatus(AliyunDownloadMediaInfo.Status.Error);
            DatabaseManager.getInstance().save(info);
            downloader.release();
            for (AliyunDownloadInfoListener listener : listeners()) {
                listener.onError(info, errorInfo.getCode(), errorInfo.getMsg(), null);
            }
        });
        // The Start record is written before preparation begins, so it exists even if the
        // downloader fails right away.
        info.setStatus(AliyunDownloadMediaInfo.Status.Start);
        DatabaseManager.getInstance().save(info);
        // Prepares with the VidAuth from setVidAuth, not the one given to prepareDownload, so set
        // it before calling.
        downloader.prepare(mVidAuth);
        for (AliyunDownloadInfoListener listener : listeners()) {
            // onStart fires as soon as prepare is requested, not when data starts arriving.
            listener.onStart(info);
        }
    }

    /**
     * 读出数据库中的全部下载记录
     */
    public void findDatasByDb(LoadDbDatasListener listener) {
        // Runs synchronously on the caller's thread; if createDataBase has not run, the list is
        // empty.
        List<AliyunDownloadMediaInfo> infos = DatabaseManager.getInstance().selectAll();
        if (listener != null) {
            listener.onLoadSuccess(infos);
        }
    }

    public interface LoadDbDatasListener {
        void onLoadSuccess(List<AliyunDownloadMediaInfo> dataList);
    }
}
