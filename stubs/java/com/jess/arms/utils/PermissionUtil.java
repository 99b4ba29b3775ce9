// Stand-in for MVPArms (com.jess.arms), which the registry does not serve: only what this app calls.
package com.jess.arms.utils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Asks for permissions through RxPermissions and reports the outcome to a callback. */
public final class PermissionUtil {

    public interface RequestPermission {

        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    private PermissionUtil() {
    }

    public static void requestPermission(RequestPermission requestPermission, RxPermissions rxPermissions,
                                         RxErrorHandler errorHandler, String... permissions) {
        rxPermissions.request(permissions).subscribe(granted -> {
            if (granted) {
                requestPermission.onRequestPermissionSuccess();
            } else {
                List<String> denied = new ArrayList<>();
                for (String permission : permissions) {
                    if (!rxPermissions.isGranted(permission)) {
                        denied.add(permission);
                    }
                }
                requestPermission.onRequestPermissionFailure(denied);
            }
        }, errorHandler::handleError);
    }
}
