/*
 * Covers the shipping addresses against a Backend started in setUp with a signed-in user and
 * stopped in tearDown. The tests check that stored addresses are listed newest first and that the
 * add button starts AddressActivity. They also check that a filled form saves a new row, that
 * editing through a row's edit button replaces that row instead of adding one, and that a short
 * mobile number is refused before any request is sent.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import static com.briletix.atteacher.AccountTestSupport.rows;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.mvp.model.entity.ItemMyAddr;
import com.briletix.atteacher.mvp.ui.activity.address.AddressActivity;
import com.briletix.atteacher.mvp.ui.adapter.MyAddressAdapter;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Job: the shipping addresses: listed, added and edited (MyAddressActivity, AddressActivity, Apis.listAddress, submitAddress). */
@RunWith(RobolectricTestRunner.class)
public class MyAddressActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        signIn(backend, "13800000012");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Stores one address row with a fixed mobile and region; only the consignee name and the
     * default flag vary.
     */
    private void address(String name, int isDefault) {
        Map<String, Object> row = new HashMap<>();
        row.put("consigneeName", name);
        row.put("consigneeMobile", "13900000000");
        row.put("isDefault", isDefault);
        row.put("province", "山东");
        row.put("city", "济南");
        row.put("area", "历下区");
        row.put("address", "泉城路1号");
        backend.update("address", row);
    }

    @Test
    public void theUsersAddressesAreListed() {
        // 张三 is added first and is the default; 李四 still comes first in the list, so the order is
        // newest first and not by the default flag.
        address("张三", 1);
        address("李四", 0);
        MyAddressActivity activity = Robolectric.setupActivity(MyAddressActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == 2);
        ItemMyAddr newest = ((MyAddressAdapter) list.getAdapter()).getItem(0);
        assertEquals("李四", newest.getConsigneeName());
    }

    @Test
    public void addOpensTheAddressForm() {
        MyAddressActivity activity = Robolectric.setupActivity(MyAddressActivity.class);
        // Only the class of the started intent is checked; the form itself is not opened here.
        tap(activity.findViewById(R.id.tv_activity_title_add_address));
        assertEquals(AddressActivity.class.getName(),
                Shadows.shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Fills one of the form's text fields by id.
     */
    private void type(AddressActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void aNewAddressIsSaved() {
        // Opened without extras, so the form creates a new address.
        AddressActivity form = Robolectric.setupActivity(AddressActivity.class);
        type(form, R.id.et_name, "王五");
        type(form, R.id.et_mobile, "13900000001");
        type(form, R.id.et_address, "经十路2号");
        tap(form.findViewById(R.id.tv_save));
        // The form finishes once the save succeeds; the stored row is checked after that.
        until(form::isFinishing);
        assertEquals("王五", rows("Address").get(0).get("consigneeName"));
    }

    @Test
    public void anEditedAddressIsSavedInItsPlace() {
        address("张三", 1);
        MyAddressActivity activity = Robolectric.setupActivity(MyAddressActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == 1);
        // The edit button's intent is captured and used to open the form, so the form works on
        // that existing address.
        tap(row(list, 0).findViewById(R.id.tv_edit));
        Intent edit = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        AddressActivity form = Robolectric.buildActivity(AddressActivity.class, edit).setup().get();
        type(form, R.id.et_name, "张三丰");
        tap(form.findViewById(R.id.tv_save));
        until(form::isFinishing);
        List<Map<String, Object>> kept = rows("Address");
        // Still one row after saving: the edit replaced the address instead of adding a second
        // one.
        assertEquals(1, kept.size());
        assertEquals("张三丰", kept.get(0).get("consigneeName"));
    }

    @Test
    public void aWrongMobileIsRefused() {
        AddressActivity form = Robolectric.setupActivity(AddressActivity.class);
        type(form, R.id.et_name, "王五");
        // Only 7 digits, so the mobile number is not valid.
        type(form, R.id.et_mobile, "1390000");
        type(form, R.id.et_address, "经十路2号");
        tap(form.findViewById(R.id.tv_save));
        // The same toast as for empty fields, and no submitAddress request reaches the backend.
        assertEquals("请填写收货人、手机号和详细地址", ShadowToast.getTextOfLatestToast());
        assertNull(backend.received("submitAddress"));
    }
}
