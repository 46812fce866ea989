/*
 * Filters viewModel.languages by name and posts the result to searchResult, flagged 1 when found
 * and 0 with null when not.
 */
package com.raltevo.simple

import com.raltevo.simple.dialog.language.SearchData
import kotlinx.coroutines.CoroutineScope

class SearchCoroutine(val viewModel: LanguageListViewModel, val searchKeyword: String) :
    suspend (CoroutineScope) -> Unit {
    //搜索任务
    override suspend fun invoke(scope: CoroutineScope) {
        val languages = viewModel.languages.value
        //过滤掉所有与搜索关键词不匹配的语言
        val result = languages?.filter {
            //语言名称转成小写
            it.name
                .lowercase()
                .contains(searchKeyword)
        }
        // A null list counts as empty.
        if (result.isNullOrEmpty()) {
            //如果搜索结果为空，则传递空结果
            viewModel.searchResult.post(SearchData(null, 0))
        } else {
            //传递搜索结果列表
            viewModel.searchResult.post(SearchData(result, 1))
        }
    }
}
