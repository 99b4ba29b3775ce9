/*
 * A compound view for picking a city. It holds a search box, a vertical city list with section
 * headers and a side letter index, and a horizontal strip of recently picked cities, one of which
 * is checked. The constructor inflates the layout, wires both adapters and all listeners, and then
 * calls show(). show() loads all cities from CityDBUtils once and seeds the strip with a fixed
 * default city. Typing swaps the list and its section decoration between the full list and the
 * search results. Tapping a city pushes it into the strip, and getPickCity reads the checked city
 * back.
 */
package com.briletix.atteacher.app.widget.cityPick;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 城市选择
 */
public class CityPickView extends LinearLayout implements TextWatcher,
        View.OnClickListener, SideIndexBar.OnIndexTouchedChangedListener {
    private Context context;
    /**
     * 索引列表
     */
    private SideIndexBar mIndexBar;

    /***
     * 索引显示： 显示在屏幕中央的大的字母
     */
    private TextView mOverlayTextView;

    private RecyclerView hRecyclerView;
    private MultipleStatusView mStatus;
    private CityResultAdapter resultAdapter;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private CityPickAdapter mAdapter;
    private EditText etSearch;
    /**
     * The full city list, loaded once by show(). mResults points at either this list or the latest
     * search results. mResCities backs the result strip until insertOneCity gives the adapter a
     * new list.
     */
    private List<City> mAllCities;
    private List<City> mResults;
    private List<City> mResCities;
    private ImageView ivDel;
    /**
     * RecyclerView的分隔
     */
    private SectionItemDecoration sectionItemDecoration;

    public CityPickView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CityPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.city_pick_view, this, true);
        mStatus = view.findViewById(R.id.viewState);
        etSearch = (EditText) view.findViewById(R.id.etSearch);
        ivDel = (ImageView) view.findViewById(R.id.ivDel);

        hRecyclerView = view.findViewById(R.id.hRecyclerView);
        mRecyclerView = (RecyclerView) view.findViewById(com.aliyun.vodplayer.R.id.recyclerview);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // mAllCities is still null at this point; show() passes the loaded list to the decoration
        // later. The decoration is added at index 0 because afterTextChanged fetches it back with
        // getItemDecorationAt(0).
        sectionItemDecoration = new SectionItemDecoration(context, mAllCities);
        mRecyclerView.addItemDecoration(sectionItemDecoration, 0);

        mAdapter = new CityPickAdapter();
        mAdapter.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                City curCity = (City) adapter.getItem(position);
                // resultAdapter is assigned further down in initView, which works because this
                // listener only runs on a later tap. The tapped city goes to the front of the
                // strip and becomes the checked one.
                resultAdapter.insertOneCity(curCity);
                if (TextUtils.isEmpty(curCity.getParentName())) {
                    // The toast shows "name, parent" only when the city has a parent name, which
                    // matches the strip label.
                    ToastUtils.showShortText("您选择了： " +curCity.getName());
                } else {
                    ToastUtils.showShortText("您选择了： " +curCity.getName()+", "+ curCity.getParentName());
                }
            }
        });

        resultAdapter = new CityResultAdapter();
        ArmsUtils.configRecyclerView(hRecyclerView, new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        hRecyclerView.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // Checks the tapped entry and unchecks the rest, which changes what getPickCity
                // returns.
                resultAdapter.updateCheck(position);
            }
        });

        etSearch.addTextChangedListener(this);
        ivDel.setOnClickListener(this);

        mIndexBar = view.findViewById(R.id.cp_side_index_bar);
        mOverlayTextView = view.findViewById(R.id.cp_overlay);
        mIndexBar.setOverlayTextView(mOverlayTextView).setOnIndexChangedListener(this);

        // The empty-state message is set up front. Its visibility is then toggled in
        // afterTextChanged, depending on whether a search found anything.
        mStatus.showEmpty("没有找到，换个词试试~");
        show();
    }

    /**
     * 右侧字母索引的回调
     */
    @Override
    public void onIndexChanged(String index, int position) {
        // Only the touched letter is passed on to the adapter to scroll the list.
        mAdapter.scrollToSection(index);
    }

    private void pickResCity(City city) {
        mResCities.size();
    }

    public void show() {
        // Each block runs only while its list is null, so repeated calls neither reload the
        // database nor reset the strip. resetData is the way to restore the default city.
        if (mAllCities == null) {
            mAllCities = CityDBUtils.getInstance().getAllCities();
            if (mAdapter != null) {
                sectionItemDecoration.setData(mAllCities);
                mAdapter.updateData(mAllCities);
            }
        }
        if (mResCities == null) {
            mResCities = new ArrayList<>();
            // A fixed default entry, checked and marked local, so getPickCity returns it before
            // the user picks anything.
            City city = new City("滕州", "山东", "tengzhou", "010045015006");
            city.setId(4548L);
            city.setCheck(true);
            city.setLocal(true);
            mResCities.add(city);
            if (resultAdapter != null) {
                resultAdapter.updateData(mResCities);
            }
        }
    }

    /**
     * Returns the checked city in the strip, or null when the adapter is missing or no entry is
     * checked.
     */
    public City getPickCity() {
        City city = null;
        if (resultAdapter != null) {
            city = resultAdapter.getCurCity();
        }
        return city;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyWord = s.toString();
        // An empty keyword restores the full list and hides the delete icon and the empty-state
        // view. Any other text runs a database search on every change.
        if (TextUtils.isEmpty(keyWord)) {
            ivDel.setVisibility(View.GONE);
            mStatus.setVisibility(GONE);
            mResults = mAllCities;
            // The decoration is fetched back by index rather than through the field; both refer to
            // the same object that initView added.
            SectionItemDecoration sectionItemDecoration = (SectionItemDecoration) mRecyclerView.getItemDecorationAt(0);
            sectionItemDecoration.setData(mResults);
            mAdapter.updateData(mResults);
        } else {
            ivDel.setVisibility(View.VISIBLE);
            mResults = CityDBUtils.getInstance().searchCity(keyWord);
            SectionItemDecoration sectionItemDecoration = (SectionItemDecoration) mRecyclerView.getItemDecorationAt(0);
            sectionItemDecoration.setData(mResults);
            // When there are no matches, only the empty-state view is shown and the adapter is not
            // updated.
            if (mResults == null || mResults.isEmpty()) {
                mStatus.setVisibility(VISIBLE);
            } else {
                mStatus.setVisibility(GONE);
                mAdapter.updateData(mResults);
            }
        }
        // In both branches the list jumps back to the top so the new contents start from their
        // first row.
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivDel) {
            // Clearing the text fires afterTextChanged with an empty keyword, which restores the
            // full list.
            etSearch.setText("");
        }
    }

    public void resetData() {
        // If mResCities was never created, an empty list is made and the strip is left as it is.
        // Otherwise the list is emptied and refilled with the default city, flagged as reset.
        if (mResCities == null) {
            mResCities = new ArrayList<>();
        } else {
            // While the adapter still holds this same list from updateData, clearing it also
            // changes the adapter's data.
            mResCities.clear();
            City city = new City("滕州", "山东", "tengzhou", "010045015006");
            city.setId(4548L);
            city.setCheck(true);
            city.setLocal(true);
            city.setReset(true);
            mResCities.add(city);
            if (resultAdapter != null) {
                resultAdapter.updateData(mResCities);
            }
        }
    }
}
