// Stand-in for the Aliyun player SDK (com.aliyun.player), which the registry does not serve: only what this app calls.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_NO_ENGINE(1),
    ERROR_SERVER_POP_TOKEN_EXPIRED(2),
    ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME(3);

    private final int mValue;

    ErrorCode(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
