/*
 * Centered consent dialog whose text holds two bracketed document titles, turned into clickable,
 * colored links, plus cancel and agree buttons. Both button paths dismiss first and then report
 * the choice through OnRuleListener.rule. The links call oneClick and twoClick instead and leave
 * the dialog open. saveRule and getRule store and read the acceptance flag through SPUtils;
 * nothing in this class calls them, so the caller decides when consent is stored.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.briletix.faqs.student.R;

public class ProtocolDialog extends CenterPopupView {

    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * The link ranges are found by searching this text for 《 and 》, so editing it changes which
     * words become links.
     */
    private String content = "欢迎使用At老师应用！我们将通过《用户协议》和《隐私政策》帮助您了解我们收集、使用、存储和共享个人信息的情况，以及您所享有的相关权利。\n\n" +
            "• 为了向您提供音视频文件生成存储、头像上传、用户注册等功能服务，我们需要使用您的一些存储权限、音视频录制权限、相机权限、获取设备信息等权限及信息。\n" +
            "• 您可以在个人中心修改、更正您的信息，也可以自己注销账户。\n" +
            "• 我们会采用业界领先的安全技术保护好您的个人信息。\n\n" +
            "您可以通过阅读完整版用户隐私政策，了解个人信息类型与用途的对应关系等更加详尽的个人信息处理规则。\n" +
            "如您同意，请点击“同意”开始接受我们的服务。";
    private OnRuleListener ruleListener;

    /**
     * Only one listener is kept, and a later call replaces the earlier one. Without a listener,
     * the buttons still dismiss and the links do nothing.
     */
    public void addActionListener(final OnRuleListener listener) {
        ruleListener = listener;
    }
    Context context;
    public ProtocolDialog(Context context) {
        super(context);
        this.context = context;
    }

    @OnClick({R.id.tvCancel, R.id.tvSubmit})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tvCancel) {
            dismiss();
            if (ruleListener != null) {
                ruleListener.rule(false);
            }
        } else if (i == R.id.tvSubmit) {
            dismiss();
            if (ruleListener != null) {
                ruleListener.rule(true);
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_protocol;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views must be bound before initView, because showRuleDialog writes spans into tvContent.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        showRuleDialog();
    }

    public void showRuleDialog() {
        String tag1 = "《";
        String tag2 = "》";
        // 第一次出现位置
        int firstIndex = content.indexOf(tag1);
        // Each range runs from a 《 to one past its 》, so both brackets are covered. With the
        // current text, the first title spans indexes 16 to 22; the second, found by searching
        // again from 17, spans 23 to 29.
        int firstIndexTwo = content.indexOf(tag2) + 1;
        int twoIndex = content.indexOf(tag1, firstIndex + 1);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(content);
        ClickableSpan clickableSpanOne = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (ruleListener != null) {
                    ruleListener.oneClick();
                }
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        style.setSpan(clickableSpanOne, firstIndex, firstIndexTwo, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(style);
//设置高亮
        ForegroundColorSpan foregroundColorSpanOne = new ForegroundColorSpan(getResources().getColor(R.color.color_dialog_007AFF));
        style.setSpan(foregroundColorSpanOne, firstIndex, firstIndexTwo, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置LinkMovementMethod后ClickableSpan才能响应点击
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Each setText passes the builder with the spans added so far; the last call in this
        // method is the one left on screen.
        tvContent.setText(style);
        // If the text held only one 《, twoIndex is -1 and only the first title becomes a link.
        if (twoIndex != -1) {
            ClickableSpan clickableSpanTwo = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (ruleListener != null) {
                        ruleListener.twoClick();
                    }
                }
            };
            // The end comes from the last 》 in the whole text; with the current text, that is the
            // bracket closing the second title.
            style.setSpan(clickableSpanTwo, twoIndex, content.lastIndexOf(tag2) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(style);
//设置高亮
            ForegroundColorSpan foregroundColorSpanTwo = new ForegroundColorSpan(getResources().getColor(R.color.color_dialog_007AFF));
            style.setSpan(foregroundColorSpanTwo, twoIndex, content.lastIndexOf(tag2) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(style);
        }
    }

    public void saveRule() {
        // Stores 1 as the accepted marker, and getRule compares against that same key and value.
        SPUtils.getInstance().put("SP_KEY_SYNC_PROTOCOL", 1);
    }

    public boolean getRule() {
        // An absent key yields the default 0, so before saveRule has ever run this returns false.
        return SPUtils.getInstance().getInt("SP_KEY_SYNC_PROTOCOL", 0) == 1 ? true : false;
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    public interface OnRuleListener {
        void rule(boolean agree);

        void oneClick();

        void twoClick();
    }

}
