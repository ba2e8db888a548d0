/*
 * Answers the InputRule queries for a person's name field, with a hint and an error from string
 * resources and no icons.
 */
package validation

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.InputType

import com.app.sploot.R

/**
 * Input rule for a person's name: empty, or at least two letters.
 */
class NameRule : CrashReporter, InputRule {
    override fun getIcon(context: Context): Drawable? = null

    override fun getAltIcon(context: Context): Drawable? = null

    /**
     * Surrounding spaces are dropped before counting, so "  A" fails and "Al" passes. The check
     * counts characters of any kind, not only letters.
     */
    override fun isValid(value: String?): Boolean = value.isNullOrEmpty() || value.trim().length >= 2

    override fun getHint(resources: Resources): String = resources.getString(R.string.name_hint)

    override fun getValidationError(resources: Resources): String = resources.getString(R.string.name_validation_error)

    /**
     * Capitalises each word as it is typed.
     */
    override fun getType(): Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
}
