/*
 * Takes over the point where the crop screen reports its finished picture, reads the cropped file,
 * sends it as Base64 to a Tencent Cloud recognition service and opens the next screen from the
 * answer. The "from" extra picks the path: 2 sends the picture to the HCM evaluation call and
 * opens MathResultActivity with the marked formulas; any other value, including a missing extra
 * read as 0, runs the ECC essay OCR and opens EnglishChangeActivity with the text. For 1 the
 * picture is also uploaded, and the returned address is left in Constants.RECORD_LOG_PIC_URL_TEMP.
 * Every path ends by finishing this screen.
 */
package com.briletix.atteacher.mvp.ui.activity.photo;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jess.arms.utils.ArmsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencentcloudapi.common.Credential;
import com.tencentcloudapi.ecc.v20181213.EccClient;
import com.tencentcloudapi.ecc.v20181213.models.EHOCRRequest;
import com.tencentcloudapi.ecc.v20181213.models.EHOCRResponse;
import com.tencentcloudapi.hcm.v20181106.HcmClient;
import com.tencentcloudapi.hcm.v20181106.models.EvaluationRequest;
import com.tencentcloudapi.hcm.v20181106.models.EvaluationResponse;
import com.tencentcloudapi.hcm.v20181106.models.Item;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.Apis;
import com.briletix.atteacher.mvp.model.entity.ResultUploadBean;
import com.briletix.atteacher.mvp.ui.activity.english.EnglishChangeActivity;
import com.briletix.atteacher.mvp.ui.activity.math.MathData;
import com.briletix.atteacher.mvp.ui.activity.math.MathResultActivity;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.other.PrivateInfo;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.UUID;

/**
 * 裁剪拍好的作业照片，裁好后识别："from" 为 1 识别英语作文原文（ECC），为 2 批改数学算式（HCM）
 */
public class CropActivity extends UCropActivity {

    /**
     * Called by the crop screen once the cropped picture is written to uri; the recognition runs
     * off the main thread and its result opens the next screen.
     */
    @Override
    protected void setResultUri(Uri uri, float resultAspectRatio, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        // Read once on the main thread, so the worker and the UI callback below both see the same
        // value.
        int from = getIntent().getIntExtra("from", 0);
        if (from == 1) {
            // The upload runs alongside recognition and is not waited for, so the next screen may
            // open before RECORD_LOG_PIC_URL_TEMP is set.
            uploadPic(new File(uri.getPath()));
        }
        // Reading the file and both cloud calls block, so they run on a plain thread and hand
        // their result back through runOnUiThread.
        new Thread(() -> {
            String image = null;
            try {
                image = Base64.encodeToString(Files.readAllBytes(new File(uri.getPath()).toPath()), Base64.NO_WRAP);
            } catch (Exception e) {
                LogUtil.d("Crop", "读取裁剪图片失败 " + e.getMessage());
            }
            ArrayList<MathData> mathDatas = null;
            String content = null;
            // If reading failed, image stays null, no call is made, and the failure toast is
            // shown.
            if (image != null) {
                if (from == 2) {
                    mathDatas = evaluate(image);
                } else {
                    content = recognize(image);
                }
            }
            ArrayList<MathData> mathResult = mathDatas;
            String text = content;
            runOnUiThread(() -> {
                // An empty formula list is not null, so it still opens the math result screen.
                if (from == 2 && mathResult != null) {
                    Intent intent = new Intent(this, MathResultActivity.class);
                    intent.setData(uri);
                    intent.putParcelableArrayListExtra("mathResult", mathResult);
                    ArmsUtils.startActivity(intent);
                    finish();
                } else if (from != 2 && !TextUtils.isEmpty(text)) {
                    Intent intent = new Intent(this, EnglishChangeActivity.class);
                    intent.putExtra("content", text);
                    ArmsUtils.startActivity(intent);
                    finish();
                } else {
                    // Reached on a failed read, a failed call, or essay text that is empty.
                    ToastUtils.showShortText("识别失败，请重试");
                    finish();
                }
            });
        }).start();
    }

    /**
     * 数学作业批改：每个算式的位置、内容和对错；调用失败时为 null
     */
    private ArrayList<MathData> evaluate(String image) {
        try {
            EvaluationRequest req = new EvaluationRequest();
            req.setSessionId(UUID.randomUUID().toString());
            req.setHcmAppid(PrivateInfo.hcmAppId);
            req.setImage(image);
            EvaluationResponse res = new HcmClient(new Credential(PrivateInfo.secretId, PrivateInfo.secretKey), "ap-guangzhou").Evaluation(req);
            ArrayList<MathData> list = new ArrayList<>();
            for (Item item : res.getItems()) {
                // Each item's coordinates arrive as x, y, width and height, but Rect takes left,
                // top, right and bottom, so x 10, y 20, width 100, height 30 becomes (10, 20, 110,
                // 50).
                int x = item.getItemCoord().getX().intValue();
                int y = item.getItemCoord().getY().intValue();
                Rect rect = new Rect(x, y, x + item.getItemCoord().getWidth().intValue(), y + item.getItemCoord().getHeight().intValue());
                // An item counts as correct only when its result string is exactly "YES"; any
                // other value marks it wrong.
                list.add(new MathData(rect, item.getItemString(), "YES".equals(item.getItem())));
            }
            return list;
        } catch (Exception e) {
            // Any exception, including one from a null items list or a null coordinate, ends in
            // null, which the caller shows as a failure.
            LogUtil.d("Crop", "数学批改失败 " + e.getMessage());
            return null;
        }
    }

    /**
     * 英语作文图片识别出的原文；调用失败时为 null
     */
    private String recognize(String image) {
        try {
            EHOCRRequest req = new EHOCRRequest();
            req.setSessionId(UUID.randomUUID().toString());
            req.setImage(image);
            req.setInputType(1L);
            EHOCRResponse res = new EccClient(new Credential(PrivateInfo.secretId, PrivateInfo.secretKey), "ap-guangzhou").EHOCR(req);
            LogUtil.d("EccLog", new Gson().toJson(res));
            // A response without data throws here and is also reported as null.
            return res.getData().getContent();
        } catch (Exception e) {
            LogUtil.d("Crop", "作文识别失败 " + e.getMessage());
            return null;
        }
    }

    /**
     * 上传作文照片，成功后的地址随批改记录一起提交
     */
    private void uploadPic(File file) {
        // Cleared first, so a stale address from an earlier upload is not left behind if this one
        // fails.
        Constants.RECORD_LOG_PIC_URL_TEMP = null;
        OkGo.<String>post(Apis.URL_UPLOAD_PHOTO)
                .tag(this)
                .params("uploadify", file)
                .params("uploadifyName", file.getName())
                .params("savePath", "/upload/question")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultUploadBean bean = null;
                        try {
                            // A body that is not valid JSON leaves bean null, and the upload is
                            // then logged as failed.
                            bean = new Gson().fromJson(response.body(), ResultUploadBean.class);
                        } catch (JsonParseException ignored) {
                        }
                        // The result is compared ignoring case, so "SUCCESS" also counts.
                        if (bean != null && "success".equalsIgnoreCase(bean.getResult())) {
                            Constants.RECORD_LOG_PIC_URL_TEMP = bean.getUrl();
                        } else {
                            LogUtil.d("Robin", "图片上传失败，请重试");
                        }
                    }
                });
    }
}
