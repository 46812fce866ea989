/*
 * Mutable report settings exposed as public fields. After construction each field holds its
 * declared default: active is true, the other booleans are false and the references are null, so
 * callers set values directly.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

import java.util.List;

public class ReportConfig {

    @Nullable
    public List<Class<?>> excludedTypes = null;
    public String path;
    public ReportTarget target;
    public String name;
    public String host;
    public String label;
    public String scheme;
    public ReportExtras extras = null;
    public String tag;
    public ReportListener listener;
    public boolean cacheable;
    public boolean active = true;
    public boolean retryable;
    public boolean enabled;

    public ReportConfig(Builder builder) {
    }
}
