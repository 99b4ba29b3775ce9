/*
 * View contract for live screens that adds nothing to BaseView.
 */
package com.briletix.atteacher.mvp.ui.activity.live.common;

import com.company.business.room.api.mvp.BaseView;

public interface LiveView extends BaseView {


}
