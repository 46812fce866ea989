/*
 * Subclassing TypeToken keeps the List<? extends Language> type at runtime for Gson
 * deserialization.
 */
package com.raltevo.simple.manager;

import com.google.gson.reflect.TypeToken;
import com.raltevo.simple.bean.Language;

import java.util.List;

public final class CameraTranslatorManager$getSourceRecentHistoryListFromSp$list$1 extends TypeToken<List<? extends Language>> {
}
