/*
 * Bottom popup offering either a remove action or a report action, chosen by the type given to the
 * constructor, plus cancel. onCreate hides the row that does not apply along with its divider. A
 * tap on the visible action calls the registered OnMoreListener and then dismisses.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.faqs.student.R;

public class AlbumDetailListMoreDialog extends BottomPopupView {

    @BindView(R.id.v1) View v1;
    @BindView(R.id.v2) View v2;
    @BindView(R.id.tvRemove) TextView tvRemove;
    @BindView(R.id.tvReport) TextView tvReport;
    /**
     * 1 shows only remove and 2 shows only report; any other value leaves both rows visible. The
     * constructor always overwrites this default.
     */
    int curType = 1;

    public AlbumDetailListMoreDialog(Context context,int tp) {
        super(context);
        curType =tp;
    }
    public interface OnMoreListener {
        void removeListener();
        void reportListener() ;

    }
    private OnMoreListener listener;
    public void addMoreListener(OnMoreListener m) {
        listener = m;
    }
    @OnClick({R.id.tvCancel,R.id.tvRemove,R.id.tvReport})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvRemove:
                // Without a listener, the tap still closes the dialog.
                if (listener != null){
                    listener.removeListener();
                }
                dismiss();
                break;
            case R.id.tvReport:
                if (listener != null){
                    listener.reportListener();
                }
                dismiss();
                break;
            default:
                break;
        }
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_album_detail_list_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Each type hides one action row together with its separator view.
        if (curType == 2){
            v1.setVisibility(GONE);
            tvRemove.setVisibility(GONE);
        }else if (curType == 1){
            v2.setVisibility(GONE);
            tvReport.setVisibility(GONE);
        }
    }
}
