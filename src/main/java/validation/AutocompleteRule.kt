/*
 * Answers the InputRule queries for a suggestion field: no icons, a hint and an error from string
 * resources, a plain text keyboard, and a check that accepts every value.
 */
package validation

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.InputType

import com.app.sploot.R

/**
 * Input rule for a field filled from suggestions: any value passes.
 */
class AutocompleteRule : CrashReporter, InputRule {
    override fun getIcon(context: Context): Drawable? = null

    override fun getAltIcon(context: Context): Drawable? = null

    /**
     * Null, empty and whitespace-only values all pass, so this rule never marks the field invalid.
     */
    override fun isValid(value: String?): Boolean = true

    override fun getHint(resources: Resources): String = resources.getString(R.string.autocomplete_hint)

    override fun getValidationError(resources: Resources): String = resources.getString(R.string.autocomplete_validation_error)

    override fun getType(): Int = InputType.TYPE_CLASS_TEXT
}
