package com.company.component.room.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 网络质量
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface NetworkQuality {
}
