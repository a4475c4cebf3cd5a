/*
 * Lays out a horizontal row of step circles in a ConstraintLayout and marks progress along it.
 * Assigning steps rebuilds the circles as an evenly spread chain. showStep then adds a
 * progress-colored line from the first circle to the current one, an optional animated segment to
 * the next circle, a remaining-colored line to the last circle, and a name label under the current
 * circle, and finally tints the circles. showStep indexes the circles built by setupSteps, so
 * steps must be set first.
 */
package com.garlenex.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import app.util.dpToPx
import app.util.getThemeColor
import app.util.tintDrawable
import com.google.android.material.R as MaterialR
import com.garlenex.R
import kotlin.properties.Delegates

class StepView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyle) {

    /**
     * Colors and sizes are read when setupSteps or showStep builds views (the two colors also on
     * each animation frame), so changing them does not restyle lines, labels or circles already
     * added.
     */
    var progressColor: Int = ctx.getThemeColor(MaterialR.attr.colorSecondary)

    var remainingColor: Int = ctx.getThemeColor(R.attr.color_background00)

    var stepSize: Int = 10.dpToPx()

    var lineWidth: Int = 3.dpToPx()

    var twinkleDuration: Long = 800L

    var textSize: Float = 12f // sp

    /**
     * Every assignment, even of an equal list, rebuilds the whole row through setupSteps.
     */
    var steps: List<String> by Delegates.observable(listOf()) { _, _, new ->
        setupSteps(new)
    }

    private var stepViews: List<View> = emptyList()

    private var twinkleAnimator: ValueAnimator? = null

    var stepName: TextView? = null

    private fun setupSteps(steps: List<String>) {
        // Cancel the infinite animator first so it stops replacing the background of a line that
        // is about to be removed.
        twinkleAnimator?.cancel()
        twinkleAnimator = null
        // Clears every child, including the lines and label added by showStep.
        removeAllViewsInLayout()

        val stepViews = buildList(steps.size) {
            for (step in steps) {
                val stepView = View(context).apply {
                    id = View.generateViewId()
                    background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.bg_step_inactive_circle,
                        context.theme,
                    )
                }
                addView(stepView, LayoutParams(stepSize, stepSize))

                // Each circle is pinned to the parent's top; cloning after addView puts the new
                // view's stepSize params in the set, and applyTo writes the set back to every
                // child.
                ConstraintSet().apply {
                    clone(this@StepView)
                    connect(stepView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    applyTo(this@StepView)
                }

                add(stepView)
            }
        }
        this.stepViews = stepViews

        // create horizontal chain
        ConstraintSet().apply {
            clone(this@StepView)

            val chains = stepViews.map { it.id }.toIntArray()
            // A spread chain splits the free width evenly among the gaps at both ends and between
            // circles.
            createHorizontalChain(
                // parent left id
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT,

                // parent right id
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,

                // list of views
                chains,

                // weights
                null,

                // chain style
                ConstraintSet.CHAIN_SPREAD,
            )

            applyTo(this@StepView)
        }
    }

    /**
     * Requires a non-empty steps list and a position of at least 0; minOf only clamps from above,
     * so an empty list or negative index throws when stepViews is indexed.
     */
    fun showStep(position: Int, isLast: Boolean = false) {
        twinkleAnimator?.cancel()
        twinkleAnimator = null
        var position = minOf(position, steps.size - 1)
        val previousIndex = position

        if (isLast) {
            position = minOf(position + 1, steps.size - 1)
        }

        // progress line
        ConstraintSet().apply {
            val line = View(context).apply {
                id = View.generateViewId()
                setBackgroundColor(progressColor)
            }
            addView(line, LayoutParams(0, lineWidth))
            clone(this@StepView)

            // The stepSize / 2 margins move both ends from the circles' outer edges to their
            // centers, so 10dp circles get 5dp insets and the segments meet at circle centers.
            connect(line.id, ConstraintSet.LEFT, stepViews.first().id, ConstraintSet.LEFT, stepSize / 2)
            connect(line.id, ConstraintSet.RIGHT, stepViews[previousIndex].id, ConstraintSet.RIGHT, stepSize / 2)
            centerVertically(line.id, stepViews.first().id)

            applyTo(this@StepView)
        }

        // "Twinkling" change color line
        if (isLast) {
            ConstraintSet().apply {
                val newLine = View(context).apply {
                    id = View.generateViewId()
                }.also {
                    twinkleAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = twinkleDuration
                        // Runs until the next showStep call or a change of steps cancels it.
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.REVERSE
                        interpolator = DecelerateInterpolator()

                        // Each frame builds a new drawable whose split point is the current
                        // fraction, so the segment shifts between the progress and remaining
                        // colors.
                        addUpdateListener { animator: ValueAnimator ->
                            it.background = GradientLineDrawable(
                                color1 = progressColor,
                                color2 = remainingColor,
                                mix = animator.animatedFraction,
                            )
                        }

                        start()
                    }
                }
                addView(newLine, LayoutParams(0, lineWidth))
                clone(this@StepView)

                // Spans from the current circle's center to the next one's; when previousIndex is
                // already the last index, both ends sit on the same circle.
                connect(
                    newLine.id,
                    ConstraintSet.LEFT,
                    stepViews[previousIndex].id,
                    ConstraintSet.LEFT,
                    stepSize / 2,
                )
                connect(
                    newLine.id,
                    ConstraintSet.RIGHT,
                    stepViews[position].id,
                    ConstraintSet.RIGHT,
                    stepSize / 2,
                )
                centerVertically(newLine.id, stepViews.first().id)

                applyTo(this@StepView)
            }
        }

