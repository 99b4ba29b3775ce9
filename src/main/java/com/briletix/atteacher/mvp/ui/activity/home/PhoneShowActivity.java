/*
 * Shows one zoomable full-screen image picked by the integer "from" intent extra. initViews maps
 * codes 1 through 7 to a header title and a PNG file name in the app's assets. It sets the title,
 * then opens that asset and hands it to the LargeImageView bound to ivShow. An IOException while
 * opening the asset is only logged, and the view stays empty.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import butterknife.BindView;

import com.shizhefei.view.largeimage.LargeImageView;
import com.shizhefei.view.largeimage.factory.InputStreamBitmapDecoderFactory;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.viewPager.base.AllenBaseActivity;
import com.briletix.faqs.student.R;

import java.io.IOException;

public class PhoneShowActivity extends AllenBaseActivity {

    @BindView(R.id.iv_show)
    LargeImageView ivShow;

    /**
     * Stays 0 until initViews reads the extra, and 0 is also the default when the extra is absent.
     */
    int from = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_show;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        changeStatusBarColorToWhite();
        String title = null;
        String fileName = null;

        // For example, from = 1 selects the first case's title and PNG file name, and from = 7
        // selects the last.
        from = getIntent().getIntExtra("from", 0);
        switch (from){
            case 1:
                title = "华为手机";
                fileName= "huawei.png";
                break;
            case 2:
                title = "VIVO手机";
                fileName= "vivo.png";
                break;
            case 3:
                title = "OPPO手机";
                fileName= "oppo.png";
                break;
            case 4:
                title = "小米手机";
                fileName= "xiaomi.png";
                break;
            case 5:
                title = "魅族手机";
                fileName= "meizu.png";
                break;
            case 6:
                title = "三星手机";
                fileName= "samsung.png";
                break;
            case 7:
                title = "苹果手机";
                fileName= "apple.png";
                break;
        }
        initHeadTitle(title);
        try {
            // The asset's InputStream is wrapped in a decoder factory that LargeImageView reads
            // the image from.
            ivShow.setImage(new InputStreamBitmapDecoderFactory(getAssets().open(fileName)));
        } catch (IOException e) {
            LogUtil.d("Allen","家长监管-->" + e.getLocalizedMessage());
        }

    }
}
