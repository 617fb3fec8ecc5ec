package com.example.actionrecorder.task

/**
 * 各活动的步骤列表，按 campaign_* 字符串中的活动 id 取得。
 */
object Campaigns {
    enum class Mode { BASIC, LOTTERY, BOTH }

    private fun otokoume(store: String) = listOf(
        Step.WaitForElement(untilElement = ElementQuery(text = "Otokoume"), timeoutSeconds = 10),
        Step.Tap(element = ElementQuery(text = "Otokoume")),
        Step.Tap(element = ElementQuery(text = store), ratio = RatioPoint(0.5f, 0.6f)),
        Step.Wait(ms = 1500)
    )

    private val lottery = listOf(
        Step.ConditionalSkip(elementMissingAny = listOf("Lottery")),
        Step.Tap(element = ElementQuery(text = "Lottery")),
        Step.Wait(ms = 3000)
    )

    private val BASIC = mapOf(
        "otokoume_seven" to otokoume("7-Eleven"),
        "otokoume_famima" to otokoume("FamilyMart"),
        "keep_paste_lightweight" to listOf(
            Step.Tap(element = ElementQuery(text = "Keep")),
            Step.WaitForElement(untilElement = ElementQuery(viewId = "keep_input"), timeoutSeconds = 5),
            Step.Tap(element = ElementQuery(viewId = "keep_input")),
            Step.KeepLink(),
            Step.Tap(element = ElementQuery(text = "Save"))
        )
    )

    private val LOTTERY = mapOf(
        "otokoume_seven" to lottery,
        "otokoume_famima" to lottery,
        "keep_paste_lightweight" to emptyList()
    )

    fun steps(campaign: String, mode: Mode): List<Step> = when (mode) {
        Mode.BASIC -> BASIC.getValue(campaign)
        Mode.LOTTERY -> LOTTERY.getValue(campaign)
        Mode.BOTH -> BASIC.getValue(campaign) + LOTTERY.getValue(campaign)
    }
}
