package com.raltevo.simple

/**
 * 链式任务持有者类
 * 持有权限构建器与链式任务
 * 
 * @param pb 权限构建器，用于构建权限请求
 * @param chainTask 权限任务，表示链式权限请求任务
 * @param type 类型标识
 */
class ChainTaskHolder(
  pb: PermissionRequestBuilder,
  chainTask: PermissionChainTask,
  type: Int
) {
  /**
   * Holds the builder typed as Any?, so callers must cast it back; type is accepted but not
   * stored.
   */
  var progress: Any? = pb
  var chainTask: Any? = chainTask
}
