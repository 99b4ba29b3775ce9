package com.briletix.atteacher.mvp.ui.activity.live.widget;

import static com.briletix.atteacher.AccountTestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.briletix.faqs.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The live room's whiteboard and its file list (PptFilesFragment). */
@RunWith(RobolectricTestRunner.class)
public class LiveBoardFragmentTest {

    /** The file list open when the system recreates the screen (a rotation) comes back with the board, and 取消 still closes it. */
    @Test
    public void theFileListRestoredWithTheBoardStillClosesOn取消() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        LiveBoardFragment board = new LiveBoardFragment();
        board.setupRoom("board-1", "board-token", true);
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, board).commitNow();
        board.onPptClick(); // 文件
        ShadowLooper.idleMainLooper();

        screen.recreate();
        ShadowLooper.idleMainLooper();
        View list = screen.get().findViewById(R.id.fl_pdf_container);
        tap(list.findViewById(R.id.btn_pdf_cancel));
        assertEquals(View.GONE, list.getVisibility());
    }
}
