/*
 * Generated resource id for the XML resource network_security_config.
 */
package com.raltevo.simple;

public final class R$xml {
  public static final int network_security_config = 2132017152;
}
