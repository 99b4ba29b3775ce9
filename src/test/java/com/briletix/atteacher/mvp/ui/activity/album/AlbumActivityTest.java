package com.briletix.atteacher.mvp.ui.activity.album;

import static com.briletix.atteacher.AccountTestSupport.agree;
import static com.briletix.atteacher.CreatorTestSupport.kept;
import static com.briletix.atteacher.AccountTestSupport.signIn;
import static com.briletix.atteacher.AccountTestSupport.tap;
import static com.briletix.atteacher.AccountTestSupport.texts;
import static com.briletix.atteacher.AccountTestSupport.until;
import static com.briletix.atteacher.PayTestSupport.map;
import static com.briletix.atteacher.PayTestSupport.row;
import static com.briletix.atteacher.PayTestSupport.started;
import static com.briletix.atteacher.SocialTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briletix.atteacher.SocialTestSupport;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemScript;
import com.briletix.atteacher.mvp.ui.activity.detail.RichTextArticleActivity;
import com.briletix.atteacher.mvp.ui.activity.fans.MyFocusActivity;
import com.briletix.atteacher.mvp.ui.activity.live.LivePreviewActivity;
import com.briletix.atteacher.mvp.ui.activity.login.CodeLoginActivity;
import com.briletix.atteacher.mvp.ui.activity.home.HomeActivity;
import com.briletix.atteacher.mvp.ui.activity.pay.ShopCartActivity;
import com.briletix.atteacher.mvp.ui.fragment.album.TabAddDraftFragment;
import com.briletix.atteacher.mvp.ui.fragment.album.TabAlbumDetailFragment;
import com.briletix.atteacher.mvp.ui.fragment.album.TabAlbumListFragment;
import com.briletix.atteacher.mvp.ui.fragment.album.TabAlbumListHomeFragment;
import com.briletix.backend.Backend;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.company.business.video.ui.player.VideoPlayerActivity;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job: an album's detail and items; buying it or an item; a paid item needs purchase, a bought one is not offered again; the owner reorders and removes items (AlbumActivity, TabAlbumListFragment). */
@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {
    private Backend backend;
    private AppUser user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        user = signIn(backend, "13800000901");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** An article of the album; the newest comes first in the list. */
    private void item(String title, String price, int author) {
        backend.update("item", map("title", title, "currentPrice", price, "bought", 0, "moduleId", 84,
                "relateId", 7, "albumId", 5, "stuId", author, "duration", "0"));
    }

    /** The album of id 5, by author 99 (王老师, a user) or the signed-in user, at that price (its page reads price, lists currentPrice). */
    private void album(int author, String price) {
        backend.update("stu", map("id", 99L, "nickName", "王老师"));
        backend.update("album", map("id", 5L, "title", "初中数学", "price", price, "currentPrice", price, "stuId", author,
                "nickName", "王老师", "summary", "函数专题"));
    }

    private AlbumActivity open() {
        return open(5, "初中数学");
    }

    /** The page of the album of that id, once its detail (the title) has answered. */
    private AlbumActivity open(int albumId, String title) {
        Intent intent = new Intent().putExtra("albumId", albumId);
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tvAlbumName);
        until(() -> title.equals(name.getText().toString()));
        return activity;
    }

    /** 添加稿件's first tab (文章), once it offers its n rows: each picked, then 提交. */
    private static void addAll(DraftAddActivity add, int n) {
        addAll(add, 0, n);
    }

    /** 添加稿件's tab at that place (0 文章, 1 视频), turned to, once it offers its n rows: each picked, then 提交. */
    private static void addAll(DraftAddActivity add, int tab, int n) {
        ((ViewPager) add.findViewById(R.id.vpTabContent)).setCurrentItem(tab);
        List<RecyclerView> tabs = new ArrayList<>();
        for (Fragment f : add.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabAddDraftFragment) tabs.add(f.getView().findViewById(R.id.recyclerView));
        }
        RecyclerView offered = tabs.get(tab);
        until(() -> offered.getAdapter().getItemCount() == n);
        for (int i = 0; i < n; i++) tap(row(offered, i));
        tap(add.findViewById(R.id.tvSubmit));
        until(add::isFinishing);
    }

    private static RecyclerView list(AlbumActivity activity) {
        return list(activity, 2);
    }

    /** The album's list of items, once it holds that many. */
    private static RecyclerView list(AlbumActivity activity, int count) {
        RecyclerView list = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabAlbumListFragment) list = f.getView().findViewById(R.id.recyclerView);
        }
        RecyclerView items = list;
        until(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == count);
        return items;
    }

    @Test
    public void aPaidAlbumIsPutInTheCartAndThePaidItemNeedsPurchase() {
        album(99, "19.9");
        item("函数入门", "9.90", 99);
        item("函数进阶", "0.00", 99);
        backend.update("item", map("title", "几何初步", "moduleId", 84, "albumId", 6, "stuId", 99)); // another album's
        AlbumActivity activity = open();
        assertEquals("共计19.9学币", ((TextView) activity.findViewById(R.id.tvCoin)).getText().toString());
        RecyclerView list = list(activity);

        tap(row(list, 1));
        assertEquals("请先购买", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));

        tap(row(list, 0));
        assertEquals(RichTextArticleActivity.class.getName(), started(activity).getComponent().getClassName());

        tap(activity.findViewById(R.id.llShop));
        Intent[] next = new Intent[1];
        until(() -> (next[0] = started(activity)) != null);
        assertEquals(ShopCartActivity.class.getName(), next[0].getComponent().getClassName());
        // 购物车 lists the album under its author, with its title and price
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class, next[0]).setup().get();
        RecyclerView groups = cart.findViewById(R.id.recyclerView);
        until(() -> groups.getAdapter().getItemCount() == 1);
        assertEquals("王老师", ((TextView) row(groups, 0).findViewById(R.id.tvName)).getText().toString());
        View line = row(row(groups, 0).findViewById(R.id.recyclerView), 0);
        assertEquals("初中数学", ((TextView) line.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("19.9", ((TextView) line.findViewById(R.id.tvCoin)).getText().toString());
    }

    @Test
    public void aFreeAlbumAndTheOwnersAlbumAreNotBought() {
        album(99, "0");
        AlbumActivity activity = open();
        tap(activity.findViewById(R.id.llShop));
        assertEquals("已添加0个稿件到购物车", ShadowToast.getTextOfLatestToast());
        assertEquals(0, kept("Cart").size());
    }

    @Test
    public void theOwnerOpensAPaidItemAndNeedNotBuyTheAlbum() {
        album(user.getId(), "19.9");
        item("函数入门", "9.90", user.getId());
        item("函数进阶", "0.00", user.getId());
        AlbumActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.llShop).getVisibility());
        tap(activity.findViewById(R.id.llShop));
        assertEquals("自己的专辑不需要购买", ShadowToast.getTextOfLatestToast());

        RecyclerView list = list(activity);
        tap(row(list, 1));
        assertEquals(RichTextArticleActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    /** An item the user has bought (a line of his paid order) offers neither 购买 nor 加入购物车, and opens. */
    @Test
    public void aBoughtItemIsNotOfferedForSaleAndOpens() {
        Constants.currentMobile = "13800000901"; // signed in as the app does (password login), so the backend knows him as this device's user
        CodeLoginActivity login = Robolectric.setupActivity(CodeLoginActivity.class);
        ((EditText) login.findViewById(R.id.et_code_input)).setText("abc12345");
        tap(login.findViewById(R.id.bt_login_affirm));
        until(login::isFinishing);
        album(99, "19.9");
        item("函数入门", "9.90", 99);
        backend.update("order", map("stuId", user.getId(), "status", 1, "list", List.of(map("moduleId", 84, "relateId", 7)))); // paid, by the test alone
        AlbumActivity activity = open();
        View row = row(list(activity, 1), 0);
        assertEquals(View.GONE, row.findViewById(R.id.tvBuy).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tvChart).getVisibility());
        tap(row);
        assertEquals(RichTextArticleActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    /** The album's detail answering before the page's first layout: no toast, its 简介 and its 列表 (listItem asked) shown. */
    @Test
    public void theDetailAnsweringBeforeTheFirstLayoutFillsThePage() {
        album(99, "0");
        item("函数入门", "0.00", 99);
        item("函数进阶", "0.00", 99);
        ActivityController<AlbumActivity> opening = Robolectric.buildActivity(AlbumActivity.class, new Intent().putExtra("albumId", 5)).create();
        until(() -> "初中数学".contentEquals(((TextView) opening.get().findViewById(R.id.tvAlbumName)).getText())); // the detail has answered, the page not yet laid out
        AlbumActivity activity = opening.start().postCreate(null).resume().visible().get();
        assertEquals("函数进阶", ((TextView) row(list(activity), 0).findViewById(R.id.tvTitle)).getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("5", backend.received("listItem").get("id"));
        assertEquals("函数专题", ((TextView) SocialTestSupport.fragment(activity, TabAlbumDetailFragment.class).getView().findViewById(R.id.tvContent)).getText().toString());
    }

    private static View page(AlbumActivity activity, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabAlbumListFragment) return f.getView().findViewById(id);
        }
        return null;
    }

    @Test
    public void theOwnerDragsAnItemDownAndRemovesOne() {
        album(user.getId(), "0");
        item("函数入门", "0.00", user.getId());
        item("函数进阶", "0.00", user.getId());
        AlbumActivity activity = open();
        RecyclerView list = list(activity);
        BaseItemDraggableAdapter<?, ?> adapter = (BaseItemDraggableAdapter<?, ?>) list.getAdapter();
        int moved = ((ItemScript) adapter.getItem(0)).getId();
        tap(page(activity, R.id.tvAdjust));
        RecyclerView.ViewHolder first = list.getChildViewHolder(row(list, 0));
        RecyclerView.ViewHolder second = list.getChildViewHolder(row(list, 1));
        // what the touch helper calls when the first row is dragged onto the second and let go
        adapter.onItemDragStart(first);
        adapter.onItemDragMoving(first, second);
        adapter.onItemDragEnd(first);
        until(() -> kept("DragSort").size() == 1);
        Map<String, Object> sort = kept("DragSort").get(0);
        assertEquals(String.valueOf(moved), sort.get("detailId"));
        assertEquals("1", sort.get("ordSrc"));
        assertEquals("2", sort.get("ordTarget"));

        tap(row(list, 0).findViewById(R.id.ivMore));
        tap(activity.getWindow().getDecorView().findViewById(R.id.tvRemove));
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, kept("Item").size());
    }

    @Test
    public void theOwnerAddsTwoDraftsWhichTheAlbumThenLists() {
        album(user.getId(), "0");
        backend.update("albumdraft", map("title", "函数入门", "moduleId", 84, "duration", 0, "stuId", user.getId()));
        backend.update("albumdraft", map("title", "函数进阶", "moduleId", 84, "duration", 0, "stuId", user.getId()));
        AlbumActivity activity = open();
        tap(activity.findViewById(R.id.ivMore));
        tap(activity.getWindow().getDecorView().findViewById(R.id.tvAddScript));
        DraftAddActivity add = Robolectric.buildActivity(DraftAddActivity.class, started(activity)).setup().get();
        addAll(add, 2);

        // the album's list, refreshed by the add, holds the drafts as its items
        BaseItemDraggableAdapter<?, ?> items = (BaseItemDraggableAdapter<?, ?>) list(activity).getAdapter();
        assertEquals(Set.of("函数入门", "函数进阶"), Set.of(((ItemScript) items.getItem(0)).getTitle(), ((ItemScript) items.getItem(1)).getTitle()));
    }

    @Test
    public void aVisitorCannotReorderNorRemoveButReports() {
        album(99, "0");
        item("函数入门", "0.00", 99);
        item("函数进阶", "0.00", 99);
        AlbumActivity activity = open();
        RecyclerView list = list(activity);
        assertEquals(View.GONE, page(activity, R.id.tvAdjust).getVisibility());
        tap(row(list, 0).findViewById(R.id.ivMore));
        assertEquals(View.GONE, activity.getWindow().getDecorView().findViewById(R.id.tvRemove).getVisibility());
        assertEquals(View.VISIBLE, activity.getWindow().getDecorView().findViewById(R.id.tvReport).getVisibility());
    }

    /** Only their owner is offered an album's 添加稿件 (more), a 直播预告 list's + and a 关注 list's 粉丝数据: not 王老师's, but the user's own. */
    @Test
    public void ownerOnlyViewsShowToTheirOwnerAlone() {
        for (int author : new int[]{99, user.getId()}) {
            int shown = author == user.getId() ? View.VISIBLE : View.GONE;
            album(author, "0");
            AlbumActivity activity = open();
            assertEquals(shown, activity.findViewById(R.id.ivMore).getVisibility());
            LivePreviewActivity.goLivePreviewActivity(activity, author);
            assertEquals(shown, Robolectric.buildActivity(LivePreviewActivity.class, started(activity)).setup().get().findViewById(R.id.ivAdd).getVisibility());
            MyFocusActivity.gotoMyFocusActivity(activity, author, "王老师", 0);
            assertEquals(shown, Robolectric.buildActivity(MyFocusActivity.class, started(activity)).setup().get().findViewById(R.id.tvFansData).getVisibility());
        }
    }

    /** The shipped seed from the start (同意): 王老师 makes an album, whose 添加稿件 offers his published article (文章); added, the album lists it. */
    @Test
    public void anAuthorAddsHisPublishedArticleToHisNewAlbum() throws Exception {
        backend = Backend.start("stubs/backend-seed.json");
        agree();
        signIn(backend, map("id", 11L, "mobile", "13800000911")); // 王老师
        CreateAlbumActivity create = Robolectric.setupActivity(CreateAlbumActivity.class);
        ((EditText) create.findViewById(R.id.etTitle)).setText("方程专题");
        ((EditText) create.findViewById(R.id.etIntro)).setText("一元二次方程");
        tap(create.findViewById(R.id.tvDomain)); // 分类 › 数学 › 确定
        tap(viewWithText(create, "数学"));
        tap(create.getWindow().getDecorView().findViewById(R.id.tvSubmit));
        Intent[] next = new Intent[1];
        DraftAddActivity add = saveAndAdd(create, next);
        addAll(add, 1);

        RecyclerView items = list(open(next[0].getIntExtra("albumId", 0), "方程专题"), 1);
        assertEquals("初中数学：一元二次方程的三种解法", ((TextView) row(items, 0).findViewById(R.id.tvTitle)).getText().toString());
    }

    /** The shipped seed from the start (同意): 李老师 adds his published video (视频) to his new album; a visitor reads it as 视频 and puts it in 购物车. */
    @Test
    public void aVisitorPutsAnItemAddedByAddDraftsInTheCart() throws Exception {
        backend = Backend.start("stubs/backend-seed.json");
        agree();
        signIn(backend, map("id", 12L, "mobile", "13800000913")); // 李老师
        CreateAlbumActivity create = Robolectric.setupActivity(CreateAlbumActivity.class);
        ((EditText) create.findViewById(R.id.etTitle)).setText("音标专题");
        ((EditText) create.findViewById(R.id.etIntro)).setText("元音与辅音");
        tap(create.findViewById(R.id.tvDomain)); // 分类 › 英语 › 确定
        tap(viewWithText(create, "英语"));
        tap(create.getWindow().getDecorView().findViewById(R.id.tvSubmit));
        Intent[] next = new Intent[1];
        addAll(saveAndAdd(create, next), 1, 1); // 视频: 英语音标精讲（一）, 10 学币

        signIn(backend, "13800000914");
        View row = row(list(open(next[0].getIntExtra("albumId", 0), "音标专题"), 1), 0);
        assertEquals("视频", ((TextView) row.findViewById(R.id.tvType)).getText().toString());
        tap(row.findViewById(R.id.tvChart));
        until(() -> "已加购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, kept("Cart").size());
    }

    /** 保存 on 创建专辑, then 立即前往 its 添加稿件 (next[0]: the intent, naming the new album). */
    private static DraftAddActivity saveAndAdd(CreateAlbumActivity create, Intent[] next) {
        tap(create.findViewById(R.id.tv_activity_title_save));
        until(() -> texts(create).stream().anyMatch(t -> t.endsWith("立即前往添加稿件？")));
        tap(create.getWindow().getDecorView().findViewById(R.id.tv_dialog_confirm));
        until(() -> (next[0] = started(create)) != null);
        return Robolectric.buildActivity(DraftAddActivity.class, next[0]).setup().get();
    }

    /** The shipped seed from the start (同意): 首页 › 专辑 counts each album's items, a new album's the two 添加稿件 added; an item reads its work as it is now (春晓, opened since: 1 view). */
    @Test
    public void albumsCountTheirItemsAndAnItemReadsItsWorkAsItIsNow() throws Exception {
        backend = Backend.start("stubs/backend-seed.json");
        agree();
        signIn(backend, map("id", 305L, "mobile", "13800000912")); // 杭州启明教育, an organisation: no 分类 asked
        CreateAlbumActivity create = Robolectric.setupActivity(CreateAlbumActivity.class);
        ((EditText) create.findViewById(R.id.etTitle)).setText("家长须知");
        ((EditText) create.findViewById(R.id.etIntro)).setText("招生与开放日");
        Intent[] next = new Intent[1];
        DraftAddActivity add = saveAndAdd(create, next);
        addAll(add, 2);

        HomeActivity home = SocialTestSupport.openHome();
        tap(viewWithText(home, "专辑"));
        RecyclerView albums = SocialTestSupport.fragment(home, TabAlbumListHomeFragment.class).getView().findViewById(R.id.recyclerView);
        until(() -> albums.getAdapter().getItemCount() == 4);
        List<String> counts = new ArrayList<>();
        for (int i = 0; i < 4; i++) counts.add(((TextView) row(albums, i).findViewById(R.id.tvNum)).getText().toString());
        assertEquals(Arrays.asList("2稿件", "1稿件", "2稿件", "2稿件"), counts); // 家长须知, then the seed's 41-43

        AlbumActivity poems = open(43, "古诗词诵读与赏析");
        tap(row(list(poems, 2), 1)); // 一分钟背会《春晓》, added with no views
        Robolectric.buildActivity(VideoPlayerActivity.class, started(poems)).setup();
        until(() -> "54".equals(backend.received("submitViewHistory").get("id")));
        assertEquals("1", ((TextView) row(list(open(43, "古诗词诵读与赏析"), 2), 1).findViewById(R.id.tvPlayNum)).getText().toString());
    }

    /** The shipped seed from the start (同意): 英语音标入门 lists its author's works; the free short video plays, the paid video goes in 购物车. */
    @Test
    public void aSeedAlbumsFreeItemPlaysAndItsPaidItemGoesInTheCart() throws Exception {
        backend = Backend.start("stubs/backend-seed.json");
        agree();
        signIn(backend, "13800000905");
        AlbumActivity activity = open(42, "英语音标入门");
        RecyclerView list = list(activity, 2);
        tap(row(list, 1)); // 每天一个英语连读技巧
        assertEquals(VideoPlayerActivity.class.getName(), started(activity).getComponent().getClassName());
        tap(row(list, 0)); // 英语音标精讲（一）, 10 学币
        assertEquals("请先购买", ShadowToast.getTextOfLatestToast());
        tap(row(list, 0).findViewById(R.id.tvChart));
        until(() -> "已加购物车".equals(ShadowToast.getTextOfLatestToast()));

        ShopCartActivity cart = Robolectric.setupActivity(ShopCartActivity.class);
        RecyclerView groups = cart.findViewById(R.id.recyclerView);
        until(() -> groups.getAdapter().getItemCount() == 1);
        assertEquals("李老师", ((TextView) row(groups, 0).findViewById(R.id.tvName)).getText().toString());
        View line = row(row(groups, 0).findViewById(R.id.recyclerView), 0);
        assertEquals("英语音标精讲（一）", ((TextView) line.findViewById(R.id.tvTitle)).getText().toString());
    }

    /** The shipped seed from the start (同意): 英语音标精讲（一） (album 42's paid video) and 古诗词诵读与赏析 (album 43) ordered from 购物车; once the order is paid, neither goes in 购物车 again: 已购买. */
    @Test
    public void aBoughtAlbumOrWorkIsNotPutInTheCartAgain() throws Exception {
        backend = Backend.start("stubs/backend-seed.json");
        agree();
        signIn(backend, "13800000906");
        tap(row(list(open(42, "英语音标入门"), 2), 0).findViewById(R.id.tvChart));
        until(() -> "已加购物车".equals(ShadowToast.getTextOfLatestToast()));
        AlbumActivity poems = open(43, "古诗词诵读与赏析");
        tap(poems.findViewById(R.id.llShop));
        Intent[] next = new Intent[1];
        until(() -> (next[0] = started(poems)) != null);
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class, next[0]).setup().get();
        RecyclerView groups = cart.findViewById(R.id.recyclerView);
        until(() -> groups.getAdapter().getItemCount() == 2);
        tap(cart.findViewById(R.id.llPick)); // 全选, 结算
        tap(cart.findViewById(R.id.tvBuy));
        until(() -> kept("Order").size() == 1);
        backend.update("order", map("id", ((Number) kept("Order").get(0).get("id")).longValue(), "status", 1)); // paid, by the test alone

        tap(open(43, "古诗词诵读与赏析").findViewById(R.id.llShop));
        until(() -> "已购买".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        tap(row(list(open(42, "英语音标入门"), 2), 0).findViewById(R.id.tvChart));
        until(() -> "已购买".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, kept("Cart").size());
    }
}
