// Stand-in for MobTech ShareSDK (cn.sharesdk), which the registry does not serve: only what this app calls.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/** What a platform keeps of the signed-in account: empty until an account signs in. */
public class PlatformDb {
    private final Map<String, String> mValues = new HashMap<>();

    public String get(String key) {
        return mValues.get(key);
    }

    public String getUserIcon() {
        return get("icon");
    }

    public String getUserName() {
        return get("nickname");
    }

    public String getUserGender() {
        return get("gender");
    }

    void removeAccount() {
        mValues.clear();
    }
}
