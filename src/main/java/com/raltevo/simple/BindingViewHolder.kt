/*
 * Holds a view binding for RecyclerView; its root must be a ConstraintLayout or the cast throws.
 */
package com.raltevo.simple

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder(val viewBinding: ViewBinding) :
    RecyclerView.ViewHolder(viewBinding.root as ConstraintLayout)
