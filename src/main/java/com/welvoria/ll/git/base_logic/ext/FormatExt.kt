/*
 * Formatting and conversion helpers: BigDecimal division and scaling, defaulted and masked
 * strings, object-to-map conversion through Gson, clamped progress values, URL host extraction and
 * compact counts. numFormatW builds on String.div, dividing by 10000 and appending "w". The two
 * getProgress overloads share their clamping: the String form parses the text and delegates to the
 * Number form.
 */
package com.welvoria.ll.git.base_logic.ext

import android.net.Uri
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.R
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils
import com.welvoria.ll.git.core.App
import com.welvoria.ll.git.mvvm.extras.getRString
import java.math.BigDecimal
import org.json.JSONObject

/**
*   @功能    格式化相关
*/


/**
 * 除
 * @param v2 Double
 * @param scale Int
 * @return Number
 */
fun Double.div(v2: Double, scale: Int = 2): Number {
    // Divides with BigDecimal, rounding half up to scale decimals. Scale 0 returns an Int and any
    // other scale a Double: 10.0.div(3.0) gives 3.33, and with scale 0 it gives 3. A zero divisor
    // throws ArithmeticException.
    if (scale < 0) {
        throw IllegalArgumentException(
            "The scale must be a positive integer or zero")
    }
    val b1 = BigDecimal.valueOf(this)
    val b2 = BigDecimal.valueOf(v2)
    val s = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString()
    return  if (scale==0) s.toInt() else s.toDouble()
}
fun String.div(v2: String, scale: Int = 2): Number {
    if (scale < 0) {
        throw IllegalArgumentException(
            "The scale must be a positive integer or zero")
    }
    // Both strings are parsed as BigDecimal, so non-numeric text throws NumberFormatException.
    // Rounding then works the same as in Double.div.
    val b1 = BigDecimal(this)
    val b2 = BigDecimal(v2)
    val s = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString()
    return  if (scale==0) s.toInt() else s.toDouble()
}


fun BigDecimal.format(scale: Int = 2, roundingMode: Int = BigDecimal.ROUND_HALF_UP): String {
    return setScale(scale, roundingMode).toPlainString()
}

/**
 * Returns the receiver unless isEmpty judges it blank, "null" or "--". In that case it returns
 * defaultStr, which defaults to the default_string resource.
 */
fun String?.nullSafe(defaultStr: String = App.instance.getRString(R.string.default_string)): String
= if(!App.instance.isEmpty(this)) this.toString() else defaultStr

//隐藏手机号码
fun String?.hidePhone(): String =  AppBaseUtils.hidePhone(this ?: "")

/**
 * 使用HashMap
 */
fun Any.obj2Map(): HashMap<String, Any> {
    // Round-trips through JSON into a raw HashMap, so Gson picks the value types and numbers come
    // back as Double.
    val json = MApp.gson.toJson(this)
    val map = HashMap<String, Any>()
    return MApp.gson.fromJson(json, map::class.java)
}

fun Any.obj2MapStr(): Map<String, String> {
    val jsObj = JSONObject(MApp.gson.toJson(this))
    // Top-level number values are rewritten as strings first, so 5 becomes "5". Nested objects and
    // booleans are left as they are.
    jsObj.keys().forEach {key->
        if(jsObj.opt(key) is Number){
            jsObj.put(key, jsObj.opt(key).toString())
        }
    }

    val json = jsObj.toString()
    val map = HashMap<String, String>()
    return MApp.gson.fromJson(json, map::class.java)
}

fun String?.getProgress(errorVal: Int = 0, minLimit: Int = 0, maxLimit: Int = 100): Int {
    this ?: return errorVal
    var iProgress = errorVal
    if (this?.isNotEmpty() == true) {
        try {
            // A string containing a dot is parsed as Double, otherwise as Int, so "42.7" gives 42.
            // Unparsable text such as "abc" or "4e2" yields errorVal.
            val d = if (this?.contains(".") == true) {
                this.toDouble()
            } else {
                this.toInt()
            }
            iProgress = d.getProgress(errorVal, minLimit, maxLimit)
        } catch (e: Exception) {
            iProgress = errorVal
        }
    }
    return iProgress
}


fun Number?.getProgress(errorVal: Int = 0, minLimit: Int = 0, maxLimit: Int = 100): Int {
    this ?: return errorVal
    val iRes = try {
        when (this) {
            is Double -> this.toInt()
            is Float -> this.toInt()
            else -> this.toString().toDouble().toInt()
        }
    } catch (e: Exception) {
        return errorVal
    }
    return Math.min(Math.max(iRes, minLimit), maxLimit)
}


/**
 * 取地址的域名
 */
fun String.getUrlHost(): String {
    var host = this
    if (host.startsWith("http")) {
        host = Uri.parse(host)?.host ?: ""
    }
    return host
}

inline fun Int.numFormatW(): String {
    // Values above 99999 are divided by 10000 to two decimals and given the "w" suffix. For
    // example, 123456 gives "12.35w" and 100000 gives "10.0w". Smaller values print as they are.
    return if(this > 99999) "${"$this".div("10000")}w" else "$this"
}
