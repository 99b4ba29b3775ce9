/*
 * Callbacks for the scan and login submissions; each gets the server result, or a failed result
 * whose message comes from the error.
 */
package com.briletix.atteacher.viewPager.login;

import com.briletix.atteacher.mvp.model.api.param.res.ScanCodeLogin;
import com.briletix.atteacher.mvp.model.api.param.res.WebReturnResult;
import com.briletix.atteacher.viewPager.base.AllenBaseView;

public interface ScanCodeLoginView extends AllenBaseView {

    void callBackScan(WebReturnResult<ScanCodeLogin> data);

    void callBackLogin(WebReturnResult<ScanCodeLogin> data);

}
