/*
 * Joins prefix, the fragment's toString and suffix; StringBuilder writes any null argument as the
 * text null.
 */
package com.raltevo.simple;

import androidx.fragment.app.Fragment;

public final class FragmentStrings {

  public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
    StringBuilder sb = new StringBuilder();
    sb.append(prefix);
    sb.append(fragment);
    sb.append(suffix);
    return sb.toString();
  }
}
