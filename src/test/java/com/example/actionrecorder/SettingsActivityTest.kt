package com.example.actionrecorder

import android.view.ViewGroup
import com.example.actionrecorder.databinding.ActivitySettingsBinding
import com.example.actionrecorder.databinding.ActivityStartBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @Test
    fun savedDeviceAndRoleShowOnTheStartScreen() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup()
        shadowOf(start.get()).clickMenuItem(R.id.action_settings)
        val intent = shadowOf(start.get()).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)

        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        val binding = ActivitySettingsBinding.bind(settings.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertTrue(binding.deviceCmf1.isChecked && binding.roleMain.isChecked)
        binding.devicePixel10.performClick()
        binding.roleSub.performClick()
        binding.saveButton.performClick()
        assertEquals(DeviceSettings.Device.PIXEL_10, DeviceSettings(settings).device)
        assertEquals(DeviceSettings.Role.SUB, DeviceSettings(settings).role)
        assertEquals(settings.getString(R.string.settings_saved), ShadowToast.getTextOfLatestToast())
        assertTrue(settings.isFinishing)

        start.pause().resume()
        val startBinding = ActivityStartBinding.bind(start.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertEquals("Role: Sub · Device: Pixel 10", startBinding.currentRoleDevice.text.toString())
        assertEquals("Grid preset: Pixel 10 (4×5)", startBinding.currentGridPreset.text.toString())
    }
}
