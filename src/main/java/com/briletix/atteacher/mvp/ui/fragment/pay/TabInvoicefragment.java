/*
 * Collects the details for one invoice tab hosted by an InvoicelActivity, checks them and posts
 * them to the receipt endpoint. create() packs the tab and its position into the arguments.
 * initData then reads the logged-in user's id, the host activity and the tab id, hides the paper
 * section for tab 810 and fills the summary labels from the activity. The submit button drives
 * submit(), which builds a ReqInvoice, turns it into a map and, on a successful reply, finishes
 * the host activity. The host must be an InvoicelActivity, because initData casts to it and both
 * setView and submit read from it.
 */
package com.briletix.atteacher.mvp.ui.fragment.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqInvoice;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.activity.pay.InvoicelActivity;
import com.briletix.faqs.student.R;

import ezy.boost.update.JsonHelper;

import timber.log.Timber;

public class TabInvoicefragment extends BaseLazyLoadFragment {

    /**
     * Sent as the invoice type; it stays -1 when the arguments are missing or incomplete.
     */
    private int tabId = -1;

    int page = 1;

    /**
     * Stays 0 when no user is logged in, and 0 is then sent as the student id.
     */
    int stuId = 0;



    AppUser user;

    @BindView(R.id.tvXb)
    TextView tvXb;
    @BindView(R.id.tvYuan)
    TextView tvYuan;
    @BindView(R.id.tvHas)
    TextView tvHas;
    @BindView(R.id.tvCan)
    TextView tvCan;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etAddr)
    EditText etAddr;
    @BindView(R.id.llPaper)
    LinearLayout llPaper;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.submit)
    TextView submit;

    @OnClick({R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                submit();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order, and the first empty one stops with a toast and sends
     * nothing. Amount and email are always required; phone, name, postcode and address are
     * required only when the paper section applies.
     */
    private void submit() {
        String coin = etMoney.getText().toString();
        String email = etEmail.getText().toString();
        String phone = etPhone.getText().toString();
        String name = etName.getText().toString();
        String code = etCode.getText().toString();
        String addr = etAddr.getText().toString();

        ReqInvoice r = new ReqInvoice();
        if (TextUtils.isEmpty(coin)) {
            ToastUtils.showShortText("请输入金额");
            return;
        }
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showShortText("请输入您的邮箱");
            return;
        }

        // Set only after the common checks pass, so a request never goes out with an empty amount
        // or email.
        r.setType(tabId);
        r.setStuId(stuId);
        r.setMoney(coin);
        r.setMail(email);


        // Tab 810 needs no postal details
        if(tabId!= 810){

            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShortText("请输入您的手机号");
                return;
            }
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShortText("请输入您的姓名");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShortText("请输入邮编");
                return;
            }
            if (TextUtils.isEmpty(addr)) {
                ToastUtils.showShortText("请输入详细住址");
                return;
            }

            r.setMobile(phone);
            r.setName(name);
            r.setCode(code);
            r.setAddress(addr);
        }

        // The call is bound to this fragment's lifecycle, so a reply that arrives after the
        // fragment is gone does not reach the handlers.
        RetrofitManager.getInstance().mApis.submitReceipt(JsonHelper.beanToMap(r,true))
                .compose(RxScheduler.Obs_io_main())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(res ->{
                    // Only a successful reply closes the host activity; otherwise the server's
                    // message is shown and the form stays filled in.
                    if(res.getSuccess()){
                        ToastUtils.showShortText("提交成功");
                        activity.finish();
                    }else{
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                },err->{
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    /**
     * Sets no arguments, so initData returns early, tabId stays -1 and the summary labels are
     * never filled.
     */
    public static TabInvoicefragment newInstance() {

        return new TabInvoicefragment();
    }

    public static Fragment create(TabCommon tab, int curIndex) {

        TabInvoicefragment fragment = new TabInvoicefragment();
        Bundle args = new Bundle();
        args.putInt("KEY_TAB_CHILD_POSITION", curIndex);
        args.putParcelable("KEY_TAB_DATA", tab);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty because the form needs no remote data before the user types.
     */
    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_tab_invoice, container, false);
    }



    /**
     * Assigned in initData and used later by submit and setView; it is null until then.
     */
    InvoicelActivity activity;

    @Override
    public void initData(Bundle savedInstanceState) {

        user = XswApplication.APP.user;
        if(user!=null)
            stuId = user.getId();

        // Cast before the arguments are checked, so the host reference is set even when the
        // fragment was built without arguments.
        activity = (InvoicelActivity) getActivity();
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        TabCommon data = arguments.getParcelable("KEY_TAB_DATA");
        int curIndex = arguments.getInt("KEY_TAB_CHILD_POSITION", -1);
        // A missing tab or a position of -1 stops here, before tabId and the labels are set.
        if (null == data || curIndex == -1) {
            return;
        }

        tabId = data.getId();

        // Hiding the paper section matches submit, which skips the postal fields for the same tab
        // id.
        if (tabId==810) {
            llPaper.setVisibility(View.GONE);
        }

        setView();
    }

    /**
     * Fills the summary from the host's values: the first label shows the raw value, the yuan
     * label adds a ￥ prefix and a 元 suffix, and the other two add only ￥.
     */
    private void setView() {

        tvXb.setText(activity.getCoinSpent());
        tvYuan.setText("￥"+activity.getCoinSpentYuan()+"元");
        tvHas.setText("￥"+activity.getCoinReceiptWrited());
        tvCan.setText("￥"+activity.getCoinReceipt());
    }

    @Override
    public void setData(Object data) {

    }

}
