/*
 * A text view that reads a font path and a font type from XML attributes. When the type is
 * "asset", it loads that path from the app's assets as a Typeface on every setText call, before
 * the text is applied.
 */
package com.raltevo.simple.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.simple.R;

public class FontTextview extends AppCompatTextView {


    public String fontPath;
    public String fontType;

    public FontTextview(@NonNull Context context) {
        this(context, null);
    }

    public FontTextview(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontTextview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextview);
            // Indexes 0 and 2 follow the attribute order in the FontTextview styleable.
            fontPath = typedArray.getString(0);
            fontType = typedArray.getString(2);
            typedArray.recycle();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The TextView constructor already calls setText before these fields are read, so that
        // first call sees a null type and skips the font.
        if (TextUtils.equals("asset", fontType)) {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), fontPath);
            setTypeface(typeface);
        }
        super.setText(text, type);
    }

}
