// Stand-in for a part of the ad SDK, which is not rebuilt here: the white label of a tip.
package com.qq.e.comm.plugin.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

public class TipTextView extends TextView {

    public TipTextView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
    }

    public void showText(CharSequence text) {
        setText(text);
    }

    public void showTexts(CharSequence first, CharSequence second, CharSequence third) {
        setText(TextUtils.concat(first, second, third));
    }

    public void showPlainText(String text) {
        setText(text, BufferType.NORMAL);
    }
}
