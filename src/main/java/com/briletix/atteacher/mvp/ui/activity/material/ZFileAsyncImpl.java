/*
 * Scans the device media store in the background for one kind of file, such as images, audio,
 * video or pptx documents, and groups the results by the name of the folder that holds each file.
 * The ZFileAsync base calls doingWork with a type code, and doingWork runs getLocalData;
 * onPreExecute and onPostExecute only log. For each row with a positive size, getLocalData builds
 * a MaterialFile, adding a duration in seconds for video and audio. At the end it turns each
 * folder-name bucket into a MaterialFolder. Files in different directories whose last folder name
 * is the same land in one group.
 */
package com.briletix.atteacher.mvp.ui.activity.material;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;

import com.briletix.atteacher.app.utils.UriUtils;
import com.briletix.atteacher.app.utils.ZFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ZFileAsyncImpl extends ZFileAsync {
    public ZFileAsyncImpl(Context content, CallBack callBack) {
        super(content, callBack);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Timber.d("获取文件中...");
    }

    @Override
    protected void onPostExecute() {
        Timber.d("文件获取完成...");
    }

    @Override
    protected List<MaterialFolder> doingWork(int type) {
        return getLocalData(type);
    }


    //本地文件读取
    private final int IMAGE = 1;//图片类型
    /**
     * These type codes, with IMAGE = 1 above, are matched in getLocalData's switch against the
     * value given to doingWork; any other value falls to the default branch.
     */
    private final int AUDIO = 2;//音频类型
    private final int VIDEO = 3;//视频类型
    private final int DOCUMENT = 4;//文档类型

    /**
     * Builds a selection of DATA LIKE '%.ext' terms joined by OR. For "mp3,wav" it gives DATA LIKE
     * '%.mp3' OR DATA LIKE '%.wav'. The match is on the path suffix only.
     */
    private List<MaterialFolder> getLocalData(int type) {
        // Files are collected in filesByFolder, keyed by folder name, and are turned into
        // folderList only in the finally block.
        List<MaterialFolder> folderList = new ArrayList<>();
        Cursor mCursor = null;
        HashMap<String, List<MaterialFile>> filesByFolder = new HashMap<>();
        String[] projection = {
                MediaStore.Files.FileColumns._ID,//id
                MediaStore.Files.FileColumns.DATA,//文件路径
                MediaStore.Files.FileColumns.SIZE,//文件大小
                MediaStore.Files.FileColumns.DISPLAY_NAME//文件名称
        };
        try {
            String curFileType = "";
            Uri contentUri = null;
            StringBuilder selection = new StringBuilder();
            // Each type picks a comma-separated extension list and a content URI. Images, audio
            // and video use their own media tables; documents use the general files table.
            switch (type) {
                case IMAGE:
                    curFileType = "png,jpeg,jpg";
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    break;
                case AUDIO:
                    curFileType = "mp3,wav";
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    break;
                case VIDEO:
                    curFileType = "mp4,3gp";
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    break;
                case DOCUMENT:
                    curFileType = "pptx";
                    contentUri = MediaStore.Files.getContentUri("external");
                    break;
                default:
                    curFileType = "";
                    contentUri = MediaStore.Files.getContentUri("external");
                    break;
            }
            // OR is appended after each term whose text differs from the last extension, so a
            // one-extension type such as pptx yields a single term with no OR.
            String[] extensions = curFileType.split(",");
            String sortOrder = null;
            for (String extension : extensions) {
                if (extension.equals(extensions[extensions.length - 1])) {
                    selection.append(MediaStore.Files.FileColumns.DATA).append(" LIKE '%." + extension + "'");
                } else {
                    selection.append(MediaStore.Files.FileColumns.DATA).append(" LIKE '%." + extension + "' OR ");
                }
            }
            // No direction is given, so rows come in ascending DATE_MODIFIED order. Files within a
            // folder keep that order, but the HashMap does not keep the order of folders.
            sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED;
            Context context = getContext();
            ContentResolver contentResolver = null;
            // Without a context no query runs, and the result is an empty list.
            if (context != null) {
                contentResolver = context.getContentResolver();
            }
            if (contentResolver != null) {
                // A null projection asks for all columns, which is why DATE_MODIFIED can be read
                // below.
                mCursor = contentResolver.query(contentUri, null, selection.toString(), null, sortOrder);
            }
            if (mCursor != null) {
                while (mCursor.moveToNext()) {
                    String path = "";
                    // The path comes from the DATA column when the cursor has it; otherwise it is
                    // resolved by UriUtils from the table URI.
                    if (mCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA) != -1) {
                        path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                    } else if ((mCursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME) != -1)) {
                        path = UriUtils.getPathByUri(context, contentUri);
                    }
                    //文件大小
                    long size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
                    //文件修改时间戳
                    long modified = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED));
                    //文件本地路径
                    int pathIndex = mCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                    //文件大小标准化（获得文件大小）
                    String fileSize = ZFileUtil.getFileSize(size);
                    // Rows whose size is zero or less are skipped.
                    if (size > 0) {
                        // The name is the text after the last slash, e.g.
                        // "/sdcard/Download/a.pptx" gives "a.pptx".
                        String name = path.substring(path.lastIndexOf("/") + 1, path.length());
                        String filePath = mCursor.getString(pathIndex);
                        //所在文件夹名称
                        File parentFile = new File(filePath).getParentFile();
                        // Only the last directory name is kept as the group key, e.g.
                        // "/sdcard/Download/a.pptx" gives "Download".
                        String folderName = new File(parentFile.getPath()).getName();
                        MaterialFile materialFile = null;
                        switch (type) {
                            case VIDEO:
                                // Durations are whole seconds, and a file that cannot be read
                                // gives 0.
                                long videoTime = getLocalVideoDuration(path);
                                materialFile = new MaterialFile(name, path, fileSize, size, type, videoTime);
                                break;
                            case AUDIO:
                                long audioTime = getAudioFileVoiceTime(path);
                                materialFile = new MaterialFile(name, path, fileSize, size, type, audioTime);
                                break;
                            default:
                                materialFile = new MaterialFile(name, path, fileSize, size, type);
                                break;
                        }
                        // Each file is appended to its folder's list, and a list is created the
                        // first time a folder name appears.
                        if (filesByFolder.containsKey(folderName)) {
                            List<MaterialFile> list = filesByFolder.get(folderName);
                            list.add(materialFile);
                        } else {
                            List<MaterialFile> list = new ArrayList<>();
                            list.add(materialFile);
                            filesByFolder.put(folderName, list);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception ends the scan early, but files grouped before it are still returned by
            // the finally block.
            e.printStackTrace();
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
            //按文件夹分组
            for (Map.Entry<String, List<MaterialFile>> entry : filesByFolder.entrySet()) {
                String folderName = entry.getKey();
                MaterialFolder folder = new MaterialFolder(folderName);
                folder.setSubItems(entry.getValue());
                folderList.add(folder);
            }
            // Because this return is in finally, the caller always gets a list, which is empty
            // when nothing was grouped.
            return folderList;
        }
    }


    /**
     * 查询所有jpeg/png图片并按所在文件夹分组
     */
    private List<MaterialFolder> getAllPhotoInfo(int type) {
        // Only JPEG and PNG rows are taken, matched by MIME type and newest first, and grouped by
        // folder name as in getLocalData. Here zero-size rows are kept and the name comes from
        // DISPLAY_NAME.
        Cursor mCursor = null;
        HashMap<String, List<MaterialFile>> allPhotosTemp = new HashMap<>();
        List<MaterialFolder> allPhotosList = new ArrayList<>();
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projImage = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE,
                MediaStore.Files.FileColumns.DISPLAY_NAME
        };

        Context context = getContext();
        ContentResolver contentResolver = null;
        if (context != null) {
            contentResolver = context.getContentResolver();
        }
        try {
            if (contentResolver != null) {
                // The two placeholders are bound in order to "image/jpeg" and "image/png".
                mCursor = contentResolver.query(mImageUri,
                        projImage,
                        MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.ImageColumns.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png"},
                        MediaStore.Images.Media.DATE_MODIFIED + " desc");
            }
            if (mCursor != null) {
                while (mCursor.moveToNext()) {
                    String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    long size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                    String name = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));

                    //所在文件夹名称
                    File parentFile = new File(path).getParentFile();

                    String folderName = parentFile.getName();

                    String fileSize = ZFileUtil.getFileSize(size);

                    MaterialFile materialFile = new MaterialFile(name, path, fileSize, size, type);
                    if (allPhotosTemp.containsKey(folderName)) {
                        List<MaterialFile> list = allPhotosTemp.get(folderName);
                        list.add(materialFile);
                    } else {
                        List<MaterialFile> list = new ArrayList<>();
                        list.add(materialFile);
                        allPhotosTemp.put(folderName, list);
                    }
                }

                //扫描所有图片文件夹
                for (Map.Entry<String, List<MaterialFile>> entry : allPhotosTemp.entrySet()) {
                    String folderName = entry.getKey();
                    MaterialFolder folder = new MaterialFolder(folderName);
                    folder.setSubItems(entry.getValue());
                    allPhotosList.add(folder);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (mCursor != null) {
                mCursor.close();
            }
            return allPhotosList;
        }
    }


    /**
     * Returns null when list is null; a folder created here is also appended to list.
     */
    public MaterialFolder getFoler(List<MaterialFolder> list, String folderName) {
        MaterialFolder folder = null;
        if (list != null) {
            int index = list.indexOf(folderName);
            if (index < 0) {
                folder = new MaterialFolder(folderName);
                list.add(folder);
            } else {
                folder = list.get(index);
            }
        }
        return folder;
    }


    /**
     * 获取本地视频时长（秒）
     */
    public static int getLocalVideoDuration(String videoPath) {
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            // A path that cannot be opened throws here and leads to the 0 result below.
            mmr.setDataSource(videoPath);

            //时长(毫秒)
            int duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            //宽
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            //高
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            // The metadata duration is in milliseconds, and integer division truncates it, so
            // 61500 ms gives 61 seconds.
            return duration / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mmr != null) {
                try {
                    mmr.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached only after an exception, such as a missing duration that fails to parse.
        return 0;
    }

    /**
     * 获取音频时长（秒）
     */
    public long getAudioFileVoiceTime(String file) {
        // A null or empty path returns 0 without creating a player.
        if (file == null || file.isEmpty()) {
            return 0;
        }
        MediaPlayer mp = new MediaPlayer();
        long time = 0;
        try {
            mp.setDataSource(file);
            // prepare loads the file synchronously on the calling thread before the duration can
            // be read.
            mp.prepare();
            // getDuration returns milliseconds, and the division on return converts them to
            // seconds, e.g. 4200 gives 4.
            time = mp.getDuration();
            mp.stop();
        } catch (Exception e) {
            Timber.d(e.getMessage());
        } finally {
            // reset and release run even when preparing fails, so the player is always freed.
            mp.reset();
            mp.release();
        }
        return time / 1000;
    }
}
