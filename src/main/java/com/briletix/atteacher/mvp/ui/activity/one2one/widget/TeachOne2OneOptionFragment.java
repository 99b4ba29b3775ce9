/*
 * Collects search filters for the one-to-one listing: a keyword, a start and end time from a date
 * dialog, a subject from a subject dialog, a score, hours and a price range. The pickers only
 * change the visible text and a pending subject code. Nothing becomes a filter value until
 * submitOption reads the views, copies them into the public fields and hands a new ReqListTea to
 * the callback. resetOption puts the views back to placeholder text and clears the filter fields.
 * The placeholder strings written in resetOption are the same ones submitOption compares against,
 * so both must change together.
 */
package com.briletix.atteacher.mvp.ui.activity.one2one.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.briletix.atteacher.mvp.model.api.param.req.ReqListTea;
import com.briletix.atteacher.mvp.model.entity.ItemDomain;
import com.briletix.atteacher.mvp.ui.dialog.AddTeaTimeDialog;
import com.briletix.atteacher.mvp.ui.dialog.SubjectPickerDialog;
import com.briletix.faqs.student.R;

import java.text.SimpleDateFormat;

/**
 * @Desc: 发现一对一 筛选
 */
public class TeachOne2OneOptionFragment extends Fragment implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * The callback is set on the instance instead of arguments; a fragment recreated by the
     * system takes its callback from the parent fragment or activity when they implement it.
     */
    public static TeachOne2OneOptionFragment obtain(TeachOne2OneOptionCallback callback) {
        TeachOne2OneOptionFragment fragment = new TeachOne2OneOptionFragment();
        fragment.optionCallback = callback;
        return fragment;
    }

    /**
     * Null until obtain sets it or onAttach finds a parent fragment or host activity implementing
     * the interface; submitOption skips the callback while it stays null.
     */
    private TeachOne2OneOptionCallback optionCallback;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only falls back when obtain left no callback, so an explicit callback wins over the
        // parent fragment, and the parent fragment wins over the activity.
        if (optionCallback == null) {
            if (getParentFragment() instanceof TeachOne2OneOptionCallback) {
                optionCallback = (TeachOne2OneOptionCallback) getParentFragment();
            } else if (context instanceof TeachOne2OneOptionCallback) {
                optionCallback = (TeachOne2OneOptionCallback) context;
            }
        }
    }

    private EditText etTeachSearch;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvCategory;
    private EditText etScore;
    private EditText etHour;
    private EditText etMinPrice;
    private EditText etMaxPrice;

    /**
     * Written only by submitOption and cleared by resetOption, so between those calls these hold
     * the last submitted filter, not what the views currently show.
     */
    public String startTime = null;
    public String endTime = null;
    public String domainCode = null;
    /**
     * Holds the subject code chosen in the picker until submit; keeping it apart from domainCode
     * lets a pick that is never submitted leave the applied filter alone.
     */
    public String domainCodeTemp = null;
    public String score = null;
    public String hour = null;
    public String minPrice = null;
    public String maxPrice = null;
    /**
     * Unlike the other fields, resetOption does not clear key; submitOption overwrites it on every
     * submit from the search box.
     */
    public String key;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teach_one_2_one, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        etTeachSearch = view.findViewById(R.id.et_teach_search);
        tvStartTime = view.findViewById(R.id.tv_option_start_time);
        tvEndTime = view.findViewById(R.id.tv_option_end_time);
        tvCategory = view.findViewById(R.id.tv_option_category);
        etScore = view.findViewById(R.id.et_option_score);
        etHour = view.findViewById(R.id.et_option_hour);
        etMinPrice = view.findViewById(R.id.et_option_min_price);
        etMaxPrice = view.findViewById(R.id.et_option_max_price);
        etTeachSearch.setOnEditorActionListener(this);

        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvCategory.setOnClickListener(this);
        // The root view also gets this listener; its id matches no case, so taps on it fall to
        // default and are consumed without action instead of reaching views beneath the fragment.
        view.setOnClickListener(this);
        view.findViewById(R.id.tv_option_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_option_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_option_start_time:// 开始时间
                // 1 means start time; any other value writes the end time label.
                showDateOptionDialog(1);
                break;

            case R.id.tv_option_end_time:// 结束时间
                showDateOptionDialog(2);
                break;

            case R.id.tv_option_category:// 专业
                showOptionDialog();
                break;

            case R.id.tv_option_reset://重置
                resetOption();
                break;

            case R.id.tv_option_submit://提交
                submitOption();
                break;

            default:
                break;
        }
    }

    private void showDateOptionDialog(int type) {
        AddTeaTimeDialog dialog = new AddTeaTimeDialog(getContext());
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        // Dismissing without a pick leaves getDate null and the label unchanged; a
                        // pick at half past two in the afternoon is shown with the time part
                        // 14:30.
                        if (dialog.getDate() != null) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            String pageTime = sdf.format(dialog.getDate().getTime());
                            if (type == 1) {
                                tvStartTime.setText(pageTime);
                            } else {
                                tvEndTime.setText(pageTime);
                            }
                        }
                    }
                })
                .asCustom(dialog)
                .show();
    }

    private void showOptionDialog() {
        SubjectPickerDialog dialog = new SubjectPickerDialog(getContext());
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .enableDrag(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        ItemDomain item = dialog.getDomain();
                        // A null domain, as when the picker closes without a choice, keeps the
                        // previous label and pending code.
                        if (item != null) {
                            tvCategory.setText(item.getContent());
                            domainCodeTemp = item.getmData().getCode();
                        }
                    }
                })
                .asCustom(dialog)
                .show();
    }

    public void resetOption() {
        etTeachSearch.setText("");
        tvStartTime.setText("请选择开始时间");
        tvEndTime.setText("请选择结束时间");
        tvCategory.setText("请选择");
        // Score and hour go back to "0" while the price boxes are emptied, so a submit right after
        // reset sends "0" for score and hour and empty strings for both prices.
        etScore.setText("0");
        etHour.setText("0");
        etMinPrice.setText("");
        etMaxPrice.setText("");

        startTime = null;
        endTime = null;
        domainCode = null;
        domainCodeTemp = null;
        score = null;
        hour = null;
        minPrice = null;
        maxPrice = null;
    }

    private void submitOption() {
        String startTimeTemp = tvStartTime.getText().toString();
        String endTimeTemp = tvEndTime.getText().toString();
        // Placeholder text means no time was picked; the field then keeps its earlier value, which
        // is null after resetOption or on first use.
        if (!startTimeTemp.equals("请选择开始时间")) startTime = startTimeTemp;
        if (!endTimeTemp.equals("请选择结束时间")) endTime = endTimeTemp;
        domainCode = domainCodeTemp;

        // Keyword, score and hour are trimmed; the price strings are passed exactly as typed.
        key = etTeachSearch.getText().toString().trim();////搜索 Key
        score = etScore.getText().toString().trim();
        hour = etHour.getText().toString().trim();
        minPrice = etMinPrice.getText().toString();
        maxPrice = etMaxPrice.getText().toString();

        // Arguments are positional, so their order must match the ReqListTea constructor.
        ReqListTea reqListTea = new ReqListTea(key, startTime, endTime, domainCode, score, hour, minPrice, maxPrice);
        if (optionCallback != null) optionCallback.onSubmitOption(reqListTea);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action hides the keyboard and no filter is submitted here; returning
        // false lets the EditText still run its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 隐藏软键盘
            hideSoftInputFromFragment();
        }
        return false;
    }

    private void hideSoftInputFromFragment() {
        // Reads the host activity, so it relies on the fragment being attached when the editor
        // action arrives.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View view = getActivity().getCurrentFocus();
            // Falls back to a new View when nothing has focus so there is always a view to take a
            // window token from.
            if (view == null) {
                view = new View(getActivity());
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Implemented by whoever receives the filters; onSubmitOption gets a new ReqListTea on every
     * submit tap.
     */
    public interface TeachOne2OneOptionCallback {

        void onSubmitOption(ReqListTea req);

    }

}
