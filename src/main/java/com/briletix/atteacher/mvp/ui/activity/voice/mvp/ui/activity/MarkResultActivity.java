/*
 * Shows the scores of one attempt at a question: a total, three percentage parts with progress
 * bars, the text that was assessed, and the top of the ranking. initData takes every value from
 * the launching intent, and the top entries from the static top3List, which must be assigned
 * before this activity starts. Tapping the listen icon plays the recording at voiceUrl through a
 * MediaPlayer that is replaced on each tap and released in onDestroy. The more link opens
 * MarkRankListActivity with the same question id and score.
 */
package com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.entity.ItemRank;
import com.briletix.atteacher.mvp.ui.activity.base.XswBaseActivity;
import com.briletix.atteacher.mvp.ui.activity.voice.di.component.DaggerMarkResultComponent;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.contract.MarkResultContract;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.presenter.MarkResultPresenter;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.adapter.RankTop3Adapter;
import com.briletix.faqs.student.R;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class MarkResultActivity extends XswBaseActivity<MarkResultPresenter> implements MarkResultContract.View {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_bug)
    TextView tvBug;
    @BindView(R.id.iv_listen)
    ImageView ivListen;
    @BindView(R.id.tv_try)
    TextView tvTry;
    @BindView(com.lxj.xpopupext.R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.progress_bar_accuracy)
    ProgressBar progressBarAccuracy;
    @BindView(R.id.tv_accuracy)
    TextView tvAccuracy;
    @BindView(R.id.progress_bar_integrity)
    ProgressBar progressBarIntegrity;
    @BindView(R.id.tv_integrity)
    TextView tvIntegrity;
    @BindView(R.id.progress_bar_fluency)
    ProgressBar progressBarFluency;
    @BindView(R.id.tv_fluency)
    TextView tvFluency;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rl_rank)
    RelativeLayout rlRank;
    @Inject
    RankTop3Adapter adapter;

    String voiceUrl;
    int score;
    int questionId;
    MediaPlayer mediaPlayer;
    /**
     * Static, so the list is shared by every instance and stays until reassigned; initData reads
     * it without clearing it.
     */
    public static List<ItemRank> top3List;
    public static ItemRank myRank;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMarkResultComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mark_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initHeadTitle("测评结果");
        changeStatusBarColorToWhite();

        Intent intent = getIntent();
        String content = intent.getStringExtra("content");
        score = intent.getIntExtra("score", 0);
        int accuracy = intent.getIntExtra("accuracy", 0);
        int integrity = intent.getIntExtra("integrity", 0);
        int fluency = intent.getIntExtra("fluency", 0);
        voiceUrl = intent.getStringExtra("voiceUrl");
        questionId = getIntent().getIntExtra("questionId", 0);
        // A from value of 2 hides the ranking section; any other value, including the default 0,
        // keeps it visible.
        int from = getIntent().getIntExtra("from", 0);
        if (from == 2) {
            rlRank.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        // When all three parts are 0, as happens when none of those extras is passed, their whole
        // block is hidden.
        if (accuracy == 0 && integrity == 0 && fluency == 0) {
            llAll.setVisibility(View.GONE);
        }

        tvScore.setText("" + score);
        // The bars take the raw values, and the labels append a percent sign, so 85 shows as 85%.
        progressBarAccuracy.setProgress(accuracy);
        tvAccuracy.setText(accuracy + "%");
        progressBarIntegrity.setProgress(integrity);
        tvIntegrity.setText(integrity + "%");
        progressBarFluency.setProgress(fluency);
        tvFluency.setText(fluency + "%");

        // With no list stored yet, the adapter keeps whatever data it already has.
        if (top3List != null && adapter != null) {
            adapter.setNewData(top3List);
        }
        rvContent.setAdapter(adapter);

        Drawable drawable = getResources().getDrawable(R.drawable.voice_fyld);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to 30 by 30
        // pixels first; with unset bounds the icon would have no size.
        drawable.setBounds(0, 0, 30, 30);
        tvBug.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showShortText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.iv_listen, R.id.tv_more})
    public void allClick(View view) {
        // Taps that FastClickUtil reports as too quick are ignored for both views.
        if (!FastClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_listen:
                    // Any earlier player is released before a new one is prepared asynchronously;
                    // playback starts once it is prepared.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = new MediaPlayer();
                    try {
                        // If setting the source throws an IOException, the stack trace is printed
                        // and nothing plays; the new player is still kept and is released on the
                        // next tap or in onDestroy.
                        mediaPlayer.setDataSource(voiceUrl);
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                            }
                        });
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.tv_more:
                    Intent intent = new Intent(this, MarkRankListActivity.class);
                    // MarkRankListActivity reads these same two extra names, questionId and score.
                    intent.putExtra("questionId", questionId);
                    intent.putExtra("score", score);
                    ArmsUtils.startActivity(intent);
                    break;
            }
        }
    }

    @OnTouch(R.id.iv_listen)
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // Pressing tints the icon with a color filter; any move, lift or cancel removes it, so
            // the tint clears as soon as the finger moves.
            case MotionEvent.ACTION_DOWN:
                ((ImageView) view).setColorFilter(Color.parseColor("#77000000"));
                break;
            case MotionEvent.ACTION_MOVE:
                ((ImageView) view).clearColorFilter();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ((ImageView) view).clearColorFilter();
                break;
        }
        // Returning false leaves the event unconsumed, so the click listener still receives the
        // tap.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click and touch handlers after the base onCreate
        // returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy, which frees it even while it is still
        // preparing or playing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

}
