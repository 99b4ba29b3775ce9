/*
 * A popup with a partial shadow that shows one of three fixed option lists (grades, subjects or
 * types) in a four-column grid. The constructor picks the list through type (1, 2 or 3) and stores
 * selectId in the matching id field. onCreate then binds the views, builds the grid and its
 * adapter, fills all three lists and hands the chosen one to the adapter through addData. The
 * first entry of each list has id -1 and carries that list's own title label.
 */
package com.briletix.atteacher.mvp.ui.fragment.live;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.ItemDropDown;
import com.briletix.atteacher.mvp.ui.adapter.DropDownAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

public class DropDownView extends PartShadowPopupView {

    @BindView(R.id.rv_content)
    RecyclerView mRecyclerView;

    /**
     * Selected id per list, -1 by default; only the field that matches the constructor's type
     * receives selectId.
     */
    int gradeId = -1;
    int subjectId = -1;
    int typeId = -1;

    /**
     * 1 means grades, 2 subjects and 3 types; any other value matches no branch in addData, so the
     * grid stays empty.
     */
    int curType = 0; //当前条目集合

    DropDownAdapter adapter;

    List<ItemDropDown> grades;
    List<ItemDropDown> subjects;
    List<ItemDropDown> types;

    /**
     * Example: type 2 with selectId 10188 sets subjectId to 10188 and leaves gradeId and typeId at
     * -1.
     */
    public DropDownView(@NonNull Context context, int type,int selectId) {
        super(context);
        curType = type;
        if(type==1){
            gradeId=selectId;
        }else if(type==2){
            subjectId=selectId;
        }else if(type==3){
            typeId=selectId;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_drop_down;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initView, because it fills mRecyclerView from the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
        initGradeData();
        initSubjectData();
        initTypeData();
        // Runs last so that the adapter exists and the lists are filled before setNewData is
        // called.
        addData();
    }


    /**
     * Replaces the adapter's whole data set with the list chosen by curType and can be called
     * again to reload it.
     */
    public void addData() {
        if (curType == 1) {
            adapter.setNewData(grades);
        } else if (curType == 2) {
            adapter.setNewData(subjects);
        } else if (curType == 3) {
            adapter.setNewData(types);
        }
    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Column index within the four-span grid, from the layout position modulo 4; for
                // example, position 6 gives column 2.
                int pos = parent.getChildLayoutPosition(view) % 4;
                // Columns 0 to 2 get a 5dp right gap and column 3 gets none, so gaps fall only
                // between cells and not after the last column.
                switch (pos) {
                    case 0:
                        outRect.right = convertDpToPixel(5);
                        break;
                    case 1:
                        outRect.right = convertDpToPixel(5);
                        break;
                    case 2:
                        outRect.right = convertDpToPixel(5);
                        break;
                }
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Reuses an existing adapter and creates one only when none has been set yet.
        if (adapter == null) {
            adapter = new DropDownAdapter();
        }
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the tapped item's index in the adapter; here it is only shown in a
                // short toast.
                ToastUtils.showShortText("pos: " + position);
            }
        });
    }

    private void initGradeData() {
        // Entries are appended in display order, so the first one added is the first cell in the
        // grid.
        if (grades == null) {
            grades = new ArrayList<>();
        }
        // The -1 id matches the default of the id fields; this entry alone passes the extra
        // boolean argument.
        grades.add(new ItemDropDown(-1, true, "年级"));
        grades.add(new ItemDropDown(10181, "高三"));
        grades.add(new ItemDropDown(10180, "高二"));
        grades.add(new ItemDropDown(10179, "高一"));
        grades.add(new ItemDropDown(10185, "初三"));
        grades.add(new ItemDropDown(10184, "初二"));
        grades.add(new ItemDropDown(10183, "初一"));
        grades.add(new ItemDropDown(10238, "六年级"));
        grades.add(new ItemDropDown(10237, "五年级"));
        grades.add(new ItemDropDown(10236, "四年级"));
        grades.add(new ItemDropDown(10235, "三年级"));
        grades.add(new ItemDropDown(10234, "二年级"));
        grades.add(new ItemDropDown(10233, "一年级"));
    }

    private void initSubjectData() {
        if (subjects == null) {
            subjects = new ArrayList<>();
        }
        subjects.add(new ItemDropDown(-1,  "科目"));
        subjects.add(new ItemDropDown(10187, "语文"));
        subjects.add(new ItemDropDown(10188, "数学"));
        subjects.add(new ItemDropDown(10189, "英语"));
        subjects.add(new ItemDropDown(10191, "物理"));
        subjects.add(new ItemDropDown(10192, "化学"));
        subjects.add(new ItemDropDown(10190, "生物"));
        subjects.add(new ItemDropDown(10194, "地理"));
        subjects.add(new ItemDropDown(10193, "历史"));
        subjects.add(new ItemDropDown(10223, "政治"));
        subjects.add(new ItemDropDown(10259, "俄语"));
        subjects.add(new ItemDropDown(10260, "科学"));
        subjects.add(new ItemDropDown(10261, "道法"));
        subjects.add(new ItemDropDown(10262, "美术"));
        subjects.add(new ItemDropDown(10263, "音乐"));
    }


    private void initTypeData() {
        if (types == null) {
            types = new ArrayList<>();
        }
        types.add(new ItemDropDown(-1,  "类型"));
        // Type ids start at 0, so the -1 title entry stays distinct from any real type.
        types.add(new ItemDropDown(0,  "直播"));
        types.add(new ItemDropDown(1,  "微课"));
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Scales dp by the display density and truncates the result; for example, 5dp at density 2.75
     * gives 13.75, which is cast to 13 px.
     */
    private int convertDpToPixel(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return (int) (dp * (displayMetrics.density));
    }
}
