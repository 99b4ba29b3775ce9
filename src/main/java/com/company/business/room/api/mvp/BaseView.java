/*
 * Minimal view contract: each view supplies the Context that BasePresenter.getContext returns.
 */
package com.company.business.room.api.mvp;

import android.content.Context;

public interface BaseView {
    Context getAttachContext();
}
