package com.example.actionrecorder

import android.content.DialogInterface
import android.provider.Settings
import android.view.ViewGroup
import com.example.actionrecorder.databinding.ActivityStartBinding
import com.example.actionrecorder.replay.ReplayAccessibilityService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartStopTest {
    private val start = Robolectric.buildActivity(StartActivity::class.java).setup()
    private val binding = ActivityStartBinding.bind(start.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    private val service = Robolectric.buildService(ReplayAccessibilityService::class.java).create()

    @After
    fun tearDown() {
        service.destroy()
    }

    /** 像系统一样连接无障碍服务，然后回到开始界面。 */
    private fun connect() {
        ReplayAccessibilityService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(service.get())
        start.pause().resume()
    }

    private fun fill(campaign: String = "otokoume_seven", slots: String = "1", byPage: Boolean = false, pages: String = "1") {
        binding.campaignId.setText(campaign)
        binding.rangeFrom.setText(slots)
        binding.rangeTo.setText("2")
        binding.pageFromTo.isChecked = byPage
        binding.pageFrom.setText(pages)
        binding.pageTo.setText("2")
        binding.startButton.performClick()
    }

    private fun text(id: Int) = start.get().getString(id)

    @Test
    fun startWithoutTheServiceWaitsForItThenRuns() {
        fill()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(text(R.string.accessibility_required_title), shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val started = generateSequence { shadowOf(start.get()).nextStartedActivity }.map { it.action }.toList()
        assertTrue(Settings.ACTION_ACCESSIBILITY_SETTINGS in started)
        assertEquals(text(R.string.accessibility_waiting), binding.runStatus.text.toString())
        start.pause().resume()
        assertEquals(text(R.string.accessibility_waiting), binding.runStatus.text.toString())

        connect()
        assertTrue(service.get().running)
        assertEquals(service.get().status, binding.runStatus.text.toString())
    }

    @Test
    fun startRunsOnceAndStopEndsIt() {
        connect()
        fill()
        assertEquals(text(R.string.replay_started), ShadowToast.getTextOfLatestToast())
        assertTrue(service.get().running)
        fill()
        assertEquals(text(R.string.replay_already_running), ShadowToast.getTextOfLatestToast())
        binding.stopButton.performClick()
        assertFalse(service.get().running)
        assertEquals("Stopped", binding.runStatus.text.toString())
    }

    @Test
    fun checksShowTheirMessageOnTheFieldAndStartNothing() {
        connect()
        for (campaign in listOf("", "otokoume")) {
            fill(campaign = campaign)
            assertEquals(text(R.string.validation_campaign), binding.campaignId.error)
        }
        fill(slots = "0", pages = "3")
        assertEquals(text(R.string.validation_range), binding.rangeFrom.error)
        assertNull(binding.pageFrom.error)
        fill(byPage = true, pages = "3")
        assertEquals(text(R.string.validation_page), binding.pageFrom.error)
        assertNull(ShadowToast.getLatestToast())
        assertFalse(service.get().running)
    }
}
