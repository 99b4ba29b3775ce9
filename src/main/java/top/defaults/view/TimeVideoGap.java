package top.defaults.view;

/**
 * Interface for time picker items.
 */
public interface TimeVideoGap extends PickerView.PickerItem {
    /**
     * Label for the item; the pickers shown return null, so it cannot be relied on.
     */
    String getName();
}
