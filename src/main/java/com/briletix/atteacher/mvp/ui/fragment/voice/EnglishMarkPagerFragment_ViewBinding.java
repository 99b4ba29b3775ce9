/*
 * Connects EnglishMarkPagerFragment to its inflated layout for Butter Knife. The constructor looks
 * up each of the four tile views by id and stores it in the fragment's field. It also keeps its
 * own reference to each view and attaches a click listener that forwards to allClick and a touch
 * listener that forwards to onTouch. unbind undoes all of this once: it clears the fragment fields
 * and detaches both listeners from each kept view. A second call throws.
 */
package com.briletix.atteacher.mvp.ui.fragment.voice;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletix.faqs.student.R;

public class EnglishMarkPagerFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks that the bindings are
     * already cleared.
     */
    private EnglishMarkPagerFragment target;

    /**
     * These raw view references are kept apart from the fragment fields, so unbind can still
     * detach listeners after it has nulled those fields.
     */
    private View ivSchoolView;
    private View ivFollowView;
    private View ivCustomView;
    private View ivExamView;

    public EnglishMarkPagerFragment_ViewBinding(final EnglishMarkPagerFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id and puts the description string in
        // its message; castView throws in the same way if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_school, "field 'ivSchool', method 'allClick', and method 'onTouch'");
        target.ivSchool = Utils.castView(view, R.id.iv_school, "field 'ivSchool'", ImageView.class);
        ivSchoolView = view;
        // Butter Knife's debouncing listener filters near-simultaneous clicks before allClick
        // runs, and allClick applies its own FastClickUtil check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allClick(p0);
            }
        });
        // The touch listener sees each event before the view's click handling; since onTouch
        // returns false, the click still goes through.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        // Same lookup, cast and two listeners as for iv_school, repeated for each remaining tile.
        view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow', method 'allClick', and method 'onTouch'");
        target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
        ivFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allClick(p0);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_custom, "field 'ivCustom', method 'allClick', and method 'onTouch'");
        target.ivCustom = Utils.castView(view, R.id.iv_custom, "field 'ivCustom'", ImageView.class);
        ivCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allClick(p0);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_exam, "field 'ivExam', method 'allClick', and method 'onTouch'");
        target.ivExam = Utils.castView(view, R.id.iv_exam, "field 'ivExam'", ImageView.class);
        ivExamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allClick(p0);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
    }

    @Override
    public void unbind() {
        EnglishMarkPagerFragment target = this.target;
        // Clearing target first makes any later call fail here, instead of going on to touch views
        // that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment fields are nulled so the fragment holds no views after unbinding.
        target.ivSchool = null;
        target.ivFollow = null;
        target.ivCustom = null;
        target.ivExam = null;

        // Detaching the listeners drops the anonymous listeners that capture target, so the views
        // no longer reference the fragment.
        ivSchoolView.setOnClickListener(null);
        ivSchoolView.setOnTouchListener(null);
        ivSchoolView = null;
        ivFollowView.setOnClickListener(null);
        ivFollowView.setOnTouchListener(null);
        ivFollowView = null;
        ivCustomView.setOnClickListener(null);
        ivCustomView.setOnTouchListener(null);
        ivCustomView = null;
        ivExamView.setOnClickListener(null);
        ivExamView.setOnTouchListener(null);
        ivExamView = null;
        
    }
}
