package com.example.actionrecorder.replay

import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_HOME
import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_RECENTS
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.RectF
import android.os.Looper
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import com.example.actionrecorder.databinding.OverlayRunStatusBinding
import com.example.actionrecorder.task.Campaigns
import com.example.actionrecorder.task.ElementQuery
import com.example.actionrecorder.task.OnTimeout
import com.example.actionrecorder.task.RatioPoint
import com.example.actionrecorder.task.Step
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReplayAccessibilityServiceTest {
    private val service = Robolectric.setupService(ReplayAccessibilityService::class.java)
    private val shadow = shadowOf(service)
    private val screen = node("")

    @Before
    fun setUp() {
        shadow.setCanDispatchGestures(true)
        shadow.setRootInActiveWindow(screen)
        shadowOf(service.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "launcher"; name = "Home" } }
        )
    }

    private fun node(text: String) = AccessibilityNodeInfo().apply { this.text = text; packageName = "launcher" }

    /** 把带 text 的节点放到屏幕上，返回对它执行过的动作。 */
    private fun show(text: String): List<Int> {
        val actions = mutableListOf<Int>()
        val node = node(text)
        shadowOf(node).setOnPerformActionListener { action, _ -> actions.add(action) }
        shadowOf(screen).addChild(node)
        return actions
    }

    private fun run(steps: List<Step>?, pages: IntRange? = null, slots: IntRange = 1..1) {
        val request = ReplayAccessibilityService.Request("otokoume_seven", Campaigns.Mode.LOTTERY, pages, slots)
        assertTrue(if (steps == null) service.start(request) else service.start(request, steps))
    }

    private fun idle(seconds: Long = 120) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun overlays() = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java)).views

    private fun notifications() = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications

    /** 第 i 个手势的范围 (像素)；点击时为一个点。 */
    private fun gesture(i: Int) = RectF().also { shadow.gesturesDispatched[i].description().getStroke(0).path.computeBounds(it, true) }

    @Test
    fun oneRunLandsInOrderWithOverlayAndNotification() {
        val lottery = show("Lottery")
        run(null)
        assertEquals(1, overlays().size)
        assertEquals(1, notifications().size)
        idle()
        assertEquals(listOf(GLOBAL_ACTION_HOME, GLOBAL_ACTION_RECENTS), shadow.globalActionsPerformed)
        assertEquals(2, shadow.gesturesDispatched.size)
        assertEquals(listOf(AccessibilityNodeInfo.ACTION_CLICK), lottery)
        assertEquals(0, overlays().size)
        assertEquals(0, notifications().size)
        assertEquals("Finished", service.status)
    }

    @Test
    fun waitForElementTimesOutByOnTimeout() {
        val query = ElementQuery(text = "Never")
        run(listOf(Step.WaitForElement(untilElement = query, timeoutSeconds = 1), Step.OpenRecents()))
        idle()
        assertTrue(service.status!!.startsWith("Failed"))
        assertEquals(listOf(GLOBAL_ACTION_HOME), shadow.globalActionsPerformed)

        val goOn = Step.WaitForElement(untilElement = query, timeoutSeconds = 1, onTimeout = OnTimeout.CONTINUE, fallbackMs = 60_000)
        run(listOf(goOn, Step.OpenRecents()))
        idle(30)
        assertEquals(2, shadow.globalActionsPerformed.size)
        idle()
        assertEquals(listOf(GLOBAL_ACTION_HOME, GLOBAL_ACTION_HOME, GLOBAL_ACTION_RECENTS, GLOBAL_ACTION_RECENTS), shadow.globalActionsPerformed)
        assertEquals("Finished", service.status)
    }

    @Test
    fun conditionalSkipSkipsTheNextStepOrResumesAtItsId() {
        show("Lottery")
        run(
            listOf(
                Step.ConditionalSkip(elementMissingAny = listOf("Lottery")), Step.OpenRecents(),
                Step.ConditionalSkip(elementMissingAny = listOf("Lottery", "Missing")), Step.OpenRecents(),
                Step.ConditionalSkip(elementMissingAny = listOf("Missing"), resumeAt = "back"), Step.OpenRecents(), Step.OpenRecents(),
                Step.Home(id = "back")
            )
        )
        idle()
        assertEquals(listOf(GLOBAL_ACTION_HOME, GLOBAL_ACTION_RECENTS, GLOBAL_ACTION_HOME, GLOBAL_ACTION_RECENTS), shadow.globalActionsPerformed)
    }

    @Test
    fun tapClicksTheElementElseTapsTheRatio() {
        val lottery = show("Lottery")
        run(
            listOf(
                Step.Tap(element = ElementQuery(text = "Lottery"), ratio = RatioPoint(0.9f, 0.9f)),
                Step.Tap(element = ElementQuery(text = "Missing"), ratio = RatioPoint(0.5f, 0.25f))
            )
        )
        idle()
        assertEquals(listOf(AccessibilityNodeInfo.ACTION_CLICK), lottery)
        assertEquals(3, shadow.gesturesDispatched.size)
        assertEquals(RectF(160f, 117.5f, 160f, 117.5f), gesture(1))
    }

    @Test
    fun openLineSlotSwipesToThePageAndTapsTheCell() {
        run(emptyList(), pages = 2..2, slots = 6..6)
        idle()
        assertTrue(gesture(0).width() > 100)
        val cell = gesture(1)
        assertEquals(39.68f, cell.left, 0.01f)
        assertEquals(122.2f, cell.top, 0.01f)
    }

    @Test
    fun stopOnTheOverlayEndsTheRunAtOnce() {
        run(listOf(Step.Wait(ms = 60_000), Step.OpenRecents()))
        idle(10)
        OverlayRunStatusBinding.bind(overlays().single()).overlayStop.performClick()
        assertEquals("Stopped", service.status)
        assertEquals(0, overlays().size)
        assertEquals(0, notifications().size)
        idle()
        assertEquals(listOf(GLOBAL_ACTION_HOME), shadow.globalActionsPerformed)
    }
}
