/*
 * A FrameLayout that shows one pin cell: a centered TextView holding the value, or a background
 * drawable in its place when masked, plus an optional bottom indicator bar. Every styling value
 * comes from PinView attributes read once in the constructor and kept in fields. setText and
 * setViewState then only swap text, backgrounds and indicator colors from those fields. Without
 * showIndicator no indicator exists, so the indicator color updates do nothing.
 */
package app.widget.pin

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.app.sploot.R

/**
 * View to display the pin that the user entered
 */
class PinView : FrameLayout {

    /**
     * Null unless showIndicator was set, which is why every use goes through a safe call.
     */
    private var indicator: View? = null
    private var textView: TextView? = null
    /**
     * Set from valueAsPin; when true, setText never displays the characters themselves.
     */
    private var masked: Boolean = false
    /**
     * Resource id shown behind a masked, non-empty cell; it defaults to bg_pin.
     */
    private var pinBackground: Int = 0
    private var emptyBackground: Int = 0

    // variables to hold the color state for the different types of the views
    private var activeColor: Int = 0
    private var idleColor: Int = 0
    private var errorColor: Int = 0
    private var completeColor: Int = 0
    /**
     * Background resource ids for the view itself, one per state; each falls back to
     * backgroundDefault when its attribute is absent.
     */
    private var idleBackground: Int = 0
    private var activeBackground: Int = 0
    private var errorBackground: Int = 0
    private var completeBackground: Int = 0


