/*
 * Binding holder for one record row. It keeps a linear layout container and four text views as
 * final fields, so callers reach them directly without looking them up again. The concrete
 * subclass supplies these views through the constructor.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRecordBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView price;
    @NonNull
    public final AppCompatTextView action;

    static {
        DEFAULT_ID = 0;
    }

    public ItemRecordBinding(Object bindingComponent, View root, int localFieldCount,
                             LinearLayout container,
                             AppCompatTextView title, AppCompatTextView subtitle,
                             AppCompatTextView price, AppCompatTextView action) {
        // The superclass gets the binding component, root view and count of observed local fields
        // first, and only after it returns are the five view references stored.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.action = action;
    }
}
