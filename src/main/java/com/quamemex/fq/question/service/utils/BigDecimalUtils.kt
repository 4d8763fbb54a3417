package com.quamemex.fq.question.service.utils

import java.math.BigDecimal

object BigDecimalUtils {
    /**
     * A null first operand counts as zero.
     */
    fun add(a: BigDecimal?, b: BigDecimal): BigDecimal {
        return (a ?: BigDecimal.ZERO).add(b)
    }

    fun multiply(a: BigDecimal, b: BigDecimal): BigDecimal {
        return a.multiply(b)
    }
}
