/*
 * Gives a ConstraintLayout a rounded, stroked, solid-colour background read from styled
 * attributes. Each change to the stroke colour or the background colour builds a new
 * GradientDrawable from the four stored values and sets it as the background.
 */
package com.torvavik.custom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.sploot.R

class BackgroundLayout : ConstraintLayout {
    private var cornerRadius: Int = 0
    private var strokeWidth: Int = 0
    /**
     * In the constructor this setter runs before backgroundColor is read, so its first drawable
     * has a 0 fill; the call at the end of the constructor replaces it.
     */
    var strokeColor: Int = 0
        set(value) {
            field = value
            applyBackground()
        }
    private var backgroundColor: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        0
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BackgroundLayout, 0, 0)
        cornerRadius = typedArray.getDimensionPixelSize(1, 0)
        strokeWidth = typedArray.getDimensionPixelSize(3, 0)
        strokeColor = typedArray.getColor(2, Color.WHITE)
        backgroundColor = typedArray.getColor(0, Color.WHITE)
        typedArray.recycle()
        applyBackground()
    }

    private fun applyBackground() {
        val drawable = GradientDrawable()
        drawable.setColor(backgroundColor)
        drawable.setStroke(strokeWidth, strokeColor)
        drawable.cornerRadius = cornerRadius.toFloat()
        background = drawable
    }

    /**
     * Overridden so the colour becomes the drawable's fill and the corners and stroke are kept,
     * rather than the background becoming a plain colour.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
        applyBackground()
    }
}
