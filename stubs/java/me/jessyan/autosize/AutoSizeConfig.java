// Stand-in for AndroidAutoSize (me.jessyan.autosize), which the registry does not serve: only what
// this app calls. No screen is rescaled; the configuration calls keep their settings.
package me.jessyan.autosize;

import me.jessyan.autosize.external.ExternalAdaptManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig sInstance = new AutoSizeConfig();
    private final UnitsManager mUnitsManager = new UnitsManager();
    private final ExternalAdaptManager mExternalAdaptManager = new ExternalAdaptManager();

    public static AutoSizeConfig getInstance() {
        return sInstance;
    }

    public UnitsManager getUnitsManager() {
        return mUnitsManager;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return mExternalAdaptManager;
    }
}
