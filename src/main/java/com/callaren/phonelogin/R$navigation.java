/*
 * Holds IDs of navigation graph resources, which are separate from the view IDs in R$id.
 */
package com.callaren.phonelogin;

public final class R$navigation {
    public static final int pn_nav_code_verify = 2131623936;
    public static final int pn_no_sms = 2131623937;
}
