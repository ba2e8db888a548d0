/*
 * Draws a ring-shaped gauge: an unfinished arc spanning arcAngle degrees, a finished arc whose
 * sweep is progress/max of that span, centre text with a suffix, and an optional label level with
 * the arc's open ends. The constructor reads styled attributes into the public properties, and
 * each property's setter calls invalidate. invalidate is overridden to rebuild both paints from
 * the current colours and sizes before it schedules a redraw. onMeasure sets arcBounds and
 * arcOffset, which onDraw then uses. Most properties round-trip through a Bundle on save and
 * restore.
 */
package com.torvavik.custom

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.app.sploot.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.cos

open class ArcProgressBar(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {
    /**
     * Rebuilt by initPaints on every invalidate; onDraw switches its colour between the unfinished
     * and the finished arc.
     */
    lateinit var arcPaint: Paint

    /**
     * Shared by the centre, suffix and bottom text, so onDraw sets its size again before each of
     * them.
     */
    lateinit var textPaint: TextPaint

    /**
     * Backing value for text; while it is null, onDraw shows the progress value instead.
     */
    private var currentText: String? = null

    var text: String?
        get() = currentText
        set(value) {
            currentText = value
            invalidate()
        }

    /**
     * Rounds to at most two decimals before storing, e.g. 42.567 becomes 42.57; 100.004 rounds to
     * 100 and so is not wrapped.
     */
    var progress = 0.0f
        set(value) {
            // The English locale makes the decimal separator a dot, which the following toFloat
            // can parse.
            val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ENGLISH))
            field = decimalFormat.format(value.toDouble()).toFloat()
            // Values above max wrap around: with max 100, 150 becomes 50.
            if (field > max) {
                field %= max.toFloat()
            }
            invalidate()
        }

    /**
     * Zero and negative values are ignored and the previous max is kept; if the styled value is
     * not positive, max stays 0.
     */
    var max = 0
        set(value) {
            if (value > 0) {
                field = value
                invalidate()
            }
        }

    /**
     * Set by onMeasure and, while it is still 0, by onDraw; used to place bottomText.
     */
    private var arcOffset = 0f
    /**
     * The oval both arcs are drawn in, filled in by onMeasure.
     */
    private val arcBounds = RectF()

    /**
     * Only "High" and "Mid" change the drawing, moving the finished arc's start by 120 and 60
     * degrees; any other string draws like "Low".
     */
    var intensity = "Low"
        set(value) {
            field = value
            invalidate()
        }

    var suffixText: String? = ""
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Also the colour initPaints gives arcPaint, but onDraw sets the stroke colours before each
     * arc.
     */
    private val defaultUnfinishedColor: Int
    /**
     * 100 dp rounded to whole pixels, e.g. 262.5 + 0.5 gives 263 px at density 2.625.
     */
    private val suggestedMinimumSize = (100 * resources.displayMetrics.density + 0.5f).toInt()

    var finishedStrokeColor = 0
        set(value) {
            field = value
            invalidate()
        }
    var unfinishedStrokeColor = 0
        set(value) {
            field = value
            invalidate()
        }
    var textColor = 0
        set(value) {
            field = value
            invalidate()
        }

    var textSize = 0f
        set(value) {
            field = value
            invalidate()
        }

    var arcAngle = 0f
        set(value) {
            field = value
            invalidate()
        }

    var strokeWidth = 0f
        set(value) {
            field = value
            invalidate()
        }

    var suffixTextSize = 0f
        set(value) {
            field = value
            invalidate()
        }

    var suffixTextPadding = 0f
        set(value) {
            field = value
            invalidate()
        }

    var bottomTextSize = 0f
        set(value) {
            field = value
            invalidate()
        }

    var bottomText: String? = null
        set(value) {
            field = value
            invalidate()
        }


    /**
     * Each assignment below goes through a setter that calls invalidate and so initPaints, so the
     * lateinit paints already exist before the explicit initPaints call at the end.
     */
    init {
        defaultUnfinishedColor = Color.rgb(72, 106, 176)
        val defaultTextColor = Color.rgb(66, 145, 241)
        spToPx(resources, 18f)
        val defaultTextSize = spToPx(resources, 40f)
        val defaultSuffixTextSize = spToPx(resources, 15f)
        // Kept as a float, so the added half pixel stays in the value: 8.5 px at density 2.
        val defaultSuffixTextPadding = 4 * resources.displayMetrics.density + 0.5f
        val defaultBottomTextSize = spToPx(resources, 10f)
        val defaultStrokeWidth = 4 * resources.displayMetrics.density + 0.5f
        val defaultSuffixText = ""
        // Centred on the top, the arc leaves a 72-degree gap at the bottom.
        val defaultArcAngle = 288f
        val defaultMax = 100
        val defaultFinishedColor = Color.WHITE

        // Each index below is a position in the R.styleable.ArcProgressBar array, not a resource id.
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ArcProgressBar,
            0, 0
        )
        finishedStrokeColor =
            attributes.getColor(3, defaultFinishedColor)
        unfinishedStrokeColor =
            attributes.getColor(12, defaultUnfinishedColor)
        textColor = attributes.getColor(10, defaultTextColor)
        textSize = attributes.getDimension(11, defaultTextSize)
        arcAngle = attributes.getFloat(0, defaultArcAngle)
        max = attributes.getInt(4, defaultMax)
        // Assigned after max, so the wrap in the progress setter compares against the styled max.
        progress = attributes.getFloat(5, 0f)
        strokeWidth = attributes.getDimension(6, defaultStrokeWidth)
        suffixTextSize = attributes.getDimension(
            9,
            defaultSuffixTextSize
        )
        // A missing suffix and an empty one both give the empty default.
        suffixText = if (TextUtils.isEmpty(attributes.getString(7)))
            defaultSuffixText
        else
            attributes.getString(7)
        suffixTextPadding = attributes.getDimension(
            8,
            defaultSuffixTextPadding
        )
        bottomTextSize = attributes.getDimension(
            2,
            defaultBottomTextSize
        )
        // Left null when unset, and onDraw then skips the bottom label.
        bottomText = attributes.getString(1)
        attributes.recycle()
        initPaints()
    }

    /**
     * Builds fresh paints from textColor, textSize and strokeWidth. Round caps give the arcs
     * rounded ends.
     */
    protected fun initPaints() {
        textPaint = TextPaint()
        textPaint.setColor(textColor)
        textPaint?.setTextSize(textSize)
        textPaint?.setAntiAlias(true)
        arcPaint = Paint()
        arcPaint.setColor(defaultUnfinishedColor)
        arcPaint.setAntiAlias(true)
        arcPaint.setStrokeWidth(strokeWidth)
        arcPaint.setStyle(Paint.Style.STROKE)
        arcPaint.setStrokeCap(Paint.Cap.ROUND)
    }

    override fun getSuggestedMinimumHeight(): Int {
        return suggestedMinimumSize
    }

    override fun getSuggestedMinimumWidth(): Int {
        return suggestedMinimumSize
    }

    /**
     * Every property setter ends here, so the paints are rebuilt before each redraw; initPaints
     * must not call invalidate, or the two would recurse.
     */
    override fun invalidate() {
        initPaints()
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With arcAngle 288 the arc starts at 126 degrees (0 is three o'clock, and angles grow
        // clockwise) and runs to 414, which is 54.
        val startAngle = (270 - arcAngle / 2f)
        // Progress 50 of max 100 with arcAngle 288 fills 144 degrees.
        val sweepAngle = (progress / max * arcAngle)
        // Only when progress is exactly 0 does the filled arc start at 0.01 degrees, and its sweep
        // is then 0.
        val startAngle2 = if (progress == 0f) 0.01f else startAngle

        arcPaint.setColor(unfinishedStrokeColor)
        // The whole span is drawn first in the unfinished colour, so the filled arc drawn next
        // lies on top of it.
        canvas.drawArc(arcBounds, startAngle, arcAngle, false, arcPaint)

        arcPaint.setColor(finishedStrokeColor)

        // Higher intensities start the filled arc further along.
        when (intensity) {
            "High" -> {
                // With arcAngle 288 and progress 50/100, this draws from 246 to 390 degrees.
                canvas.drawArc(arcBounds, startAngle2 + 120, sweepAngle, false, arcPaint)
            }

            "Mid" -> {
                canvas.drawArc(arcBounds, startAngle2 + 60, sweepAngle, false, arcPaint)
            }

            else -> {
                canvas.drawArc(arcBounds, startAngle2, sweepAngle, false, arcPaint)
            }
        }

        // With no text set, the centre shows the current progress, so it follows each change, and
        // 42.5 shows as "42.5". text itself stays null.
        val centreText = text ?: progress.toString()
        // If text is set to "", both the centre text and the suffix are skipped.
        if (!TextUtils.isEmpty(centreText)) {

            val text = centreText

            textPaint.setColor(textColor)
            textPaint?.setTextSize(textSize)
            // Ascent is negative and larger than descent, so the sum is negative. With ascent -80,
            // descent 20 and height 400 the baseline is 230, and the glyphs span about 150 to 250,
            // centred on 200.
            val textHeight = (textPaint?.descent() ?: 0f) + (textPaint?.ascent() ?: 0f)
            val textBaseline = (height - textHeight) / 2f
            val startX = width.toFloat()
            val angle = 180f // Specify the desired rotation angle
            // Only the centre text is drawn rotated: the suffix and bottom text below use the
            // canvas as it was.
            canvas.save()
            // The pivot x is the width minus the text width minus 320 px, and the pivot y is 100
            // px above the baseline. A 180-degree turn about it mirrors the text through that
            // point and draws it upside down.
            canvas.rotate(
                angle,
                (startX - (textPaint?.measureText(text) ?: 0f)) / 1 - 320f,
                textBaseline - 100
            )
            // Half the free width as x centres the text horizontally on the unrotated canvas.
            canvas.drawText(
                text,
                (startX - (textPaint?.measureText(text) ?: 0f)) / 2f,
                textBaseline,
                textPaint
            )
            canvas.restore()

            // The suffix starts at the view's centre plus the full centre-text width plus padding.
            // Shifting its baseline by the difference of the two heights roughly aligns the tops
            // of the two texts.
            textPaint?.setTextSize(suffixTextSize)
            val suffixHeight = (textPaint?.descent() ?: 0f) + (textPaint?.ascent() ?: 0f)
            val suffixText = suffixText!!
            canvas.drawText(
                suffixText,
                width / 2f + (textPaint?.measureText(text) ?: 0f) + suffixTextPadding,
                textBaseline + textHeight - suffixHeight,
                textPaint
            )
        }

        // Vertical distance between the bottom of the circle and the ends of the arc.
        if (arcOffset == 0f) {
            // With width 400 and arcAngle 288, half the gap is 36 degrees and cos 36° ≈ 0.809, so
            // the offset is 200 × 0.191 ≈ 38 px.
            arcOffset =
                width / 2f * (1 - cos((360 - arcAngle) / 2f / 180 * Math.PI)).toFloat()
        }

        if (!TextUtils.isEmpty(bottomText)) {
            val bottomText = bottomText ?: ""
            textPaint?.setTextSize(bottomTextSize)
            // bottomHeight is negative, so subtracting half of it lowers the baseline. That
            // centres the label vertically at the level of the arc ends.
            val bottomYOffset = height - arcOffset
            val bottomHeight = (textPaint?.descent() ?: 0f) + (textPaint?.ascent() ?: 0f)
            canvas.drawText(
                bottomText,
                (width.toFloat() - (textPaint?.measureText(bottomText) ?: 0f)) / 2f,
                bottomYOffset - bottomHeight / 2,
                textPaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)

        // The bounds use the spec sizes directly, not the measured dimensions.
        val width = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val height = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        // The stroke straddles the oval's edge, so an inset of half its width keeps it inside the
        // view: with strokeWidth 8 on 400 px, the oval spans 4 to 396.
        val left = strokeWidth / 2f
        val top = strokeWidth / 2f
        val right = width - strokeWidth / 2f
        val bottom = height - strokeWidth / 2f

        arcBounds.set(left, top, right, bottom)

        // Uses width as the radius, so on a non-square view it follows the horizontal half-size.
        arcOffset =
            width / 2f * (1 - cos((360 - arcAngle) / 2f / 180 * Math.PI)).toFloat()
    }

    /**
     * The keys must match those written by onSaveInstanceState. max is restored before progress so
     * the progress wrap uses the saved max. arcAngle and intensity are not read back and keep
     * their current values.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            val bundle = state
            strokeWidth = bundle.getFloat("stroke_width")
            suffixTextSize = bundle.getFloat("suffix_text_size")
            suffixTextPadding = bundle.getFloat("suffix_text_padding")
            bottomTextSize = bundle.getFloat("bottom_text_size")
            bottomText = bundle.getString("bottom_text")
            textSize = bundle.getFloat("text_size")
            textColor = bundle.getInt("text_color")
            max = bundle.getInt("max")
            progress = bundle.getFloat("progress")
            finishedStrokeColor = bundle.getInt("finished_stroke_color")
            unfinishedStrokeColor = bundle.getInt("unfinished_stroke_color")
            suffixText = bundle.getString("suffix")
            initPaints()
            // The View's own state was nested under "saved_instance" and is handed back unwrapped.
            super.onRestoreInstanceState(bundle.getParcelable("saved_instance"))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // Nested so onRestoreInstanceState can unwrap it and pass it on to View.
        bundle.putParcelable("saved_instance", super.onSaveInstanceState())
        bundle.putFloat("stroke_width", strokeWidth)
        bundle.putFloat("suffix_text_size", suffixTextSize)
        bundle.putFloat("suffix_text_padding", suffixTextPadding)
        bundle.putFloat("bottom_text_size", bottomTextSize)
        bundle.putString("bottom_text", bottomText)
        bundle.putFloat("text_size", textSize)
        bundle.putInt("text_color", textColor)
        bundle.putFloat("progress", progress)
        bundle.putInt("max", max)
        bundle.putInt("finished_stroke_color", finishedStrokeColor)
        bundle.putInt("unfinished_stroke_color", unfinishedStrokeColor)
        bundle.putFloat("arc_angle", arcAngle)
        bundle.putString("suffix", suffixText)
        return bundle
    }

    companion object {
        @JvmStatic
        fun spToPx(resources: Resources, sp: Float): Float {
            return sp * resources.displayMetrics.scaledDensity
        }
    }
}
