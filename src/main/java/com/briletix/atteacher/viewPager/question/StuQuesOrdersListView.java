/*
 * Callback the student order fragment receives after each list request; on failure the list is
 * null, and isRefresh tells a first page from an appended one.
 */
package com.briletix.atteacher.viewPager.question;

import com.briletix.atteacher.mvp.model.entity.StuQuestionListItem;
import com.briletix.atteacher.viewPager.base.AllenBaseView;

import java.util.List;

public interface StuQuesOrdersListView extends AllenBaseView {


    void callBackRequest(boolean isSuccess,boolean isRefresh, List<StuQuestionListItem> dArrayList);
}
