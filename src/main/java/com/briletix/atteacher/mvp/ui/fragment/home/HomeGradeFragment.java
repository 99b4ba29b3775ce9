/*
 * Shows a fixed, sectioned picker in a six-column grid where each section allows one chosen entry.
 * onViewCreated fills list once with three header entries, each followed by its options with the
 * first option preselected. It then installs the adapter and a span lookup that stretches headers
 * across the row. Taps go through the adapter's click listener, which rewrites the isSelect flags
 * of the tapped item's section and redraws. The choice is kept only in the isSelect flags of the
 * GradeBean entries held in list.
 */
package com.briletix.atteacher.mvp.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.briletix.atteacher.mvp.ui.adapter.HomeGradeAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

public class HomeGradeFragment extends Fragment {
    RecyclerView recyclerView;
    HomeGradeAdapter adapter;
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Backing data for the adapter, kept on the fragment instance so it outlives a recreated view;
     * this is why onViewCreated fills it only when it is empty.
     */
    List<GradeBean> list = new ArrayList<>();
    int postion;

    public static HomeGradeFragment newInstance(int postion) {
        Bundle args = new Bundle();
        HomeGradeFragment fragment = new HomeGradeFragment();
        fragment.setArguments(args);
        fragment.postion = postion;
        return fragment;
    }

    /**
     * Creates the adapter on first use and attaches the click handler; later calls reuse the
     * instance and rebind it to list. The adapter field must be set before the span lookup in
     * onViewCreated runs, because that lookup reads the field directly.
     */
    private BaseQuickAdapter getAdatpter() {
        if (adapter == null) {
            adapter = new HomeGradeAdapter(R.layout.item_home_grade, R.layout.item_home_grade_header, list);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (FastClickUtil.isFastClick()) {
                        return;
                    }
                    GradeBean item = (GradeBean) adapter.getItem(position);
                    // Header rows carry no choice, so taps on them are ignored.
                    if (item.isHeader) {
                        return;
                    }
                    List<GradeBean> data = adapter.getData();
                    // Single choice per section: every entry whose header matches the tapped
                    // item's is set false except the tapped position. Example: with the first
                    // section at positions 0 to 3, tapping 2 leaves only position 2 selected
                    // there; the header entry at 0 matches too and is set false.
                    for (int i = 0; i < data.size(); i++) {
                        GradeBean gradeBean = data.get(i);
                        if (gradeBean.header.equals(item.header)) {
                            gradeBean.setSelect(i == position);
                        }
                    }
                    // Whole-list refresh, so that both the old and the new choice are redrawn.
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            adapter.setNewData(list);
        }
        return adapter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recyclerview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(com.lxj.xpopupext.R.id.recyclerView);
        swipeRefreshLayout = view.findViewById(R.id.refresh);
        // The shared layout wraps the list in a refresh container; pull-to-refresh is turned off
        // because the data is built locally.
        swipeRefreshLayout.setEnabled(false);
        // Guards against adding the entries a second time when the view is recreated for the same
        // fragment instance.
        if (list.isEmpty()) {
            list.add(new GradeBean(true, "级别"));
            list.add(new GradeBean(new GradeChildBean("小学"), true, "级别"));
            list.add(new GradeBean(new GradeChildBean("初中"), false, "级别"));
            list.add(new GradeBean(new GradeChildBean("高中"), false, "级别"));

            list.add(new GradeBean(true, "年级"));
            list.add(new GradeBean(new GradeChildBean("初一"), true, "年级"));
            list.add(new GradeBean(new GradeChildBean("初二"), false, "年级"));
            list.add(new GradeBean(new GradeChildBean("初三"), false, "年级"));

            list.add(new GradeBean(true, "科目"));
            list.add(new GradeBean(new GradeChildBean("数学"), true, "科目"));
            list.add(new GradeBean(new GradeChildBean("物理"), false, "科目"));
            list.add(new GradeBean(new GradeChildBean("英语"), false, "科目"));
            list.add(new GradeBean(new GradeChildBean("生物"), false, "科目"));
            list.add(new GradeBean(new GradeChildBean("政治"), false, "科目"));
            list.add(new GradeBean(new GradeChildBean("地理"), false, "科目"));
            list.add(new GradeBean(new GradeChildBean("化学"), false, "科目"));
        }
        // The adapter is set before the span lookup is installed, so the adapter field is non-null
        // when getSpanSize runs.
        recyclerView.setAdapter(getAdatpter());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6, RecyclerView.VERTICAL, false);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Six spans per row: a header takes all 6 and fills a row alone, and an option
                // takes 1, so up to six options sit side by side. The third section's seven
                // options therefore wrap into a row of six and a row of one.
                return adapter.getItem(position).isHeader ? 6 : 1;
            }
        };
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * section 的 实体
     */
    public static class GradeBean extends SectionEntity<GradeChildBean> {

        /**
         * 当前是否选中
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Header entry: carries only the section title and no child data.
         */
        public GradeBean(boolean isHeader, String header) {
            super(isHeader, header);
        }

        /**
         * Option entry: super(gradeChildBean) makes a non-header entry, and the section title is
         * copied into header so the click handler can find its siblings by comparing header
         * strings.
         */
        public GradeBean(GradeChildBean gradeChildBean, boolean isSelect, String header) {
            super(gradeChildBean);
            this.isSelect = isSelect;
            this.header = header;
        }
    }

    public static class GradeChildBean {
        private String title;

        public GradeChildBean(String title) {
            this.title = title;
        }

        public GradeChildBean() {

        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
