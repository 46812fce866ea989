/*
 * A coroutine block that deletes one saved translation from the database and from the list, then
 * shows the fragment's container when no rows remain.
 */
package com.raltevo.simple.module.collect

import com.raltevo.simple.database.bean.TextTransCollectBean
import kotlinx.coroutines.CoroutineScope

class DeleteCollectItemLambda (
    private val position: Int,
    private val fragment: HomeCollectFragment,
    private val bean: TextTransCollectBean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Playback is stopped first when the deleted row is the one playing, because otherwise the
        // stale position would point at another row.
        if (position == fragment.currentPlay.pos) {
            fragment.resetPlaybackViews()
        }
        fragment.collectDaoLazy.value.delete(bean)
        fragment.adapter?.removeItem(position)
        if ((fragment.adapter?.itemCount ?: 0) == 0) {
            fragment.showContainer()
        }
    }
}
