package com.example.toeic.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A {@link Button Button} that maintains a square aspect ratio.
 */
public final class SquareButton extends AppCompatButton {

    /**
     * Inflation from XML uses this two-argument constructor; without it a layout that declares
     * this view cannot build it.
     */
    public SquareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both dimensions take the measured width, so the height the superclass measured is dropped.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
