/*
 * Bottom popup that wraps a CityPickView with cancel and confirm buttons. On confirm it passes the
 * picker's current city to the listener given through setListener, then closes. The picker is
 * shown in onCreate right after view binding, because cityPick is unset until then.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.briletix.atteacher.app.widget.cityPick.City;
import com.briletix.atteacher.app.widget.cityPick.CityPickView;
import com.briletix.faqs.student.R;

public class CityPickDialog extends BottomPopupView {
  public interface OnGetPickCityListener {
    void getPickCity(City city);
  }

  @BindView(R.id.cityPick)
  CityPickView cityPick;
  @BindView(R.id.tvCancel)
  TextView tvCancel;
  @BindView(R.id.tvSubmit)
  TextView tvSubmit;
  private OnGetPickCityListener mListener;

  @OnClick({R.id.tvSubmit, R.id.tvCancel})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tvCancel:
        dismiss();
        break;
      // Submit dismisses the popup whether or not a listener is set; with no listener, the picked
      // city is not passed anywhere.
      case R.id.tvSubmit:
        if (mListener!=null){
          mListener.getPickCity(cityPick.getPickCity());
        }
        dismiss();
    }
  }

  public CityPickDialog(Context context) {
    super(context);
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.dialog_pick_city;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    ButterKnife.bind(this);
    // Must follow ButterKnife.bind, which is what assigns cityPick.
    cityPick.show();
  }

  public void setListener(OnGetPickCityListener mListener) {
    this.mListener = mListener;
  }
}
