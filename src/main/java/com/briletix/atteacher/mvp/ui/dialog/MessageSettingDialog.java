/*
 * Presents a bottom popup that lists three fixed options. Tapping a row stores that option and
 * dismisses, while cancel only dismisses. Callers read the stored choice through getContent once
 * the popup has closed.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.faqs.student.R;

import java.util.Arrays;

/**
 * 消息提醒范围选择；关闭后由 getContent 取所选项（未选时为第一项）。
 */
public class MessageSettingDialog extends BottomPopupView {
    private static final String[] ITEMS = {"所有人", "我关注的人", "关闭"};
    /**
     * Not reset on cancel, so a reused instance keeps its last choice.
     */
    private String content = ITEMS[0];

    public MessageSettingDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pick_common;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tvTitle)).setText("接收范围");
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.item_grade_subject_name, Arrays.asList(ITEMS)) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_content, item);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // position indexes ITEMS directly; for example, tapping the second row stores
            // ITEMS[1].
            content = ITEMS[position];
            dismiss();
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Cancel leaves content unchanged.
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
    }

    public String getContent() {
        return content;
    }
}
