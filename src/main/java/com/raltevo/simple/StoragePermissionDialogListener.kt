package com.raltevo.simple

/** The camera page's dialog after the storage permission was refused: the same as for the camera. */
typealias StoragePermissionDialogListener = CameraPermissionDialogListener
