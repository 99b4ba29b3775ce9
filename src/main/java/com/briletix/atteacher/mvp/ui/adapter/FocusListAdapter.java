/*
 * Shows followed users grouped into expandable sections. Each FocusLv0 row shows its name and
 * count with an arrow for its open state, and holds a nested RecyclerView of ItemMyFocus rows.
 * That nested adapter is built anew on every bind. It shows the follow button, the avatar, the
 * intro text and a badge chosen by account kind. Follow-button taps call reqFocusOrCancel, which
 * sends the toggle to the server behind a loading popup and flips the row's local focus flag on
 * success. More-button taps are forwarded to the OnMoveGroupListener with the user id and group
 * id.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.RxScheduler;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqFocusOrCancel;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.FocusLv0;
import com.briletix.atteacher.mvp.model.entity.ItemMyFocus;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.dialog.LoadingDialog;
import com.briletix.faqs.student.R;

import ezy.boost.update.JsonHelper;

import timber.log.Timber;

public class FocusListAdapter extends BaseQuickAdapter<FocusLv0, BaseViewHolder> {
    /**
     * Loading popup that is created on first use and reused for every later request.
     */
    private BasePopupView popupView;
    /**
     * Receives move-to-group requests from the more button, and stays null until
     * addMoveGroupListener is called.
     */
    private FocusListAdapter.OnMoveGroupListener mListener;

    public interface OnMoveGroupListener {
        /**
         * uid is the followed user's id, and gid is the id of the group row that holds them.
         */
        void moveGroup(int uid, int gid);
    }


    public FocusListAdapter() {
        super(R.layout.item_focus_lv0);
        // The current user id is read once at construction, so it stays stale if the user changes
        // while this adapter exists.
        AppUser user = XswApplication.APP.user;
        if (user != null) {
            uid = user.getId();
        }
    }

    /**
     * The initializer runs before the constructor body, so uid is 0 without a logged-in user and
     * the user's id otherwise.
     */
    int uid = 0;

    @Override
    protected void convert(BaseViewHolder helper, FocusLv0 item) {
        RecyclerView rv = helper.getView(R.id.recyclerView);
        // Nested scrolling is turned off so the inner list scrolls with the outer one instead of
        // on its own.
        rv.setNestedScrollingEnabled(false);
        TextView tvName = helper.getView(R.id.tvName);

        // The open flag picks the arrow drawable and whether the inner list is shown. Collapsed
        // groups use GONE, so they take no space.
        if (item.isOpen()) {
            Drawable left = ArmsUtils.getDrawablebyResource(mContext, R.drawable.zj_gengduo);
            tvName.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
            rv.setVisibility(View.VISIBLE);
        } else {
            Drawable left = ArmsUtils.getDrawablebyResource(mContext, R.drawable.zj_youjiantou);
            tvName.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
            rv.setVisibility(View.GONE);
        }
        tvName.setText(item.getName());
        helper.setText(R.id.tvNum, "" + item.getNumber());
        // A new inner adapter and new listeners are made on every bind, so its click handlers
        // always see this group's item.
        BaseQuickAdapter iadapter = new BaseQuickAdapter<ItemMyFocus, BaseViewHolder>(R.layout.item_focus_lv1, item.getList()) {
            @Override
            protected void convert(BaseViewHolder helper, ItemMyFocus sonItem) {
                TextView tv = helper.getView(R.id.tvFocus);
                // focus == 1 means already followed: the button gets the unselected style and the
                // "followed" label, and the more button is shown. Any other value shows the
                // selected "follow" style and hides the more button.
                if (sonItem.getFocus() == 1) {
                    tv.setSelected(false);
                    helper.setText(R.id.tvFocus, "已关注");
                    helper.setGone(R.id.ivMore, true);
                } else {
                    tv.setSelected(true);
                    helper.setText(R.id.tvFocus, "关注");
                    helper.setGone(R.id.ivMore, false);
                }
                // The follow button is hidden on the row for the current user, so nobody can
                // follow or unfollow themselves.
                if (uid == sonItem.getStuId()) {
                    helper.setGone(R.id.tvFocus, false);
                } else {
                    helper.setGone(R.id.tvFocus, true);
                }

                MyUtils.loadImg(mContext, sonItem.getPhoto(), R.drawable.record_tx,
                        (ImageView) helper.getView(R.id.ivHead));
                helper.setText(R.id.tvName, sonItem.getNickName())
                        .setText(R.id.tvIntro, sonItem.getOneWord());
                helper.addOnClickListener(R.id.tvFocus);
                helper.addOnClickListener(R.id.ivMore);
                // Badge priority runs official account type 260 first, then organisation, teacher,
                // and makId, with no badge last. For example, a row with orgId 3 and teaId 5 gets
                // the organisation icon.
                if (sonItem.getUserType() == 260) {
                    //官方账号
                    helper.setImageResource(R.id.ivLogo, R.drawable.guanfang);
                } else {
                    if (sonItem.getOrgId() > 0) {
                        //机构
                        int res = MyUtils.getUserIdentity(sonItem.getOrgType());
                        // Organisation types without a mapped icon clear ivLogo.
                        if (res > 0) {
                            helper.setImageResource(R.id.ivLogo, res);
                        } else {
                            helper.setImageResource(R.id.ivLogo, 0);
                        }
                    } else if (sonItem.getTeaId() > 0) {
                        //老师
                        helper.setImageResource(R.id.ivLogo, R.drawable.laoshi);
                    } else if (sonItem.getMakId() > 0) {
                        helper.setImageResource(R.id.ivLogo, R.drawable.shiming);
                    } else {
                        //普通学生
                        helper.setImageResource(R.id.ivLogo, 0);
                    }
                }
            }
        };
        iadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are dropped, so one toggle request does not go out twice.
                if (FastClickUtil.isFastClick()) return;
                ItemMyFocus lv1 = (ItemMyFocus) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tvFocus:
                        // The requested state is the opposite of the current one: a row with focus
                        // 1 sends 0, and any other value sends 1. The current user id and this
                        // group's id go with it.
                        reqFocusOrCancel(iadapter, position, new ReqFocusOrCancel("" + lv1.getStuId(), lv1.getFocus() == 1 ? 0 : 1, uid, item.getId()));
                        break;
                    case R.id.ivMore:
                        if (mListener != null) {
                            // Nothing happens if no listener is registered.
                            mListener.moveGroup(lv1.getStuId(), item.getId());
                        }
                        break;
                }

            }
        });
        iadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ItemMyFocus lv1 = (ItemMyFocus) adapter.getItem(position);
                // A tap on the row itself opens the home page of the listed user.
                AllRoleHomePageActivity.Builder builder = new AllRoleHomePageActivity.Builder(lv1.getStuId());
                builder.startActivity(mContext);
            }
        });
        // Each bind sets a new vertical LinearLayoutManager before the adapter is attached.
        ArmsUtils.configRecyclerView(rv, new LinearLayoutManager(mContext,
                RecyclerView.VERTICAL, false));
        rv.setAdapter(iadapter);
    }

    public void addMoveGroupListener(OnMoveGroupListener listener) {
        mListener = listener;
    }

    /**
     * adapter and pos refer to the inner list, not this group adapter. Because the loading popup
     * is shown first and hidden in both callbacks, a failed request never leaves it on screen.
     */
    public void reqFocusOrCancel(BaseQuickAdapter adapter, int pos, ReqFocusOrCancel req) {
        showLoading();
        RetrofitManager.getInstance().mApis.requestFocus(JsonHelper.beanToMap(req, true))
                .compose(RxScheduler.Obs_io_main())
                .subscribe(res -> {
                    hideLoading();
                    // On success the local flag is flipped instead of being read from the
                    // response, so the row only ever swaps between 1 and 0. For example, 1 becomes
                    // 0 with the cancelled toast, and a 0 becomes 1.
                    if (res.getSuccess()) {
                        if (adapter != null) {
                            ItemMyFocus lv1 = (ItemMyFocus) adapter.getItem(pos);
                            if (lv1.getFocus() == 1) {
                                lv1.setFocus(0);
                                ToastUtil.showMessage("取消成功");
                            } else {
                                lv1.setFocus(1);
                                ToastUtil.showMessage("关注成功");
                            }
                            // Only the changed inner row is redrawn, and the group count shown in
                            // tvNum is left as it is.
                            adapter.notifyItemChanged(pos);
                        }
                    } else {
                        // A server failure leaves the row unchanged and shows the server's
                        // message.
                        ToastUtils.showShortText(res.getMessage());
                        Timber.d(res.getMessage());
                    }
                }, err -> {
                    hideLoading();
                    ToastUtils.showShortText(err.getMessage());
                    Timber.d(err.getMessage());
                });
    }

    /**
     * The popup cannot be dismissed by tapping outside, and it is not shown a second time while
     * already visible.
     */
    protected void showLoading() {
        if (popupView == null) {
            popupView = new XPopup.Builder(mContext)
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new LoadingDialog(mContext, "处理中..."));

        }
        if (!popupView.isShow()) {
            popupView.show();
        }

    }

    protected void hideLoading() {
        // Safe to call before showLoading, since it does nothing while the popup is null or
        // hidden.
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
        }
    }

}
