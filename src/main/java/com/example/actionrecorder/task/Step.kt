/*
 * Defines the closed set of step kinds that a task is built from. Because Step is sealed, a `when`
 * over a step can cover every kind without an else branch, and adding a subclass makes such checks
 * incomplete until they handle it. Each kind is a data class, so steps compare by value and can be
 * copied with changed fields.
 */
package com.example.actionrecorder.task

/**
 * 任务步骤的联合类型，每个子类是一种原子步骤。
 */
sealed class Step {
    /**
     * Every subclass defaults id and note to null, so code using them must handle steps that set
     * neither.
     */
    abstract val id: String?
    abstract val note: String?

    data class OpenRecents(
        override val id: String? = null,
        override val note: String? = null
    ) : Step()

    data class OpenLineSlot(
        override val id: String? = null,
        override val note: String? = null,
        val slot: Int? = null,
        val page: Int? = null
    ) : Step()

    data class PasteText(
        override val id: String? = null,
        override val note: String? = null,
        val text: String,
        val element: ElementQuery? = null
    ) : Step()

    data class InputText(
        override val id: String? = null,
        override val note: String? = null,
        val text: String,
        val element: ElementQuery? = null
    ) : Step()

    /**
     * Both element and ratio default to null, and nothing here requires either one to be set.
     */
    data class Tap(
        override val id: String? = null,
        override val note: String? = null,
        val element: ElementQuery? = null,
        val ratio: RatioPoint? = null
    ) : Step()

    /**
     * All three fields are optional here, unlike WaitForElement, where untilElement has no
     * default.
     */
    data class Wait(
        override val id: String? = null,
        override val note: String? = null,
        val ms: Int? = null,
        val untilElement: ElementQuery? = null,
        val timeoutSeconds: Int? = null
    ) : Step()

    /**
     * From and to have no defaults and must be given, while durationMs falls back to 300.
     */
    data class Swipe(
        override val id: String? = null,
        override val note: String? = null,
        val from: RatioPoint,
        val to: RatioPoint,
        val durationMs: Int = 300
    ) : Step()

    data class KillCurrentTask(
        override val id: String? = null,
        override val note: String? = null,
        val scope: String = "current_card"
    ) : Step()

    data class KeepLink(
        override val id: String? = null,
        override val note: String? = null,
        val sameUrlCopies: Int = 3
    ) : Step()

    /**
     * Unless set otherwise, this waits up to 18 seconds, then applies OnTimeout.FAIL, and
     * fallbackMs stays null.
     */
    data class WaitForElement(
        override val id: String? = null,
        override val note: String? = null,
        val untilElement: ElementQuery,
        val timeoutSeconds: Int = 18,
        val onTimeout: OnTimeout = OnTimeout.FAIL,
        val fallbackMs: Int? = null
    ) : Step()

    data class Home(
        override val id: String? = null,
        override val note: String? = null,
        val verifyFlagApp: Boolean = true,
        val retryLimit: Int = 3
    ) : Step()

    /**
     * ElementMissingAny must be passed and may be empty, while skip defaults to the plain string
     * "this_step" and resumeAt to null.
     */
    data class ConditionalSkip(
        override val id: String? = null,
        override val note: String? = null,
        val elementMissingAny: List<String>,
        val skip: String = "this_step",
        val resumeAt: String? = null
    ) : Step()
}
