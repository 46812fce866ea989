package com.raltevo.simple;

import java.lang.reflect.InvocationTargetException;

/**
 * Holds a no-op job handle factory and a reflective check for the Android main looper.
 */
public class LooperUtils {
    public static JobHandle createNoOpInstance(TaskJob taskJob, int i) {
        // Ignores both arguments.
        return new EmptyJobHandle(null);
    }

    public static boolean isMainLooperAvailable() {
        // Reflection lets this run where android.os.Looper is absent and return false there. A
        // null main looper also gives false.
        try {
            Class<?> looper = Class.forName("android.os.Looper");
            Object mainLooper = looper.getDeclaredMethod("getMainLooper").invoke(null);
            return mainLooper != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException |
                 InvocationTargetException e) {
            return false;
        }
    }
}
