/*
 * Shows up to four stacked lists of rows from RowUtils. Tapping a row at one level queries its
 * children into the next level and clears every deeper selection. Each level keeps its list, its
 * selected id (-1 for none) and its adapter in fields, and each getXRowList call builds a new
 * adapter and click listener for that level. Every tap reports the row and getLinkageData's result
 * to the LinkageRowI listener, so only a fourth-level tap on a row with a non-empty name gives a
 * non-null name.
 */
package com.briletix.atteacher.app.widget.linkageLocal;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briletix.atteacher.app.db.bean.AppSyncData;
import com.briletix.faqs.student.R;

import java.util.List;
import java.util.Objects;

public class MultiRowLinkageView extends LinearLayout {
    private Context context;
    private RecyclerView rvOne;
    private List<AppSyncData> oneRowList = null;
    /**
     * -1 means nothing is selected at this level; each click handler compares the tapped id
     * against it to ignore a tap on the row already selected.
     */
    private Long oneSelectedId = -1L;
    private LinkageRowAdapter oneAdapter;
    private RecyclerView rvTwo;
    private View viewTwo;
    private List<AppSyncData> twoRowList = null;
    private Long twoSelectedId = -1L;
    private LinkageRowAdapter twoAdapter;
    private RecyclerView rvThree;
    private View viewThree;
    private List<AppSyncData> threeRowList = null;
    private Long threeSelectedId = -1L;
    /**
     * Only getLinkageData reads these names.
     */
    private String threeSelectedName = null;
    private LinkageRowAdapter threeAdapter;
    private RecyclerView rvFour;
    private List<AppSyncData> fourRowList = null;
    private Long fourSelectedId = -1L;
    private String fourSelectedName = null;
    private LinkageRowAdapter fourAdapter;
    private LinkageRowI interfaces;

    public MultiRowLinkageView(Context context) {
        this(context, null);
    }

    public MultiRowLinkageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // With attachToRoot true the layout becomes this view's children, and the lookups below
        // find the lists and the level containers inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.multi_level_linkage_view, this, true);

