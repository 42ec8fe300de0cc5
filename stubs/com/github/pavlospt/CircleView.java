/*
 * Stand-in for com.github.pavlospt:circleview (not served here): a round view that shows its title
 * text in the middle.
 */
package com.github.pavlospt;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class CircleView extends TextView {
    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFF1565C0);
        setBackground(circle);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
    }

    public void setTitleText(String title) {
        setText(title);
    }
}
