package com.briletix.atteacher.mvp.ui.fragment.demo;

import androidx.fragment.app.Fragment;

/**
 * Empty page for a tab that has no content of its own.
 */
public class DemoFragment extends Fragment {

    public static DemoFragment newInstance() {
        return new DemoFragment();
    }
}
