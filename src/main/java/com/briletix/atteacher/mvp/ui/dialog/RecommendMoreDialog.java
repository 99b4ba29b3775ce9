/*
 * Bottom sheet for feedback on a recommendation, with two two-column grids of toggleable reason
 * tags, a free-text box, and buttons to close, submit or add to favorites. initRecyclerView turns
 * fixed title arrays into TabItem lists with one adapter per grid, and each tap flips an item's
 * isSelected flag and redraws. On submit, the selected titles from both lists and the trimmed text
 * go to RecMoreInterface.submit before the sheet closes. The favorites button calls addToFavorites
 * and leaves the sheet open.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendMoreDialog extends BottomPopupView {
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvAddFavo)
    TextView tvAddFavo;
    @BindView(R.id.recyclerViewFeedback)
    RecyclerView recyclerViewFeedback;
    @BindView(R.id.recyclerViewNotLike)
    RecyclerView recyclerViewNotLike;
    @BindView(R.id.tvClose)
    TextView tvClose;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Hold the selection state for each grid; the submit branch of onClick walks these lists in
     * order, feedback first.
     */
    List<TabItem> fdItems = new ArrayList<>();
    List<TabItem> noItems = new ArrayList<>();
    BaseQuickAdapter feedbackAdapter;
    BaseQuickAdapter nolikeAdapter;
    /**
     * Supplied at construction; receives both the submit result and the favorites request.
     */
    private RecMoreInterface interfaces;

    public RecommendMoreDialog(Context context, RecMoreInterface interfaces) {
        super(context);
        this.interfaces = interfaces;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_recommend_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initRecyclerView, which configures the bound RecyclerViews.
        ButterKnife.bind(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        String[] fd = new String[]{"色情暴力", "消极负面", "标题党", "营销号"};
        String[] no = new String[]{"不喜欢小迷糊mihu", "不喜欢初中物理"};
        // Every tag starts unselected, so a submit with no taps sends null for the tag string.
        for (int i = 0; i < fd.length; i++) {
            TabItem tabItem = new TabItem(fd[i], false);
            fdItems.add(tabItem);
        }
        for (int i = 0; i < no.length; i++) {
            TabItem tabItem = new TabItem(no[i], false);
            noItems.add(tabItem);
        }
        // Two spans per row puts positions 0 and 1 in the first row and 2 and 3 in the second;
        // SpaceItemDecoration depends on this layout.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false);
        ArmsUtils.configRecyclerView(recyclerViewFeedback, gridLayoutManager1);
        recyclerViewFeedback.addItemDecoration(new SpaceItemDecoration());

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false);
        ArmsUtils.configRecyclerView(recyclerViewNotLike, gridLayoutManager2);
        recyclerViewNotLike.addItemDecoration(new SpaceItemDecoration());

        // The drawing depends only on isSelected: selected tags get the tv_bg_check_yes1
        // background with color_319491 text, and unselected ones get the tv_bg_check_no1 pair.
        // Redrawing after a toggle is therefore enough to update the look.
        feedbackAdapter = new BaseQuickAdapter<TabItem, BaseViewHolder>(R.layout.item_recommend_more) {
            @Override
            protected void convert(BaseViewHolder helper, TabItem item) {
                TextView tvTitle = helper.getView(com.lxj.xpopupext.R.id.tv_title);
                tvTitle.setText(item.title);
                if (item.isSelected) {
                    tvTitle.setBackground(getResources().getDrawable(R.drawable.tv_bg_check_yes1));
                    tvTitle.setTextColor(getResources().getColor(R.color.color_319491));
                } else {
                    tvTitle.setBackground(getResources().getDrawable(R.drawable.tv_bg_check_no1));
                    tvTitle.setTextColor(getResources().getColor(R.color.color_656565));
                }
            }
        };
        feedbackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TabItem tabItem = (TabItem) adapter.getItem(position);
                // Flips the flag on the tapped item and redraws the whole list, so tapping a tag
                // twice returns it to unselected.
                tabItem.isSelected = !tabItem.isSelected;
                adapter.notifyDataSetChanged();
            }
        });
        recyclerViewFeedback.setAdapter(feedbackAdapter);
        // The list is set after setAdapter; the click handler reads items back through
        // adapter.getItem.
        feedbackAdapter.setNewData(fdItems);

        // Same rendering and toggle rules as feedbackAdapter, applied to the not-interested tags.
        nolikeAdapter = new BaseQuickAdapter<TabItem, BaseViewHolder>(R.layout.item_recommend_more) {
            @Override
            protected void convert(BaseViewHolder helper, TabItem item) {
                TextView tvTitle = helper.getView(com.lxj.xpopupext.R.id.tv_title);
                tvTitle.setText(item.title);
                if (item.isSelected) {
                    tvTitle.setBackground(getResources().getDrawable(R.drawable.tv_bg_check_yes1));
                    tvTitle.setTextColor(getResources().getColor(R.color.color_319491));
                } else {
                    tvTitle.setBackground(getResources().getDrawable(R.drawable.tv_bg_check_no1));
                    tvTitle.setTextColor(getResources().getColor(R.color.color_656565));
                }
            }
        };
        nolikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TabItem tabItem = (TabItem) adapter.getItem(position);
                tabItem.isSelected = !tabItem.isSelected;
                adapter.notifyDataSetChanged();
            }
        });
        recyclerViewNotLike.setAdapter(nolikeAdapter);
        nolikeAdapter.setNewData(noItems);
    }

    @OnClick({R.id.tvClose, R.id.tvSubmit, R.id.tvAddFavo})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tvClose) {
            dismiss();
        } else if (i == R.id.tvSubmit) {
            // Feedback selections are joined, then those in the "not interested" list. Each title
            // is followed by a comma, so the string also ends with one, e.g. "标题党,营销号,".
            StringBuffer sb = new StringBuffer();
            for (TabItem tabItem : fdItems) {
                if (tabItem.isSelected) {
                    sb.append(tabItem.title).append(",");
                }
            }
            for (TabItem tabItem : noItems) {
                if (tabItem.isSelected) {
                    sb.append(tabItem.title).append(",");
                }
            }
            // Trimmed, so whitespace-only input arrives as an empty string rather than null.
            String content = etContent.getText().toString().trim();

            if (interfaces != null) {
                // An empty builder means no tag was chosen and becomes null; e.g. choosing 标题党 and
                // 不喜欢初中物理 yields "标题党,不喜欢初中物理,".
                interfaces.submit(content, sb.length() > 0 ? sb.toString() : null);
            }
            dismiss();
        } else if (i == R.id.tvAddFavo) {
            // Does not dismiss, so the sheet stays open after adding to favorites.
            interfaces.addToFavorites();
        }
    }

    /**
     * Mutable pair of tag text and selection flag; the adapters draw from it and the submit loop
     * reads it.
     */
    class TabItem {
        TabItem(String title, boolean isSelected) {
            this.title = title;
            this.isSelected = isSelected;
        }

        String title;
        boolean isSelected;
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // In a two-column grid, odd positions form the right column, so only they get a 15dp
            // left gap; e.g. position 3 gets the gap and position 2 does not.
            if (parent.getChildAdapterPosition(view) % 2 == 1) {
                outRect.left = ArmsUtils.dip2px(getContext(), 15);

            }
        }
    }

    public interface RecMoreInterface {
        void addToFavorites();

        /**
         * content is the trimmed text box and may be empty; titleStr is the comma-terminated tag
         * list, or null when no tag is selected.
         */
        void submit(String content, String titleStr);
    }
}
