package com.raltevo.simple

/** The web page screen's name for [BaseBindingActivity]. */
typealias ViewBindingActivity<VDB> = BaseBindingActivity<VDB>
