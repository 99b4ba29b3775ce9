/*
 * Binds EnglishResultActivity's views to its fields by id and routes back-button clicks to its
 * onClick through a debouncing listener. The one-argument constructor searches the activity's
 * decor view. unbind clears every field and the click listener, and can succeed only once.
 */
package com.briletix.atteacher.mvp.ui.activity.english;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class EnglishResultActivity_ViewBinding implements Unbinder {
  private EnglishResultActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View btnActivityBackView;

  public EnglishResultActivity_ViewBinding(EnglishResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnglishResultActivity_ViewBinding(final EnglishResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with the given description, so a layout lacking any of these views fails
    // at binding time.
    view = Utils.findRequiredView(source, R.id.btn_activity_back, "field 'btnActivityBack' and method 'onClick'");
    target.btnActivityBack = Utils.castView(view, R.id.btn_activity_back, "field 'btnActivityBack'", LinearLayout.class);
    btnActivityBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.progressBarWord = Utils.findRequiredViewAsType(source, R.id.progress_bar_word, "field 'progressBarWord'", ProgressBar.class);
    target.progressBarSentence = Utils.findRequiredViewAsType(source, R.id.progress_bar_sentence, "field 'progressBarSentence'", ProgressBar.class);
    target.progressBarArticle = Utils.findRequiredViewAsType(source, R.id.progress_bar_article, "field 'progressBarArticle'", ProgressBar.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
  }

  @Override
  public void unbind() {
    EnglishResultActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnActivityBack = null;
    target.tvActivityTitle = null;
    target.tvScore = null;
    target.progressBarWord = null;
    target.progressBarSentence = null;
    target.progressBarArticle = null;
    target.tvComment = null;
    target.tvDetail = null;
    target.rvDetail = null;
    target.tvWordNum = null;

    // Detaching the listener stops later clicks from reaching the released activity.
    btnActivityBackView.setOnClickListener(null);
    btnActivityBackView = null;
  }
}
