/*
 * Binds PrivMessActivity's message list, input box, refresh layout, footer and two image buttons
 * to its fields. It also routes clicks on the face, picture and send views to the activity's
 * allClick through debouncing listeners. References to those three clickable views are held here
 * so that unbind can detach their listeners and drop the activity's field references.
 */
package com.briletix.atteacher.mvp.ui.activity.exchange;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

public class PrivMessActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  private PrivMessActivity target;

  /**
   * This and the next two view fields exist only so unbind can remove the click listeners.
   */
  private View ivAddFaceView;

  private View ivAddPicView;

  private View tvSsendView;

  public PrivMessActivity_ViewBinding(PrivMessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivMessActivity_ViewBinding(final PrivMessActivity target, View source) {
    super(target, source);

    this.target = target;

    // One local variable is reused for each clickable view lookup in turn.
    View view;
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rvMessage, "field 'rvMessage'", RecyclerView.class);
    target.etSendMsg = Utils.findRequiredViewAsType(source, R.id.etSendMsg, "field 'etSendMsg'", AppCompatEditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    view = Utils.findRequiredView(source, R.id.ivAddFace, "field 'ivAddFace' and method 'allClick'");
    target.ivAddFace = Utils.castView(view, R.id.ivAddFace, "field 'ivAddFace'", ImageView.class);
    ivAddFaceView = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // has been posted back on the main thread, and that block is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddPic, "field 'ivAddPic' and method 'allClick'");
    target.ivAddPic = Utils.castView(view, R.id.ivAddPic, "field 'ivAddPic'", ImageView.class);
    ivAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    // The send view has no field on the activity, so only its click wiring and the local reference
    // are kept.
    view = Utils.findRequiredView(source, R.id.tvSsend, "method 'allClick'");
    tvSsendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivMessActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessage = null;
    target.etSendMsg = null;
    target.refreshLayout = null;
    target.footer = null;
    target.ivAddFace = null;
    target.ivAddPic = null;

    // Listeners are removed so that the views stop holding references to the activity through the
    // anonymous click handlers.
    ivAddFaceView.setOnClickListener(null);
    ivAddFaceView = null;
    ivAddPicView.setOnClickListener(null);
    ivAddPicView = null;
    tvSsendView.setOnClickListener(null);
    tvSsendView = null;

    super.unbind();
  }
}
