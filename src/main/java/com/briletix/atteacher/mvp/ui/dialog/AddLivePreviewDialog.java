/*
 * Centered popup where a user fills in a live-stream preview: title, start time from a time
 * picker, domain from a subject picker, coin price, and a cover image from the gallery or camera.
 * onCreate binds the views and reads the current app user; a user whose certify record has a
 * positive org id is treated as a team, and the domain and price controls are hidden. Submitting
 * checks the fields in order and passes the local cover path plus a ReqSubmitAdd built from them
 * to OnAddPreviewListener.
 */
package com.briletix.atteacher.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.atteacher.mvp.model.api.param.req.ReqSubmitAdd;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.Certify;
import com.briletix.atteacher.mvp.model.entity.ItemDomain;
import com.briletix.atteacher.mvp.ui.activity.feedback.ReleaseFeedbackActivity;
import com.briletix.faqs.student.R;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;

//直播预览
public class AddLivePreviewDialog extends CenterPopupView {

    @BindView(R.id.ivDel)
    ImageView ivDel;
    @BindView(R.id.ivCover)
    ImageView ivCover;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvPickTitle)
    TextView tvPickTitle;
    @BindView(R.id.tvGoFeedback)
    TextView tvGoFeedback;
    @BindView(R.id.tvDomain)
    TextView tvDomain;
    @BindView(R.id.etCoin)
    EditText etCoin;
    @BindView(R.id.llPrice)
    LinearLayout llPrice;


    public OnAddPreviewListener listener;
    /**
     * Filled from the current user in onCreate; stays 0 when XswApplication.APP.user is null.
     */
    int stuId = 0;
    /**
     * Set in onCreate when the user's certify org id is positive; submit then skips the domain and
     * price checks and leaves the request's domain fields unset.
     */
    boolean isTeam = false;
    /**
     * Last domain chosen in the subject picker; null until one is picked.
     */
    ItemDomain domainItem = null;
    /**
     * Local path of the chosen cover image; submit refuses to go on while it is empty.
     */
    private String localLCE = null;
    private Context context;

    public AddLivePreviewDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void initListener(AddLivePreviewDialog.OnAddPreviewListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tvTime, R.id.ivCover, R.id.tvCancel, R.id.tvSubmit, R.id.tvDomain, R.id.tvGoFeedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTime:
                openTimeDialog();
                break;
            case R.id.ivCover:
                addCover();
                break;
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvSubmit:
                submit();
                break;
            case R.id.tvDomain:
                openPickSubject();
                break;
            case R.id.tvGoFeedback:
                // Opens the feedback page without closing this popup.
                ArmsUtils.startActivity(ReleaseFeedbackActivity.class);
                break;

        }


    }

    private void addCover() {
        // Casts the constructor's context to Activity, so the popup must be built with an activity
        // context. The picker allows one image, cropped at a fixed 16:9 ratio and compressed.
        PictureSelector.create(((Activity) context))
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .setOutputCameraPath("/XswApp/temp")
                .isEnableCrop(true)
                .isCompress(true)
                .minimumCompressSize(100)
                .withAspectRatio(16, 9)
                .hideBottomControls(true)
                .isDragFrame(true)
                .freeStyleCropEnabled(false)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String path = null;
                        // Only the first result is used. Each check overwrites path, so the
                        // cropped path wins over the compressed one, which wins over the original;
                        // e.g. an image both compressed and cropped ends with getCutPath. An empty
                        // result leaves the earlier cover unchanged.
                        if (result.size() > 0) {
                            Iterator<LocalMedia> iterator = result.iterator();
                            if (iterator.hasNext()) {
                                LocalMedia media = iterator.next();
                                path = media.getPath();
                                if (media.isCompressed()) {
                                    path = media.getCompressPath();
                                }
                                if (media.isCut()) {
                                    path = media.getCutPath();
                                }
                            }
                            localLCE = path;
                            showImg(ivCover, path);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void showImg(ImageView iv, String url) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.scfm_dsp);
        options.error(R.drawable.scfm_dsp);
        // An empty or null url shows the placeholder drawable in place of the previous image.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).apply(options).into(iv);
        } else {
            Glide.with(getContext()).load(R.drawable.scfm_dsp).apply(options).into(iv);
        }
    }

    private void submit() {
        String title = etTitle.getText().toString().trim();
        String time = tvTime.getText().toString().trim();
        String price = etCoin.getText().toString().trim();
        // Checks run in the order title, time, domain, price, cover; the first failure shows a
        // toast and stops, so only one message appears per tap.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShortText("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtils.showShortText("请选择开播时间");
            return;
        }

        if (!isTeam && (domainItem == null)) {
            ToastUtils.showShortText("请选择分类");
            return;
        }
        // Team users have no price field shown, so for them the price is sent as read, possibly
        // empty.
        if (!isTeam && (TextUtils.isEmpty(price))) {
            ToastUtils.showShortText("请填写学币价格");
            return;
        }
        if (TextUtils.isEmpty(localLCE)) {
            ToastUtils.showShortText("封面不能为空");
            return;
        }

        ReqSubmitAdd req = new ReqSubmitAdd();
        req.setStuId(stuId);
        req.setPrice(price);
        req.setTitle(title);
        req.setStartTime(time);
        if (!isTeam) {
            // domainItem cannot be null here, because the check above returned early for a
            // non-team user with no domain.
            req.setDomain(domainItem.getmData().getName());
            req.setDomainCodes(domainItem.getmData().getCode());
            req.setDomainIds(domainItem.getmData().getId() + "");
        }
        // The popup is not dismissed here; closing it after a submit is left to the listener or
        // the user.
        if (listener != null) {
            listener.addPreviewListener(localLCE, req);
        }

    }


    private void openTimeDialog() {
        PreviewTimePickerDialog dialog = new PreviewTimePickerDialog(context);
        // The time text is written only when the picker closes with a date set, so closing without
        // one keeps the previous text. Touching outside does not dismiss the picker.
        XPopup.Builder builder = new XPopup.Builder(context)
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        if (dialog.date != null) {
                            // The format stops at minutes and a fixed ":00" adds the seconds, e.g.
                            // a pick of 14:30 ends in "14:30:00".
                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            String serverTime = sdf1.format(dialog.date.getTime());
                            tvTime.setText(serverTime + ":00");
                        }
                    }
                });
        builder.asCustom(dialog).show();


    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_live_preview;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        AppUser user = XswApplication.APP.user;
        if (user != null) {
            stuId = user.getId();
            Certify org = user.getCertify();
            if (org != null) {
                // A positive org id marks a team account; besides hiding the domain, its title,
                // the feedback link and the price row, this also relaxes submit's checks.
                if (org.getOrgId() > 0) {
                    isTeam = true;
                    tvDomain.setVisibility(View.GONE);
                    tvPickTitle.setVisibility(View.GONE);
                    tvGoFeedback.setVisibility(View.GONE);
                    llPrice.setVisibility(View.GONE);
                }
            }
        }
    }

    private void openPickSubject() {
        SubjectPickerDialog dialog = new SubjectPickerDialog(context);
        // The picker cannot be dragged away, and its result is read only in onDismiss.
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .enableDrag(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        // A new choice replaces any earlier one. If the picker was closed without
                        // picking, the earlier choice and its label are kept.
                        ItemDomain picked = dialog.getDomain();
                        if (picked != null) {
                            domainItem = picked;
                            tvDomain.setText(domainItem.getContent());
                        }
                    }
                })
                .asCustom(dialog)
                .show();
    }

    public interface OnAddPreviewListener {
        void addPreviewListener(String lce, ReqSubmitAdd req);
    }

}
