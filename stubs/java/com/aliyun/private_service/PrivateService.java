// Stand-in for the Aliyun player SDK (com.aliyun.player), which the registry does not serve: only what this app calls.
package com.aliyun.private_service;

import android.content.Context;

/** The player's decryption service: there is no native decryptor to hand the key file to. */
public class PrivateService {
    public static void initService(Context context, String path) {
    }
}
