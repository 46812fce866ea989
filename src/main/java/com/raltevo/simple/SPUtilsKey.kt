package com.raltevo.simple

/** Preference keys shared between screens. */
object SPUtilsKey {
    /** Set once the user has changed the recommendation setting. */
    const val KEY_CHANGE_RECOMMEND_USER = "key_change_recommend_user"
}
