/*
 * Shows a menu of four entries, each tied to one activity, and opens the matching activity when an
 * entry is tapped. Every tap first re-reads the logged-in user from XswApplication; with no user
 * it opens RegistActivity instead. Nothing is injected into the fragment, and setData ignores what
 * it receives.
 */
package com.briletix.atteacher.mvp.ui.fragment.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.ui.activity.english.EnglishCheckActivity;
import com.briletix.atteacher.mvp.ui.activity.english.EnglishEvaActivity;
import com.briletix.atteacher.mvp.ui.activity.login.RegistActivity;
import com.briletix.atteacher.mvp.ui.activity.math.MathCheckActivity;
import com.briletix.atteacher.mvp.ui.activity.voice.DTSEvaActivity;
import com.briletix.faqs.student.R;

public class OthersFragment extends BaseFragment {

    AppUser user;

    /**
     * Left empty because nothing in this fragment is injected.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_others, container, false);
    }

    public static OthersFragment newInstance() {
        new Bundle();
        return new OthersFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The user is read here and read again on each click, so a later login or logout is seen.
        user = XswApplication.APP.user;
    }

    @Override
    public void setData(Object data) {

    }

    @OnClick({R.id.llEngCheck, R.id.llChiEva, R.id.llEngEva, R.id.llMathCheck})
    public void onViewClicked(View view) {

        user = XswApplication.APP.user;
        // Without a logged-in user no entry opens, and registration is shown instead.
        if (user == null) {
            ArmsUtils.startActivity(RegistActivity.class);
            return;
        }

        // Each of the four ids bound in @OnClick maps to exactly one activity.
        switch (view.getId()) {
            case R.id.llEngCheck:
                ArmsUtils.startActivity(EnglishCheckActivity.class);
                break;
            case R.id.llChiEva:
                ArmsUtils.startActivity(DTSEvaActivity.class);
                break;
            case R.id.llEngEva:
                ArmsUtils.startActivity(EnglishEvaActivity.class);
                break;
            case R.id.llMathCheck:
                ArmsUtils.startActivity(MathCheckActivity.class);
                break;
        }
    }
}
