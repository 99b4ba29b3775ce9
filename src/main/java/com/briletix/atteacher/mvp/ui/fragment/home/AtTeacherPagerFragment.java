/*
 * Builds a home page with an image banner, a scrolling notice line and a paged row of ranked
 * teachers. onCreate reads the logged-in user's id and grade, or 0 for both when there is no user.
 * initViews then starts the banner, attaches the injected presenter, and asks it for the teacher
 * ranking and, for a known user, the notices. The presenter answers through cbReqTea, which sizes
 * the teacher pager and its dot indicator, and through callBackGetNotice, which fills the marquee
 * or falls back to a local welcome line. Two buttons open TeacherListActivity and AskTeaActivity.
 */
package com.briletix.atteacher.mvp.ui.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.imbryk.viewPager.LoopViewPager;
import com.jess.arms.utils.ArmsUtils;
import com.sunfusheng.marqueeview.MarqueeView;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ViewPagerHelper;
import com.briletix.atteacher.app.utils.glide.GlideRoundTransform;
import com.briletix.atteacher.app.widget.ScaleCircleNavigator;
import com.briletix.atteacher.mvp.contract.home.AtTeacherView;
import com.briletix.atteacher.mvp.model.api.param.req.ReqNewsList;
import com.briletix.atteacher.mvp.model.api.param.req.ReqTeaRank;
import com.briletix.atteacher.mvp.model.entity.AppActivity;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemNews;
import com.briletix.atteacher.mvp.model.entity.ItemTeaRank;
import com.briletix.atteacher.mvp.model.entity.NoticeBean;
import com.briletix.atteacher.mvp.presenter.home.AtTeacherPresenterImpl;
import com.briletix.atteacher.mvp.ui.activity.student.AskTeaActivity;
import com.briletix.atteacher.mvp.ui.activity.teacher.TeacherListActivity;
import com.briletix.atteacher.mvp.ui.fragment.teacher.GoStarTeacherFragment;
import com.briletix.atteacher.viewPager.base.AllenBaseFragment;
import com.briletix.atteacher.viewPager.news.NewsListPagerFragment;
import com.briletix.faqs.student.R;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.AutoSizeConfig;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AtTeacherPagerFragment extends AllenBaseFragment implements AtTeacherView {

    int postion;
    @Inject
    AtTeacherPresenterImpl mAtTeacherPresenter;
    @BindView(R.id.mv_notice)
    MarqueeView mv_notice;
    @BindView(R.id.ll_teacher)
    LinearLayout llTea;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.vpTabContent)
    ViewPager vpTabContent;
    @BindView(R.id.banner)
    Banner banner;
    int stuId;
    int gradeId;

    /**
     * Last ranking list received and its size; null and 0 until cbReqTea gets a successful
     * non-null result, and exposed through getTeaList and getTeaNum.
     */
    List<ItemTeaRank> teaList;
    int teaNum;

    public static AtTeacherPagerFragment newInstance(int postion) {
        Bundle args = new Bundle();
        AtTeacherPagerFragment fragment = new AtTeacherPagerFragment();
        fragment.setArguments(args);
        fragment.postion=postion;
        return fragment;
    }

    @OnClick({R.id.tv_more_teacher
    ,R.id.v_photo
    })
    public void allClick(View view) {
        // When FastClickUtil reports a fast click, the click is dropped before any screen is
        // opened.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()
        ) {
            case R.id.tv_more_teacher:
                ArmsUtils.startActivity(TeacherListActivity.class);
                break;
            case R.id.v_photo:
                ArmsUtils.startActivity(AskTeaActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Configures the banner with a Glide loader, a centered circle indicator, autoplay every 4000
     * ms and two fixed AppActivity images.
     */
    private void initBaner() {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new ImageLoaderInterface<View>() {

            @Override
            public void displayImage(Context context, Object path, View imageView) {
                // The loader casts each image entry to AppActivity, so setImages must be given
                // only AppActivity objects; any other type throws ClassCastException.
                String img = ((AppActivity) path).getActivityImgUrl();
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_default_image);
                options.error(R.drawable.ic_default_image).centerCrop();
                // Placeholder and error both use ic_default_image; images are center-cropped and
                // then passed through GlideRoundTransform with 8.
                options.transform(new GlideRoundTransform(context, 8));
                Glide.with(context).load(img).apply(options).into((ImageView) imageView);
            }

            @Override
            public View createImageView(Context context) {
                return new ImageView(context);
            }
        });
        banner.isAutoPlay(true);
        banner.setDelayTime(4000);
        banner.setIndicatorGravity(BannerConfig.CENTER);

        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        List<AppActivity> appActivities = new ArrayList<AppActivity>();

        appActivities.add(new AppActivity("https://rescdn.example/upload/layout/2019/9/20190228100042.png"));
        appActivities.add(new AppActivity("https://rescdn.example/upload/layout/2019/9/20190301170331.png"));

        //设置图片集合
        banner.setImages(appActivities);

        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    public void initInjector() {
        // Lets the fragment component fill mAtTeacherPresenter; this must happen before initViews,
        // which uses the presenter immediately.
        mFragmentComponent.inject(this);
    }

    @Override
    public void initViews(View inflate) {
        // Adds MarqueeView to AutoSize's cancel-adapt list, excluding it from AutoSize's screen
        // adaptation.
        AutoSizeConfig.getInstance().getExternalAdaptManager().addCancelAdaptOfActivity(MarqueeView.class);
        initBaner();
        // The injected presenter is also stored in the base class's mPresenter and attached to
        // this view before any request, so its results arrive in cbReqTea and callBackGetNotice.
        mPresenter = mAtTeacherPresenter;
        mPresenter.attachView(this);
        // The ranking is requested even when there is no user, sending stuId 0 and gradeId 0.
        ReqTeaRank req=new ReqTeaRank(stuId,gradeId);
        mAtTeacherPresenter.reqTeaRank(req);
        // stuId 0 means onCreate found no user, so the marquee gets the local welcome text and no
        // notice request is made.
        if (stuId==0){
            initNotice();
        }else {
            ReqNewsList req1=new ReqNewsList(stuId,78);
            mAtTeacherPresenter.getNotice(req1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.go_atteacher;
    }

    /**
     * 老师排行榜返回结果
     */
    @Override
    public void cbReqTea(boolean success, List<ItemTeaRank> list) {
        // A failed call or a null list changes nothing, so llTea keeps whatever visibility it had.
        if (success&&list!=null){
            teaList=list;
            teaNum=list.size();
            if (teaNum==0){
                llTea.setVisibility(View.GONE);
            }else {
                // The page count is teaNum divided by 4, rounded up: 9 teachers give ceil(2.25) =
                // 3 pages, and 4 give exactly 1.
                int pagerNum = (int) Math.ceil(teaNum / 4f);//分别设置viewpager 对应的fragment数量 即viewpager count
                FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {

                    @Override
                    public int getCount() {
                        return pagerNum;
                    }

                    @Override
                    public Fragment getItem(int position) {
                        // Each page index passes through LoopViewPager.toRealPosition with the
                        // page count; the resulting index is the only argument
                        // GoStarTeacherFragment receives.
                        int realPosition = LoopViewPager.toRealPosition(position, getCount());
                        return GoStarTeacherFragment.newInstance(realPosition);
                    }
                };
                vpTabContent.setAdapter(adapter);
                // The indicator gets one circle per page, and ViewPagerHelper.bind keeps it in
                // step with swipes on vpTabContent.
                ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(getContext());
                //设置circle的个数
                scaleCircleNavigator.setCircleCount(pagerNum);
                //设置circle的颜色。
                scaleCircleNavigator.setNormalCircleColor(0xffcccccc);
                //选中 circle的颜色
                scaleCircleNavigator.setSelectedCircleColor(0xff51bab7);
                magic_indicator.setNavigator(scaleCircleNavigator);
                ViewPagerHelper.bind(magic_indicator, vpTabContent);
            }
        }

    }

    /**
     * Shows a single fixed welcome line; used when there is no user and when the notice request
     * fails.
     */
    public void initNotice() {
        List<String> info = new ArrayList<>();
        info.add("欢迎使用@老师APP！");
        mv_notice.startWithList(info);
    }

    @Override
    public void callBackGetNotice(boolean isSuccess, final List<ItemNews> list) {
        // A successful call with a null or empty list leaves the marquee untouched, without even
        // the welcome line.
        if (isSuccess) {
            if (list != null&&list.size()>0) {
                final List<String> info = new ArrayList<>();
                for (ItemNews item : list) {
                    // Each marquee line is the title and push time separated by a newline; lines
                    // follow list order, so a clicked position indexes list directly.
                    info.add(item.getTitle() + "\n" + item.getPushTime());
                }
                mv_notice.startWithList(info);
                mv_notice.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        ItemNews item=list.get(position);
                        String content=item.getContent();
                        // Items without content do nothing on click. Otherwise content is parsed
                        // as NoticeBean JSON, and malformed JSON does nothing either.
                        if (!TextUtils.isEmpty(content)){
                            NoticeBean noticeBean;
                            try {
                                noticeBean = new Gson().fromJson(content,NoticeBean.class);
                            } catch (JsonParseException e) {
                                return;
                            }
                            NewsListPagerFragment.noticeJump(getContext(),stuId,noticeBean);
                        }
                    }
                });
            }
        } else {
            initNotice();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMsg(String content) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the current user from the application object; with no one logged in, stuId and
        // gradeId become 0, which initViews treats as a guest.
        AppUser appUser= XswApplication.APP.user;
        if (appUser!=null){
            stuId=appUser.getId();
            gradeId=appUser.getGradeId();
        }else {
            stuId=0;
            gradeId=0;
        }
    }

    public List<ItemTeaRank> getTeaList() {
        return teaList;
    }

    public int getTeaNum() {
        return teaNum;
    }
}
