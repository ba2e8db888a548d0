/*
 * A text input layout that creates its own TextInputEditText in code instead of wrapping a child
 * declared in XML. The constructor reads the styled attributes, configures the inner field, and
 * then chooses a FieldRule from the mode value. That rule supplies the hint, input type and icons.
 * Clicks on the inner field are forwarded to the listener stored by setOnClickListener.
 */
package com.torvavik.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.app.sploot.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import validation.AutocompleteRule
import validation.AutocompleteWithDrawableRule
import validation.CompanyAndRoleRule
import validation.DefaultRule
import validation.EmailInputRule
import validation.EmailRule
import validation.FieldRule
import validation.LandlordNameRule
import validation.NameRule
import validation.OtpRule
import validation.PasswordRule
import validation.PhoneRule
import validation.PinCodeRule
import app.ui.dialog.InputLayoutTextWatcher

class SPInputLayout : TextInputLayout {

    private var focusable: Boolean = true

    private var clickable: Boolean = true

    private var longClickable: Boolean = true

    private var drawable: Drawable? = null

    /**
     * Picks the FieldRule in the when block. The default of 4 has no branch of its own, so it
     * yields DefaultRule.
     */
    private var mode: Int = 4

    lateinit var _field: FieldRule

    lateinit var _editText: TextInputEditText

    private var clickListener: OnClickListener? = null

    override fun getEditText(): EditText {
        return _editText
    }


    /**
     * Stores the listener rather than applying it to the layout. The inner field's click handler
     * calls it, passing the edit text as the clicked view.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        0
    ) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SPInputLayout, 0, 0)
        // The indices are positions in R.styleable.SPInputLayout. A missing mode falls back to 4,
        // and every missing boolean falls back to true.
        mode = ta.getInt(3, 4)
        focusable = ta.getBoolean(2, true)
        drawable = ta.getDrawable(1)
        longClickable = ta.getBoolean(4, true)
        clickable = ta.getBoolean(0, true)
        ta.recycle()

        _editText = TextInputEditText(this.context)


        val editParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        _editText.isFocusable = focusable
        _editText.isClickable = clickable
        _editText.isLongClickable = longClickable

        // Modes 9 and 10 also fall through to DefaultRule, so this plain text type remains unless
        // that rule's type is something other than -1.
        if (mode == 9 || mode == 10)

            _editText.inputType = InputType.TYPE_CLASS_TEXT

        _editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        _editText.setTextAppearance(R.style.AppEditTextStyle)


        _editText.setOnClickListener {
            clickListener?.onClick(_editText)
        }

        addView(_editText)

        // Hints are placed on the edit text itself, so the layout's own floating hint is turned
        // off.
        isHintEnabled = false
        isErrorEnabled = true
        setErrorTextAppearance(R.style.field_error_appearance)


        setStartIconTintList(createTintList(ContextCompat.getColor(this.context, R.color.hint_color)))
        setEndIconTintList(createTintList(ContextCompat.getColor(this.context, R.color.hint_color)))

        _field = when (mode) {
            0 -> NameRule()
            1 -> PasswordRule()
            2 -> LandlordNameRule()
            3 -> CompanyAndRoleRule()
            5 -> EmailInputRule()
            6 -> PhoneRule()
            7 -> OtpRule()
            11 -> PinCodeRule()
            12 -> AutocompleteRule()
            13 -> AutocompleteWithDrawableRule()
            14 -> EmailRule()
            else -> DefaultRule()
        }

        // A DefaultRule field gets no hint at all.
        if (_field !is DefaultRule) {
            _editText.hint = _field.getHint(this.context.resources)
        }

        // A type of -1 means the rule keeps the input type already set.
        if (_field.type != -1)
            _editText.inputType = _field.type

        val start_drawable = _field.getIcon(this.context)
        val end_drawable = _field.getAltIcon(this.context)


        if (start_drawable != null)
            startIconDrawable = start_drawable

        // Password fields get the built-in visibility toggle. Every other field uses a custom end
        // icon, which is given a drawable below only when the rule returns one.
        if (_field is PasswordRule)
            endIconMode = END_ICON_PASSWORD_TOGGLE
        else
            endIconMode = END_ICON_CUSTOM

        if (end_drawable != null)
            endIconDrawable = end_drawable

        _editText.addTextChangedListener(InputLayoutTextWatcher(this, context))
    }

    fun setText(text: CharSequence?) {
        _editText.setText(text)
    }

    /**
     * Reads the field's content on each access, so an empty field gives an empty string.
     */
    val text: String
        get() {
            return _editText.text.toString()
        }


    companion object {

        /**
         * Pressed and unpressed states map to the same colour, so the tint looks the same whether
         * or not the icon is pressed.
         */
        fun createTintList(color: Int): ColorStateList? {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_pressed),
            )

            val colors = intArrayOf(
                color,
                color,
            )

            return ColorStateList(states, colors)
        }
    }

}
