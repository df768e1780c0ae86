/*
 * Shows a live camera preview in a bottom sheet and decodes QR codes from its frames on a
 * background handler thread. The camera opens only once the preview surface exists and the camera
 * permission is granted; `openCameraIfReady` is called from `onStart`, the surface callback and
 * the permission result, so whichever comes last does the open. `openCameraRunnable` opens the
 * camera, hands the overlay geometry to the main thread, starts an autofocus loop and posts the
 * first frame request. Each frame that fails to decode posts a new request, and a decoded result
 * goes to the UI thread through `ScanResultRunnable`. Camera release is posted to the same thread
 * on stop and on view destruction, so it runs after any open already queued there.
 */
package com.alrozo.wallet.ui.scanner

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blockchain.explorer.wallet.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import app.network.api.ApplicationProvider
import m1.o.a.a as SavedStateFactory
import com.alrozo.wallet.ui.FragmentInjector
import app.ui.scanner.CameraManager
import app.ui.scanner.ScanResultRunnable
import app.ui.scanner.ScannerResultCallback
import app.di.Event
import app.di.EventObserver
import dagger.hilt.android.EntryPointAccessors
import java.util.EnumMap
import java.util.HashMap
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class ScannerFragment : BottomSheetDialogFragment(), TextureView.SurfaceTextureListener {

    @Inject
    lateinit var savedStateViewModelFactory: SavedStateFactory

    /**
     * Scoped to the activity, so events outlive this sheet. The factory must be set before the
     * first access, which `inject` does in `onAttach`.
     */
    val scanViewModel: ScanViewModel by activityViewModels { savedStateViewModelFactory }
    private val analytics: FirebaseAnalytics = Firebase.analytics

    /**
     * Written on the main thread and read by `openCameraIfReady`, so it is volatile.
     */
    @Volatile
    private var surfaceReady = false
    @JvmField var vibrator: Vibrator? = null

    private var cameraThread: HandlerThread? = null

    /**
     * Volatile because the camera-thread runnables and the preview callback read it as well as the
     * main thread.
     */
    @Volatile
    private var cameraHandler: Handler? = null
    /**
     * Keyed by view id. It is created lazily and cleared in `onDestroyView`, so it never returns
     * views from an earlier view hierarchy.
     */
    private var viewCache: HashMap<Int, View>? = null
    private val cameraManager: CameraManager = CameraManager()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container exists only once the dialog is shown, so sizing and the callback are
        // set up here.
        dialog.setOnShowListener { di ->
            val d = di as BottomSheetDialog

            val bottomSheet = d.findViewById<FrameLayout>(com.blockchain.explorer.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                val layoutParams = bottomSheet.layoutParams
                // The sheet takes two thirds of the screen height; for example, 2400 px / 1.5
                // gives 1600 px.
                val bottomSheetHeight = (Resources.getSystem().displayMetrics.heightPixels / 1.5).roundToInt()
                layoutParams.height = bottomSheetHeight
                bottomSheet.layoutParams = layoutParams
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With a peek height of zero, the collapsed state hides the sheet completely, so
                // the callback below treats collapse as a dismissal.
                behavior.peekHeight = 0
            }

            val bottomSheetInternal = d.findViewById<FrameLayout>(com.blockchain.explorer.R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                val b = BottomSheetBehavior.from(bottomSheetInternal)
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            // The callback is removed before `dismiss` so that later state changes
                            // cannot call it again.
                            b.removeBottomSheetCallback(this)
                            dismiss()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                }.let(b::addBottomSheetCallback)
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_scanner, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(context)
    }

    private fun inject(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(context.applicationContext, ApplicationProvider::class.java)
        savedStateViewModelFactory = FragmentInjector(entryPoint, this, null).createViewModelProvider()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // An empty result array counts as a denial.
        if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            openCameraIfReady()
        } else {
            // The observer set in `onViewCreated` reacts to this event by dismissing the sheet.
            scanViewModel.permissionDenied.value = Event(Unit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Locking the orientation keeps the display rotation read at camera open valid for the
        // overlay matrix.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

        val textureView = findCachedView(R.id.previewView) as TextureView
        textureView.surfaceTextureListener = this

        // A single looper runs the camera open, frame requests, autofocus and release in the order
        // they were posted.
        cameraThread = HandlerThread("cameraThread", Process.THREAD_PRIORITY_BACKGROUND).apply {
            start()
        }
        cameraHandler = cameraThread?.looper?.let { Handler(it) }

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // If permission is already granted, the surface callback or `onStart` opens the camera
            // instead.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 0)
        }

        scanViewModel.permissionDenied.observe(viewLifecycleOwner, EventObserver<Unit> { dismiss() })
        analytics.logEvent("ScannerFragment", null)
    }

    override fun onStart() {
        super.onStart()
        // The camera released in onStop is opened again once the sheet is visible.
        openCameraIfReady()
    }

    override fun onStop() {
        super.onStop()
        // The release is posted rather than run directly, so it happens after any open still
        // queued on the camera thread.
        cameraHandler?.post(stopCameraRunnable)
    }

    override fun onDestroyView() {
        // The queue is cleared before the thread quits, so only the camera release runs after the view is gone.
        cameraHandler?.removeCallbacksAndMessages(null)
        cameraHandler?.post(stopCameraRunnable)
        // `quitSafely` still runs the messages that are already due, so the posted release
        // completes before the thread ends.
        cameraThread?.quitSafely()
        (findCachedView(R.id.previewView) as TextureView).surfaceTextureListener = null
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        super.onDestroyView()
        viewCache?.clear()
    }

    /**
     * The first of the two conditions `openCameraIfReady` checks.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        surfaceReady = true
        openCameraIfReady()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        // NO-OP
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        surfaceReady = false
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        // NO-OP
    }

    @Suppress("DEPRECATION")
    private fun displayRotation(): Int {
        // Falls back to rotation 0 when the fragment has no activity.
        val rotation = activity?.windowManager?.defaultDisplay?.rotation ?: Surface.ROTATION_0
        return when (rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            Surface.ROTATION_0 -> 0
            else -> throw IllegalStateException("rotation: $rotation")
        }
    }

    /**
     * Runs on the camera thread. Any exception while opening is reported as a camera error event,
     * and nothing retries here.
     */
    private val openCameraRunnable = Runnable {
        try {
            val camera = cameraManager.open(findCachedView(R.id.previewView) as TextureView, displayRotation())

            val framingRect = cameraManager.framingRect
            val framingRectInWindow = RectF(cameraManager.framingRectInPreview)
            // The preview-space framing rect is copied and moved to the origin, so only its size
            // is mapped onto `framingRect` below.
            framingRectInWindow.offsetTo(0f, 0f)

            val cameraInfo = cameraManager.cameraInfo
            val mirrored = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
            val orientation = cameraInfo.orientation

            // View changes must happen on the main thread. A coroutine launched on the lifecycle
            // scope does not run once that lifecycle is destroyed.
            lifecycleScope.launch {
                if (framingRect != null) {
                    (findCachedView(R.id.scannerView) as ScannerView?)?.let { scannerView ->
                        val currentRotation = displayRotation()
                        scannerView.framingRect = framingRect
                        // The order matters because these operations do not commute: map the
                        // frame, undo the display rotation, mirror for a front camera, then apply
                        // the sensor orientation. For example, a back camera with orientation 90
                        // on a display at 90 gets a net rotation of zero.
                        scannerView.frameMatrix.setRectToRect(framingRectInWindow, RectF(framingRect), Matrix.ScaleToFit.FILL)
                        scannerView.frameMatrix.postRotate(-currentRotation.toFloat(), framingRect.exactCenterX(), framingRect.exactCenterY())
                        scannerView.frameMatrix.postScale(if (mirrored) -1f else 1f, 1f, framingRect.exactCenterX(), framingRect.exactCenterY())
                        scannerView.frameMatrix.postRotate(orientation.toFloat(), framingRect.exactCenterX(), framingRect.exactCenterY())
                        scannerView.invalidate()
                    }
                }
            }

            val parameters = camera.parameters
            val focusMode = parameters.focusMode
            // Only auto and macro focus need repeated `autoFocus` calls; other modes are left
            // alone.
            if (Camera.Parameters.FOCUS_MODE_AUTO == focusMode || Camera.Parameters.FOCUS_MODE_MACRO == focusMode) {
                cameraHandler?.post(AutoFocusRunnable(camera, cameraHandler))
            }

            scanViewModel.cameraReady.postValue(Event(Unit))
            // The first frame request starts the decode loop that `PreviewFrameCallback` keeps
            // going.
            cameraHandler?.post(requestPreviewRunnable)
        } catch (e: Exception) {
            scanViewModel.cameraError.postValue(Event(Unit))
        }
    }

    private val stopCameraRunnable = Runnable {
        // Clears pending frame requests and autofocus reschedules so that none of them touch the
        // camera after it is released.
        cameraHandler?.removeCallbacksAndMessages(null)
        val camera = cameraManager.camera
        if (camera != null) {
            try {
                camera.stopPreview()
            } catch (re: RuntimeException) {
                CameraManager.log.warn("something went wrong while stopping camera preview", re)
            }
            cameraManager.camera!!.release()
        }
    }

    private val requestPreviewRunnable = CameraPreviewRequest(this)

    /**
     * One instance is reused for every frame, so the reader and the hint map are shared across all
     * decode attempts.
     */
    class CameraPreviewRequest(@JvmField val fragment: ScannerFragment) : Runnable {

        private val decoder = QRCodeReader()
        private val decodeHints = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)

        override fun run() {
            val cameraManager = fragment.cameraManager
            try {
                // A one-shot callback delivers a single frame, so each frame needs a new request.
                // If this call throws, the loop stops until the camera is opened again.
                cameraManager.camera!!.setOneShotPreviewCallback(PreviewFrameCallback(this))
            } catch (re: RuntimeException) {
                CameraManager.log.warn("problem requesting preview frame, callback won't be called", re)
            }
        }

        private class PreviewFrameCallback(private val request: CameraPreviewRequest) : Camera.PreviewCallback {
            override fun onPreviewFrame(data: ByteArray, camera: Camera?) {
                // Returning without reposting ends the decode loop once the fragment has left its
                // activity.
                if (request.fragment.activity == null) {
                    return
                }

                if (!request.fragment.isDetached && request.fragment.context != null) {
                    val cameraManager = request.fragment.cameraManager
                    val previewSize = cameraManager.previewSize
                    val frame = cameraManager.framingRectInPreview

                    // Only the framing window of the frame is decoded. For example, with a
                    // 1280x720 preview and a frame of left 340, top 60 and width 600, just that
                    // 600-pixel-wide region is read. The final `false` means the image is not
                    // flipped horizontally.
                    val source = PlanarYUVLuminanceSource(
                        data,
                        previewSize.width,
                        previewSize.height,
                        frame.left.toInt(),
                        frame.top.toInt(),
                        frame.width().toInt(),
                        cameraManager.framingRectInPreview.height().toInt(),
                        false
                    )

                    val bitmap = BinaryBitmap(HybridBinarizer(source))
                    try {
                        // A new result-point callback is attached for every frame.
                        request.decodeHints[DecodeHintType.NEED_RESULT_POINT_CALLBACK] = ScannerResultCallback(request)
                        val result = request.decoder.decode(bitmap, request.decodeHints)
                        request.fragment.activity?.runOnUiThread(ScanResultRunnable(request, d.g.g.q(result)))
                    } catch (e: Exception) {
                        // A frame with no readable code throws, and posting the request again asks
                        // for the next frame.
                        request.fragment.cameraHandler?.post(request) // reschedule
                    } finally {
                        // Clears the reader state so the next frame starts fresh.
                        request.decoder.reset()
                    }
                }
            }
        }
    }

    private fun openCameraIfReady() {
        // Both the surface and the permission must be ready. The open itself runs on the camera
        // thread.
        if ((surfaceReady) && (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            cameraHandler?.post(openCameraRunnable)
        }
    }

    /**
     * Repeats autofocus 2500 ms after each focus cycle finishes, on the camera thread. If
     * `autoFocus` throws, the exception is ignored and no further run is scheduled.
     */
    private class AutoFocusRunnable(private val camera: Camera, handler: Handler?) : Runnable {

        // Schedules the next focus run once the current one has finished
        private val autoFocusCallback = Camera.AutoFocusCallback { _, _ ->
            if (handler != null) {
                // Inside this lambda, `this` is the enclosing `AutoFocusRunnable`, so the same
                // runnable is posted again.
                handler.postDelayed(this, 2500)
            }
        }

        override fun run() {
            try {
                camera.autoFocus(autoFocusCallback)
            } catch (re: Exception) {
            }
        }
    }

    /**
     * Returns null before the view exists. A missing id is looked up again on each call, because a
     * cached null counts as a miss.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    companion object {
        const val DEFAULT_ERROR_CODE = 0
    }
}
