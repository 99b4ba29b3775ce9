// Stand-in for the Aliyun player SDK (com.aliyun.player), which the registry does not serve: only what this app calls.
package com.aliyun.player.source;

public enum Definition {
    DEFINITION_AUTO("AUTO");

    private final String mName;

    Definition(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
