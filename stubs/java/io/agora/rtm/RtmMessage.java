// Stand-in for Agora RTM (io.agora.rtm), which the registry does not serve: only what this app calls.
package io.agora.rtm;

public class RtmMessage {
    private final String mText;

    RtmMessage(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
