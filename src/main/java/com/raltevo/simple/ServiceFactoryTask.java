/*
 * Builds a RemoteConfigClient from an AbstractConfig argument. The ServiceLocator singleton
 * supplies the Context and the ConfigService, and a CompositeProvider is made from that context
 * and the config.
 */
package com.raltevo.simple;

import android.content.Context;

public final class ServiceFactoryTask extends SuspendLambda2 {
  @Override
  public final Object create(Object paramObject) {
    paramObject = (AbstractConfig)paramObject;
    // Reading the field forces RemoteConfigClient to be initialized first.
    Object object = RemoteConfigClient.LOCK;
    ServiceLocator serviceLocator = ServiceLocator.getInstance();
    // The context is fetched twice from the same locator, once for the provider and once for the
    // client.
    Context context2 = ServiceLocator.getInstance().getContext();
    CompositeProvider compositeProvider = new CompositeProvider(context2, (AbstractConfig)paramObject);
    // The config's label becomes the client's last constructor argument.
    String str = ((AbstractConfig)paramObject).getLabel();
    paramObject = serviceLocator.getContext();
    ConfigService configService = serviceLocator.getService(ConfigService.class);
    return new RemoteConfigClient((Context)paramObject, configService, compositeProvider, str);
  }
}
