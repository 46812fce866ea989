package com.raltevo.simple

import androidx.databinding.ViewDataBinding

/** The home pages' name for [BaseBindingFragment]. */
typealias BaseFragment<VDB> = BaseBindingFragment<VDB>
