package belrevia.core.utils.coil

import android.graphics.Bitmap
import android.graphics.Canvas
import coil.size.Size
import coil.transform.Transformation

/**
 * Puts the image in the middle of a transparent square as wide as its longer side, so an icon
 * keeps its proportions where a square is shown.
 */
class WrapSquareTransformation : Transformation {

    override val cacheKey: String = WrapSquareTransformation::class.java.name

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val side = maxOf(input.width, input.height)
        if (input.width == input.height) return input
        val output = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        Canvas(output).drawBitmap(input, (side - input.width) / 2f, (side - input.height) / 2f, null)
        return output
    }
}
