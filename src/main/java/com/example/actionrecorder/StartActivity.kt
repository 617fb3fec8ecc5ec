package com.example.actionrecorder

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import com.example.actionrecorder.databinding.ActivityStartBinding

/**
 * 启动界面：选择活动、运行模式、页和槽位范围后开始回放。
 */
class StartActivity : AppCompatActivity() {
    private lateinit var binding: ActivityStartBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.start_title)
        supportActionBar?.subtitle = getString(R.string.start_subtitle)
        val campaigns = CAMPAIGNS.map { getString(it) }
        binding.campaignId.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, campaigns))
        binding.pageMode.setOnCheckedChangeListener { _, _ -> showPageRange() }
        showPageRange()
        binding.runStatus.setText(R.string.run_status_idle)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.start_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_settings) return super.onOptionsItemSelected(item)
        startActivity(Intent(this, SettingsActivity::class.java))
        return true
    }

    override fun onResume() {
        super.onResume()
        val settings = DeviceSettings(this)
        binding.currentRoleDevice.text = getString(
            R.string.current_role_device, getString(settings.role.label), getString(settings.device.label)
        )
        binding.currentGridPreset.text = getString(R.string.current_grid_preset, settings.device.preset.name)
    }

    private fun showPageRange() {
        binding.pageRangeRow.visibility = if (binding.pageFromTo.isChecked) View.VISIBLE else View.GONE
    }

    companion object {
        val CAMPAIGNS = listOf(
            R.string.campaign_otokoume_seven,
            R.string.campaign_otokoume_famima,
            R.string.campaign_keep_paste_lightweight
        )
    }
}
