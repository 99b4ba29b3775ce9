package com.briletix.atteacher.mvp.ui.activity.mine;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.mvp.model.entity.ItemMyAddr;
import com.briletix.atteacher.mvp.ui.activity.address.AddressActivity;
import com.briletix.atteacher.mvp.ui.adapter.MyAddressAdapter;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Job: the list of shipping addresses and the way to add one (MyAddressActivity, Apis.listAddress). */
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
        tap(activity.findViewById(R.id.tv_activity_title_add_address));
        assertEquals(AddressActivity.class.getName(),
                Shadows.shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
