/*
 * Holds one generated int resource constant for an XML entry.
 */
package com.base.subscribe;

public final class R$xml {
    public static final int network_security_config = 0x7f150000;
}
