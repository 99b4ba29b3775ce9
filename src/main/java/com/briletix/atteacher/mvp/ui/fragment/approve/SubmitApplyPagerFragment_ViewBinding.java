/*
 * Binds SubmitApplyPagerFragment's single text view from the inflated layout and clears it on
 * unbind. unbind may run only once, and a second call throws IllegalStateException.
 */
package com.briletix.atteacher.mvp.ui.fragment.approve;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class SubmitApplyPagerFragment_ViewBinding implements Unbinder {
    private SubmitApplyPagerFragment target;

    public SubmitApplyPagerFragment_ViewBinding(SubmitApplyPagerFragment target, View source) {
        this.target = target;

        // Fails with an error naming tv_info_show when the layout lacks that id.
        target.tv_info_show = Utils.findRequiredViewAsType(source, R.id.tv_info_show, "field 'tv_info_show'", TextView.class);
    }

    @Override
    public void unbind() {
        SubmitApplyPagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_info_show = null;
    }
}
