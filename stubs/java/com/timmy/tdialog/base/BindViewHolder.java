// Stand-in for TDialog (com.timmy.tdialog), which the registry does not serve: only what this app calls.
package com.timmy.tdialog.base;

import android.view.View;

/** Holds the dialog's content view for the click listener. */
public class BindViewHolder {
    public final View bindView;

    public BindViewHolder(View view) {
        bindView = view;
    }
}
