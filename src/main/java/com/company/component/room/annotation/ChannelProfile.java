package com.company.component.room.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 频道场景
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ChannelProfile {
}
