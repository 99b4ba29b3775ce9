/*
 * Shows a rich-text detail screen: an author header, a footer with collect, comment and praise
 * counters, and a comment list placed as the bottom area of a nested coordinator layout. A Builder
 * arrives serialized in the launching intent under RICH_TEXT_DATA and becomes mBuilder before
 * super.onCreate; every click handler and view setter reads its ids and counters. Header and
 * footer clicks go to the lazily created RichTextPresenter, which answers through IRichTextView
 * callbacks such as onSubmitFocus or showRichTextData. Those callbacks update the Builder and
 * redraw the counters through replyRichTextData. The header, footer and comment loaders are
 * protected hooks that this class does not call itself.
 */
package com.briletix.atteacher.mvp.ui.activity.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.company.component.article.model.RichTextDescribeData;
import com.company.component.comment.api.CommentReplyCallback;
import com.company.component.comment.api.UICommentsAgent;
import com.company.component.comment.image.ImageLoaderImpl;
import com.company.component.comment.ui.UIContinuousCommentLayout;
import com.company.component.comment.ui.model.CommentIReplyData;
import com.company.component.emoji.AndroidEmoji;
import com.company.component.nested.continuous.UIContinuousNestedBottomAreaBehavior;
import com.company.component.nested.continuous.UICoordinatorLayout;
import com.company.component.nested.utils.UIDisplayUtils;
import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.mvp.model.entity.ItemHomeFocusList;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.detail.api.VideoDetail;
import com.briletix.atteacher.mvp.ui.activity.detail.dialog.RichTextEventMessage;
import com.briletix.atteacher.mvp.ui.activity.detail.dialog.RichTextShareDialog;
import com.briletix.atteacher.mvp.ui.activity.home.AllRoleHomePageActivity;
import com.briletix.faqs.student.R;

