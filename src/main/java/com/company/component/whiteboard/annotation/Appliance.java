/*
 * Source-only marker for String parameters that name a whiteboard drawing tool.
 */
package com.company.component.whiteboard.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Appliance {
}
