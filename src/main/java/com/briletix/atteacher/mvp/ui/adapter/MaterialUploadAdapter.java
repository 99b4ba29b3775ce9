/*
 * Drives a two-level expandable picker for upload files. Level-0 rows are MaterialFolder groups
 * that expand or collapse on tap, and level-1 rows are MaterialFile entries that toggle a checked
 * state. Each check or uncheck is reported to the OnPickListener, while the adapter keeps a
 * running count of checked files to enforce per-type limits. The listener must be set before file
 * taps toggle anything; without it a tap only refreshes the row.
 */
package com.briletix.atteacher.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.ui.activity.material.MaterialFile;
import com.briletix.atteacher.mvp.ui.activity.material.MaterialFolder;
import com.briletix.atteacher.mvp.ui.activity.material.MaterialUploadActivity;
import com.briletix.faqs.student.R;

import java.util.List;

public class MaterialUploadAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Counts checked files across all file types: it goes up on each accepted pick and down on
     * each uncheck. It is the one count that every type limit below is compared with.
     */
    private int pickNum = 0;

    /**
     * Each cap is compared against the shared pickNum. With one file of any type already checked,
     * pickNum is 1, so a further video, audio or PPT pick is refused, while pictures may go on
     * until 20 are checked in total.
     */
    private int picMaxNum = 20;
    private int videoMaxNum = 1;
    private int audioMaxNum = 1;
    private int pptMaxNum = 1;

    /**
     * The raw list mixes folders and files, and each view type gets its own layout. convert casts
     * by view type, so a level-0 item must be a MaterialFolder and a level-1 item a MaterialFile.
     */
    public MaterialUploadAdapter(List data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_material_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_material_file_name);
    }

    /**
     * onDel is called while the file is still checked, whereas onAdd is called only after its
     * check flag has been set.
     */
    public interface OnPickListener {
        void onAdd(MaterialFile file);

        void onDel(MaterialFile file);
    }

    private OnPickListener mListener;

    public void setOnPickListener(OnPickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final MaterialFolder lv0 = (MaterialFolder) item;
                helper.setText(R.id.tvName, lv0.getName())
                        .setImageResource(R.id.ivArrow, lv0.isExpanded() ?
                                R.drawable._gengduo_down : R.drawable._gengduo_right);
                helper.itemView.setOnClickListener(v -> {
                    // The position is read when the click happens, not at bind time, because
                    // expanding or collapsing a folder above this row shifts the positions below
                    // it.
                    int pos = helper.getAdapterPosition();
                    if (lv0.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final MaterialFile lv1 = (MaterialFile) item;
                helper.setImageResource(R.id.ivPick, lv1.isCheck() ?
                        R.drawable._duihao : R.drawable._weixuanzhong);
                helper.itemView.setOnClickListener(v -> {
                    if (mListener != null) {
                        if (lv1.isCheck()) {
                            mListener.onDel(lv1);
                            lv1.setCheck(false);
                            pickNum--;
                        } else {
                            // Limits are checked only when adding. A refused pick shows a toast
                            // and returns before notifyItemChanged, so the check flag, pickNum and
                            // the row stay unchanged.
                            if (lv1.getFileType() == MaterialUploadActivity.UPLOAD_IMG) {
                                if (pickNum >= picMaxNum) {
                                    ToastUtils.showShortText("图片最多选择" + picMaxNum + "张");
                                    return;
                                }
                            }
                            if (lv1.getFileType() == MaterialUploadActivity.UPLOAD_VIDEO) {
                                if (pickNum >= videoMaxNum) {
                                    ToastUtils.showShortText("视频最多选择" + videoMaxNum + "条");
                                    return;
                                }
                            }
                            if (lv1.getFileType() == MaterialUploadActivity.UPLOAD_AUDIO) {
                                if (pickNum >= audioMaxNum) {
                                    ToastUtils.showShortText("音频最多选择" + audioMaxNum + "条");
                                    return;
                                }
                            }
                            if (lv1.getFileType() == MaterialUploadActivity.UPLOAD_PPT) {
                                if (pickNum >= pptMaxNum) {
                                    ToastUtils.showShortText("PPT最多选择" + pptMaxNum + "张");
                                    return;
                                }
                            }
                            pickNum++;
                            lv1.setCheck(true);
                            mListener.onAdd(lv1);
                        }
                    }
                    // Redraws only this row, so convert picks the tick or empty icon from the
                    // updated check flag.
                    int pos = helper.getAdapterPosition();
                    notifyItemChanged(pos);
                });
                helper.setText(R.id.tvName, lv1.getName())
                        .setText(R.id.tvSize, lv1.getSize());
                ImageView ivCover = helper.getView(R.id.ivCover);
                // The local path is loaded as the cover with a type-specific placeholder. A file
                // type outside these four leaves ivCover holding whatever the recycled view last
                // showed.
                switch (lv1.getFileType()) {
                    case MaterialUploadActivity.UPLOAD_IMG:
                        MyUtils.loadLocalImg(mContext, lv1.getPath(), R.drawable.image_scgl, ivCover);
                        break;
                    case MaterialUploadActivity.UPLOAD_AUDIO:
                        MyUtils.loadLocalImg(mContext, lv1.getPath(), R.drawable.material_yinpin, ivCover);
                        break;
                    case MaterialUploadActivity.UPLOAD_VIDEO:
                        MyUtils.loadLocalImg(mContext, lv1.getPath(), R.drawable.shipin_scgl, ivCover);
                        break;
                    case MaterialUploadActivity.UPLOAD_PPT:
                        MyUtils.loadLocalImg(mContext, lv1.getPath(), R.drawable.material_ppt, ivCover);
                        break;
                }
                break;
        }
    }
}
