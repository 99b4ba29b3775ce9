// Stand-in for the Tencent Cloud SDK's ECC CorrectData (com.tencentcloudapi.ecc.v20181213.models), which the
// registry serves (tencentcloud-sdk-java 3.1.200 to 3.1.1436) without the Content field this app reads and writes:
// the served fields, plus Content.
package com.tencentcloudapi.ecc.v20181213.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tencentcloudapi.common.AbstractModel;

import java.util.HashMap;

/** One corrected essay: total score, the score of each category, the comment, the comments on each sentence and the essay text. */
public class CorrectData extends AbstractModel {
    @SerializedName("Score")
    @Expose
    private Float Score;

    @SerializedName("ScoreCat")
    @Expose
    private ScoreCategory ScoreCat;

    @SerializedName("Comment")
    @Expose
    private String Comment;

    @SerializedName("SentenceComments")
    @Expose
    private SentenceCom[] SentenceComments;

    @SerializedName("Content")
    @Expose
    private String Content;

    public Float getScore() {
        return Score;
    }

    public void setScore(Float score) {
        Score = score;
    }

    public ScoreCategory getScoreCat() {
        return ScoreCat;
    }

    public void setScoreCat(ScoreCategory scoreCat) {
        ScoreCat = scoreCat;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public SentenceCom[] getSentenceComments() {
        return SentenceComments;
    }

    public void setSentenceComments(SentenceCom[] sentenceComments) {
        SentenceComments = sentenceComments;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    @Override
    public void toMap(HashMap<String, String> map, String prefix) {
        this.setParamSimple(map, prefix + "Score", this.Score);
        this.setParamObj(map, prefix + "ScoreCat.", this.ScoreCat);
        this.setParamSimple(map, prefix + "Comment", this.Comment);
        this.setParamArrayObj(map, prefix + "SentenceComments.", this.SentenceComments);
        this.setParamSimple(map, prefix + "Content", this.Content);
    }
}
