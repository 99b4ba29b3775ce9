/*
 * Keeps the current percentage, the sent count and the total in fields. updateProgress and setRate
 * only change those fields and call showValues, which redraws all three views together. showValues
 * returns early until onCreate has looked up the views, and onCreate calls it once itself.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.briletix.faqs.student.R;

/**
 * Centered upload progress: the current file's percentage and how many of the picked files are
 * uploaded. Values that arrive before the popup is created are shown when it is.
 */
public class MaterialUploadProgressDialog extends CenterPopupView {
    private ProgressBar pbUpload;
    private TextView tvProgress;
    private TextView tvRate;
    private int percent = 0;
    private int sended = 0;
    private int count;

    public MaterialUploadProgressDialog(Context context) {
        // Starts with a total of zero until setRate supplies one.
        this(context, 0);
    }

    public MaterialUploadProgressDialog(Context context, int count) {
        super(context);
        this.count = count;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_material_upload_progress;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        pbUpload = findViewById(R.id.pbUpload);
        tvProgress = findViewById(R.id.tvProgress);
        tvRate = findViewById(R.id.tvRate);
        showValues();
    }

    /**
     * 当前文件的上传进度
     */
    public void updateProgress(long uploadedSize, long totalSize) {
        // Multiplies before dividing in long arithmetic, so 512 of 2048 bytes gives 51200 / 2048 =
        // 25; a totalSize of zero throws ArithmeticException.
        percent = (int) (uploadedSize * 100 / totalSize);
        showValues();
    }

    /**
     * 已上传个数 / 总个数
     */
    public void setRate(int sendedCount, int count) {
        // Both counts are replaced, so callers pass the total every time.
        this.sended = sendedCount;
        this.count = count;
        showValues();
    }

    private void showValues() {
        // Before onCreate the views are null, and the values wait in the fields.
        if (pbUpload == null) {
            return;
        }
        pbUpload.setProgress(percent);
        tvProgress.setText("上传中 " + percent + "%");
        // Shown as sent over total, for example 2/5.
        tvRate.setText(sended + "/" + count);
    }
}
