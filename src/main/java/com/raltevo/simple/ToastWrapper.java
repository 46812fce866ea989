package com.raltevo.simple;

import android.view.View;
import android.widget.TextView;

/**
 * Operations of a toast: text, view, duration, gravity offsets and margins, show and cancel, plus
 * finding the TextView inside a view.
 */
public interface ToastWrapper {
    void cancel();

    TextView findTextView(View view);

    void setDuration(int duration);

    void setGravity(int gravity, int xOffset, int yOffset);

    void setMargin(float horizontalMargin, float verticalMargin);

    void setText(CharSequence text);

    void setView(View view);

    void show();
}
