// Stand-in for the Tencent TAI oral-evaluation SDK (com.tencent.taisdk), which the registry does not serve: only what this app calls.
package com.tencent.taisdk;

/** A packet of recorded speech; bEnd marks the last one. */
public class TAIOralEvaluationData {
    public int seqId;
    public boolean bEnd;
}
