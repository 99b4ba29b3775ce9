package com.company.component.room.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 流类型
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface StreamType {

}
