/*
 * Shows a document's pages as a vertical list of images and opens a full-screen, swipeable viewer
 * when a page is tapped. goPPTDetailActivity passes the document id as the "sourceId" extra.
 * initData reads that id and takes the student id from the logged-in user. It then builds the
 * adapter and its click listener and requests the page list with both ids, filling the adapter on
 * the main thread. An empty list, a failed response or a network error each switch viewState to
 * its empty state.
 */
package com.briletix.atteacher.mvp.ui.activity.material;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.ImageLoader;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.BaseParams;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ResPPT;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;

import ezy.boost.update.UpdateManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PPTDetailActivity extends XswBaseActivity {


    /**
     * The id is the only extra that initData reads back, under the same "sourceId" key.
     */
    public static void goPPTDetailActivity(Context context, String sourceId) {
        Intent intent = new Intent(context, PPTDetailActivity.class);
        intent.putExtra("sourceId", sourceId);
        context.startActivity(intent);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    /**
     * Stays 0 when no user is logged in, and is then sent to the server as "0".
     */
    int stuId;
    String sourceId;

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.briletix.faqs.student.R.layout.activity_ppt_detail;
    }

    /**
     * Like the binding class, this uses the popup extension library's R for the list ID.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseQuickAdapter mAdapter;
    @BindView(com.briletix.faqs.student.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(com.briletix.faqs.student.R.id.viewState)
    MultipleStatusView viewState;

    @Override
    public void initData(Bundle savedInstanceState) {
        initWhiteHeadTitle("ppt详情");

        Intent intent = getIntent();
        if (intent != null) {
            sourceId = intent.getStringExtra("sourceId");
        }

        AppUser user = XswApplication.APP.user;
        if (user != null) {
            stuId = user.getId();
        }

        // Each row shows one page image. A relative path gets UpdateManager.ResUrl and a slash in
        // front, so "doc/p1.png" loads from ResUrl + "/doc/p1.png".
        mAdapter = new BaseQuickAdapter<ResPPT, BaseViewHolder>(com.briletix.faqs.student.R.layout.item_ppt_detail) {
            @Override
            protected void convert(BaseViewHolder holer, ResPPT pic) {
                ImageView iv = holer.getView(com.briletix.faqs.student.R.id.ivCover);
                String cover = pic.getConversionFileUrl();
                if (cover.startsWith("http") || cover.startsWith("https")) {
                    Glide.with(context).load(cover).into(iv);
                } else {
                    Glide.with(context).load(UpdateManager.ResUrl + "/" + cover).into(iv);
                }
                // Without this registration, taps on the cover never reach the child click
                // listener below.
                holer.addOnClickListener(com.briletix.faqs.student.R.id.ivCover);
            }
        };
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == com.briletix.faqs.student.R.id.ivCover) {
                    // The viewer gets one URL per page, built the same way as in convert, so the
                    // tapped position indexes both the adapter and this list.
                    List<Object> pageUrls = new ArrayList<>();
                    List<ResPPT> mData = mAdapter.getData();
                    for (ResPPT pic : mData) {
                        String cover = pic.getConversionFileUrl();
                        if (cover.startsWith("http") || cover.startsWith("https")) {
                            pageUrls.add(cover);
                        } else {
                            pageUrls.add(UpdateManager.ResUrl + "/" + cover);
                        }

                    }
                    // The tapped ImageView is the viewer's starting source view, and ImageLoader
                    // loads each page inside the viewer.
                    ImageViewerPopupView viewerPopup = new XPopup.Builder(context)
                            .asImageViewer((ImageView) view, position, pageUrls, new OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                    // The row is looked up by adapter position; a row that is
                                    // not laid out gives no view, which leaves the source view
                                    // unchanged.
                                    View view = recyclerView.getLayoutManager().findViewByPosition(position);
                                    if (view != null) {
                                        View coverView = view.findViewById(com.briletix.faqs.student.R.id.ivCover);
                                        if (coverView != null) {
                                            popupView.updateSrcView((ImageView) coverView);
                                        }
                                    }
                                }
                            }, new ImageLoader());
                    viewerPopup.show();

                }
            }
        });


        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter is attached before the request starts, so the response only has to call
        // setNewData.
        recyclerView.setAdapter(mAdapter);

        // stuId and id are added on top of the shared base parameters, with stuId sent as decimal
        // text, e.g. 42 becomes "42".
        Map<String, String> param = BaseParams.createParams();
        param.put("stuId", "" + stuId);
        param.put("id", sourceId);
        RetrofitManager.getInstance().mApis.listDocDetail(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    if (respons.getSuccess()) {
                        List<ResPPT> res = respons.getResult().list;
                        // A null or empty page list shows the empty state and leaves the adapter
                        // as it was.
                        if (mAdapter != null && res != null && res.size() > 0) {
                            mAdapter.setNewData(res);
                        } else {
                            viewState.showEmpty();
                        }
                    } else {
                        // A response without success shows the server's message as a toast and
                        // then the empty state.
                        ToastUtils.showShortText(respons.getMessage());
                        LogUtil.d("getTeaDetail", "获取老师详细信息失败 " + respons.getMessage());
                        viewState.showEmpty();
                    }
                }, err -> {
                    // Network or stream errors, including any exception thrown inside the success
                    // lambda, end up here and also show the empty state.
                    ToastUtils.showShortText(err.getMessage());
                    LogUtil.d("getTeaDetail", "获取老师详细信息失败 " + err.getLocalizedMessage());
                    viewState.showEmpty();
                });

    }
}
