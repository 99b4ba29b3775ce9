/*
 * Offers a rectangle and an ellipse option, marks the chosen one as selected and reports its name,
 * "rectangle" or "ellipse", to a ShapeChangedListener. Rectangle starts selected, and no callback
 * is made for it.
 */
package com.company.business.room.widget.whiteboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.company.business.room.R;

/**
 * 白板版本
 *
 */

public class UIBoardShapePicker extends LinearLayout implements View.OnClickListener {

    private ShapeChangedListener changedListener;
    private ImageView ivRectangle, ivOval;

    private String applianceType;

    public UIBoardShapePicker(Context context) {
        this(context, null);
    }

    public UIBoardShapePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIBoardShapePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.ui_borad_shape_picker, this);
        ivRectangle = findViewById(R.id.iv_board_rectangle);
        ivOval = findViewById(R.id.iv_board_ellipse);

        ivRectangle.setOnClickListener(this);
        ivOval.setOnClickListener(this);
        // Matches the initial selection; a listener set later hears nothing until the first click.
        applianceType = "rectangle";
        ivRectangle.setSelected(true);
    }

    public void setChangedListener(ShapeChangedListener changedListener) {
        this.changedListener = changedListener;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_board_rectangle) {
            applianceType = "rectangle";
            ivRectangle.setSelected(true);
            ivOval.setSelected(false);

        } else if (i == R.id.iv_board_ellipse) {
            applianceType = "ellipse";
            ivRectangle.setSelected(false);
            ivOval.setSelected(true);
        }
        // The listener is called on every click, including one on the shape already selected, so
        // it can receive the same name twice in a row.
        if (changedListener != null) {
            changedListener.onShapeChanged(applianceType);
        }
    }

    public interface ShapeChangedListener {
        void onShapeChanged(String shapeType);
    }
}
