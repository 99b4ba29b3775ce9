/*
 * A tab that shows the album introduction held by the host AlbumActivity, with an empty-state
 * label until there is text. It has no data loading or injection of its own. The text is pulled
 * from the activity when the view is first set up and again whenever setData is called later;
 * calls made before the view exists are skipped.
 */
package com.briletix.atteacher.mvp.ui.fragment.album;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.briletix.atteacher.mvp.model.entity.TabCommon;
import com.briletix.atteacher.mvp.ui.activity.album.AlbumActivity;
import com.briletix.faqs.student.R;

public class TabAlbumDetailFragment extends BaseLazyLoadFragment{
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvEmpty) TextView tvEmpty;

    public static TabAlbumDetailFragment newInstance() {
        return new TabAlbumDetailFragment();
    }

    public static Fragment create(TabCommon data, int position) {
        TabAlbumDetailFragment fragment = new TabAlbumDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TAB_CHILD_POSITION", position);
        bundle.putParcelable("KEY_TAB_DATA", data);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void lazyLoadData() {
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_album_detail, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setView();
        setData(null); // a detail that came before the page was made fills it now
    }

    private void setView() {

    }

    @Override
    public void setData(Object data) {
        if (getView() == null) return; // not made yet: initData fills it
        // The data argument is ignored; the intro always comes from the host, which must be an
        // AlbumActivity.
        String intro = ((AlbumActivity)getActivity()).getIntro();
        // A null or empty intro leaves the current display as it is, so the empty label stays
        // visible until text arrives; once hidden, nothing here shows it again.
        if(!TextUtils.isEmpty(intro)){
            tvContent.setText(intro);
            tvEmpty.setVisibility(View.GONE);
        }
    }

}
