package com.raltevo.simple

import androidx.fragment.app.Fragment

/**
 * A page shown inside an activity whose close button finishes that activity.
 */
open class ClosePageFragment : Fragment()
