// Stand-in for the Aliyun short-video demo helpers (com.aliyun.common), which the registry does not serve: only what this app calls.
package com.aliyun.common.httpfinal;

/** The demo's HTTP set-up; nothing in this app sends requests through it. */
public class QupaiHttpFinal {
    private static final QupaiHttpFinal INSTANCE = new QupaiHttpFinal();

    public static QupaiHttpFinal getInstance() {
        return INSTANCE;
    }

    public void initOkHttpFinal() {
    }
}
