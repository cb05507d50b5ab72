/*
 * Copies the pixels a GLSurfaceView is currently showing into a bitmap whose longer side is about
 * maxSize, without rendering the scene again. It turns the callback-based PixelCopy API into a
 * suspend function. captureFrame simply delegates to captureSnapshot, and captureFrameWithTimeout
 * wraps that call with a time limit. captureSnapshot posts its work to the GL thread and resumes
 * once the copy callback arrives.
 */
package app.gl.capture

import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import android.os.Build
import android.view.PixelCopy
import coroutines.runCatchingWithTimeout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlin.math.roundToInt

object GlScreenshot {

    suspend fun captureFrame(view: GLSurfaceView, maxSize: Int): Bitmap? {
        return captureSnapshot(view, maxSize)
    }

    suspend fun captureFrameWithTimeout(view: GLSurfaceView, maxSize: Int, timeoutMillis: Int): Bitmap? {
        return withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher, and getOrNull turns any failure or timeout from the
            // wrapped call into a null result.
            runCatchingWithTimeout(timeoutMillis) { captureFrame(view, maxSize) }.getOrNull()
        }
    }

    /**
     * Attempts a screenshot by copying what's currently being displayed rather than rendering the OpenGL scene again.
     * Unfortunately, this does not capture the user interface and overlaid.
     */
    suspend fun captureSnapshot(view: GLSurfaceView, maxSize: Int): Bitmap? =
        suspendCoroutine { cont ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // PixelCopy exists only from API 24 (N), so older devices get null at once.
                cont.resume(null)
                return@suspendCoroutine
            }
            // The size math, bitmap allocation and copy request run on the GL thread; the
            // coroutine waits until PixelCopy reports back.
            view.queueEvent {
                try {
                    // capture at twice the requested output size, then scale down
                    val scaleOriginalToFinalOutput = maxSize.toFloat() / max(view.width, view.height)
                    // Example: a 1080x1920 view with maxSize 512 gives a scale of 512/1920 ≈
                    // 0.267, so the capture is 576x1024 and the output is 288x512.
                    val scaleOriginalToLargeCapturedOutput = 2f * scaleOriginalToFinalOutput
                    val captureWidth = (view.width * scaleOriginalToLargeCapturedOutput).roundToInt()
                    val captureHeight = (view.height * scaleOriginalToLargeCapturedOutput).roundToInt()
                    val bitmap = Bitmap.createBitmap(
                        captureWidth,
                        captureHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    // The callback is delivered on the view's handler, and the continuation is
                    // resumed there.
                    PixelCopy.request(
                        view,
                        bitmap,
                        { result ->
                            if (result == PixelCopy.SUCCESS) {
                                // scale captured screenshot down to the requested output size
                                val outputWidth = (view.width * scaleOriginalToFinalOutput).roundToInt()
                                val outputHeight = (view.height * scaleOriginalToFinalOutput).roundToInt()
                                // Filtering smooths the halving from capture size to output size.
                                val finalOutputBitmap =
                                    Bitmap.createScaledBitmap(bitmap, outputWidth, outputHeight, true)
                                cont.resume(finalOutputBitmap)
                            } else {
                                cont.resumeWithException(
                                    RuntimeException("Cannot take screenshot. Error code: $result")
                                )
                            }
                        },
                        view.handler
                    )
                } catch (e: Exception) {
                    // Covers errors such as createBitmap rejecting a non-positive size when
                    // maxSize is 0.
                    cont.resumeWithException(e)
                }
            }
        }
}
