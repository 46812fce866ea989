package com.raltevo.simple;

/**
 * Loading this class also loads InitHolder, through the static block.
 */
public abstract class LanguageSelectListener {
  static {
    // Reading the field forces InitHolder to be initialized first.
    Object instance = InitHolder.INSTANCE;
  }
  
  public interface OnFinishListener {
    void onFinish();
  }
}
