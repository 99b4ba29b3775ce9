/*
 * Robolectric tests of HomeCenterPopupView on its own. Each tap builds a fresh host activity,
 * shows the menu through XPopup, clicks one entry and returns the next activity the application
 * was asked to start. With no user, the article entry must lead to RegistActivity. With a user,
 * each of the three entries must lead to AllAreaActivity with its own type extra, and tearDown
 * clears the static user the second test sets.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.complain.ComplainSuccessActivity;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.faqs.student.R;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Job: Home's centre menu (HomeCenterPopupView): a guest is sent to sign in, a user to the areas. */
@RunWith(RobolectricTestRunner.class)
public class HomeCenterPopupViewTest {

    @After
    public void tearDown() {
        XswApplication.APP.user = null;
    }

    private Intent tapInMenu(int id) {
        // ComplainSuccessActivity is used here just as a host Activity for the popup.
        Activity host = Robolectric.buildActivity(ComplainSuccessActivity.class).setup().get();
        HomeCenterPopupView menu = new HomeCenterPopupView(host);
        new XPopup.Builder(host).asCustom(menu).show();
        // Idling the main looper after show lets the popup attach its views before findViewById,
        // and idling after the click lets any posted start run before the intent is read.
        ShadowLooper.idleMainLooper();
        menu.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aGuestIsSentToSignIn() {
        XswApplication.APP.user = null;
        assertEquals(RegistActivity.class.getName(), tapInMenu(R.id.tvArt).getComponent().getClassName());
    }

    @Test
    public void aUserOpensTheArticleShortVideoAndVideoAreas() {
        // A user parsed from JSON with only id 7 is enough for the menu to route past the sign-in
        // screen.
        XswApplication.APP.user = new Gson().fromJson("{\"id\":7}", AppUser.class);
        int[] ids = {R.id.tvArt, R.id.tvShort, R.id.tvVideo};
        // Parallel to ids: tvArt must give 84, tvShort 85 and tvVideo 86, and each pass builds a
        // new host and menu.
        int[] types = {84, 85, 86};
        for (int i = 0; i < ids.length; i++) {
            Intent next = tapInMenu(ids[i]);
            assertEquals(AllAreaActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getIntExtra("type", 0));
        }
    }
}
