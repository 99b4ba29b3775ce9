/*
 * Collects publishing details for an article whose title, HTML and draft id arrive as intent
 * extras, and posts it to the server. submit checks the inputs, fills mPublishParams, shows a
 * progress popup and hands the HTML to RichContentAgent; the agent reports progress, failure or
 * the processed HTML through the RichContentCallback methods, each moved onto the UI thread.
 * Processed HTML is posted together with the stored parameters, and on success the draft is
 * removed, RESULT_OK is set and the screen closes. Users whose certification carries an
 * organization id above zero do not see or need the category picker.
 */
package com.briletix.atteacher.mvp.ui.activity.article;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.component.article.RichTextClient;
import com.company.component.article.model.RichTextDescribeData;
import com.company.component.supplier.rxhttp.RxHttp;
import com.company.component.supplier.rxhttp.request.RequestPostBody;
import com.company.component.supplier.rxhttp.response.ResponseDataCallback;
import com.jess.arms.di.component.AppComponent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ToastUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.Certify;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadCoverPreview;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadDeclareView;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadDomainView;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadTimerView;
import com.briletix.atteacher.mvp.ui.activity.video.widget.UploadingDialog;
import com.briletix.faqs.student.R;

import java.util.HashMap;
import java.util.Map;

public class UploadArticleActivity extends XswBaseActivity implements RichContentAgent.RichContentCallback {

    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.etCoin)
    EditText etCoin;
    @BindView(R.id.v_upload_domain)
    UploadDomainView mDomainView;
    @BindView(R.id.v_upload_cover)
    UploadCoverPreview mCoverPreview;
    @BindView(R.id.v_upload_declare)
    UploadDeclareView mDeclareView;
    @BindView(R.id.v_upload_timer)
    UploadTimerView mTimerView;
    /**
     * Set when the user's certification has an organization id above zero; the domain picker is
     * then hidden and not required.
     */
    boolean isTeam = false;

    private BasePopupView popupView;
    private UploadingDialog uploadingDialog;

    /**
     * Remains 0 when no user is logged in.
     */
    private int stuId;
    private String mArticleId;
    private String mArticleTitle;
    private String mArticleContent;
    /**
     * Filled in submit and read later in submitArticle, after the asynchronous content processing;
     * it is cleared on each submit so optional fields left empty are not carried over from an
     * earlier attempt.
     */
    private Map<String, String> mPublishParams = new HashMap<>();
    /**
     * Time of the last tap that passed the guard. It is updated before validation, so a tap that
     * fails a check still starts the window: taps at 1000 ms and 1300 ms reject the second, one at
     * 1600 ms goes through.
     */
    private long lastSubmitMills;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_write_article;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initWhiteHeadTitle("文章投稿");

        AppUser user = XswApplication.APP.user;
        if(user!=null) {
            stuId = user.getId();

            Certify certify = user.getCertify();
            if (certify!=null && certify.getOrgId()>0) {
                isTeam = true;
                mDomainView.setVisibility(View.GONE);
            }
        }

        // Read without null checks, so the caller must supply title and content; the id is only
        // used to remove the draft after upload.
        mArticleId = getIntent().getStringExtra("rich_text_article_id");
        mArticleTitle = getIntent().getStringExtra("rich_text_article_title");
        mArticleContent = getIntent().getStringExtra("rich_text_article_content");
    }

    @OnClick({R.id.btn_activity_back, R.id.btnSubmit})
    public void onAllClick(View v) {
        switch (v.getId()) {
            case R.id.btn_activity_back:
                onBackPressed();
                break;
            case R.id.btnSubmit:
                submit();
                break;
        }
    }

    private void submit() {
        if((System.currentTimeMillis()-lastSubmitMills) < 500) {
            ToastUtil.showMessage("请勿重复提交！");
            return;
        }

        lastSubmitMills = System.currentTimeMillis();
        String domain = mDomainView.getDomain();
        String domainIds = mDomainView.getDomainIds();
        String domainCodes = mDomainView.getDomainCodes();
        if(!isTeam) {
            if (TextUtils.isEmpty(domain)) {
                ToastUtils.showShortText("请选择分类");
                return;
            }
        }

        // The cover is checked twice: a local image must be chosen, and its uploaded URL must
        // exist. Without a URL the message depends on whether the upload is still running or needs
        // repeating.
        String localCover = mCoverPreview.getCoverUri();
        if (TextUtils.isEmpty(localCover)) {
            ToastUtils.showShortText("请选择封面");
            return;
        }

        String coverUrl = mCoverPreview.getCoverUrl();
        if (TextUtils.isEmpty(coverUrl)) {
            ToastUtils.showShortText(mCoverPreview.isUploading() ?
                    "正在上传封面，请稍后..." : "请重新上传封面");
            return;
        }
        showUploadingDialog();

        // After the parameters are filled, the HTML is handed to RichContentAgent with this
        // activity as callback.
        mPublishParams.clear();
        mPublishParams.put("stuId", String.valueOf(stuId));
        mPublishParams.put("title", mArticleTitle);
        mPublishParams.put("cover", mCoverPreview.getCoverUrl());
        if(!TextUtils.isEmpty(domain)) {
            mPublishParams.put("domain", domain);
        }

        if(!TextUtils.isEmpty(domainIds)) {
            mPublishParams.put("domainIds", domainIds);
        }

        if(!TextUtils.isEmpty(domainCodes)) {
            mPublishParams.put("domainCodes", domainCodes);
        }

        // The coin text is sent unchecked as both price and currentPrice, even when empty.
        String coin = etCoin.getText().toString();
        mPublishParams.put("price", coin);
        mPublishParams.put("currentPrice", coin);

        mPublishParams.put("original", String.valueOf(mDeclareView.getOriginal()));
        mPublishParams.put("reprint", String.valueOf(mDeclareView.getReprint()));
        mPublishParams.put("originalTag", mDeclareView.getOriginalTag());

        String time = mTimerView.getPublishTime();
        if (!TextUtils.isEmpty(time)) {
            mPublishParams.put("publishTime", time);
        }

        (new RichContentAgent(this, stuId, UploadArticleActivity.this)).process(mArticleContent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the cover preview receives the result of the image it asked the user to
        // pick.
        mCoverPreview.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRichContentFail(int errCode, String errMsg) {
        // The agent may call back off the main thread, so UI work is posted to it; a null message
        // gets a default text.
        runOnUiThread(()-> showUploadingFail(errMsg != null ? errMsg:"文章上传失败"));
    }

    @Override
    public void onRichContentProgress(long currentSize, long totalSize) {
        runOnUiThread(()-> showUploadingProgress(currentSize, totalSize));
    }

    @Override
    public void onRichContentProcessed(String richContent) {
        runOnUiThread(()-> submitArticle(richContent));
    }

    private void submitArticle(String richContent) {
        // Combines the parameters stored in submit with the processed HTML; the popup stays up
        // until success finishes the activity.
        RequestPostBody post = RxHttp.post("app3/article/submitSave")
                .addAllParams(mPublishParams)
                .addParams("content", richContent)
                ;

        post.execute(RichTextDescribeData.class, new ResponseDataCallback<RichTextDescribeData>(){
            @Override
            public void onSuccess(RichTextDescribeData data) {
                RichTextClient.getInstance().removeDraft(mArticleId);
                ToastUtil.showMessage("文章上传成功");

                setResult(RESULT_OK);
                finish();
            }

            @Override
            public boolean onFail(int errCode, String errMsg) {
                // On failure the popup closes and the screen stays open, so the user can tap
                // submit again.
                showUploadingFail("文章投稿失败:"+errMsg);
                return true;
            }
        });
    }

    private void showUploadingDialog() {
        // A new dialog and popup are created on each submit; the progress and failure paths use
        // the latest pair.
        uploadingDialog = new UploadingDialog(this);

        XPopup.Builder builder = new XPopup.Builder(UploadArticleActivity.this);
        popupView = builder.hasShadowBg(false)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated() {

                    }
                    @Override
                    public void beforeShow() {

                    }
                    @Override
                    public void onShow() {

                    }
                    @Override
                    public void onDismiss() {

                    }
                    @Override
                    public void beforeDismiss() {

                    }
                    @Override
                    public boolean onBackPressed() {
                        // Returning true keeps the back key from closing the popup during upload,
                        // as does dismissOnTouchOutside(false).
                        return true;
                    }
                })
                .dismissOnTouchOutside(false)
                .asCustom(uploadingDialog);
        if (!popupView.isShow()) {
            popupView.show();
        }
    }

    private void showUploadingProgress(long currentSize, long totalSize) {
        if (uploadingDialog != null) {
            // Percentage computed in long arithmetic before the cast, e.g. 3000 of 12000 bytes
            // gives 100*3000/12000 = 25.
            uploadingDialog.setUploadProgress((int)(100*currentSize/totalSize));
        }
    }

    private void showUploadingFail(String errMsg) {
        ToastUtil.showMessage(errMsg);
        if (popupView != null) {
            if (popupView.isShow()) {
                popupView.dismiss();
            }
        }
    }
}