import java.io.Serializable;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RichTextNestedActivity extends XswBaseActivity implements IRichTextView {

    @BindView(R.id.ivMore)
    public ImageView ivMore;
    /**
     * Intent extra key shared by onCreate, which reads the Builder back, and
     * Builder.startActivity, which writes it.
     */
    protected static final String RICH_TEXT_DATA = "rich_text_data";
    protected UICoordinatorLayout mCoordinatorLayout;
    /**
     * Bundle that moreAction saves the coordinator's scroll state into and restores it from.
     */
    protected Bundle mSavedScrollInfo = new Bundle();
    protected ImageView ivTag;
    protected ImageView ivAvatar;

    /**
     * Header and footer views stay null until initNestedHeaderView or setNestedFooterView runs,
     * which is why every counter setter null-checks them.
     */
    protected TextView tvName, tvTime, tvCollect, tvComments, tvPraise;
    private TextView tvFocus, tvFocusNum;
    private View llFocus;

    protected UIContinuousCommentLayout mCommentsLayout;

    /**
     * Created on the first getPresenter call, not in onCreate.
     */
    protected RichTextPresenter mPresenter;
    protected Builder mBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mBuilder is assigned before super.onCreate, so code the base class runs during creation
        // sees a non-null Builder; with no extra, an empty Builder is used.
        if(getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().get(RICH_TEXT_DATA) != null){
            initRichTextExtras((Builder) getIntent().getExtras().getSerializable(RICH_TEXT_DATA));
        }else{
            initRichTextExtras(new Builder());
        }
        super.onCreate(savedInstanceState);
    }

    protected void initRichTextExtras(Builder builder){
        mBuilder = builder;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_richt_text_nested;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        AndroidEmoji.init(this);
        // The tool layout listeners check mCommentsLayout only at click time, so they can be wired
        // before the comment layout exists.
        initToolLayout();
        initCoordinatorLayout();

    }

    protected void hideLoadingView() {
        View view = findViewById(R.id.ui_loading_view);
        if (view != null)
            view.setVisibility(View.GONE);
    }

    protected void hideToolLayout(){
        findViewById(R.id.rl_comment_tool).setVisibility(View.GONE);
    }
    protected void initToolLayout(){

        View emojiView = findViewById(R.id.iv_comment_input_emoji);
        View inputView = findViewById(R.id.tv_comment_input_text);
        if(emojiView != null){
            // The emoji button passes true and the text field passes false to the same comment
            // dialog call; both clicks do nothing until loadCommentsDelegate has built the layout.
            emojiView.setOnClickListener(v -> {
                if(mCommentsLayout != null){
                    mCommentsLayout.showCommentDialog(true);
                }
            });
        }
        if(inputView != null){
            inputView.setOnClickListener(v -> {
                if(mCommentsLayout != null){
                    mCommentsLayout.showCommentDialog(false);
                }
            });
        }

    }

    /**
     * ivMore is bound as optional and may be null; the button is only made visible once a listener
     * is supplied.
     */
    protected void setMoreListener(View.OnClickListener listener){
        if(ivMore != null){
            ivMore.setVisibility(View.VISIBLE);
            ivMore.setOnClickListener(listener);
        }
    }

    protected void initCoordinatorLayout() {
        mCoordinatorLayout = (UICoordinatorLayout) findViewById(com.jess.arms.R.id.coordinator);
    }

    protected void loadRichTextDelegate() {
    }

    protected View loadNestedHeaderView() {
        // With a null root, the header's own layout attributes are not turned into layout params.
        View header = View.inflate(this, R.layout.ui_rich_text_header_view, null);
        initNestedHeaderView(header);
        return header;
    }

    protected void initNestedHeaderView(View header) {
        ivAvatar = header.findViewById(R.id.iv_rich_text_author_avatar);
        tvName = header.findViewById(R.id.tv_rich_text_author_name);
        tvTime = header.findViewById(R.id.tv_rich_text_publish_time);
        ivTag = header.findViewById(R.id.iv_rich_text_tag);

        tvFocus = header.findViewById(R.id.tv_rich_text_focus);
        tvFocus = header.findViewById(R.id.tv_rich_text_focus);
        tvFocusNum = header.findViewById(R.id.tv_rich_text_focus_num);
        llFocus = header.findViewById(R.id.ll_rich_text_focus);
        // Sends the opposite of the current focus state as the request; the label and count change
        // only when the presenter answers through onSubmitFocus.
        llFocus.setOnClickListener(v -> {
            getPresenter().submitFocus(mBuilder.getModuleId(),mBuilder.getRelateId(),mBuilder.getAuthorId(),!mBuilder.isFocus());
        });

        // getAuthorAvatar may prefix a relative path before the image is loaded as a circle.
        new ImageLoaderImpl().loadCircleImage(this, mBuilder.getAuthorAvatar()).into(ivAvatar);
        tvName.setText(mBuilder.getAuthorName());
        tvTime.setText(UICommentsAgent.formatGapsTime(mBuilder.getUpdateTime()));
        // The tag stays hidden until setAvatarTag is called with a positive value.
        ivTag.setVisibility(View.GONE);
        ivAvatar.setOnClickListener(v -> {
            // getAuthorUId returns 0 for an empty or non-numeric author id, so no profile page
            // opens in that case.
            int uid = mBuilder.getAuthorUId();
            if(uid > 0) {
                new AllRoleHomePageActivity.Builder(uid).startActivity(this);
            }
        });
    }

    /**
     * Values 1 to 4 each pick their own drawable, and any other positive value falls back to
     * shiming; for example, tag 7 shows shiming, while 0 or a negative value hides the tag.
     */
    public void setAvatarTag(int tag){
        if(ivTag == null) return;
        if(tag > 0){
            ivTag.setVisibility(View.VISIBLE);
            int avatar = tag == 1 ? R.drawable.xuexiao : tag == 2 ? R.drawable.jigou:
                    tag == 3 ? R.drawable.jiguan:tag == 4 ? R.drawable.laoshi: R.drawable.shiming;
            ivTag.setImageResource(avatar);
        }else {
            ivTag.setVisibility(View.GONE);
        }
    }

    protected View loadNestedFooterView() {
        View footer = View.inflate(this, R.layout.ui_rich_text_footer_view, null);
        setNestedFooterView(footer);
        return footer;
    }

    protected void setNestedFooterView(View footer){
        // The collect counter is bound to the tv_share view; clicking it requests the opposite of
        // isCollected.
        tvCollect = footer.findViewById(R.id.tv_share);
        tvComments = footer.findViewById(R.id.tv_comments);
        tvPraise = footer.findViewById(R.id.tv_praise);

        tvCollect.setOnClickListener(v -> {
            getPresenter().submitCollect(mBuilder.getModuleId(),mBuilder.getRelateId(),mBuilder.getAuthorId(),!mBuilder.isCollected());
        });
        tvComments.setOnClickListener(v -> {
            // Jumps the coordinator so the comment area reaches the top.
            mCoordinatorLayout.scrollBottomViewToTop();
        });
        tvPraise.setOnClickListener(v -> {
            getPresenter().submitPraise(mBuilder.getModuleId(),mBuilder.getRelateId(),mBuilder.getAuthorId(),!mBuilder.isPraise());
        });
    }


    protected void showMoreMenuDialog(){
        RichTextShareDialog.showShareDialog(this,mBuilder.getModuleId(),mBuilder.getRelateId(),
                mBuilder.getAuthorId(),mBuilder.getAuthorAvatar(),mBuilder.getAuthorName());
    }

    protected void loadCommentsDelegate() {
        // The static flag is shared by every UIContinuousCommentLayout and is set before this
        // instance is constructed.
        UIContinuousCommentLayout.sSpaceVisible = true;
        mCommentsLayout = new UIContinuousCommentLayout(this);
        mCommentsLayout.setBackgroundColor(Color.WHITE);
        mCommentsLayout.initComment(mBuilder.getModuleId(), mBuilder.getRelateId(), mBuilder.getAuthorId());
        // A newly inserted comment scrolls the comment area to the top, and false is returned;
        // deletions need no handling here.
        mCommentsLayout.setCommentCallback(new CommentReplyCallback() {
            @Override
            public boolean insertCommentReplyData(int position, CommentIReplyData item) {
                mCoordinatorLayout.scrollBottomViewToTop();
                return false;
            }

            @Override
            public void deleteCommentReplyData(int position, CommentIReplyData item) {

            }
        });

        // The comment area fills the coordinator in both directions.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT,CoordinatorLayout.LayoutParams.MATCH_PARENT);
        // The bottom-area behavior is what lets the coordinator scroll the comment list as one
        // continuous region together with the content above it.
        UIContinuousNestedBottomAreaBehavior behavior = new UIContinuousNestedBottomAreaBehavior();
        params.setBehavior(behavior);
        mCoordinatorLayout.setBottomAreaView(mCommentsLayout, params);

    }

    /**
     * When no listener is given, a default one is added that logs each scroll position and range
     * and each state change.
     */
    protected void setDraggableScrollBarEnabled(boolean enabled, UICoordinatorLayout.OnScrollListener l) {
        UICoordinatorLayout.OnScrollListener listener = l;
        if (listener == null) {
            listener = new UICoordinatorLayout.OnScrollListener() {

                @Override
                public void onScroll(UICoordinatorLayout scrollLayout,
                                     int topCurrent, int topRange,
                                     int offsetCurrent, int offsetRange,
                                     int bottomCurrent, int bottomRange) {
                    Log.i(TAG,String.format("topCurrent = %d; topRange = %d; offsetCurrent = %d; offsetRange = %d; bottomCurrent = %d, bottomRange = %d", topCurrent, topRange, offsetCurrent, offsetRange, bottomCurrent, bottomRange));
                }

                @Override
                public void onScrollStateChange(UICoordinatorLayout scrollLayout, int newScrollState, boolean fromTopBehavior) {
                    Log.i(TAG,"newScrollState = " + newScrollState + "; fromTopBehavior = " + fromTopBehavior);
                }
            };
        }
        mCoordinatorLayout.setDraggableScrollBarEnabled(enabled);
        mCoordinatorLayout.addOnScrollListener(listener);
    }

    /**
     * Attaches this activity as the presenter's view only once; later calls return the same
     * presenter.
     */
    protected RichTextPresenter getPresenter(){
        if(mPresenter == null){
            mPresenter = new RichTextPresenter();
            mPresenter.attachViewToPresenter(this);
        }
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isContextAttached() {
        // False once the activity is finishing or destroyed, so callers can skip touching views
        // that are going away.
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void showArticleContent(String data) {

    }

    @Override
    public void showRichTextData(RichTextDescribeData data) {
        // Merges the article data into mBuilder, then redraws all four counters.
        mBuilder.replyData(data);
        replyRichTextData(mBuilder);
    }


    @Override
    public void showDynamicData(ItemHomeFocusList data,String error) {
        if(data != null) {
            mBuilder.replyData(data);
            replyRichTextData(mBuilder);
            // The header was first drawn from the launching Builder, so the avatar and name are
            // redrawn with the merged author data.
            new ImageLoaderImpl().loadCircleImage(this, mBuilder.getAuthorAvatar()).into(ivAvatar);
            tvName.setText(mBuilder.getAuthorName());
        }
    }

    @Override
    public void showFeedbackData(RichTextDescribeData data,String error) {
        if(data != null) {
            mBuilder.replyData(data);
            replyRichTextData(mBuilder);
            new ImageLoaderImpl().loadCircleImage(this, mBuilder.getAuthorAvatar()).into(ivAvatar);
            tvName.setText(mBuilder.getAuthorName());
        }
    }

    @Override
    public void showRichVideoData(boolean unPay, VideoDetail detail) {
        // Unlike the other show methods, this one guards on mBuilder rather than on the incoming
        // data.
        if(mBuilder != null){
            mBuilder.replyData(detail);
            replyRichTextData(mBuilder);
        }
    }

    /**
     * Each setter null-checks its own views, so this can run before the header or footer has been
     * inflated.
     */
    protected void replyRichTextData(Builder builder){
        setFocusData(builder);
        setCollectData(builder);
        setPraiseData(builder);
        setCommentData(builder);
    }

    protected void setFocusData(Builder builder){
        //自己关注自己
        boolean isSelf = TextUtils.equals(builder.getAuthorId(), UICommentsAgent.getInstance().getUserId());
        if(llFocus != null){
            llFocus.setEnabled(!isSelf);
            // On the user's own post the button is disabled and never selected; otherwise it is
            // selected while not yet following.
            llFocus.setSelected(!builder.isFocus() && !isSelf);
        }
        if(tvFocus != null){
            // There are three labels: the plain one for self, the one with a plus sign when not
            // following, and the followed one.
            tvFocus.setText(isSelf?"关注" : !builder.isFocus() ? "+ 关注" : "已关注");
        }
        if(tvFocusNum != null){
            tvFocusNum.setText(builder.getFocusNum());
        }
    }

    protected void setCollectData(Builder builder){
        if(tvCollect != null){
            // The text color is reset to a fixed dark gray on every redraw, before the count is
            // set.
            tvCollect.setTextColor(0xff333333);
            tvCollect.setText(builder.getCollectNum());
            tvCollect.setSelected(mBuilder.isCollected());
        }
    }

    protected void setCommentVisible(int visibility){
        // The visibility is only written when it differs; this does nothing before
        // loadCommentsDelegate or after onDestroy.
        if(mCommentsLayout != null && mCommentsLayout.getVisibility() != visibility){
            mCommentsLayout.setVisibility(visibility);
        }
    }

    protected void setCommentData(Builder builder){
        if(tvComments != null){
            tvComments.setText(builder.getCommentNum());
        }
    }

    protected void setPraiseData(Builder builder){
        if(tvPraise != null){
            tvPraise.setTextColor(0xff333333);
            tvPraise.setText(builder.getPriseNum());
            tvPraise.setSelected(mBuilder.isPraise());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RichTextEventMessage messageEvent){
        // The event's numeric id is turned into a string so it can be compared with the Builder's
        // string relateId.
        if(TextUtils.equals(mBuilder.getRelateId(), String.valueOf(messageEvent.getRelateId()))){

        }
    }

    @Override
    public void onSubmitFocus(boolean state) {
        if(mBuilder != null){
            // setFocus also moves the follower count by one, clamped at zero, before the header is
            // redrawn.
            mBuilder.setFocus(state);
            setFocusData(mBuilder);
        }
    }

    @Override
    public void onSubmitPraise(boolean state) {
        if(mBuilder != null){
            mBuilder.setPraise(state);
            setPraiseData(mBuilder);
        }
    }

    @Override
    public void onSubmitCollected(boolean state) {
        if(mBuilder != null){
            mBuilder.setCollected(state);
            setCollectData(mBuilder);
        }
    }

    @Override
    protected void onDestroy() {
        // The comment layout is released after the base teardown and nulled, so null-checking code
        // such as setCommentVisible skips it afterwards.
        super.onDestroy();
        if(mCommentsLayout != null){
            mCommentsLayout.onDestroy();
            mCommentsLayout = null;
        }
    }

    /**
     * Scrolls 40 dp down and back at once, then smooth-scrolls 100 dp down and back over 1000 ms
     * each, then saves and restores the scroll state through mSavedScrollInfo.
     */
    private void moreAction(){
        mCoordinatorLayout.scrollBy(UIDisplayUtils.dp2px(this, 40));
        mCoordinatorLayout.scrollBy(UIDisplayUtils.dp2px(this, -40));

        mCoordinatorLayout.smoothScrollBy(UIDisplayUtils.dp2px(this, 100), 1000);
        mCoordinatorLayout.smoothScrollBy(UIDisplayUtils.dp2px(this, -100), 1000);

        mCoordinatorLayout.saveScrollInfo(mSavedScrollInfo);
        mCoordinatorLayout.restoreScrollInfo(mSavedScrollInfo);
    }

    /**
     * Serializable carrier for one item's ids, author and counters; the setters chain, the
     * replyData overloads merge server models into it, and the counter getters format numbers for
     * display. Values passed to putExtra must also be Serializable for the Builder to be written
     * into the intent.
     */
    public static class Builder implements Serializable{
        private int comeFromID;
        private String authorName,title,content,updateTime,id;
        /**
         * An empty default keeps getAuthorUId at 0 and gives the self check a non-null string.
         */
        private String authorId = "";
        private String authorAvatar;
        private String moduleId;
        private String relateId;

        private int priseNum;

        /**
         * Stored as 1 or 0; isCollected and isCollect both test for 1.
         */
        private int collected;
        private boolean focus;
        private int focusNum,shareNum;
        private int commentNum,collectNum;
        private boolean praise;//是否点赞
        private HashMap<String,Object> extras;

        /**
         * Only fields from beans that are present are overwritten; authorId and focusNum change
         * only when the certify bean exists.
         */
        public void replyData(RichTextDescribeData item){
            RichTextDescribeData.AuthorBean authorBean = item.getAuthor();
            if(authorBean != null){
                authorName = authorBean.getNickName();
                authorAvatar = authorBean.getPhoto();
                focus = authorBean.getFocus() == 1;
                if(authorBean.getCertify() != null) {
                    focusNum = authorBean.getCertify().getFocus();
                    authorId = ""+authorBean.getCertify().getStuId();
                }
            }
            RichTextDescribeData.ArticleBean article = item.getInfo();
            if(article != null){
                title = article.getTitle();
                updateTime = article.getPublishTime();
                shareNum = article.getShare();
                commentNum = article.getComment();
                praise = article.getLiked() == 1;
                priseNum = article.getLikes();
                collectNum = article.getCollect();
                collected = article.getCollected();
            }
        }

        /**
         * String counters go through parseInt, so any missing or malformed value becomes 0, and
         * liked counts only when it is exactly "1".
         */
        public void replyData(ItemHomeFocusList item){
            focus = 1 == item.getFocus();
            focusNum = parseInt(item.getCollect());
            shareNum = parseInt(item.getShare());
            commentNum = parseInt(item.getComment());
            praise = "1".equals(item.getLiked());
            priseNum = parseInt(item.getLikes());
            collectNum = parseInt(item.getCollect());
            collected = parseInt(item.getCollected());

            authorId = ""+item.getStuId();
            authorName = ""+item.getAuthorName();
            updateTime = item.getPublishTime();
            authorAvatar = item.getAuthorPhoto();
        }

        /**
         * Any exception, including a NumberFormatException for null or "12a", yields 0.
         */
        private int parseInt(String value){
            try {
                return Integer.parseInt(value);
            }catch (Exception e){
                return 0;
            }
        }

        /**
         * The video model carries no follower count, so focusNum keeps its previous value.
         */
        public void replyData(VideoDetail item){
            focus = 1 == item.getFocus();
            shareNum = item.getShare();
            commentNum = item.getComments();
            praise = 1 == item.getLiked();
            priseNum = item.getLikes();
            collectNum = item.getCollect();
            collected = item.getCollected();

            title = item.getTitle();
            content = item.getSummary();
            updateTime = item.getPublishTime();


            authorId = ""+item.getStuId();
            authorName = item.getNickName();
            authorAvatar = item.getPhoto();
        }

        public String getId() {
            return id;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public int getComeFromID() {
            return comeFromID;
        }

        public Builder setComeFromID(int comeFromID) {
            this.comeFromID = comeFromID;
            return this;
        }

        public String getModuleId() {
            return moduleId;
        }

        public Builder setModuleId(String moduleId) {
            this.moduleId = moduleId;
            return this;
        }

        public String getRelateId() {
            return relateId;
        }

        /**
         * Returns 0 when relateId is null or not numeric.
         */
        public int getRelateIdValue() {
            try {
                return Integer.parseInt(relateId);
            }catch (Exception e){
                return 0;
            }
        }

        public Builder setRelateId(String relateId) {
            this.relateId = relateId;
            return this;
        }

        public Builder setAuthorId(String authorId) {
            this.authorId = authorId;
            return this;
        }

        public String getAuthorId() {
            return authorId;
        }

        public int getAuthorUId() {
            try {
                return Integer.parseInt(authorId);
            }catch (Exception e){
                return 0;
            }
        }


        public String getAuthorName() {
            return authorName;
        }

        public Builder setAuthorName(String authorName) {
            this.authorName = authorName;
            return this;
        }

        /**
         * Returns null or any value starting with "http" unchanged; other values, such as a
         * relative path "/a.jpg", get a fixed CDN base prepended.
         */
        public String getAuthorAvatar() {
            return authorAvatar == null || authorAvatar.startsWith("http")? authorAvatar :
                    "https://media-cdn.example" + authorAvatar;
        }

        public Builder setAuthorAvatar(String authorAvatar) {
            this.authorAvatar = authorAvatar;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getContent() {
            return content;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public Builder setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
            return this;
        }

        /**
         * Counts from 10000 up are divided by 10000.0 and get the 万 suffix: 25000 becomes "2.5万"
         * and 10000 becomes "1.0万", while 9999 stays "9999".
         */
        public String getFocusNum() {
            return focusNum >= 10000? (focusNum/10000.0)+"万":String.valueOf(focusNum);
        }

        /**
         * The count follows the toggle; for example, unfollowing at a count of 0 gives -1, which
         * is clamped back to 0.
         */
        public void setFocus(boolean focus) {
            this.focus = focus;
            focusNum += focus?1:-1;
            if(focusNum < 0){
                focusNum = 0;
            }
        }

        public boolean isFocus() {
            return focus;
        }
        public boolean isCollect() {
            return collected == 1;
        }

        /**
         * Unlike the other counters, the share count is never scaled to the 万 form.
         */
        public String getShareNum() {
            return String.valueOf(shareNum);
        }

        public String getCommentNum() {
            return commentNum >= 10000? (commentNum/10000.0)+"万":String.valueOf(commentNum);
        }

        public String getCollectNum() {
            return collectNum >= 10000? (collectNum/10000.0)+"万":String.valueOf(collectNum);
        }

        public boolean isCollected() {
            return collected == 1;
        }

        public boolean isPraise() {
            return praise;
        }

        public void setPraise(boolean praise) {
            this.praise = praise;
            priseNum += praise?1:-1;
            if(priseNum < 0){
                priseNum = 0;
            }
        }

        /**
         * Stores the flag as 1 or 0 and moves collectNum by one, never below zero.
         */
        public void setCollected(boolean collected) {
            this.collected = collected?1:0;
            collectNum += collected?1:-1;
            if(collectNum < 0){
                collectNum = 0;
            }
        }

        public String getPriseNum() {
            return priseNum >= 10000? (priseNum/10000.0)+"万":String.valueOf(priseNum);
        }

        public Builder putExtra(String key, Object value){
            if(extras == null){
                extras = new HashMap<>();
            }
            extras.put(key,value);
            return this;
        }

        /**
         * The cast is unchecked, so a wrong type only fails where the caller uses the result; a
         * key stored with null returns null rather than defValue.
         */
        public <T>T getExtra(String key,T defValue){
            return (extras != null && extras.containsKey(key)) ? (T) extras.get(key):defValue;
        }

        /**
         * Serializes this Builder under RICH_TEXT_DATA, which RichTextNestedActivity.onCreate
         * reads back.
         */
        public void startActivity(Context context, Class clazz){
            Bundle bundle = new Bundle();
            bundle.putSerializable(RICH_TEXT_DATA, this);
            Intent intent = new Intent(context, clazz);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

}
