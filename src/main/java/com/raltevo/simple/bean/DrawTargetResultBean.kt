/*
 * Pairs a degrees value with a list of DrawContentBean lines.
 */
package com.raltevo.simple.bean

data class DrawTargetResultBean(val degrees: Int, val list: List<DrawContentBean>)
