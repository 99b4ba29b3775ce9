package com.briletix.atteacher.mvp.ui.activity.live.model;

/**
 * The body of app3/live/submitBoardState; the app reads nothing from it.
 */
public class BoardStatusData {
}
