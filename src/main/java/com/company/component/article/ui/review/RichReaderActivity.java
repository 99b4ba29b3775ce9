/*
 * Shows a rich-text article read-only in a RichWebView and opens tapped images in a full-screen
 * preview. The article id and update time come from intent extras. RichTextClient loads the
 * article for module "84", and the callback renders its HTML only when the reported id matches the
 * requested one. The page's image-click event builds a LocalMedia list and starts the external
 * preview at the tapped image.
 */
package com.company.component.article.ui.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.company.component.article.R;
import com.company.component.article.RichTextClient;
import com.company.component.article.RichTextLoader;
import com.company.component.article.model.RichTextDescribeData;
import com.company.component.editor.view.RichWebView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.util.ArrayList;
import java.util.List;

public class RichReaderActivity extends AppCompatActivity {
	private RichWebView mRichTextEditor;
	private List<String> mImages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rich_text_review);

		mRichTextEditor = (RichWebView)findViewById(R.id.richEditor);

		String articleId = getIntent().getStringExtra("rich_text_article_id");
		// Falls back to the current time when the extra is absent.
		long articleTime = getIntent().getLongExtra("rich_text_article_time",System.currentTimeMillis());
		// Module "84" is the same value as RichTextCacheUtils.ARTICLE_MODULE.
		RichTextClient.getInstance().loadRichTextArticle("84",articleId,"", articleTime,new RichTextLoader.DownloadCallback() {

			@Override
			public boolean showDownloadData(int errCode,String articleID, RichTextDescribeData articleContent) {
				// Returns true only when the ids match and the article has been rendered.
				// Otherwise it returns false without touching the view.
				if(TextUtils.equals(articleId, articleID)){
					loadRichTextArticle(articleContent.getArticle().getContent());
					return true;
				}else {
					return false;
				}
			}
		});
	}

	private void loadRichTextArticle(String articleContent){
		Log.e("HTML","loadRichTextArticle："+articleContent);
		mRichTextEditor.setVisibility(View.VISIBLE);
		mRichTextEditor.loadDataWithBaseURL(articleContent);
		mRichTextEditor.requestTargetFocus();
		mRichTextEditor.setOnEventMessageListener(new RichWebView.OnEventMessageListener(){

			@Override
			public void onClickImage(String url) {
				openImagePreview(url,mImages);
			}

		});
		// CookieSyncManager must be created for this context before getInstance can be used to
		// sync.
		CookieSyncManager.createInstance(this);
		CookieSyncManager.getInstance().sync();
	}

	/**
	 * Falls back to a one-item list of the tapped url when images is null or empty. It returns
	 * without a preview when both are empty. The start position is the last index whose url equals
	 * imageUrl, or 0 if none does. For example, [a, b, a] with imageUrl a starts at index 2.
	 */
	private void openImagePreview(String imageUrl,List<String> images){
		if(images == null){
			images = new ArrayList<>();
		}
		if(images.size() == 0){
			if(TextUtils.isEmpty(imageUrl)){
				return;
			}else {
				images.add(imageUrl);
			}
		}

		int position = 0;
		List<LocalMedia> list = new ArrayList<>();
		for(int i = 0;i < images.size();i ++){
			String url = images.get(i);
			if(TextUtils.equals(imageUrl,url))
				position = i;
			LocalMedia media = new LocalMedia();
			media.setPath(url);
			list.add(media);
		}
		PictureSelector.create(this)
				.themeStyle(R.style.picture_default_style)// XML设置主题
				.openExternalPreview(position,list);
	}

	@Override
	protected void onDestroy() {
		// Releases the web view before the activity's own teardown. The check covers a view that
		// was never found.
		if(mRichTextEditor != null){
			mRichTextEditor.destroy();
		}
		super.onDestroy();
	}
}
