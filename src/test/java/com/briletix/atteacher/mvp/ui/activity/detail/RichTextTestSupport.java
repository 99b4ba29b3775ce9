package com.briletix.atteacher.mvp.ui.activity.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briletix.atteacher.AccountTestSupport;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.backend.Backend;
import com.company.business.video.api.UIVideoAgent;
import com.company.component.article.RichTextClient;
import com.company.component.comment.api.UICommentsAgent;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Shared steps of the content tests: sign in as HomeActivity does, seed records, open a detail page. */
public final class RichTextTestSupport {
    private RichTextTestSupport() {
    }

    private static String userId() {
        return XswApplication.APP.user == null ? "0" : "" + XswApplication.APP.user.getId();
    }

    /** Signs a student in and registers the user the way HomeActivity does. */
    public static AppUser signIn(Backend backend, String mobile) {
        AppUser user = AccountTestSupport.signIn(backend, mobile);
        // HomeActivity.registFindModule registers its UserInfo: the signed-in user's id, "0" when none
        RichTextClient.getInstance().registerVideoUser(RichTextTestSupport::userId);
        UICommentsAgent.getInstance().registerVideoUser(RichTextTestSupport::userId);
        UIVideoAgent.getInstance().registerVideoUser(RichTextTestSupport::userId);
        return user;
    }

    /** Stores a record of that kind in the backend stand-in; fields alternate name, value. */
    public static Map<String, Object> seed(Backend backend, String kind, Object... fields) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) row.put((String) fields[i], fields[i + 1]);
        return backend.update(kind, row);
    }

    /** Opens a detail screen with the Builder extras the app's lists pass. */
    public static <T extends Activity> T open(Class<T> screen, RichTextNestedActivity.Builder builder) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(RichTextNestedActivity.RICH_TEXT_DATA, builder);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(bundle);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        return controller.get();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view under root showing exactly this text. */
    public static View findByText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
