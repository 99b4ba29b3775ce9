/*
 * Holds a teacher's saved registration data so a form can be filled again. It maps the numeric
 * identity and grade ids back to radio-button view ids from R. Both mapping methods return -1 for
 * any other value, so callers must treat -1 as no selection. identity and gradeId have no getters
 * and are reached only through the two mappings. The other fields are plain getters.
 */
package com.briletix.atteacher.mvp.model.api.param.res;

import com.briletix.faqs.student.R;

import java.util.List;

/**
 * 教师认证已填写的资料（字段同 ReqTeacherRegisterInfo）及审核流程 flow。
 */
public class ResTeacherRegisterInfo {
    private String nickName;
    private int identity;
    private int gradeId;
    private String subjectId;
    /**
     * proves is a list of ProvesBean, each holding only a file URL, so showing proofs means
     * reading getFileUrl from each entry.
     */
    private List<ProvesBean> proves;
    private String teacherName;
    private String idcard;
    private String idcardImg;
    private String wechat;
    private String email;
    private String oneWord;
    private String shortVideo;
    private String tags;
    private String selfIntroduction;
    private FlowBean flow;

    /**
     * 身份对应的单选按钮，与 ReqTeacherRegisterInfo.genIdentityValue 相反；未知时为 -1（清除选择）。
     */
    public int getIdentityViewId() {
        // Switches on the stored identity code. For example, 2 gives R.id.rb_stu.
        switch (identity) {
            case 1:
                return R.id.rb_edu;
            case 2:
                return R.id.rb_stu;
            case 3:
                return R.id.rb_other;
            default:
                // Any value outside 1 to 3 lands here, including an int field left at its default
                // of 0.
                return -1;
        }
    }

    /**
     * 年级对应的单选按钮，与 ReqTeacherRegisterInfo.genGradeValue 相反；未知时为 -1。
     */
    public int getGradeViewId() {
        switch (gradeId) {
            // Only these three grade ids map to a button. For example, 10182 gives R.id.rb_middle,
            // and 0 gives -1.
            case 10232:
                return R.id.rb_little;
            case 10182:
                return R.id.rb_middle;
            case 10178:
                return R.id.rb_high;
            default:
                return -1;
        }
    }

    public String getNickName() {
        return nickName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public List<ProvesBean> getProves() {
        return proves;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getIdcardImg() {
        return idcardImg;
    }

    public String getWechat() {
        return wechat;
    }

    public String getEmail() {
        return email;
    }

    public String getOneWord() {
        return oneWord;
    }

    public String getShortVideo() {
        return shortVideo;
    }

    public String getTags() {
        return tags;
    }

    public String getSelfIntroduction() {
        return selfIntroduction;
    }

    public FlowBean getFlow() {
        return flow;
    }

    /** 证明材料 */
    public static class ProvesBean {
        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }

    /** 审核进度说明 */
    public static class FlowBean {
        private String des;

        public String getDes() {
            return des;
        }
    }
}
