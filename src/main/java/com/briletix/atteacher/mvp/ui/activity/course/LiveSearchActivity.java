/*
 * Runs a course search screen that switches between a search-history panel and a paged result
 * list. A keyboard search or a tap on a history tag sets searchText, shows the result view through
 * setCurPageState(1) and calls list. list sends the request, and cbList takes the response to fill
 * LiveAdapter and set the refresh and status views. History is kept in shared preferences under
 * "tag" as one comma-joined string, newest first, and setTags rebuilds the deduplicated tags list
 * that tagAdapter shows. The shared page counter is reset by a refreshing call and moves forward
 * only after a successful response.
 */
package com.briletix.atteacher.mvp.ui.activity.course;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.EncryMobUtil;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.ApiRetrofit;
import com.briletix.atteacher.mvp.model.api.param.req.ReqCourseList;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemMyCourse;
import com.briletix.atteacher.mvp.ui.adapter.LiveAdapter;
import com.briletix.atteacher.viewPager.base.AllenBaseActivity;
import com.briletix.faqs.student.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchActivity extends AllenBaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Backing list handed to tagAdapter. setTags and the clear-history click change it in place,
     * so the adapter has to be notified after each change.
     */
    List<String> tags = new ArrayList<>();
    TagAdapter tagAdapter;
    @BindView(R.id.tag_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.btn_activity_back)
    ImageView btnActivityBack;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.msvStatus)
    MultipleStatusView msvStatus;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    LiveAdapter adapter;
    /**
     * Keyword of the current search. Refresh and load-more reuse it, and only a keyboard search or
     * a tag tap changes it.
     */
    String searchText;
    /**
     * This class never changes these three filters from -1. They go unchanged into every
     * ReqCourseList built here.
     */
    int gradeId = -1;//年级选择
    int subjectId = -1;
    int typeId = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_search;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * initTag has to run before anything calls setTags, because setTags notifies tagAdapter and
     * initTag is what creates it.
     */
    @Override
    public void initViews() {
        changeStatusBarColorToWhite();
        initTag();
        initEditView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        // Both listeners build a new request from the current searchText. Refresh passes true so
        // list starts again at page 1, and load-more passes false so it goes on from the stored
        // page.
        refreshLayout.setOnRefreshListener(refreshlayout -> list(true,
                new ReqCourseList(gradeId, subjectId, typeId, searchText)));
        refreshLayout.setOnLoadMoreListener(refreshlayout -> list(false,
                new ReqCourseList(gradeId, subjectId, typeId, searchText)));

        adapter = new LiveAdapter();
        rvContent.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeat taps. It then requires a logged-in user with a non-zero id
                // before it opens the course details.
                if (FastClickUtil.isFastClick()) return;
                AppUser user = XswApplication.APP.user;
                if (user == null || user.getId() == 0) {
                    ToastUtils.showShortText("请先登录");
                    return;
                }
                ItemMyCourse item = (ItemMyCourse) adapter.getItem(position);

                LogUtil.info("ItemMyCourse", new Gson().toJson(item));
                int courseId = item.getId();

                // Opens CourseDetailActivity with the tapped row's course id and a "from" extra of
                // 1.
                Intent intent = new Intent(LiveSearchActivity.this, CourseDetailActivity.class);
                intent.putExtra("courseId", courseId);
                intent.putExtra("from", 1);
                ArmsUtils.startActivity(intent);

            }
        });
    }


    @OnClick({R.id.iv_del, R.id.iv_history, R.id.tv_cancel})
    public void allClick(final View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.iv_del:
                // Clearing the text fires afterTextChanged, which reloads the history and shows
                // the history panel in place of the results.
                etSearch.setText("");
                tvCancel.setVisibility(View.VISIBLE);
                btnActivityBack.setVisibility(View.GONE);
                break;
            case R.id.iv_history:
                // Empties both the shown tags and the stored history string. Nothing happens when
                // no tags are shown.
                if (tags != null && tags.size() > 0) {
                    tags.clear();
                    SPUtils.getInstance().remove("tag");
                    tagAdapter.notifyDataChanged();
                }
                break;
            case R.id.tv_cancel:
                // With an empty box, cancel closes the screen. With text present, it only swaps
                // the cancel text for the back button and leaves both panels as they are.
                String key = etSearch.getText().toString();
                if (TextUtils.isEmpty(key)) {
                    finish();
                } else {
                    tvCancel.setVisibility(View.GONE);
                    btnActivityBack.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    private void initEditView() {
        //默认弹出软键盘
        showSoftInputFromWindow(etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString();
                // An emptied box goes back to the history panel and reloads tags from storage.
                // Non-empty text only shows the delete icon and starts no search.
                if (TextUtils.isEmpty(key)) {
                    ivDel.setVisibility(View.GONE);
                    setTags();
                    llSearch.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled, and it is consumed even when the
                // empty-keyword toast appears. Any other action returns false and falls through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchText = etSearch.getText().toString();
                    if (TextUtils.isEmpty(searchText)) {
                        ToastUtils.showShortText("搜索关键字不能为空！");
                    } else {
                        setCurPageState(1);
                        // New keywords are put in front, so stored "a" followed by a search for
                        // "b" gives "b,a". A repeated keyword is stored again and only dropped on
                        // display by setTags.
                        String tagString = SPUtils.getInstance().getString("tag");
                        if (TextUtils.isEmpty(tagString)) {
                            SPUtils.getInstance().put("tag", searchText);
                        } else {
                            SPUtils.getInstance().put("tag", searchText + "," + tagString);
                        }

                        msvStatus.showLoading();
                        list(true, new ReqCourseList(gradeId, subjectId, typeId, searchText));
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Only 1 is checked. Any other value picks the history layout with the cancel text.
     */
    private void setCurPageState(int page) {
        if (page == 1) {//显示搜索结果
            llSearch.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            btnActivityBack.setVisibility(View.VISIBLE);
        } else { //显示历史搜索
            llSearch.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            tvCancel.setVisibility(View.VISIBLE);
            btnActivityBack.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds tags from the stored string and keeps only the first time each keyword appears, so
     * "b,a,b" becomes [b, a]. If nothing is stored, it returns without touching tags.
     */
    private void setTags() {

        String tagString = SPUtils.getInstance().getString("tag");
        if (TextUtils.isEmpty(tagString)) {
            return;
        }
        tags.clear();
        String tag[] = tagString.split(",");
        for (int i = 0; i < tag.length; i++) {
            if (!tags.contains(tag[i])) {
                tags.add(tag[i]);
            }
        }
        try {
            tagAdapter.notifyDataChanged();
        } catch (Exception e) {

        }


    }

    private void initTag() {

        tagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Each tag is a TextView inflated from item_history_tag and given the keyword as
                // its text.
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_history_tag,
                        mFlowLayout, false);
                tv.setText(o);
                return tv;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Runs the same search as the keyboard action but does not write the keyword to
                // history again. Because setText gives non-empty text, the watcher only shows the
                // delete icon.
                searchText = tags.get(position);
                etSearch.setText(searchText);
                setCurPageState(1);

                msvStatus.showLoading();

                list(true, new ReqCourseList(gradeId, subjectId, typeId, searchText));

                return true;
            }
        });

        setTags();

    }

    /**
     * 开启页面就弹出键盘
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Next page to request. It is reset to 1 by refreshing calls and raised only on success, so a
     * failed load-more asks for the same page again.
     */
    private int page = 1;

    /**
     * The page is written into params before the call. The request runs on the io scheduler and
     * both outcomes come back on the main thread, so cbList can touch views.
     */
    public void list(boolean isRefresh, ReqCourseList params) {
        if (isRefresh) {
            page = 1;
        }
        params.setPage(page);
        EncryMobUtil.encrypt(params);
        ApiRetrofit.getInstance().api
                .listCourse(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    // A successful response gives its rows to cbList and then moves page forward.
                    // An unsuccessful response and a stream error both reach cbList with success
                    // false and a null list.
                    if (respons.success()) {
                        List<ItemMyCourse> data = respons.getData().getRows();
                        this.cbList(true, isRefresh, data);
                        page++;
                    } else {
                        this.cbList(false, isRefresh, null);
                    }
                }, err -> {
                    Log.d("Allen", String.valueOf(err.getLocalizedMessage()));
                    this.cbList(false, isRefresh, null);
                });
    }

    public void cbList(boolean success, boolean isRefresh, List<ItemMyCourse> list) {
        // 刷新状态
        if (isRefresh) {
            // The refresh indicator is stopped only for refreshing calls. Load-more is closed by
            // the branch below.
            refreshLayout.finishRefresh();
        }
        // A successful page of fewer than 10 rows is treated as the last page and stops further
        // load-more; a failed call keeps it open.
        if (!success || (list != null && list.size() >= 10)) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // On failure the rows already shown are kept, and the error view appears only if the list
        // is empty. On success a refresh replaces the rows and a load-more appends them, and an
        // empty result shows the empty message.
        if (!success) {
            if (adapter.getItemCount() == 0) {
                msvStatus.showError();
            } else {
                msvStatus.showContent();
            }
        } else {
            if (isRefresh) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            if (adapter.getItemCount() == 0) {
                msvStatus.showEmpty("暂无课程");
            } else {
                msvStatus.showContent();
            }
        }
    }
}
