/*
 * Activity-scoped model for contacting a teacher that holds only the injected Gson and
 * Application. Repository access comes from BaseModel through the constructor.
 */
package com.briletix.atteacher.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.ContactTeacherContract;

import javax.inject.Inject;

@ActivityScope
public class ContactTeacherModel extends BaseModel
	implements
		ContactTeacherContract.Model {
	@Inject
	Gson mGson;
	@Inject
	Application mApplication;

	@Inject
	public ContactTeacherModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * Runs the base cleanup and then drops both injected references.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mGson = null;
		this.mApplication = null;
	}

}
