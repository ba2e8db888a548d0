/*
 * Gives a text view a rounded, stroked background whose fill and stroke colours follow the
 * selected state. The constructor reads the radius, the stroke width and both colour pairs from
 * styled attributes. Each selection change or background-colour call then rebuilds a
 * GradientDrawable from these values.
 */
package com.torvavik.custom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.app.sploot.R

class CustomizableTextView : AppCompatTextView {
    private var cornerRadius: Int = 0
    private var strokeWidth: Int = 0
    private var unselectedStrokeColor: Int = 0
    private var selectedStrokeColor: Int = 0
    private var unselectedFillColor: Int = 0
    private var selectedFillColor: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        0
    ) {
        // Each index below is a position in the R.styleable.CustomizableTextView array, not a resource id.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomizableTextView, 0, 0)
        cornerRadius = typedArray.getDimensionPixelSize(1, 0)
        strokeWidth = typedArray.getDimensionPixelSize(5, 0)
        unselectedStrokeColor = typedArray.getColor(4, Color.WHITE)
        // The selected colours default to the unselected ones, so a view styled with only
        // unselected colours looks the same in both states.
        selectedStrokeColor = typedArray.getColor(3, unselectedStrokeColor)
        unselectedFillColor = typedArray.getColor(0, Color.WHITE)
        selectedFillColor = typedArray.getColor(2, unselectedFillColor)
        typedArray.recycle()
        updateBackground()
    }

    /**
     * Reads the selection again each time, so it must run after any change to the selection or to
     * the stored colours.
     */
    private fun updateBackground() {
        val isSelected = isSelected
        val drawable = GradientDrawable()
        drawable.setColor(if (isSelected) selectedFillColor else unselectedFillColor)
        drawable.setStroke(
            strokeWidth,
            if (isSelected) selectedStrokeColor else unselectedStrokeColor
        )
        drawable.cornerRadius = cornerRadius.toFloat()
        background = drawable
    }

    /**
     * Changes only the unselected fill, so a selected view keeps its selected fill until it is
     * deselected. A selected fill that was defaulted from the old value does not follow.
     */
    override fun setBackgroundColor(color: Int) {
        unselectedFillColor = color
        updateBackground()
    }

    /**
     * The super call runs first, so isSelected already holds the new state when updateBackground
     * reads it.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateBackground()
    }
}
