// Stand-in for the Tencent TAI oral-evaluation SDK (com.tencent.taisdk), which the registry does not serve: only what this app calls.
package com.tencent.taisdk;

/** The scores of an evaluated recording. */
public class TAIOralEvaluationRet {
    public double suggestedScore;
    public double pronAccuracy;
    public double pronFluency;
    public double pronCompletion;
    public String audioUrl;
}
