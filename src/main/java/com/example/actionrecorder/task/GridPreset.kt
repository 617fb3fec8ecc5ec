package com.example.actionrecorder.task

/**
 * 主屏图标网格的预设：名称、列数和行数，以及网格在屏幕上的位置 (以屏幕宽高的比例表示)。
 */
data class GridPreset(
    val name: String,
    val columns: Int,
    val rows: Int,
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
) {
    /** slot 从 1 开始逐行编号，返回该格子的中心点。 */
    fun cellCenter(slot: Int): RatioPoint {
        val column = (slot - 1) % columns
        val row = (slot - 1) / columns
        return RatioPoint(
            left + (right - left) * (column + 0.5f) / columns,
            top + (bottom - top) * (row + 0.5f) / rows
        )
    }

    companion object {
        /** 按设备 (DeviceSettings.Device 的名字) 取预设。 */
        val BY_DEVICE = mapOf(
            "CMF_1" to GridPreset("CMF Phone 1 (5×6)", 5, 6, 0.03f, 0.08f, 0.97f, 0.80f),
            "NOTHING_2A" to GridPreset("Nothing Phone (2a) (4×6)", 4, 6, 0.05f, 0.08f, 0.95f, 0.80f),
            "PIXEL_10" to GridPreset("Pixel 10 (4×5)", 4, 5, 0.05f, 0.12f, 0.95f, 0.78f)
        )
    }
}
