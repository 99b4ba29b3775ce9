/*
 * Wires the creator certification layout into CreatorApproveActivity. The constructor looks up
 * each required view, fills the activity's fields, and routes six clickable views to allClick
 * through debouncing listeners. The clickable views are kept in private fields so unbind can
 * detach their listeners. unbind then nulls the activity's fields and the target before calling
 * the base unbind.
 */
package com.briletix.atteacher.mvp.ui.activity.approve;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;
import com.zhy.view.flowlayout.TagFlowLayout;

@SuppressWarnings("unused")
public class CreatorApproveActivity_ViewBinding extends XswBaseActivity_ViewBinding {
    private CreatorApproveActivity target;

    public CreatorApproveActivity_ViewBinding(CreatorApproveActivity target) {
        // Binds against the window's decor view, so the layout must already be set when this runs,
        // or the required lookups below will not find their views.
        this(target, target.getWindow().getDecorView());
    }

    public CreatorApproveActivity_ViewBinding(CreatorApproveActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tagFlowlayout = Utils.findRequiredViewAsType(source, R.id.tagFlowlayout, "field 'tagFlowlayout'", TagFlowLayout.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
        // findRequiredView throws when the id is absent from the layout, and the message names the
        // field and method involved. Clicks pass through this debounce and then through allClick's
        // own FastClickUtil check.
        View viewCard = Utils.findRequiredView(source, R.id.ivCard, "field 'ivCard' and method 'allClick'");
        target.ivCard = Utils.castView(viewCard, R.id.ivCard, "field 'ivCard'", ImageView.class);
        viewIvCard = viewCard;
        viewCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allClick(p0);
            }
        });

        View viewBg = Utils.findRequiredView(source, R.id.ivCardBg, "field 'ivCardBg' and method 'allClick'");
        target.ivCardBg = Utils.castView(viewBg, R.id.ivCardBg, "field 'ivCardBg'", ImageView.class);
        viewIvCardBg = viewBg;
        viewBg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allClick(p0);
            }
        });
        View viewSubmit = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'allClick'");
        target.btnSubmit = Utils.castView(viewSubmit, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = viewSubmit;
        viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allClick(p0);
            }
        });

        // ivDomainAdd, llSelect and tvProtocol have no field in the activity. Only their listener
        // is attached, and the View is kept so unbind can detach it.
        View viewDomainAdd = Utils.findRequiredView(source, R.id.ivDomainAdd, "method 'allClick'");
        viewIvDomainAdd = viewDomainAdd;
        viewDomainAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allClick(p0);
            }
        });
        View viewSelect = Utils.findRequiredView(source, R.id.llSelect, "method 'allClick'");
        viewLlSelect = viewSelect;
        viewSelect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allClick(p0);
            }
        });
        View viewProtocol = Utils.findRequiredView(source, R.id.tvProtocol, "method 'allClick'");
        viewTvProtocol = viewProtocol;
        viewProtocol.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allClick(p0);
            }
        });

    }


    @Override
    public void unbind() {
        CreatorApproveActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagFlowlayout = null;
        target.ivSelect = null;
        target.etName = null;
        target.etNum = null;
        target.ivCard = null;
        target.ivCardBg = null;
        target.btnSubmit = null;
        // Clearing each listener drops the anonymous listener's reference to the activity along
        // with the stored view.
        viewIvCard.setOnClickListener(null);
        viewIvCard = null;
        viewIvCardBg.setOnClickListener(null);
        viewIvCardBg = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;


        viewIvDomainAdd.setOnClickListener(null);
        viewIvDomainAdd = null;
        viewLlSelect.setOnClickListener(null);
        viewLlSelect = null;
        viewTvProtocol.setOnClickListener(null);
        viewTvProtocol = null;
        super.unbind();
    }

    private View viewIvCard;
    private View viewIvCardBg;
    private View viewBtnSubmit;

    private View viewIvDomainAdd;
    private View viewLlSelect;
    private View viewTvProtocol;
}
