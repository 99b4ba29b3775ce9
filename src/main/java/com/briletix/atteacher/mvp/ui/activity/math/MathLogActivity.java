/*
 * Shows one math correction record: the photo, the creation time, and a list of formulas marked
 * right or wrong. onCreate binds the views, sets up the title and adapter, reads the "recordId"
 * extra, shows loading, and requests the record detail on an IO thread. The result is handled on
 * the main thread. setData loads the image, turning a relative path into a full address, sets the
 * time, and parses the detail's JSON string into MathRes rows for MathLogAdapter. The request's
 * Disposable is kept so onDestroy can cancel it, and tapping the photo opens a full-screen viewer
 * of picUrl.
 */
package com.briletix.atteacher.mvp.ui.activity.math;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.ImageLoader;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.StatusBarUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqRecordDetail;
import com.briletix.atteacher.mvp.model.api.param.res.ResEnglishDetail;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.faqs.student.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MathLogActivity extends AppCompatActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_pic)
    RoundedImageView ivPic;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.msvStatus)
    MultipleStatusView msvStatus;
    @BindView(R.id.ll_question_item)
    LinearLayout llQuestionItem;
    @BindView(R.id.btn_activity_back)
    LinearLayout btnActivityBack;
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;

    MathLogAdapter adapter;
    /**
     * Empty until setData runs. It then holds the address actually loaded, including any prefix
     * added for relative paths, so the viewer opens the same image.
     */
    String picUrl;

    int recordId;
    int sid;
    /**
     * Holds the single detail request so onDestroy can cancel it.
     */
    private Disposable disposable;

    @OnClick({ R.id.btn_activity_back, R.id.iv_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_activity_back:
                onBackPressed();
                break;
            case R.id.iv_pic:
                openImg();
                break;
            default:
                break;
        }
    }

    private void openImg() {
        // If the detail has not arrived yet, or the record has no image, tapping the photo does
        // nothing.
        if (!TextUtils.isEmpty(picUrl)) {
            new XPopup.Builder(this).asImageViewer(ivPic, picUrl, new ImageLoader()).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_record_log);
        // Must run before initView and initData, because the bound view fields are null until this
        // call.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            // Disposing stops the callbacks, so a late response cannot update views after the
            // activity is gone.
            disposable.dispose();
        }
        super.onDestroy();
    }

    private void initData() {
        AppUser user= XswApplication.APP.user;
        // Falls back to 0 when no user is stored. getRecordDetail does not use it.
        sid=user!=null?user.getId():0;
        // A missing extra gives 0. getRecordDetail then sends no request, and the loading view
        // stays on screen.
        recordId =getIntent().getIntExtra("recordId", 0);

        msvStatus.showLoading();
        getRecordDetail(recordId);
    }

    private void initView() {
        tvActivityTitle.setText("批改结果");
        tvActivityTitle.setVisibility(View.VISIBLE);
        StatusBarUtils.setStatusBarColor(getWindow(), Color.WHITE, true);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Creates the adapter only once, so a second call reuses the same one.
        if (adapter == null) {
            adapter = new MathLogAdapter();
        }
        rvContent.setAdapter(adapter);
    }



    /**
     * 记录详情，不用sid
     */
    private void getRecordDetail(int recordId) {
        if (recordId > 0) {
            ReqRecordDetail req = new ReqRecordDetail(recordId);
            // The request runs on the IO scheduler, and its result is delivered on the main thread
            // because both callbacks update views.
            disposable = RetrofitManager.getInstance().mApis.getRecordDetail(req.getMaps())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            respons -> {
                                // On success the result goes to setData. On failure, or on a
                                // network error, the message is logged, shown as a toast, and
                                // shown as the error state.
                                if (respons.getSuccess()) {
                                    ResEnglishDetail re = respons.getResult();
                                    setData(re);
                                } else {
                                    LogUtil.d("getPaper", "详情获取失败1 " + respons.getMessage());
                                    ToastUtils.showLongText(respons.getMessage());
                                    msvStatus.showError(respons.getMessage());
                                }
                            },
                            err -> {
                                LogUtil.d("getPaper", "详情获取失败 " + err.getLocalizedMessage());
                                ToastUtils.showLongText(err.getLocalizedMessage());
                                msvStatus.showError(err.getLocalizedMessage());
                            }
                    );
        }
    }

    private void setData(ResEnglishDetail re) {
        if (re != null) {
            picUrl = re.getImg();
            if (!TextUtils.isEmpty(picUrl)) {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_default_image);
                options.error(R.drawable.ic_default_image);
                // startsWith("http") already matches https, so any address without that prefix is
                // treated as relative. For example, "a.jpg" is passed through
                // Constants.addPrexUrl, and picUrl keeps the prefixed form.
                if (picUrl.startsWith("http") || picUrl.startsWith("https")) {
                    Glide.with(this).load(picUrl).apply(options).into(ivPic);
                }else{
                    picUrl = Constants.addPrexUrl(picUrl);
                    Glide.with(this).load(picUrl).apply(options).into(ivPic);
                }
            }

            tvTime.setText(re.getCreateTime());

            // The content view is shown only when the detail is present. If re or its detail is
            // null, the loading state stays.
            if (re.getDetail() != null) {
                msvStatus.showContent();

                // This field is a JSON string whose "list" key holds the formula rows read into
                // MathRes.
                String data=re.getDetail().getDetail();

                // Malformed JSON throws here. A null or empty string makes Gson return null, so
                // res.getList() also throws. Either way the error is logged and the list stays as
                // it was.
                try {
                    MathRes res=new Gson().fromJson(data,MathRes.class);
                    List<MathData> dl=res.getList();
                    // A missing "list" key leaves the adapter's current data in place.
                    if(dl!=null){
                        adapter.setNewData(dl);
                    }
                }catch (Exception e){
                    LogUtil.d("Allen",e.getMessage());
                }
            }
        }
    }


}
