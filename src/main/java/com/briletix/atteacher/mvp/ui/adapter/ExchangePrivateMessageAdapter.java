package com.briletix.atteacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletix.atteacher.app.utils.DateHelper;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.mvp.model.entity.ItemPrivUser;
import com.briletix.faqs.student.R;

import java.util.List;

/**
 * ================================================
 * 交流私信列表
 * <p>
 * ================================================
 */
public class ExchangePrivateMessageAdapter extends BaseQuickAdapter<ItemPrivUser, BaseViewHolder> {

    public ExchangePrivateMessageAdapter() {
        super(R.layout.item_private_message);
    }

    /**
     * Reports whether any conversation has an unread count above zero; an empty list gives false.
     */
    public boolean isHasMessage() {
        List<ItemPrivUser> data = getData();
        for (ItemPrivUser item : data) {
            if (item.getNum() > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Resets the unread count for one row and redraws it only if it was non-zero, which avoids
     * needless redraws. An out-of-range pos throws.
     */
    public void clearNum(int pos) {
        ItemPrivUser item = getData().get(pos);
        if(item.getNum() > 0){
            item.setNum(0);
            notifyItemChanged(pos);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemPrivUser item) {
        MyUtils.loadImg(mContext, item.getPhoto(), R.drawable.record_tx, (ImageView) helper.getView(R.id.rivHead));
        int res = MyUtils.getUserIdentity(item.getCertify());
        // A positive value is a drawable for the identity badge; 0 clears the badge so recycled
        // rows don't keep another user's icon.
        if (res > 0) {
            helper.setImageResource(R.id.ivLogo, res);
        }else {
            helper.setImageResource(R.id.ivLogo, 0);
        }
        if (item.getNum() > 0) {
            helper.setGone(R.id.tvNum, true)
                    .setText(R.id.tvNum, item.getNum() + "");
        } else {
            helper.setGone(R.id.tvNum, false);
        }
        String time = item.getLastMsgTime();
        // With an empty time the time text is left as is, so a recycled row may show the previous
        // row's time. The same holds for the content below when getLastMsg is null.
        if(!TextUtils.isEmpty(time)){
            String formatTime = DateHelper.getFormatTime(time);
            helper.setText(R.id.tvTime, formatTime);
        }
        helper.setText(R.id.tvName, item.getNickName());
        if (item.getLastMsg() != null) {
            helper.setText(R.id.tvContent, item.getLastMsg().getContent());
        }

        // The official tag is shown only when getOfficial equals 260.
        helper.setGone(R.id.tvOfficial, item.getOfficial() == 260);
    }
}
