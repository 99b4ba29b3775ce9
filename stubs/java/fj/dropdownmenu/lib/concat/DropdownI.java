// Stand-in for DropDownMenu by FengTong (fj.dropdownmenu.lib), which the registry does not serve: only what this app calls.
package fj.dropdownmenu.lib.concat;

import fj.dropdownmenu.lib.pojo.DropdownItemObject;

public interface DropdownI {

    /** Told when another row of a single-choice column is picked. */
    interface SingleRow {
        void onSingleChanged(DropdownItemObject dropdownItemObject);
    }
}
