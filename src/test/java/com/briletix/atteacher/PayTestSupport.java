package com.briletix.atteacher;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Shadows;

/** Shared steps of the pay and wallet tests. */
public final class PayTestSupport {
    private PayTestSupport() {
    }

    /** A record's fields, as key, value pairs. */
    public static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    /** The row at that place; the list gets no height on the small test screen, so it is laid out in full first. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The activity the app started last, or null. */
    public static Intent started(Activity activity) {
        return Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
    }
}
