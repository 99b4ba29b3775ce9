// Stand-in for Agora RTM (io.agora.rtm), which the registry does not serve: only what this app calls.
package io.agora.rtm;

/** A key/value attribute of a channel. */
public class RtmChannelAttribute {
}
