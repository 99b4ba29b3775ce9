/*
 * Contract for MVP views: each must supply an Android Context.
 */
package com.company.component.base.mvp;

import android.content.Context;

public interface BaseView {
    Context getContext();
}
