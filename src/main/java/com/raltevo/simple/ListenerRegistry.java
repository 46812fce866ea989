/*
 * Holds one static list of PlPageListener objects shared through the class.
 */
package com.raltevo.simple;

import com.callaren.phonelogin.data.PlPageListener;

import java.util.ArrayList;

public abstract class ListenerRegistry {
    public static final ArrayList<PlPageListener> listeners = new ArrayList<>();

}
