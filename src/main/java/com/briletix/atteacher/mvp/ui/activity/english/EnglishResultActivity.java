/*
 * Shows an essay-correction result: the essay text with each flagged error numbered, coloured red
 * and underlined, plus an overall score and comment, three category progress bars and an
 * expandable list of error messages. initData picks one of two sources. With a positive recordId
 * extra it fetches a saved record over Retrofit and setData parses the stored JSON; otherwise it
 * sends the content extra to ECC.getEccCorrect on a background thread. Both paths end in
 * dealEccRes on the main thread, which fills the views, and only a fresh correction (source 0) is
 * then submitted as a new record.
 */
package com.briletix.atteacher.mvp.ui.activity.english;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencentcloudapi.common.JsonResponseModel;
import com.tencentcloudapi.ecc.v20181213.ECC;
import com.tencentcloudapi.ecc.v20181213.models.ECCResponse;
import com.tencentcloudapi.ecc.v20181213.models.ScoreCategory;
import com.tencentcloudapi.ecc.v20181213.models.SentenceCom;
import com.tencentcloudapi.ecc.v20181213.models.SentenceItem;
import com.tencentcloudapi.ecc.v20181213.models.SentenceSuggest;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.LogUtil;
import com.briletix.atteacher.app.utils.StatusBarUtils;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.mvp.model.api.RetrofitManager;
import com.briletix.atteacher.mvp.model.api.param.req.ReqRecordDetail;
import com.briletix.atteacher.mvp.model.api.param.req.ReqRecordSubmit;
import com.briletix.atteacher.mvp.model.api.param.res.ResEnglishDetail;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.dialog.LoadingDialog;
import com.briletix.faqs.student.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 显示ECC批改结果的Activity
 */
public class EnglishResultActivity extends AppCompatActivity {

    @BindView(R.id.btn_activity_back)
    LinearLayout btnActivityBack;

    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;

    @BindView(R.id.tv_score)
    TextView tvScore;          //分数
    @BindView(R.id.progress_bar_word)
    ProgressBar progressBarWord;//单词bar
    @BindView(R.id.progress_bar_sentence)
    ProgressBar progressBarSentence;//句子bar
    @BindView(R.id.progress_bar_article)
    ProgressBar progressBarArticle;//文章bar

    @BindView(R.id.tv_comment)
    TextView tvComment;//最终总结评论
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;

    @BindView(R.id.tv_word_num)
    TextView tvWordNum;

    /**
     * Positive when the screen is opened on a saved record; 0 when the extra is absent, which
     * selects live correction instead.
     */
    int recordId;
    /**
     * Falls back to 0 when no user is logged in; sent as the owner of a submitted record.
     */
    int sid; //登录用户ID

    /**
     * Built once by showLoading on first use and reused by later show and hide calls.
     */
    private BasePopupView popupView;
    /**
     * Essay text from the intent; the worker thread in initData reads this field.
     */
    String content;

    /**
     * Wired by the view binding to the back button's clicks; only that id is handled.
     */
    @OnClick({R.id.btn_activity_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_activity_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Binding has to run before initView and initData because both write to bound views, and
     * initData may start a correction at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_result);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        tvActivityTitle.setText("批改结果");
        tvActivityTitle.setVisibility(View.VISIBLE);

        StatusBarUtils.setStatusBarColor(getWindow(), Color.WHITE, true);
    }

