package com.briletix.atteacher.app.utils;

import com.briletix.faqs.student.R;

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

    private static final String[] GRADES = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级",
            "初一", "初二", "初三", "高一", "高二", "高三"};
    private static final String[] SUBJECTS = {"语文", "数学", "英语", "物理", "化学", "生物", "政治", "历史", "地理"};

    static {
        for (int i = 0; i < GRADES.length; i++) gradeMap.put(String.valueOf(i + 1), GRADES[i]);
        for (int i = 0; i < SUBJECTS.length; i++) subjectMap.put(String.valueOf(i + 1), SUBJECTS[i]);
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

    /** Student question tabs: all, then one per subject. */
    public static final String[] TAB_STU_SUBJECT = {"全部", "语文", "数学", "英语", "物理", "化学", "生物", "政治", "历史", "地理"};
    /** Subjects a teacher can pick. */
    public static final String[] TAB_TEA_SUBJECT = SUBJECTS;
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
