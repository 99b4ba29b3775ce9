// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), which the registry does not serve: only
// what this app calls.
package me.jessyan.rxerrorhandler.core;

import android.util.Log;

/**
 * The error sink that presenters get injected; PermissionUtil routes a failed request here. The app
 * sets no error listener of its own, so errors are logged.
 */
public class RxErrorHandler {

    public void handleError(Throwable throwable) {
        Log.w("RxErrorHandler", throwable);
    }
}
