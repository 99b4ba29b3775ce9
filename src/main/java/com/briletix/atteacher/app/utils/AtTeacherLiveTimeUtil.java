/*
 * Keeps per-question class start times and saved question details in one shared instance, keyed by
 * question id. startTimer records only the first start. stopTimer drops the start and, when the
 * class is over, the saved question as well. checkToSubmit clears every start.
 */
package com.briletix.atteacher.app.utils;

import android.os.SystemClock;

import com.briletix.atteacher.mvp.model.entity.TeaQuestionDetail;

import java.util.HashMap;
import java.util.Map;

/**
 * 答疑直播计时：上课开始时记下开始时间，下课时清掉。时长由房间结课时自己提交（closeQues），
 * 这里不另行提交；启动时清掉上次异常退出留下的未结束计时。
 */
public class AtTeacherLiveTimeUtil {
    private static final AtTeacherLiveTimeUtil INSTANCE = new AtTeacherLiveTimeUtil();
    /**
     * Values are SystemClock.elapsedRealtime millis, which keep counting through sleep and ignore
     * wall-clock changes.
     */
    private final Map<Integer, Long> startTimes = new HashMap<>();
    private final Map<Integer, TeaQuestionDetail> questions = new HashMap<>();

    public static AtTeacherLiveTimeUtil getInstance() {
        return INSTANCE;
    }

    public void saveQues(TeaQuestionDetail detail) {
        questions.put(detail.getId(), detail);
    }

    public void startTimer(int questId) {
        // Repeat calls for the same id keep the earliest start, so a second start does not reset
        // it.
        if (!startTimes.containsKey(questId)) {
            startTimes.put(questId, SystemClock.elapsedRealtime());
        }
    }

    public void stopTimer(int questId, boolean isClassOver) {
        startTimes.remove(questId);
        if (isClassOver) {
            questions.remove(questId);
        }
    }

    /**
     * 启动时调用：此时没有进行中的课堂，未结束的计时都作废
     */
    public void checkToSubmit() {
        startTimes.clear();
    }
}
