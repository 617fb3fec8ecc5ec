package com.example.actionrecorder

import android.content.Context
import com.example.actionrecorder.task.GridPreset

/**
 * 设置中保存的设备和角色 (SharedPreferences)。两个界面和回放都从这里读写。
 */
class DeviceSettings(context: Context) {
    enum class Device(val label: Int) {
        CMF_1(R.string.device_cmf_1),
        NOTHING_2A(R.string.device_nothing_2a),
        PIXEL_10(R.string.device_pixel_10);

        val preset: GridPreset get() = GridPreset.BY_DEVICE.getValue(name)
    }

    enum class Role(val label: Int) {
        MAIN(R.string.role_main),
        SUB(R.string.role_sub)
    }

    private val prefs = context.getSharedPreferences("device_settings", Context.MODE_PRIVATE)

    val device: Device get() = Device.valueOf(prefs.getString("device", null) ?: Device.CMF_1.name)
    val role: Role get() = Role.valueOf(prefs.getString("role", null) ?: Role.MAIN.name)

    fun save(device: Device, role: Role) {
        prefs.edit().putString("device", device.name).putString("role", role.name).apply()
    }
}
