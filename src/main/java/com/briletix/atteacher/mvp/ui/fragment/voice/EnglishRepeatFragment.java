/*
 * Shows one repeat-after-me item (its text, picture and reference audio), records the learner
 * reading the text aloud, has the Tencent TAI oral-evaluation SDK score the recording, then shows
 * the score and posts it to the server. Recording starts from a long-click on the record area.
 * onTouch follows the same gesture: sliding up far enough switches to cancel, and lifting the
 * finger either stops the recording or cancels it. The final evaluation result arrives in the
 * listener set in startRecord, runs on the UI thread and ends in submit. The arguments must be
 * read in onCreate before initViews uses itemVoice, and mReady, mCurrentState and mDiscardResult
 * carry state between the touch handler and the SDK callbacks.
 */
package com.briletix.atteacher.mvp.ui.fragment.voice;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluation;
import com.tencent.taisdk.TAIOralEvaluationCallback;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationListener;
import com.tencent.taisdk.TAIOralEvaluationParam;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.tencent.taisdk.TAIRecorderParam;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqVoiceSubmit;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.ItemVoice;
import com.briletix.atteacher.mvp.ui.activity.voice.mvp.ui.activity.MarkResultActivity;
import com.briletix.atteacher.mvp.ui.dialog.LoadingDialog;
import com.briletix.atteacher.viewPager.base.AllenBaseFragment;
import com.briletix.faqs.student.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

public class EnglishRepeatFragment extends AllenBaseFragment {

