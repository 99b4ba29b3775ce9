// Stand-in for the Tencent TAI oral-evaluation SDK (com.tencent.taisdk), which the registry does not serve: only what this app calls.
package com.tencent.taisdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Records speech and has it scored by Tencent Cloud. That service cannot be reached here, so a
 * start reports ERROR_NO_SERVICE to its callback and then ends the evaluation at once through the
 * listener: a last packet with no result and that error. Nothing is ever recording.
 */
public class TAIOralEvaluation {
    public static final int ERROR_NO_SERVICE = -1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TAIOralEvaluationListener mListener;

    public void setListener(TAIOralEvaluationListener listener) {
        mListener = listener;
    }

    public void setRecorderParam(TAIRecorderParam param) {
    }

    public void startRecordAndEvaluation(TAIOralEvaluationParam param, TAIOralEvaluationCallback callback) {
        TAIOralEvaluationListener listener = mListener;
        mHandler.post(() -> {
            TAIError error = noService();
            callback.onResult(error);
            if (listener != null) {
                TAIOralEvaluationData data = new TAIOralEvaluationData();
                data.bEnd = true;
                listener.onEvaluationData(data, null, error);
            }
        });
    }

    public void stopRecordAndEvaluation(TAIOralEvaluationCallback callback) {
        mHandler.post(() -> callback.onResult(noService()));
    }

    public boolean isRecording() {
        return false;
    }

    private static TAIError noService() {
        return new TAIError(ERROR_NO_SERVICE, "The speech evaluation service is not available");
    }
}
