/*
 * Callers get an instance from create, which fixes the side length from the display. They set the
 * content and optionally the error correction level, and then build renders a zxing bit matrix
 * into an ARGB_8888 bitmap. Set modules become black and all other pixels white. Until the setters
 * are called, the content is empty and the level is L.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * Draws a QR code bitmap (zxing) of a square size fitted to the screen.
 */
class QrCodeWriter private constructor(private val size: Int) {
    private var content: String = ""
    private var errorCorrectionLevel: ErrorCorrectionLevel = ErrorCorrectionLevel.L

    fun setContent(content: String) {
        this.content = content
    }

    fun setErrorCorrectionLevel(level: ErrorCorrectionLevel) {
        errorCorrectionLevel = level
    }

    /** Null when the content cannot be encoded. */
    fun build(): Bitmap? {
        // UTF-8 lets non-ASCII content encode, and a margin of 1 keeps a one-module quiet border.
        val hints = mapOf(
            EncodeHintType.ERROR_CORRECTION to errorCorrectionLevel,
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.MARGIN to 1
        )
        val matrix = try {
            // The bitmap takes its size from the matrix rather than from size, because zxing may
            // return a larger matrix than asked for.
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        } catch (e: WriterException) {
            // An encoding WriterException yields null instead of a bitmap.
            return null
        }
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                // Pixels are stored row by row: in a 300-wide matrix, x=5 and y=2 land at index
                // 605.
                pixels[y * matrix.width + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    companion object {
        fun create(context: Context): QrCodeWriter {
            // Integer arithmetic: a 1080×2340 display gives 1080 * 2 / 3 = 720 pixels per side.
            val metrics = context.resources.displayMetrics
            // two thirds of the shorter screen side
            return QrCodeWriter(minOf(metrics.widthPixels, metrics.heightPixels) * 2 / 3)
        }
    }
}
