package com.example.actionrecorder

import android.view.View
import android.view.ViewGroup
import com.example.actionrecorder.databinding.ActivityStartBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    @Test
    fun startScreenShowsItsViewsMenuAndPageRange() {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val binding = ActivityStartBinding.bind(root)
        assertEquals(activity.getString(R.string.start_title), activity.supportActionBar!!.title)
        assertEquals(activity.getString(R.string.start_subtitle), activity.supportActionBar!!.subtitle)
        assertEquals(3, binding.campaignId.adapter.count)
        assertEquals(activity.getString(R.string.run_status_idle), binding.runStatus.text.toString())
        assertNotNull(binding.toolbar.menu.findItem(R.id.action_settings))
        assertEquals(View.GONE, binding.pageRangeRow.visibility)
        binding.pageFromTo.isChecked = true
        assertEquals(View.VISIBLE, binding.pageRangeRow.visibility)
        binding.pageDisplayOnly.isChecked = true
        assertEquals(View.GONE, binding.pageRangeRow.visibility)
    }

    @Test
    fun bindNamesTheMissingView() {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val root = activity.layoutInflater.inflate(R.layout.activity_start, null)
        val toolbar = root.findViewById<View>(R.id.toolbar)
        (toolbar!!.parent as ViewGroup).removeView(toolbar)
        val error = assertThrows(NullPointerException::class.java) { ActivityStartBinding.bind(root) }
        assertTrue(error.message!!.endsWith("id/toolbar"))
    }
}
