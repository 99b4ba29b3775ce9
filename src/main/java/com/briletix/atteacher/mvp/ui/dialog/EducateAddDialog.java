/*
 * Centered popup that collects one teaching-experience entry: a start date, an end date and a text
 * description. Tapping either date label opens an EduTimePickerDialog. When that picker closes
 * with a date, the date is written into the tapped label as yyyy-MM-dd. Save checks that both
 * dates are filled, that DateHelper.getDaySub reports a positive span from start to end, and that
 * the text is non-blank. Only then does it build teachingExperience and dismiss, while close
 * clears that field and dismisses.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.TeachingExperience;
import com.briletix.faqs.student.R;

import java.text.SimpleDateFormat;

public class EducateAddDialog extends CenterPopupView {


    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_time_start)
    TextView tv_time_start;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.btn_save)
    Button btn_save;

    private Context mContext;
    private static final int STIME = 1;
    private static final int ETIME = 2;
    /**
     * Remembers which label the open picker fills. It is a field rather than a parameter because
     * the picker's onDismiss callback runs later and reads it then. 0 means no picker has been
     * opened yet.
     */
    int curTimeType =0;//STIME: start time  ETIME: end time

    /**
     * Result of the dialog, read after dismissal: null after close, or when no save has passed
     * every check.
     */
    public TeachingExperience teachingExperience =null;

    public EducateAddDialog(Context context) {
        super(context);
        mContext = context;
    }

    @OnClick({R.id.iv_close, R.id.tv_time_start,R.id.tv_time_end, R.id.btn_save})
    public void allClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                dealSave();
                break;
            case R.id.iv_close:
                teachingExperience = null;
                dismiss();
                break;
            case R.id.tv_time_start:
                dealTime(STIME);
                break;
            case R.id.tv_time_end:
                dealTime(ETIME);
                break;
        }
    }

    /**
     * Checks run in this order and stop at the first failure, which shows a toast and keeps the
     * dialog open: start empty, end empty, span not positive, then description blank after
     * trimming.
     */
    private void dealSave(){
        String stime = tv_time_start.getText().toString();
        String etime = tv_time_end.getText().toString();
        String event = et_content.getText().toString().trim();

        if(TextUtils.isEmpty(stime)){
            ToastUtils.showShortText("请选择开始时间");
            return;
        }
        if(TextUtils.isEmpty(etime)){
            ToastUtils.showShortText("请选择结束时间");
            return;
        }

        // Argument order is end then start, and any result of zero or below is rejected as an
        // invalid period.
        long subTime = DateHelper.getDaySub(etime,stime);
        if(subTime<=0){
            ToastUtils.showShortText("请选择正确的时间段");
            return;
        }

        if(TextUtils.isEmpty(event)){
            ToastUtils.showShortText("工作内容不能为空");
            return;
        }

        teachingExperience = new TeachingExperience(stime,etime,event);
        dismiss();
    }
    private void dealTime(int time){
        curTimeType = time;
        EduTimePickerDialog tpd = new EduTimePickerDialog(mContext);
        // Tapping outside does not close the picker, and moveUpToKeyboard lets XPopup shift it
        // above a soft keyboard.
        new XPopup.Builder(mContext).dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        // A null date leaves both labels as they were.
                        if(tpd.date!=null){
                            // Zero-padded year-month-day, so month 3 and day 9 of a year give
                            // yyyy-03-09, matching the strings dealSave later hands to DateHelper.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String tempTime = sdf.format(tpd.date.getTime());
                            if(curTimeType == STIME){
                                tv_time_start.setText(tempTime);
                            }else if(curTimeType == ETIME){
                                tv_time_end.setText(tempTime);
                            }
                        }
                    }
                }).moveUpToKeyboard(true)
                .asCustom(tpd).show();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_educate_add;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding needs the views inflated from getImplLayoutId, which exist after super.onCreate.
        // It must also happen before any click can reach allClick.
        ButterKnife.bind(this);
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }


}
