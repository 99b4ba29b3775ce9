package com.briletix.atteacher.app.utils;

import com.briletix.atteacher.app.widget.linkage.LinkageData;
import com.briletix.faqs.student.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fixed tab titles and the grade, subject and question-state tables the screens share.
 */
public class TabData {

    /** Grade id -> name. */
    public static final Map<String, String> gradeMap = new LinkedHashMap<>();
    /** Subject id -> name. */
    public static final Map<String, String> subjectMap = new LinkedHashMap<>();
    /** Question state (0 waiting, 10 taken, 20 finished, 30 cancelled) -> button background. */
    public static final Map<Integer, Integer> stuQuesStateColorMap = new LinkedHashMap<>();
    public static final Map<Integer, Integer> teaQuesStateColorMap = new LinkedHashMap<>();

    static {
        // The ids are the dictionary's, as the grade/subject picker (LinkageData) has them.
        for (Map<Integer, String> m : Arrays.asList(LinkageData.three1Map, LinkageData.three2Map, LinkageData.three3Map)) {
            for (Map.Entry<Integer, String> e : m.entrySet()) gradeMap.put(String.valueOf(e.getKey()), e.getValue());
        }
        for (Map.Entry<Integer, String> e : LinkageData.fourMap.entrySet()) subjectMap.put(String.valueOf(e.getKey()), e.getValue());
        int[] states = {0, 10, 20, 30};
        int[] stu = {R.drawable.shape_round_btn_yellow_r_2, R.drawable.shape_round_btn_blue_r_2,
                R.drawable.shape_round_btn_green2, R.drawable.shape_round_btn_red_r_2};
        int[] tea = {R.drawable.shape_round_btn_red_r_2, R.drawable.shape_round_btn_blue_r_2,
                R.drawable.shape_round_btn_green2, R.drawable.shape_round_btn_yellow_r_2};
        for (int i = 0; i < states.length; i++) {
            stuQuesStateColorMap.put(states[i], stu[i]);
            teaQuesStateColorMap.put(states[i], tea[i]);
        }
    }

    /** Subjects a teacher can pick. */
    public static final String[] TAB_TEA_SUBJECT = subjectMap.values().toArray(new String[0]);
    /** Student question tabs: all, then one per subject. */
    public static final String[] TAB_STU_SUBJECT = new String[TAB_TEA_SUBJECT.length + 1];

    static {
        TAB_STU_SUBJECT[0] = "全部";
        System.arraycopy(TAB_TEA_SUBJECT, 0, TAB_STU_SUBJECT, 1, TAB_TEA_SUBJECT.length);
    }
    /** Teacher question tabs, in the pager's order: all, waiting, taken, finished, cancelled, live, recorded. */
    public static final String[] TAB_TEA_QUES = {"全部", "待抢单", "已抢单", "已完成", "已取消", "直播课", "录播课"};
    public static final String[] STU_QUES_DETAIL = {"上课状态", "老师详情", "评价"};
    public static final String[] TEA_QUES_DETAIL = {"上课状态", "学生详情", "评价"};
    public static final String[] MY_COURSE_TITLES = {"全部", "直播课", "录播课"};
    public static final String[] FIND_TITLES = {"关注", "推荐", "最新"};
    public static final String[] EVALUATE_TEA_TITLES = {"讲解清晰", "耐心细致", "准时上课", "知识扎实", "互动性强"};
    public static final String[] EVALUATE_STU_TITLES = {"认真听讲", "积极提问", "准时上课", "礼貌友好", "思路清晰"};

    /** The first key whose value is the given one, or null. */
    public static String getKey(Map<String, String> map, String value) {
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (e.getValue().equals(value)) return e.getKey();
        }
        return null;
    }
}
