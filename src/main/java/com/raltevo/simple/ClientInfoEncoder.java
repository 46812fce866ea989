/*
 * Writes a ClientInfo into an EncoderContext as two named fields, clientType and
 * androidClientInfo, using one shared stateless instance.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class ClientInfoEncoder implements ObjectEncoder {
   public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
   public static final FieldDescriptor CLIENT_TYPE_KEY = FieldDescriptor.of("clientType");
   public static final FieldDescriptor ANDROID_CLIENT_INFO_KEY = FieldDescriptor.of("androidClientInfo");

   @Override
   public void encode(Object value, Object target) throws IOException {
      // Both casts throw ClassCastException if the value or target is of any other type.
      ClientInfo clientInfo = (ClientInfo) value;
      EncoderContext context = (EncoderContext) target;
      context.add(CLIENT_TYPE_KEY, clientInfo.getClientType());
      context.add(ANDROID_CLIENT_INFO_KEY, clientInfo.getAndroidClientInfo());
   }
}
