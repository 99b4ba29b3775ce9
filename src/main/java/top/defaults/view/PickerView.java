package top.defaults.view;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of the items an Adapter supplies, showing each item's text; one item is selected.
 */
public class PickerView extends NumberPicker {

    /** An item of the wheel. */
    public interface PickerItem {
        String getText();
    }

    /** Supplies the items; notifyDataSetChanged reloads the wheels it is set on. */
    public abstract static class Adapter<T extends PickerItem> {
        private final List<PickerView> views = new ArrayList<>();

        public abstract int getItemCount();

        public abstract T getItem(int index);

        public void notifyDataSetChanged() {
            for (PickerView v : views) v.reload();
        }
    }

    private Adapter<?> adapter;

    public PickerView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.views.remove(this);
        this.adapter = adapter;
        adapter.views.add(this);
        reload();
    }

    private void reload() {
        int n = adapter.getItemCount();
        String[] texts = new String[Math.max(n, 1)];
        texts[0] = "";
        for (int i = 0; i < n; i++) texts[i] = adapter.getItem(i).getText();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
    }

    /** The selected item, or null when there is none. */
    public <T extends PickerItem> T getSelectedItem(Class<T> cls) {
        if (adapter == null || adapter.getItemCount() == 0) return null;
        return cls.cast(adapter.getItem(getValue()));
    }
}
