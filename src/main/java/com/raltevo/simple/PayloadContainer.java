package com.raltevo.simple;

import androidx.annotation.Nullable;

public abstract class PayloadContainer {
   public abstract Iterable<EventRecord> getEvents();

   @Nullable
   public abstract byte[] getPayload();
}
