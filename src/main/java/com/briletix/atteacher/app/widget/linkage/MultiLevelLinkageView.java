/*
 * A four-column cascading picker in which each column is a RecyclerView with its own
 * LinkageAdapter. show() fills the first column. A click in a column records the chosen id,
 * rebuilds the next column from its full list narrowed by LevelUtils.getCurrentObj with the ids
 * chosen so far, and clears the choices below. A fourth-column click sends the joined third- and
 * fourth-level labels through LinkageI. The set*LevelList calls must come before show(), because
 * the column builders read those fields.
 */
package com.briletix.atteacher.app.widget.linkage;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briletix.atteacher.mvp.model.entity.ItemLinkage;
import com.briletix.faqs.student.R;

import java.util.List;

/**
 * 多级联动
 */
public class MultiLevelLinkageView extends LinearLayout {

    private Context context;//上下文
    private RecyclerView rvOne, rvTwo, rvThree, rvFour;
    private LinkageAdapter oneAdapter, twoAdapter, threeAdapter, fourAdapter;
    private View viewTwo, viewThree;

    private LinkageI interfaces;

    /***第一级数据**/
    private List<ItemLinkage> oneLeveList = null;
    /**
     * -1 marks no choice, so the first click on a row is not mistaken for a repeat of the current
     * choice.
     */
    private int oneSelectedId = -1;

    /***第二级数据**/
    private List<ItemLinkage> twoLeveList = null;
    /**
     * The narrowed list shown in the second column; click positions index into it, not into
     * twoLeveList.
     */
    private List<ItemLinkage> twoLeveSelectedList = null;
    private int twoSelectedId = -1;

    /***第三级数据**/
    private List<ItemLinkage> threeLeveList = null;
    private List<ItemLinkage> threeLeveSelectedList = null;
    private int threeSelectedId = -1;
    /**
     * Label of the chosen third-level row, later joined with the fourth-level label in
     * getLinkageData.
     */
    private String threeSelectedName = null;

    /***第四级数据**/
    private List<ItemLinkage> fourLeveList = null;
    private List<ItemLinkage> fourLeveSelectedList = null;
    private int fourSelectedId = -1;
    private String fourSelectedName = null;


    /**
     * Delegates to the two-argument constructor so the layout and RecyclerViews are set up.
     */
    public MultiLevelLinkageView(Context context) {
        this(context, null);
    }


