// Stand-in for Agora RTM (io.agora.rtm), which the registry does not serve: only what this app calls.
package io.agora.rtm;

public class ErrorInfo {
    private final int mErrorCode;
    private final String mErrorDescription;

    public ErrorInfo(int errorCode, String errorDescription) {
        mErrorCode = errorCode;
        mErrorDescription = errorDescription;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorDescription() {
        return mErrorDescription;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode=" + mErrorCode + ", errorDescription='" + mErrorDescription + "'}";
    }
}
