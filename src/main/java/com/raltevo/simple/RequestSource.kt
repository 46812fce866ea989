package com.raltevo.simple

/**
 * Where a report request comes from. NoopReportCallback takes one and ignores it, and no code
 * names a source, so it has no members.
 */
interface RequestSource
