/*
 * Bottom popup in which the user picks a daily time range and one or more weekdays, then hands the
 * result to a registered callback. onCreate binds the views, reads the id of the application's
 * current user and builds a four-column grid of seven weekday toggles backed by weekItems. Tapping
 * submit runs dealData, which reads the range from the picker view and validates it. It then asks
 * getSelectSWeek for the chosen days, which also marks them on oneTime, fills item, passes it to
 * onSubmit and dismisses. Cancel only dismisses.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.R;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemTimeGap;
import com.briletix.atteacher.mvp.model.entity.OneTimeBean;

import java.util.ArrayList;
import java.util.List;

public class AddTeaTimePopupDialog extends BottomPopupView {
    /**
     * Toggle state for one weekday cell. The name is also the key that getSelectSWeek switches on,
     * so the labels added in initView must match those case strings exactly.
     */
    private static class WeekItem{
        boolean isSelect;
        String name;

        public WeekItem(boolean isSelect, String name) {
            this.isSelect = isSelect;
            this.name = name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
    /**
     * The picker id comes from the app's resource class and the grid id from the library's;
     * ButterKnife.bind in onCreate fills both.
     */
    @BindView(com.briletix.faqs.student.R.id.timeGapPickerView) AddTeaTimeGapPickerView timeGapPickerView;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    List<WeekItem> weekItems = new ArrayList<>();
    /**
     * initView replaces this with an instance built from seven zeros. getSelectSWeek then sets the
     * chosen day flags to 1 on this same object, and dealData adds the times, id and description.
     */
    OneTimeBean oneTime = new OneTimeBean();
    /**
     * One instance per dialog, filled in and passed to onSubmit on each successful submit.
     */
    ItemTimeGap item = new ItemTimeGap();
    /**
     * Stays 0 when the application has no current user.
     */
    int stuId = 0;


    public AddTeaTimePopupDialog(Context context) {
        super(context);
    }

    public interface OnSubmit{
        void submit(ItemTimeGap its);
    }
    /**
     * Optional. When it is null, a valid submit still dismisses the dialog but the result goes
     * nowhere.
     */
    private OnSubmit onSubmit = null;
    public void initSubmit(OnSubmit s){
        onSubmit = s;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        AppUser user= XswApplication.APP.user;
        if(user != null){
            stuId = user.getId();
        }
        initView();
    }

    /**
     * The list order, Monday to Sunday, is the display order. With four cells per row, Friday to
     * Sunday sit on the second row.
     */
    private void initView(){
        weekItems.add(new WeekItem(false, "周一"));
        weekItems.add(new WeekItem(false, "周二"));
        weekItems.add(new WeekItem(false, "周三"));
        weekItems.add(new WeekItem(false, "周四"));
        weekItems.add(new WeekItem(false, "周五"));
        weekItems.add(new WeekItem(false, "周六"));
        weekItems.add(new WeekItem(false, "周日"));

        oneTime = new OneTimeBean(0,0,0,0,0,0,0);
        BaseQuickAdapter weekAdapter = new BaseQuickAdapter<WeekItem, BaseViewHolder>(com.briletix.faqs.student.R.layout.item_week_pick, weekItems) {
            @Override
            protected void convert(BaseViewHolder helper, WeekItem item) {
                helper.setText(com.briletix.faqs.student.R.id.tvName, item.getName());
                // The checkbox image follows isSelect, so the redraw after a toggle is what shows
                // the new state.
                helper.setImageDrawable(com.briletix.faqs.student.R.id.ivPick, getResources().getDrawable(item.isSelect() ? com.briletix.faqs.student.R.drawable.duox_a : com.briletix.faqs.student.R.drawable.duox));
            }
        };
        // Each tap flips the tapped day and redraws the whole list, so any number of days may be
        // selected.
        weekAdapter.setOnItemClickListener((adapter, view, position) -> {
            WeekItem its = weekItems.get(position);
            its.setSelect(!its.isSelect);
            adapter.notifyDataSetChanged();
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(weekAdapter);
    }
    @OnClick({com.briletix.faqs.student.R.id.tvSubmit,com.briletix.faqs.student.R.id.tvCancel})
    public void onClick(View view){
        switch (view.getId()){
            case com.briletix.faqs.student.R.id.tvCancel:
                dismiss();
                break;
            case com.briletix.faqs.student.R.id.tvSubmit:
                dealData();
                break;
        }
    }

    /**
     * Validation runs in order: all four picker values are present, the end is later than the
     * start, and at least one day is chosen. The first failure shows a toast and leaves the dialog
     * open.
     */
    private void dealData(){
        String sh,sm,eh,em;
        sh = timeGapPickerView.getStartHour();
        sm = timeGapPickerView.getStartMinute();
        eh = timeGapPickerView.getEndHour();
        em = timeGapPickerView.getEndMinute();
        if(sh == null || sm == null || eh == null || em == null){
            ToastUtils.showShortText("时间获取异常");
        }else {
            // Hours and minutes are compared as separate differences. 09:50 to 10:10 gives h=1,
            // m=-40 and passes; 10:30 to 10:30 gives h=0, m=0 and is rejected, as is any end hour
            // before the start hour.
            int h = Integer.parseInt(eh,10) - Integer.parseInt(sh,10);
            int m = Integer.parseInt(em,10) - Integer.parseInt(sm,10);
            if(h < 0 || ((h == 0) && (m <= 0))){
                ToastUtils.showShortText("时间段选择不正确");
            }else {
                String weekStr = getSelectSWeek();
                if(weekStr == null){
                    ToastUtils.showShortText("请选择星期");
                }else {
                    // Times are joined from the picker strings as given, so their padding is
                    // whatever the picker returns.
                    String startTime = sh + ":" + sm;
                    String endTime = eh + ":" + em;

                    oneTime.setStartTime(startTime);
                    oneTime.setEndTime(endTime);
                    oneTime.setStuId(stuId);
                    oneTime.setDes(weekStr);

                    item.setOneTime(oneTime);
                    item.setWeekString(weekStr);
                    // The display string joins start and end with a dash character.
                    item.setTimeString(startTime + "—" + endTime);

                    if (onSubmit != null){
                        onSubmit.submit(item);
                    }
                    // Dismisses only after a successful submit; every validation failure returns
                    // without closing.
                    dismiss();
                }
            }
        }
    }


    /**
     * Walks the days in list order, appending each chosen name followed by two spaces and setting
     * the matching day flag on oneTime to 1. Picking Tuesday and Friday gives those two names,
     * each followed by two spaces, and sets Tues and Fri. Returns null when no day is chosen.
     */
    private String getSelectSWeek(){
        StringBuffer ret = new StringBuffer();
        for (WeekItem its :
                weekItems) {
            if(its.isSelect) {
                ret.append(its.getName() + "  ");
                switch (its.getName()){
                    case "周一":
                        oneTime.setMon(1);
                        break;
                    case "周二":
                        oneTime.setTues(1);
                        break;
                    case "周三":
                        oneTime.setWedn(1);
                        break;
                    case "周四":
                        oneTime.setThur(1);
                        break;
                    case "周五":
                        oneTime.setFri(1);
                        break;
                    case "周六":
                        oneTime.setSatur(1);
                        break;
                    case "周日":
                        oneTime.setSun(1);
                        break;
                }
            }
        }
        return ret.length() > 0 ? ret.toString() : null;
    }

    @Override
    protected int getImplLayoutId() {
        return com.briletix.faqs.student.R.layout.dialog_teach_one_2_one_add_time;
    }
}
