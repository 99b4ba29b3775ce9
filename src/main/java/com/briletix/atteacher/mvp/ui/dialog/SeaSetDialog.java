/*
 * Centered settings popup with a horizontal list of domains and an on/off switch. onCreate binds
 * the views and attaches an adapter fed from itemDomains. The add button opens
 * AddDomainPopupDialog with the current list, and the list that dialog returns is stored and
 * pushed into the adapter. The switch flips the in-memory isOn flag and swaps its icon. Cancel and
 * submit both just close the popup.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.briletix.atteacher.mvp.model.entity.ItemDomain;
import com.briletix.atteacher.mvp.ui.adapter.SeaSetDomainAdapter;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SeaSetDialog extends CenterPopupView {
    @BindView(R.id.hrecyclerView)
    RecyclerView hrecyclerView;
    @BindView(R.id.hScrollView)
    HorizontalScrollView hScrollView;
    @BindView(R.id.ivSwitch)
    ImageView ivSwitch;
    @BindView(R.id.ivDomainAdd)
    ImageView ivDomainAdd;

    SeaSetDomainAdapter adapter;
    /**
     * Starts empty. It is replaced whole, not appended to, whenever the add-domain popup reports a
     * selection.
     */
    List<ItemDomain> itemDomains = new ArrayList<>();
    Context mContext;
    /**
     * Starts true. Each tap on the switch flips it.
     */
    private boolean isOn = true;

    public SeaSetDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @OnClick({R.id.tvCancel, R.id.tvSubmit, R.id.ivDomainAdd, R.id.ivSwitch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
            // Both buttons share one path that only closes the popup, without reading the list or
            // the switch state.
            case R.id.tvSubmit:
                dismiss();
                break;
            case R.id.ivDomainAdd:
                openAddDomainDialog();
                break;
            case R.id.ivSwitch:
                changeSwitchState();
                break;
        }
    }

    private void openAddDomainDialog() {
        // The current list is passed in, and the callback below replaces the field with whatever
        // list comes back.
        AddDomainPopupDialog dialog = new AddDomainPopupDialog(mContext, itemDomains);
        // Resets the adapter's data, which relies on the adapter having been created by initDomain
        // during onCreate.
        dialog.setInterfaces((selectedDemain) -> {
                    itemDomains = selectedDemain;
                    adapter.setNewData(itemDomains);
                }
        );
        // Opened as a separate popup with outside-touch dismissal, shadow background and dragging
        // all disabled, so tapping outside it does not close it.
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .enableDrag(false)
                .asCustom(dialog)
                .show();
    }

    private void changeSwitchState() {
        // Example: the first tap turns true into false and shows the off icon. A second tap
        // restores true and the on icon.
        if (isOn) {
            isOn = false;
            ivSwitch.setImageResource(R.drawable.address_wkq);
        } else {
            isOn = true;
            ivSwitch.setImageResource(R.drawable.address_kq);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sea_set;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initDomain();
    }

    private void initDomain() {
        // A horizontal, non-reversed layout manager, so domains are laid out and scrolled
        // sideways.
        ArmsUtils.configRecyclerView(hrecyclerView, new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new SeaSetDomainAdapter();
        hrecyclerView.setAdapter(adapter);
        // The over-scroll bounce is attached to the enclosing HorizontalScrollView, not to the
        // RecyclerView.
        OverScrollDecoratorHelper.setUpOverScroll(hScrollView);
        // Shows the list as it stands at creation, which is empty unless the field was replaced
        // earlier.
        adapter.setNewData(itemDomains);
    }
}
