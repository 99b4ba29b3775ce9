// Stand-in for DropDownMenu by FengTong (fj.dropdownmenu.lib), which the registry does not serve: only what this app calls.
package fj.dropdownmenu.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import fj.dropdownmenu.lib.concat.DropdownI;
import fj.dropdownmenu.lib.pojo.DropdownItemObject;

/**
 * A single-choice list that its button opens and closes; while open the mask shows behind it and a
 * tap on the mask closes it. Picking another row shows it on the button and tells the listener.
 */
public class DropdownColumnView extends ListView {
    private final List<DropdownItemObject> mRows = new ArrayList<>();
    private DropdownI.SingleRow mSingleRow;
    private DropdownButton mButton;
    private View mMask;
    private int mSelectedId;

    public DropdownColumnView(Context context) {
        this(context, null);
    }

    public DropdownColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener((parent, view, position, id) -> pick(mRows.get(position)));
    }

    public DropdownColumnView setSingleRow(DropdownI.SingleRow singleRow) {
        mSingleRow = singleRow;
        return this;
    }

    /** The rows, and the id of the row picked at first. */
    public DropdownColumnView setSingleRowList(List<DropdownItemObject> rows, int selectedId) {
        mRows.clear();
        mRows.addAll(rows);
        mSelectedId = selectedId;
        return this;
    }

    public DropdownColumnView setButton(DropdownButton button) {
        mButton = button;
        button.setOnClickListener(v -> {
            if (getVisibility() == VISIBLE) close();
            else open();
        });
        return this;
    }

    public void setMask(View mask) {
        mMask = mask;
    }

    /** Fills the list and the button from what was set; the column stays closed. */
    public void show() {
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, mRows));
        for (int i = 0; i < mRows.size(); i++) {
            if (mRows.get(i).getId() == mSelectedId) {
                setItemChecked(i, true);
                if (mButton != null) mButton.show(mRows.get(i).getText(), false);
            }
        }
    }

    private void open() {
        if (mMask != null) {
            if (mMask.getTag() instanceof DropdownColumnView) ((DropdownColumnView) mMask.getTag()).close();
            mMask.setTag(this);
            mMask.setVisibility(VISIBLE);
            mMask.setOnClickListener(v -> close());
        }
        setVisibility(VISIBLE);
        if (mButton != null) mButton.setOpen(true);
    }

    private void close() {
        setVisibility(GONE);
        if (mButton != null) mButton.setOpen(false);
        if (mMask != null && mMask.getTag() == this) {
            mMask.setTag(null);
            mMask.setVisibility(GONE);
        }
    }

    private void pick(DropdownItemObject row) {
        close();
        if (row.getId() == mSelectedId) return;
        mSelectedId = row.getId();
        if (mButton != null) mButton.show(row.getText(), false);
        if (mSingleRow != null) mSingleRow.onSingleChanged(row);
    }
}
