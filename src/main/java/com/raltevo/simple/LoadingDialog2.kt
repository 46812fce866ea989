package com.raltevo.simple

/** The pay kit's loading dialog under the name the product pages use. */
typealias LoadingDialog2 = com.tools.pay.LoadingDialog
