/*
 * Tests the screen listing the signed-in user's assistants. Two assistant rows are seeded under
 * the user's id, and the list must show both. Adding is tried first with an empty id, which must
 * be refused, and then with id 703, which must grow the list to three. Finally, deleting the first
 * row and confirming must bring the count back to two. The backend is started and the user signed
 * in before each test, and the backend is stopped after it.
 */
package com.briletix.atteacher.mvp.ui.activity.live;

import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.mvp.model.entity.AppUser;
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
import org.robolectric.shadows.ShadowToast;

/** An anchor's assistants: listed, added by their user id, removed after a confirmation. */
@RunWith(RobolectricTestRunner.class)
public class LiveTutorSetActivityTest {
    private Backend backend;
    /**
     * Kept from signIn so that seeded assistant rows carry this user's id as their anchorId, which
     * ties them to the list this user's screen loads.
     */
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        user = signIn(backend, "13800000065");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * One assistant row in "assist": the signed-in user as anchor, the assistant's id under
     * "stuId", and a nickname.
     */
    private void assistant(int stuId, String name) {
        Map<String, Object> row = new HashMap<>();
        row.put("anchorId", user.getId());
        row.put("stuId", stuId);
        row.put("nickName", name);
        backend.update("assist", row);
    }

    @Test
    public void assistantsAreListedAddedAndRemoved() {
        assistant(701, "李助教");
        assistant(702, "张助教");
        LiveTutorSetActivity activity = Robolectric.buildActivity(LiveTutorSetActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Polled because the list fills only after the seeded rows are loaded; 2 is the number
        // seeded.
        until(() -> list.getAdapter().getItemCount() == 2);

        // Adding asks for the assistant's id and refuses an empty one.
        tap(activity.findViewById(R.id.ivTutorAdd));
        // With etTutor still empty, the toast is checked at once with no wait, so the refusal must
        // happen on the tap itself.
        tap(activity.findViewById(R.id.tvSubmit));
        assertEquals("请输入助教ID", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.etTutor)).setText("703");
        // After 703 is typed, submitting adds a third assistant; the count goes from 2 to 3 once
        // the add completes.
        tap(activity.findViewById(R.id.tvSubmit));
        until(() -> list.getAdapter().getItemCount() == 3);

        // Removing the first one after confirming.
        list.measure(0, 0);
        // A layout pass is needed before a view holder can be looked up, as noted for row lookups
        // elsewhere in these tests.
        list.layout(0, 0, 1080, 1920);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDel));
        // The second tap on tvSubmit confirms the removal that ivDel asked about; only after it
        // does the count fall back to 2.
        tap(activity.findViewById(R.id.tvSubmit));
        until(() -> list.getAdapter().getItemCount() == 2);
    }
}
