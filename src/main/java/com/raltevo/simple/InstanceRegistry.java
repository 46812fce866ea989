/*
 * Keeps a process-wide map of ConnectInstance objects, keyed by option identifier, and serves
 * services from two component stores. initialize is the entry point. It registers two JSON path
 * processors, parses the local service list on its first call, creates a fresh instance for the
 * options, and then notifies the init-finish listeners. Each instance looks a service up in its
 * secondary store first and in its primary store second. The constructor reads sLocalConfigs, so
 * an instance built before initialize gets a null local list.
 */
package com.raltevo.simple;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class InstanceRegistry extends ConnectInstance {
    /**
     * Parsed on the first initialize and shared by every instance's primary store.
     */
    public static List<ServiceEntry> sLocalConfigs;
    public static String DEFAULT_INSTANCE_NAME;


    /**
     * Keyed by options.getIdentifier(). All access in this class goes through synchronized static
     * methods, so the class lock guards it.
     */
    public static final Map<String, ConnectInstance> sInstances = new HashMap<>();


    public final ConnectOptions mConfig;
    public final ComponentRegistry mPrimaryStore;
    public final ComponentRegistry mSecondaryStore;

    public static synchronized void initialize(Context context, ConnectOptions config) {

        // Prefers the application context, so static state does not hold a shorter-lived context;
        // keeps the given one if that is null.
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        // put replaces, so calling initialize again re-registers both paths with new processors.
        JsonProcessingRegistry.PROCESSORS.put("/agcgw/url", new UrlProcessor());
        JsonProcessingRegistry.PROCESSORS.put("/agcgw/backurl", new BackUrlProcessor());
        // Parsed only once; later calls reuse the list even when they pass another context.
        if (sLocalConfigs == null) {
            sLocalConfigs = new ServiceListParser(context).parse();
        }

        // Passing true forces a new instance, replacing any earlier one with the same identifier.
        getOrCreate(config, true);

        DEFAULT_INSTANCE_NAME = "DEFAULT_INSTANCE";
        // Runs every listener on the calling thread while the class lock is held, after the
        // instance is in the map.
        for (InitCallbacks.OnFinishListener listener : (CopyOnWriteArrayList<InitCallbacks.OnFinishListener>) (CopyOnWriteArrayList) InitListeners.LISTENERS) {
            listener.onFinish();
        }
    }


    /**
     * Returns the stored instance for the identifier, or stores a new one when none exists or
     * isDefaultApp is true. Example: two calls with false and the same options return one object.
     * A later call with true puts a new object in the map, while earlier callers keep the old one.
     */
    public static synchronized ConnectInstance getOrCreate(ConnectOptions options, boolean isDefaultApp) {
        Map<String, ConnectInstance> map = sInstances;
        ConnectInstance fbApplication = map.get(options.getIdentifier());
        if (fbApplication == null || isDefaultApp) {
            fbApplication = new InstanceRegistry(options);
            map.put(options.getIdentifier(), fbApplication);
        }
        return fbApplication;
    }


    /**
     * Returns the instance stored under that name, or null if none is stored, including for
     * DEFAULT_INSTANCE.
     */
    public static synchronized ConnectInstance getInstance(String name) {
        ConnectInstance fbApplication;
        fbApplication = sInstances.get(name);
        if (fbApplication == null && "DEFAULT_INSTANCE".equals(name)) {
        }
        return fbApplication;
    }

    public InstanceRegistry(
            ConnectOptions options) {
        mConfig = options;

        // The primary store holds the local configs. The secondary starts empty and gets factories
        // only when the options are ServiceConnectOptions.
        mPrimaryStore = new ComponentRegistry(sLocalConfigs, mConfig.getContext());

        mSecondaryStore =
                new ComponentRegistry(null, mConfig.getContext());

        if (mConfig instanceof ServiceConnectOptions) {
            mSecondaryStore.registerFactories(((ServiceConnectOptions) mConfig).services, mConfig.getContext());
        }
    }


    @Override
    public Context getContext() {
        return mConfig.getContext();
    }

    @Override
    public ConnectOptions getOptions() {
        return mConfig;
    }

    @Override
    public <T> T getService(Class<? super T> anInterface) {
        // The secondary store is asked first, so services from the options win over local ones for
        // the same interface.
        T t = mSecondaryStore.getComponent(this, anInterface);
        if (t != null) {
            return t;
        }
        return mPrimaryStore.getComponent(this, anInterface);
    }

}
