/*
 * Blurs a bitmap in place with RenderScript's intrinsic blur script, running one pass plus as many
 * extra passes as requested. Each call builds its own input and output allocations and blur script
 * from the shared RenderScript context, and destroys them before returning.
 */
package com.bratevan.net.presentation.common

import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.renderscript.Type

@Suppress("DEPRECATION")
class RSBlurProcessor(private val renderScript: RenderScript) {
  /**
   * Writes the result back into the given bitmap and returns that same object. With repeat = 2 the
   * blur runs three times in all, and a zero or negative repeat gives a single pass.
   */
  fun applyBlur(bitmap: Bitmap, radius: Float, repeat: Int): Bitmap {
    val w = bitmap.width
    val h = bitmap.height

    val intrinsicBlur: ScriptIntrinsicBlur
    val inAlloc: Allocation
    inAlloc = Allocation.createTyped(
      renderScript,
      Type.Builder(renderScript, Element.RGBA_8888(renderScript))
        .setX(w)
        .setY(h)
        .setMipmaps(false)
        .create()
    )
    intrinsicBlur = ScriptIntrinsicBlur.create(
      renderScript,
      Element.U8_4(renderScript)
    )
    // ScriptIntrinsicBlur accepts only radii above 0 and up to 25.
    intrinsicBlur.setRadius(radius)
    inAlloc.copyFrom(bitmap)
    val outAlloc = Allocation.createTyped(renderScript, inAlloc.type)
    intrinsicBlur.setInput(inAlloc)
    intrinsicBlur.forEach(outAlloc)
    // Each extra pass blurs the already blurred pixels again
    for (r in 0 until repeat) {
      inAlloc.copy2DRangeFrom(0, 0, w, h, outAlloc, 0, 0)
      intrinsicBlur.forEach(outAlloc)
    }
    outAlloc.copyTo(bitmap)
    outAlloc.destroy()
    inAlloc.destroy()
    intrinsicBlur.destroy()

    return bitmap
  }
}
