// Stand-in for DropDownMenu by FengTong (fj.dropdownmenu.lib), which the registry does not serve: only what this app calls.
package fj.dropdownmenu.lib.utils;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/** Starts a screen's dropdowns closed: the mask stays hidden until a column opens. */
public class DropdownUtils {

    public static void init(Activity activity, View mask) {
        mask.setVisibility(View.GONE);
    }

    public static void initFragment(Activity activity, Fragment fragment, View root, View mask) {
        mask.setVisibility(View.GONE);
    }
}
