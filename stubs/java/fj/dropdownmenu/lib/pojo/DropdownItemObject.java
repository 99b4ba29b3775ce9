// Stand-in for DropDownMenu by FengTong (fj.dropdownmenu.lib), which the registry does not serve: only what this app calls.
package fj.dropdownmenu.lib.pojo;

/** One row of a dropdown column: its id, the text shown and a value. */
public class DropdownItemObject {
    private final int id;
    private final String text;
    private final String value;

    public DropdownItemObject(int id, String text, String value) {
        this.id = id;
        this.text = text;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return text;
    }
}
