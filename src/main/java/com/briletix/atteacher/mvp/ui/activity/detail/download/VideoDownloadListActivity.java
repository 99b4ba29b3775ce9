/*
 * Lists every download the shared download client reports, one text row per item showing its
 * quality and size, in a ListView built in code.
 */
package com.briletix.atteacher.mvp.ui.activity.detail.download;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线缓存：列出已下载/下载中的视频（清晰度与大小）
 */
public class VideoDownloadListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        setTitle("离线缓存");
        // The list stays empty until this callback fires; each call builds a fresh row list and
        // replaces the adapter, so rows are never appended twice.
        VideoDownloadClient.getInstance(this).getAllDownloadMediaList(downloadMediaList -> {
            List<String> rows = new ArrayList<>();
            for (AliyunDownloadMediaInfo info : downloadMediaList) {
                rows.add(info.getQuality() + "  " + info.getSize());
            }
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        });
    }
}
