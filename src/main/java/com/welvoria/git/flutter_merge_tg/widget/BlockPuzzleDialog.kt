/*
 * Builds a captcha dialog in code and runs a load, drag and check cycle. onCreate lays out the
 * header, the stacked background and piece images, and a slider, then calls load. load fetches a
 * puzzle on the main-thread scope and unlocks the slider once the images are set. Dragging moves
 * the piece through movePiece; releasing calls check, which sends the encrypted position and
 * either reports success and dismisses or reloads. captcha and background carry the current puzzle
 * between these steps, and dismissing cancels the scope.
 */
package com.welvoria.git.flutter_merge_tg.widget

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import com.welvoria.git.flutter_merge_tg.R
import com.welvoria.git.flutter_merge_tg.bean.CaptchaCheckOt
import com.welvoria.git.flutter_merge_tg.bean.CaptchaGetIt
import com.welvoria.git.flutter_merge_tg.bean.CaptchaGetOt
import com.welvoria.git.flutter_merge_tg.http.SuspendModel
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.api.CODE_OK
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Slide-the-piece captcha (滑动拼图验证): loads a puzzle from the server, lets the user drag the
 * piece into the gap, has the server check the position, and on success hands the verification
 * string (token and position, encrypted with the captcha's key) to the listener.
 */
class BlockPuzzleDialog(private val activity: Activity) : Dialog(activity) {

    /** receives the verification string of a solved puzzle */
    interface OnResultsListener {
        fun onResultsClick(strResult: String)
    }

    private var listener: OnResultsListener? = null
    /**
     * Dispatchers.Main lets the launched blocks write to views after each suspend call.
     * SupervisorJob means one child's failure does not cancel the scope's other children.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val model by lazy { SuspendModel() }

    /**
     * Holds the puzzle now shown. check reads its token, key and type, and it is replaced only by
     * a successful load.
     */
    private var captcha: CaptchaGetIt? = null
    private var background: Bitmap? = null

    private lateinit var tvTitle: TextView
    private lateinit var ivBackground: ImageView
    private lateinit var ivPiece: ImageView
    private lateinit var seekBar: SeekBar

    fun setOnResultsListener(listener: OnResultsListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        val pad = (16 * density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.WHITE)
        }
        tvTitle = TextView(context).apply {
            text = TITLE
            textSize = 16f
            setTextColor(Color.BLACK)
        }
        val refresh = TextView(context).apply {
            text = "换一张"
            setTextColor(Color.parseColor("#1E88E5"))
            setOnClickListener { load() }
        }
        val header = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(tvTitle, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(refresh)
        }
        val frame = FrameLayout(context)
        ivBackground = ImageView(context).apply {
            id = R.id.captchaImage
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_XY
        }
        ivPiece = ImageView(context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_XY
        }
        frame.addView(ivBackground, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Starts at zero size; load sets the real size once the piece bitmap is known. The
        // top-start gravity makes translationX measure from the background's left edge.
        frame.addView(ivPiece, FrameLayout.LayoutParams(0, 0, Gravity.START or Gravity.TOP))
        seekBar = SeekBar(context).apply {
            id = R.id.captchaSlider
            // Progress runs from 0 to SLIDER_MAX. movePiece and pointX both divide by it, so each
            // step is one thousandth of the travel.
            max = SLIDER_MAX
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    movePiece(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Checking on release rather than on every change sends one request per drag.
                    check(seekBar.progress)
                }
            })
        }
        root.addView(header)
        root.addView(frame, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = pad / 2 })
        root.addView(seekBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = pad })
        setContentView(root)
        // The width is 320 dp of content plus the padding on both sides. At density 2, for
        // example, that is 640 + 2 * 32 = 704 px.
        window?.setLayout((320 * density).toInt() + 2 * pad, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Cancelling the scope on dismiss stops a load or check still waiting, so no reply reaches
        // the views of a closed dialog.
        setOnDismissListener { scope.cancel() }
        load()
    }

    /** fetches a new puzzle */
    private fun load() {
        // The slider is reset and locked while a puzzle loads, so no check can run against one
        // being replaced.
        seekBar.progress = 0
        seekBar.isEnabled = false
        tvTitle.text = TITLE
        scope.launch {
            val resp = model.getBlockCaptcha(CaptchaGetOt(AppBaseUtils.deviceId))
            val data = resp.data
            if (resp.code != CODE_OK || data == null) {
                // The slider stays disabled here, and the title shows the message until the user
                // asks for another puzzle.
                tvTitle.text = resp.msg ?: "验证码加载失败，请点击换一张"
                return@launch
            }
            captcha = data
            background = decode(data.originalImageBase64)
            val piece = decode(data.jigsawImageBase64)
            ivBackground.setImageBitmap(background)
            ivPiece.setImageBitmap(piece)
            // The piece is drawn at the scale the background is shown at.
            val bg = background
            // If the background view is not laid out yet, its width is 0 and the piece keeps its
            // bitmap size. A 300 px background shown 600 px wide gives scale 2, so a 50 px piece
            // becomes 100 px.
            val scale = if (bg != null && bg.width > 0 && ivBackground.width > 0) ivBackground.width / bg.width.toFloat() else 1f
            ivPiece.layoutParams = ivPiece.layoutParams.apply {
                width = ((piece?.width ?: 0) * scale).toInt()
                height = ((piece?.height ?: 0) * scale).toInt()
            }
            movePiece(0)
            seekBar.isEnabled = true
        }
    }

    /** slides the piece along with the slider */
    private fun movePiece(progress: Int) {
        // Travel is the shown background width minus the shown piece width, so at full progress
        // the piece's right edge meets the background's.
        val width = ivBackground.width - ivPiece.layoutParams.width
        // Before layout, or when the piece is as wide as the background, there is no travel, and
        // the translation is left unchanged.
        if (width <= 0) return
        // For example, 500 px of travel at progress 250 gives translationX 125.
        ivPiece.translationX = width * progress / SLIDER_MAX.toFloat()
    }

    /** the slider position as x in the puzzle image's own pixels */
    private fun pointX(progress: Int): Double {
        val bg = background
        val piece = (ivPiece.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap
        // This range is in bitmap pixels, so it does not depend on how the views scale the images.
        // A 300 px background and a 50 px piece give range 250, and progress 500 then gives x
        // 125.0.
        val range = if (bg != null && piece != null) (bg.width - piece.width).toDouble() else IMAGE_WIDTH
        return range * progress / SLIDER_MAX.toDouble()
    }

    private fun check(progress: Int) {
        // Nothing is sent if no puzzle has loaded or it has no token; the slider is then left as
        // it was.
        val c = captcha ?: return
        val token = c.token ?: return
        val key = c.secretKey ?: ""
        val point = MApp.gson.toJson(mapOf("x" to pointX(progress), "y" to 5.0))
        // The slider stays locked until the reply, so a second release cannot start a parallel
        // check; the reload after a failure unlocks it again.
        seekBar.isEnabled = false
        scope.launch {
            val resp = model.checkBlockCaptcha(
                CaptchaCheckOt(c.captchaType ?: CAPTCHA_TYPE, AESUtil.encode(point, key), token)
            )
            if (resp.code == CODE_OK && resp.data?.result == true) {
                // Joins the token and the point JSON with --- and encrypts the whole with the
                // captcha's key.
                val verification = AESUtil.encode("$token---$point", key)
                listener?.onResultsClick(verification)
                dismiss()
            } else {
                // A check the server answered (code 1) but did not pass carries no message of its own.
                val msg = if (resp.code == CODE_OK) null else resp.msg
                Toast.makeText(activity, msg ?: "验证失败，请重试", Toast.LENGTH_SHORT).show()
                // Every failed check fetches a fresh puzzle, so each puzzle gets a single attempt.
                load()
            }
        }
    }

    private fun decode(base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) return null
        return try {
            // Accepts both plain Base64 and data-URI strings, since substringAfter returns the
            // whole string when the prefix is absent.
            val bytes = Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
            // decodeByteArray gives null for bytes that are not an image; malformed Base64 throws
            // and is caught below, which also yields null.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private const val TITLE = "请完成安全验证"
        private const val CAPTCHA_TYPE = "blockPuzzle"
        private const val SLIDER_MAX = 1000
        private const val IMAGE_WIDTH = 310.0
    }
}
