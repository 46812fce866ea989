/*
 * Fills a launch scope with a block and a callback, both built from the same owner.
 */
package com.raltevo.simple

/**
 * 用于配置 rxLaunchAndRepeatOn 的回调函数
 */
class RxLaunchConfigurer(val owner: RxLaunchOwner) : (RxLaunchScope) -> Unit {
    override fun invoke(scope: RxLaunchScope) {
        scope.block = RxLaunchBlock(owner, null)
        scope.callback = RxLaunchCallback(owner)
    }
}
