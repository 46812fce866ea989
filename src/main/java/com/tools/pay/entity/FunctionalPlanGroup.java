/*
 * Gson model wrapping one map from plan type strings to plan code strings; the getter returns the
 * field itself.
 */
package com.tools.pay.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class FunctionalPlanGroup {
    @SerializedName("planTypeToCodeMap")
    private Map<String, String> planTypeToCodeMap;

    public final Map<String, String> getPlanTypeToCodeMap() {
        return this.planTypeToCodeMap;
    }

    public final void setPlanTypeToCodeMap(Map<String, String> planTypeToCodeMap) {
        this.planTypeToCodeMap = planTypeToCodeMap;
    }
}
