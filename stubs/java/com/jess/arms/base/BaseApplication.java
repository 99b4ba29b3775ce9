// Stand-in for MVPArms (com.jess.arms), which the registry does not serve: only what this app calls.
package com.jess.arms.base;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Builds the AppComponent that every screen's setupActivityComponent/setupFragmentComponent gets. */
public class BaseApplication extends Application {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.getAppManager().init(this);
        Gson gson = new Gson();
        IRepositoryManager repositoryManager = new RepositoryManager(gson);
        RxErrorHandler errorHandler = new RxErrorHandler();
        ImageLoader imageLoader = new ImageLoader();
        // Unlike MVPArms, which builds this component with Dagger from the ConfigModules named in
        // the manifest, this stub returns these fixed objects and reads no ConfigModule.
        mAppComponent = new AppComponent() {
            @Override
            public Application application() {
                return BaseApplication.this;
            }

            @Override
            public AppManager appManager() {
                return AppManager.getAppManager();
            }

            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return errorHandler;
            }

            @Override
            public ImageLoader imageLoader() {
                return imageLoader;
            }

            @Override
            public Gson gson() {
                return gson;
            }
        };
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
