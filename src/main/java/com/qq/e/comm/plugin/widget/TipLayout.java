/*
 * A LinearLayout, horizontal by default, drawn as a rounded, half-transparent black box with a
 * translucent white border and vertically centred content. It holds one TipTextView, and its text
 * setters forward to that label. An optional 16-unit square icon is created on the first call to
 * getIconView and inserted before the label.
 */
package com.qq.e.comm.plugin.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qq.e.comm.plugin.util.DisplayUtil;

/**
 * A layout that wraps a TipTextView with an optional leading icon.
 */
public class TipLayout extends LinearLayout {

    private ImageView iconView;
    private TipTextView label;

    public TipLayout(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        setGravity(Gravity.CENTER_VERTICAL);
        // The vertical 6.5 is converted with dpToPxF and truncated to int, because it is
        // fractional. The horizontal 10 uses the int conversion.
        setPadding(DisplayUtil.dpToPx(getContext(), 10), (int) DisplayUtil.dpToPxF(getContext(), 6.5f),
                DisplayUtil.dpToPx(getContext(), 10), (int) DisplayUtil.dpToPxF(getContext(), 6.5f));
        int borderWidth = DisplayUtil.dpToPx(getContext(), 2);
        int borderColor = Color.parseColor("#48FFFFFF");
        int bgColor = Color.parseColor("#80000000");
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(bgColor);
        // GradientDrawable takes its corner radius in pixels. This value of 54 is not converted,
        // unlike the padding and border width.
        gradientDrawable.setCornerRadius(54);
        gradientDrawable.setStroke(borderWidth, borderColor);
        setBackgroundDrawable(gradientDrawable);
        // The label is created once here, so getLabel and the setters never see it as null.
        label = new TipTextView(context);
        addView(label);
    }

    public TipTextView getLabel() {
        return label;
    }

    public void setText(CharSequence str) {
        label.showText(str);
    }

    public void setTexts(CharSequence val1, CharSequence val2, CharSequence val3) {
        label.showTexts(val1, val2, val3);
    }

    public void setPlainText(String str) {
        label.showPlainText(str);
    }

    public ImageView getIconView() {
        // The icon is created on the first call and then reused. Index 0 places it before the
        // label, and the right margin of 4 separates the two.
        if (iconView == null) {
            iconView = new ImageView(getContext());
            int size = DisplayUtil.dpToPx(getContext(), 16);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = DisplayUtil.dpToPx(getContext(), 4);
            iconView.setLayoutParams(lp);
            addView(iconView, 0);
        }
        return iconView;
    }
}
