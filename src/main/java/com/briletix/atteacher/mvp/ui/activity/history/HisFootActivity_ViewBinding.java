/*
 * Connects HisFootActivity's view fields and click handler to its inflated layout, and undoes that
 * in unbind. The constructor first lets the base binding set the base fields, then finds each view
 * by id through Butter Knife's Utils, which throws when a required view is absent or has the wrong
 * type. Five views, tvFootEdit, llPickAll, tvDel, ivLeft and ivRight, send clicks to onAllClick
 * through DebouncingOnClickListener, which ignores a click that follows another too quickly. Each
 * of those five is kept in a field of its own so that unbind can remove its listener. After
 * unbind, every bound field of the activity is null.
 */
package com.briletix.atteacher.mvp.ui.activity.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class HisFootActivity_ViewBinding extends XswBaseActivity_ViewBinding {
    private HisFootActivity target;

    private View tvFootEditView;
    private View llPickAllView;
    private View tvDelView;
    private View ivLeftView;
    private View ivRightView;



    public HisFootActivity_ViewBinding(HisFootActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public HisFootActivity_ViewBinding(final HisFootActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, com.aliyun.vodplayer.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // tvFootEdit is both a field and a click source. It is found as a plain View, cast for the
        // field, and then given the listener.
        View view = Utils.findRequiredView(source, R.id.tvFootEdit, "field 'tvFootEdit' and method 'onAllClick'");
        target.tvFootEdit = Utils.castView(view, R.id.tvFootEdit, "field 'tvFootEdit'", TextView.class);
        tvFootEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });

        target.viewState = Utils.findRequiredViewAsType(source, R.id.viewState, "field 'viewState'", MultipleStatusView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);


        view = Utils.findRequiredView(source, R.id.llPickAll, "field 'llPickAll' and method 'onAllClick'");
        target.llPickAll = Utils.castView(view, R.id.llPickAll, "field 'llPickAll'", LinearLayout.class);
        llPickAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvDel, "field 'tvDel' and method 'onAllClick'");
        target.tvDel = Utils.castView(view, R.id.tvDel, "field 'tvDel'", TextView.class);
        tvDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });

        target.rlDel = Utils.findRequiredViewAsType(source, R.id.rlDel, "field 'rlDel'", RelativeLayout.class);
        target.tvMonthYear = Utils.findRequiredViewAsType(source, R.id.tvMonthYear, "field 'tvMonthYear'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvToday = Utils.findRequiredViewAsType(source, R.id.tvToday, "field 'tvToday'", TextView.class);

        // ivLeft and ivRight have no field in the activity and are bound only for their clicks.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onAllClick'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ivRight, "method 'onAllClick'");
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        HisFootActivity target = this.target;
        // A second unbind throws. Clearing target first makes any later call fail this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCalendarView = null;
        target.recyclerview = null;
        target.tvFootEdit = null;
        target.viewState = null;
        target.ivCheck = null;
        target.llPickAll = null;
        target.tvDel = null;
        target.rlDel = null;
        target.tvMonthYear = null;
        target.refreshLayout = null;
        target.tvToday = null;


        // Removes each listener so the views no longer call onAllClick on the unbound activity.
        tvFootEditView.setOnClickListener(null);
        tvFootEditView = null;
        llPickAllView.setOnClickListener(null);
        llPickAllView = null;
        tvDelView.setOnClickListener(null);
        tvDelView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;

        // The base fields are cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
