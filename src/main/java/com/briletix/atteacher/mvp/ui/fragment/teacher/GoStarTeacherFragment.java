/*
 * Fills one page of a star-teacher grid with a slice of at most four teachers taken from the
 * parent AtTeacherPagerFragment's list, shows them two per row, and opens TeacherDetailActivity on
 * tap. The page index comes from the "channel_id" argument. onCreate computes the slice before
 * initViews builds the adapter from it, so the parent's list and count must be ready when this
 * page is created.
 */
package com.briletix.atteacher.mvp.ui.fragment.teacher;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.utils.DensityUtil;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.mvp.model.entity.ItemTeaRank;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeacherDetailActivity;
import com.briletix.atteacher.mvp.ui.adapter.StarTeacherAdapter;
import com.briletix.atteacher.mvp.ui.fragment.home.AtTeacherPagerFragment;
import com.briletix.atteacher.viewPager.base.AllenBaseFragment;
import com.briletix.faqs.student.R;

import java.util.List;

public class GoStarTeacherFragment extends AllenBaseFragment {
    int postion;
    @BindView(R.id.rv_star_teacher)
    RecyclerView rv_star_teacher;

    StarTeacherAdapter starTeacherAdapter;

    List<ItemTeaRank> sonTeaList;
    AtTeacherPagerFragment parentFragment;

    /**
     * The page index is stored in the arguments bundle, so it comes back through getArguments when
     * the fragment is recreated.
     */
    public static GoStarTeacherFragment newInstance(int postion) {
        GoStarTeacherFragment fragment = new GoStarTeacherFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("channel_id", postion);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initValues();
    }

    private void initValues() {
        if (getArguments() != null) {
            postion = getArguments().getInt("channel_id");
        }
        // The parent fragment must be an AtTeacherPagerFragment, or this cast throws.
        parentFragment = (AtTeacherPagerFragment) getParentFragment();
        List<ItemTeaRank> parentTeaList = parentFragment.getTeaList();
        int teaNum = parentFragment.getTeaNum();
        if (parentTeaList != null&&parentTeaList.size()>0) {
            // Example: page 2 with teaNum 10 gives fromIndex 8 and toIndex 12, which is clamped to
            // 10, so the page shows two teachers. subList returns a view backed by the parent's
            // list. With a null or empty list, sonTeaList stays null.
            int fromIndex = postion * 4;
            int toIndex = fromIndex + 4;
            if (toIndex > teaNum) {
                toIndex = teaNum;
            }
            sonTeaList = parentTeaList.subList(fromIndex, toIndex);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.e("老师排行是否显示，pos：" + postion + " visible:" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void initViews(View rootView) {
        starTeacherAdapter = new StarTeacherAdapter(sonTeaList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        rv_star_teacher.setLayoutManager(gridLayoutManager);
        rv_star_teacher.setAdapter(starTeacherAdapter);
        // Even positions, the first column of each two-column row, get 15 dp of bottom space,
        // which puts a gap between rows.
        rv_star_teacher.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = 0;
                outRect.bottom = 0;
                int i = parent.getChildLayoutPosition(view) % 2;
                if (i == 0) {
                    outRect.bottom = DensityUtil.dpToPx(getContext(), 15);
                }
            }
        });
        starTeacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that come too fast in a row are ignored, so the detail screen is not opened
                // twice.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                ItemTeaRank item = (ItemTeaRank) adapter.getItem(position);
                Intent intent = new Intent(getContext(), TeacherDetailActivity.class);
                // The detail screen receives the teacher id under the "teacherId" extra.
                intent.putExtra("teacherId", item.getTeacherId());
                ArmsUtils.startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.go_star_teacher;
    }
}
