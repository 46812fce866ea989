/*
 * Callback stub that records the identifier delivered in a result bundle into a volatile field, so
 * other threads see the latest value.
 */
package com.raltevo.simple;

import android.os.Bundle;

public class OaIdListener extends OaIdCallback.Stub {
    public volatile String oaId = "";

    @Override
    public void onPrimitiveResult(int resultCode, long longArg, boolean booleanArg, float floatArg, double doubleArg, String stringArg) {

    }

    @Override
    public void onResult(int resultCode, Bundle data) {
        // Only result code 0 with a non-null bundle updates oaId; any other result keeps the
        // previous value.
        if (resultCode == 0 && data != null) {
            this.oaId = data.getString("oa_id_flag");
        }

    }
}
