/*
 * Shows a bottom sheet that lists groups (FocusLv0 items) with a tick on the current one. The user
 * taps another row to move the tick, and submit passes the chosen id to a listener. curGroupId is
 * the shared state: the constructor seeds it, convert reads it to pick the tick or the empty icon,
 * the item click rewrites it and refreshes the list, and tvSubmit hands its final value to
 * OnMoveGroupListener. ButterKnife.bind in onCreate has to run before initAdapter, because the
 * adapter setup uses the bound recyclerview.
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

import com.aliyun.vodplayer.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.atteacher.mvp.model.entity.FocusLv0;

import java.util.List;

public class MoveGroupDialog extends BottomPopupView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(com.briletix.faqs.student.R.id.tvCancel)
    TextView tvCancel;
    @BindView(com.briletix.faqs.student.R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * The adapter is given this same list reference, so the rows show exactly what the caller
     * passed in.
     */
    List<FocusLv0> list;
    /**
     * Id of the group that is ticked now. It starts as the id passed to the constructor and
     * changes on each tap of a different row.
     */
    int curGroupId;

    public MoveGroupDialog(Context context,List<FocusLv0> list,int curGroupId) {
        super(context);
        this.list=list;
        this.curGroupId=curGroupId;
    }

    @Override
    protected int getImplLayoutId() {
        return com.briletix.faqs.student.R.layout.dialog_move_group;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        setView();
    }

    private void setView(){
        initAdapter();
    }

    private void initAdapter(){
        BaseQuickAdapter adapter= new BaseQuickAdapter<FocusLv0,BaseViewHolder>(com.briletix.faqs.student.R.layout.item_group_pick,list) {
            @Override
            protected void convert(BaseViewHolder helper, FocusLv0 item) {
                // Any row whose id equals curGroupId gets the tick icon and every other row gets
                // the empty icon, so the tick follows curGroupId after each refresh.
                if (item.getId()==curGroupId){
                    helper.setImageResource(com.briletix.faqs.student.R.id.ivPick,com.briletix.faqs.student.R.drawable._duihao);
                }else {
                    helper.setImageResource(com.briletix.faqs.student.R.id.ivPick,com.briletix.faqs.student.R.drawable._weixuanzhong);
                }
                helper.setText(com.briletix.faqs.student.R.id.tvName,item.getName());
            }
        };

        ArmsUtils.configRecyclerView(recyclerview,new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FocusLv0 item= (FocusLv0) adapter.getItem(position);
                // Tapping the row that is already ticked returns early, so there is no state
                // change and no redraw.
                if (item.getId()==curGroupId){
                    return;
                }
                curGroupId=item.getId();
                // A full refresh is needed because two rows change: the old row loses its tick and
                // the new row gains it.
                adapter.notifyDataSetChanged();
            }
        });
    }



    @OnClick({com.briletix.faqs.student.R.id.tvCancel, com.briletix.faqs.student.R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.briletix.faqs.student.R.id.tvCancel:
                dismiss();
                break;
            case com.briletix.faqs.student.R.id.tvSubmit:
                // Submit closes the sheet even with no listener set. If the user never tapped a
                // row, the listener receives the group id given to the constructor.
                if (mListener!=null){
                   mListener.moveGroup(curGroupId);
                }
                dismiss();
                break;
        }
    }


    private OnMoveGroupListener mListener;
    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void addActionListener(OnMoveGroupListener listener){
        this.mListener=listener;
    }
    public interface OnMoveGroupListener {
         void moveGroup(int groupId);
    }

}
