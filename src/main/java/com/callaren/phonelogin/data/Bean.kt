package com.callaren.phonelogin.data

/**
 * Marker for the module's types (helper, pages, request and result beans).
 */
interface Bean
