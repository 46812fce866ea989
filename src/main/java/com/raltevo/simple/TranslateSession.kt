package com.raltevo.simple

/** The text page keeps a slot for a translation session; the page itself sets nothing in it. */
class TranslateSession
