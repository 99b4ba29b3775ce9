/*
 * A bottom sheet that lists one set of text options, chosen by the type passed to the constructor.
 * It reports the tapped option to an OnPickListener and then closes. onCreate binds the views,
 * then setView fills mItems (and, for types 1 to 4, the title) before initAdapter builds the
 * adapter from mItems, so the list must be set first. Types 1, 2 and 4 copy fixed string arrays,
 * type 3 builds the app's version plus an 'other' entry, and type 5 copies recommedFunc and leaves
 * the title unchanged.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PickCommonDialog  extends BottomPopupView {
    /**
     * These constants are the values for type that select which list and title setView shows.
     */
    public static final int PICK_OS=1;
    public static final int PICK_DEV=2;
    public static final int PICK_VER=3;
    public static final int PICK_FUNC=4;
    /**
     * PICK_HOME_RECOMMEND_FUNC shows the recommedFunc items.
     */
    public static final int PICK_HOME_RECOMMEND_FUNC=5;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.briletix.faqs.student.R.id.tvTitle)
    TextView tvTitle;

    List<String> mItems=null;
    String[] os={"Android","其他"};// android 和 other
    String[] dev={"11.0", "10.0", "Pie 9.0", "Oreo 8.0", "Nougat 7.0",
            "Marshmallow 6.0","Lollipop 5.0", "其他"};
    String[] func={"功能性","分类/分区","界面优化","运营类","规则类","其他"};
    String[] recommedFunc={"添加至收藏夹","投诉"};
    /**
     * Any value other than 1 to 5, including the default 0, leaves mItems null when initAdapter
     * runs.
     */
    int type=0;

    public PickCommonDialog(Context context,int type) {
        super(context);
        this.type=type;
    }

    @Override
    protected int getImplLayoutId() {
        return com.briletix.faqs.student.R.layout.dialog_pick_common;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        setView();
    }

    private void setView(){
        switch (type){
            case PICK_OS:
                initOS();
                break;
            case PICK_DEV:
                initDev();
                break;
            case PICK_VER:
                initVer();
                break;
            case PICK_FUNC:
                initFunc();
                break;
            case PICK_HOME_RECOMMEND_FUNC:
                // This case sets no title, so the title keeps the layout's text.
                mItems=new ArrayList<>(Arrays.asList(recommedFunc));
                break;
        }
        initAdapter();
    }

    private void initOS(){
        tvTitle.setText("操作系统");
        // Each list is copied into an ArrayList, so the adapter gets a resizable list instead of
        // the fixed-size Arrays.asList view.
        mItems=new ArrayList<>(Arrays.asList(os));
    }
    private void initDev(){
        tvTitle.setText("系统版本号");
        mItems=new ArrayList<>(Arrays.asList(dev));
    }
    private void initVer(){
        tvTitle.setText("版本号");

        mItems=new ArrayList<>();
        // With a version name of 1.2.3 this gives "V1.2.3", because the second %s is filled with
        // an empty string.
        mItems.add(String.format("V%s%s",  AppUtils.getAppVersionName(),""));
        mItems.add("其他");
    }
    private void initFunc(){
        tvTitle.setText("功能类型");
        mItems=new ArrayList<>(Arrays.asList(func));
    }

    private void initAdapter(){
        BaseQuickAdapter adapter= new BaseQuickAdapter<String, BaseViewHolder>(com.briletix.faqs.student.R.layout.item_grade_subject_name,mItems) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_content,item);
            }
        };

        ArmsUtils.configRecyclerView(recyclerView,new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The value passed on is the displayed string itself, so callers match on text,
                // not on position.
                String item= (String) adapter.getItem(position);
                if (listener!=null){
                    listener.onPick(item);
                }
                // The sheet closes after every pick, whether or not a listener is set.
                dismiss();
            }
        });
    }


    // 关闭弹窗
    @OnClick(com.briletix.faqs.student.R.id.tvCancel)
    public void onViewClicked(View view) {
        // Only tvCancel is bound here; picking an option closes the sheet through the item click
        // instead.
        switch (view.getId()) {
            case com.briletix.faqs.student.R.id.tvCancel:
                dismiss();
                break;
        }
    }


    OnPickListener listener;
    /**
     * Only one listener is kept, and a later call replaces it.
     */
    public void addActionListener(OnPickListener listener){
        this.listener=listener;
    }
    public interface OnPickListener{
        void onPick(String item);
    }
}
