/*
 * Connects FansManageActivity's annotated fields and click handler to views in its layout. The
 * two-argument constructor finds each required view in source and assigns it to the activity. For
 * the seven clickable views it also installs a DebouncingOnClickListener that forwards to
 * allClick. The one-argument form uses the window's decor view as source. unbind clears every
 * field and listener, then hands over to the base class, and a second call throws.
 */
package com.briletix.atteacher.mvp.ui.activity.fans;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class FansManageActivity_ViewBinding extends XswBaseActivity_ViewBinding {
    /**
     * The activity being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private FansManageActivity target;
    /**
     * Holds the btnFemale view so unbind can remove its listener; the next six fields do the same
     * for the other clickable views.
     */
    private View view7f090111;
    private View view7f090114;
    private View view7f0900b0;
    private View view7f090108;
    private View view7f09010a;
    private View view7f09010b;
    private View view7f090109;

    public FansManageActivity_ViewBinding(FansManageActivity target) {
        // The decor view is the window's root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public FansManageActivity_ViewBinding(FansManageActivity target, View source) {
        // The base class binds its own views before this class binds the activity's fields.
        super(target, source);
        this.target = target;
        // Fails at bind time, with the field name in the message, if the view is missing or of
        // another type.
        target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
        target.vpTabContent = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'vpTabContent'",
                ViewPager.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
        target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tvFansNum, "field 'tvFansNum'", TextView.class);
        target.tvNewAddNum = Utils.findRequiredViewAsType(source, R.id.tvNewAddNum, "field 'tvNewAddNum'",
                TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.llSex = Utils.findRequiredViewAsType(source, R.id.llSex, "field 'llSex'", LinearLayout.class);
        target.tvWoman = Utils.findRequiredViewAsType(source, R.id.tvWoman, "field 'tvWoman'", TextView.class);
        target.tvMan = Utils.findRequiredViewAsType(source, R.id.tvMan, "field 'tvMan'", TextView.class);
        // btnFemale is both a field and a click target, so the view is looked up once, cast for
        // the field, and given the listener on the same instance.
        View view = Utils.findRequiredView(source, R.id.btnFemale, "field 'btnFemale' and method 'allClick'");
        target.btnFemale = Utils.castView(view, R.id.btnFemale, "field 'btnFemale'", Button.class);
        view7f090111 = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread re-enables
        // it; allClick adds its own FastClickUtil check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnMale, "field 'btnMale' and method 'allClick'");
        target.btnMale = Utils.castView(view, R.id.btnMale, "field 'btnMale'", Button.class);
        view7f090114 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allClick(p0);
            }
        });
        target.llAge = Utils.findRequiredViewAsType(source, R.id.llAge, "field 'llAge'", LinearLayout.class);
        // allFans is bound only for clicks and has no field in the activity.
        View clickView = Utils.findRequiredView(source, R.id.allFans, "method 'allClick'");
        view7f0900b0 = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allClick(p0);
            }
        });
        clickView = Utils.findRequiredView(source, R.id.btn17, "method 'allClick'");
        view7f090108 = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allClick(p0);
            }
        });
        clickView = Utils.findRequiredView(source, R.id.btn26, "method 'allClick'");
        view7f09010a = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allClick(p0);
            }
        });
        clickView = Utils.findRequiredView(source, R.id.btn41, "method 'allClick'");
        view7f09010b = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allClick(p0);
            }
        });
        clickView = Utils.findRequiredView(source, R.id.btn200, "method 'allClick'");
        view7f090109 = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allClick(p0);
            }
        });
        // Looked up again by the same ids as the click views. The array order fixes the index 0-3
        // that changeAgeColor and initFansAge rely on, and because each lookup is required, no
        // null is ever filtered out.
        target.ageBtns = Utils.listFilteringNull(new Button[]{Utils.findRequiredViewAsType(source, R.id.btn17,
                "field 'ageBtns'", Button.class),
                Utils.findRequiredViewAsType(source, R.id.btn26, "field 'ageBtns'", Button.class),
                Utils.findRequiredViewAsType(source, R.id.btn41, "field 'ageBtns'", Button.class),
                Utils.findRequiredViewAsType(source, R.id.btn200, "field 'ageBtns'", Button.class)});
        // Caption list in the same youngest-to-oldest order as ageBtns.
        target.ageTvs = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.tv17,
                "field 'ageTvs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv26, "field 'ageTvs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv41, "field 'ageTvs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv200, "field 'ageTvs'", TextView.class)});
    }

    /**
     * Intended for a single call; the null check on target makes any second call throw
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        FansManageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field resets, so any later call hits the guard above.
        this.target = null;
        target.stlTab = null;
        target.vpTabContent = null;
        target.barChart = null;
        target.tvFansNum = null;
        target.tvNewAddNum = null;
        target.tvNum = null;
        target.llSex = null;
        target.tvWoman = null;
        target.tvMan = null;
        target.btnFemale = null;
        target.btnMale = null;
        target.llAge = null;
        target.ageBtns = null;
        target.ageTvs = null;
        // Removing the listeners keeps the views from reaching the activity through allClick after
        // unbinding.
        view7f090111.setOnClickListener(null);
        view7f090111 = null;
        view7f090114.setOnClickListener(null);
        view7f090114 = null;
        view7f0900b0.setOnClickListener(null);
        view7f0900b0 = null;
        view7f090108.setOnClickListener(null);
        view7f090108 = null;
        view7f09010a.setOnClickListener(null);
        view7f09010a = null;
        view7f09010b.setOnClickListener(null);
        view7f09010b = null;
        view7f090109.setOnClickListener(null);
        view7f090109 = null;
        // The base class releases its own bindings last, after this class's fields are cleared.
        super.unbind();
    }
}
