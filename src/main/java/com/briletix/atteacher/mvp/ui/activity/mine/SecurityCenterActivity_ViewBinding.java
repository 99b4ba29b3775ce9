/*
 * Binds SecurityCenterActivity's annotated views for ButterKnife. The constructor finds each view
 * in the source view, casts it, and writes it into the activity's field. For the ten clickable
 * views it also installs a debouncing listener that forwards to onViewClicked. It keeps its own
 * reference to each of those ten views so that unbind can detach their listeners. unbind nulls the
 * activity's fields, removes the listeners, then calls the base binding's unbind; it may run only
 * once per binding.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity_ViewBinding;
import com.briletix.faqs.student.R;

/**
 * 安全中心
 */
public class SecurityCenterActivity_ViewBinding extends XswBaseActivity_ViewBinding {
  /**
   * Nulled at the start of unbind; a null target is how a repeated unbind is detected.
   */
  private SecurityCenterActivity target;

  /**
   * One field per clickable view. These are kept apart from the activity's fields because unbind
   * nulls those fields first and still needs these to remove the listeners.
   */
  private View tvResetCodeView;
  private View tvSetCodeView;
  private View tvChangeMobileView;
  private View tvBindMobileView;
  private View tvChangeEmailView;
  private View tvBindEmailView;
  private View tvGoApproveView;
  private View tvWechatView;
  private View tvRemoveBindWechatView;
  private View tvBindWechatView;

  public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target) {
    // Uses the window's decor view as the search root, so it must run after the layout is set. The
    // findRequired lookups below throw when an id is not present in that hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target, View source) {//target  SecurityCenterActivity

    // The base binding runs first, so views declared for XswBaseActivity are bound before this
    // class's own.
    super(target, source);

    this.target = target;


    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);//找到Activity中的控件id值为tvMobile的控件，然后赋值给Activity类的tvMobile属性
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    // view is reused for every clickable id. Each one is found, cast into the activity field,
    // remembered in a local field, and given a listener; the same four steps repeat below.
    View view;
    // The description names both the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.tvResetCode, "field 'tvResetCode' and method 'onViewClicked'");


    target.tvResetCode = Utils.castView(view, R.id.tvResetCode, "field 'tvResetCode'", TextView.class);


    tvResetCodeView = view;


    view.setOnClickListener(new DebouncingOnClickListener() {//添加点击监听

      @Override
      public void doClick(View p0) {//其实是执行activity里面的onViewClick
        target.onViewClicked(p0); //SecurityCenterActivity activity中的onViewCLick方法
      }
    });


    view = Utils.findRequiredView(source, R.id.tvSetCode, "field 'tvSetCode' and method 'onViewClicked'");


    target.tvSetCode = Utils.castView(view, R.id.tvSetCode, "field 'tvSetCode'", TextView.class);


    tvSetCodeView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Image views and plain text views are only assigned. They get no listener, so no extra
    // reference is kept for them.
    target.ivMobile = Utils.findRequiredViewAsType(source, R.id.ivMobile, "field 'ivMobile'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvChangeMobile, "field 'tvChangeMobile' and method 'onViewClicked'");
    target.tvChangeMobile = Utils.castView(view, R.id.tvChangeMobile, "field 'tvChangeMobile'", TextView.class);
    tvChangeMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });


    view = Utils.findRequiredView(source, R.id.tvBindMobile, "field 'tvBindMobile' and method 'onViewClicked'");
    target.tvBindMobile = Utils.castView(view, R.id.tvBindMobile, "field 'tvBindMobile'", TextView.class);
    tvBindMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.ivMail = Utils.findRequiredViewAsType(source, R.id.ivMail, "field 'ivMail'", ImageView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tvMail, "field 'tvMail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChangeEmail, "field 'tvChangeEmail' and method 'onViewClicked'");
    target.tvChangeEmail = Utils.castView(view, R.id.tvChangeEmail, "field 'tvChangeEmail'", TextView.class);
    tvChangeEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBindEmail, "field 'tvBindEmail' and method 'onViewClicked'");
    target.tvBindEmail = Utils.castView(view, R.id.tvBindEmail, "field 'tvBindEmail'", TextView.class);
    tvBindEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivReal = Utils.findRequiredViewAsType(source, R.id.ivReal, "field 'ivReal'", ImageView.class);
    target.tvApprove = Utils.findRequiredViewAsType(source, R.id.tvApprove, "field 'tvApprove'", TextView.class);
    target.tvReal = Utils.findRequiredViewAsType(source, R.id.tvReal, "field 'tvReal'", TextView.class);
    // tvGoApprove is the only click that onViewClicked acts on beyond its login check. Its handler
    // starts a network request.
    view = Utils.findRequiredView(source, R.id.tvGoApprove, "field 'tvGoApprove' and method 'onViewClicked'");
    target.tvGoApprove = Utils.castView(view, R.id.tvGoApprove, "field 'tvGoApprove'", TextView.class);
    tvGoApproveView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's reset is
    // posted. A quick double tap therefore calls onViewClicked once, and only one certification
    // request is started.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.ivWechat, "field 'ivWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvWechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tvWechat, "field 'tvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRemoveBindWechat, "field 'tvRemoveBindWechat' and method 'onViewClicked'");
    target.tvRemoveBindWechat = Utils.castView(view, R.id.tvRemoveBindWechat, "field 'tvRemoveBindWechat'", TextView.class);
    tvRemoveBindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBindWechat, "field 'tvBindWechat' and method 'onViewClicked'");
    target.tvBindWechat = Utils.castView(view, R.id.tvBindWechat, "field 'tvBindWechat'", TextView.class);
    tvBindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecurityCenterActivity target = this.target;
    // The target is moved to a local and the field nulled before anything else, so any second
    // unbind fails here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to the views; the activity must not use these fields
    // after unbind.
    target.tvMobile = null;
    target.ivCode = null;
    target.tvCode = null;
    target.tvResetCode = null;
    target.tvSetCode = null;
    target.ivMobile = null;
    target.tvChangeMobile = null;
    target.tvBindMobile = null;
    target.ivMail = null;
    target.tvMail = null;
    target.tvChangeEmail = null;
    target.tvBindEmail = null;
    target.ivReal = null;
    target.tvApprove = null;
    target.tvReal = null;
    target.tvGoApprove = null;
    target.ivWechat = null;
    target.tvWechat = null;
    target.tvRemoveBindWechat = null;
    target.tvBindWechat = null;

    // Listeners are removed through the saved views because the activity fields were nulled above.
    // Removing them drops the anonymous listeners, which reach the activity through target.
    tvResetCodeView.setOnClickListener(null);
    tvResetCodeView = null;
    tvSetCodeView.setOnClickListener(null);
    tvSetCodeView = null;
    tvChangeMobileView.setOnClickListener(null);
    tvChangeMobileView = null;
    tvBindMobileView.setOnClickListener(null);
    tvBindMobileView = null;
    tvChangeEmailView.setOnClickListener(null);
    tvChangeEmailView = null;
    tvBindEmailView.setOnClickListener(null);
    tvBindEmailView = null;
    tvGoApproveView.setOnClickListener(null);
    tvGoApproveView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvRemoveBindWechatView.setOnClickListener(null);
    tvRemoveBindWechatView = null;
    tvBindWechatView.setOnClickListener(null);
    tvBindWechatView = null;

    // The base unbind runs last, the reverse of the constructor, where the base binding ran first.
    super.unbind();
  }
}
