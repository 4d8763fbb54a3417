package com.hj.jinkao.econo_pro.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.idlefish.flutterboost.FlutterBoost
import com.welvoria.ll.git.core.App
import io.flutter.plugin.common.MethodChannel
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.PrintStream
import java.util.concurrent.TimeUnit

/**
 * The host's part of a start under Robolectric: starts the launcher activity as Android would, brings up each
 * activity the app starts, finishes the ones it finishes, and carries out one typed command a line.
 */
class AppHost(private val out: PrintStream = System.out) {
    private val app = RuntimeEnvironment.getApplication()

    companion object {
        /** The method channel that Methods4Flutter registers. */
        const val METHODS = "com.quamemex.tg/methods"
    }
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var shots = 0

    val top: Activity? get() = stack.lastOrNull()?.get()

    fun start() {
        // the build to run as (App.APPLICATION_ID picks the variant), e.g. com.hj.jinkao.afp_pro
        System.getProperty("app.package")?.let { App.APPLICATION_ID = it }
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).first().activityInfo
        launch(main.setClassName(app.packageName, info.name))
        settle()
        printSent()
    }

    /** Destroys the activities this host started, top first, so the next test's app starts with none alive. */
    fun close() {
        stack.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        stack.clear()
        ShadowLooper.idleMainLooper()
    }

    /** Carries out one command; returns false for an unknown one. */
    fun exec(line: String): Boolean {
        val parts = line.trim().split(Regex("\\s+"), limit = 3)
        val arg = parts.getOrNull(1)
        when (parts[0]) {
            "tap" -> click(find(line.trim().substringAfter(' ')))
            "swipe" -> swipe(find(arg!!), parts.getOrNull(2) != "right")
            "drag" -> drag(find(arg!!), parts[2].toFloat())
            "page" -> page(arg!!, parts.getOrNull(2))
            "route" -> route(arg!!, json(parts.getOrNull(2)) as Map<*, *>?)
            "type" -> (find(arg!!) as EditText).setText(parts.getOrElse(2) { "" })
            "back" -> top?.onBackPressed()
            "wait" -> advance(arg!!.toLong())
            "print" -> print()
            "shot" -> shot(arg)
            "call" -> call(arg!!, json(parts.getOrNull(2)))
            "event" -> dart.dispatchFromDart(FlutterBoost.CHANNEL_SEND_EVENT_TO_NATIVE,
                mapOf("key" to arg, "arguments" to json(parts.getOrNull(2))), null)
            "push" -> dart.dispatchFromDart(FlutterBoost.CHANNEL_PUSH_NATIVE_ROUTE,
                mapOf("pageName" to arg, "arguments" to json(parts.getOrNull(2)), "uniqueId" to "host-${++pushes}"), null)
            else -> return false
        }
        settle()
        printSent()
        return true
    }

    private val dart get() = FlutterBoost.instance().engine.dartExecutor
    private var sentSeen = 0
    private var pushes = 0

    /** Opens an ARouter path as the app's Router does, the JSON object's values as the extras. */
    private fun route(path: String, extras: Map<*, *>?) {
        val card = ARouter.getInstance().build(path)
        extras?.forEach { (k, v) ->
            when (v) {
                is Boolean -> card.withBoolean(k as String, v)
                is Int -> card.withInt(k as String, v)
                is Long -> card.withLong(k as String, v)
                is Double -> card.withDouble(k as String, v)
                else -> card.withString(k as String, v?.toString())
            }
        }
        card.navigation(top)
    }

    /** The shown question page's script calling the app: `loaded` reports the page loaded, else METHOD [ARG] on its interface. */
    private fun page(method: String, arg: String?) {
        // the page on screen (a pager lays its other pages out beside the screen), else the one given a page last
        val webs = roots().flatMap { walk(it).toList() }.filterIsInstance<WebView>().filter { shadowOf(it).lastLoadedUrl != null }
        val web = webs.firstOrNull {
            val at = IntArray(2).also { xy -> it.getLocationOnScreen(xy) }
            at[0] >= 0 && at[0] < it.rootView.width
        } ?: webs.last()
        val shadow = shadowOf(web)
        if (method == "loaded") {
            shadow.webViewClient.onPageStarted(web, shadow.lastLoadedUrl, null)
            return shadow.webViewClient.onPageFinished(web, shadow.lastLoadedUrl)
        }
        val js = shadow.getJavascriptInterface("justTest")
        if (arg == null) js.javaClass.getMethod(method).invoke(js) else js.javaClass.getMethod(method, String::class.java).invoke(js, arg)
    }

    /** Calls a method of the app's channel as Flutter would, and prints the reply, the error, or that none came. */
    private fun call(method: String, args: Any?) {
        var answer: String? = null
        var late = false
        // A reply that comes after the wait (e.g. once a dialog is worked) is printed when it comes.
        fun got(text: String) {
            if (late) { lastReply = text; out.println("$method: $text") } else answer = text
        }
        dart.invokeMethod(METHODS, method, args, object : MethodChannel.Result {
            override fun success(result: Any?) = got("reply: $result")
            override fun error(code: String?, message: String?, details: Any?) = got("error: $code $message ${details ?: ""}")
            override fun notImplemented() = got("not implemented")
        })
        var tries = 0
        while (answer == null && tries++ < 150) {
            advance(20)
            settle()
            Thread.sleep(20)
        }
        late = answer == null
        lastReply = answer ?: "(no reply)"
        out.println(lastReply)
    }

    /** What the last `call` printed: "reply: ...", "error: ...", "not implemented" or "(no reply)". */
    var lastReply: String? = null
        private set

    /** Prints what the app has sent to Flutter (events, page pushes) since the last time. */
    fun printSent() {
        val sent = dart.sentMessages
        sent.drop(sentSeen).forEach { out.println("to Flutter: $it") }
        sentSeen = sent.size
        // Robolectric keeps the text of the latest toast only.
        val toasts = shadowOf(app).shownToasts
        if (toasts.size > toastsSeen) {
            // The app's own toasts carry their text in a view of their own.
            val text = ShadowToast.getTextOfLatestToast()
                ?: ShadowToast.getLatestToast()?.view?.let { v -> walk(v).filterIsInstance<TextView>().joinToString(" ") { it.text } }
            out.println("toast: $text")
        }
        toastsSeen = toasts.size
    }
    private var toastsSeen = 0

    /** JSON text as Flutter's codec hands it over: maps, lists, strings, ints, doubles, booleans. */
    private fun json(text: String?): Any? = text?.let { plain(JSONTokener(it).nextValue()) }

    private fun plain(v: Any?): Any? = when (v) {
        is JSONObject -> HashMap<String, Any?>().also { m -> v.keys().forEach { m[it] = plain(v.get(it)) } }
        is JSONArray -> (0 until v.length()).map { plain(v.get(it)) }
        JSONObject.NULL -> null
        else -> v
    }

    /** Advances the main looper's clock by [ms], letting background work post back meanwhile. */
    fun advance(ms: Long) {
        var left = ms
        while (left > 0) {
            val step = minOf(left, 50L)
            ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS)
            // real time passes too, for the app's network work on other threads
            Thread.sleep(step)
            left -= step
        }
    }

    /** Runs what is due, then starts the activities the app started and drops the ones it finished. */
    fun settle() {
        repeat(20) {
            ShadowLooper.idleMainLooper()
            land()
            ShadowLooper.idleMainLooper()
            val next = shadowOf(app).nextStartedActivity
            val finished = stack.filter { it.get().isFinishing }
            if (next == null && finished.isEmpty()) return
            finished.forEach { c ->
                val wasTop = c === stack.last()
                stack.remove(c)
                c.pause().stop().destroy()
                if (wasTop && next == null) stack.lastOrNull()?.restart()?.resume()
            }
            if (next != null) {
                val cls = next.component?.className
                if (cls == null) out.println("(intent to outside the app: $next)") else {
                    val below = stack.lastOrNull()
                    below?.pause()
                    launch(next)
                    below?.stop()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent) {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        out.println("> ${cls.simpleName}")
    }

    /** Every window's root view, top window last (activities, dialogs and pop-ups alike). */
    @Suppress("UNCHECKED_CAST")
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.filter { it.isShown }
    }

    fun find(key: String): View {
        val id = idOf(key)
        for (root in roots().asReversed()) {
            val hit = walk(root).firstOrNull { (id != 0 && it.id == id) || (it is TextView && it.text.toString() == key) }
                ?: walk(root).firstOrNull { it is TextView && it.text.toString().contains(key) }
            if (hit != null) return hit
        }
        throw IllegalArgumentException("no view shown with id or text '$key'")
    }

    private fun idOf(name: String): Int =
        if (name.matches(Regex("[A-Za-z_][A-Za-z0-9_]*"))) app.resources.getIdentifier(name, "id", app.packageName) else 0

    private fun walk(v: View): Sequence<View> = sequence {
        if (v.visibility != View.VISIBLE) return@sequence
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(walk(v.getChildAt(i)))
    }

    /** Clicks the view, or the first view on screen inside it that listens (a pager's current page), or its listening parent. */
    private fun click(v: View) {
        var target: View? = walk(v).firstOrNull { it.hasOnClickListeners() && it.getGlobalVisibleRect(android.graphics.Rect()) }
        if (target == null) {
            target = v
            while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        }
        (target ?: v).performClick()
    }

    private fun swipe(v: View, forward: Boolean) {
        val pager = walk(v).firstOrNull { it is ViewPager || it is ViewPager2 }
            ?: throw IllegalArgumentException("no pager in ${describe(v)}")
        val d = if (forward) 1 else -1
        when (pager) {
            is ViewPager -> pager.currentItem = pager.currentItem + d
            is ViewPager2 -> pager.currentItem = pager.currentItem + d
        }
    }

    /**
     * Robolectric draws no frames, and a pager's smooth move advances only as it is drawn: lands every shown pager
     * on its current item at once (a swipe, and the app's own moves: auto-next, card jumps, tabs).
     */
    private fun land() {
        for (pager in roots().flatMap { walk(it).toList() }) when (pager) {
            is ViewPager -> completeScroll.invoke(pager, false)
            is ViewPager2 -> if (pager.scrollState != ViewPager2.SCROLL_STATE_IDLE) pager.setCurrentItem(pager.currentItem, false)
        }
    }
    private val completeScroll = ViewPager::class.java.getDeclaredMethod("completeScroll", Boolean::class.java).apply { isAccessible = true }

    /**
     * Drags a finger across the view: down at the start of its track (inside its padding), moved in steps and lifted
     * at [fraction] (0..1) of the track, as on a slider.
     */
    private fun drag(v: View, fraction: Float) {
        val y = v.height / 2f
        val start = v.paddingLeft.toFloat()
        val end = start + fraction * (v.width - v.paddingLeft - v.paddingRight)
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, step: Int) =
            MotionEvent.obtain(t, t + step * 16L, action, x, y, 0).also { v.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, start, 0)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, start + (end - start) * i / 10, i)
        send(MotionEvent.ACTION_UP, end, 11)
    }

    fun print() {
        for (root in roots()) {
            out.println("[${root.context.javaClass.simpleName.ifEmpty { "window" }}]")
            tree(root, 1)
        }
    }

    private fun tree(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        out.println("  ".repeat(depth) + describe(v))
        if (v is ViewGroup) for (i in 0 until v.childCount) tree(v.getChildAt(i), depth + 1)
    }

    private fun describe(v: View): String {
        val id = if (v.id != View.NO_ID && v.id ushr 24 != 0) runCatching { " #" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        return v.javaClass.simpleName + id + text
    }

    /** Draws the top window into a PNG; returns its file. */
    fun shot(path: String? = null): File {
        val root = roots().last()
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(path ?: "screen-${++shots}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        out.println("(screenshot: ${file.absolutePath})")
        return file
    }
}
