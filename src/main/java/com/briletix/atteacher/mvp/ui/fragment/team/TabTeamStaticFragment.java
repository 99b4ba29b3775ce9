/*
 * Shows a horizontal row of statistic tiles for one tab of a profile page. The tab id decides
 * which tiles appear, and the values come from a certify bean. create() stores the tab model and a
 * child position in the arguments, and initData reads the tab id and the host activity from them.
 * lazyLoadData then takes the bean from the host, builds the adapter and fills the tiles, while
 * setData can replace the bean later. A tile click maps its label text to a type number, which
 * either opens another activity or asks the host to scroll.
 */
package com.briletix.atteacher.mvp.ui.fragment.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopupext.R;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemTeamStatic;
import com.briletix.atteacher.mvp.model.entity.MyHomepageUserInfo;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.activity.fans.MyFocusActivity;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.atteacher.mvp.ui.activity.live.LivePreviewActivity;
import com.briletix.atteacher.mvp.ui.activity.one2one.OneToOneEvaluateListActivity;
import com.briletix.atteacher.mvp.ui.adapter.TeamStaticAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabTeamStaticFragment extends BaseLazyLoadFragment {

    @BindView(com.briletix.faqs.student.R.id.scroll)
    HorizontalScrollView scroll;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    TeamStaticAdapter teamStaticAdapter;

    /**
     * Stays -1 until initData reads a valid tab; with -1, fillData matches no case and the row is
     * empty.
     */
    private int tabId = -1;

    /**
     * Refreshed from the host activity on every tile click, so it follows whichever author the
     * host currently shows.
     */
    int authorId = 0;
    String authorName;
    /**
     * Filled from the logged-in user in initData; stays 0 when no user is set.
     */
    int myId = 0;
    AllRoleHomePageActivity activity;
    MyHomepageUserInfo.CertifyBean certifyBean;
    boolean isMe = true;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.briletix.faqs.student.R.layout.fragment_tab_my_static, container, false);
    }

    /**
     * Sets no arguments, so initData returns early, tabId stays -1 and the tile list is empty.
     */
    public static TabTeamStaticFragment newInstance() {
        return new TabTeamStaticFragment();
    }

    /**
     * initData needs both the tab model and a position other than -1; otherwise the fragment keeps
     * tabId at -1.
     */
    public static Fragment create(TabCommon model,int childPostion) {
        TabTeamStaticFragment fragment = new TabTeamStaticFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_TAB_CHILD_POSITION", childPostion);
        args.putParcelable("KEY_TAB_DATA", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read again on each initData, so a user change between loads is picked up.
        AppUser mUser = XswApplication.APP.user;
        if (mUser != null) {
            myId = mUser.getId();
        }
        Bundle arguments = getArguments();
        // Returning here leaves tabId at -1 and activity null, so lazyLoadData keeps whatever bean
        // setData supplied.
        if (arguments == null) return;
        // 接收 tab 内容
        final TabCommon data = arguments.getParcelable("KEY_TAB_DATA");
        final int position = arguments.getInt("KEY_TAB_CHILD_POSITION", -1);
        if (data == null || position == -1) return;
        tabId = data.getId();
        // This cast assumes the host is always AllRoleHomePageActivity; the click handler
        // dereferences activity without a null check.
        activity = (AllRoleHomePageActivity) getActivity();
    }

    @Override
    public void setData(@Nullable Object data) {
        // The cast throws ClassCastException for any non-null object that is not a CertifyBean;
        // null is accepted and yields placeholder tiles.
        certifyBean = (MyHomepageUserInfo.CertifyBean) data;
        // If this runs before lazyLoadData, the adapter is still null, so the list is built but
        // not shown; lazyLoadData later rebuilds it from the host's bean.
        fillData(certifyBean);
    }

    @Override
    protected void lazyLoadData() {
        // Overwrites any bean given earlier through setData whenever a host activity is present.
        if (activity != null) certifyBean= activity.getCertifyBean();
        initAdapter();
        fillData(certifyBean);
    }


    private void initAdapter() {
        // Reused across lazy loads, so a repeated lazyLoadData keeps one adapter instance and only
        // re-registers the listener.
        if (teamStaticAdapter == null) {
            teamStaticAdapter = new TeamStaticAdapter();
        }
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(teamStaticAdapter);
        // Turned off so the horizontal list does not pass scroll gestures to the parent it sits
        // in.
        recyclerView.setNestedScrollingEnabled(false);
        teamStaticAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops rapid repeat taps, so one tap opens a single screen.
                if(FastClickUtil.isFastClick())
                    return;
                // Read at click time rather than in initData, so the ids match the author the host
                // is showing now.
                authorId = activity.getAuthorId();
                authorName = activity.getAuthorName();
                ItemTeamStatic itemTeamStatic = (ItemTeamStatic) adapter.getItem(position);
                String name = itemTeamStatic.getName();
                // The label strings must match the ones written in fillData exactly; any other
                // label, such as "待定", leaves the type at -1.
                int type = -1;
                switch (name) {
                    case "粉丝数":
                        type = 0;
                        break;
                    case "关注数":
                        type = 1;
                        break;
                    case "投稿数":
                        type = 2;
                        break;
                    case "专辑数":
                        type = 3;
                        break;
                    case "开播时长":
                        type = 4;
                        break;
                    case "预告数":
                        type = 5;
                        break;
                    case "上播率":
                        type = 6;
                        break;
                    case "提问数":
                        type = 7;
                        break;
                    case "答题数":
                        type = 8;
                        break;
                    case "被采纳数":
                        type = 9;
                        break;
                    case "执教时长":
                        type = 10;
                        break;
                    case "评价数":
                        type = 11;
                        break;
                    case "评分":
                        type = 12;
                        break;
                    default:
                        break;
                }
                // Types 7 to 10 and -1 fall through with no action. Types 0 and 1 open the same
                // list with the last argument 1 or 0. Types 4 to 6 open the live preview, and
                // types 2 and 3 ask the host to scroll by section 1 or 2.
                switch (type) {
                    case 0:
                        MyFocusActivity.gotoMyFocusActivity(mContext, authorId, authorName, 1);
                        break;
                    case 1:
                        MyFocusActivity.gotoMyFocusActivity(mContext, authorId, authorName, 0);
                        break;
                    case 4:
                    case 5:
                    case 6:
                        LivePreviewActivity.goLivePreviewActivity(mContext, authorId);
                        break;
                    case 2:
                        activity.scrollToTopByType(1);

                        break;
                    case 3:
                        activity.scrollToTopByType(2);

                        break;
                    case 11:
                    case 12:
                        OneToOneEvaluateListActivity.gotoOneToOneEvaluateListActivity(getContext(),authorId);
                        break;
                }
            }
        });
    }

    /**
     * Builds a new list on every call instead of editing the old one, then hands it to the
     * adapter. With a null bean, each tab shows the same labels filled with placeholder values.
     */
    private void fillData(MyHomepageUserInfo.CertifyBean certifyBean) {
        List<ItemTeamStatic> list = new ArrayList<>();
        if (certifyBean != null) {
            switch (tabId) {
                case 1:
                    list.add(new ItemTeamStatic("粉丝数", certifyBean.getFans() + "", com.briletix.faqs.student.R.drawable.greenfans));
                    list.add(new ItemTeamStatic("关注数", certifyBean.getFocus() + "", com.briletix.faqs.student.R.drawable.greenlike));
                    break;
                case 2:
                    list.add(new ItemTeamStatic("投稿数", certifyBean.getModuleArticles() + "", com.briletix.faqs.student.R.drawable.team_tougaoshu));
                    list.add(new ItemTeamStatic("专辑数", certifyBean.getModuleAlbums() + "", com.briletix.faqs.student.R.drawable.team_zhuanjishu));
                    break;
                case 3:
                    // The duration is divided by 3600 before the "h" suffix is appended.
                    list.add(new ItemTeamStatic("开播时长", certifyBean.getLiveDuration() / 3600 + "h", com.briletix.faqs.student.R.drawable.team_yugao));
                    list.add(new ItemTeamStatic("预告数", certifyBean.getLiveForecast() + "", com.briletix.faqs.student.R.drawable.team_yugaoshu));
                    // Guards the rate against a zero denominator and shows a bare "0" without a
                    // percent sign.
                    if (certifyBean.getLiveForecast()==0){
                        list.add(new ItemTeamStatic("上播率", 0 + "", com.briletix.faqs.student.R.drawable.team_shangbo));

                    }else {
                        // Multiplies by 100 before dividing, so for example 3 of 4 forecasts gives
                        // 300 / 4 = 75, shown as "75%".
                        list.add(new ItemTeamStatic("上播率", certifyBean.getLiveOn() * 100 / certifyBean.getLiveForecast() + "%", com.briletix.faqs.student.R.drawable.team_shangbo));

                    }

                    break;
                case 4:
                    list.add(new ItemTeamStatic("提问数", certifyBean.getQuesNum() + "", com.briletix.faqs.student.R.drawable.greenfans));
                    list.add(new ItemTeamStatic("答题数", certifyBean.getQuesAnswer() + "", com.briletix.faqs.student.R.drawable.greenfans));
                    list.add(new ItemTeamStatic("被采纳数", certifyBean.getQuesAnswerAccept() + "", com.briletix.faqs.student.R.drawable.greenfans));
                    break;
                case 5:
                    list.add(new ItemTeamStatic("待定", "0", com.briletix.faqs.student.R.drawable.greenfans));
                    break;
                case 6:
                    // The duration is divided by 60 before the "h" suffix is appended.
                    list.add(new ItemTeamStatic("执教时长", certifyBean.getTeaDuration() / 60 + "h", com.briletix.faqs.student.R.drawable.team_zhijiao));
                    list.add(new ItemTeamStatic("评价数", certifyBean.getTeaScoreNum() + "", com.briletix.faqs.student.R.drawable.team_zhijiao));
                    // Both getters return strings, since they go into parseDouble; the count
                    // string is also shown as-is in the tile above.
                    Double aDouble = Double.parseDouble(certifyBean.getTeaScoreNum());
                    Double teaScore = Double.parseDouble(certifyBean.getTeaScore());
                    // A zero rating count would make the division below meaningless, so the score
                    // shows "0分" instead.
                    if (aDouble==0){
                        list.add(new ItemTeamStatic("评分", 0 + "分", com.briletix.faqs.student.R.drawable.team_pingfen));

                    }else {
                        // Average score truncated by the int cast: for example, a total of 28 over
                        // 3 ratings gives 9.33, shown as "9分".
                        list.add(new ItemTeamStatic("评分", (int) (teaScore / aDouble) + "分", com.briletix.faqs.student.R.drawable.team_pingfen));

                    }
                    break;
            }
        } else {
            switch (tabId) {
                case 1:
                    list.add(new ItemTeamStatic("粉丝数", 0 + "", com.briletix.faqs.student.R.drawable.greenfans));
                    list.add(new ItemTeamStatic("关注数", 0 + "", com.briletix.faqs.student.R.drawable.greenlike));
                    break;
                case 2:
                    list.add(new ItemTeamStatic("投稿数", 0 + "", com.briletix.faqs.student.R.drawable.team_tougaoshu));
                    list.add(new ItemTeamStatic("专辑数", 0 + "", com.briletix.faqs.student.R.drawable.team_zhuanjishu));
                    break;
                case 3:
                    list.add(new ItemTeamStatic("开播时长", 0 + "h", com.briletix.faqs.student.R.drawable.team_yugao));
                    list.add(new ItemTeamStatic("预告数", 0 + "", com.briletix.faqs.student.R.drawable.team_yugaoshu));
                    list.add(new ItemTeamStatic("上播率", 0 + "", com.briletix.faqs.student.R.drawable.team_shangbo));

                    break;
                case 4:
                    list.add(new ItemTeamStatic("提问数", 0 + "", com.briletix.faqs.student.R.drawable.greenfans));
                    list.add(new ItemTeamStatic("答题数", 0 + "", com.briletix.faqs.student.R.drawable.greenfans));
                    list.add(new ItemTeamStatic("被采纳数", 0 + "", com.briletix.faqs.student.R.drawable.greenfans));
                    break;
                case 5:
                    list.add(new ItemTeamStatic("待定", 0 + "", com.briletix.faqs.student.R.drawable.greenfans));
                    break;
                case 6:
                    list.add(new ItemTeamStatic("执教时长", 0 + "h", com.briletix.faqs.student.R.drawable.team_zhijiao));
                    list.add(new ItemTeamStatic("评价数", 0 + "", com.briletix.faqs.student.R.drawable.team_pingjiashu));
                    // The rating placeholder is "10分", not 0 as in the other tiles.
                    list.add(new ItemTeamStatic("评分", 10 + "分", com.briletix.faqs.student.R.drawable.team_pingfen));
                    break;
            }
        }
        // Null until lazyLoadData runs, in which case the built list is dropped.
        if (teamStaticAdapter != null)
            teamStaticAdapter.setNewData(list);
    }


}
