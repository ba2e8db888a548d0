/*
 * Input rule for phone fields that supplies a phone icon, hint, error text and a numeric keyboard.
 * Validation checks length only, and no alternate icon is given.
 */
package validation

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.InputType

import androidx.core.content.ContextCompat

import com.app.sploot.R

class PhoneRule : CrashReporter, InputRule {

    override fun getIcon(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.ic_phone_grey)
    }

    override fun getAltIcon(context: Context): Drawable? {
        return null
    }

    override fun isValid(value: String?): Boolean {
        // An empty string passes, so the field is optional; otherwise exactly 10 characters are
        // required, for example "98765" fails at 5. A null value throws at !!.
        return value == "" || value!!.length == 10
    }

    override fun getHint(resources: Resources): String {
        return resources.getString(R.string.phone_hint)
    }

    override fun getValidationError(resources: Resources): String {
        return resources.getString(R.string.phone_num_validation_error)
    }

    override fun getType(): Int {
        return InputType.TYPE_CLASS_NUMBER
    }
}
