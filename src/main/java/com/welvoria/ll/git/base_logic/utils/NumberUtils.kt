package com.welvoria.ll.git.base_logic.utils

import java.math.BigDecimal
import java.math.RoundingMode

object NumberUtils {
    /**
     * [value] rounded half-up to two decimals, written without trailing zeros: 66.666 gives
     * "66.67", 50.0 gives "50"; NaN and infinities give "0".
     */
    @JvmStatic
    fun doubleFormatInt(value: Double): String {
        if (value.isNaN() || value.isInfinite()) return "0"
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    }
}
