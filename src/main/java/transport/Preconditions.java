/*
 * Collects static index checks that throw with the offending values in the message, alongside
 * several unrelated helpers. These are a round-and-negate routine and a converter from an
 * AuthRequest into a v_2 object. The class also implements Resolvable by returning a measurement
 * flag value. It exposes three shared instances and an array of cropper attribute resource ids.
 */
package transport;

import android.text.TextUtils;

import com.app.sploot.R;
import com.google.android.gms.internal.firebase_auth_api.v_2;
import com.google.android.gms.internal.measurement.MeasurementSettings;

import config.Resolvable;

import java.util.List;

public final class Preconditions implements Resolvable {
    /**
     * Accepts indexes in [0, size): for size 3, indexes 0 to 2 pass and 3 throws. A size of 0
     * rejects every index.
     */
    public static final void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(app.compat.AlgorithmRegistrar.concatWithInts(
                    "index: ", index, ", size: ", size));
        }
    }

    /**
     * Also accepts index == size, the position just past the end: for size 3, indexes 0 to 3 pass.
     */
    public static final void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(app.compat.AlgorithmRegistrar.concatWithInts(
                    "index: ", index, ", size: ", size));
        }
    }

    /** Ensures that {@code fromIndex} and {@code toIndex} specify a valid <i>positions</i> in a list
     * or array of size {@code size}, and are in order. */
    public static final void checkBoundsIndexes(int fromIndex, int toIndex, int size) {
        // The bounds check runs first, so (2, 5, 4) throws IndexOutOfBoundsException. Equal
        // indexes are allowed and mean an empty range.
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(app.compat.CaptureStates.concatPair(
                    "fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size)
                    .toString());
        } else if (fromIndex > toIndex){
            // Reached only when both indexes are within bounds but reversed. For example, (3, 1,
            // 4) throws IllegalArgumentException, and so does (0, -1, 5).
            throw new IllegalArgumentException(
                    app.compat.AlgorithmRegistrar.concatWithInts("fromIndex: ", fromIndex, " > toIndex: ", toIndex));
        }
    }

    /**
     * Rounds the given number away from zero, converts it to an integer, and negates it.
     */
    public static final int roundTowardZeroNegated(float x) {
        // Despite the name, positive values round up and negative values round down, away from
        // zero, before negation. So 2.3 gives -3, -2.3 gives 3, and 0.0 gives 0. NaN fails the
        // comparison, is floored, casts to 0 and returns 0.
        return (int) (float) (x >= 0.0F ? Math.ceil(x) : Math.floor(x))
                * -1;
    }

    /**
     * Chooses between two field sets by whether the token is present; TextUtils.isEmpty treats
     * null and "" alike, so both go to the second branch. Both branches copy idTokenProvided into
     * f. Each string passes through checkNotEmpty before it is stored.
     */
    public static com.google.android.gms.internal.firebase_auth_api.v_2 convertRequest(
            auth.AuthRequest authRequest) {
        String token = authRequest.token;
        // A non-empty token fills a with clientId and d with the token.
        if (!TextUtils.isEmpty(token)) {
            boolean idTokenProvided = authRequest.idTokenProvided;
            v_2 challengeReq = new v_2();
            String clientId = authRequest.clientId;
            validation.Checks.checkNotEmpty(clientId);
            challengeReq.a = clientId;
            validation.Checks.checkNotEmpty(token);
            challengeReq.d = token;
            challengeReq.f = idTokenProvided;
            return challengeReq;
        } else {
            // Without a token, continueUrl goes into b and iosBundleId into c instead.
            boolean idTokenProvided = authRequest.idTokenProvided;
            v_2 getOobCodeReq = new v_2();
            String continueUrl = authRequest.continueUrl;
            validation.Checks.checkNotEmpty(continueUrl);
            getOobCodeReq.b = continueUrl;
            String iosBundleId = authRequest.iosBundleId;
            validation.Checks.checkNotEmpty(iosBundleId);
            getOobCodeReq.c = iosBundleId;
            getOobCodeReq.f = idTokenProvided;
            return getOobCodeReq;
        }
    }

    @Override
    public Object resolveLimit() {
        List<?> entries = config.ConfigRegistry.entries;
        // Returns the flag value from MeasurementSettings, narrowed to int and boxed.
        return Integer.valueOf((int) MeasurementSettings.INSTANCE.flags().B());
    }

    /**
     * The class has no instance fields, so these three instances behave identically.
     */
    public static final Preconditions INSTANCE_FIRST =  new Preconditions();
    public static final Preconditions INSTANCE_SECOND =  new Preconditions();
    public static final Preconditions INSTANCE_THIRD =  new Preconditions();

    /**
     * Cropper attribute resource ids, listed in name order.
     */
    public static final int[] CROPPER_STYLEABLE = {
        R.attr.cornerShape,
        R.attr.cropAspectRatioX,
        R.attr.cropAspectRatioY,
        R.attr.cropAutoZoomEnabled,
        R.attr.cropBackgroundColor,
        R.attr.cropBorderCornerColor,
        R.attr.cropBorderCornerLength,
        R.attr.cropBorderCornerOffset,
        R.attr.cropBorderCornerThickness,
        R.attr.cropBorderLineColor,
        R.attr.cropBorderLineThickness,
        R.attr.cropCenterMoveEnabled,
        R.attr.cropCornerCircleFillColor,
        R.attr.cropCornerRadius,
        R.attr.cropFixAspectRatio,
        R.attr.cropFlipHorizontally,
        R.attr.cropFlipVertically,
        R.attr.cropGuidelines,
        R.attr.cropGuidelinesColor,
        R.attr.cropGuidelinesThickness,
        R.attr.cropInitialCropWindowPaddingRatio,
        R.attr.cropMaxCropResultHeightPX,
        R.attr.cropMaxCropResultWidthPX,
        R.attr.cropMaxZoom,
        R.attr.cropMinCropResultHeightPX,
        R.attr.cropMinCropResultWidthPX,
        R.attr.cropMinCropWindowHeight,
        R.attr.cropMinCropWindowWidth,
        R.attr.cropMultiTouchEnabled,
        R.attr.cropSaveBitmapToInstanceState,
        R.attr.cropScaleType,
        R.attr.cropShape,
        R.attr.cropShowCropOverlay,
        R.attr.cropShowLabel,
        R.attr.cropShowProgressBar,
        R.attr.cropSnapRadius,
        R.attr.cropTouchRadius,
        R.attr.cropperLabelText,
        R.attr.cropperLabelTextColor,
        R.attr.cropperLabelTextSize
    };
}
