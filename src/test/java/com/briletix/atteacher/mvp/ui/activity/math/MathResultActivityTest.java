/*
 * Exercises the maths photo check. MathResultActivity gets a photo URI and the checked formulas,
 * draws a box and a mark per formula over the photo, uploads the image and saves one Math row
 * whose data JSON holds the formulas. MathLogActivity loads a saved record by id and lists its
 * formulas, or hides the list when the id is unknown or 0. MathCheckActivity starts the photo
 * screen and the record list, each with from 2. Each test runs against a Backend started in setUp,
 * with a signed-in user, and stopped in tearDown.
 */
package com.briletix.atteacher.mvp.ui.activity.math;

import static com.briletix.atteacher.AccountTestSupport.rows;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.row;
import static com.briletix.atteacher.PayTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.app.widget.dialog.ConfirmDialog;
import com.briletix.atteacher.mvp.ui.activity.photo.TakePhotoActivity;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity.RecordLogActivity;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job: the maths homework check by photo: the checked photo is uploaded and saved as a record,
 * and a saved record is shown again (MathCheckActivity, MathResultActivity, MathLogActivity,
 * Apis.submitMath, Apis.getRecordDetail).
 */
@RunWith(RobolectricTestRunner.class)
public class MathResultActivityTest {
    /**
     * Store used to seed a saved record for the log tests.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        // A signed-in user is required, because the saved row's stuId is checked against APP.user.
        signIn(backend, "13800000116");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Writes a blank 400x200 PNG to the cache dir and returns its file URI; the test rects (x up
     * to 150, y up to 40) lie inside it.
     */
    private static Uri photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "SampleCropImage.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * The photo is passed as the intent's data and the formulas as the "mathResult" extra;
     * visible() also makes the activity's window visible after setup().
     */
    private static MathResultActivity result(ArrayList<MathData> checked) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MathResultActivity.class)
                .setData(photo()).putParcelableArrayListExtra("mathResult", checked);
        return Robolectric.buildActivity(MathResultActivity.class, intent).setup().visible().get();
    }

    @Test
    public void theCheckedPhotoIsMarkedUploadedAndSaved() throws Exception {
        MathResultActivity activity = result(new ArrayList<>(Arrays.asList(
                new MathData(new Rect(10, 10, 60, 40), "1+1=2", true),
                new MathData(new Rect(100, 10, 150, 40), "2+2=5", false))));
        RelativeLayout marks = activity.findViewById(R.id.relativeLayout);
        // Runs posted main-thread work so the overlay views are in place before they are counted.
        ShadowLooper.idleMainLooper();
        // a box and a mark for each formula, laid over the photo
        List<View> boxes = new ArrayList<>();
        int ticks = 0;
        // Exact class checks: plain View children are formula boxes, and ImageView children
        // without an id are marks; subclasses and views with ids are not counted.
        for (int i = 0; i < marks.getChildCount(); i++) {
            View child = marks.getChildAt(i);
            if (child.getClass() == View.class) boxes.add(child);
            if (child.getClass() == android.widget.ImageView.class && child.getId() == View.NO_ID) ticks++;
        }
        // One box and one mark for each of the 2 formulas.
        assertEquals(2, boxes.size());
        assertEquals(2, ticks);

        // The upload and save finish later, so poll for the stored row.
        until(() -> rows("Math").size() == 1);
        Map<String, Object> saved = rows("Math").get(0);
        assertEquals("HCM", saved.get("api"));
        // The saved image path points into the backend's uploaded files.
        assertTrue(String.valueOf(saved.get("img")).contains("/files/"));
        // The data JSON is parsed back into MathRes; the wrong formula must keep its text, its
        // false result and its exact rect.
        List<MathData> kept = new com.google.gson.Gson().fromJson(String.valueOf(saved.get("data")), MathRes.class).getList();
        assertEquals("2+2=5", kept.get(1).getFormula());
        assertEquals(false, kept.get(1).isResult());
        assertEquals(new Rect(100, 10, 150, 40), kept.get(1).getRect());
        // Compared as strings because the stored id may not have the same numeric type as the
        // user's id.
        assertEquals(String.valueOf(saved.get("stuId")), String.valueOf(com.briletix.atteacher.app.XswApplication.APP.user.getId()));

        // Tapping the wrong formula's box must open a ConfirmDialog.
        tap(boxes.get(1));
        boolean shown = false;
        for (Object f : activity.getSupportFragmentManager().getFragments()) shown |= f instanceof ConfirmDialog;
        assertTrue(shown);
    }

    @Test
    public void aPhotoWithNoFormulaIsUploadedButNotSaved() throws Exception {
        // An empty formula list: the photo is still uploaded.
        result(new ArrayList<>());
        until(() -> rows("Upload").size() == 1);
        // After the upload row appears, the test waits 300 ms and runs pending work, so that a
        // save would have had time to happen before the empty check.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(rows("Math").isEmpty());
    }

    private MathLogActivity log(int recordId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MathLogActivity.class).putExtra("recordId", recordId);
        return Robolectric.buildActivity(MathLogActivity.class, intent).setup().get();
    }

    @Test
    public void aSavedCheckListsItsFormulasRightAndWrong() {
        // Two formulas with the same rect, the second marked wrong.
        String data = "{\"list\":[{\"rect\":{\"left\":1,\"top\":1,\"right\":9,\"bottom\":9},\"formula\":\"1+1=2\",\"result\":true},"
                + "{\"rect\":{\"left\":1,\"top\":1,\"right\":9,\"bottom\":9},\"formula\":\"2+2=5\",\"result\":false}]}";
        // The record nests the JSON under detail.detail; its new id comes back as a Long.
        Map<String, Object> record = backend.update("record", map("img", "/files/1/a.png", "api", "HCM",
                "createTime", "2026-12-01 10:00:00", "detail", map("detail", data)));
        MathLogActivity activity = log(((Long) record.get("id")).intValue());
        RecyclerView formulas = activity.findViewById(R.id.rv_content);
        // One row per formula in the stored JSON.
        until(() -> formulas.getAdapter().getItemCount() == 2);
        assertEquals("2026-12-01 10:00:00", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        // Row 1 shows the second formula, the wrong one.
        assertEquals("2+2=5", ((TextView) row(formulas, 1).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aRecordTheServerDoesNotHaveShowsTheErrorAndNoIdAsksNothing() {
        // No record 999 exists, so the error path hides the list; it is polled because the reply
        // comes later.
        MathLogActivity unknown = log(999);
        until(() -> unknown.findViewById(R.id.rv_content).getVisibility() == View.GONE);

        // With id 0 the list is checked right after idling the looper, without polling: it is
        // hidden and empty at once.
        MathLogActivity none = log(0);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, none.findViewById(R.id.rv_content).getVisibility());
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.rv_content)).getAdapter().getItemCount());
    }

    @Test
    public void theMathsPageOpensThePhotoAndTheRecordsAsMaths() {
        MathCheckActivity activity = Robolectric.setupActivity(MathCheckActivity.class);
        tap(activity.findViewById(R.id.iv_math));
        Intent photo = started(activity);
        assertEquals(TakePhotoActivity.class.getName(), photo.getComponent().getClassName());
        // Both started screens get from 2, which marks the maths flow.
        assertEquals(2, photo.getIntExtra("from", 0));
        tap(activity.findViewById(R.id.ll_record));
        Intent records = started(activity);
        assertEquals(RecordLogActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(2, records.getIntExtra("from", 0));
    }
}