    /**
     * Empty or null text leaves both views as they are, so the word count is not shown. For "It's
     * well-known." the count is 2, because getWordNumber treats hyphens and apostrophes as
     * letters.
     */
    private void renderDetailView(String content) {
        // 显示原文和词数
        if (!TextUtils.isEmpty(content)) {
            tvDetail.setText(content);

            tvWordNum.setText("（" + getWordNumber(content) + "词）");
            tvWordNum.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        AppUser user = XswApplication.APP.user;
        sid = user != null ? user.getId() : 0;
        Intent intent = getIntent();

        // 传了recordId时取记录详情，否则把传来的原文交给ECC批改
        recordId = intent.getIntExtra("recordId", 0);
        if (recordId > 0) {
            getRecordDetail(recordId);
        } else {
            content = intent.getStringExtra("content");
            if (!TextUtils.isEmpty(content)) {
                // Must render before correcting: dealEccRes reads tvDetail as the original text
                // when ECC returns none.
                renderDetailView(content);

                showLoading("正在批改");
                // The ECC call runs off the main thread; runOnUiThread hands the result back
                // because dealEccRes writes to views.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ECCResponse res = ECC.getEccCorrect(content);
                        LogUtil.d("EccLog", new Gson().toJson(res));

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Source 0 marks a fresh correction, so dealEccRes also submits it
                                // as a record.
                                dealEccRes(res, 0);
                                hideLoading();
                            }
                        });
                    }
                }).start();
            }
        }
    }

    /**
     * 获取批改记录详情
     */
    private void getRecordDetail(int recordId) {
        // A response flagged unsuccessful and a transport error are both shown as a long toast,
        // and nothing is rendered in either case.
        if (recordId > 0) {
            ReqRecordDetail req = new ReqRecordDetail(recordId);
            RetrofitManager.getInstance().mApis.getRecordDetail(req.getMaps())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(respons -> {
                        if (respons.getSuccess()) {
                            ResEnglishDetail detail = respons.getResult();
                            setData(detail);
                        } else {
                            LogUtil.d("getPaper", "详情获取失败1 " + respons.getMessage());
                            ToastUtils.showLongText(respons.getMessage());
                        }
                    }, err -> {
                        LogUtil.d("getPaper", "详情获取失败 " + err.getLocalizedMessage());
                        ToastUtils.showLongText(err.getLocalizedMessage());
                    });
        }
    }

    /**
     * Both the record and its inner detail must be non-null; otherwise the screen stays unfilled.
     */
    private void setData(ResEnglishDetail detail) {
        if (detail != null && detail.getDetail() != null) {
            renderDetailView(detail.getContent());

            // 记录里保存的ECC结果JSON
            String data = detail.getDetail().getDetail();
            LogUtil.d("EccLog", data);

            JsonResponseModel<ECCResponse> res = null;
            try {
                // The TypeToken keeps the generic ECCResponse type for Gson. Malformed JSON is
                // only logged and leaves res null, so nothing more is drawn.
                Type jsonType = new TypeToken<JsonResponseModel<ECCResponse>>() {
                }.getType();
                res = new Gson().fromJson(data, jsonType);
            } catch (JsonSyntaxException e) {
                LogUtil.d("EccLog", e.getMessage());
            }
            // Source 1 marks a saved record, so dealEccRes does not submit it again.
            if (res != null) dealEccRes(res.response, 1);
        }
    }

    //按换行符的位置，把换行符插回句子里
    private String insertEnter(List<EnterPos> listEnter, String sentence, String originE, int posCurrent) {
        if (listEnter != null && !listEnter.isEmpty()) {
            for (int i = 0; i < listEnter.size(); i++) {
                EnterPos item = listEnter.get(i);

                int elPos = sentence.lastIndexOf(item.preWord);
                if ((originE.indexOf(sentence) + sentence.length() >= item.pos) && elPos >= 0) {
                    String temp = sentence.substring(0, elPos + item.preWord.length()) + "\n";
                    if (elPos + item.preWord.length() + 1 < temp.length())
                        temp += sentence.substring(elPos + item.preWord.length() + 1);
                    sentence = temp;
                    listEnter.remove(i);
                } else if (posCurrent >= item.pos) {
                    listEnter.remove(i);
                }
            }
        }
        return sentence;
    }

    /**
     * Fills the score views, then rebuilds tvDetail as one spannable. For each ECC sentence it
     * appends the original text between the previous sentence's end and this sentence, then the
     * sentence split around each suggestion. The suggestion number goes before the erroneous
     * words, and number and words are coloured red and underlined. Suggestions are numbered across
     * the whole text from 1, and the same numbers label the list rows. A null res skips rendering
     * and submission; null data only shows a toast.
     */
    private void dealEccRes(ECCResponse res, int source) {
        // Read before anything else is rendered, so this holds the text that renderDetailView set.
        String originE = tvDetail.getText().toString();
        if (res != null) {
            if (res.getData() == null) {
                ToastUtils.showShortText("评分异常");
                return;
            }
            Float score = res.getData().getScore();
            // Rounded to a whole number, so 87.6 shows as 88.
            tvScore.setText("" + Math.round(score.floatValue()));
            tvComment.setText(res.getData().getComment());

            ScoreCategory scoreCat = res.getData().getScoreCat();
            Float wordScore = scoreCat.getWords().getScore();
            // Each bar takes its category score rounded the same way.
            progressBarWord.setProgress(Math.round(wordScore.floatValue()));

            Float sentenceScore = scoreCat.getSentences().getScore();
            progressBarSentence.setProgress(Math.round(sentenceScore.floatValue()));

            Float articleScore = scoreCat.getStructure().getScore();
            progressBarArticle.setProgress(Math.round(articleScore.floatValue()));

            String content = res.getData().getContent(); //如果ECC返回了原文，用ECC的，否则用当前显示的原文
            if (!StringUtils.isEmpty(content)) {
                renderDetailView(content);
                // From here originE is also the text stored with a submitted record.
                originE = content;
            }

            EnglishChangeActivity.filterSpace(originE);

            //换行统一替换为空格，便于和ECC的句子比对
            String originENoR = originE.replaceAll("\n", " ");
            SentenceCom[] sentenceComments = res.getData().getSentenceComments();
            List<EccBean> listEccBean = new ArrayList<>();
            int id = 1;
            int posCurrent = 0; //上一个句子结束的位置
            // tvDetail的富文本
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

            for (int i = 0; i < sentenceComments.length; i++) {
                SentenceItem sentenceItem = sentenceComments[i].getSentence();
                SentenceSuggest[] sentenceSuggests = sentenceComments[i].getSuggestions();

                // 先拼上原文中这个句子之前的部分
                String sentence = sentenceItem.getSentence();
                // Searches from the start of the text, so the first occurrence is found. When that
                // lies before posCurrent, or the sentence is not found (-1), no gap is appended
                // and posCurrent does not move.
                int indexStart = originENoR.indexOf(sentence);
                if (indexStart >= posCurrent) {
                    spannableStringBuilder.append(originENoR.substring(posCurrent, indexStart));
                    posCurrent = indexStart + sentence.length();  // 下一个句子的起始位置
                }

                // Character offset into the sentence up to which it has already been appended.
                int lastEP = 0;
                for (int j = 0; j < sentenceSuggests.length; j++) {   //这里是每条纠错建议
                    // errorPosition holds word indexes (start, end); getWordStartAndEnd converts
                    // them to character offsets.
                    int errS = sentenceSuggests[j].getErrorPosition()[0].intValue();
                    int errE = sentenceSuggests[j].getErrorPosition()[1].intValue();

                    EccBean eccBean = new EccBean(id, sentenceSuggests[j].getErrorType(), sentenceSuggests[j].getMessage(), sentenceItem.getSentence(), errS, errE);
                    listEccBean.add(eccBean);

                    String strId = id + ".";

                    int[] poses = getWordStartAndEnd(sentence, errS, errE); //出错单词在句中的字符起止位置

                    int errSP = poses[0];
                    int errEP = poses[1];
                    String temp = "";
                    temp = sentence.substring(lastEP, errSP) + strId + sentence.substring(errSP, errEP);
                    SpannableString spannableString = new SpannableString(temp);
                    ForegroundColorSpan redColor = new ForegroundColorSpan(Color.parseColor("#FF0000"));
                    spannableString.setSpan(redColor, errSP - lastEP, errEP + strId.length() - lastEP, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    UnderlineSpan underlineSpanRed = new UnderlineSpan();//下划线样式
                    spannableString.setSpan(underlineSpanRed, errSP - lastEP, errEP + strId.length() - lastEP, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spannableStringBuilder.append(spannableString);

                    lastEP = errEP; //当前错误的结尾就是下一段的起始
                    id++;
                }
                // The rest of the sentence after the last highlighted words is appended only while
                // lastEP is below length-1.
                if (lastEP < sentence.length() - 1) {
                    spannableStringBuilder.append(sentence.substring(lastEP));
                }
            }

            //未出现在ECC句子里的字符，尾部的拼起来
            if (posCurrent < originENoR.length() - 1 && spannableStringBuilder.length() < originENoR.length()) {
                spannableStringBuilder.append(originENoR.substring(posCurrent));
            }
            tvDetail.setText(spannableStringBuilder);

            // Each row shows "id.  [type] message" and a collapsible copy of its sentence with the
            // error words in red; the arrow icon follows isShow.
            BaseQuickAdapter<EccBean, BaseViewHolder> adapter = new BaseQuickAdapter<EccBean, BaseViewHolder>(R.layout.item_english_detail, listEccBean) {
                @Override
                protected void convert(BaseViewHolder helper, EccBean item) {
                    String content = item.getId() + ".  [" + item.getErrorType() + "] " + item.getMessage();
                    helper.setText(R.id.tv_content, content);

                    TextView tvSentence = helper.getView(R.id.tv_sentence);
                    setSentenceColor(tvSentence, item.getSentence(), item.getErrSpotion(), item.getErrEpostion());
                    if (item.isShow) {
                        tvSentence.setVisibility(View.VISIBLE);
                        helper.setImageResource(R.id.iv_down, R.drawable.shouqi_green);
                    } else {
                        helper.setImageResource(R.id.iv_down, R.drawable.eng_down_sj);
                        tvSentence.setVisibility(View.GONE);
                    }
                }
            };
            rvDetail.setAdapter(adapter);
            // Tapping a row toggles its sentence; FastClickUtil drops rapid repeat taps.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (FastClickUtil.isFastClick()) return;
                    EccBean eccBean = (EccBean) adapter.getItem(position);
                    eccBean.setShow(!eccBean.isShow);
                    adapter.notifyItemChanged(position);
                }
            });
        }

        // The stored JSON wraps res in JsonResponseModel so setData can parse it back with the
        // same type. The stored text is tvDetail as a plain string, so it includes the inserted
        // numbers such as "1.".
        if (source == 0 && res != null) {
            String comment = tvComment.getText().toString();
            JsonResponseModel<ECCResponse> responseModel = new JsonResponseModel<>();
            responseModel.response = res;
            // Puts the shown original text into the response so a reopened record renders it
            // through getContent.
            res.getData().setContent(originE);

            // Submission is skipped when this URL constant is empty, and the call's outcome is
            // only logged.
            if (!TextUtils.isEmpty(Constants.RECORD_LOG_PIC_URL_TEMP)) {
                ReqRecordSubmit req = new ReqRecordSubmit(sid, Constants.RECORD_LOG_PIC_URL_TEMP, new Gson().toJson(responseModel), tvDetail.getText().toString(), comment, tvScore.getText().toString(), "ECC");
                RetrofitManager.getInstance().mApis.englishSubmit(req.getMaps())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(respons -> {
                            if (respons.getSuccess()) {
                                LogUtil.d("englishSubmit", "提交批改记录成功 ");
                            } else {
                                LogUtil.d("englishSubmit", "提交批改记录失败 " + respons.getMessage());
                            }
                        }, err -> {
                            LogUtil.d("englishSubmit", "提交批改记录失败 " + err.getLocalizedMessage());
                        });
            }
        }
    }

    //找到换行符出现的位置，和换行前的单词
    public static List<EnterPos> getEnterPos(String sentence) {
        List<EnterPos> list = new ArrayList<>();
        Pattern p = Pattern.compile("[a-zA-Z-']+.{0,3}\n");
        Matcher m = p.matcher(sentence);
        while (m.find()) {
            list.add(new EnterPos(m.group().replace("\n", ""), m.end() - 1)); //m.end() - 1是换行符的位置
        }
        return list;
    }

    static class EnterPos {
        public EnterPos(String word, int end) {
            this.preWord = word;
            this.pos = end;
        }

        public String preWord;
        public int pos;
    }

    //获取字符串有多少词，带-的词算一个
    public static int getWordNumber(String sentence) {
        List<Word> list = new ArrayList<>();
        Pattern p = Pattern.compile("\\b[a-zA-Z-']+\\b");
        Matcher m = p.matcher(sentence);
        while (m.find()) {
            list.add(new Word(m.group(), m.start(), m.end()));
        }
        return list.size();
    }

    //获取字符串第n个词的起止位置
    public static int[] getWordStartAndEnd(String sentence, int startWordPos, int endWordPos) {
        List<Word> list = new ArrayList<>();
        List<String> listWord = Arrays.asList(sentence.split(" "));
        int length = 0;   //注意有些句子开头，含有空格
        for (String word : listWord) {
            list.add(new Word(word, length, length + word.length()));
            length += word.length() + 1;
        }
        int num = list.size();
        // A start index past the last word returns the last word's range.
        if (startWordPos >= num) return new int[]{list.get(num - 1).start, list.get(num - 1).end};

        int stPos = 0; //第n个单词起始
        int edPos = 0;
        for (int i = 0; i < list.size(); i++) {
            if (i == startWordPos) {
                stPos = list.get(i).start;
            }
            if (i == endWordPos) {
                edPos = list.get(i).end;
            }
        }
        // If endWordPos was never reached, edPos stays 0; when that is below stPos, the start
        // word's end is used instead.
        if (edPos < stPos) edPos = list.get(startWordPos).end;
        return new int[]{stPos, edPos};
    }

    /**
     * Start is inclusive and end exclusive, both as character offsets into the sentence.
     */
    static class Word {
        public Word(String word, int start, int end) {
            this.word = word;
            this.start = start;
            this.end = end;
        }

        public String word;
        public int start;
        public int end;
    }

    /**
     * Colours the error words red using the same word-to-character conversion as the inline marks;
     * tv must be a TextView.
     */
    private void setSentenceColor(View tv, String sentence, int errS, int errE) {
        if (TextUtils.isEmpty(sentence)) return;
        int[] poses = getWordStartAndEnd(sentence, errS, errE); //出错单词在句中的字符起止位置

        SpannableString spannableStr = new SpannableString(sentence);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        spannableStr.setSpan(foregroundColorSpan, poses[0], poses[1], Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ((TextView) tv).setText(spannableStr);
    }

    /**
     * One list row per ECC suggestion: its global number, type, message, full sentence and
     * word-index range. isShow is the expand state that the click listener flips and convert
     * reads.
     */
    private class EccBean {
        public EccBean(int id, String errorType, String message, String sentence, int errSpotion, int errEpostion) {
            this.id = id;
            ErrorType = errorType;
            Message = message;
            Sentence = sentence;
            ErrSpotion = errSpotion;
            ErrEpostion = errEpostion;
        }

        int id; //第几条标号
        String ErrorType;
        String Message;
        String Sentence;
        int ErrSpotion;
        int ErrEpostion;
        boolean isShow = false;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getErrorType() {
            return ErrorType;
        }

        public void setErrorType(String errorType) {
            ErrorType = errorType;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public String getSentence() {
            return Sentence;
        }

        public void setSentence(String sentence) {
            Sentence = sentence;
        }

        public int getErrSpotion() {
            return ErrSpotion;
        }

        public void setErrSpotion(int errSpotion) {
            ErrSpotion = errSpotion;
        }

        public int getErrEpostion() {
            return ErrEpostion;
        }

        public void setErrEpostion(int errEpostion) {
            ErrEpostion = errEpostion;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }

    /**
     * The message is fixed when the popup is first built, and later calls reuse it. Touching
     * outside does not dismiss it, so hideLoading has to be called.
     */
    protected void showLoading(String mess) {
        if (popupView == null) {
            popupView = new XPopup.Builder(this)
                    .hasShadowBg(false)//可以看到底色
                    .dismissOnTouchOutside(false)   //点击其他地方不能取消
                    .asCustom(new LoadingDialog(this, mess));
        }
        if (!popupView.isShow()) {
            popupView.show();
        }
    }

    /**
     * Does nothing when no popup exists or it is already hidden.
     */
    protected void hideLoading() {
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
        }
    }
}
