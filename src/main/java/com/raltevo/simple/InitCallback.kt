package com.raltevo.simple

/**
 * Callback handed to the reporting setup through LoginInfo.
 */
interface InitCallback
