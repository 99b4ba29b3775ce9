/*
 * Shows the logged-in teacher's profile. initData reads the shared application user and, only when
 * it has a positive teacher id, loadData requests the teacher detail on an io thread. The result
 * comes back on the main thread and is passed to setData. setData fills the name and avatar views
 * and builds six label/value rows, shown through TeaInfoAdapter in the RecyclerView. Failed
 * responses and errors are only logged, so the screen keeps its layout defaults. The loading path
 * calls the API directly; the injected presenter is not involved in it.
 */
package com.briletix.atteacher.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.di.component.DaggerRecordModifyComponent;
import com.briletix.atteacher.mvp.contract.RecordModifyContract;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqTeacherDetail;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.TeacherDetail;
import com.briletix.atteacher.mvp.presenter.RecordModifyPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.TeaInfoAdapter;
import com.briletix.faqs.student.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RecordTeaActivity extends XswBaseActivity<RecordModifyPresenter> implements RecordModifyContract.View {

    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Snapshot of XswApplication.APP.user taken once in initData; later changes to the application
     * user are not picked up by this screen.
     */
    AppUser user;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passing this activity as the view lets the component build a presenter tied to it;
        // inject then fills the presenter field through RecordTeaActivity_MembersInjector.
        DaggerRecordModifyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_record_tea;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeadTitle("老师档案");
        changeStatusBarColorToWhite();

        user = XswApplication.APP.user;
        // The null check covers the case of no logged-in user. A teacher id of 0 or less skips the
        // request entirely, so setData is never called and even its under-review branch is not
        // shown.
        if(null != user && user.getTeacherId() > 0) {
            loadData(user.getTeacherId());
        }

    }

    private void loadData(int teaId) {
        ReqTeacherDetail req = new ReqTeacherDetail(teaId);
        RetrofitManager.getInstance().mApis.getTeaDetail(req.getMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    // Only a true success flag reaches setData; a successful response whose result
                    // is null lands in setData's else branch.
                    if(respons.getSuccess()) {

                        setData(respons.getResult());

                    } else {
                       LogUtil.d("getTeaDetail", "获取老师详细信息失败 " +respons.getMessage());
                    }

                }, err -> {
                    LogUtil.d("getTeaDetail", "获取老师详细信息失败 " +err.getLocalizedMessage());
                });
    }

    /**
     * A null detail is treated as a profile still under review: the sex icon is hidden, the name
     * shows the pending text, and no adapter is set. Otherwise an empty nickname falls back to a
     * generic teacher label.
     */
    private void setData(TeacherDetail detail) {
        if(null != detail) {

            List<TeaInfo> teaInfos = new ArrayList<>();

            String nickName = detail.getNickName();
            if(!TextUtils.isEmpty(nickName)) {
                tvName.setText(nickName);
            } else {
                tvName.setText("老师");
            }

            final String imgUrl = detail.getPhoto();
            // An empty photo leaves the avatar view untouched. Because the same drawable is both
            // placeholder and error image, a failed load still ends on the default avatar.
            if(!TextUtils.isEmpty(imgUrl)) {

                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.record_tx);
                options.error(R.drawable.record_tx);

                // A value beginning with "http" is loaded as given. Any other value is treated as
                // relative and passed through Constants.addPrexUrl before loading.
                if( imgUrl.startsWith("http") || imgUrl.startsWith("https")) {
                    Glide.with(this).load(imgUrl).apply(options).into(rivHead);
                } else {
                    Glide.with(this).load(Constants.addPrexUrl(imgUrl)).apply(options).into(rivHead);
                }

            }
            // Rows appear in the order they are added. The id and price are string-concatenated,
            // so an id of 12 becomes "12" and a price of 5 becomes "5学币/分钟". The other four values
            // are passed exactly as returned.
            teaInfos.add(new TeaInfo("ID", ""+detail.getTeacherId()));
            teaInfos.add(new TeaInfo("价格", ""+detail.getQuestionPrice() + "学币/分钟"));
            teaInfos.add(new TeaInfo("年级", detail.getGrades()));
            teaInfos.add(new TeaInfo("科目", detail.getSubjects()));
            teaInfos.add(new TeaInfo("签名", detail.getOneWord()));
            teaInfos.add(new TeaInfo("标签", detail.getTags()));

            // A new adapter is built on each setData call and replaces any adapter set earlier.
            TeaInfoAdapter adapter = new TeaInfoAdapter();
            adapter.setNewData(teaInfos);
            rvContent.setAdapter(adapter);


        } else {
            ivSex.setVisibility(View.GONE);
            tvName.setText("审核中");
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of showing an empty toast.
        Preconditions.checkNotNull(message);
        ToastUtils.showShortText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Plain title/content row consumed by TeaInfoAdapter. As a non-static inner class, each
     * instance holds a reference to the enclosing activity.
     */
    public class TeaInfo {
        public String title;
        public String content;

        public TeaInfo(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }
}
