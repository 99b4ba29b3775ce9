/*
 * Detail screen for a rich-text article or an organization announcement, built on the shared
 * nested-scroll base. Setup picks one of three describe requests from the builder.
 * showRichTextData receives the result and either renders the HTML at once or first asks for video
 * playback data. showArticleContent builds a header, web view and footer stack inside the
 * coordinator layout. The footer and comments stay hidden until the web view's first page
 * finishes, and a JavaScript bridge opens tapped images in a gallery built from the article's
 * image URLs.
 */
package com.briletix.atteacher.mvp.ui.activity.detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.company.component.article.model.RichTextDescribeData;
import com.company.component.article.utils.DocumentUtils;
import com.company.component.comment.api.UICommentsAgent;
import com.company.component.comment.image.ImageLoaderImpl;
import com.company.component.editor.utils.RichTextUtils;
import com.company.component.nested.continuous.UIContinuousNestedTopAreaBehavior;
import com.company.component.nested.continuous.UIContinuousNestedTopDelegateLayout;
import com.company.component.nested.continuous.UIContinuousNestedWebView;
import com.company.component.nested.widget.UINestedWebClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.atteacher.mvp.ui.activity.album.AlbumActivity;
import com.briletix.faqs.student.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RichTextArticleActivity extends RichTextNestedActivity {
    /**
     * Intent extra key for the article's last update time, which is passed to
     * getRichArticleDescribe.
     */
    public static final String LAST_UPDATE_TIME = "LAST_UPDATE_TIME";

    private View mNestedHeaderView;
    private View mNestedFooterView;
    private UIContinuousNestedWebView mNestedWebView;
    private TextView tvTitle, tvCategoryId, tvCategoryName, tvOriginalTag;
    /**
     * Stays 0 when the extra is absent.
     */
    private long mLastUpdateTime;
    private String mArticleContent;
    /**
     * Image URLs pulled from the article HTML; the JavaScript bridge reads this list to build the
     * preview gallery.
     */
    private List<String> mImages;
    /**
     * Drives most branches below: which request is sent, the toolbar title, the footer layout,
     * whether comments load, and how the time line is shown.
     */
    private boolean isOrgRichText;
    /**
     * Flips to true on the web view's first onPageFinished and never back; it gates the footer and
     * comment visibility.
     */
    private boolean isWebLoaded = false;
    /**
     * Cached only at the end of showRichTextData, so a later showArticleContent call can fill the
     * header views that did not exist yet.
     */
    private RichTextDescribeData mRichTextData;

    @Override
    protected void initRichTextExtras(Builder builder) {
        super.initRichTextExtras(builder);
        mLastUpdateTime = builder.getExtra(LAST_UPDATE_TIME, 0L);
        // module id "1031" marks an organization announcement
        isOrgRichText = "1031".equals(builder.getModuleId());
    }

    @Override
    protected void initToolLayout() {
        // Organization announcements get no tool layout; setCoordinatorLayoutParams zeroes the
        // bottom margin in the same case.
        if(isOrgRichText) {
            super.hideToolLayout();
        }else{
            super.initToolLayout();
        }
    }

    @Override
    protected void initCoordinatorLayout() {
        super.initCoordinatorLayout();
        setCoordinatorLayoutParams();
        setToolbarTitle();
        super.setMoreListener(v -> showMoreMenuDialog());
        // Sent last, after the layout, title and more-menu listener are in place, so a response
        // finds the screen ready.
        loadRichTextData();
    }

    private void setCoordinatorLayoutParams(){
        if(isOrgRichText) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mCoordinatorLayout.getLayoutParams();
            layoutParams.bottomMargin = 0;
            mCoordinatorLayout.setLayoutParams(layoutParams);
        }
    }

    private void setToolbarTitle(){
        String title;
        if(isOrgRichText) {
            // Titles are "organization announcement" and "article details".
            title = "组织公告";
        }else{
            title = "文章详情";
        }
        initWhiteHeadTitle(title);
    }

    /**
     * There are three request paths. Announcements use mode 2 with the builder id and no author.
     * comeFromID 1 uses mode 1 with the author and no id. Every other case calls
     * getRichArticleDescribe with the last update time, which is 0 if none was passed.
     */
    private void loadRichTextData(){
        if(isOrgRichText){
            getPresenter().getArticleDescribe(2, mBuilder.getModuleId(), mBuilder.getRelateId(), null, mBuilder.getId());
        }else{
            if(mBuilder.getComeFromID() == 1){
                getPresenter().getArticleDescribe(1, mBuilder.getModuleId(), mBuilder.getRelateId(), mBuilder.getAuthorId(), null);
            }else{
                getPresenter().getRichArticleDescribe(mBuilder.getModuleId(), mBuilder.getRelateId(), mBuilder.getAuthorId(), mLastUpdateTime);
            }
        }
    }

    /**
     * Runs directly from showRichTextData when the HTML has no videos. When it has videos,
     * showRichTextData does not call it, and the page is built only when this method is reached
     * through the view interface.
     */
    @Override
    public void showArticleContent(String content) {
        this.mArticleContent = content;
        // Must run before the web view exists, because image taps look up this list.
        mImages = DocumentUtils.getImagesFromHtml(content);
        // Builds the web view from mArticleContent, so the content has to be stored first.
        loadRichTextDelegate();
        // On the direct path this is still null, because showRichTextData assigns it only at its
        // end and then fills the views itself. On the video path it is set, so the freshly created
        // header views get the author, tag and category data here.
        if(mRichTextData != null){
            setUserView(mRichTextData);
            super.setAvatarTag(mRichTextData.getAvatarTag());
            setOriginalTag(mRichTextData);
        }
    }

    @Override
    public void showRichTextData(RichTextDescribeData data) {
        if(isOrgRichText) {
            // Announcements switch the relate id to the returned article id before the video
            // request and any later calls use it.
            mBuilder.setRelateId(data.getArticleId());
        }

        String articlecontent = data.getArticle().getContent();
        List<String> videos = DocumentUtils.getVideosFromHtml(articlecontent);
        // Any video found in the HTML defers rendering. The presenter gets the content and the
        // video list instead of the page being built now.
        if(videos.size() > 0){
            getPresenter().getVideoPlay(mBuilder.getModuleId(), mBuilder.getRelateId(), articlecontent, videos);
        }else{
            showArticleContent(articlecontent);
        }

        super.showRichTextData(data);
        // These setters skip views that are still null. On the video path the header is not built
        // yet, so they do nothing, and showArticleContent repeats the user and tag calls later.
        setArticleTitle(mBuilder.getTitle());
        setUserView(data);
        super.setAvatarTag(data.getAvatarTag());
        setOriginalTag(data);
        setAlbumView(data.getAlbumData());
        loadCommentsDelegate();
        super.setDraggableScrollBarEnabled(true, null);
        // Assigned after the direct showArticleContent call above, so that call sees the previous
        // value, which is null on a first load.
        mRichTextData = data;
    }

    @Override
    protected void loadRichTextDelegate() {
        // The footer is created before the web view because loadNestedWebView starts loading at
        // once and its onPageFinished makes mNestedFooterView visible.
        hideLoadingView();
        mNestedHeaderView = loadNestedHeaderView();
        mNestedFooterView = loadNestedFooterView();
        mNestedWebView = loadNestedWebView();
        UIContinuousNestedTopDelegateLayout nestedTopLayout = new UIContinuousNestedTopDelegateLayout(this);
        nestedTopLayout.setBackgroundColor(Color.WHITE);
        nestedTopLayout.setHeaderView(mNestedHeaderView);
        nestedTopLayout.setFooterView(mNestedFooterView);
        nestedTopLayout.setDelegateView(mNestedWebView);

        CoordinatorLayout.LayoutParams layoutParams =
                new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setBehavior(new UIContinuousNestedTopAreaBehavior(this));
        mCoordinatorLayout.setTopAreaView(nestedTopLayout, layoutParams);
    }

    @Override
    protected void loadCommentsDelegate() {
        boolean isShowComment = !isOrgRichText;
        if(isShowComment) {
            super.loadCommentsDelegate();
            // Comments stay invisible until the page's first onPageFinished makes them visible. If
            // the page already finished, they keep whatever state the base gives them.
            if(!isWebLoaded) super.setCommentVisible(View.INVISIBLE);
        }
    }

    @Override
    protected View loadNestedHeaderView() {
        View view = View.inflate(this, R.layout.ui_rich_article_header_view, null);
        super.initNestedHeaderView(view);
        tvTitle = view.findViewById(R.id.tv_rich_article_title);
        tvCategoryId = view.findViewById(R.id.tv_rich_article_category_id);
        tvCategoryName = view.findViewById(R.id.tv_rich_article_category_name);
        tvOriginalTag = view.findViewById(R.id.tv_rich_article_ori_tag);

        // Announcements hide the original-tag row.
        int visible = isOrgRichText ? View.GONE : View.VISIBLE;
        view.findViewById(R.id.ll_rich_text_original_tag).setVisibility(visible);
        setArticleTitle(mBuilder.getTitle());
        return view;
    }

    @Override
    protected View loadNestedFooterView() {
        View footerView;
        // Only the article footer is handed to the base through setNestedFooterView; the
        // announcement footer is just inflated.
        if(isOrgRichText){
            footerView = View.inflate(this, R.layout.ui_rich_text_original_footer_view, null);
        }else {
            footerView = View.inflate(this, R.layout.ui_rich_text_article_footer_view, null);
            super.setNestedFooterView(footerView);
        }
        // Stays hidden until the web view's first page finishes.
        footerView.setVisibility(View.INVISIBLE);
        return footerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is removed from its parent before it is destroyed, and the field is cleared
        // so a repeat call skips this block.
        if(mNestedWebView != null){
            if(mNestedWebView.getParent() instanceof ViewGroup){
                ((ViewGroup) mNestedWebView.getParent()).removeView(mNestedWebView);
            }
            mNestedWebView.destroy();
            mNestedWebView = null;
        }
    }

    private void setArticleTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    private void setUserView(RichTextDescribeData describeData) {
        if (tvName != null) tvName.setText(mBuilder.getAuthorName());
        if (tvTime != null){
            // For articles the watch count follows the formatted gap; for example a count of 12
            // gives the formatted time, then "  ·12". Announcements show only the time.
            String time = UICommentsAgent.formatGapsTime(mBuilder.getUpdateTime());
            if(!isOrgRichText){
                time += "  ·";
                time += describeData.getWatchCount();
            }
            tvTime.setText(time);
        }
        // The avatar loads only when both the image view and the avatar URL exist.
        if ((ivAvatar != null && mBuilder.getAuthorAvatar() != null))
            new ImageLoaderImpl().loadCircleImage(this, mBuilder.getAuthorAvatar()).into(ivAvatar);
    }

    private void setOriginalTag(RichTextDescribeData describeData) {
        if (tvOriginalTag != null) {
            // The tag is shown inside 【】 brackets.
            tvOriginalTag.setText("【" + describeData.getOriginalTag() + "】");
        }
        if (tvCategoryName != null) {
            tvCategoryName.setText(describeData.getCategoryName());
        }
        if (tvCategoryId != null) {
            tvCategoryId.setText(describeData.getCategoryCode());
        }
    }

    private void setAlbumView(RichTextDescribeData.ArticleBean.AlbumBean albumData){
        // The album row is shown only for a non-null album with a positive id; otherwise the row
        // keeps the state it already has.
        if(albumData != null && albumData.getId() > 0){
            View albumView = findViewById(R.id.ll_rich_video_album);
            TextView albumTextView = findViewById(R.id.tv_album_title);
            if(albumView != null) {
                albumView.setVisibility(View.VISIBLE);
                albumView.setOnClickListener(view -> {
                    AlbumActivity.gotoAlbumDetail(context, albumData.getId());
                });
            }
            if(albumTextView != null) {
                // An album titled "X" shows as 专辑·《X》.
                albumTextView.setText(String.format("专辑·《%s》", albumData.getTitle()));
            }
        }
    }

    private UIContinuousNestedWebView loadNestedWebView() {
        UIContinuousNestedWebView nestedWebView = new UIContinuousNestedWebView(this);
        nestedWebView.setWebViewClient(new UINestedWebClient(false, true) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the first finished page reveals the footer and comments; later loads in the
                // same view change nothing here.
                if(!isWebLoaded) {
                    isWebLoaded = true;
                    if(mNestedFooterView != null){
                        mNestedFooterView.setVisibility(View.VISIBLE);
                    }
                    setCommentVisible(View.VISIBLE);
                }
            }
        });

        // Relative references in the HTML resolve against the editor folder in the app assets.
        String baseURL = "file:///android_asset/editor/";
        String dataHtml = RichTextUtils.decodeRichTextHtml(this, mArticleContent);
        nestedWebView.loadDataWithBaseURL(baseURL, dataHtml, "text/html", "utf-8", null);
        nestedWebView.requestFocus();  // 强制聚焦
        nestedWebView.getSettings().setJavaScriptEnabled(true);
        // Page script reaches the bridge as the global object RichWebJSCallback.
        nestedWebView.addJavascriptInterface(new RichWebJSCallback(this), "RichWebJSCallback");
        return nestedWebView;
    }

    /**
     * The bridge holds the activity only weakly, so the web view's reference to it does not keep a
     * finished activity alive.
     */
    public static class RichWebJSCallback {
        protected WeakReference<RichTextArticleActivity> mWeakRef;

        RichWebJSCallback(RichTextArticleActivity view) {
            this.mWeakRef = new WeakReference<>(view);
        }

        /**
         * Called from page JavaScript; WebView runs such calls on its own thread, not the UI
         * thread.
         */
        @JavascriptInterface
        public void onClickImage(String imageUrl) {
            if (TextUtils.isEmpty(imageUrl)) return;
            if(mWeakRef != null && mWeakRef.get() != null) {
                openImagePreview(mWeakRef.get(), imageUrl);
            }
        }

        private void openImagePreview(RichTextArticleActivity context, String url){
            List<String> previewData = context.mImages;
            // Only URLs containing "http" are previewed.
            if(url == null || !url.contains("http")){
                return;
            }
            if(previewData == null){
                previewData = new ArrayList<>();
            }
            // With no extracted images, the gallery is just the tapped URL.
            if(previewData.size() == 0){
                previewData = new ArrayList<>();
                previewData.add(url);
            }

            // Falls back to 0 when the tapped URL is not in the list. With duplicates the last
            // match wins; for [a, b, a], tapping a opens at index 2.
            int position = 0;
            List<LocalMedia> mediaList = new ArrayList<>();
            for(int i = 0; i < previewData.size(); i++){
                String previewUrl = previewData.get(i);
                if(TextUtils.equals(url, previewUrl)){
                    position = i;
                }
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(previewUrl);
                mediaList.add(localMedia);
            }
            PictureSelector.create(context)
                    .themeStyle(R.style.picture_default_style)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isNotPreviewDownload(true)
                    .openExternalPreview(position, mediaList);
        }
    }
}