    /**
     * Creates a new PinView instance.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // The typed array must stay open until every attribute is read and is recycled at the end
        // of the constructor.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PinView)
        val res = context.resources
        // 2dp is converted to pixels and truncated to a whole pixel before going back to float; at
        // density 2.75, 5.5 becomes 5.0.
        val defaultIndicatorHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            res.displayMetrics
        ).toInt().toFloat()
        // This uses the same truncation for 24dp; at density 1.5 it gives 36.0.
        val defaultValueTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f,
            res.displayMetrics
        ).toInt().toFloat()
        val valueTextColor = typedArray.getColor(
            R.styleable.PinView_valueTextColor, ResourcesCompat.getColor(
                res,
                R.color.black, null
            )
        )
        // getDimension returns pixels, already scaled from whatever unit the attribute used.
        val indicatorHeight =
            typedArray.getDimension(R.styleable.PinView_indicatorHeight, defaultIndicatorHeight)
        // when set to a non-zero value it is used for all four indicator margins
        val indicatorMargin = typedArray.getDimension(
            R.styleable.PinView_indicatorMargin,
            DimensionUtils.dpToPx(context, 0).toFloat()
        )
        // A default passed to getDimension is returned unscaled, so each side margin defaults to 2
        // raw pixels, not 2dp.
        val indicatorMarginBottom =
            typedArray.getDimension(R.styleable.PinView_indicatorMarginBottom, 2f)
        val indicatorMarginLeft = typedArray.getDimension(R.styleable.PinView_indicatorMarginLeft, 2f)
        val indicatorMarginRight =
            typedArray.getDimension(R.styleable.PinView_indicatorMarginRight, 2f)
        val indicatorMarginTop =
            typedArray.getDimension(R.styleable.PinView_indicatorMarginTop, 2f)
        masked = typedArray.getBoolean(R.styleable.PinView_valueAsPin, false)
        pinBackground = typedArray.getResourceId(R.styleable.PinView_pinBackground, R.drawable.bg_pin)

        emptyBackground =
            ResourcesCompat.getColor(context.resources, R.color.transparent, null)


        // This defaults to false, so unless the layout asks for it no indicator view is created.
        val showIndicator = typedArray.getBoolean(R.styleable.PinView_showIndicator, false)
        val valueTextSize =
            typedArray.getDimension(R.styleable.PinView_valueTextSize, defaultValueTextSize)
        // Asset path for the value typeface; when it is null the TextView keeps its default
        // typeface.
        val valueFontAsset = typedArray.getString(R.styleable.PinView_valueFont)

        // backgroundDefault is both the fallback for the four state backgrounds and the initial
        // background applied below.
        val backgroundDefault = typedArray.getResourceId(
            R.styleable.PinView_backgroundDefault,
            ResourcesCompat.getColor(res, R.color.transparent, null)
        )

        activeBackground =
            typedArray.getResourceId(R.styleable.PinView_activeBackground, backgroundDefault)
        idleBackground =
            typedArray.getResourceId(R.styleable.PinView_idleBackground, backgroundDefault)
        completeBackground =
            typedArray.getResourceId(R.styleable.PinView_completeBackground, backgroundDefault)
        errorBackground =
            typedArray.getResourceId(R.styleable.PinView_errorBackground, backgroundDefault)

        // With no attributes given, active and complete fall back to black, idle to grey and error
        // to red.
        activeColor = typedArray.getColor(
            R.styleable.PinView_activeColor, ResourcesCompat.getColor(
                res,
                R.color.black, null
            )
        )
        idleColor = typedArray.getColor(
            R.styleable.PinView_idleColor, ResourcesCompat.getColor(
                res,
                R.color.grey, null
            )
        )
        errorColor = typedArray.getColor(
            R.styleable.PinView_errorColor, ResourcesCompat.getColor(
                res,
                R.color.red, null
            )
        )
        completeColor = typedArray.getColor(
            R.styleable.PinView_completeColor, ResourcesCompat.getColor(
                res,
                R.color.black, null
            )
        )

        // This background holds until the first setViewState call replaces it.
        setBackgroundResource(backgroundDefault)

        // calculate and add the text view
        val layoutParamsTextView = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // The text is centered both by layout gravity and by the TextView's own gravity.
        layoutParamsTextView.gravity = Gravity.CENTER
        textView = TextView(context)
        textView?.let {
            it.gravity = Gravity.CENTER
            if (valueFontAsset != null) {
                // A missing or unreadable font asset is caught and printed, so construction
                // continues with the default typeface.
                try {
                    it.typeface = Typeface.createFromAsset(context.assets, valueFontAsset)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            it.setTextColor(valueTextColor)
            // The size is given in pixels because valueTextSize is already in pixels; passing it
            // as sp would scale it twice.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize)
            addView(it, layoutParamsTextView)
        }

        // calculate layout and add the indicator
        if (showIndicator) {
            // The bar spans the full width at the truncated indicator height and sits on the
            // bottom edge.
            val layoutParamsView =
                FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, indicatorHeight.toInt())
            layoutParamsView.gravity = Gravity.BOTTOM
            // A non-zero indicatorMargin overrides all four side margins; for example,
            // indicatorMargin 4px with indicatorMarginLeft 10px gives a left margin of 4. Its
            // default is dpToPx of 0, which is 0, so by default each side uses its own attribute.
            val marginTop = if (indicatorMargin != 0f) indicatorMargin else indicatorMarginTop
            val marginBottom = if (indicatorMargin != 0f) indicatorMargin else indicatorMarginBottom
            val marginLeft = if (indicatorMargin != 0f) indicatorMargin else indicatorMarginLeft
            val marginRight = if (indicatorMargin != 0f) indicatorMargin else indicatorMarginRight

            layoutParamsView.leftMargin = marginLeft.toInt()
            layoutParamsView.rightMargin = marginRight.toInt()
            layoutParamsView.bottomMargin = marginBottom.toInt()
            layoutParamsView.topMargin = marginTop.toInt()

            // The indicator is added after the text view, so it draws on top of it.
            indicator = View(context)
            addView(indicator, layoutParamsView)
        }
        typedArray.recycle()
    }

    /**
     * When unmasked, the value is shown as is. When masked, the text is always cleared and only
     * the TextView's background changes: an empty value gets emptyBackground, and anything else,
     * such as "7", gets pinBackground. That background sits on the TextView, above the state
     * background setViewState puts on the PinView.
     */
    fun setText(value: String) {
        if (!masked) {
            textView?.text = value
        } else {
            textView?.text = ""
            if (value == "") {
                textView?.setBackgroundResource(emptyBackground)
            } else {
                textView?.setBackgroundResource(pinBackground)
            }
        }
    }


    /**
     * Sets the state for the PinView. The state can either be active, idle, completed and error.
     * @param state -1 for error, 0 for idle, 1 for active and 2 for completed.
     */
    fun setViewState(state: Int) {
        // Any state other than -1, 0, 1 or 2 leaves both the indicator color and the background
        // untouched.
        when (state) {
            0 -> {
                this.indicator?.setBackgroundColor(this.idleColor)
                this.setBackgroundResource(this.idleBackground)
            }

            1 -> {
                this.indicator?.setBackgroundColor(this.activeColor)
                this.setBackgroundResource(this.activeBackground)
            }

            -1 -> {
                this.indicator?.setBackgroundColor(this.errorColor)
                this.setBackgroundResource(this.errorBackground)
            }

            2 -> {
                this.indicator?.setBackgroundColor(this.completeColor)
                this.setBackgroundResource(this.completeBackground)
            }
        }
    }
}
