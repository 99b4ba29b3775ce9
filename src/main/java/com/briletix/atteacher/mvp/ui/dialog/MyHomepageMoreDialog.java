/*
 * A bottom action sheet whose type hides one of its two option sections. Its report, share and
 * block buttons forward to an OnBlacklistener. type is read only in onCreate, after the views are
 * bound: 1 hides llTop, 2 hides llBottom, and any other value, including the default 0, shows both
 * sections. Report and share notify the listener and then close the sheet, while block notifies
 * without closing.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.faqs.student.R;

public class MyHomepageMoreDialog extends BottomPopupView {
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    /**
     * Only onCreate reads this value, so it must be set before the sheet is first created.
     */
    int type=0;

    public MyHomepageMoreDialog(Context context,int type) {
        super(context);
        this.type=type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_myhomepage_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        if (type==1){
            llTop.setVisibility(View.GONE);
        }else if (type==2){
            llBottom.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tvCancel, R.id.tvBlack, R.id.tvReport, R.id.tvShare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvReport:
                if (mBlackListener!=null){
                    mBlackListener.onReport();
                }
                dismiss();
                break;
            case R.id.tvShare:// 分享
                if (mBlackListener!=null){
                    mBlackListener.onShare();
                }
                dismiss();
                break;
            // Unlike the other actions, this branch does not call dismiss, so the sheet stays open
            // after onBlack.
            case R.id.tvBlack:
                if (mBlackListener!=null){
                    mBlackListener.onBlack();
                }
                break;
        }
    }

    private OnBlacklistener mBlackListener;
    /**
     * One listener serves all three callbacks. With no listener, report and share only close the
     * sheet and block does nothing.
     */
    public void setBlackListener(OnBlacklistener listener){
        this.mBlackListener =listener;
    }


    public interface OnBlacklistener{
         void onBlack();
         void onReport();
         void onShare();
    }
}