    /**
     * Read from the "channel_id" argument in initValues.
     */
    int postion;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    /**
     * Item shown and evaluated; null when the fragment was created without arguments, in which
     * case initViews shows nothing from it.
     */
    private ItemVoice itemVoice;
    @BindView(com.lxj.xpopupext.R.id.tv_content)
    TextView tvContent;
    /**
     * Looked up by hand in initViews, because it needs a long-click listener.
     */
    LinearLayout llRecord;
    @BindView(R.id.iv_try)
    ImageView ivTry;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.ll_try_state)
    LinearLayout llTryState;
    @BindView(R.id.progress_bar_word)
    ProgressBar progressBar;
    @BindView(R.id.ll_score_state)
    LinearLayout llScoreState;
    @BindView(R.id.tv_score)
    TextView tvScore;
    /**
     * Scores from the latest evaluation, or the saved point when the item already has one; passed
     * on to MarkResultActivity when the score area is tapped.
     */
    private int score = 0;
    private int accuracy = 0;
    private int integrity = 0;
    private int fluency = 0;
    /**
     * Audio of the learner's attempt: either the item's saved answer or the audioUrl returned by
     * the evaluation. Played by the iv_try button.
     */
    private String voiceUrl;
    AppUser user;
    /**
     * Id sent with each score submission; stays 0 when no user is logged in.
     */
    int uid;
    /**
     * Paper id from the "paperId" argument, sent with each submission.
     */
    private int papgerID;

    /**
     * The bundle keys used here must match the ones read back in initValues.
     */
    public static EnglishRepeatFragment newInstance(int postion, ItemVoice model, int paperID) {
        EnglishRepeatFragment fragment = new EnglishRepeatFragment();
        Bundle args = new Bundle();
        args.putInt("channel_id", postion);
        args.putInt("paperId", paperID);
        args.putParcelable("itemVoice", model);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles the two playback buttons and the score area, which opens the detailed result screen.
     */
    @OnClick({R.id.iv_try, R.id.ll_score_state, R.id.iv_voice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_voice:
                // No item means there is no reference sound to play.
                if (itemVoice == null) return;
                // A new MediaPlayer is made per tap, prepared asynchronously and released once
                // playback ends.
                MediaPlayer mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                try {
                    mediaPlayer.setDataSource(itemVoice.getSound());
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                    mediaPlayer.release();
                }
                break;
            case R.id.iv_try:
                // Same per-tap player pattern as above, but it plays the learner's own recording.
                MediaPlayer mediaPlayer_try = new MediaPlayer();
                mediaPlayer_try.setOnPreparedListener(MediaPlayer::start);
                mediaPlayer_try.setOnCompletionListener(MediaPlayer::release);
                try {
                    mediaPlayer_try.setDataSource(voiceUrl);
                    mediaPlayer_try.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                    mediaPlayer_try.release();
                }
                break;
            // The score area opens MarkResultActivity with the text, the four scores, the attempt
            // audio and the question id; "from" is set to 1.
            case R.id.ll_score_state:
                Intent intent = new Intent(getContext(), MarkResultActivity.class);
                intent.putExtra("content", tvContent.getText().toString());
                intent.putExtra("score", score);
                intent.putExtra("accuracy", accuracy);
                intent.putExtra("integrity", integrity);
                intent.putExtra("fluency", fluency);
                intent.putExtra("voiceUrl", voiceUrl);
                intent.putExtra("questionId", itemVoice.getId());
                intent.putExtra("from", 1);
                ArmsUtils.startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_english_repeat_pager;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initValues must run first so that itemVoice is set before initViews renders it.
        super.onCreate(savedInstanceState);
        initValues();
        initTts();
        // A missing user gives uid 0 instead of a null dereference later in the score submission.
        user = XswApplication.APP.user;
        if (user != null)
            uid = user.getId();
        else
            uid = 0;
    }

    /**
     * The TextToSpeech engine starts asynchronously, so the language can be set only in onInit
     * after a SUCCESS status; it is released in onDestroy.
     */
    private void initTts() {
        mTts = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    mTts.setLanguage(Locale.US);
                    mTts.setLanguage(Locale.CHINESE);
                }
            }
        });
    }

    /**
     * Without arguments the fields keep their defaults: 0 for the ids and null for itemVoice.
     */
    private void initValues() {
        if (getArguments() != null) {
            postion = getArguments().getInt("channel_id");
            papgerID = getArguments().getInt("paperId");
            itemVoice = getArguments().getParcelable("itemVoice");
        }
    }

    @Override
    public void initViews(View mRootView) {

        // An empty content or picture URL leaves the layout's default in place.
        if (itemVoice != null) {
            String word = itemVoice.getContent();
            if (!TextUtils.isEmpty(word))
                tvContent.setText(word);

            String url = itemVoice.getPic();
            if (!TextUtils.isEmpty(url)) {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_default_image);
                options.error(R.drawable.ic_default_image);
                // A relative picture path is turned into a full URL by Constants.addPrexUrl before
                // Glide loads it.
                if (url.startsWith("http") || url.startsWith("https")) {
                    Glide.with(getContext()).load(url).apply(options).into(ivImg);
                } else {
                    Glide.with(getContext()).load(Constants.addPrexUrl(url)).apply(options).into(ivImg);
                }
            }
            // A positive stored point counts as an earlier attempt, so the score and try-again
            // areas are shown at once with the saved answer audio; 0 or less leaves them as the
            // layout has them.
            score = itemVoice.getPoint();
            if (score > 0) {
                llTryState.setVisibility(View.VISIBLE);
                llScoreState.setVisibility(View.VISIBLE);
                tvScore.setText(score + "");
                voiceUrl = itemVoice.getAnswer();
            }
        }
        llRecord = mRootView.findViewById(R.id.ll_record);
        // The long-click is what starts recording. It can fire because onTouch returns false,
        // which lets the view keep running its own click and long-click handling.
        llRecord.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // mReady is set only when recording really starts. ACTION_UP relies on it to tell
                // a finished long press from a short tap.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED) {
                    //有权限，开启录音
                    mReady = true;
                    progressBar.setVisibility(View.VISIBLE);
                    startRecord();
                    LogUtil.d("Allen", "长按开始");

                } else {
                    // Without permission, the long press only asks for it. The learner has to
                    // press again once it is granted.
                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                    rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (!aBoolean) {
                                ToastUtils.showShortText("该功能需要赋予录音权限");
                            }
                        }
                    });
                }
                // Returning true consumes the long-click, so no normal click follows it.
                return true;
            }
        });

    }


    /**
     * Distance in pixels above the record area's top edge. Slide past it and letting go cancels
     * instead of stopping.
     */
    private static final int DISTANCE_Y_CANCEL = 80;//录音时滑动触发状态改为取消时的Y轴的距离
    private static final int STATE_NORMAL = 1;//默认状态
    private static final int STATE_RECORDING = 2;//录音状态
    private static final int STATE_WANT_TO_CANCEL = 3;//取消录音的状态

    /**
     * Returns false for every event, so each view still gets its own click and long-click
     * handling.
     */
    @OnTouch({R.id.iv_try, R.id.ll_record, R.id.iv_voice})
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Pressed playback buttons are darkened with a translucent black filter until the
                // finger moves or lifts.
                if (view.getId() == R.id.iv_try || view.getId() == R.id.iv_voice)
                    ((ImageView) view).setColorFilter(Color.parseColor("#77000000"));
                else if (view.getId() == R.id.ll_record) {
                    // ACTION_DOWN already marks the state as recording before the long-click
                    // fires. If the finger lifts early, mReady stays false and ACTION_UP only
                    // resets.
                    isRecording = true;
                    changeState(STATE_RECORDING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (view.getId() == R.id.iv_try || view.getId() == R.id.iv_voice)
                    ((ImageView) view).clearColorFilter();
                else if (view.getId() == R.id.ll_record) {
                    if (isRecording) {
                        // getY is relative to the record view, so negative means above it. For
                        // example, y = -100 is more than 80 above and means cancel, while y = -50
                        // goes back to recording.
                        if (event.getY() < 0 && Math.abs(event.getY()) > DISTANCE_Y_CANCEL) {
                            changeState(STATE_WANT_TO_CANCEL);
                        } else {
                            changeState(STATE_RECORDING);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (view.getId() == R.id.iv_try || view.getId() == R.id.iv_voice) {
                    ((ImageView) view).clearColorFilter();
                } else if (view.getId() == R.id.ll_record) {
                    // A short tap never started a recording, so there is nothing to stop.
                    if (!mReady) {
                        reset();
                        return false;
                    }
                    // If startRecord returned early because the text was empty, oral is not
                    // recording. Then no loading popup is shown and stopRecord does nothing.
                    if (mCurrentState == STATE_RECORDING) {
                        progressBar.setVisibility(View.INVISIBLE);
                        // When a recording is running, the loading popup stays up until the final
                        // evaluation data arrives, where hideLoading() is called.
                        if (oral != null && oral.isRecording())
                            showLoading("正在测评");
                        //正常录制结束
                        stopRecord();
                        LogUtil.d("Allen", "正常录制结束");
                    } else if (mCurrentState == STATE_WANT_TO_CANCEL) {
                        //取消
                        progressBar.setVisibility(View.INVISIBLE);
                        // Cancelling still stops the SDK session but marks its result to be thrown
                        // away.
                        cancelRecord();
                        ToastUtils.showShortText("本次录音已取消");
                        LogUtil.d("Allen", "本次录音已取消");
                    }
                    // Runs after both stop and cancel, so the next press starts from STATE_NORMAL
                    // with cleared flags.
                    reset();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (view.getId() == R.id.iv_try || view.getId() == R.id.iv_voice) {
                    ((ImageView) view).clearColorFilter();
                } else if (view.getId() == R.id.ll_record) {
                    // A system-cancelled gesture is handled as a cancel, but only if recording had
                    // started.
                    if (mReady) {
                        progressBar.setVisibility(View.INVISIBLE);
                        cancelRecord();
                    }
                    reset();
                }
                break;
        }
        return false;
    }

    private void cancelRecord() {
        // Must be set before stopping, because the final result can arrive any time after
        // stopRecord is called.
        mDiscardResult = true;
        stopRecord();
    }

    @Override
    public void onDestroy() {
        // Releases the TextToSpeech engine created in initTts.
        if (mTts != null) {
            mTts.shutdown();
        }
        super.onDestroy();
    }

    private void reset() {
        //恢复标志位
        isRecording = false;
        mReady = false;
        //恢复状态
        changeState(STATE_NORMAL);
    }

    /**
     * Only records the state; the progress bar and toasts are handled in onTouch.
     */
    private void changeState(int state) {
        if (mCurrentState != state) {
            mCurrentState = state;
        }
    }


    private boolean longPress_flag = false;//button长按标志
    private int mCurrentState = STATE_NORMAL;//初始状态
    /**
     * Set by the long-click when recording starts and cleared by reset.
     */
    private boolean mReady;//是否触发onLongCLick
    private boolean isRecording = false;//录音标志
    /**
     * When true, the next final evaluation result only dismisses the loading popup and is
     * otherwise ignored. startRecord clears it.
     */
    private boolean mDiscardResult = false;



    /**
     * The visible text is the reference text the speech is scored against. An empty text shows a
     * toast, and no session starts.
     */
    private void startRecord() {
        String word = tvContent.getText().toString().trim();
        if (TextUtils.isEmpty(word)) {
            ToastUtils.showShortText("被评估的文本是空的");
            return;
        }

        mDiscardResult = false;
        // One evaluation object is reused for every recording, and its listener is replaced on
        // each start.
        if (oral == null)
            oral = new TAIOralEvaluation();

        oral.setListener(new TAIOralEvaluationListener() {
            @Override
            public void onEvaluationData(final TAIOralEvaluationData data, final TAIOralEvaluationRet result, final TAIError error) {
                // Every data chunk is logged as JSON with its sequence id and end flag, but only
                // the final chunk (bEnd) is acted on.
                Gson gson = new Gson();
                String error_str = gson.toJson(error);
                String ret_Str = gson.toJson(result);
                LogUtil.d("Allen", String.format("oralEvaluation:seq:%d, end:%d, error:%s, ret:%s", data.seqId, data.bEnd ? 1 : 0, error_str, ret_Str));
                if (data.bEnd) {
                    Activity activity = getActivity();
                    // A detached fragment has no activity, so the final result is dropped.
                    if (activity == null) return;
                    // The SDK callback may arrive off the main thread, and the work below touches
                    // views, so it is posted to the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {

                            // Dismisses the popup shown on ACTION_UP, even when the result is
                            // discarded.
                            hideLoading();
                            if (mDiscardResult) return;

                            if (result != null) {
                                // Fractions are cut off by intValue, so a suggestedScore of 92.6
                                // becomes 92.
                                double sore_temp = result.suggestedScore;
                                score = new Double(sore_temp).intValue();
                                double accuracy_temp = result.pronAccuracy;
                                accuracy = new Double(accuracy_temp).intValue();
                                // A negative accuracy is clamped to 0 so the result screen never
                                // shows a negative number.
                                if (accuracy < 0)
                                    accuracy = 0;
                                // Fluency and completion are scaled by 100 and accuracy is not.
                                // For example, pronFluency 0.857 gives 85.7, which becomes 85.
                                double fluency_temp = result.pronFluency * 100;
                                fluency = new Double(fluency_temp).intValue();
                                double integrity_temp = result.pronCompletion * 100;
                                integrity = new Double(integrity_temp).intValue();
                                llTryState.setVisibility(View.VISIBLE);
                                llScoreState.setVisibility(View.VISIBLE);
                                tvScore.setText(score + "");
                                voiceUrl = result.audioUrl;

                                // Each scored attempt is submitted with the user, paper and
                                // question ids, the score and the audio URL.
                                ReqVoiceSubmit vReq = new ReqVoiceSubmit(uid, papgerID, itemVoice.getId(), score, voiceUrl);
                                submit(vReq);
                            } else {
                                ToastUtils.showShortText("检测不成功，请重试");
                            }

                        }
                    });
                }
            }

            @Override
            public void onVolumeChanged(int volume) {
                // The recorder's volume level drives the progress bar as a live meter.
                progressBar.setProgress(volume);
            }

            @Override
            public void onEndOfSpeech() {
            }
        });

        TAIOralEvaluationParam oralEvalParam = new TAIOralEvaluationParam();
        oralEvalParam.context = getContext();

        // Each recording gets a new random session id.
        oralEvalParam.sessionId = UUID.randomUUID().toString();
        oralEvalParam.appId = "";
        oralEvalParam.soeAppId = "";
        oralEvalParam.secretId = "YOUR_SECRET_ID";
        oralEvalParam.secretKey = "YOUR_SECRET_KEY";

        oralEvalParam.token = "";
        oralEvalParam.workMode = 0;
        oralEvalParam.evalMode = 2;
        oralEvalParam.storageMode = 1;
        oralEvalParam.serverType = 0;
        oralEvalParam.fileType = 3;

        oralEvalParam.scoreCoeff = 2.0;
        oralEvalParam.refText = word;
        oralEvalParam.textMode = 0;

        // workMode is set to 0 just above, so the first branch is the one taken.
        if (oralEvalParam.workMode == 0) {
            oralEvalParam.timeout = 5;
            oralEvalParam.retryTimes = 5;
        } else {
            oralEvalParam.timeout = 30;
            oralEvalParam.retryTimes = 0;
        }

        TAIRecorderParam recorderParam = new TAIRecorderParam();
        recorderParam.fragSize = 1024;
        recorderParam.fragEnable = true;
        recorderParam.vadEnable = true;
        recorderParam.vadInterval = 5000;
        oral.setRecorderParam(recorderParam);

        // The callback only logs whether the start succeeded. Scores arrive through the listener
        // set above.
        oral.startRecordAndEvaluation(oralEvalParam, new TAIOralEvaluationCallback() {
            @Override
            public void onResult(final TAIError error) {
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Gson gson = new Gson();
                        String error_str = gson.toJson(error);
                        LogUtil.d("Allen", String.format("startRecordAndEvaluation:%s", error_str));
                    }
                });
            }
        });
    }

    /**
     * The request runs on the IO scheduler and the response is handled on the main thread, so
     * toasts can be shown there.
     */
    private void submit(ReqVoiceSubmit req) {
        RetrofitManager.getInstance().mApis.submit(req.getMaps())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respons -> {
                    // On success the ranking is stored in static fields of MarkResultActivity,
                    // where it is read when that screen opens.
                    if (respons.getSuccess()) {
                        MarkResultActivity.top3List = respons.getResult().getList();
                        MarkResultActivity.myRank = respons.getResult().getMyRank();
                    } else {
                        ToastUtils.showShortText("提交评分结果失败 " + respons.getMessage());
                        LogUtil.d("submit", "提交评分结果失败 " + respons.getMessage());
                    }
                }, err -> {
                    // Network or parsing errors show the same failure toast as a rejected
                    // submission, with the error's message.
                    ToastUtils.showShortText("提交评分结果失败 " + err.getLocalizedMessage());
                    LogUtil.d("submit", "提交评分结果失败 " + err.getLocalizedMessage());
                });
    }

    /**
     * Does nothing when no session is recording. This makes a cancel before startRecord ran, or a
     * second stop, harmless.
     */
    private void stopRecord() {
        if (oral != null && oral.isRecording()) {
            oral.stopRecordAndEvaluation(new TAIOralEvaluationCallback() {
                @Override
                public void onResult(final TAIError error) {
                    Gson gson = new Gson();
                    String error_str = gson.toJson(error);
                    LogUtil.d("Allen", String.format("stopRecordAndEvaluation:%s", error_str));
                }
            });
        }
    }

    /**
     * Loading popup, created lazily on the first showLoading and reused afterwards.
     */
    private BasePopupView popupView;
    private TAIOralEvaluation oral;
    private TextToSpeech mTts;

    @Override
    protected void showLoading(String mess) {
        // Later calls reuse the first popup, so its message stays the one passed when it was
        // created.
        if (popupView == null) {
            popupView = new XPopup.Builder(getContext()).hasShadowBg(false).dismissOnTouchOutside(false)
                    .asCustom(new LoadingDialog(getContext(), mess));
        }
        if (popupView.isShow()) {
        } else {
            popupView.show();
        }
    }

    @Override
    protected void hideLoading() {
        // Safe to call when the popup was never created or is already hidden.
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
        }
    }
}
