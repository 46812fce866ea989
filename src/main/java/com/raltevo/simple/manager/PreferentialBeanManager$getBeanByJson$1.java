/*
 * Gives Gson the ProductItemBean type for reading a product item.
 */
package com.raltevo.simple.manager;

import com.google.gson.reflect.TypeToken;
import com.raltevo.simple.bean.ProductItemBean;

public final class PreferentialBeanManager$getBeanByJson$1 extends TypeToken<ProductItemBean> {
}
