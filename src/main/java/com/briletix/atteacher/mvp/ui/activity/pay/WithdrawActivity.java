/*
 * Screen where a logged-in user turns a coin balance into a withdrawal request. The available
 * balance comes in as an intent extra, and the presenter supplies the fee rate and minimum on
 * start. Each edit of the amount field asks the presenter for the converted cash amount, which
 * comes back through cbGetWithdrawMone. Two icons choose taxType: under 824 the attached pictures
 * are uploaded one by one with OkGo and their remote paths are joined before the presenter
 * submits, while under 825 the request goes straight to the presenter. Picked images are held both
 * in selectList and as PhotoUploadBean items in the adapter, which keeps an empty add tile at
 * index 0 while fewer than nine images are held.
 */
package com.briletix.atteacher.mvp.ui.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.atteacher.di.component.DaggerWithdrawComponent;
import com.briletix.atteacher.mvp.contract.WithdrawContract;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.PhotoUploadBean;
import com.briletix.atteacher.mvp.model.entity.ReceiptCompanyBean;
import com.briletix.atteacher.mvp.model.entity.ResultUploadBean;
import com.briletix.atteacher.mvp.model.entity.WithdrawMoney;
import com.briletix.atteacher.mvp.model.entity.WithdrawSetBean;
import com.briletix.atteacher.mvp.presenter.WithdrawPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.adapter.PicUploadAdapter;
import com.briletix.atteacher.mvp.ui.dialog.AddRankCardDialog;
import com.briletix.atteacher.mvp.ui.dialog.AlertDialog;
import com.briletix.atteacher.mvp.ui.dialog.TaxInfoDialog;
import com.briletix.atteacher.mvp.ui.web.WebProtocolsActivity;
import com.briletix.faqs.student.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WithdrawActivity extends XswBaseActivity<WithdrawPresenter> implements WithdrawContract.View {
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.tvAllCoin)
    TextView tvAllCoin;
    @BindView(R.id.etCoin)
    EditText etCoin;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.ivPt)
    ImageView ivPt;
    @BindView(R.id.ivMe)
    ImageView ivMe;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvMin)
    TextView tvMin;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Taken from the logged-in user in initData and passed with every presenter request; it stays
     * 0 when no user is present.
     */
    int stuId = 0;
    String wxNo = null;
    /**
     * 825 matches the ivPt choice and 824 the ivMe choice; 824 is the only value that makes submit
     * upload pictures first.
     */
    int taxType = 825;
    /**
     * Available balance as a decimal string from the launching intent; it is shown in tvAllCoin
     * and parsed in submit to cap the entered amount.
     */
    String coinWithdraw = "0";
    double rate;
    /**
     * Minimum amount from the withdraw settings; until cbGetWithdrawSet fills it, it stays 0 and
     * no lower bound applies.
     */
    double min = 0;

    PicUploadAdapter picAdapter;
    /**
     * Media last returned by the picker, in the same order as the adapter's image tiles after the
     * placeholder; it seeds the picker's preselection and gives the start index for previews.
     */
    List<LocalMedia> selectList = new ArrayList<>();

    @OnClick({R.id.tvAll, R.id.tvMoney, R.id.ivPt, R.id.ivMe, R.id.tvSubmit, R.id.tvTitle,R.id.tvTax})
    public void allClick(View view){
        // Login is checked before the double-tap guard, so a logged-out user gets the prompt on
        // every tap.
        if(user==null){
            ToastUtils.showShortText("请先登录");
            return ;
        }
        if (FastClickUtil.isFastClick()) return;
        super.onClick(view);
        switch (view.getId()){
            case R.id.tvTitle://获取收款公司信息
                mPresenter.getReceiptCompany(stuId);
                break;
            case R.id.tvAll://全部
                // Copies the displayed balance into the field; the TextWatcher then requests its
                // converted amount.
                String allCoin = tvAllCoin.getText().toString();
                etCoin.setText(allCoin);
                break;
            case R.id.ivPt://平台
                // The two icons act as a radio pair. taxType is also sent with every conversion
                // request, and the shown amount is refreshed when the mode changes.
                taxType = 825;
                ivPt.setImageResource(R.drawable.math_right);
                ivMe.setImageResource(R.drawable._weixuanzhong);
                if(!TextUtils.isEmpty(etCoin.getText().toString())) getMoney();
                break;
            case R.id.ivMe://自主申报
                taxType = 824;
                ivPt.setImageResource(R.drawable._weixuanzhong);
                ivMe.setImageResource(R.drawable.math_right);
                if(!TextUtils.isEmpty(etCoin.getText().toString())) getMoney();
                break;
            case R.id.tvSubmit:
                submit();
                break;
            case R.id.tvTax:
                WebProtocolsActivity.goWebview(context,6008);
                break;
            default:
                break;
        }
    }

    private void openDialg() {
        AlertDialog dialg = new AlertDialog(context, "提现规则\n人民币=思维币/1元思维币数*（1-提现费率）");
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnTouchOutside(false)
                .asCustom(dialg)
                .show();
    }
    /**
     * Amount as last submitted, kept as a field because the upload callbacks and checkFinish send
     * it later.
     */
    String coin;
    /**
     * Checks the amount against the balance and the settings minimum, then either starts the
     * picture upload (taxType 824) or submits directly. Example: with balance "100", an entry of
     * "120" stops at the first check; with min 10, an entry of "5" stops at the second.
     */
    private void submit() {
        coin = etCoin.getText().toString().trim();
        if(TextUtils.isEmpty(coin)){
            ToastUtils.showShortText("请输入提现金额");
            return;
        }

        double allCoin = Double.parseDouble(coinWithdraw);
        double mCoin = Double.parseDouble(coin);
        if(mCoin>allCoin){
            ToastUtils.showShortText("已超过可提现数额");
            return;
        }

        if(mCoin < min){
            ToastUtils.showShortText("最小提现金额："+min);
            return;
        }

        if(taxType == 824){
            List<PhotoUploadBean> pics = picAdapter.getData();
            // Only the upload failure paths below hide this loading indicator.
            showLoading();
            uploadPic(pics,picAdapter);
        }else{
            mPresenter.submitWithdraw(stuId,coin,taxType,null);
        }
    }

    /**
     * In normal use a single item is just the placeholder, so the request goes out with no
     * picture; more than one item means at least one real image.
     */
    private void uploadPic(List<PhotoUploadBean> list, PicUploadAdapter adapter) {
        if(list.size()>1){
            for (int i = 0,count=list.size(); i < count; i++) {
                PhotoUploadBean photoUploadBean = list.get(i);
                String localPath = photoUploadBean.getLocalPath();
                // The placeholder tile has no local path and is skipped.
                if(TextUtils.isEmpty(localPath)){
                    continue;
                }
                // Items that already have a remote path from an earlier attempt are not uploaded
                // again. The completion check runs once after the loop.
                if(TextUtils.isEmpty(photoUploadBean.getPath())){
                    // Each pending image gets its own request tagged with this activity; the
                    // requests run asynchronously, so their callbacks can arrive in any order.
                    PostRequest request = OkGo.<String>post(Apis.URL_UPLOAD_PHOTO).tag(this);
                    File file = new File(photoUploadBean.getLocalPath());
                    request.params("uploadify", file);
                    request.params("uploadifyName", file.getName());
                    request.params("savePath","/upload/question");
                    request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            Gson gson = new Gson();
                            ResultUploadBean bean = null;
                            try {
                                // A body that Gson cannot parse leaves bean null, which leads to
                                // the failure branch.
                                bean = gson.fromJson(body,new TypeToken<ResultUploadBean>(){}.getType());
                            } catch (JsonParseException ignored) {
                            }
                            if(bean != null && "success".equalsIgnoreCase(bean.getResult())){
                                // The item is found again by its local path, so the result does
                                // not depend on the loop index captured when the request was sent.
                                int pos = adapter.findPosByLocalPath(localPath);
                                PhotoUploadBean photoUploadBean1 = adapter.getItem(pos);
                                photoUploadBean1.setPath(bean.getUrl());
                                // Each success reruns the completion check, which submits once
                                // every image item has a remote path.
                                checkFinish(adapter);
                            }else{
                                hideLoading();
                                ToastUtils.showShortText("图片上传失败，请重试");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            hideLoading();
                            ToastUtils.showShortText("图片上传失败，请重试");
                            super.onError(response);
                        }
                    });
                }
            }
            // Handles the case where every image already has a remote path from an earlier
            // attempt, so no callback will arrive; while uploads are still pending, this check
            // finds a mismatch and does nothing.
            checkFinish(adapter);
        }else{
            mPresenter.submitWithdraw(stuId,coin,taxType,null);
        }
    }

    /**
     * Asks the presenter for the cash value of the current field text under the current taxType.
     */
    private void getMoney() {
        String coin = etCoin.getText().toString();
        mPresenter.getWithdrawMone(coin,stuId,taxType);
    }

    /**
     * Counts image items (those with a local or remote path, which leaves out the placeholder) and
     * how many of them have a remote path, and submits only when the two counts match. Remote
     * paths are joined with commas, and the trailing comma is kept unless there is exactly one
     * item. Example: uploaded paths a and b give "a,b,", while a lone path a gives "a". With no
     * image items both counts are 0, and the submission goes ahead with a null picture string.
     */
    private void checkFinish(PicUploadAdapter adapter) {
        int sendedCount = 0;
        int count = 0;
        StringBuffer sbCover = new StringBuffer();
        List<PhotoUploadBean> list = adapter.getData();
        for (PhotoUploadBean tmp : list) {
            if(!TextUtils.isEmpty(tmp.getLocalPath())||!TextUtils.isEmpty(tmp.getPath())){
                count++;
            }
            if(TextUtils.isEmpty(tmp.getPath())){
                continue;
            }
            sendedCount++;
            sbCover.append(tmp.getPath()+",");
        }
        String taxPic = null;
        if(sendedCount==count){
            int length = sbCover.length();
            if(length>0){
                if(count==1){
                    taxPic = sbCover.substring(0,length-1);
                }else{
                    taxPic = sbCover.toString();
                }
            }
            mPresenter.submitWithdraw(stuId,coin,taxType,taxPic);
        }
     }

    private void openAddCardDialog(){
        AddRankCardDialog dialg = new AddRankCardDialog(context);
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(dialg)
                .show();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view; injection fills
        // mPresenter, which the click handlers, the text handler and the upload callbacks use.
        DaggerWithdrawComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("申请提现");

        // The caller must pass the balance under the coinWithdraw key; it is shown as given and
        // parsed later in submit.
        coinWithdraw = getIntent().getStringExtra("coinWithdraw");
        tvAllCoin.setText(coinWithdraw);
        AppUser user1 = XswApplication.APP.user;
        // The user field checked on every click is refreshed here from the application's current
        // user.
        user = user1;
        if(user!=null){
            stuId = user.getId();
            wxNo = user.getUnionId();
        }
        setView();

        // The response fills rate and min through cbGetWithdrawSet.
        mPresenter.getWithdrawSet(stuId);
    }
    private void setView(){
        etCoin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including text set by the all-balance button, sends a presenter
                // request; an empty field resets the display to zero without a request.
                String allCoin = s.toString();
                if(TextUtils.isEmpty(allCoin)){
                    tvMoney.setText("=￥0元");
                }else{
                    mPresenter.getWithdrawMone(allCoin,stuId,taxType);
                }
            }
        });
        initRecyclerView();
    }

    AppUser user;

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
        ToastUtils.showShortText(message);
    }

    @Override
    public void cbGetWithdrawSet(WithdrawSetBean res) {
        if(res!=null){
            // rate is only displayed; the amount the user sees comes from the presenter's
            // conversion, not from this value.
            rate = res.getFee();
            min = res.getMin();

            tvRate.setText("平台收取税费"+rate);
            // min is formatted through MyUtils.convertCoin for display, while submit compares
            // against the raw value.
            tvMin.setText("提现最低额度为"+ MyUtils.convertCoin(min+"")+"元");
        }
    }

    @Override
    public void cbSubmitWithdraw(boolean res) {
        // On success the screen closes; on failure it stays open so the user can try again.
        if(res){
            finish();
        }
    }

    @Override
    public void cbGetReceiptCompany(ReceiptCompanyBean res) {
        if(res!=null){
            // Opened from the title tap; shows the receiving company's name and certificate code.
            TaxInfoDialog dialg = new TaxInfoDialog(context,res.getName(),res.getCertificateCode());
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .asCustom(dialg).show();
        }
    }

    @Override
    public void cbGetWithdrawMone(WithdrawMoney res) {
        if(res!=null){
            // The presenter's computed amount replaces the preview text; a null response leaves
            // the previous text in place.
            tvMoney.setText("=￥"+res.getMoney()+"元");
        }
    }



    private void initRecyclerView() {
        // Three-column grid of picture tiles; the empty PhotoUploadBean added at the end of this
        // method becomes the first add tile.
        ArmsUtils.configRecyclerView(recyclerView, new GridLayoutManager(context,3,GridLayoutManager.VERTICAL,false));
        picAdapter = new PicUploadAdapter();
        recyclerView.setAdapter(picAdapter);
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) return;
                // After the tile is removed, selectList is kept aligned with the adapter. If a
                // placeholder is still at index 0, adapter positions are one ahead of selectList,
                // hence position - 1. If not, the list was full with nine images and no
                // placeholder, so a placeholder is put back in front and the two lists share
                // positions. Example: with nine images, deleting position 4 leaves eight, a
                // placeholder is prepended, and selectList.remove(4) drops the same image.
                if (view.getId() == R.id.ll_del) {//删除
                    List<PhotoUploadBean> list = adapter.getData();
                    list.remove(position);
                    if(list.size()<9) {
                        PhotoUploadBean mus = list.get(0);
                        if (StringUtils.isEmpty(mus.getLocalPath())) {
                            selectList.remove(position - 1);
                        } else {
                            List<PhotoUploadBean> newList = new ArrayList<>();
                            newList.add(new PhotoUploadBean());
                            newList.addAll(list);
                            adapter.setNewData(newList);
                            selectList.remove(position);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) return;
                List<PhotoUploadBean> pul = adapter.getData();
                // A tap on an image tile opens the preview; only a tap on the placeholder at index
                // 0 reaches the else branch and opens the picker.
                if(pul.size()>9 || position!=0 || !TextUtils.isEmpty(pul.get(0).getLocalPath())) {
                    int mediaType = PictureConfig.TYPE_IMAGE;
                    if (selectList.size() <= 0) {
                        return;
                    }
                    List<PhotoUploadBean> uploadBeans = adapter.getData();
                    PhotoUploadBean uploadBean = uploadBeans.get(position);

                    if (TextUtils.isEmpty(uploadBean.getLocalPath())) {
                        return;
                    }
                    // Finds the tapped image in selectList by comparing its original local path
                    // with genPath, which derives paths the same way fillAdapter does; if nothing
                    // matches, the preview starts at index 0.
                    int posInSelectList = 0;
                    for (int i = 0; i < selectList.size()  ; i++) {
                        LocalMedia tmp = selectList.get(i);
                        String path = genPath(tmp);
                        if (uploadBean.getOriginalLocalPath().equals(path)) {
                            posInSelectList = i;
                            break;
                        }
                    }
                    LocalMedia localMedia = selectList.get(posInSelectList);
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            // The preview list is built from the adapter's image tiles in adapter
                            // order, skipping the placeholder.
                            List<LocalMedia> list = new ArrayList<>();
                            for (int i = 0; i < uploadBeans.size(); i++) {
                                PhotoUploadBean tmp = uploadBeans.get(i);
                                if (StringUtils.isEmpty(tmp.getLocalPath())) {
                                    continue;
                                }
                                LocalMedia previewMedia = new LocalMedia();
                                previewMedia.setPath(tmp.getLocalPath());
                                list.add(previewMedia);
                            }

                            // 预览图片
                            PictureSelector.create(context)
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(posInSelectList, list);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(context).externalPictureVideo(localMedia.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(context).externalPictureAudio(localMedia.getPath());
                            break;
                    }
                }else{
                    // The picker is seeded with selectList and allows up to nine images; its
                    // result comes back in onActivityResult under CHOOSE_REQUEST.
                    PictureSelector.create(WithdrawActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isMaxSelectEnabledMask(true) // 选择数到了最大阀值列表是否启用蒙层效果
                            .setOutputCameraPath("/XswApp/temp")// 自定义拍照保存路径
                            .maxSelectNum(9)
                            .minSelectNum(1)// 最小选择数量
                            .maxVideoSelectNum(1) // 视频最大选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                            .closeAndroidQChangeWH(true)//Android Q版本影响宽高，设置true为拿原宽高，false拿裁剪后宽高
                            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                            .isPreviewImage(true)// 是否可预览图片
                            .isCamera(true)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .isEnableCrop(false)// 是否裁剪
                            .isCompress(true)// 是否压缩
                            .synOrAsy(true)//同步true or 异步false 压缩
                            .hideBottomControls(false)// 是否隐藏uCrop工具栏
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                            .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .isOpenClickSound(false)// 是否开启点击声音
                            .selectionData(selectList)// 是否传入已选图片
                            .isDragFrame(true)// 是否可拖动裁剪框(固定)
                            .cutOutQuality(90)// 裁剪输出质量
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
                }
            }
        });
        // Initial placeholder tile, so the grid starts with only the add button.
        picAdapter.addData(new PhotoUploadBean());
    }

    /**
     * Starts from the original path, replaces it with the compressed path when that flag is set,
     * then with the cut path when that flag is set, so a cut path wins if both are set. It must
     * stay in step with fillAdapter, because the preview lookup compares its result with
     * originalLocalPath.
     */
    private String genPath(LocalMedia media) {
        String path = media.getPath();
        if (media.isCompressed()) {
            path = media.getCompressPath();
        }
        if (media.isCut()) {
            path = media.getCutPath();
        }
        return path;
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The returned list replaces selectList, and the adapter content is rebuilt
                    // from it.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    fillAdapter();
                    break;
            }
        }
    }

    /**
     * Rebuilds the adapter from selectList, setting local path and original local path to the same
     * derived path. Remote paths start empty, so every picked image is uploaded on the next
     * submit. A placeholder goes in front while fewer than nine images exist. Example: three picks
     * give four tiles with the placeholder first, while nine picks give nine tiles and no add
     * tile. An empty selection leaves the adapter unchanged.
     */
    private void fillAdapter() {
        if(selectList.size()>0){
            ArrayList<PhotoUploadBean> mPhotoUploadBeans = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia localMedia = selectList.get(i);
                PhotoUploadBean tmp = new PhotoUploadBean();
                String path = localMedia.getPath();
                if (localMedia.isCompressed()) {
                    path = localMedia.getCompressPath();
                }
                if (localMedia.isCut()) {
                    path = localMedia.getCutPath();
                }

                tmp.setWidth(localMedia.getWidth());
                tmp.setHeight(localMedia.getHeight());
                tmp.setLocalPath(path);
                tmp.setOriginalLocalPath(path);

                mPhotoUploadBeans.add(tmp);
            }

            if(mPhotoUploadBeans.size()<9){
                mPhotoUploadBeans.add(0,new PhotoUploadBean());
            }
            picAdapter.setNewData(mPhotoUploadBeans);
        }
    }

}
