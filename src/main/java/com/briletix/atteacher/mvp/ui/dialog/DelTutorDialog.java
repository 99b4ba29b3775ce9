/*
 * Centered confirmation popup with an optional custom title. On submit it calls the listener with
 * true and closes; on cancel it closes without calling the listener. The title passed to the
 * constructor is applied in onCreate after binding.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.briletix.faqs.student.R;

public class DelTutorDialog extends CenterPopupView {
  public interface OnDelTutorListener {
    void delTutor(boolean confirmed);
  }

  private OnDelTutorListener listener;
  Context mContext;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  String title;

  public void addActionListener(OnDelTutorListener listener) {
    this.listener = listener;
  }

  public DelTutorDialog(Context context, String title) {
    super(context);
    this.mContext = context;
    this.title = title;
  }

  @OnClick({R.id.tvCancel, R.id.tvSubmit})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tvCancel:
        dismiss();
        break;
      case R.id.tvSubmit:
        if (listener != null) {
          // Only true is ever passed, because cancel does not report false to the listener.
          listener.delTutor(true);
        }
        dismiss();
        break;
    }
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.dialog_del_tutor;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    ButterKnife.bind(this);
    // A null or empty title keeps the layout's default text.
    if (!TextUtils.isEmpty(title)) {
      tvTitle.setText(title);
    }
  }
}
