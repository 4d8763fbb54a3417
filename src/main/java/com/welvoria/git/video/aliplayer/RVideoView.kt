package com.welvoria.git.video.aliplayer

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.TextView
import cn.jzvd.JZDataSource
import cn.jzvd.JZMediaInterface
import cn.jzvd.Jzvd
import cn.jzvd.ext.findViews
import cn.jzvd.ext.logd
import cn.jzvd.ext.setText
import com.aliyun.player.bean.ErrorInfo
import com.welvoria.git.video.aliplayer.bean.enums.EAliVodTimer
import com.welvoria.git.video.aliplayer.listeners.RPlayClickListener
import com.welvoria.git.video.aliplayer.listeners.RVideoClickListener

/**
 * The project's video view: a Jzvd played through JZMediaAli, with the HJVideo settings (speed, looping,
 * pause at the end, music mode, subtitle, sleep timer). Title and clarity go to whichever of the HJPlay
 * title and clarity views the host puts inside it.
 */
open class RVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Jzvd(context, attrs), HJVideo {

    override var isQuamemex: Boolean = false
    /** Audio only; applied when the next source is prepared. */
    override var isMusic: Boolean = false
    override var playEndPause: Boolean = false
    override var looping: Boolean = false
        set(value) {
            field = value
            (mediaInterface as? JZMediaAli)?.setIsLoop()
        }
    override var listenerPlay: RPlayClickListener? = null

    /** Setting the video listener also makes it the player listener. */
    override var listener: RVideoClickListener? = null
        set(value) {
            field = value
            listenerPlay = value
        }

    override var curSpeed: Float = 1f
        set(value) {
            field = value
            mediaInterface?.setSpeed(value)
        }
    override var curSubTitlePath: String = ""

    override var showSubTitle: Boolean = false
    override var showSelectPart: Boolean = false
    override var showRecordAsk: Boolean = false
    override var showMoreView: Boolean = false

    private var timerStart = 0L

    /** Setting a timer starts its clock. */
    override var timer: EAliVodTimer = EAliVodTimer.CLOSE
        set(value) {
            field = value
            timerStart = SystemClock.elapsedRealtime()
        }

    /** The last player error since setUp (null if none), and the state of the last loading events. */
    var lastError: ErrorInfo? = null
        private set
    var loading: Boolean = false
        private set
    var loadingPercent: Int = 0
        private set
    var renderingStarted: Boolean = false
        private set

    /** Sets up the source to play through JZMediaAli and shows its title. */
    fun setUp(dataSource: JZDataSource) {
        setUp(dataSource, JZMediaAli::class.java)
    }

    override fun setUp(dataSource: JZDataSource, mediaInterfaceClass: Class<out JZMediaInterface>) {
        super.setUp(dataSource, mediaInterfaceClass)
        lastError = null
        renderingStarted = false
        findViews<TextView>(titleIds()).setText(dataSource.title)
    }

    override fun getExtSubtitle(): String = curSubTitlePath

    override fun addExtSubtitle(url: String) {
        curSubTitlePath = url
    }

    override fun needPauseByTimer(): Boolean =
        timer.minutes > 0 && SystemClock.elapsedRealtime() - timerStart >= timer.minutes * 60_000L

    override fun pauseByTimer() {
        timer = EAliVodTimer.CLOSE
        pause()
    }

    /** At the end of a part, a "stop after the current part" timer has done its work. */
    override fun playComplete() {
        if (timer == EAliVodTimer.CURRENT) timer = EAliVodTimer.CLOSE
    }

    override fun setClarity(clarityDsc: String) {
        findViews<TextView>(clarityIds()).setText(clarityDsc)
    }

    override fun snapshot(call: (Bitmap?, Int, Int) -> Unit) {
        (mediaInterface as? JZMediaAli)?.snapshot(call) ?: call(null, 0, 0)
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        if (needPauseByTimer()) pauseByTimer()
    }

    override fun onCompletion() {
        super.onCompletion()
        playComplete()
    }

    override fun onRenderingStart() {
        renderingStarted = true
    }

    override fun onAliError(errorInfo: ErrorInfo) {
        lastError = errorInfo
        onStateError()
        logd(TAG, "player error ${errorInfo.code}: ${errorInfo.msg}")
    }

    override fun onLoadingBegin() {
        loading = true
        loadingPercent = 0
    }

    override fun onLoadingProgress(percent: Int, kbps: Float) {
        loadingPercent = percent
    }

    override fun onLoadingEnd() {
        loading = false
    }

    companion object {
        private const val TAG = "RVideoView"
    }
}
