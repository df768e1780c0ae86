package com.alrozo.wallet.ui.scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * Draws over the camera preview: the area outside the framing rect dimmed, the rect's border (green
 * once a code is read), and the possible result points that the decoder reports, given in preview
 * coordinates and mapped onto the view by [frameMatrix], each for [POINT_LIFETIME_MS].
 */
class ScannerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    companion object {
        private const val POINT_LIFETIME_MS = 2000L
    }

    var framingRect: Rect? = null

    val frameMatrix = Matrix()

    @JvmField
    val resultPoints = HashMap<FloatArray, Long>()

    private var isResult = false

    private val maskPaint = Paint().apply { color = 0x60000000 }
    private val framePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.WHITE
    }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.YELLOW }

    fun setIsResult(isResult: Boolean) {
        this.isResult = isResult
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val frame = framingRect ?: return
        val width = width.toFloat()
        val height = height.toFloat()
        canvas.drawRect(0f, 0f, width, frame.top.toFloat(), maskPaint)
        canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), frame.bottom.toFloat(), maskPaint)
        canvas.drawRect(frame.right.toFloat(), frame.top.toFloat(), width, frame.bottom.toFloat(), maskPaint)
        canvas.drawRect(0f, frame.bottom.toFloat(), width, height, maskPaint)

        framePaint.color = if (isResult) Color.GREEN else Color.WHITE
        canvas.drawRect(frame, framePaint)

        val now = System.currentTimeMillis()
        val point = FloatArray(2)
        val iterator = resultPoints.entries.iterator()
        while (iterator.hasNext()) {
            val (preview, time) = iterator.next()
            if (now - time > POINT_LIFETIME_MS) {
                iterator.remove()
                continue
            }
            frameMatrix.mapPoints(point, preview)
            canvas.drawCircle(point[0], point[1], 6f, pointPaint)
        }
        if (resultPoints.isNotEmpty()) {
            // Drawn again so that the points fade out when their time is up.
            postInvalidateDelayed(POINT_LIFETIME_MS)
        }
    }
}
