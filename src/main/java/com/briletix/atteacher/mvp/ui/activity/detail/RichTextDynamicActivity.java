/*
 * Detail screen for a dynamic post, or for feedback when comeFromID is 2. It requests the describe
 * data, then builds the page straight away from builder data instead of waiting for the response.
 * The header shows the builder title as the post text. A three-column photo grid, built from a
 * comma-separated intent extra, sits between the header and the footer, and tapping a photo opens
 * a gallery of all the photos at that index. The decoration spaces the columns by position modulo
 * 3.
 */
package com.briletix.atteacher.mvp.ui.activity.detail;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.company.component.comment.image.ImageLoaderImpl;
import com.company.component.comment.image.ImageLoaderOptions;
import com.company.component.nested.continuous.UIContinuousNestedTopAreaBehavior;
import com.company.component.nested.continuous.UIContinuousNestedTopDelegateLayout;
import com.company.component.nested.continuous.UIContinuousNestedTopRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.briletix.atteacher.app.utils.glide.GlideEngine;
import com.briletix.atteacher.mvp.model.entity.ItemHomeFocusList;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

public class RichTextDynamicActivity extends RichTextNestedActivity {
    /**
     * Intent extra key for a comma-separated list of photo URLs or paths.
     */
    public static final String COVERT_MULTI = "photo_multi";

    @Override
    protected void initCoordinatorLayout() {
        super.initCoordinatorLayout();
        setMoreListener(v -> showMoreMenuDialog());
        // comeFromID 2 means feedback, which gets its own title and request; every other value is
        // treated as a dynamic post.
        if(mBuilder.getComeFromID() == 2){
            super.initWhiteHeadTitle("反馈详情");
            getPresenter().getFeedbackDescribe(mBuilder.getModuleId(), mBuilder.getRelateId(), mBuilder.getAuthorId());
        }else{
            super.initWhiteHeadTitle("动态详情");
            getPresenter().getDynamicDescribe(mBuilder.getModuleId(), mBuilder.getRelateId(), mBuilder.getAuthorId());
        }
        // The layout is built right after the request is sent, from builder fields only, so none
        // of it waits for the response.
        loadRichTextDelegate();
        loadCommentsDelegate();
        setDraggableScrollBarEnabled(true, null);
        // The loading view is hidden at once, because the page does not depend on the response.
        hideLoadingView();
    }

    @Override
    public void showDynamicData(ItemHomeFocusList data, String pushid) {
        super.showDynamicData(data, pushid);
    }

    @Override
    protected void loadRichTextDelegate() {
        UIContinuousNestedTopDelegateLayout nestedTopLayout = new UIContinuousNestedTopDelegateLayout(this);
        nestedTopLayout.setBackgroundColor(Color.WHITE);
        nestedTopLayout.setHeaderView(loadNestedHeaderView());
        nestedTopLayout.setDelegateView(loadNestedDynamicView());
        nestedTopLayout.setFooterView(loadNestedFooterView());

        CoordinatorLayout.LayoutParams layoutParams =
                new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setBehavior(new UIContinuousNestedTopAreaBehavior(this));
        mCoordinatorLayout.setTopAreaView(nestedTopLayout, layoutParams);
    }

    @Override
    protected View loadNestedHeaderView() {
        View contentView = View.inflate(this, R.layout.ui_rich_text_dynamic, null);
        TextView tvContent = contentView.findViewById(R.id.tv_dynamic_content);
        // The post text shown here is the builder title.
        tvContent.setText(mBuilder.getTitle());

        LinearLayout rootView = new LinearLayout(getContext());
        rootView.setOrientation(LinearLayout.VERTICAL);
        // The base header goes first, with the post text under it, both stacked in one vertical
        // container.
        rootView.addView(super.loadNestedHeaderView());
        rootView.addView(contentView);
        return rootView;
    }

    private UIContinuousNestedTopRecyclerView loadNestedDynamicView(){
        List<String> photoList = new ArrayList<>();
        String photo_multi = mBuilder.getExtra(COVERT_MULTI, "");
        String[] photos = photo_multi.split(",");
        String httpUrl = "https://rescdn.example";
        for(String url : photos){
            if(!TextUtils.isEmpty(url)) {
                if(url.startsWith("http")) {
                    photoList.add(url);
                }else {
                    photoList.add(httpUrl + url);
                }
            }
        }
        // With no photos, a bare recycler view with no adapter fills the slot.
        if(photoList.size() == 0){
            return new UIContinuousNestedTopRecyclerView(getContext());
        }

        UIContinuousNestedTopRecyclerView nestedRecyclerView = new UIContinuousNestedTopRecyclerView(getContext());
        int margin = (int)getResources().getDimension(R.dimen.dp_15);
        nestedRecyclerView.addItemDecoration(new DynamicItemDecoration(margin));
        // Three columns. The default layout parameters are overridden so items fill the width and
        // wrap their height.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        nestedRecyclerView.setLayoutManager(manager);

        // One or two photos use the single-photo item layout; three or more use the multi layout.
        BaseQuickAdapter<String, BaseViewHolder> recyclerAdapter =
                new BaseQuickAdapter<String, BaseViewHolder>(photoList.size() < 3 ?
                        R.layout.item_dynamic_photo : R.layout.item_dynamic_photo_multi) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageLoaderOptions options = new ImageLoaderOptions.Builder()
                        .placeholder(R.drawable.defaultcoverrec)
                        .error(R.drawable.defaultcoverrec)
                        .build();
                new ImageLoaderImpl().loadImage(RichTextDynamicActivity.this, item, options).into((ImageView)helper.getView(R.id.iv_dynamic_photo));
            }
        };
        nestedRecyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setNewData(photoList);
        // Tapping a photo previews the adapter's full list, starting at the tapped position.
        recyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
            openImagePreview(position, recyclerAdapter.getData());
        });
        return nestedRecyclerView;
    }

    private void openImagePreview(int position, List<String> previewData) {
        // A null list or an out-of-range position opens nothing.
        if(previewData == null || position >= previewData.size()){
            return;
        }

        List<LocalMedia> mediaList = new ArrayList<>();
        for(int i = 0; i < previewData.size(); i++){
            String previewUrl = previewData.get(i);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(previewUrl);
            mediaList.add(localMedia);
        }
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, mediaList);
    }

    /**
     * Spaces the three grid columns using the margin passed in. Every item gets half the margin on
     * top. The left column gets the full margin on its left, the right column the full margin on
     * its right, and the middle column half on each side.
     */
    public class DynamicItemDecoration extends RecyclerView.ItemDecoration {
        private int mSpanMargin;
        public DynamicItemDecoration(int spanMargin){
            mSpanMargin = spanMargin;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int space = mSpanMargin;
            // With a margin of 30 px, position 4 is column 1 and gets (15, 15, 15, 0); position 3
            // is column 0 and gets (30, 15, 0, 0).
            int spaceM = space / 2;
            // A view with no adapter position gives -1, and -1 % 3 is -1 in Java, so it falls to
            // the middle-column branch.
            if(position % 3 == 0){
                outRect.set(space, spaceM, 0, 0);
            }else if(position % 3 == 2){
                outRect.set(0, spaceM, space, 0);
            }else {
                outRect.set(spaceM, spaceM, spaceM, 0);
            }
        }
    }
}
