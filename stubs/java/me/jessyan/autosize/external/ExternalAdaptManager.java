// Stand-in for AndroidAutoSize (me.jessyan.autosize), which the registry does not serve: only what
// this app calls.
package me.jessyan.autosize.external;

import java.util.ArrayList;
import java.util.List;

/** The classes the app asks to leave unadapted. */
public final class ExternalAdaptManager {
    private final List<String> mCancelAdaptList = new ArrayList<>();

    public ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        mCancelAdaptList.add(targetClass.getCanonicalName());
        return this;
    }
}
