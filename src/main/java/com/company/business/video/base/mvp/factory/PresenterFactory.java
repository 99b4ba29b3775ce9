/*
 * Builds a presenter for a type by reading its @CreatePresenter annotation and instantiating the
 * named class with its no-argument constructor. It returns null when the type carries no such
 * annotation.
 */
package com.company.business.video.base.mvp.factory;

import com.company.business.video.base.mvp.BasePresenter;

public class PresenterFactory {

    public static <P extends BasePresenter> P create(Class<?> type) {
        CreatePresenter annotation = type.getAnnotation(CreatePresenter.class);
        if (annotation == null) {
            return null;
        }

        Class<P> presenterClass = (Class<P>) annotation.value();
        if (presenterClass == null) {
            return null;
        }
        try {
            // This needs an accessible no-argument constructor; any failure is printed, then
            // rethrown unchecked.
            return presenterClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Presenter创建失败!，检查是否声明了@CreatePresenter(xx.class)注解");
        }
    }


}
