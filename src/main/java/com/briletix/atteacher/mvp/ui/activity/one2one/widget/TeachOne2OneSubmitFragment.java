/*
 * Lets a student book a one-to-one session with the teacher in the given ItemFindOneToOne by
 * picking start and end times and a category and typing what to study. obtain captures the current
 * user id and splits the teacher's comma-separated domain names, ids and codes into three arrays
 * matched by index. Each time pick recomputes whole hours and the coin cost from the teacher
 * price. submit validates times, category and content in turn before building a ReqSubmitAppoint
 * for the callback, and cancel only forwards to the callback.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitAppoint;
import com.briletix.atteacher.mvp.model.entity.ItemFindOneToOne;
import com.briletix.atteacher.mvp.ui.dialog.AddTeaTimeDialog;
import com.briletix.atteacher.mvp.ui.dialog.PickTeaDomainDialog;
import com.briletix.faqs.student.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

public class TeachOne2OneSubmitFragment extends Fragment implements View.OnClickListener {

    public static TeachOne2OneSubmitFragment obtain(ItemFindOneToOne itemTea, TeachOne2OneSubmitCallback callback) {
        TeachOne2OneSubmitFragment fragment = new TeachOne2OneSubmitFragment();
        // Student id is read once at creation; 0 when no user is logged in.
        fragment.studId = XswApplication.APP.user != null ? XswApplication.APP.user.getId() : 0;
        fragment.itemTea = itemTea;
        fragment.submitCallback = callback;
        // getDomain returns null for empty input; showOptionDialog then offers an empty list.
        fragment.domains = fragment.getDomain(itemTea.getTeaDomain());
        // The three arrays must line up by position: submit takes the code and id at the same
        // index as the matched name.
        fragment.domainIds = fragment.getDomain(itemTea.getTeaDomainIds());
        fragment.domainCodes = fragment.getDomain(itemTea.getTeaDomainCodes());////分类Code
        return fragment;
    }

    /**
     * Last picked start and end, stored only when the date dialog actually returns a date.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    private ItemFindOneToOne itemTea;
    private TeachOne2OneSubmitCallback submitCallback;

    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvCategory;
    private TextView tvHour;
    private TextView tvCoin;
    private EditText etContent;

    private int studId;

    private String[] domains = null;
    private String[] domainCodes = null;
    private String[] domainIds = null;

    /**
     * Written by submit before its checks run, so they hold the latest attempt even when
     * validation then fails.
     */
    public String startTime = null;
    public String endTime = null;
    public String content = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teach_one_2_one_submit, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        tvStartTime = view.findViewById(R.id.tv_submit_start_time);
        tvEndTime = view.findViewById(R.id.tv_submit_end_time);
        tvCategory = view.findViewById(R.id.tv_submit_category);
        tvHour = view.findViewById(R.id.tv_submit_hour);
        tvCoin = view.findViewById(R.id.tv_submit_coin);
        etContent = view.findViewById(R.id.et_submit_content);

        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvCategory.setOnClickListener(this);
        // The root view gets the listener too; its id matches no case, so taps on it are consumed
        // without action.
        view.setOnClickListener(this);
        // The cancel button uses an id from the XPopup extension library's resources, and onClick
        // matches that same id.
        view.findViewById(com.lxj.xpopupext.R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit_start_time:// 开始时间
                showDateDialog(1, startCalendar);
                break;

            case R.id.tv_submit_end_time:// 结束时间
                showDateDialog(2, endCalendar);
                break;

            case R.id.tv_submit_category:// 分类
                showOptionDialog();
                break;

            case com.lxj.xpopupext.R.id.tv_cancel:// 取消
                cancel();
                break;

            case R.id.tv_submit:// 提交
                submit();
                break;

            default:
                break;
        }
    }

    /**
     * 选择时间
     * @param type      1代表开始时间，2代表结束时间
     */
    private void showDateDialog(int type, Calendar pickCalendar) {
        AddTeaTimeDialog dialog = new AddTeaTimeDialog(getContext());
        new XPopup.Builder(getContext())
                .enableDrag(false)
                .hasShadowBg(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        if (dialog.getDate() != null) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            String pageTime = sdf.format(dialog.getDate().getTime());
                            if (type == 1) {
                                startCalendar = dialog.getDate();
                                tvStartTime.setText(pageTime);
                            } else {
                                endCalendar = dialog.getDate();
                                tvEndTime.setText(pageTime);
                            }

                            // These locals shadow the public startTime and endTime fields, which
                            // this method leaves unchanged.
                            String startTime = tvStartTime.getText().toString();
                            String endTime = tvEndTime.getText().toString();
                            // Hours and cost appear only once both ends are picked; placeholder
                            // text on either side skips the calculation.
                            if (!startTime.equals("请选择开始时间") && !endTime.equals("请选择结束时间")) {
                                // Both times get ":00" appended so the strings carry seconds, and
                                // the result is used as a count of seconds.
                                long gaps = DateHelper.getTwoSecond(endTime + ":00", startTime + ":00");
                                if (gaps <= 0) {
                                    ToastUtils.showShortText("请选择正确的时间段");
                                } else {
                                    // Integer division drops partial hours: 5400 seconds shows 1,
                                    // and with a price of "2.5" the coin text becomes 1 * 2.5 =
                                    // "2.5"; a gap under an hour shows 0 and costs 0.0.
                                    tvHour.setText(String.format("%d", gaps / 3600));
                                    // The teacher price must be a numeric string; it is parsed
                                    // again on every pick.
                                    double uPrice = Double.parseDouble(itemTea.getTeaPrice());
                                    tvCoin.setText("" + (gaps / 3600) * uPrice);
                                }
                            }
                        }
                    }
                })
                .asCustom(dialog)
                .show();
    }

    // 选择分类
    private void showOptionDialog() {
        PickTeaDomainDialog dialog = new PickTeaDomainDialog(getContext(), Arrays.asList(domains != null ? domains : new String[0]));
        // The listener only sets the label; submit later maps that label back to its code and id.
        dialog.setPickDomainListener(domainName -> tvCategory.setText(domainName));
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .enableDrag(false)
                .asCustom(dialog)
                .show();
    }

    public void cancel() {
        if (submitCallback != null) submitCallback.onCancel();
    }

    private void submit() {
        startTime = tvStartTime.getText().toString();
        endTime = tvEndTime.getText().toString();

        // Checks run in the order times, gap, category, content; the first failure shows a toast
        // and stops.
        if (startTime.equals("请选择开始时间") || endTime.equals("请选择结束时间")) {
            ToastUtils.showShortText("请选择正确的时间段");
            return;
        }
        // A zero or negative gap is rejected, so an end equal to the start fails.
        if (DateHelper.getTwoSecond(endTime + ":00", startTime + ":00") <= 0) {
            ToastUtils.showShortText("请选择正确的时间段");
            return;
        }

        String domain = tvCategory.getText().toString();
        // The category label's placeholder text is how an unpicked category is detected.
        if ("请选择".equals(domain)) {
            ToastUtils.showShortText("请选择预约分类");
            return;
        }

        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortText("学习内容不能为空");
            return;
        }

        // Without a teacher item nothing is sent and no toast is shown.
        if (itemTea != null) {
            ReqSubmitAppoint req = new ReqSubmitAppoint();
            req.setStuId(studId);
            req.setAnchorId(itemTea.getStuId());
            req.setStartTime(startTime + ":00");
            req.setEndTime(endTime + ":00");
            req.setQuestion(content);
            // Matching is by display name and stops at the first equal entry; if no name matches,
            // the request goes out without domain name, code or id.
            if (domains != null) {
                for (int i = 0; i < domains.length; i++) {
                    if (domain.equals(domains[i])) {
                        req.setDomainName(domain);
                        req.setDomainCode(domainCodes[i]);
                        req.setDomainId(domainIds[i]);
                        break;
                    }
                }
            }
            if (submitCallback != null) submitCallback.onSubmit(req);
        }
    }

    private String[] getDomain(String content) {
        String[] res = null;
        if (!TextUtils.isEmpty(content)) {
            // split drops trailing empty strings, so "a,b," gives two entries while "a,,b" gives
            // three with an empty middle one.
            res = content.split(",");
        }
        return res;
    }

    /**
     * onCancel carries nothing; onSubmit receives a request whose times, category and content have
     * passed the checks in submit.
     */
    public interface TeachOne2OneSubmitCallback {

        void onCancel();

        void onSubmit(ReqSubmitAppoint req);

    }

}
