/*
 * Drives MaterialUploadActivity over files the test writes to a temporary folder and lists through
 * a ContentProvider registered as the "media" authority, which answers every query with one shared
 * cursor. setUp grants the storage permissions, fills the cursor with two PPT files in a folder
 * "slides" and registers the provider, then starts a Backend with a signed-in user. The tests then
 * cover picking, the one-PPT limit, submitting and saving, rejecting an invalid kind, and finding
 * a file by search inside a collapsed folder.
 */
package com.briletix.atteacher.mvp.ui.activity.material;

import static com.briletix.atteacher.CreatorTestSupport.kept;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.backend.Backend;
import com.briletix.faqs.student.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Job: uploading teaching materials: pick local files by folder, upload and convert, save them (MaterialUploadActivity). */
@RunWith(RobolectricTestRunner.class)
public class MaterialUploadActivityTest {
    /**
     * JUnit creates a new folder for each test and deletes it afterwards, so the files never
     * outlive a test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;
    private AppUser user;
    /**
     * Static one-slot holder because Robolectric creates the Media provider itself, and the
     * provider reaches the test's rows only through static state; setUp replaces it for every
     * test.
     */
    private static final MatrixCursor[] media = new MatrixCursor[1];

    /** The device's media store: the files the test put on "storage". */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Every argument is ignored: any query gets back the whole cursor filled in setUp, with
         * the same cursor object each time.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return media[0];
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows
         * changed.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        user = signIn(backend, "13800000903");
        // Both storage permissions are granted to the application before any activity reads the
        // files.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The column order must match the values passed to addRow below: id, path, size, modified
        // time, display name.
        media[0] = new MatrixCursor(new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.DISPLAY_NAME});
        File dir = folder.newFolder("slides");
        for (String name : new String[]{"函数.pptx", "几何.pptx"}) {
            File f = new File(dir, name);
            Files.write(f.toPath(), ("slides of " + name).getBytes("UTF-8"));
            // Ids come from the current count plus one, so the two files get 1 and 2; the modified
            // time is 0 for both.
            media[0].addRow(new Object[]{media[0].getCount() + 1, f.getPath(), f.length(), 0L, name});
        }
        // Registers Media under the authority "media", which MediaStore content URIs use, so the
        // activity's file queries reach this cursor.
        Robolectric.buildContentProvider(Media.class).create("media");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * The "from" extra picks the kind of material to upload; 0 is used below as an invalid kind.
     */
    private MaterialUploadActivity open(int from) {
        Intent intent = new Intent().putExtra("from", from);
        return Robolectric.buildActivity(MaterialUploadActivity.class, intent).setup().get();
    }

    @Test
    public void aPickedPptIsUploadedConvertedAndSaved() {
        MaterialUploadActivity activity = open(MaterialUploadActivity.UPLOAD_PPT);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Three rows: the folder "slides" followed by its two files.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        // Submitting with nothing picked is refused with a toast and no request.
        tap(activity.findViewById(R.id.tvSubmit));
        assertEquals("请先选择文件", ShadowToast.getTextOfLatestToast());

        // Row 1 is the first file; the submit button then shows the count of picked files.
        tap(row(list, 1));
        assertEquals("上传（1)", ((TextView) activity.findViewById(R.id.tvSubmit)).getText().toString());
        // Picking a second PPT is refused because only one PPT may be picked.
        tap(row(list, 2));
        assertEquals("PPT最多选择1张", ShadowToast.getTextOfLatestToast());

        tap(activity.findViewById(R.id.tvSubmit));
        // Polls until the upload, conversion and save have produced one stored Material row.
        until(() -> kept("Material").size() == 1);
        Map<?, ?> ppt = kept("Material").get(0);
        // The saved row gets the PPT category, the stuId of the signed-in user, the .pptx title
        // and a sourceId from the conversion.
        assertEquals("1000289189", ppt.get("catId"));
        assertEquals(user.getId(), ((Number) ppt.get("stuId")).intValue());
        assertTrue(ppt.get("title").toString().endsWith(".pptx"));
        assertTrue(ppt.get("sourceId") != null);
        // The success toast is checked only after the activity has finished, so both come after
        // the save.
        until(activity::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAKindNothingIsLoaded() {
        // With kind 0 an error toast is shown and no adapter is ever set on the list.
        MaterialUploadActivity activity = open(0);
        assertEquals("参数有误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void aSearchFindsTheFileInACollapsedFolder() {
        MaterialUploadActivity activity = open(MaterialUploadActivity.UPLOAD_PPT);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Tapping the folder row collapses it: 3 rows become 1.
        tap(row(list, 0)); // the folder "slides" folds its two files away
        assertEquals(1, list.getAdapter().getItemCount());

        EditText find = activity.findViewById(R.id.etFind);
        find.setText("函数");
        // The search runs through the keyboard's search action rather than a button.
        find.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Two rows: a "搜索结果" header, then the matching file, even though its folder is collapsed.
        until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("搜索结果", ((TextView) row(list, 0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("函数.pptx", ((TextView) row(list, 1).findViewById(R.id.tvName)).getText().toString());
    }
}
