/*
 * Describes a backend name, a priority and optional extras. builder() starts from ItemImpl.Builder
 * with the priority preset to DEFAULT, so callers that skip setPriority get DEFAULT.
 */
package com.raltevo.simple;

import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public abstract class Item {

  public static Builder builder() {
    ItemImpl.Builder builder = new ItemImpl.Builder();
    builder.setPriority(TransportPriority.DEFAULT);
    return builder;
  }

  public abstract String getBackendName();

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public abstract TransportPriority getPriority();

  @Nullable
  public abstract byte[] getExtras();

  @Override
  public final String toString() {
    // Null extras print as an empty string; otherwise they are Base64 without line breaks, so
    // bytes {1,2,3} print as AQID.
    return String.format(
        "TransportContext(%s, %s, %s)",
        getBackendName(),
        getPriority(),
        getExtras() == null ? "" : Base64.encodeToString(getExtras(), Base64.NO_WRAP));
  }

  /** The builder class for {@link Item}. */
  public abstract static class Builder {
    public abstract Builder setBackendName(String backendName);

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public abstract Builder setPriority(TransportPriority priority);

    public abstract Item build();
  }
}
