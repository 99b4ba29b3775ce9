/*
 * A two-level shopping cart. Each ShopBean group is a row holding a nested list of its
 * ItemCartList entries. Check flags live on the model objects themselves, so the outer methods,
 * the nested adapters and the host all read and write the same state. An item tap in a nested list
 * recomputes its group's flag, refreshes the whole outer list and then calls the host listener so
 * it can recompute totals. Group-level toggling, select-all, totals, collecting checked ids and
 * deleting checked items all walk getData() group by group.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemCartList;
import com.briletix.atteacher.mvp.model.entity.MyHomepageUserInfo;
import com.briletix.atteacher.mvp.model.entity.ShopBean;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShopCartAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {


    /**
     * This stays null until initListener is called. Until then, item taps inside nested lists
     * still change flags but skip the callback.
     */
    private OnGetAllPriceListener mListener;


    public void initListener(OnGetAllPriceListener listener) {

        this.mListener = listener;
    }

    public ShopCartAdapter() {
        super(R.layout.item_shop_lv0);

    }

    /**
     * Collects checked items in group order, then item order. Group flags are ignored, and the
     * result is an empty list when nothing is checked.
     */
    public List<ItemCartList> getAllPickItems() {

        List<ItemCartList> items = new ArrayList<>();
        List<ShopBean> sbl = getData();

        for (ShopBean lv0 : sbl) {

            List<ItemCartList> lv1 = lv0.getItems();
            for (ItemCartList item : lv1) {
                if (item.isCheck()) {
                    items.add(item);
                }
            }
        }

        return items;
    }

    /**
     * Example: with checked ids 3 and 7, the buffer holds "3,7," and the method returns "3,7".
     * When nothing is checked it returns null, not an empty string.
     */
    public String getAllDelIds() {

        StringBuffer sb = new StringBuffer();
        List<ShopBean> sbl = getData();

        for (ShopBean lv0 : sbl) {

            List<ItemCartList> lv1 = lv0.getItems();

            for (int i = 0; i < lv1.size(); i++) {
                if (lv1.get(i).isCheck()) {
                    sb.append(lv1.get(i).getId() + ",");
                }
            }

        }

        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        }
        return null;
    }

    /**
     * Removes every checked item, clears every group flag, then drops groups left with no items.
     * Each group's item list must support removal through its iterator.
     */
    public void delPick() {

        List<ShopBean> sbl = getData();

        for (ShopBean lv0 : sbl) {

            // Every remaining item is unchecked after this loop, so the group flag is cleared
            // unconditionally.
            lv0.setCheck(false);
            List<ItemCartList> lv1 = lv0.getItems();

            Iterator<ItemCartList> iterator = lv1.iterator();
            while (iterator.hasNext()) {
                ItemCartList item = iterator.next();
                if (item.isCheck()) {
                    iterator.remove();//使用迭代器的删除方法删除
                }
            }
        }

        // The loop walks backwards so that removing index i does not shift the unvisited indexes.
        // For example, with two empty groups, a forward loop would remove the first and then skip
        // the second, which has moved into slot 0.
        for (int i = sbl.size() - 1; i >= 0; i--) {

            if (sbl.get(i).getItems().size() == 0) {
                sbl.remove(i);
            }
        }
        // Rows may be removed at several positions, so the whole list is refreshed rather than
        // single items.
        notifyDataSetChanged();


    }


    /**
     * Sums prices of checked items to the cent, e.g. 19.9 and 9.9 make 29.8.
     */
    public double getAllPrice() {
        double allPrice = 0;

        List<ShopBean> sbl = getData();
        for (ShopBean lv0 : sbl) {
            for (ItemCartList lv1 : lv0.getItems()) {
                if (lv1.isCheck()) {
                    allPrice += lv1.getPrice();

                }
            }
        }

        return Math.round(allPrice * 100) / 100d;
    }

    /**
     * Sets every group and item to isCheck and refreshes all rows. It returns a freshly rounded
     * total rather than a change, unlike setLevel0CheckPos; unchecking everything returns 0.0.
     */
    public double setLevel0CheckAllPos(boolean isCheck) {

        List<ShopBean> sbl = getData();
        for (ShopBean item : sbl) {
            item.setCheck(isCheck);
            setLevel1CheckPos(item.getItems(), isCheck);
        }
        notifyDataSetChanged();
        return getAllPrice();
    }


    /**
     * Toggles one group and returns the price change: the sum of its items whose state changes,
     * negative when unchecking.
     */
    public double setLevel0CheckPos(int pos) {

        double price;
        // pos must index an existing group row.
        ShopBean item = getItem(pos);
        if (item.isCheck()) {

            item.setCheck(false);
            // Example: a group flagged checked holds items priced 10 (checked) and 5 (unchecked).
            // Unchecking returns -10, because only the item at 10 changes state. A group flag can
            // be true while some of its items are unchecked, because an item tap sets the flag
            // once any item is checked.
            price = -setLevel1CheckPos(item.getItems(), false);

        } else {

            item.setCheck(true);
            price = setLevel1CheckPos(item.getItems(), true);
        }
        // Only this row rebinds. Its convert builds a new nested adapter, which shows the new item
        // flags.
        notifyItemChanged(pos);

        return price;
    }


    /**
     * Sets every item in the list to res and returns the sum of the prices of those that were not
     * in that state.
     */
    private double setLevel1CheckPos(List<ItemCartList> lv1, boolean res) {
        double price = 0;
        for (ItemCartList item : lv1) {
            if (item.isCheck() != res) price += item.getPrice();
            item.setCheck(res);
        }

        return price;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean lv0) {

        if (lv0.isCheck()) {
            helper.setImageResource(R.id.ivCheck, R.drawable.xuanze_a);
        } else {
            helper.setImageResource(R.id.ivCheck, R.drawable.green_not_pick);
        }

        MyHomepageUserInfo author = lv0.getAuthor();
        // A group without an author stops here. Its nested list is not rebuilt, and ivCheck and
        // llInfo get no click registration, so a recycled row keeps the previous group's nested
        // adapter.
        if (author == null) return;

        // Values of zero or less mean no identity badge, and the badge view is cleared.
        int res = MyUtils.getUserIdentity(author.getCertify());
        if (res > 0) {
            helper.setImageResource(R.id.ivLog, res);
        } else {
            helper.setImageResource(R.id.ivLog, 0);
        }

        helper.setText(R.id.tvName, author.getNickName());
        MyUtils.loadImg(mContext, author.getPhoto(), R.drawable.record_tx, (ImageView) helper.getView(R.id.rivCover));


        RecyclerView rv = helper.getView(R.id.recyclerView);
        // With nested scrolling off, the inner list does not scroll on its own, and the outer cart
        // list handles scrolling.
        rv.setNestedScrollingEnabled(false);
        /********************************/
        /*****    第二层级布局********/
        /********************************/
        BaseQuickAdapter<ItemCartList, BaseViewHolder> iadapter = new BaseQuickAdapter<ItemCartList, BaseViewHolder>
                (R.layout.item_shop_lv1, lv0.getItems()) {

            // A new nested adapter is created on every bind, over the group's own item list.
            // Toggles made in it therefore change the same objects that getAllPrice and the other
            // outer methods read.
            @Override
            protected void convert(BaseViewHolder holer, ItemCartList sonItem) {

                if (sonItem.isCheck()) {
                    holer.setImageResource(R.id.ivCheck, R.drawable.xuanze_a);
                } else {
                    holer.setImageResource(R.id.ivCheck, R.drawable.green_not_pick);
                }

                RoundedImageView iv = holer.getView(R.id.rivCover);
                // Module ids other than these five load no image, so the cover keeps whatever the
                // recycled view showed.
                switch (sonItem.getModuleId()) {

                    case 87://直播
                        MyUtils.loadImg(mContext, sonItem.getCover(), R.drawable.defaultlive, iv);
                        break;
                    case 84://文章
                        MyUtils.loadImg(mContext, sonItem.getCover(), R.drawable.defaultarticle, iv);

                        break;
                    case 90://音频
                        MyUtils.loadImg(mContext, sonItem.getCover(), R.drawable.defaultaudio, iv);
                        break;

                    case 86://视频
                        MyUtils.loadImg(mContext, sonItem.getCover(), R.drawable.defaultvideo, iv);

                        break;
                    case 85://短视频
                        MyUtils.loadImg(mContext, sonItem.getCover(), R.drawable.defaultshortvideo, iv);
                        break;
                }

                holer.setText(R.id.tvTitle, sonItem.getTitle())
                        .setText(R.id.tvType, sonItem.getModuleName())
                        .setText(R.id.tvCoin, "" + sonItem.getPrice());

                // A null or empty code shows the 暂无 placeholder after the label.
                if (TextUtils.isEmpty(sonItem.getCode())) {
                    holer.setText(R.id.tvNum, "编号：暂无");
                } else {
                    holer.setText(R.id.tvNum, "编号：" + sonItem.getCode());
                }
            }
        };

        iadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ItemCartList lv1 = (ItemCartList) adapter.getItem(position);
                if (lv1.isCheck()) {

                    lv1.setCheck(false);
                } else {

                    lv1.setCheck(true);
                }

                //产品勾选后，检查lv1中的数据，如果有选中的则lv0也选中
                int picks = 0;
                for (ItemCartList t : lv0.getItems()) {

                    if (t.isCheck()) {
                        picks++;
                    }
                }
                // Example: unchecking the last checked item in a group makes picks 0, which clears
                // the group flag. Checking any single item sets it.
                if (picks == 0) {
                    lv0.setCheck(false);
                } else {
                    lv0.setCheck(true);
                }
                // The whole outer list is refreshed, not just this group's row, and that rebuilds
                // every nested adapter.
                ShopCartAdapter.this.notifyDataSetChanged();

                //更新全选状态和总价格
                if (mListener != null) {
                    // The callback carries no value, so the host must recompute what it needs, for
                    // example through getAllPrice.
                    mListener.getAllPrice();
                }
            }
        });

        ArmsUtils.configRecyclerView(rv, new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(iadapter);


        // Taps on the group checkbox and info area go to the outer adapter's child-click listener
        // with the group position.
        helper.addOnClickListener(R.id.ivCheck);
        helper.addOnClickListener(R.id.llInfo);
    }




    /*****************************/
    /******** Listener ***********/
    /*****************************/

    public interface OnGetAllPriceListener {


        /**
         * Called after an item inside a nested list is toggled.
         */
        void getAllPrice();
    }


}
