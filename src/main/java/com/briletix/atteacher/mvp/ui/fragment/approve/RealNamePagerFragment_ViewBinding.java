/*
 * Connects RealNamePagerFragment to its inflated layout. The constructor looks up each annotated
 * view by id, assigns it to the fragment's field, and routes clicks on both card images to
 * allClick through a debouncing listener. unbind reverses this by clearing the fields and removing
 * the click listeners, and it may run only once, since a second call throws IllegalStateException.
 */
package com.briletix.atteacher.mvp.ui.fragment.approve;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class RealNamePagerFragment_ViewBinding implements Unbinder {
    private RealNamePagerFragment target;

    /**
     * Kept so that unbind can remove the click listeners set here.
     */
    private View ivCardView;
    private View ivCardBgView;

    public RealNamePagerFragment_ViewBinding(final RealNamePagerFragment target, View source) {
        this.target = target;

        // findRequiredView fails when the id is absent from the layout, and the description string
        // names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.iv_card, "field 'iv_card' and method 'allClick'");
        target.iv_card = Utils.castView(view, R.id.iv_card, "field 'iv_card'", ImageView.class);
        ivCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_card_bg, "field 'iv_card_bg' and method 'allClick'");
        target.iv_card_bg = Utils.castView(view, R.id.iv_card_bg, "field 'iv_card_bg'", ImageView.class);
        ivCardBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allClick(p0);
            }
        });

        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);

        // The list keeps the tv_1 to tv_4 order of the lookups below.
        target.textViewList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'textViewList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'textViewList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'textViewList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'textViewList'", TextView.class)
        );
    }

    @Override
    public void unbind() {
        RealNamePagerFragment target = this.target;
        // Clearing target first makes a second unbind fail at once instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_card = null;
        target.iv_card_bg = null;
        target.et_name = null;
        target.et_num = null;

        target.textViewList = null;

        ivCardView.setOnClickListener(null);
        ivCardView = null;
        ivCardBgView.setOnClickListener(null);
        ivCardBgView = null;
    }
}
