package auth;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/** Turns the error codes a sign-in service answers with into statuses. */
public final class ErrorStatus {
    private ErrorStatus() {
    }

    public static Status fromCode(String code) {
        return new Status(CommonStatusCodes.INTERNAL_ERROR, code);
    }
}
