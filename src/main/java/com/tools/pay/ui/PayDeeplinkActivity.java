/*
 * Activity that accepts a deep-link intent, composes a line of text with its data URI and then
 * closes at once.
 */
package com.tools.pay.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tools.pay.TextBuilder;

public final class PayDeeplinkActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        TextBuilder.create("PayDeeplinkActivity onCreate ").append(intent.getData());
        // Finishing inside onCreate means no window content is shown for the link.
        this.finish();
    }
}
