package com.tools.pay

/**
 * 环境变量
 */
sealed class Env {
}

/** 正式环境 */
object Production : Env()

/** 测试环境 */
object SandBox : Env()
