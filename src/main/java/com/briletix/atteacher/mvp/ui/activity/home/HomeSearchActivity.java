/*
 * Runs a search screen that switches between a history panel of earlier keywords and a result
 * panel of six tabbed pages. The keyboard search action or a tap on a history tag sets searchText,
 * and refreshTabPage sends it to the page currently shown; only the keyboard path saves the
 * keyword to shared preferences under "home_tag" as a comma-joined list, newest first. setView
 * fixes the setup order: the tag adapter is built before the text listeners that call setTags, and
 * the pager adapter is created last. Emptying the search box returns to the history panel, and the
 * cancel and back views swap visibility as the panel changes.
 */
package com.briletix.atteacher.mvp.ui.activity.home;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.app.utils.Events;
import com.briletix.atteacher.app.utils.MyUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.fragment.demo.DemoFragment;
import com.briletix.atteacher.mvp.ui.fragment.home.TabHomeSearchFragment;
import com.briletix.atteacher.mvp.ui.fragment.home.TabHomeSearchOneToOneFragment;
import com.briletix.atteacher.mvp.ui.fragment.home.TabHomeSearchUserFragment;
import com.briletix.atteacher.viewPager.base.BasePagerAdapter;
import com.briletix.faqs.student.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class HomeSearchActivity extends XswBaseActivity {

    @BindView(R.id.tag_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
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
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.vpTabContent)
    ViewPager viewPager;
    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    /**
     * In-memory history shared with tagAdapter, which was built over this list, so it is cleared
     * and refilled in place rather than replaced.
     */
    List<String> tags = new ArrayList<>();
    /**
     * Keyword of the last search, set by the keyboard action or a history tap; it is sent to the
     * result page untrimmed.
     */
    String searchText;

    @OnClick({R.id.iv_history, R.id.iv_del, R.id.tv_cancel})
    public void allClick(View v) {
        // Taps that FastClickUtil reports as coming too soon after the previous one are ignored.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_history:
                // Clearing both the list and the stored key keeps the panel and preferences in
                // step; with no tags nothing changes.
                if (tags != null && tags.size() > 0) {
                    tags.clear();
                    SPUtils.getInstance().remove("home_tag");
                    tagAdapter.notifyDataChanged();
                }
                break;
            case R.id.tv_cancel:
                // With text present, cancel only swaps itself for the back button; with an empty
                // box it closes the screen.
                String key = etSearch.getText().toString();
                if (!TextUtils.isEmpty(key)) {
                    tvCancel.setVisibility(View.GONE);
                    btnActivityBack.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                break;
            case R.id.iv_del:
                // Setting empty text fires afterTextChanged, which brings the history panel back.
                etSearch.setText("");
                tvCancel.setVisibility(View.VISIBLE);
                btnActivityBack.setVisibility(View.GONE);
                break;
        }
    }

    TagAdapter tagAdapter;

    /**
     * Opens the keyboard on the search box and wires two listeners: text changes toggle the delete
     * icon, and the keyboard search action runs a search.
     */
    private void initEditView() {
        MyUtils.showSoftInputFromWindow(this, etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String key = editable.toString();
                // An empty box, from typing or from iv_del, reloads tags from preferences and
                // switches back to the history panel.
                if (TextUtils.isEmpty(key)) {
                    ivDel.setVisibility(View.GONE);
                    setTags();
                    llSearch.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) { //在软键盘上，点击了搜索键，进行搜索
                // Other editor actions return false so their default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchText = etSearch.getText().toString();
                    if (TextUtils.isEmpty(searchText)) {
                        ToastUtils.showShortText("搜索关键字不能为空！");
                    } else {
                        setCurPageState(1);
                        // The new keyword is put in front: stored "b,a" plus a search for "c"
                        // becomes "c,b,a"; repeats stay in storage and are removed only when
                        // setTags reads them back.
                        String tag = SPUtils.getInstance().getString("home_tag");
                        if (TextUtils.isEmpty(tag)) {
                            SPUtils.getInstance().put("home_tag", searchText);
                        } else {
                            SPUtils.getInstance().put("home_tag", searchText + "," + tag);
                        }
                        // Only the visible page is told to refresh; the other pages keep their
                        // earlier results.
                        if (viewPager != null) {
                            refreshTabPage(viewPager.getCurrentItem());
                        }
                        MyUtils.hideSoftInputFromWindow(HomeSearchActivity.this);
                    }
                    // The search action counts as handled even when the keyword was empty and only
                    // a toast was shown.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * State 1 shows results with the back button; any other value shows history with the cancel
     * button.
     */
    private void setCurPageState(int state) {
        if (state == 1) {
            llSearch.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            btnActivityBack.setVisibility(View.VISIBLE);
        } else {
            llSearch.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
            tvCancel.setVisibility(View.VISIBLE);
            btnActivityBack.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds tags from the stored string, keeping the first occurrence of each keyword: "a,b,a"
     * gives [a, b]. When nothing is stored it returns early and leaves the list as it was.
     */
    private void setTags() {
        String tag = SPUtils.getInstance().getString("home_tag");
        if (TextUtils.isEmpty(tag)) return;
        tags.clear();
        String[] tagArray = tag.split(",");
        for (String s : tagArray) {
            if (!tags.contains(s))
                tags.add(s);
        }
        try {
            tagAdapter.notifyDataChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Builds the history adapter over tags, inflating one item_history_tag view per keyword, then
     * loads the stored tags.
     */
    private void initTag() {
        tagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_history_tag, mFlowLayout, false);
                tv.setText(o);
                return tv;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A history tap runs the same search path as the keyboard action but does not
                // write the keyword to history again.
                searchText = tags.get(position);
                etSearch.setText(searchText);
                // Moves the cursor to the end of the inserted keyword.
                etSearch.setSelection(etSearch.getText().length());
                setCurPageState(1);
                MyUtils.hideSoftInputFromWindow(HomeSearchActivity.this);
                if (viewPager != null) {
                    refreshTabPage(viewPager.getCurrentItem());
                }
                return true;
            }
        });
        // Runs after the adapter is assigned because setTags notifies it.
        setTags();

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setView();
    }


    private void setView() {
        changeStatusBarColorToWhite();
        initTag();
        initEditView();
        /*底部标签*/
        initViewPager();
    }

    /**
     * Created in initViewPager; refreshTabPage uses it, which happens only after user input.
     */
    private BasePagerAdapter<TabCommon, Fragment> adapter;

    private List<TabCommon> dataList = new ArrayList<>();

    /**
     * Six tabs, each TabCommon pairing a number with a title; the creator maps tab positions to
     * fragment types.
     */
    private void initViewPager() {
        dataList.add(new TabCommon(84, "文章"));
        dataList.add(new TabCommon(86, "视频"));
        dataList.add(new TabCommon(85, "短视频"));
        dataList.add(new TabCommon(88, "一对一"));
        dataList.add(new TabCommon(1002, "用户"));
        dataList.add(new TabCommon(89, "专辑"));
        // A limit of 5 keeps the five other pages in memory while one is shown.
        viewPager.setOffscreenPageLimit(dataList.size() - 1);
        adapter = new BasePagerAdapter<>(getSupportFragmentManager(), new BasePagerAdapter.PagerFragCreator<TabCommon, Fragment>() {
            @Override
            public Fragment createFragment(TabCommon data, int position) {
                // Positions 0, 1, 2 and 5 share TabHomeSearchFragment, 3 and 4 get their own
                // types, and any other position falls back to DemoFragment.
                if (position == 0 || position == 1 || position == 2) {
                    return TabHomeSearchFragment.create(data, position);
                } else if (position == 3) {
                    return TabHomeSearchOneToOneFragment.create(data, position);
                } else if (position == 4) {
                    return TabHomeSearchUserFragment.create(data, position);
                } else if (position == 5) {
                    return TabHomeSearchFragment.create(data, position);
                }
                return DemoFragment.newInstance();
            }

            @Override
            public String createTitle(TabCommon data) {
                return data.getName();
            }
        });
        viewPager.setAdapter(adapter);
        // Data is set after the adapter is attached, and the tab strip is linked once the pager
        // has its pages.
        adapter.setData(dataList);

        stlTab.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Adds an over-scroll effect at the pager's edges.
        OverScrollDecoratorHelper.setUpOverScroll(viewPager);
    }

    /**
     * 刷新
     *
     * @param position
     */
    private void refreshTabPage(int position) {
        // When the adapter returns no fragment for this position, no refresh is sent.
        BaseFragment fragment = (BaseFragment) adapter.getFragment(position);
        if (fragment != null) {
            // The message carries the event code in what and the keyword in obj, and reaches the
            // page through setData.
            Message msg = new Message();
            msg.what = Events.EVENT_REF_HOME_SEARCH_TAB;
            msg.obj = searchText;
            fragment.setData(msg);
        }
    }

    /**
     * Unlike searchText, this reads the box live and trims surrounding spaces.
     */
    public String getSearchText() {
        return etSearch.getText().toString().trim();

    }
}
