package validation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * What an input field asks of its rule: the icons beside the text, the hint, the check of a typed
 * value with its error text, and the keyboard's input type. Every rule checks values as a
 * {@link MessageValidator}.
 */
public interface InputRule extends MessageValidator {
    Drawable getIcon(Context context);

    Drawable getAltIcon(Context context);

    boolean isValid(String value);

    String getHint(Resources resources);

    String getValidationError(Resources resources);

    int getType();

    @Override
    default String errorMessage(Resources resources) {
        return getValidationError(resources);
    }
}
