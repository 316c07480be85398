/*
 * Animates a set of remote images as heads that rise from below the bottom edge, shrink as they
 * near the top and drift sideways, then start again below. setUrls builds one Particle and one
 * Fresco DraweeHolder per URL, matched by index, plus a loaded flag per index that the controller
 * listener sets once the final image arrives. While attached, a TimeAnimator moves each loaded
 * particle up on every frame and invalidates, and onDraw sizes, places and draws each head's
 * drawable. onSizeChanged rebuilds the particles for the new size but keeps the holders and flags,
 * and attach, detach and temporary detach are passed on to the holders.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designfour

import android.animation.TimeAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import android.view.View

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.DraweeHolder
import com.facebook.drawee.view.MultiDraweeHolder
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder

import java.util.ArrayList
import java.util.Date

import kotlin.math.roundToInt
import kotlin.random.Random

class FlyingHeadsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Particles, urls, drawee holders and loaded flags share indexes, so entry i of each belongs
     * to the same head.
     */
    private val particles = ArrayList<Particle>()
    private val urls = ArrayList<String>()
    /**
     * Fixed seed, so every instance produces the same sequence of positions, sizes and speeds.
     */
    private val random = Random(1337)
    private val drawees = MultiDraweeHolder<GenericDraweeHierarchy>()
    /**
     * Radius in pixels for a particle of scale 1, set to 100 in init; also used as the margin
     * below the bottom edge on reset.
     */
    private val wobble: Float
    /**
     * Rise speed in pixels per second before the per-particle factors: 200 dp converted by screen
     * density, e.g. 400 at density 2.
     */
    private val speed: Float
    private var animator: TimeAnimator? = null
    /**
     * Null until setUrls is called; then one flag per URL, false until that image's final image is
     * set.
     */
    private var loaded: MutableList<Boolean>? = null

    class Particle {
        // Horizontal start position.
        var offsetX = 0f
        // Horizontal position the particle drifts away from while it rises.
        var sway = 0f
        /**
         * Vertical centre in pixels; it decreases as the particle rises.
         */
        var y = 0f
        // Current drawn radius.
        var size = 0f
        // A scale factor used to vary the size of the particles.
        var scale = 0f
        var speedFactor = 0f
        /**
         * Pixels per second the particle rises, set in resetParticle from speed, speedFactor and
         * scale.
         */
        var fallSpeed = 0f
    }

    private fun getTransitionListener(idx: Int): BaseControllerListener<ImageInfo> {
        return object : BaseControllerListener<ImageInfo>() {

            /**
             * Only a non-null image marks the index as loaded; a failure leaves the flag false, so
             * that particle is never advanced.
             */
            override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                if (imageInfo != null) {
                    loaded?.set(idx, true)
                }
            }

            override fun onFailure(id: String, throwable: Throwable) {
            }
        }
    }

    /**
     * Replaces all heads: clears the old particles and holders, then rebuilds the flags and
     * holders for the new list. Particles made here use the current width and height, which are 0
     * before layout; onSizeChanged replaces them later.
     */
    fun setUrls(urls: List<String>) {
        this.urls.clear()
        particles.clear()
        drawees.clear()
        this.urls += urls
        loaded = this.urls.map { false }.toMutableList()
        bindDrawees()
    }

    private fun resetParticle(particle: Particle, width: Int, height: Int) {
        // Scale lies in [0.9, 1.75).
        particle.scale = random.nextFloat() * 0.85f + 0.9f
        particle.offsetX = 0.5f * width
        particle.sway = width * random.nextFloat()
        // Starts below the bottom edge by the particle's radius plus up to a quarter of the
        // height, so heads enter unseen and staggered; e.g. height 800 and scale 1 give y between
        // 900 and 1100.
        particle.y = height.toFloat()
        particle.y += particle.scale * wobble
        particle.y += height.toFloat() * random.nextFloat() / 4.0f
        // Example: speed 400, scale 1 and random 0.5 give speedFactor 0.3 and fallSpeed 400*0.3*1
        // = 120 px/s, so larger heads rise faster.
        particle.speedFactor = particle.scale * 0.2f + random.nextFloat() * 0.2f
        particle.fallSpeed = speed * particle.speedFactor * particle.scale
    }

    private fun bindDrawees() {
        urls.forEachIndexed { index, item ->
            val particle = Particle()
            resetParticle(particle, width, height)
            particles.add(particle)
            bindDrawee(item, index)
        }
    }

    private fun bindDrawee(item: String, idx: Int) {
        val holder = DraweeHolder(GenericDraweeHierarchyBuilder(resources).build())
        holder.registerWithContext(context)
        val request: ImageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(item))
            .setProgressiveRenderingEnabled(true)
            .build()
        val controller = Fresco.newDraweeControllerBuilder().setImageRequest(request)
            .setControllerListener(getTransitionListener(idx)).build() as PipelineDraweeController
        holder.setController(controller)
        drawees.add(holder)
    }

    /**
     * Moves each loaded particle up by fallSpeed times the frame's seconds and resets it once its
     * whole radius, scale*wobble, is above the top edge.
     */
    private fun advanceParticles(elapsedMillis: Float) {
        val elapsedSeconds = elapsedMillis / 1000f
        val width = width
        val height = height
        for ((i, particle) in particles.withIndex()) {
            if (loaded?.get(i) == false) continue
            particle.y = particle.y - particle.fallSpeed * elapsedSeconds
            val halfHeight = particle.scale * wobble
            if (particle.y + halfHeight < 0) {
                resetParticle(particle, width, height)
            }
        }
    }

    init {
        Date().time
        wobble = 100f
        speed = 200 * resources.displayMetrics.density
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new animator is made on each attach. Its listener waits for layout so width and height
        // are valid, then advances by the frame delta in milliseconds and requests a redraw.
        animator = TimeAnimator().also {
            it.setTimeListener { _, _, deltaTime ->
                if (!isLaidOut) return@setTimeListener
                advanceParticles(deltaTime.toFloat())
                invalidate()
            }
        }
        animator?.start()
        // Holders must be attached for their images to load and show; onDetachedFromWindow
        // reverses this.
        drawees.onAttach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator?.setTimeListener(null)
        animator?.removeAllListeners()
        // Clearing the reference lets the next attach build a fresh animator.
        animator = null
        drawees.onDetach()
    }

    override fun onDraw(canvas: Canvas) {
        if (urls.isEmpty()) return
        val height = height
        // j runs from about 0 at the bottom edge to about 1 at the top and uses the size from the
        // previous frame; e.g. height 1000, y 500 and previous size 50 give j 0.45 and a new size
        // of 100*scale*0.45.
        var j = 0f
        particles.forEachIndexed { idx, particle ->
            j = 1 - (particle.y + particle.size) / height.toFloat()
            particle.size = particle.scale * wobble * j
            // Loaded heads are not drawn once they are outside the view.
            if (loaded?.get(idx) == true &&
                (particle.y + particle.size < 0 || particle.y - particle.size > height)
            ) {
                return@forEachIndexed
            }
            val save = canvas.save()
            // x moves from offsetX, the centre, at j=0 toward 2*offsetX - sway, that is width
            // minus sway, at j=1.
            canvas.translate(
                particle.offsetX + (particle.offsetX - particle.sway) * j,
                particle.y
            )
            val cx = particle.size.roundToInt()
            val cy = particle.size.roundToInt()
            // Particle does not override equals, so indexOf finds this particle by identity at the
            // same index as idx, which selects its holder.
            val i = particles.indexOf(particle)
            // Bounds centred on the translated origin make the drawable a square of side 2*size.
            drawees.get(i).topLevelDrawable?.setBounds(-cx, -cy, cx, cy)
            drawees.get(i).topLevelDrawable?.draw(canvas)
            canvas.restoreToCount(save)
        }
    }

    /**
     * Temporary detach detaches the holders without stopping the animator; this reattaches them.
     */
    override fun onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach()
        drawees.onAttach()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Positions depend on size, so all particles are rebuilt for w and h. Holders and loaded
        // flags are kept, and indexes still match because one particle is made per URL.
        particles.clear()
        urls.forEach { _ ->
            val particle = Particle()
            resetParticle(particle, w, h)
            particles.add(particle)
        }
    }

    override fun onStartTemporaryDetach() {
        super.onStartTemporaryDetach()
        drawees.onDetach()
    }
}
