/*
 * Binds ItemIncomeList rows for the data-center detail list. The module id chooses the drawable
 * passed to MyUtils.loadImg along with the cover. Each row also shows the order number, module
 * name, coin amount and title.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemIncomeList;
import com.briletix.faqs.student.R;

/**
 * ================================================
 * 数据中心详情
 * <p>
 * ================================================
 */
public class DataDetailAdapter extends BaseQuickAdapter<ItemIncomeList, BaseViewHolder> {
    public DataDetailAdapter() {
        super(R.layout.item_data_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemIncomeList item) {
        String cover = item.getCover();
        ImageView coverView = helper.getView(R.id.ivCover);
        /**
         *         TYPE_ARTICLE = 84; // 文章
         *         TYPE_SHORT_VIDEO = 85; // 短视频
         *         TYPE_VIDEO = 86; // 视频
         *         TYPE_ZHIBO = 87; // 直播
         *         TYPE_AUDIO = 90; // 音频
         */
        switch (item.getModuleId()) {
            // Ids 85 and 86 share the video drawable, and 100, 88, 90 and 87 each have their own.
            // Any other id, 84 included, falls back to xbqb_goumai.
            case 100:
                MyUtils.loadImg(mContext, cover, R.drawable.swb_tixian, coverView);
                break;
            case 88:
                MyUtils.loadImg(mContext, cover, R.drawable.swb_yiduiyi, coverView);
                break;
            case 90:
                MyUtils.loadImg(mContext, cover, R.drawable.swb_yinhua, coverView);
                break;
            case 85:
            case 86:
                MyUtils.loadImg(mContext, cover, R.drawable.defaultvideo, coverView);
                break;
            case 87:
                MyUtils.loadImg(mContext, cover, R.drawable.defaultlive, coverView);
                break;
            default:
                MyUtils.loadImg(mContext, cover, R.drawable.xbqb_goumai, coverView);
                break;
        }
        String orderNo = item.getOrderNo();
        // An empty or null order number shows 暂无 after the label instead of leaving it blank.
        if (TextUtils.isEmpty(orderNo)) {
            helper.setText(R.id.tvNum, "流水号: 暂无");
        } else {
            helper.setText(R.id.tvNum, "流水号: " + item.getOrderNo());
        }

        // These setters can be chained because each returns the holder. They run for every row,
        // whatever the module id.
        helper.setText(R.id.tvTip, item.getModuleName())
                .setText(R.id.tvCoin, item.getCoin())
                .setText(R.id.tvTitle, item.getTitle());
    }
}
