/*
 * Builds a presenter from the @CreatePresenter annotation on a class, including one inherited from
 * a superclass, and returns null when there is none.
 */
package com.company.component.base.mvp.factory;

import com.company.component.base.mvp.BasePresenter;

public class PresenterFactory {

    public static <P extends BasePresenter> P create(Class<?> clazz){
        CreatePresenter createPresenter = clazz.getAnnotation(CreatePresenter.class);
        if(null != createPresenter){
            Class<P> presenter = (Class<P>) createPresenter.value();
            if(presenter != null){
                try {
                    // Needs an accessible no-argument constructor; any failure is printed and
                    // rethrown unchecked.
                    return  presenter.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new RuntimeException("Presenter创建失败!，检查是否声明了@CreatePresenter(xx.class)注解");
                }
            }
        }
        return null;
    }
}
