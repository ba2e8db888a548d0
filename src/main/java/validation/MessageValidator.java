package validation;

import android.content.res.Resources;

/** A field rule that checks typed values and says what is wrong with a refused one. */
public interface MessageValidator {
    boolean isValid(String value);

    String errorMessage(Resources resources);
}