        rvOne = view.findViewById(R.id.rvOne);
        rvTwo = view.findViewById(R.id.rvTwo);
        rvThree = view.findViewById(R.id.rvThree);
        rvFour = view.findViewById(R.id.rvFour);
        viewTwo = view.findViewById(R.id.viewTwo);
        viewThree = view.findViewById(R.id.viewThree);
    }

    /**
     * The listener is read at tap time, so it can be set before or after show. Returning this
     * allows setInterfaces(l).show().
     */
    public MultiRowLinkageView setInterfaces(LinkageRowI interfaces) {
        this.interfaces = interfaces;

        return this;
    }

    public MultiRowLinkageView show() {
        // Each call queries level one again and installs a new adapter and listener.
        getOneRowList();

        return this;
    }

    public void resetData() {
        // Does nothing until show has built level one's adapter.
        if (oneAdapter != null) {
            // Deeper levels are queried again with parent id -1, which replaces their adapters.
            // For levels two and three, the containers are hidden when that query returns no rows.
            // Level one keeps its rows and only loses its highlight.
            getTwoRowList(-1L);
            getThreeRowList(-1L);
            getFourRowList(-1L);
            oneAdapter.setSelectedId(-1L);

            oneAdapter.notifyDataSetChanged();

            oneSelectedId = -1L;
            twoSelectedId = -1L;
            threeSelectedId = -1L;
            fourSelectedId = -1L;
            threeSelectedName = null;
            fourSelectedName = null;
        }
    }

    public MultiRowLinkageView getOneRowList() {
        // Parent id 0 selects the top-level rows.
        oneRowList = RowUtils.getInstance().getRowList(0L);

        oneAdapter = new LinkageRowAdapter(oneRowList);
        rvOne.setAdapter(oneAdapter);
        oneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that FastClickUtil reports as too quick after the previous one are dropped.
                if (FastClickUtil.isFastClick() == true) return;

                AppSyncData rowData = oneRowList.get(position);

                // Tapping the selected row again does nothing, so the deeper levels keep their
                // state.
                if (Objects.equals(oneSelectedId, rowData.getId())) return;

                oneSelectedId = rowData.getId();
                oneAdapter.setSelectedId(oneSelectedId);
                oneAdapter.notifyDataSetChanged();

                // These are reset before the listener runs and before level two is rebuilt, so no
                // id or name from the previous branch survives.
                twoSelectedId = -1L;
                threeSelectedId = -1L;
                fourSelectedId = -1L;
                threeSelectedName = null;
                fourSelectedName = null;

                if (interfaces != null) {
                    String fullName = getLinkageData();
                    interfaces.onClickFinalRow(rowData,fullName);
                }

                // Level two is loaded from the new row's children. Levels three and four are
                // emptied rather than queried because they have no selected parent yet. The null
                // checks cover adapters whose getXRowList has not run.
                getTwoRowList(oneSelectedId);
                if (threeAdapter != null) {
                    threeAdapter.setNewData(null);
                }
                if (fourAdapter != null) {
                    fourAdapter.setNewData(null);
                }
            }
        });

        return this;
    }

    public MultiRowLinkageView getTwoRowList(Long selectParentId) {
        twoRowList = RowUtils.getInstance().getRowList(selectParentId);
        // An empty or null level two also hides level three's container, since nothing beneath it
        // can be chosen.
        if (twoRowList == null || twoRowList.size() == 0) {
            viewTwo.setVisibility(GONE);
            viewThree.setVisibility(GONE);
        }
        else {
            viewTwo.setVisibility(VISIBLE);
        }

        // A new adapter starts with no selected id, so this level shows no highlight until it is
        // tapped.
        twoAdapter = new LinkageRowAdapter(twoRowList);
        rvTwo.setAdapter(twoAdapter);
        twoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick() == true) return;

                // The listener reads the field at tap time, and the field holds the list this
                // adapter was built with.
                AppSyncData rowData = twoRowList.get(position);

                if (Objects.equals(twoSelectedId, rowData.getId())) return;

                twoSelectedId = rowData.getId();
                twoAdapter.setSelectedId(twoSelectedId);
                twoAdapter.notifyDataSetChanged();

                // Deeper selections are cleared before the callback, so getLinkageData returns
                // null for a level two tap.
                threeSelectedId = -1L;
                fourSelectedId = -1L;
                threeSelectedName = null;
                fourSelectedName = null;

                if (interfaces != null) {
                    String fullName = getLinkageData();
                    interfaces.onClickFinalRow(rowData,fullName);
                }

                // Level three is queried for the new parent; level four is only emptied.
                getThreeRowList(twoSelectedId);
                if (fourAdapter != null) {
                    fourAdapter.setNewData(null);
                }
            }
        });

        return this;
    }

    public MultiRowLinkageView getThreeRowList(Long selectParentId) {
        threeRowList = RowUtils.getInstance().getRowList(selectParentId);
        // Level three's container follows its own list. An empty level two hides it as well.
        if (threeRowList == null || threeRowList.size() == 0) {
            viewThree.setVisibility(GONE);
        }
        else {
            viewThree.setVisibility(VISIBLE);
        }

        threeAdapter = new LinkageRowAdapter(threeRowList);
        rvThree.setAdapter(threeAdapter);
        threeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick() == true) return;

                AppSyncData rowData = threeRowList.get(position);

                if (Objects.equals(threeSelectedId, rowData.getId())) return;

                // The name is stored before the callback so getLinkageData can use it, and the
                // fourth selection is cleared first so it cannot belong to the previous branch.
                threeSelectedName = rowData.getName();
                threeSelectedId = rowData.getId();
                threeAdapter.setSelectedId(threeSelectedId);
                threeAdapter.notifyDataSetChanged();

                fourSelectedId = -1L;
                fourSelectedName = null;

                if (interfaces != null) {
                    String fullName = getLinkageData();
                    interfaces.onClickFinalRow(rowData,fullName);
                }

                // Loading level four replaces its adapter, so any earlier highlight there is gone.
                getFourRowList(threeSelectedId);
            }
        });

        return this;
    }

    public MultiRowLinkageView getFourRowList(Long selectParentId) {
        fourRowList = RowUtils.getInstance().getRowList(selectParentId);

        // This level has no container whose visibility is toggled, so an empty list just shows no
        // rows.
        fourAdapter = new LinkageRowAdapter(fourRowList);
        rvFour.setAdapter(fourAdapter);
        fourAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick() == true) return;

                AppSyncData rowData = fourRowList.get(position);

                if (Objects.equals(fourSelectedId, rowData.getId())) return;

                // The name is stored before the callback, so getLinkageData can join it to the
                // level-three name.
                fourSelectedName = rowData.getName();
                fourSelectedId = rowData.getId();
                fourAdapter.setSelectedId(fourSelectedId);
                fourAdapter.notifyDataSetChanged();

                if (interfaces != null) {
                    String fullName = getLinkageData();
                    interfaces.onClickFinalRow(rowData,fullName);
                }
            }
        });

        return this;
    }

    /**
     * Combined name of the third and fourth level selection, or null while no fourth level item is selected.
     */
    public String getLinkageData() {
        // Example: level-three name "A" and level-four name "B" give "AB", with no separator. An
        // empty or null fourth name returns null.
        if (TextUtils.isEmpty(fourSelectedName)) return null;

        return threeSelectedName + fourSelectedName;
    }
}
