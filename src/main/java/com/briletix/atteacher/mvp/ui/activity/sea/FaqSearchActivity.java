/*
 * Shows a search box above a list. Pressing the keyboard's search action with non-blank text fills
 * the list with four MultiItemSea rows of types 1 to 4, and tapping any row opens
 * SubjectDetailActivity.
 */
package com.briletix.atteacher.mvp.ui.activity.sea;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.MultiItemSea;
import com.briletix.atteacher.mvp.ui.adapter.SeaMultiAdapter;
import com.briletix.atteacher.viewPager.base.AllenBaseActivity;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索问答: a search box over the "学海" questions; like the 学海 list, the results are its sample
 * rows, each opening SubjectDetailActivity.
 */
public class FaqSearchActivity extends AllenBaseActivity {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initViews with an empty list; search replaces its data.
     */
    SeaMultiAdapter seaMultiAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_faq_search;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        initHeadTitle("搜索问答");
        changeStatusBarColorToWhite();
        seaMultiAdapter = new SeaMultiAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(seaMultiAdapter);
        seaMultiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is not passed on, so every row opens the same screen.
                ArmsUtils.startActivity(SubjectDetailActivity.class);
            }
        });
        // Only the search action is handled and consumed; any other editor action returns false,
        // so the default handling runs.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text is trimmed, so input of only spaces counts as empty.
                search(etSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
    }

    void search(String key) {
        // Empty input shows a toast and leaves the current list as it is.
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showShortText("请输入搜索内容");
            return;
        }
        // The rows depend only on the type numbers, not on the key, so any non-blank search shows
        // the same four rows.
        List<MultiItemSea> list = new ArrayList<>();
        list.add(new MultiItemSea(1));
        list.add(new MultiItemSea(2));
        list.add(new MultiItemSea(3));
        list.add(new MultiItemSea(4));
        seaMultiAdapter.setNewData(list);
    }
}
