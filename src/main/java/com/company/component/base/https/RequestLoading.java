package com.company.component.base.https;

/**
 * request loading
 */
public interface RequestLoading {

    /**
     * start request, loading show
     */
    void showRequestLoading();

    /**
     * end request, loading hide
     */
    void hideRequestLoading();

    /**
     * check show loading
     */
    boolean isRequestLoading();

}
