/*
 * Holds process-wide switches that any code can change at runtime, plus two fixed
 * control-animation timing constants.
 */
package cn.jzvd.config

class JZConfig {
    companion object {
        var TOOL_BAR_EXIST: Boolean = true
        var SAVE_PROGRESS: Boolean = true
        var SAVE_SPEED: Boolean = true
        var WIFI_TIP: Boolean = true
        var THRESHOLD = 80
        var MINI_CAN_DRAG_SEEK = true


    }

    class ControlAnim {
        companion object {
            const val delay = 3500L
            const val animTime = 500L
        }
    }

}