    public MultiLevelLinkageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // so they are looked up once here.
        View rootv = LayoutInflater.from(getContext())
                .inflate(R.layout.multi_level_linkage_view, this, true);
        rvOne = rootv.findViewById(R.id.rvOne);
        rvTwo = rootv.findViewById(R.id.rvTwo);
        rvThree = rootv.findViewById(R.id.rvThree);
        rvFour = rootv.findViewById(R.id.rvFour);
        viewTwo = rootv.findViewById(R.id.viewTwo);
        viewThree = rootv.findViewById(R.id.viewThree);
    }

    /**
     * Each setter only stores the reference and returns this, allowing chains such as
     * setInterfaces(..).setOneLevelList(..).show().
     */
    public MultiLevelLinkageView setInterfaces(LinkageI interfaces) {
        this.interfaces = interfaces;
        return this;
    }


    public MultiLevelLinkageView setOneLevelList(List<ItemLinkage> leveList) {
        this.oneLeveList = leveList;
        return this;
    }

    public MultiLevelLinkageView setTwoLevelList(List<ItemLinkage> leveList) {
        this.twoLeveList = leveList;
        return this;
    }

    public MultiLevelLinkageView setThreeLevelList(List<ItemLinkage> leveList) {
        this.threeLeveList = leveList;
        return this;
    }

    public MultiLevelLinkageView setFourLevelList(List<ItemLinkage> leveList) {
        this.fourLeveList = leveList;
        return this;
    }


    /**
     * Builds only the first column; the other columns get adapters only as the user clicks down
     * through the levels.
     */
    public MultiLevelLinkageView show() {
        FourLevelOne();
        return this;
    }


    public MultiLevelLinkageView FourLevelOne() {
        oneAdapter = new LinkageAdapter(oneLeveList, 1);
        rvOne.setAdapter(oneAdapter);
        oneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click that FastClickUtil.isFastClick() flags is dropped, and a click on the
                // row already chosen returns early, so the lower columns keep their state.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ItemLinkage item = oneLeveList.get(position);
                if (oneSelectedId == item.getOneLevelId()) {
                    return;
                }
                oneSelectedId = item.getOneLevelId();
                oneAdapter.setSelectedId(oneSelectedId);
                oneAdapter.notifyDataSetChanged();
                // Everything below level one is reset. The third and fourth columns are emptied
                // rather than rebuilt, because nothing is chosen at level two yet.
                twoSelectedId = -1;
                threeSelectedId = -1;
                fourSelectedId = -1;
                threeSelectedName = null;
                fourSelectedName = null;
                FourLeveTwo(oneSelectedId);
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


    public MultiLevelLinkageView FourLeveTwo(int selectOneId) {
        twoLeveSelectedList = LevelUtils.getCurrentObj(twoLeveList, selectOneId);
        // An empty or null result hides both viewTwo and viewThree, but the adapter is still
        // created with that list.
        if (twoLeveSelectedList == null || twoLeveSelectedList.size() == 0) {
            viewTwo.setVisibility(GONE);
            viewThree.setVisibility(GONE);
        } else {
            viewTwo.setVisibility(VISIBLE);
        }
        // A fresh adapter starts with selectedId 0, so no stale row shows as selected after a
        // higher level changes.
        twoAdapter = new LinkageAdapter(twoLeveSelectedList, 2);
        rvTwo.setAdapter(twoAdapter);
        twoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ItemLinkage item = twoLeveSelectedList.get(position);
                if (twoSelectedId == item.getTwoLevelId()) {
                    return;
                }
                twoSelectedId = item.getTwoLevelId();
                twoAdapter.setSelectedId(twoSelectedId);
                twoAdapter.notifyDataSetChanged();
                // selectOneId is captured by this listener and stays current, because the whole
                // second column is rebuilt whenever level one changes.
                FourLeveThree(selectOneId, twoSelectedId);
                threeSelectedId = -1;
                fourSelectedId = -1;
                threeSelectedName = null;
                fourSelectedName = null;
                if (fourAdapter != null) {
                    fourAdapter.setNewData(null);
                }
            }
        });
        return this;
    }


    public MultiLevelLinkageView FourLeveThree(int selectOneId, int selectTwoId) {
        threeLeveSelectedList = LevelUtils.getCurrentObj(threeLeveList, selectOneId, selectTwoId);
        if (threeLeveSelectedList == null || threeLeveSelectedList.size() == 0) {
            // Unlike level two, an empty third level hides only viewThree.
            viewThree.setVisibility(GONE);
        } else {
            viewThree.setVisibility(VISIBLE);
        }
        threeAdapter = new LinkageAdapter(threeLeveSelectedList, 3);
        rvThree.setAdapter(threeAdapter);
        threeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ItemLinkage item = threeLeveSelectedList.get(position);
                if (threeSelectedId == item.getThreeLevelId()) {
                    return;
                }
                threeSelectedName = item.getText();
                threeSelectedId = item.getThreeLevelId();
                threeAdapter.setSelectedId(threeSelectedId);
                threeAdapter.notifyDataSetChanged();
                // The fourth column is rebuilt for this grade and its earlier choice is cleared,
                // so getLinkageData returns null until a subject is picked again.
                FourLeveFour(selectOneId, selectTwoId, threeSelectedId);
                fourSelectedId = -1;
                fourSelectedName = null;
            }
        });
        return this;
    }


    public MultiLevelLinkageView FourLeveFour(int selectOneId, int selectTwoId, int selectThreeId) {
        fourLeveSelectedList = LevelUtils.getCurrentObj(fourLeveList, selectOneId, selectTwoId, selectThreeId);
        // No visibility is toggled for the fourth column, so its container stays as the layout
        // left it.
        fourAdapter = new LinkageAdapter(fourLeveSelectedList, 4);
        rvFour.setAdapter(fourAdapter);
        fourAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ItemLinkage item = fourLeveSelectedList.get(position);
                if (fourSelectedId == item.getFourLevelId()) {
                    return;
                }
                fourSelectedName = item.getText();
                fourSelectedId = item.getFourLevelId();
                fourAdapter.setSelectedId(fourSelectedId);
                fourAdapter.notifyDataSetChanged();
                // Without a listener, the choice is still recorded and can be read later through
                // getLinkageData.
                if (interfaces != null) {
                    String linkageData = getLinkageData();
                    interfaces.onClickFinalRow(linkageData);
                }
            }
        });
        return this;
    }


    /**
     * Returns null until a fourth-level row is chosen. Otherwise it joins the two labels with no
     * separator, so "初一" and "数学" give "初一数学".
     */
    public String getLinkageData() {
        if (TextUtils.isEmpty(fourSelectedName)) {
            return null;
        } else {
            return threeSelectedName + fourSelectedName;
        }
    }

}
