package com.briletix.atteacher.mvp.contract.home;

import com.briletix.atteacher.mvp.model.entity.ItemNews;
import com.briletix.atteacher.mvp.model.entity.ItemTeaRank;
import com.briletix.atteacher.viewPager.base.AllenBaseView;

import java.util.List;

/** 找老师初界面控制器 **/
public interface AtTeacherView extends AllenBaseView {

    /** 获取app通知回调 **/
    void callBackGetNotice(boolean execute, List<ItemNews> listNews);

    /** 获取老师加载列表回调 **/
    void cbReqTea(boolean execute, List<ItemTeaRank> listRank);

}
