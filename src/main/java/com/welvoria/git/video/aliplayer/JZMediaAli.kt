/*
 * Adapts an AliPlayer to the JZMediaInterface contract so a Jzvd view can drive it. The first
 * SurfaceTexture that becomes available is kept in SAVED_SURFACE and triggers prepare(), which
 * builds and configures the player in a block posted to mMediaHandler. Player callbacks come back
 * through the IPlayer listener methods and are mostly reposted to the view via handler. Position
 * and play state are kept locally from info events rather than read from the player. Video
 * rotation is stored per URL in SharedPreferences so later plays of the same URL reuse it. Until
 * prepare's posted block has run, aliPlayer is null and the control methods do nothing.
 */
package com.welvoria.git.video.aliplayer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Surface

import cn.jzvd.JZMediaInterface
import cn.jzvd.Jzvd
import cn.jzvd.ext.logd
import cn.jzvd.ext.toast

import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.source.UrlSource
import com.aliyun.player.source.VidSts
import com.welvoria.git.video.aliplayer.bean.EAliVodDefinition
import com.welvoria.git.video.aliplayer.ext.runOnUIThread
import com.welvoria.git.video.aliplayer.listeners.RPlayClickListener

import kotlin.math.max

open class JZMediaAli : JZMediaInterface, IPlayer.OnPreparedListener,
    IPlayer.OnVideoSizeChangedListener,
    IPlayer.OnCompletionListener, IPlayer.OnErrorListener,
    IPlayer.OnInfoListener, IPlayer.OnSeekCompleteListener,
    IPlayer.OnRenderingStartListener , IPlayer.OnLoadingStatusListener{

    /**
     * Stays null until prepare's posted block runs, and is set back to null by release's posted
     * block; the control methods use safe calls, so they do nothing while it is null.
     */
    var aliPlayer: AliPlayer? = null

    /**
     * Set by start and by the AutoPlayStart info code; cleared by pause, completion, error and
     * release. isPlaying returns this flag instead of asking the player.
     */
    private var playing = false

    var curEAliVodDefinition: EAliVodDefinition? = null

    var curTrackIndex: Int = 0


    /**
     * -1 means no rotation has been chosen yet; onVideoSizeChanged sets it on its first call.
     */
    private var initialRotation: Int =-1
    /**
     * Whole seconds from the last CurrentPosition event, e.g. 65432 ms gives 65.
     */
    var mCurrentSecTime: Long = 0L
    private var mCurrentPosition: Long = 0L


    /**
     * The return inside apply returns from isMusic itself, giving mDisableVideo; false comes back
     * only when there is no player.
     */
    fun isMusic(): Boolean {
        aliPlayer?.config?.apply {
               return mDisableVideo
        }
       return false
    }

    protected fun setIsMusic(value: Boolean? = null) {
        (jzvd as? HJPlay)?.apply {
            aliPlayer?.config?.apply {
                // A null value applies the view's own isMusic setting; nothing changes unless jzvd
                // is an HJPlay.
                mDisableVideo = value?:isMusic
            }?.also {
                aliPlayer?.config = it
            }
        }
    }

    /**
     * The getter ignores the backing field and re-checks jzvd on every read, so this is null
     * whenever jzvd is not an HJPlay.
     */
    private var hjPlay : HJPlay?=null
        get() {
            if (jzvd is HJPlay){
                return jzvd as HJPlay
            }
            return null
        }

    private fun listener() : RPlayClickListener?{
        return hjPlay?.listenerPlay
    }

    constructor(jzvd: Jzvd) : super(jzvd)



    protected fun toast(tip: String) {
        jzvd.toast(tip)
    }
    /**
     * Sets the flag, starts the player, runs the subclass hook, then posts onStatePlaying to the
     * view.
     */
    override fun start() {
        aliPlayer?.run {
            playing = true
            start()
            execStart()
            handler.post { jzvd.onStatePlaying() }
        }
    }

    open fun execStart(){}
    override fun seekTo(time: Long) {
        aliPlayer?.seekTo(time)
    }

    override fun pause() {
        aliPlayer?.run {
            playing = false
            pause()
        }
    }




    /**
     * Called from prepare after every listener is registered and before a data source is set. By
     * default it forwards to the view's click listener.
     */
    open fun configAliPlayer(aliPlayer: AliPlayer) {
        listener()?.configAliPlayer(aliPlayer)
    }

    override fun isPlaying(): Boolean {
        return playing
    }

    /**
     * Clearing SAVED_SURFACE makes the next onSurfaceTextureAvailable prepare a new player.
     * Teardown is posted to mMediaHandler only when both that handler and aliPlayer exist.
     */
    override fun release() {
        SAVED_SURFACE = null

        playing = false
        mCurrentPosition = 0

        if (mMediaHandler != null && aliPlayer != null) {
            mMediaHandler.post {
                aliPlayer?.run {
                    setSurface(null)
                    release()
                }
                aliPlayer = null
            }
        }

    }

    /**
     * Returns the value cached from InfoCode.CurrentPosition events, not a fresh player query.
     */
    override fun getCurrentPosition(): Long {
        return if (aliPlayer == null) {
            0
        } else {
            mCurrentPosition
        }
    }

    override fun getDuration(): Long {
        return if (aliPlayer == null) {
            0
        } else {
            aliPlayer!!.duration
        }
    }



    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        aliPlayer?.run {
            // The player takes a single volume, so the louder channel wins, e.g. (0.3, 0.8) gives
            // 0.8.
            setVolume(max(leftVolume, rightVolume))
        }
    }

    override fun setSpeed(speed: Float) {
        aliPlayer?.run {
            setSpeed(speed)
        }

    }

    override fun setSurface(surface: Surface) {
        aliPlayer?.run {
            setSurface(surface)
        }
    }

    /**
     * On the first texture it releases any old player, saves the texture and prepares. After that,
     * it hands the saved texture to the view's TextureView so rendering continues without
     * preparing again.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        if (SAVED_SURFACE == null) {
            release()
            SAVED_SURFACE = surface
            prepare()
        } else {
            jzvd.textureView.surfaceTexture = SAVED_SURFACE
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        aliPlayer?.run {
            surfaceChanged()
        }
    }

    /**
     * Returning false tells TextureView not to release the texture, which lets SAVED_SURFACE be
     * reused.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }




    override fun prepare() {
        // Both handlers use the calling thread's looper, so the prepare block and all reposted
        // callbacks run on that thread.
        mMediaHandler = Handler()
        handler = Handler()

        mMediaHandler.post {
            aliPlayer = AliPlayerFactory.createAliPlayer(jzvd.context)

            aliPlayer?.also {
                // Applies the view's own isMusic before the rest of the configuration.
                setIsMusic()

                //设置traceId
                if (!TextUtils.isEmpty(AliConfig.TraceId))
                    it.setTraceId(AliConfig.TraceId)
                //配置播放器
                val config = it.config
                // The config is edited and then assigned back, the same pattern setIsMusic uses.
                config.mNetworkTimeout = 5000
                config.mNetworkRetryCount = 2
                config.mMaxDelayTime = 5000
                config.mMaxBufferDuration = 50000
                config.mHighBufferDuration = 3000
                config.mStartBufferDuration = 500

				//设置
				it.config = config

                //缓存目录的地址、大小、时长设置
                aliCacheConfig(AliConfig.CachePath?:jzvd.context.cacheDir.absolutePath)

                //循环播放
                hjPlay?.run {
                    it.isLoop = looping
                }

                //准备监听
                it.setOnPreparedListener(this)
                it.setOnVideoSizeChangedListener(this)
                it.setOnCompletionListener(this)
                it.setOnErrorListener(this)
                it.setOnInfoListener(this)
                it.setOnSeekCompleteListener(this)
                it.setOnRenderingStartListener(this)
                it.setOnLoadingStatusListener(this)

                configAliPlayer(it)
                //设置ImageDisplay
                jzvd.jzDataSource.objects?.let {
                    // The first element of the data source objects is read as the Int display
                    // type.
                    Jzvd.setVideoImageDisplayType((it[0] as Int))
                }
				it.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT
                try {
					checkExtSubtitle()
                     // Only UrlSource and VidSts are passed to the player; a UrlSource first goes
                     // through the clarity hook.
                     when (val currentUrl = jzvd.jzDataSource.currentUrl) {
                        is UrlSource -> {
                           setClarityUrlSource()
                            it.setDataSource(currentUrl)
                        }
                        is VidSts -> {
                            it.setDataSource(currentUrl)
                        }
                    }
                    // The player renders into a Surface wrapping the saved texture. Exceptions in
                    // this block are only logged, and the view gets no error callback.
                    val surface = Surface(SAVED_SURFACE)
                    it.setSurface(surface)
                    it.prepare()

                } catch (e: Exception) {
                    Log.e(TAG, e.message, e)
                }
            }
        }
    }

    //检查自定义字幕
    open fun checkExtSubtitle(){}


	 /**
	  * Pushes the view's current looping setting to the live player.
	  */
	 fun setIsLoop(){
        hjPlay?.run {
            aliPlayer?.run {
                setLoop(looping)
            }
        }
	}


    open fun setClarityUrlSource(){
    }

	open fun switchMusic(music:Boolean,call:()->Unit){
	}

    fun setVideoDisplayType(type:Int){
        // Skips the global update when the display type is already the requested one.
        if (Jzvd.VIDEO_IMAGE_DISPLAY_TYPE == type) return
        Jzvd.setVideoImageDisplayType(type)
    }

    override fun onPrepared() {
        handler.post { jzvd.onPrepared() }
    }

    /**
     * On the first call, it reads the rotation cached for this URL; if none is cached, it records
     * and stores the player's videoRotation. On later calls, if the reported rotation differs, the
     * texture view is turned to the initial value. Example: cached 90, player reports 0, so the
     * view is rotated to 90.
     */
    override fun onVideoSizeChanged(width: Int, height: Int) {
        aliPlayer?.run {
            if (initialRotation == -1) {
                if (getCacheRotation (jzvd.jzDataSource.currentUrl) == -1){
                    jzvd.logd(TAG, "第一次播放, 记录角度:${videoRotation}")
                    initialRotation = videoRotation
                    saveCacheRotation(jzvd.jzDataSource.currentUrl,videoRotation)
                }else{
                    jzvd.logd(TAG, "第一次播放, 获取角度:${getCacheRotation (jzvd.jzDataSource.currentUrl) }")

                    initialRotation = getCacheRotation (jzvd.jzDataSource.currentUrl)
                }
            }
            if (initialRotation != videoRotation) {
                jzvd.logd(TAG, "角度应旋转:${initialRotation}")
                Jzvd.setTextureViewRotation(initialRotation)
            }
            handler.post { jzvd.onVideoSizeChanged(videoWidth, videoHeight) }
        }
    }

    override fun onCompletion() {
        playing = false
        mCurrentPosition = 0
        handler.post { jzvd.onCompletion() }
    }

    /**
     * The view's error handler is posted to handler, while the listener is called directly on the
     * player's callback thread.
     */
    override fun onError(errorInfo: ErrorInfo) {
        playing = false
        mCurrentPosition = 0
        handler.post {
           hjPlay?.onAliError(errorInfo)
        }
        listener()?.onError(errorInfo)
    }


    /**
     * Makes the end-of-play pause fire once per arrival at the end; it resets when the position
     * drops back below the end.
     */
    private var playEndPauseMark = false

    override fun onInfo(infoBean: InfoBean) {
        when{
            infoBean.code == InfoCode.AutoPlayStart -> playing = true
            infoBean.code == InfoCode.BufferedPosition -> {
                //缓冲进度1-100的
                val progress = (infoBean.extraValue * 100 / if (duration==0L) 1 else duration).toInt()
                handler.post { jzvd.setBufferProgress(progress) }
            }
            infoBean.code == InfoCode.CurrentPosition -> {
                mCurrentPosition = infoBean.extraValue
                mCurrentSecTime = infoBean.extraValue / 1000L
                listener()?.progressChange(mCurrentSecTime)

                //暂停播放
                hjPlay?.let {
                    if (it.playEndPause){
                        //播放完成后暂停
                        val complete =  mCurrentSecTime>= duration /1000L
                        if (complete && !playEndPauseMark) {
                            playEndPauseMark = true
                            jzvd.pause()
                        }
                        if (!complete && playEndPauseMark) {
                            playEndPauseMark = false
                        }
                    }
                }
            }
            else -> handler.post { jzvd.onInfo(FROM_ALIYUN_PLAYER_INFO, infoBean.code.value) }
        }
    }

	override fun onSeekComplete() {
		handler.post { jzvd.onSeekComplete() }
	}

    override fun onRenderingStart() {
        handler.post {
            hjPlay?.onRenderingStart()
        }
    }

    /**
     * The loading callbacks go through runOnUIThread instead of handler.
     */
    override fun onLoadingBegin() = runOnUIThread { hjPlay?.onLoadingBegin() }


    override fun onLoadingProgress(percent: Int, kbps: Float) = runOnUIThread { hjPlay?.onLoadingProgress(percent, kbps) }

    override fun onLoadingEnd() = runOnUIThread { hjPlay?.onLoadingEnd() }

    open fun selectTrack(index: Int){}

    /**
     * Stored under "rotate:" plus the URL's toString in the ALIYUN_ROTATION preferences; apply()
     * writes asynchronously.
     */
    fun saveCacheRotation(url :Any,rotation:Int): Unit {
        jzvd?:return
       jzvd.context.getSharedPreferences("ALIYUN_ROTATION",Context.MODE_PRIVATE).edit().apply {
           putInt("rotate:${url}",rotation)
       }.apply()
    }

    /**
     * -1 means no rotation is stored for this URL.
     */
    fun getCacheRotation(url :Any): Int {
        jzvd?:return -1
        return  jzvd.context.getSharedPreferences("ALIYUN_ROTATION",Context.MODE_PRIVATE).getInt("rotate:${url}",-1)
    }

    fun snapshot(call:(bitmap: Bitmap?, width: Int, height: Int) ->Unit){
        // Without a player, the callback gets (null, 0, 0) right away. Otherwise, the result
        // arrives through the snapshot listener registered below.
        aliPlayer?:run { call(null,0,0) }
        aliPlayer?.setOnSnapShotListener { bitmap, width, height ->
            call(bitmap, width, height)
        }
        aliPlayer?.snapshot()
    }

    private fun aliCacheConfig(cacheDir:String) {
        //缓存目录的地址、大小、时长设置
        aliPlayer?:return
        // Enables the disk cache with at most 300 seconds per video and 200 MB in total, in the
        // given directory.
        val cacheConfig = CacheConfig()
        cacheConfig.mEnable = true//设置开启缓存
        cacheConfig.mMaxDurationS = 300 //设置缓存的video的最大时长为300秒
		cacheConfig.mDir = cacheDir//设置缓存目录
        cacheConfig.mMaxSizeMB = 200//设置缓存大小200MB
        aliPlayer?.setCacheConfig(cacheConfig)
    }

    companion object {
        private const val TAG: String = "JZMediaAli"
        private const val FROM_ALIYUN_PLAYER_INFO: Int = 5768
    }
}
