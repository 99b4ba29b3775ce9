package com.company.component.room.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 渲染模式
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RenderMode {
}
