/*
 * Empty interface that declares no event tags.
 */
package com.briletix.atteacher.app;

public interface EventBusTags {

}