        // remaining line
        ConstraintSet().apply {
            val line = View(context).apply {
                id = View.generateViewId()
                setBackgroundColor(remainingColor)
            }
            addView(line, LayoutParams(0, lineWidth))
            clone(this@StepView)

            // Begins at position, which is one past previousIndex when isLast, so this line starts
            // where the animated segment ends.
            connect(line.id, ConstraintSet.LEFT, stepViews[position].id, ConstraintSet.LEFT, stepSize / 2)
            connect(line.id, ConstraintSet.RIGHT, stepViews.last().id, ConstraintSet.RIGHT, stepSize / 2)
            centerVertically(line.id, stepViews.first().id)

            applyTo(this@StepView)
        }

        // step name label
        ConstraintSet().apply {
            // Replaces the label from the previous call; the new one is centered under the current
            // circle, 4dp below it, and also constrained to the parent bottom.
            stepName?.let { removeView(it) }

            TextView(context).apply {
                id = View.generateViewId()
                text = steps[previousIndex]
                typeface = ResourcesCompat.getFont(context, R.font.source_sans_pro_semibold)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, this@StepView.textSize)
                setTextColor(progressColor)
            }.also {
                stepName = it
                addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                clone(this@StepView)

                connect(it.id, ConstraintSet.LEFT, stepViews[previousIndex].id, ConstraintSet.LEFT)
                connect(it.id, ConstraintSet.RIGHT, stepViews[previousIndex].id, ConstraintSet.RIGHT)
                connect(it.id, ConstraintSet.TOP, stepViews[previousIndex].id, ConstraintSet.BOTTOM, 4.dpToPx())
                connect(it.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                applyTo(this@StepView)
            }
        }

        // circles
        stepViews.forEachIndexed { index, stepView ->
            stepView.background = stepView.background.mutate().tintDrawable(
                if (index <= stepViews.size && previousIndex + 1 <= index) remainingColor else progressColor,
            )
        }

        // Above, circles after previousIndex were tinted remainingColor and the rest
        // progressColor, with mutate keeping the tint off the drawable state shared with the
        // resource; raising each circle keeps the lines added after it from covering it.
        stepViews.forEach(View::bringToFront)
    }

    /**
     * Fill that stays color1 from the start up to the mix fraction and then blends to color2 at
     * the far end; mix must lie in 0 to 1 so the gradient stop positions stay ascending.
     */
    class GradientLineDrawable(
        @ColorInt color1: Int,
        @ColorInt color2: Int,
        mix: Float,
    ) : PaintDrawable() {

        init {
            shape = RectShape()
            setShaderFactory(LinearGradientFactory(color1, color2, mix))
        }

        private class LinearGradientFactory(
            @ColorInt private val color1: Int,
            @ColorInt private val color2: Int,
            private val mix: Float,
        ) : ShapeDrawable.ShaderFactory() {

            /**
             * Called with the drawable's size when its bounds are set, so the gradient runs from
             * top-left to bottom-right of the actual line, nearly horizontal for a thin one. With
             * mix 0.25 on a 200px line, about the first 50px are solid color1 and the rest fades
             * to color2.
             */
            override fun resize(width: Int, height: Int): Shader {
                return LinearGradient(
                    0f,
                    0f,
                    width.toFloat(),
                    height.toFloat(),
                    intArrayOf(color1, color1, color2),
                    floatArrayOf(0f, mix, 1f),
                    Shader.TileMode.MIRROR,
                )
            }
        }
    }
}
