// Stand-in for the Tencent TAI oral-evaluation SDK (com.tencent.taisdk), which the registry does not serve: only what this app calls.
package com.tencent.taisdk;

public interface TAIOralEvaluationListener {
    void onEvaluationData(TAIOralEvaluationData data, TAIOralEvaluationRet result, TAIError error);

    void onVolumeChanged(int volume);

    void onEndOfSpeech();
}
