/*
 * A TextView that can take its typeface from an app asset. The constructor reads fontRes and
 * fontType from XML, and when fontType equals "asset" it applies the font at fontPath. The font is
 * applied again on every setText call.
 */
package com.base.subscribe.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.base.subscribe.R;

/**
 *Description: 自定义TextView
 */

public class FontTextview extends AppCompatTextView {
    /**
     * 字体名称,放在assets文件夹下,需要设置fontRes属性
     */
    public String fontPath;//字体路径
    /**
     * Only the value "asset" enables loading; any other value, or null, keeps the default
     * typeface.
     */
    public String fontType;//字体类型


    public FontTextview(@NonNull Context context) {
        this(context, null);
    }

    public FontTextview(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Both shorter constructors delegate here, so attribute reading happens in one place.
        this(context, attrs, 0);
    }

    public FontTextview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When the view is built in code with no attributes, both fields stay null and no asset
        // font is ever applied.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextview);
            fontPath = typedArray.getString(R.styleable.FontTextview_fontRes);
            fontType = typedArray.getString(R.styleable.FontTextview_fontType);
            typedArray.recycle();
            if (TextUtils.equals("asset",fontType)){
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontPath));
            }
        }
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        // While the superclass constructor is still running, fontType is null, so this branch only
        // takes effect after the attributes have been read.
        if (TextUtils.equals("asset",fontType)){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), fontPath);
            setTypeface(typeface);
        }
        super.setText(text, type);
    }
}
