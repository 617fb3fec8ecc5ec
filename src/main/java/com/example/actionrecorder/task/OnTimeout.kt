package com.example.actionrecorder.task

/**
 * WaitForElement 超时后的处理：FAIL 结束运行，CONTINUE 继续下一步。
 */
enum class OnTimeout {
    FAIL,
    CONTINUE
}
