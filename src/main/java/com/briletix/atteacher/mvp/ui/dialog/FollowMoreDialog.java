/*
 * Bottom sheet of follow-related actions reported to a FollowMoreInterface given at construction:
 * cancel follow, add to favorites, report and close. type is set by setType and read once in
 * onCreate, where a non-zero value hides the cancel-follow row and view1. For that reason setType
 * must run before the sheet is first created. Cancel follow and favorites leave the sheet open,
 * report dismisses after its callback, and close just dismisses.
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

public class FollowMoreDialog extends BottomPopupView {

    @BindView(R.id.tvCancelFollow)
    TextView tvCancelFollow;
    @BindView(R.id.view1)
    View view1;
    int type = 0;//non-zero hides the cancel-follow option

    private FollowMoreInterface interfaces;

    public FollowMoreDialog(Context context, FollowMoreInterface inter) {
        super(context);
        interfaces = inter;
    }

    /**
     * Has no effect once onCreate has run, since type is checked only there.
     */
    public void setType(int i) {
        type = i;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_follow_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // GONE, rather than INVISIBLE, removes the space both views take in the layout.
        if (type != 0) {
            view1.setVisibility(View.GONE);
            tvCancelFollow.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tvCancelFollow,R.id.tvAddFavo, R.id.tvReport, R.id.tvClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancelFollow:
                if (interfaces != null) {
                    interfaces.cancelFollow();
                }
                break;
            case R.id.tvAddFavo:
                if (interfaces != null) {
                    interfaces.addToFavorites();
                }
                break;
            case R.id.tvReport:
                if (interfaces != null) {
                    interfaces.submitFeedback();
                }
                dismiss();
                break;
            case R.id.tvClose:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface FollowMoreInterface {
        void cancelFollow();
        void addToFavorites();
        void submitFeedback();
    }

}
