/*
 * Shows a photographed math page with a right or wrong overlay on each graded item, and records
 * the result on the server. onCreate binds views and then runs initData, which reads the MathData
 * list and image URI from the launching intent, decodes the bitmap and starts the photo upload.
 * initView then shows the bitmap and, once ivShow has been laid out, places a bordered clickable
 * cover and a mark over each item. Upload and submission run in sequence through the shared file
 * field: the upload callback stores the returned URL there, and only then does cbUploadPic call
 * submitMathRes to send it with the results as JSON. Failures at either stage are only logged.
 */
package com.briletix.atteacher.mvp.ui.activity.math;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.ArmsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.widget.dialog.ConfirmDialog;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqRecordSubmit;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.PhotoUploadBean;
import com.briletix.atteacher.mvp.model.entity.ResultUploadBean;
import com.briletix.atteacher.mvp.ui.activity.photo.TakePhotoActivity;
import com.briletix.faqs.student.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class MathResultActivity extends AppCompatActivity{
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.btn_again)
    Button btnAgain;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    private Bitmap bitmap;
    /**
     * The image URI taken from the intent's data, which may be null; without it nothing is decoded
     * or uploaded.
     */
    Uri picUri;
    List<MathData> mathDatas;
    /**
     * The current user's id, or 0 when no user is set; it is sent with the result record.
     */
    int sid;
    /**
     * Upload state of the photo. It is created only when the URI resolves to a local path, and its
     * server path is set by uploadPic's success callback before submitMathRes reads it.
     */
    PhotoUploadBean file;

    /**
     * tv_close acts like the back key, btn_again starts a new capture, and tv_share only shows a
     * notice dialog.
     */
    @OnClick({R.id.btn_again, R.id.tv_close, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close: {
                onBackPressed();
                break;
            }
            case R.id.btn_again: {
                Intent intent = new Intent(this, TakePhotoActivity.class);
                // The photo screen receives "from" = 2; finish() then removes this result page, so
                // going back from the camera does not return here.
                intent.putExtra("from", 2);
                ArmsUtils.startActivity(intent);
                finish();
                break;
            }
            case R.id.tv_share: {
                openDialog("暂未开放");
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_result);
        ButterKnife.bind(this);
        // initData must run before initView, because initView reads the bitmap and mathDatas that
        // initData fills.
        initData();
        initView();
    }

    private void initData() {
        AppUser appUser=XswApplication.APP.user;
        sid=appUser!=null?appUser.getId():0;
        Intent atten_intent=getIntent();
        // May be null when the extra is absent; submitMathRes and initView both check for null
        // before using it.
        mathDatas=atten_intent.getParcelableArrayListExtra("mathResult");
        picUri=atten_intent.getData();
        if (picUri!=null) {
            InputStream input = null;
            try {
                input = getContentResolver().openInputStream(picUri);
                // If the stream cannot be opened, bitmap stays null. initView then shows no image
                // and draws no overlays.
                bitmap = BitmapFactory.decodeStream(input);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Upload happens only when the URI resolves to a non-empty file path; otherwise file
            // stays null and no upload or submission follows.
            String picPath = getRealPathFromURI(this,picUri);
            if (!TextUtils.isEmpty(picPath)) {
                file = new PhotoUploadBean();
                file.setLocalPath(picPath);
                file.setOriginalLocalPath(picPath);
                uploadPic(file);
            }
        }
    }

    private void submitMathRes() {
        // A null or empty result list sends nothing.
        if (mathDatas!=null&& mathDatas.size()>0) {
            MathRes res = new MathRes();
            res.setList(mathDatas);
            // file.getPath() holds the uploaded URL, because this method is reached only from
            // cbUploadPic after a successful upload.
            ReqRecordSubmit reqRecordSubmit = new ReqRecordSubmit(sid, file.getPath(), new Gson().toJson(res),
                    null, null, "0", "HCM");
            // The request runs on the io scheduler and is handled on the main thread; both
            // outcomes are only logged, so the user gets no feedback.
            RetrofitManager.getInstance().mApis.submitMath(reqRecordSubmit.getMaps())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(respons -> {
                        if (respons.getSuccess()) {
                            LogUtil.d("englishSubmit", "提交批改记录成功 ");
                        } else {
                            LogUtil.d("englishSubmit", "提交批改记录失败 " + respons.getMessage());
                        }
                    }, err -> {
                        LogUtil.d("englishSubmit", "提交批改记录失败 " + err.getLocalizedMessage());
                    });
        }
    }

    private void initView(){
        ArmsUtils.statuInScreen(this);
        if (bitmap!=null) {
            ivShow.setImageBitmap(bitmap);
        }
        Drawable drawable_close = getResources().getDrawable(R.drawable.find_close_b);
        Drawable drawable_share = getResources().getDrawable(R.drawable.math_share);
        drawable_close.setBounds(0, 0, 45, 45);
        drawable_share.setBounds(0, 0, 45, 45);
        tvClose.setCompoundDrawables(null, drawable_close, null, null);
        tvShare.setCompoundDrawables(null, drawable_share, null, null);

        // post defers overlay placement until ivShow has been laid out, so converRect reads its
        // real hit rectangle rather than an empty one.
        ivShow.post(new Runnable() {
            @Override
            public void run() {
                if (mathDatas!=null && bitmap!=null) {
                    for (MathData item:mathDatas) {
                        // Item rects are in bitmap pixels; converRect maps them into the
                        // coordinates of ivShow's parent.
                        Rect rect=item.getRect();
                        //位置校正
                        rect=converRect(rect);
                        View cover=new View(MathResultActivity.this);
                        // Tapping an item's cover shows that item's formula in a dialog.
                        cover.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openDialog(item.getFormula());
                            }
                        });
                        ImageView mark=new ImageView(MathResultActivity.this);
                        // The views are added before getLayoutParams is read, because a view
                        // receives default layout params from its parent only when it is added.
                        relativeLayout.addView(cover);relativeLayout.addView(mark);
                        ViewGroup.MarginLayoutParams coverMargins=new ViewGroup.MarginLayoutParams(cover.getLayoutParams());
                        RelativeLayout.LayoutParams params_cover = new RelativeLayout.LayoutParams(coverMargins);
                        // The cover spans exactly the converted rect, positioned by left and top
                        // margins.
                        params_cover.width=(rect.right-rect.left);
                        params_cover.height=(rect.bottom-rect.top);
                        params_cover.leftMargin=rect.left;
                        params_cover.topMargin=rect.top;
                        ViewGroup.MarginLayoutParams markMargins=new ViewGroup.MarginLayoutParams(mark.getLayoutParams());
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(coverMargins);
                        // The mark is a fixed 38 by 38 pixel icon placed just right of the cover
                        // and aligned with its top.
                        params.width=38;params.height=38;
                        params.leftMargin=(rect.right);
                        params.topMargin=rect.top;
                        // Correct items get a green border and the right mark; all others get a
                        // red border and the wrong mark.
                        if (item.isResult()) {
                            cover.setBackgroundResource(R.drawable.shape_green_border);
                            mark.setImageResource(R.drawable.math_right);
                        }else {
                            cover.setBackgroundResource(R.drawable.shape_red_border);
                            mark.setImageResource(R.drawable.math_wrong);
                        }
                        cover.setLayoutParams(params_cover);
                        mark.setLayoutParams(params);
                    }
                }
            }
        });
    }

    /**
     * Shows a single-button ConfirmDialog whose callback does nothing. commitAllowingStateLoss
     * lets the dialog be added even after the activity's state has been saved, without throwing.
     */
    private void openDialog(String content) {
        FragmentManager manager=getSupportFragmentManager();
        if (manager!=null) {
            ConfirmDialog dialog = ConfirmDialog.single(content,confirm->{
            });
            manager.beginTransaction().add(dialog, null).commitAllowingStateLoss();
        }
    }

    /**
     * Maps a rect from bitmap pixels to screen positions, treating the bitmap as uniformly scaled
     * to fit ivShow and centered in it. Callers must make sure bitmap is non-null. Example: a
     * 1000x2000 bitmap in a hit rect at (0,100) of size 500x800; 2.0 > 1.6, so scale = 2000/800 =
     * 2.5 and offw = (500-400)*0.5 = 50. Item (100,200,300,400) becomes left 100/2.5+50 = 90, top
     * 200/2.5+100 = 180, right 80+90 = 170, bottom 80+180 = 260.
     */
    private Rect converRect(Rect recti) {
        Rect rect=new Rect();
        ivShow.getHitRect(rect);
        float offw,offh,scale;
        offw=(float)rect.left;offh=(float)rect.top;
        float bw=(float)bitmap.getWidth(),bh=(float)bitmap.getHeight();
        // Compares aspect ratios: a relatively taller bitmap is limited by height and centered
        // horizontally, otherwise it is limited by width and centered vertically.
        if((bh/bw)>(((float)rect.height()/(float)rect.width()))){
            scale=bh/((float)rect.height());
            offw+=(int)(((float)rect.width()-(bw/scale))*0.5);
        }else{
            scale=bw/((float)rect.width());
            offh+=(int)(((float)rect.height()-(bh/scale))*0.5);
        }
        int left=(int)((float)recti.left/scale+offw);
        int top=(int)((float)recti.top/scale+offh);
        int right=(int)((float)recti.width()/scale)+left;
        int bottom=(int)((float)recti.height()/scale)+top;
        return new Rect(left,top,right,bottom);
    }

    /**
     * Does nothing when file is null, has no local path, or already has a server path, so an
     * already uploaded photo is not sent again. Otherwise it posts the file, its name and a save
     * path to the upload URL, tagged with this activity.
     */
    public void uploadPic(PhotoUploadBean file) {
        if (file != null&& !TextUtils.isEmpty(file.getLocalPath())) {
            if (TextUtils.isEmpty(file.getPath())) {
                PostRequest request = OkGo.<String>post(Apis.URL_UPLOAD_PHOTO)
                        .tag(this);
                File realFile = new File(file.getLocalPath());
                request.params("uploadify", realFile);
                request.params("uploadifyName", realFile.getName());
                request.params("savePath", "/upload/question");

                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Gson gson = new Gson();
                        ResultUploadBean resultUploadBean = null;
                        try {
                            // A parse error is swallowed and leaves resultUploadBean null, which
                            // the check below treats as a failed upload.
                            resultUploadBean = gson.fromJson(result,new TypeToken<ResultUploadBean>(){}.getType());
                        } catch (JsonParseException ignored) {
                        }
                        // Only a "success" result, compared case-insensitively, counts; the
                        // returned URL is stored on file before the submission it triggers reads
                        // it.
                        if (resultUploadBean != null && "success".equalsIgnoreCase(resultUploadBean.getResult())) {// 上传成功
                            file.setPath(resultUploadBean.getUrl());
                            cbUploadPic(true);
                        } else {
                            LogUtil.d("Robin", "图片上传失败，请重试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtil.d("Robin", "图片上传失败，请重试");
                        super.onError(response);
                    }
                });
            }
        }
    }

    /**
     * The success flag is ignored; it is only ever called with true, and it always goes on to
     * submitMathRes.
     */
    private void cbUploadPic(boolean success){
        submitMathRes();
    }

    /**
     * Returns the file path for a MediaStore URI. If the query gives no cursor, it falls back to
     * the URI's own path. If the cursor has no row or no data column, it returns null.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        String result;
        Cursor cursor = context.getContentResolver().query(contentUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            result = contentUri.getPath();
        } else {
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = (cursor.moveToFirst() && idx >= 0) ? cursor.getString(idx) : null;
            cursor.close();
        }
        return result;
    }

}
