/*
 * Three-level version of the linkage picker. Tapping a row highlights it, reports it with its own
 * name to the LinkageRowI listener, and loads its children into the next level. Each level keeps
 * its list, its selected id (-1 for none), its name and its adapter in fields, and each
 * getXRowList call builds a new adapter and listener for that level. The name passed to the
 * listener is only the tapped row's name, and show loads level one only once.
 */
package com.briletix.atteacher.app.widget.linkageLocal;

import android.content.Context;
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

public class ThreeRowLinkageView extends LinearLayout {
    private Context context;
    private RecyclerView rvOne;
    private List<AppSyncData> oneRowList = null;
    private Long oneSelectedId = -1L;
    private String oneSelectedName = null;
    private LinkageRowAdapter oneAdapter;
    private RecyclerView rvTwo;
    private View viewTwo;
    private List<AppSyncData> twoRowList = null;
    private Long twoSelectedId = -1L;
    private String twoSelectedName = null;
    private LinkageRowAdapter twoAdapter;
    private RecyclerView rvThree;
    private List<AppSyncData> threeRowList = null;
    private Long threeSelectedId = -1L;
    private String threeSelectedName = null;
    private LinkageRowAdapter threeAdapter;
    private LinkageRowI interfaces;

    public ThreeRowLinkageView(Context context) {
        this(context, null);
    }

    public ThreeRowLinkageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // With attachToRoot true the layout becomes this view's children, so the lookups below
        // search the inflated layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.three_level_linkage_view, this, true);

        rvOne = view.findViewById(R.id.rvOne);
        rvTwo = view.findViewById(R.id.rvTwo);
        rvThree = view.findViewById(R.id.rvThree);
        // Only level two has a container whose visibility follows its list.
        viewTwo = view.findViewById(R.id.viewTwo);
    }

    public ThreeRowLinkageView setInterfaces(LinkageRowI interfaces) {
        this.interfaces = interfaces;

        return this;
    }

    public ThreeRowLinkageView show() {
        // Level one is loaded only when its list is null or empty, so calling show again keeps the
        // existing rows and selections.
        if(oneRowList == null || oneRowList.size() == 0) {
            getOneRowList();
        }

        return this;
    }

    public void resetData(){
        // Does nothing until show has built level one's adapter.
        if(oneAdapter != null){
            // Levels two and three are queried again with parent id -1, which replaces their
            // adapters. Level one keeps its rows and only loses its highlight.
            getTwoRowList(-1L);
            getThreeRowList(-1L);
            oneAdapter.setSelectedId(-1L);

            oneAdapter.notifyDataSetChanged();

            oneSelectedId = -1L;
            twoSelectedId = -1L;
            threeSelectedId = -1L;
            oneSelectedName = null;
            twoSelectedName = null;
            threeSelectedName = null;
        }
    }

    public ThreeRowLinkageView getOneRowList() {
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

                oneSelectedName = rowData.getName();
                oneSelectedId = rowData.getId();
                oneAdapter.setSelectedId(oneSelectedId);
                oneAdapter.notifyDataSetChanged();

                // Deeper selections are cleared before the listener runs and before level two is
                // rebuilt, so none from the previous branch survives.
                twoSelectedId = -1L;
                threeSelectedId = -1L;
                twoSelectedName = null;
                threeSelectedName = null;

                if (interfaces != null) {
                    // The listener gets the tapped row's own name, not a joined path.
                    interfaces.onClickFinalRow(rowData, oneSelectedName);
                }

                getTwoRowList(oneSelectedId);
                // Level three is emptied rather than queried because no level-two row is selected
                // yet.
                if (threeAdapter != null) {
                    threeAdapter.setNewData(null);
                }
            }
        });

        return this;
    }

    public ThreeRowLinkageView getTwoRowList(Long selectParentId) {
        twoRowList = RowUtils.getInstance().getRowList(selectParentId);
        if (twoRowList == null || twoRowList.size() == 0) {
            // An empty or null level two hides its container. Level three has none, so an empty
            // list there just shows no rows.
            viewTwo.setVisibility(GONE);
        }
        else {
            viewTwo.setVisibility(VISIBLE);
        }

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

                twoSelectedName = rowData.getName();
                twoSelectedId = rowData.getId();
                twoAdapter.setSelectedId(twoSelectedId);
                twoAdapter.notifyDataSetChanged();

                // The old level-three selection is still set when the listener runs, but only this
                // level's name is passed.
                if (interfaces != null) {
                    interfaces.onClickFinalRow(rowData, twoSelectedName);
                }

                // The new adapter starts unhighlighted. The id and name are cleared after it, so a
                // tap on any new row passes the equality check below.
                getThreeRowList(twoSelectedId);

                threeSelectedId = -1L;
                threeSelectedName = null;
            }
        });

        return this;
    }

    public ThreeRowLinkageView getThreeRowList(Long selectParentId) {
        threeRowList = RowUtils.getInstance().getRowList(selectParentId);

        threeAdapter = new LinkageRowAdapter(threeRowList);
        rvThree.setAdapter(threeAdapter);
        threeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick() == true) return;

                AppSyncData rowData = threeRowList.get(position);

                // Tapping the selected row again does nothing.
                if (Objects.equals(threeSelectedId, rowData.getId())) return;

                threeSelectedName = rowData.getName();
                threeSelectedId = rowData.getId();
                threeAdapter.setSelectedId(threeSelectedId);
                threeAdapter.notifyDataSetChanged();

                if (interfaces != null) {
                    // This is the last level, so a tap only reports the row and loads no children.
                    interfaces.onClickFinalRow(rowData, threeSelectedName);
                }
            }
        });

        return this;
    }
}
