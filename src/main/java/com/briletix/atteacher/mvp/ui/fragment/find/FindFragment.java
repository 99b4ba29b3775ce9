/*
 * Hosts the Find screen: a tab strip over a ViewPager of GoFindFragment pages, a profile entry
 * and, for teachers, a record button. Dagger fills the presenter in setupFragmentComponent.
 * initData then reads the application user, shows the record button only for a positive teacher id
 * and builds the pager. Tapping the profile entry opens the video list or a content page depending
 * on the user. Tapping record checks the storage and camera permissions and asks for any that are
 * missing; EasyPermissions retries the recorder once they are granted.
 */
package com.briletix.atteacher.mvp.ui.fragment.find;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.business.video.api.UIVideoAgent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.briletix.atteacher.app.XswApplication;
import com.briletix.atteacher.app.utils.Constants;
import com.briletix.atteacher.app.utils.TabData;
import com.briletix.atteacher.app.utils.ToastUtils;
import com.briletix.atteacher.app.widget.AutoSlidingTabLayout;
import com.briletix.atteacher.di.component.DaggerFindComponent;
import com.briletix.atteacher.mvp.contract.FindContract;
import com.briletix.atteacher.mvp.model.entity.AppUser;
import com.briletix.atteacher.mvp.model.entity.FindUserInfo;
import com.briletix.atteacher.mvp.presenter.FindPresenter;
import com.briletix.atteacher.mvp.ui.activity.base.ContentActivity;
import com.briletix.atteacher.mvp.ui.activity.find.MyVideoActivity;
import com.briletix.faqs.student.R;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class FindFragment extends BaseFragment<FindPresenter> implements FindContract.View {
    @BindView(R.id.stlTab)
    AutoSlidingTabLayout stlTab;
    @BindView(R.id.vpTabContent)
    ViewPager vpTabContent;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    /**
     * Read again from the application each time the profile entry is tapped, so a user change
     * after initData is picked up.
     */
    AppUser user;

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects the presenter field.
        DaggerFindComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        llInfo.setVisibility(View.VISIBLE);
        user = XswApplication.APP.user;
        // With no user, or a teacher id of 0 or less, the record button's visibility is left as it
        // is.
        if (user != null && user.getTeacherId() > 0) {
            ivRecord.setVisibility(View.VISIBLE);
        }
        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // activity.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        vpTabContent.setAdapter(adapter);
        stlTab.setViewPager(vpTabContent);
        OverScrollDecoratorHelper.setUpOverScroll(vpTabContent);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showShortText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);

    }

    /**
     * Creates every page up front in the constructor and keeps them in a list, so getItem returns
     * the same instance for a position each time.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            for (int i = 0; i < TabData.FIND_TITLES.length; i++) {
                // The page type follows the index: 0 and 2 get -1, 1 gets 0, and any later index
                // stays at 0. With three titles, for example, the pages are (0,-1), (1,0) and
                // (2,-1).
                int type = 0;
                if (i == 0)
                    type = -1;
                else if (i == 1)
                    type = 0;
                else if (i == 2)
                    type = -1;

                fragments.add(GoFindFragment.newInstance(i, type));
            }
        }

        @Override
        public int getCount() {
            // The count comes from the titles array, which matches the list size because the
            // constructor adds one page per title.
            return TabData.FIND_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TabData.FIND_TITLES[position];
        }

        /**
         * Returns the same cached page that the pager shows; an index outside the list throws.
         */
        public Fragment getFragment(int index) {
            return fragments.get(index);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    @OnClick({R.id.iv_record, R.id.ll_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_record:
                startVideoRecorder(getActivity());
                break;
            case R.id.ll_info:
                user = XswApplication.APP.user;
                // A missing user or a positive teacher id opens the video list; the id falls back to 0.
                if (user == null || user.getTeacherId() > 0) {
                    Intent intent = new Intent(getContext(), MyVideoActivity.class);
                    intent.putExtra("id", user != null ? user.getId() : 0);
                    ArmsUtils.startActivity(intent);
                } else {
                    // Here user is non-null and its teacher id is 0 or less. Its ids and nickname
                    // travel to ContentActivity as one FindUserInfo extra.
                    FindUserInfo info = new FindUserInfo();
                    info.setStuId(user.getId());
                    info.setTeaId(user.getTeacherId());
                    info.setNickName(user.getNickName());
                    startActivity(new Intent(getContext(), ContentActivity.class).putExtra(Constants.INTENT_KEY_SLUG, info));
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions run the method annotated with the matching
        // request code once every permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public static String PERMISSION_STORAGE_MSG = "请授予权限，否则影响部分使用功能";
    /**
     * Must equal the AfterPermissionGranted value, 10003, or the recorder will not restart after a
     * grant.
     */
    public static int PERMISSION_STORAGE_CODE = 10003;

    /**
     * Storage read, camera and storage write; the recorder starts only when all of them are held.
     */
    public static String[] PERMS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @AfterPermissionGranted(10003)
    private void startVideoRecorderAfterGrant() {
        startVideoRecorder(getActivity());
    }

    /**
     * 去采集界面
     */
    private void startVideoRecorder(Activity activity) {
        // With every permission held, the recorder opens at once. Otherwise a request with the
        // message goes out, and the annotated method calls back here after the grant.
        if (EasyPermissions.hasPermissions(activity, PERMS)) {
            UIVideoAgent.getInstance().startVideoRecorder(activity);
        } else {
            EasyPermissions.requestPermissions(this, PERMISSION_STORAGE_MSG, PERMISSION_STORAGE_CODE, PERMS);
        }
    }
}
