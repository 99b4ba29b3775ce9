/*
 * Adapter feeding a Picker1View from a TimeGap list; a null list reports zero items, and each
 * replacement list triggers notifyDataSetChanged.
 */
package top.defaults.view;

import java.util.List;

public class TimeGapAdapter extends Picker1View.Adapter<TimeGap> {
    private List<? extends TimeGap> timeGaps;

    public void setTimeGaps(List<? extends TimeGap> timeGaps) {
        this.timeGaps = timeGaps;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return timeGaps == null ? 0 : timeGaps.size();
    }

    @Override
    public TimeGap getItem(int index) {
        return timeGaps.get(index);
    }
}
