/*
 * Checks the danmaku overlay and its data. UIVideoDanmaku is built in a Robolectric activity and
 * must report prepared only after a non-empty list has been set and the main looper has run; later
 * lists go to the running view. The parser from the player's danmu package must turn a DanmakuData
 * into a BaseDanmaku with the same text, time, colours and user id. DanmakuData must turn types of
 * 0 or below into 1 while keeping 5 and 9.
 */
package com.company.business.video.ui.player.danmaku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;

import com.aliyun.vodplayerview.view.danmu.UIDanmukuDataParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;

/** Danmaku shown over a short video: a loaded list prepares the view, later lists are added (UIVideoDanmaku, DanmakuData). */
@RunWith(RobolectricTestRunner.class)
public class UIVideoDanmakuTest {

    private UIVideoDanmaku view;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new UIVideoDanmaku(activity);
        // Set as the content view so the overlay is attached to a window before danmaku are set.
        activity.setContentView(view);
    }

    private static List<DanmakuData> list(String... texts) {
        List<DanmakuData> list = new ArrayList<>();
        // Each item has type 1 and times 1000 apart: index 0 at 0, index 1 at 1000, index 2 at
        // 2000.
        for (int i = 0; i < texts.length; i++) list.add(new DanmakuData(1, 1000L * i, texts[i]));
        return list;
    }

    @Test
    public void aLoadedListPreparesTheView() {
        assertFalse(view.isPrepared());
        view.setDanmaku(0, list("第一条", "第二条"));
        // Preparation finishes on the main looper, so it is idled before the assert.
        ShadowLooper.idleMainLooper();
        assertTrue(view.isPrepared());
        // a second list goes to the running view instead of preparing it again
        view.setDanmaku(2000, list("第三条"));
        // Resumed at 2000, the time the second list was set for, and the view stays prepared.
        view.resumeDanmaku(2000);
        assertTrue(view.isPrepared());
    }

    @Test
    public void anEmptyListPreparesNothing() {
        // An empty list and then null are both set, and neither prepares the view.
        view.setDanmaku(0, Collections.<DanmakuData>emptyList());
        view.setDanmaku(0, null);
        assertFalse(view.isPrepared());
    }

    @Test
    public void itemsKeepTheirTextTimeAndColours() {
        DanmakuData data = new DanmakuData(1, 3500L, "好");
        data.textColor = "#FFFF0000";
        // A valid colour string maps to its colour (#FFFF0000 gives Color.RED), while an
        // unparsable shadow colour is expected to end up as Color.BLACK.
        data.textShadowColor = "not a colour";
        UIDanmukuDataParser parser = UIDanmukuDataParser.obtain(Arrays.asList(data));
        // The parser gets a config before getDanmakus is called.
        parser.setConfig(DanmakuContext.create());
        Danmakus danmakus = parser.getDanmakus();
        BaseDanmaku item = danmakus.items.iterator().next();
        assertEquals("好", item.text.toString());
        assertEquals(3500L, item.getTime());
        assertEquals(Color.RED, item.textColor);
        assertEquals(Color.BLACK, item.textShadowColor);
        assertEquals(1, item.userId);
    }

    @Test
    public void typesOutsideTheKnownOnesBecomeScrolling() {
        // Types 0 and -3 come out as 1, while 5 and 9 are kept as given.
        assertEquals(1, new DanmakuData(0, 0, "a").getType());
        assertEquals(1, new DanmakuData(-3, 0, "a").getType());
        assertEquals(5, new DanmakuData(5, 0, "a").getType());
        assertEquals(9, new DanmakuData(9, 0, "a").getType());
    }
}
