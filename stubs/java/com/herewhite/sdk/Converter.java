// Stand-in for the Netless interactive whiteboard SDK (com.herewhite.sdk), which the registry does not serve: only what this app calls.
package com.herewhite.sdk;

import android.os.Handler;
import android.os.Looper;

import com.herewhite.sdk.domain.ConvertException;

/** Turns a document into whiteboard pages on the Netless service; that service cannot be reached here, so every task fails. */
public class Converter {
    public enum ConvertType { Static, Dynamic }

    private final String mRoomToken;

    public Converter(String roomToken) {
        mRoomToken = roomToken;
    }

    public void startConvertTask(String url, ConvertType type, ConverterCallbacks callbacks) {
        new Handler(Looper.getMainLooper()).post(() ->
                callbacks.onFailure(new ConvertException("The document conversion service is not available")));
    }
}
