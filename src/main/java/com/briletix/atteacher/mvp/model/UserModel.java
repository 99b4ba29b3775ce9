/*
 * Activity-scoped model that fetches pages of users by asking the repository manager for the
 * UserService interface and calling its getUsers.
 */
package com.briletix.atteacher.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.briletix.atteacher.mvp.contract.UserContract;
import com.briletix.atteacher.mvp.model.api.service.UserService;
import com.briletix.atteacher.mvp.model.entity.User;

import java.util.List;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 用户列表（示例），每页 10 个，从 UserService 取
 */
@ActivityScope
public class UserModel extends BaseModel implements UserContract.Model {
    public static final int USERS_PER_PAGE = 10;

    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<User>> getUsers(int lastIdQueried, boolean update) {
        // lastIdQueried is passed through unchanged and the page size is always USERS_PER_PAGE, so
        // a call with 30 asks for getUsers(30, 10).
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUsers(lastIdQueried, USERS_PER_PAGE);
    }
}
