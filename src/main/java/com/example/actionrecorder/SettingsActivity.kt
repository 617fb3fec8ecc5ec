package com.example.actionrecorder

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.actionrecorder.databinding.ActivitySettingsBinding

/**
 * 设置界面：选择设备和角色并保存。
 */
class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.settings_title)
        val settings = DeviceSettings(this)
        val devices = listOf(binding.deviceCmf1, binding.deviceNothing2a, binding.devicePixel10)
        val roles = listOf(binding.roleMain, binding.roleSub)
        devices[settings.device.ordinal].isChecked = true
        roles[settings.role.ordinal].isChecked = true
        binding.saveButton.setOnClickListener {
            settings.save(
                DeviceSettings.Device.values()[devices.indexOfFirst { it.isChecked }],
                DeviceSettings.Role.values()[roles.indexOfFirst { it.isChecked }]
            )
            Toast.makeText(this, R.string.settings_saved, Toast.LENGTH_SHORT).show()
            finish()
        }
    }
}
