/*
 * Builds a presenter by reflection from the @CreatePresenter annotation on the given class.
 */
package com.company.business.room.api.mvp.factory;

import com.company.business.room.api.mvp.BasePresenter;

public class PresenterFactory {
    public static <P extends BasePresenter> P create(Class<?> c) {
        CreatePresenter annotation = c.getAnnotation(CreatePresenter.class);
        // Without the annotation, on c or inherited from a superclass, the result is null rather
        // than an exception.
        if (annotation != null) {
            Class<P> presenterClass = (Class<P>) annotation.value();
            if (null != presenterClass) {

                try {
                    // Needs an accessible no-argument constructor; any failure here is logged and
                    // rethrown as an unchecked exception.
                    return presenterClass.newInstance();

                } catch (Exception e) {
                    e.printStackTrace();
                    throw new RuntimeException("Presenter创建失败!，检查是否声明了@CreatePresenter(xx.class)注解");
                }
            }
        }
        return null;
    }

}
