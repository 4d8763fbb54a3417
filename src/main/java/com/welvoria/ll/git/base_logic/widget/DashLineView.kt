/*
 * Custom view that draws one dashed line through its middle, horizontal or vertical depending on
 * its shape. init reads width, dash lengths and colour from DashLineView attributes once into a
 * single Paint, and onDraw only chooses the endpoints.
 */
package com.welvoria.ll.git.base_logic.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.welvoria.ll.git.base_logic.R

/**
 * 绘制横线或者竖线
 */
class DashLineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val mPaint: Paint

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashLineView)
        //线粗
        val mLineWidth = typedArray.getDimension(R.styleable.DashLineView_line_width, 5f)
        //默认虚线实、虚默认长度
        val lineDash = typedArray.getDimension(R.styleable.DashLineView_line_dash, 5f)
        //虚线实、虚长度
        val dash1 = typedArray.getDimension(R.styleable.DashLineView_line_dash1, lineDash)
        // Both dash lengths fall back to line_dash, which itself defaults to 5 px. Setting only
        // line_dash therefore gives equal dash and gap lengths.
        val dash2 = typedArray.getDimension(R.styleable.DashLineView_line_dash2, lineDash)
        //颜色
        val mLineColor =
            typedArray.getColor(R.styleable.DashLineView_line_color, Color.parseColor("#dddddd"))
        typedArray.recycle()
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = mLineColor
            //线宽
            strokeWidth = mLineWidth
            // The interval array means a dash of length dash1, then a gap of dash2, starting at
            // phase 0.
            pathEffect = DashPathEffect(floatArrayOf(dash1, dash2), 0f)
        }

    }

    override fun onDraw(canvas: Canvas) {
        // Only a view taller than it is wide counts as vertical, so a square view gets a
        // horizontal line. With w=4 and h=100 the line runs from (2,0) to (2,100). Integer
        // division floors odd sizes.
        val w = width
        val h = height
        //判断是横线还是竖线
        val isV = h > w
        val l = if (isV) w / 2 else 0
        val t = if (isV) 0 else h / 2
        val right = if (isV) l else w
        val bottom = if (isV) h else t
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        canvas.drawLine(l.toFloat(), t.toFloat(), right.toFloat(), bottom.toFloat(), mPaint)
    }
}
