/*
 * Shows an editable list of page-turn time rows: a vertical RecyclerView starts with one
 * VideoPicTime row that has no time, the add button appends more rows and scrolls to them, and
 * tapping a row's time view opens a popup whose submitted text is written back into that row.
 * After setup the activity reads rows back from the adapter by position. Both click paths drop
 * clicks that FastClickUtil reports as too quick.
 */
package com.briletix.atteacher.mvp.ui.activity.audio;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.R;
import com.briletix.atteacher.mvp.model.entity.VideoPicTime;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.AudioPicTimeAdapter;
import com.briletix.atteacher.mvp.ui.dialog.AddAudioPicTimePopupDialog;

import java.util.ArrayList;
import java.util.List;

public class AudioPicActivity extends XswBaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Seed list holding only the first row; rows added later go through the adapter, not through
     * this list.
     */
    List<VideoPicTime> mData = new ArrayList<>();
    AudioPicTimeAdapter audioPicTimeAdapter;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.briletix.faqs.student.R.layout.activity_audio_pic;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setView();
    }

    private void setView() {
        initWhiteHeadTitle("音画制作");
        initRecyclerView();
    }

    private void initRecyclerView() {
        audioPicTimeAdapter = new AudioPicTimeAdapter();
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(audioPicTimeAdapter);
        // The time stays null until the dialog submits a value for this row.
        mData.add(new VideoPicTime(null, "翻页时间点"));
        audioPicTimeAdapter.addData(mData);
        audioPicTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // Only the row's time view reacts; clicks on any other child view are ignored.
                if (view.getId() == com.briletix.faqs.student.R.id.tvTime) {
                    openTimeDialog(position);
                }
            }
        });
    }

    @OnClick({com.briletix.faqs.student.R.id.tvAddTime})
    public void allClick(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (view.getId() == com.briletix.faqs.student.R.id.tvAddTime) {
            audioPicTimeAdapter.addData(new VideoPicTime(null, "翻页时间点"));
            // Scrolls to the last adapter position, which is where the new row was appended.
            recyclerView.smoothScrollToPosition(audioPicTimeAdapter.getItemCount() - 1);
        }
    }

    /**
     * pos is captured by the callback; rows are only ever appended in this activity, so pos still
     * names the same row when the user submits.
     */
    private void openTimeDialog(int pos) {
        AddAudioPicTimePopupDialog dialog = new AddAudioPicTimePopupDialog(context);
        dialog.initSubmit(new AddAudioPicTimePopupDialog.OnSubmit() {
            @Override
            public void submit(String timeString) {
                VideoPicTime item = audioPicTimeAdapter.getItem(pos);
                // The row is changed in place, and only its position is redrawn.
                item.setTime(timeString);
                audioPicTimeAdapter.notifyItemChanged(pos);
            }
        });
        new XPopup.Builder(context)
                .enableDrag(false)
                .asCustom(dialog)
                .show();
    }
}
