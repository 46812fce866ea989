/*
 * Provider of a "FIREBASE_ML_SDK" transport with proto encoding. Kind 0 uses the primary event
 * transformer and any other kind uses the secondary one.
 */
package com.raltevo.simple;

public final class TransportFactoryProvider implements Provider {
  public final int kind;
  public final ResultHolder transport;

  public TransportFactoryProvider(ResultHolder transport, int kind) {
    this.kind = kind;
    switch (kind) {
      case 0 -> this.transport = transport;
      default -> this.transport = transport;
    }
  }
  @Override
  public final Object get() {
    switch (kind) {
      case 0 -> {
        // Each get asks the holder again with a new encoding object; nothing is cached here.
        return transport.getTransport(
            "FIREBASE_ML_SDK",
            new TransportEncoding("proto"),
            PrimaryEventTransformer.INSTANCE);
      }

      default -> {
        return transport.getTransport(
            "FIREBASE_ML_SDK",
            new TransportEncoding("proto"),
            SecondaryEventTransformer.INSTANCE);
      }
    }
  }
}
