/*
 * Checks that LimitEditText cuts text to its limit, whether the limit comes from a layout
 * attribute or from setMaxChar, and that its listener is told the count.
 */
package com.company.business.video.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.company.business.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: a text field capped at a length counted in half units (LimitEditText). */
@RunWith(RobolectricTestRunner.class)
public class LimitEditTextTest {

    /**
     * A field initialiser, so each test, running on its own instance, builds a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void textSetInCodeIsCutToTheLimit() {
        // as a layout gives it: app:maxChar="2", i.e. 4 characters
        LimitEditText field = new LimitEditText(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.maxChar, "2").build());
        // maxChar 2 allows four letters: "abcdefgh" is cut to "abcd".
        field.setText("abcdefgh");
        assertEquals("abcd", field.getText().toString());
    }

    @Test
    public void aFieldMadeInCodeKeepsTheLimitItIsGiven() {
        int[] counted = {-1};
        // Set in code as a chain; after the same cut, the listener reports 2 for the four letters
        // kept.
        LimitEditText field = new LimitEditText(activity).setMaxChar(2).setListener(count -> counted[0] = count);
        field.setText("abcdefgh");
        assertEquals("abcd", field.getText().toString());
        assertEquals(2, counted[0]);
    }
}
