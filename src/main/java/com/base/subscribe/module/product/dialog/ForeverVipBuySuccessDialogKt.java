/*
 * Declares an empty final class with no fields or methods.
 */
package com.base.subscribe.module.product.dialog;

public final class ForeverVipBuySuccessDialogKt {
}
