/*
 * Extension helpers that look up groups of views, apply one click listener, text or image to each
 * of them, show a short toast, and write Jzvd logs only while the shared Jzvd.printLog flag is on.
 */
package cn.jzvd.ext

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import cn.jzvd.Jzvd

/**
 * Ids with no matching view are skipped, so the returned list can be shorter than ids.
 */
inline fun <reified V : View> View.findViews(ids: List<Int>): List<V> {

    val list = ArrayList<V>()

    ids.forEach {
        findViewById<V>(it)?.apply {
            list.add(this)
        }
    }

    return list;
}

fun View.OnClickListener.bindClickListeners(vararg views: List<View>) {
    views.forEach {
        it.forEach { view ->
            view.setOnClickListener(this)
        }
    }
}

fun List<TextView>.setText(txt: CharSequence?) {
    forEach {
        // A null text is shown as an empty string.
        it.setText(txt ?: "")
    }
}

fun List<ImageView>.setImageResource(resId: Int) {
    forEach {
        it.setImageResource(resId)
    }
}

fun View.toast(tip: String) {
    Toast.makeText(this.context, tip, Toast.LENGTH_SHORT).show()
}

fun Jzvd.loge(TAG : String,msg: String) {
    if (Jzvd.printLog) Log.e(TAG, msg)
}

fun Jzvd.logi(TAG : String,msg: String) {
    if (Jzvd.printLog) Log.i(TAG, msg)

}

fun Jzvd.logd(TAG : String,msg: String) {
    if (Jzvd.printLog) Log.d(TAG, msg)

}
