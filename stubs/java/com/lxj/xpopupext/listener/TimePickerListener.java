// Stand-in for XPopupExt (com.lxj.xpopupext), which the registry does not serve: only what this app calls.
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

/** Told each date the picker scrolls to and the date confirmed. */
public interface TimePickerListener {
    void onTimeChanged(Date date);

    void onTimeConfirm(Date date, View view);
}
