/*
 * These Robolectric tests drive ReplayAccessibilityService by starting a run with a fixed request
 * and an optional step list, then advancing the main looper's clock so the replay proceeds.
 * Afterwards they read what it did: global actions and gestures recorded by the shadow, actions
 * performed on fake nodes, and the overlay windows and notifications it shows. The node `screen`
 * stays the active window root, and show adds children to it for element lookups to find. Each
 * test method gets a fresh instance, so the service and its recorded actions start empty.
 */
package com.example.actionrecorder.replay

import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_HOME
import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_RECENTS
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.RectF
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReplayAccessibilityServiceTest {
    private val service = Robolectric.setupService(ReplayAccessibilityService::class.java)
    private val shadow = shadowOf(service)
    private val screen = AccessibilityNodeInfo().apply { packageName = "launcher" }
    private val home = listOf(GLOBAL_ACTION_HOME)

    init {
        // Lets dispatched gestures be recorded in gesturesDispatched, which the gesture helper
        // reads by index.
        shadow.setCanDispatchGestures(true)
        shadow.setRootInActiveWindow(screen)
        val launcher = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "launcher"; name = "Home" } }
        // The home intent resolves to an activity in package "launcher", the same package as the
        // root node.
        shadowOf(service.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), launcher)
    }

    /** 把带 text 的节点放到屏幕上，返回对它执行过的动作。 */
    private fun show(text: String): List<Int> {
        val actions = mutableListOf<Int>()
        val node = AccessibilityNodeInfo().apply { this.text = text }
        // The returned list is live, so actions performed during a later idle still show up in it.
        shadowOf(node).setOnPerformActionListener { action, _ -> actions.add(action) }
        shadowOf(screen).addChild(node)
        return actions
    }

    /**
     * With null steps the single-argument start overload is used; pages and slots go into the
     * Request, and every start must return true.
     */
    private fun run(steps: List<Step>?, pages: IntRange? = null, slots: IntRange = 1..1) {
        val request = ReplayAccessibilityService.Request("otokoume_seven", Campaigns.Mode.LOTTERY, pages, slots)
        assertTrue(if (steps == null) service.start(request) else service.start(request, steps))
    }

    /**
     * Runs main-looper work due within that many seconds of virtual time; the 120-second default
     * is long enough for these runs to finish.
     */
    private fun idle(seconds: Long = 120) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)

    private fun overlays() = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java)).views

    private fun notifications() = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Bounds of the first stroke's path; a tap is a single point, so its rect has zero width, such
     * as left = right = 160.
     */
    private fun gesture(i: Int) = RectF().also { shadow.gesturesDispatched[i].description().getStroke(0).path.computeBounds(it, true) }

    @Test
    fun oneRunLandsInOrderWithOverlayAndNotification() {
        val lottery = show("Lottery")
        run(null)
        assertEquals(1, overlays().size)
        assertEquals(1, notifications().size)
        idle()
        // The run performs home, then recents, with two gestures in between, and clears its
        // overlay and notification at the end.
        assertEquals(home + GLOBAL_ACTION_RECENTS, shadow.globalActionsPerformed)
        assertEquals(2, shadow.gesturesDispatched.size)
        assertEquals(listOf(AccessibilityNodeInfo.ACTION_CLICK), lottery)
        assertEquals(0, overlays().size + notifications().size)
        assertEquals("Finished", service.status)
    }

    @Test
    fun waitForElementTimesOutByOnTimeout() {
        val query = ElementQuery(text = "Never")
        run(listOf(Step.WaitForElement(untilElement = query, timeoutSeconds = 1), Step.OpenRecents()))
        idle()
        // By default a timeout fails the run, so the OpenRecents step never runs and only home is
        // recorded.
        assertTrue(service.status!!.startsWith("Failed"))
        assertEquals(home, shadow.globalActionsPerformed)

        run(listOf(Step.WaitForElement(null, null, query, 1, OnTimeout.CONTINUE, 60_000), Step.OpenRecents()))
        // Thirty seconds in, the CONTINUE run has only gone home; recents appears only after the
        // longer idle.
        idle(30)
        assertEquals(home + home, shadow.globalActionsPerformed)
        idle()
        assertEquals(home + home + GLOBAL_ACTION_RECENTS + GLOBAL_ACTION_RECENTS, shadow.globalActionsPerformed)
    }

    @Test
    fun conditionalSkipSkipsTheNextStepOrResumesAtItsId() {
        show("Lottery")
        val skips = listOf(listOf("Lottery"), listOf("Lottery", "Missing")).map { Step.ConditionalSkip(elementMissingAny = it) }
        val resume = Step.ConditionalSkip(elementMissingAny = listOf("Missing"), resumeAt = "back")
        val recents = Step.OpenRecents()
        // Only the first recents runs: skips[1] finds "Missing" absent and skips the second, and
        // resume jumps past the next two to the Home step with id "back".
        run(listOf(skips[0], recents, skips[1], recents, resume, recents, recents, Step.Home(id = "back")))
        idle()
        assertEquals(home + GLOBAL_ACTION_RECENTS + home + GLOBAL_ACTION_RECENTS, shadow.globalActionsPerformed)
    }

    @Test
    fun tapClicksTheElementElseTapsTheRatio() {
        val lottery = show("Lottery")
        val taps = listOf("Lottery", "Missing").map { Step.Tap(element = ElementQuery(text = it), ratio = RatioPoint(0.5f, 0.25f)) }
        run(taps)
        idle()
        assertEquals(listOf(AccessibilityNodeInfo.ACTION_CLICK), lottery)
        // The ratio tap is gesture(1): 0.5 and 0.25 of the 320 by 470 screen give the point 160,
        // 117.5.
        assertEquals(3, shadow.gesturesDispatched.size)
        assertEquals(RectF(160f, 117.5f, 160f, 117.5f), gesture(1))
    }

    @Test
    fun openLineSlotSwipesToThePageAndTapsTheCell() {
        run(emptyList(), pages = 2..2, slots = 6..6)
        idle()
        // With no steps, page 2 and slot 6 produce a swipe wider than 100 px, then a tap on the
        // cell at about 39.68, 122.2.
        assertTrue(gesture(0).width() > 100)
        assertEquals(39.68f, gesture(1).left, 0.01f)
        assertEquals(122.2f, gesture(1).top, 0.01f)
    }

    @Test
    fun stopOnTheOverlayEndsTheRunAtOnce() {
        run(listOf(Step.Wait(ms = 60_000), Step.OpenRecents()))
        // The 60-second Wait keeps the run active after 10 seconds, so the stop click lands
        // mid-run.
        idle(10)
        OverlayRunStatusBinding.bind(overlays().single()).overlayStop.performClick()
        // Stopping takes effect inside the click, and the later idle shows the OpenRecents step
        // never runs.
        assertEquals("Stopped", service.status)
        assertEquals(0, overlays().size + notifications().size)
        idle()
        assertEquals(home, shadow.globalActionsPerformed)
    }
}
