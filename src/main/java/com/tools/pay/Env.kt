package com.tools.pay

/**
 * 环境变量
 */
internal sealed class Env {
}
