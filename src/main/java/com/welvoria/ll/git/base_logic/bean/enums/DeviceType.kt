/*
 * Device source codes; ANDROID_USER is a String, the rest are Ints, and TIKU and LEARN are both 2.
 */
package com.welvoria.ll.git.base_logic.bean.enums

/**
 *  description :  来源
 *
 */

interface DeviceType {

    companion object {
        const val ANDROID_TIKU = 2
        const val ANDROID_USER = "1" //请务必传 1
        const val ANDROID_LEARN = 2
        const val IOS = 1

    }
}
