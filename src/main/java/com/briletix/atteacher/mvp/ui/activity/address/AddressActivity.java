/*
 * Edits a delivery address and submits it to the server. When the intent carries an ItemMyAddr
 * under "address", its fields prefill the form and its id is sent with the save; otherwise no id
 * is sent. Saving validates the form, builds a parameter map from the trimmed fields and shows a
 * loading dialog. It then closes the screen on success, or shows the server message or a generic
 * error otherwise.
 */
package com.briletix.atteacher.mvp.ui.activity.address;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.entity.ItemMyAddr;
import com.briletix.atteacher.viewPager.base.AllenBaseActivity;
import com.briletix.faqs.student.R;

import java.util.Map;

/**
 * 收货地址编辑：带 "address" 时先显示该地址并按它的 id 保存，保存后回到地址列表（列表在 onResume 时重新加载）
 */
public class AddressActivity extends AllenBaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_province)
    EditText etProvince;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    ItemMyAddr addr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        initHeadTitle("收货地址");
        addr = (ItemMyAddr) getIntent().getSerializableExtra("address");
        if (addr != null) {
            etName.setText(addr.getConsigneeName());
            etMobile.setText(addr.getConsigneeMobile());
            etProvince.setText(addr.getProvince());
            etCity.setText(addr.getCity());
            etArea.setText(addr.getArea());
            etAddress.setText(addr.getAddress());
            // Only an isDefault of exactly 1 checks the box; any other value leaves it unchecked.
            cbDefault.setChecked(addr.getIsDefault() == 1);
        }
    }

    @OnClick(R.id.tv_save)
    public void save() {
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // Name and detailed address must be non-empty and the mobile must be exactly 11 characters
        // after trimming. Only the length is checked, not the digits: a 10-digit number fails, and
        // so does one whose trailing space is trimmed away, leaving 10. Province, city and area
        // are not checked and may be sent empty.
        if (TextUtils.isEmpty(name) || mobile.length() != 11 || TextUtils.isEmpty(address)) {
            ToastUtils.showShortText("请填写收货人、手机号和详细地址");
            return;
        }
        Map<String, String> params = BaseParams.createParams();
        // The id is added only when an existing address was passed in, built from its getter by
        // string concatenation.
        if (addr != null) params.put("id", addr.getId() + "");
        params.put("consigneeName", name);
        params.put("consigneeMobile", mobile);
        params.put("province", etProvince.getText().toString().trim());
        params.put("city", etCity.getText().toString().trim());
        params.put("area", etArea.getText().toString().trim());
        params.put("address", address);
        // The checkbox state is sent as "1" or "0".
        params.put("isDefault", cbDefault.isChecked() ? "1" : "0");
        showLoading("正在保存");
        RetrofitManager.getInstance().mApis.submitAddress(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(result -> {
                    // hideLoading runs first on both the success and error paths, so the dialog is
                    // always dismissed once a response or error arrives.
                    hideLoading();
                    if (result.getSuccess()) {
                        // On success the screen just finishes, with no result set for the caller.
                        finish();
                    } else {
                        ToastUtils.showShortText(result.getMessage());
                    }
                }, throwable -> {
                    hideLoading();
                    ToastUtils.showShortText("保存失败，请稍后再试");
                });
    }
}
