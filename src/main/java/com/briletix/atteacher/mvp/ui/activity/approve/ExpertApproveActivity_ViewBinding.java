/*
 * Binds the proof RecyclerView into ExpertApproveActivity and clears it again on unbind.
 */
package com.briletix.atteacher.mvp.ui.activity.approve;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

@SuppressWarnings("unused")
public class ExpertApproveActivity_ViewBinding extends XswBaseActivity_ViewBinding {
    private ExpertApproveActivity target;

    public ExpertApproveActivity_ViewBinding(ExpertApproveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExpertApproveActivity_ViewBinding(ExpertApproveActivity target, View source) {
        super(target, source);

        this.target = target;

        // The optional lookup leaves the field null instead of throwing when the layout lacks
        // rv_prove; initAdapter needs it to be non-null.
        target.rv_prove = Utils.findOptionalViewAsType(source, R.id.rv_prove, "field 'rv_prove'", RecyclerView.class);

    }


    @Override
    public void unbind() {
        ExpertApproveActivity target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_prove = null;

        super.unbind();
    }

}
