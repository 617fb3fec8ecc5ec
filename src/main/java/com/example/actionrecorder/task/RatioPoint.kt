package com.example.actionrecorder.task

/**
 * 以屏幕宽高的比例 (0.0 到 1.0) 表示的点。
 */
data class RatioPoint(
    val x: Float,
    val y: Float
)
