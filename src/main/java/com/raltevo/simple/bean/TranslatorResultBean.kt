/*
 * Holds the list of Translation items returned for one translation result.
 */
package com.raltevo.simple.bean

data class TranslatorResultBean(val translations : List<Translation>)
