// Stand-in for the Aliyun player SDK (com.aliyun.player), which the registry does not serve: only what this app calls.
package com.aliyun.player.bean;

public enum InfoCode {
    AutoPlayStart, BufferedPosition, CurrentPosition
}
