package com.briletix.atteacher.mvp.ui.activity.base;

/**
 * 用于fragment中 对返回按钮进行的自定义
 */
public interface IFragmentBackHandler {

    /**
     * 返回true,表示对返回进行了处理，false则没有处理，
     * 交给parentfragment和Acitivity 处理.
     *
     * @return true 表示已经对返回事件进行处理，false则表示没有处理
     */
    boolean onBackPressed();
}
