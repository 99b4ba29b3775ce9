/*
 * Stores rich-text bodies as files under a rich_text_cache folder in the app cache directory, with
 * one subfolder per module id and one ".rich" file per name. isRichTextCached checks a file
 * against an update time, writeRichTextFile creates folders and the file before writing, and
 * getRichTextContent reads a file back whole. Each of the three falls back to module "0" when
 * module is null. The cache root is computed once, when the class is first loaded, from
 * RichTextClient's base context, so that context must be available before any member here is used.
 */
package com.company.component.article.utils;

import android.os.Environment;

import com.company.component.article.RichTextClient;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 富文本文件工具类
 */
public class RichTextCacheUtils {

    /**
     * Computed once, so a later change in external storage state does not move the cache root.
     */
    public static final String RICH_TEXT_CACHE = getRichTextCacheDir();
    public static final String DRAFT = "draft";
    public static final String DEFAULT_MODULE = "0";
    public static final String ARTICLE_MODULE = "84";
    public static final String ORG_ARTICLE_MODULE = "1031";
    public static final String SUFFIX_TXT = ".rich";
    /**
     * 富文本资源是否被缓存
     *
     * @param fileName     文章文件名称
     * @param lastTime        最后更新时间
     * @return 文件已经缓存返回true,其余返回false
     */
    public static boolean isRichTextCached(String module, String fileName, long lastTime) {
        if(module == null){
            module = DEFAULT_MODULE;
        }
        // For module "84" and name "123", the path is the cache root followed by /84/123.rich.
        File file = new File(RICH_TEXT_CACHE + File.separator + module + File.separator + fileName + SUFFIX_TXT);
        if (!file.exists()) {
            return false;
        }

        // A file older than lastTime is stale, so it is deleted and reported as missing. For
        // example, lastModified 1000 with lastTime 1500 deletes the file, while equal times keep
        // it.
        if (lastTime > file.lastModified()) {
            file.delete();
            return false;
        }
        return true;
    }
    
    /**
     * 写入富文本内容到文本中，
     */
    public static File writeRichTextFile(String module, String fileName,String content) {

        if(module == null){
            module = DEFAULT_MODULE;
        }
        // The suffix is added here, so the path matches the one isRichTextCached and
        // getRichTextContent build.
        File richTextFile = obtainRichTextFile(module,fileName+SUFFIX_TXT);
        if(richTextFile == null)
            return null;
        BufferedWriter writer = null;
        try {
            // FileWriter without append truncates, so the file holds only this content. The write
            // also refreshes lastModified, which isRichTextCached compares.
            writer = new BufferedWriter(new FileWriter(richTextFile));
            writer.write(content);
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // Null signals failure to the caller. The finally block still closes the writer.
            return null;
        }finally {
            close(writer);
        }
        return richTextFile;
    }
    
    public static String getRichTextContent(String module, String fileName) {
        if(module == null){
            module = DEFAULT_MODULE;
        }
        File file = new File(RICH_TEXT_CACHE + File.separator + module + File.separator + fileName + SUFFIX_TXT);
        if (!file.exists()) {
            // A missing file yields an empty string, not null. A read error returns whatever was
            // read before it.
            return "";
        }
        StringBuilder result = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(new FileReader(file));//构造一个BufferedReader类来读取文件
            // Reads raw characters so line breaks come back exactly as written.
            char[] buf = new char[4096];
            int count;
            while ((count = br.read(buf)) != -1) {//一次读一块字符
                result.append(buf, 0, count);
            }
            br.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result.toString();
    }
    
    /**
     * 关闭流
     *
     * @param closeable 流
     */
    public static void close(Closeable closeable){
        // Ignores null and only logs close failures, so callers can use it in finally blocks.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();  
            }
        }
    }

    /**
     * app缓存目录
     */
    private static String getRichTextCacheDir() {
        String cachePath;
        // Uses the external cache directory while external storage is mounted, and the internal
        // cache otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cachePath = RichTextClient.getInstance().getBaseContext().getExternalCacheDir().getAbsolutePath();
        } else {
            cachePath = RichTextClient.getInstance().getBaseContext().getCacheDir().getAbsolutePath();
        }
        return cachePath + File.separator + "rich_text_cache";
    }

    /**
     * 获取文件，不存在去创建
     */
    private static File obtainRichTextFile(String dir, String fileName) {
        File rtrFile = null;
        try {
            // If the folders cannot be made, createNewFile then throws IOException and the method
            // returns null.
            File rtrDir = new File(RICH_TEXT_CACHE, dir);
            if (!rtrDir.exists()) {
                rtrDir.mkdirs();
            }
            rtrFile = new File(rtrDir.getAbsolutePath() + File.separator + fileName);
            if (!rtrFile.exists()) {
                rtrFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return rtrFile;
    }
    
}
