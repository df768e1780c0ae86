package app.ui.scanner

import android.graphics.Rect
import android.graphics.RectF
import android.hardware.Camera
import android.view.TextureView
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Opens the back camera (else the first one) onto a TextureView and starts its preview, turned to
 * the display. A QR code is looked for in a square in the middle: [framingRect] in the view,
 * [framingRectInPreview] the same part of each preview frame.
 */
class CameraManager {
    companion object {
        @JvmField
        val log: Logger = LoggerFactory.getLogger(CameraManager::class.java)

        /** The square's side, as a part of the shorter side. */
        private const val FRAMING_PART = 0.7
    }

    var camera: Camera? = null
        private set
    lateinit var cameraInfo: Camera.CameraInfo
        private set
    lateinit var previewSize: Camera.Size
        private set
    var framingRect: Rect? = null
        private set
    lateinit var framingRectInPreview: RectF
        private set

    @Suppress("DEPRECATION")
    fun open(textureView: TextureView, displayRotation: Int): Camera {
        var cameraId = 0
        val info = Camera.CameraInfo()
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = id
                break
            }
        }
        Camera.getCameraInfo(cameraId, info)
        cameraInfo = info
        val camera = Camera.open(cameraId)
        this.camera = camera

        val parameters = camera.parameters
        // The largest preview size; frames are decoded in the framing square only.
        val size = parameters.supportedPreviewSizes.maxByOrNull { it.width * it.height }!!
        previewSize = size
        parameters.setPreviewSize(size.width, size.height)
        val focusModes = parameters.supportedFocusModes.orEmpty()
        when {
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE in focusModes ->
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            Camera.Parameters.FOCUS_MODE_AUTO in focusModes ->
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
        }
        camera.parameters = parameters

        camera.setDisplayOrientation(
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) (360 - (info.orientation + displayRotation) % 360) % 360
            else (info.orientation - displayRotation + 360) % 360
        )
        camera.setPreviewTexture(textureView.surfaceTexture)

        val viewSide = (minOf(textureView.width, textureView.height) * FRAMING_PART).toInt()
        val viewLeft = (textureView.width - viewSide) / 2
        val viewTop = (textureView.height - viewSide) / 2
        framingRect = Rect(viewLeft, viewTop, viewLeft + viewSide, viewTop + viewSide)
        val previewSide = (minOf(size.width, size.height) * FRAMING_PART).toFloat()
        val previewLeft = (size.width - previewSide) / 2
        val previewTop = (size.height - previewSide) / 2
        framingRectInPreview = RectF(previewLeft, previewTop, previewLeft + previewSide, previewTop + previewSide)

        camera.startPreview()
        return camera
    }
}
