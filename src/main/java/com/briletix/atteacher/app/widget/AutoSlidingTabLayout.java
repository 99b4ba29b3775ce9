/*
 * Builds one tab per title, taking titles either from a given array or from the pager adapter, and
 * keeps the tabs' look in step with the pager through select. A page change in the pager and a tap
 * on a tab both end in select. select restyles every title, centres the chosen tab and invalidates
 * so that onDraw moves the green underline. Each tab is a FrameLayout whose child 0 is the title
 * and child 1 is the dot, an order that select and dot rely on. setViewPager must run before
 * notifyDataSetChanged or setCurrentTab, because both read viewPager.
 */
package com.briletix.atteacher.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling row of tab titles bound to a ViewPager: a tap selects the page, the selected title
 * is bold with a line under it and scrolled into view, and a tab can show a red dot.
 */
public class AutoSlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private final Paint indicator = new Paint();
    private ViewPager viewPager;
    private String[] titles;
    /**
     * Index of the selected tab, which onDraw reads to place the underline. It can point past the
     * last tab, in which case no underline is drawn.
     */
    private int current;
    /**
     * Screen density, used to turn dp sizes into pixels; for example, 44 dp is 132 px at density
     * 3.
     */
    private final float dp;

    public AutoSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport stretches the row to the full width when the tabs are few. The weight of 1
        // on each tab then shares out the spare space evenly.
        setFillViewport(true);
        // Without this flag the view's own onDraw is skipped, and the underline would never be
        // painted.
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        tabs.setMinimumHeight((int) (44 * dp));
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicator.setColor(Color.parseColor("#09BB07"));
    }

    public void setViewPager(ViewPager viewPager) {
        setViewPager(viewPager, null);
    }

    /** Binds to the pager; titles replace the adapter's page titles when given. */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        this.titles = titles;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the titles. */
    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A titles array wins over the adapter. With neither, the count is 0, the row stays empty
        // and select still runs.
        int count = titles != null ? titles.length : adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            FrameLayout tab = new FrameLayout(getContext());
            int pad = (int) (12 * dp);
            tab.setPadding(pad, 0, pad, 0);
            TextView title = new TextView(getContext());
            title.setText(titles != null ? titles[i] : adapter.getPageTitle(i));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            View dot = new View(getContext());
            GradientDrawable red = new GradientDrawable();
            red.setShape(GradientDrawable.OVAL);
            red.setColor(Color.RED);
            dot.setBackground(red);
            dot.setVisibility(GONE);
            int size = (int) (6 * dp);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
            lp.topMargin = (int) (8 * dp);
            tab.addView(dot, lp);
            // Each lambda captures its own final copy of the loop index, so a tap selects the tab
            // it belongs to.
            tab.setOnClickListener(v -> setCurrentTab(index));
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        // Every view is new after a rebuild, so the pager's current page is styled again here.
        select(viewPager.getCurrentItem());
    }

    public void setCurrentTab(int position) {
        viewPager.setCurrentItem(position);
        // select is also called directly, so the styling does not depend on the pager firing
        // onPageSelected for this change.
        select(position);
    }

    public void showDot(int position) {
        dot(position, VISIBLE);
    }

    public void hideMsg(int position) {
        dot(position, GONE);
    }

    private void dot(int position, int visibility) {
        // Positions outside the built tabs are ignored, for example a call made before the tabs
        // exist.
        if (position >= 0 && position < tabs.getChildCount()) {
            ((FrameLayout) tabs.getChildAt(position)).getChildAt(1).setVisibility(visibility);
        }
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView title = (TextView) ((FrameLayout) tabs.getChildAt(i)).getChildAt(0);
            title.setTextColor(i == position ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            title.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        View tab = tabs.getChildAt(position);
        // Scrolls so the tab is centred. With tab left 300, tab width 100 and view width 400, the
        // scroll goes to 300 - 150 = 150. smoothScrollTo limits the target to the scrollable
        // range.
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(current);
        if (tab == null) return;
        // The underline is 16 dp wide and 3 dp high, centred under the tab along the bottom edge.
        // For example, a tab at left 200 with width 120 at density 2 gives cx 260 and a bar from
        // 244 to 276.
        float w = 16 * dp, h = 3 * dp, cx = tab.getLeft() + tab.getWidth() / 2f;
        canvas.drawRect(cx - w / 2, getHeight() - h, cx + w / 2, getHeight(), indicator);
    }
}
