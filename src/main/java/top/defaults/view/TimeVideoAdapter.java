/*
 * Adapter feeding a PickerView from a TimeVideoGap list, the PickerView counterpart of
 * TimeGapAdapter; a null list reports zero items, and setting a list notifies observers.
 */
package top.defaults.view;

import java.util.List;

public class TimeVideoAdapter extends PickerView.Adapter<TimeVideoGap> {
    private List<? extends TimeVideoGap> timeGaps;

    public void setTimeGaps(List<? extends TimeVideoGap> timeVideoGap) {
        timeGaps = timeVideoGap;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return timeGaps == null ? 0 : timeGaps.size();
    }

    @Override
    public TimeVideoGap getItem(int index) {
        return timeGaps.get(index);
    }
}
