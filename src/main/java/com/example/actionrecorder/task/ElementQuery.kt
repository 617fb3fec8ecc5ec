package com.example.actionrecorder.task

/**
 * 在屏幕上查找节点的条件：按 text、viewId 或两者匹配。
 */
data class ElementQuery(
    val text: String? = null,
    val viewId: String? = null
)
