package com.raltevo.simple

/**
 * Privacy hook the app may hand to SubInitManager.init; reporting setup keeps it in LoginInfo.
 */
interface PrivacyProvider
