/*
 * Declares int constants, one per style name, that other code can pass wherever a style ID is
 * expected; the class holds only these fixed values and has no methods or state.
 */
package com.callaren.phonelogin;

public final class R$style {
  public static final int LoginPageStyle = 2131886382;

  public static final int LoginWarnDialogStyle = 2131886383;

  public static final int PnCustomDialog = 2131886421;

  public static final int PnDialogStyle = 2131886422;

  public static final int VerifyPageStyle = 2131886801;

  public static final int phonePageStyle = 2131887159;

  public static final int pl_authsdk_activity_dialog = 2131887160;

  public static final int pl_common_dialog_anim = 2131887161;

  public static final int pl_customDialog = 2131887162;

  public static final int pnDialogStyle = 2131887163;
}
