/*
 * Controls scheduled publishing with an on/off switch and a time row that is visible only while
 * the switch is on. Tapping the row opens a date-time popup; on dismiss, the chosen time is
 * written into a text view as minute-precision text. getPublishTime reads back that text together
 * with the switch state.
 */
package com.briletix.atteacher.mvp.ui.activity.video.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.briletix.atteacher.mvp.ui.dialog.TimePicker1Dialog;
import com.briletix.faqs.student.R;

import java.text.SimpleDateFormat;

public class UploadTimerView extends LinearLayout implements View.OnClickListener {

    private ImageView ivTimerSwitch;
    private View rlUploadTimer;
    private TextView tvUploadTime;

    public UploadTimerView(Context context) {
        super(context);
        init(context);
    }

    public UploadTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UploadTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_upload_timer, this);

        ivTimerSwitch = findViewById(R.id.iv_upload_timer_switch);
        rlUploadTimer = findViewById(R.id.rl_upload_timer);
        tvUploadTime = findViewById(R.id.tv_upload_time);

        ivTimerSwitch.setOnClickListener(this);
        rlUploadTimer.setOnClickListener(this);

        // Starts switched off, with the time row hidden.
        switchTimer(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_upload_timer_switch:
                // The image's selected flag is the only on/off state; it is toggled here and read
                // by getPublishTime.
                switchTimer(!ivTimerSwitch.isSelected());
                break;
            case R.id.rl_upload_timer:
                openUploadTimer();
                break;
        }
    }

    /**
     * Turning the switch off only hides the row and keeps its text, so turning it back on restores
     * the earlier time.
     */
    private void switchTimer(boolean selected) {
        ivTimerSwitch.setSelected(selected);
        ivTimerSwitch.setImageResource(selected ? R.drawable.address_kq : R.drawable.address_wkq);
        rlUploadTimer.setVisibility(selected ? VISIBLE : GONE);
    }

    private void openUploadTimer() {
        final TimePicker1Dialog dialog = new TimePicker1Dialog(getContext());
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        // A null date leaves the earlier time text unchanged.
                        if (dialog.date != null) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            String timing = sdf.format(dialog.date.getTime());
                            tvUploadTime.setText(timing);
                        }
                    }
                }).asCustom(dialog).show();
    }

    // 定时发布时间(补上秒)，未开启定时或未选时间时为null
    public String getPublishTime() {
        // The value is taken from the displayed text, not a stored date, so it is exactly what the
        // yyyy-MM-dd HH:mm formatter wrote. For example, a time ending in 09:30 becomes 09:30:00.
        String time = tvUploadTime.getText().toString();
        return ivTimerSwitch.isSelected() && !TextUtils.isEmpty(time) ? time + ":00" : null;
    }
}
