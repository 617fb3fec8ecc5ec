package com.example.actionrecorder

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.actionrecorder.databinding.ActivityStartBinding
import com.example.actionrecorder.replay.ReplayAccessibilityService
import com.example.actionrecorder.task.Campaigns

/**
 * 启动界面：选择活动、运行模式、页和槽位范围后开始回放。
 */
class StartActivity : AppCompatActivity() {
    private lateinit var binding: ActivityStartBinding

    /** 等待无障碍服务连接后再开始的请求。 */
    private var waiting: ReplayAccessibilityService.Request? = null

    /** 三个活动在界面上的名字。 */
    private val campaigns by lazy { CAMPAIGNS.map { getString(it) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.start_title)
        supportActionBar?.subtitle = getString(R.string.start_subtitle)
        binding.campaignId.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, campaigns))
        binding.pageMode.setOnCheckedChangeListener { _, _ -> showPageRange() }
        showPageRange()
        binding.startButton.setOnClickListener { request()?.let(::start) }
        binding.stopButton.setOnClickListener { ReplayAccessibilityService.instance?.stop() }
        val permission = Manifest.permission.POST_NOTIFICATIONS
        if (Build.VERSION.SDK_INT >= 33 && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(permission), 0)
        }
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
        val service = ReplayAccessibilityService.instance
        service?.onStatus = { binding.runStatus.text = it }
        val request = waiting
        if (request == null) {
            binding.runStatus.text = if (service?.running == true) service.status else getString(R.string.run_status_idle)
        } else if (service != null) {
            waiting = null
            start(request)
        }
    }

    override fun onPause() {
        ReplayAccessibilityService.instance?.onStatus = null
        super.onPause()
    }

    private fun showPageRange() {
        binding.pageRangeRow.visibility = if (binding.pageFromTo.isChecked) View.VISIBLE else View.GONE
    }

    /** 检查各字段；有错时在该字段上显示消息并返回 null。 */
    private fun request(): ReplayAccessibilityService.Request? {
        val campaign = binding.campaignId.text.toString().trim()
        val campaignOk = campaign in campaigns
        binding.campaignId.error = if (campaignOk) null else getString(R.string.validation_campaign)
        val byPage = binding.pageFromTo.isChecked
        val pages = if (byPage) range(binding.pageFrom, binding.pageTo, R.string.validation_page) else null
        val slots = range(binding.rangeFrom, binding.rangeTo, R.string.validation_range)
        if (!campaignOk || (byPage && pages == null) || slots == null) return null
        val mode = when (binding.runMode.checkedRadioButtonId) {
            R.id.modeLottery -> Campaigns.Mode.LOTTERY
            R.id.modeBoth -> Campaigns.Mode.BOTH
            else -> Campaigns.Mode.BASIC
        }
        return ReplayAccessibilityService.Request(campaign, mode, pages, slots)
    }

    /** from 和 to 须为从 1 开始的整数且 from <= to。 */
    private fun range(from: EditText, to: EditText, message: Int): IntRange? {
        val first = from.text.toString().toIntOrNull() ?: 0
        val last = to.text.toString().toIntOrNull() ?: 0
        val ok = first in 1..last
        from.error = if (ok) null else getString(message)
        return if (ok) first..last else null
    }

    private fun start(request: ReplayAccessibilityService.Request) {
        val service = ReplayAccessibilityService.instance
        if (service == null) {
            AlertDialog.Builder(this)
                .setTitle(R.string.accessibility_required_title)
                .setMessage(R.string.accessibility_required_message)
                .setPositiveButton(R.string.accessibility_open_settings) { _, _ ->
                    waiting = request
                    binding.runStatus.setText(R.string.accessibility_waiting)
                    startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
                }
                .setNegativeButton(R.string.accessibility_cancel, null)
                .show()
            return
        }
        val message = if (service.start(request)) R.string.replay_started else R.string.replay_already_running
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        val CAMPAIGNS = listOf(
            R.string.campaign_otokoume_seven,
            R.string.campaign_otokoume_famima,
            R.string.campaign_keep_paste_lightweight
        )
    }
}
