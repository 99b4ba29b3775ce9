/*
 * Centered popup for booking time with a teacher. The user picks a start and end time, chooses a
 * domain from the teacher's list and types what they want to learn; submit then builds a
 * ReqSubmitAppoint for the OnBuyListener. The constructor splits the teacher's comma-separated
 * domain names, codes and ids into parallel arrays. Each time is picked in a separate
 * TimePickerDialog whose result is read when it dismisses, and once both times are set the labels
 * show whole hours and cost. Picked times are kept as Calendars to reopen a picker on them, and as
 * label text that submit parses.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitAppoint;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemFindOneToOne;
import com.briletix.faqs.student.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class BuyTeaTimeDialog extends CenterPopupView {

    @BindView(R.id.etContent) MaterialEditText etContent;
    @BindView(R.id.tvCoin) TextView tvCoin;
    @BindView(R.id.tvEtime) TextView tvEtime;
    @BindView(R.id.tvStime) TextView tvStime;
    @BindView(R.id.tvHour) TextView tvHour;
    @BindView(R.id.tvGradeSubject) TextView tvGradeSubject;

    /**
     * Parallel arrays split from the teacher's comma lists, where entry i of each describes the
     * same domain. Names "A,B" with codes "c1,c2" pair B with c2. Each is null when its source
     * string is empty.
     */
    String[] domains;
    String[] domainIds;
    String[] domainCodes;
    Context mContext;
    /**
     * Read from the application's current user in onCreate; stays 0 when there is none.
     */
    int stuId = 0;
    /**
     * Last picked times, null before the first pick; each is handed back to its picker when it is
     * reopened.
     */
    Calendar startCalendar = null;
    Calendar endCalendar = null;

    public interface OnBuyListener{
        void onBuy(ReqSubmitAppoint ream);
    }

    public BuyTeaTimeDialog(Context context, ItemFindOneToOne item) {
        super(context);
        mContext = context;
        itemTea = item;
        domains = getDomain(item.getTeaDomain());
        domainCodes = getDomain(item.getTeaDomainCodes());
        domainIds = getDomain(item.getTeaDomainIds());
    }
    /**
     * Always non-null after construction, because the constructor calls its getters; its price is
     * parsed when computing the cost.
     */
    ItemFindOneToOne itemTea;

    /**
     * Optional. When it is unset, submit builds the request but does nothing with it.
     */
    private OnBuyListener listener;
    public void initBuyListener(OnBuyListener s){
        listener = s;
    }

    @OnClick({R.id.tvCancel,R.id.tvEtime,R.id.tvGradeSubject,R.id.tvSubmit,R.id.tvStime})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvEtime:
                openTimeDialog(2,endCalendar);
                break;
            case R.id.tvGradeSubject:
                openPickSubject();
                break;
            case R.id.tvSubmit:
                submit();
                break;
            case R.id.tvStime:
                openTimeDialog(1,startCalendar);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: both times chosen, end after
     * start, a domain chosen, and non-blank content. Passing every check does not dismiss the
     * popup; the request only goes to the listener.
     */
    private void submit(){
        String stime = tvStime.getText().toString();
        String stEnd = tvEtime.getText().toString();
        // The labels are compared with fixed prompt strings to tell whether a time has been picked
        // yet.
        if(stime.equals("请选择开始时间") || stEnd.equals("请选择结束时间")){
            ToastUtils.showShortText("请选择正确的时间段");
            return;
        }
        // The labels hold the yyyy-MM-dd HH:mm form, so ":00" is appended to give full seconds. A
        // zero or negative result is rejected as end not after start.
        if(DateHelper.getTwoSecond(stEnd + ":00", stime + ":00") <= 0){
            ToastUtils.showShortText("请选择正确的时间段");
            return;
        }

        String domain = tvGradeSubject.getText().toString();
        // A subject label that still holds its prompt string means no domain has been picked.
        if ("请选择".equals(domain)) {
            ToastUtils.showShortText("请选择预约分类");
            return;
        }
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortText("学习内容不能为空");
            return;
        }
        // itemTea is non-null whenever the constructor completed, so this branch runs whenever the
        // checks pass.
        if(itemTea != null){
            ReqSubmitAppoint ream = new ReqSubmitAppoint();
            ream.setStuId(stuId);
            ream.setAnchorId(itemTea.getStuId());
            ream.setStartTime(stime + ":00");
            ream.setEndTime(stEnd + ":00");
            ream.setQuestion(content);
            // Finds the picked name and copies the code and id at the same index. If no name
            // matches, or the teacher has no domains, the domain fields are left unset.
            if(domains != null){
                for(int i = 0;i < domains.length;i++) {
                    if (domain.equals(domains[i])) {
                        ream.setDomainName(domain);
                        ream.setDomainCode(domainCodes[i]);
                        ream.setDomainId(domainIds[i]);
                        break;
                    }
                }
            }
            if(listener != null){
                listener.onBuy(ream);
            }
        }
    }
    private void openPickSubject() {
        // With an empty teacher domain list there is nothing to pick.
        if (domains == null) {
            return;
        }
        // The picker receives only the names. Its callback writes the picked name into the label,
        // and submit later matches that name back to its index.
        List<String> pickSubjects = Arrays.asList(domains);
        PickTeaDomainDialog dialog = new PickTeaDomainDialog(mContext, pickSubjects);
        dialog.setPickDomainListener(domainName -> tvGradeSubject.setText(domainName));
        new XPopup.Builder(mContext)
                .hasShadowBg(false)
                .enableDrag(false)
                .asCustom(dialog)
                .show();
    }

    /**
     * type 1 fills the start time and any other value fills the end time. The picker's date is
     * read in onDismiss, so closing it without a date set changes nothing.
     */
    private void openTimeDialog(int type,Calendar pickCalendar) {
        TimePickerDialog dialog = new TimePickerDialog(mContext);
        dialog.setPickCalendar(pickCalendar);
        new XPopup.Builder(mContext)
                .enableDrag(false)
                .hasShadowBg(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        if (dialog.date != null) {
                            // Formats with minute precision, the same form that submit and the
                            // check below extend with seconds.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            String dateTime = sdf.format(dialog.date.getTime());

                            if(type == 1){
                                startCalendar = dialog.date;
                                tvStime.setText(dateTime);
                            }else {
                                endCalendar = dialog.date;
                                tvEtime.setText(dateTime);
                            }
                            String stime = tvStime.getText().toString();
                            String stEnd = tvEtime.getText().toString();
                            // There is nothing to compute until both labels hold picked times.
                            if(stime.equals("请选择开始时间") || stEnd.equals("请选择结束时间")){

                            }else {
                                long howLong = DateHelper.getTwoSecond(stEnd + ":00", stime + ":00") ;
                                if(howLong <= 0){
                                    ToastUtils.showShortText("请选择正确的时间段");
                                }else {
                                    // Hours are whole numbers by integer division. 5400 seconds
                                    // shows 1 hour, and with a price of 50 the cost is 1 × 50.0 =
                                    // 50.0.
                                    tvHour.setText(String.format("预约 %d 小时",(howLong / 3600)));
                                    double price = Double.parseDouble(itemTea.getTeaPrice());
                                    tvCoin.setText("" + ((howLong / 3600) * price));
                                }
                            }
                        }
                    }
                })
                .asCustom(dialog)
                .show();
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_buy_tea_time;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The user id is read once here; a missing user leaves stuId at 0 in the request.
        AppUser user =  XswApplication.APP.user;
        if(user != null){
            stuId = user.getId();
        }

        ButterKnife.bind(this);
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup width at 345 dp, converted to pixels for the current screen.
        return ArmsUtils.dip2px(getContext(),345);
    }

    /**
     * Returns null rather than an empty array for a null or empty string; a string without commas
     * gives a one-element array.
     */
    private String[] getDomain(String domain){
        String[] ret = null;
        if(!TextUtils.isEmpty(domain)){
            ret = domain.split(",");
        }
        return ret;
    }
}
