package com.raltevo.simple

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.KClass

/**
 * The remote configuration entries the app has received, each as its type ([ConfigItem.t1]) and
 * value ([ConfigItem.t2]). Screens observe the current list; [update] replaces it.
 */
object ConfigState {

    data class ConfigItem(val t1: KClass<*>, val t2: Any)

    private val configs = MutableStateFlow<List<ConfigItem>>(emptyList())

    /**
     * owner is unused and the flow is not tied to a lifecycle, so callers must collect it within
     * one.
     */
    @JvmStatic
    fun observe(owner: LifecycleOwner): Flow<List<ConfigItem>> = configs

    @JvmStatic
    fun update(list: List<ConfigItem>) {
        // Replaces the whole list. An equal list emits nothing, since StateFlow skips equal
        // values.
        configs.value = list
    }
}
