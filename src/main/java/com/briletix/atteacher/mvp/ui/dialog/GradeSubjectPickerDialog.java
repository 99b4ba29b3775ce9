/*
 * Bottom sheet that lets the user pick one entry from a fixed list chosen by dialogType, one of
 * the four KEY_ constants. The caller sets the type before the popup is created. onCreate then
 * looks up the views, fills itemGradeSubjects and the header in initView, and builds a list
 * adapter over that same list in initAdapter. Tapping a row stores it in currentGradeSubject and
 * dismisses, so the caller reads the choice after dismissal. Cancel dismisses and leaves the field
 * as it was, which is null unless the caller set it.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.atteacher.mvp.model.entity.ItemGradeSubject;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

public class GradeSubjectPickerDialog extends BottomPopupView {
    /**
     * Values for dialogType. Each one selects one hard-coded list in initView and is also passed
     * as the third constructor argument of every item in that list.
     */
    public static final int KEY_LEVEL = 1;
    public static final int KEY_GRADE = 2;
    public static final int KEY_SUBJECT = 3;
    public static final int KEY_TEAM = 4;
    private TextView tv_head;
    private RecyclerView rv_content;
    private TextView tv_cancle;
    /**
     * Holds the last tapped item and stays null when the sheet is cancelled before any tap. It is
     * public so the caller can read it once the popup is dismissed.
     */
    public ItemGradeSubject currentGradeSubject = null;
    /**
     * Read only in initView during onCreate, so it must be set, directly or through setDialogType,
     * before the popup is first created. A later change does not alter the shown list.
     */
    public int dialogType;

    /**
     * Shared by initView, which fills it, and the adapter, which renders it. The item click looks
     * up positions in this list, so adapter positions and list indices must stay in step.
     */
    private List<ItemGradeSubject> itemGradeSubjects = new ArrayList<>();

    public GradeSubjectPickerDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_grade_subject;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv_head = findViewById(R.id.tv_head);
        rv_content = findViewById(R.id.rv_content);
        tv_cancle = findViewById(com.lxj.xpopupext.R.id.tv_cancel);

        // initView runs before initAdapter so the list is already filled when the adapter is built
        // over it, and no change notification is needed.
        initView();
        initAdapter();
    }

    private void initAdapter() {
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<ItemGradeSubject, BaseViewHolder>(R.layout.item_grade_subject_name, itemGradeSubjects) {
            @Override
            protected void convert(BaseViewHolder helper, ItemGradeSubject item) {
                helper.setText(com.lxj.xpopupext.R.id.tv_content, item.getName());
            }
        };
        rv_content.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before dismiss so that code reacting to the dismissal already sees the
                // chosen item.
                currentGradeSubject = itemGradeSubjects.get(position);
                dismiss();
            }
        });
    }

    private void initView() {
        // Any value other than the four KEY_ constants reaches default: the list stays empty, no
        // rows are shown and the header text is never set.
        switch (dialogType) {
            case KEY_LEVEL:
                itemGradeSubjects.add(new ItemGradeSubject(10232, "小学", KEY_LEVEL));
                itemGradeSubjects.add(new ItemGradeSubject(10182, "初中", KEY_LEVEL));
                itemGradeSubjects.add(new ItemGradeSubject(10178, "高中", KEY_LEVEL));
                tv_head.setText("级别");
                break;
            case KEY_GRADE:
                // Rows appear in insertion order, and the ids are not sorted in that order, here
                // or in the subject list. Code that needs a specific entry should match it by id,
                // not by position.
                itemGradeSubjects.add(new ItemGradeSubject(10181, "高三", KEY_GRADE));
                itemGradeSubjects.add(new ItemGradeSubject(10180, "高二", KEY_GRADE));
                itemGradeSubjects.add(new ItemGradeSubject(10179, "高一", KEY_GRADE));

                itemGradeSubjects.add(new ItemGradeSubject(10185, "初三", KEY_GRADE));
                itemGradeSubjects.add(new ItemGradeSubject(10184, "初二", KEY_GRADE));
                itemGradeSubjects.add(new ItemGradeSubject(10183, "初一", KEY_GRADE));

                itemGradeSubjects.add(new ItemGradeSubject(10238, "六年级", KEY_GRADE));
                itemGradeSubjects.add(new ItemGradeSubject(10237, "五年级", KEY_GRADE));
                itemGradeSubjects.add(new ItemGradeSubject(10236, "四年级", KEY_GRADE));
                itemGradeSubjects.add(new ItemGradeSubject(10235, "三年级", KEY_GRADE));
                itemGradeSubjects.add(new ItemGradeSubject(10234, "二年级", KEY_GRADE));
                itemGradeSubjects.add(new ItemGradeSubject(10233, "一年级", KEY_GRADE));

                tv_head.setText("年级");
                break;
            case KEY_SUBJECT:
                itemGradeSubjects.add(new ItemGradeSubject(10187, "语文", KEY_SUBJECT));
                itemGradeSubjects.add(new ItemGradeSubject(10188, "数学", KEY_SUBJECT));
                itemGradeSubjects.add(new ItemGradeSubject(10189, "英语", KEY_SUBJECT));

                itemGradeSubjects.add(new ItemGradeSubject(10191, "物理", KEY_SUBJECT));
                itemGradeSubjects.add(new ItemGradeSubject(10192, "化学", KEY_SUBJECT));
                itemGradeSubjects.add(new ItemGradeSubject(10190, "生物", KEY_SUBJECT));

                itemGradeSubjects.add(new ItemGradeSubject(10194, "地理", KEY_SUBJECT));
                itemGradeSubjects.add(new ItemGradeSubject(10193, "历史", KEY_SUBJECT));
                itemGradeSubjects.add(new ItemGradeSubject(10223, "政治", KEY_SUBJECT));
                tv_head.setText("科目");
                break;
            case KEY_TEAM:
                itemGradeSubjects.add(new ItemGradeSubject(2188, "学校", KEY_TEAM));
                itemGradeSubjects.add(new ItemGradeSubject(2189, "机构", KEY_TEAM));
                itemGradeSubjects.add(new ItemGradeSubject(2190, "机关", KEY_TEAM));
                tv_head.setText("类型");
                break;
            default:
                break;
        }
        // The cancel listener is attached for every dialogType, including unknown ones.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Has an effect only if called before the popup is created for the first time; see dialogType.
     */
    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }
}
