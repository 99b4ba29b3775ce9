// Stand-in for MobSDK (com.mob), which the registry does not serve: only what this app calls.
package com.mob;

public class MobSDK {
    /** Takes the user's answer to the privacy policy; nothing here collects data, so there is nothing to unlock. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
