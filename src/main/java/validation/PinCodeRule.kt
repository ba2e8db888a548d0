/*
 * Input rule for PIN code fields that supplies a pincode icon, hint, error text and a numeric
 * keyboard. Validation checks only an upper length limit, and no alternate icon is given.
 */
package validation

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.InputType

import androidx.core.content.ContextCompat

import com.app.sploot.R

class PinCodeRule: CrashReporter, InputRule {
    override fun getIcon(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.ic_pincode_grey)
    }

    override fun getAltIcon(context: Context): Drawable? {
        return null
    }

    override fun isValid(value: String?): Boolean {
        // Empty passes, and any length up to 6 passes as well, so "12" is valid while "1234567"
        // fails; null throws at !!.
        return value == "" || value!!.length <= 6
    }

    override fun getHint(resources: Resources): String {
        return resources.getString(R.string.pinCode_hint)
    }

    override fun getValidationError(resources: Resources): String {
        return resources.getString(R.string.pincode_validation_error)
    }

    override fun getType(): Int {
        return InputType.TYPE_CLASS_NUMBER
    }
}
