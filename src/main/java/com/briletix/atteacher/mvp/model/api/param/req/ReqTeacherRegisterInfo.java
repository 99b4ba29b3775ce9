/*
 * Collects teacher registration data that can be sent in parts. Each field is a boxed Integer or a
 * String, and getMaps adds a key only for fields that are not null. An empty string still counts
 * as set and is sent, unlike the TextUtils.isEmpty checks used by other requests. Two static
 * helpers turn the checked radio button id of the identity and grade groups into the numeric codes
 * stored in identity and gradeId.
 */
package com.briletix.atteacher.mvp.model.api.param.req;

import com.briletix.faqs.student.R;

import java.util.Map;

public class ReqTeacherRegisterInfo extends BaseParams {
    /**
     * step and stuId are boxed so that null can mean not given; a primitive int would always send
     * 0.
     */
    private Integer step;
    private Integer stuId;
    private String nickName;//昵称
    private Integer identity;//身份  : 1教职工 2学生 3其它
    private String prove;//学生证/工作证明：学生或教职人员认证
    private String IDCard;//身份证号码
    private String IDCardImg;//用于证明身份的证件复印件
    /**
     * subjectId is held as text and passed through unchanged, while gradeId is numeric.
     */
    private String subjectId;//科目
    private Integer gradeId;//最高可教授的年级
    private String email;//邮箱
    private String qq;//QQ
    private String wechat;//微信号
    private String speciality;//特长
    private String hobby;//爱好
    private String selfIntroduction;//自我介绍
    private String shortVideo;//自我介绍短视频
    private Integer postgraduateIntention;//生源意向
    private Integer companionIntention;//报名约课意向
    private String oneWord;//一句话形容自己
    private String tags;//个人标签
    private String teacherName;//老师姓名

    @Override
    public Map<String, String> getMaps() {
        // Each value below is copied only when its field is not null. So a request with only step
        // and stuId set carries just those two keys beyond the base map.
        Map<String, String> temp = createParams();
        if (step != null) {
            temp.put("step", "" + step);
        }
        if (stuId != null) {
            temp.put("stuId", "" + stuId);
        }
        if (nickName != null) {
            temp.put("nickName", nickName);
        }
        if (identity != null) {
            // Reading through the getter gives the same value as the field, and the empty-string
            // concatenation turns the Integer into its decimal text.
            temp.put("identity", "" + getIdentity());
        }
        if (prove != null) {
            temp.put("prove", getProve());
        }
        if (IDCard != null) {
            temp.put("IDCard", getIDCard());
        }
        if (IDCardImg != null) {
            temp.put("IDCardImg", getIDCardImg());
        }
        if (subjectId != null) {
            temp.put("subjectId", getSubjectId());
        }
        if (gradeId != null) {
            temp.put("gradeId", "" + getGradeId());
        }
        if (email != null) {
            temp.put("email", getEmail());
        }
        if (qq != null) {
            temp.put("qq", getQq());
        }
        if (wechat != null) {
            temp.put("wechat", getWechat());
        }
        if (speciality != null) {
            temp.put("speciality", getSpeciality());
        }
        if (hobby != null) {
            temp.put("hobby", getHobby());
        }
        if (selfIntroduction != null) {
            temp.put("selfIntroduction", getSelfIntroduction());
        }
        if (shortVideo != null) {
            // shortVideo is already a String, so the concatenation leaves its text unchanged.
            temp.put("shortVideo", "" + getShortVideo());
        }
        if (postgraduateIntention != null) {
            temp.put("postgraduateIntention", "" + getPostgraduateIntention());
        }
        if (companionIntention != null) {
            temp.put("companionIntention", "" + getCompanionIntention());
        }
        if (oneWord != null) {
            temp.put("oneWord", getOneWord());
        }
        if (tags != null) {
            temp.put("tags", getTags());
        }
        if (teacherName != null) {
            temp.put("teacherName", teacherName);
        }

        return temp;
    }

    /**
     * Maps a radio button id to the identity code given in the field comment: rb_edu gives 1,
     * rb_stu gives 2 and rb_other gives 3.
     */
    public static int genIdentityValue(int rbId) {
        int id = -1;
        // Switching on R.id values requires them to be constant expressions at compile time.
        switch (rbId) {
            case R.id.rb_stu:
                id = 2;
                break;
            case R.id.rb_edu:
                id = 1;
                break;
            case R.id.rb_other:
                id = 3;
                break;
        }
        // Any other id, including one from a different radio group, falls through every case and
        // returns -1. setIdentity does not reject that value, so -1 would be sent as the identity.
        return id;
    }

    /**
     * Maps the grade radio buttons to fixed gradeId values: rb_little to 10232, rb_middle to 10182
     * and rb_high to 10178.
     */
    public static int genGradeValue(int rbId) {
        int id = -1;
        switch (rbId) {
            case R.id.rb_little:
                id = 10232;
                break;
            case R.id.rb_middle:
                id = 10182;
                break;
            case R.id.rb_high:
                id = 10178;
                break;
        }
        // An unknown button id gives -1. Since gradeId is only checked for null, that -1 would be
        // sent if stored.
        return id;
    }

    /**
     * The Integer getters return null for fields never set, so unboxing their result into an int
     * throws NullPointerException in that case.
     */
    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public Integer getStuId() {
        return stuId;
    }

    public void setStuId(Integer stuId) {
        this.stuId = stuId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Integer getIdentity() {
        return identity;
    }

    public void setIdentity(Integer identity) {
        this.identity = identity;
    }

    public String getProve() {
        return prove;
    }

    public void setProve(String prove) {
        this.prove = prove;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getIDCardImg() {
        return IDCardImg;
    }

    public void setIDCardImg(String IDCardImg) {
        this.IDCardImg = IDCardImg;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public Integer getGradeId() {
        return gradeId;
    }

    public void setGradeId(Integer gradeId) {
        this.gradeId = gradeId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getSelfIntroduction() {
        return selfIntroduction;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
    }

    public String getShortVideo() {
        return shortVideo;
    }

    public void setShortVideo(String shortVideo) {
        this.shortVideo = shortVideo;
    }

    public Integer getPostgraduateIntention() {
        return postgraduateIntention;
    }

    public void setPostgraduateIntention(Integer postgraduateIntention) {
        this.postgraduateIntention = postgraduateIntention;
    }

    public Integer getCompanionIntention() {
        return companionIntention;
    }

    public void setCompanionIntention(Integer companionIntention) {
        this.companionIntention = companionIntention;
    }

    public String getOneWord() {
        return oneWord;
    }

    public void setOneWord(String oneWord) {
        this.oneWord = oneWord;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
