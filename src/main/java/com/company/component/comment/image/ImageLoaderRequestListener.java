/*
 * Reports either a load's failure message or its ready resource, and each callback returns a
 * boolean.
 */
package com.company.component.comment.image;

public interface ImageLoaderRequestListener<R> {

    boolean onLoadFailed(String errorMessage, boolean isFirstResource);

    boolean onResourceReady(R resource, boolean isFirstResource);

}
