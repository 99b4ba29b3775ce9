/*
 * Binds the tab strip and pager of QuesOrderActivity by view id on top of the base activity's
 * bindings, and clears them again on unbind.
 */
package com.briletix.atteacher.viewPager.question;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.viewPager.base.AllenBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class QuesOrderActivity_ViewBinding extends AllenBaseActivity_ViewBinding {
    private QuesOrderActivity target;

    @UiThread
    public QuesOrderActivity_ViewBinding(QuesOrderActivity target) {
        // The one-argument form searches the window's decor view, so the layout must already be
        // set when binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuesOrderActivity_ViewBinding(QuesOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type.
        target.stlTab = Utils.findRequiredViewAsType(source, R.id.stlTab, "field 'stlTab'", AutoSlidingTabLayout.class);
        target.vpTabContent = Utils.findRequiredViewAsType(source, R.id.vpTabContent, "field 'vpTabContent'", ViewPager.class);
    }

    @Override
    public void unbind() {
        QuesOrderActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stlTab = null;
        target.vpTabContent = null;

        super.unbind();
    }
}
