package com.example.toeic.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A {@link ImageView ImageView} that maintains a square aspect ratio.
 */
public final class SquareImageView extends AppCompatImageView {

    /**
     * Inflation from XML uses this two-argument constructor; without it a layout that declares
     * this view cannot build it.
     */
    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both dimensions take the measured width, so the height the superclass measured is dropped.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
