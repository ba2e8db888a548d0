/*
 * Inflates the activity_verify_otp layout and binds its ConstraintLayout root with six children: a
 * Lottie animation view, a header, an OTP input, resend and timer texts, and a verify button.
 * inflate checks the children one by one in a nested chain. The first missing child stops the
 * chain, and its id goes into a NullPointerException. On success every field is set once and
 * getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.sploot.R;

import in.aabhasjindal.otptextview.OtpTextView;
import androidx.viewbinding.ViewBinding;

public final class VerifyOtpBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final OtpTextView otpInput;

    @NonNull
    public final AppCompatTextView resendText;

    @NonNull
    public final AppCompatTextView timerText;

    @NonNull
    public final AppCompatButton verifyButton;

    /**
     * Arguments are positional: resendText and timerText are neighbouring AppCompatTextViews, so
     * swapping them compiles and binds the wrong view.
     */
    public VerifyOtpBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LottieAnimationView animationView,
            @NonNull AppCompatTextView headerText,
            @NonNull OtpTextView otpInput,
            @NonNull AppCompatTextView resendText,
            @NonNull AppCompatTextView timerText,
            @NonNull AppCompatButton verifyButton) {
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.headerText = headerText;
        this.otpInput = otpInput;
        this.resendText = resendText;
        this.timerText = timerText;
        this.verifyButton = verifyButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached; the
        // caller must add it.
        View view = inflater.inflate(R.layout.activity_verify_otp, null, false);
        // id starts at animView and is reassigned just before each later lookup, so at the throw
        // it names the first view not found.
        int id = R.id.animView;
        // Lookups search below the inflated root by id. A view with the right id but another class
        // fails at the cast with ClassCastException.
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animView);
        if (animationView != null) {
            id = R.id.headerDesc;
            AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.headerDesc);
            if (headerText != null) {
                id = R.id.otpEt;
                OtpTextView otpInput = (OtpTextView) ViewBindings.findChildViewById(view, R.id.otpEt);
                if (otpInput != null) {
                    id = R.id.resendOtp;
                    AppCompatTextView resendText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.resendOtp);
                    if (resendText != null) {
                        id = R.id.timer;
                        AppCompatTextView timerText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.timer);
                        if (timerText != null) {
                            id = R.id.verifyOtpBtn;
                            AppCompatButton verifyButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.verifyOtpBtn);
                            if (verifyButton != null) {
                                // The root itself is cast, so the layout must have a
                                // ConstraintLayout at its top.
                                return new VerifyOtpBinding((ConstraintLayout) view, animationView,
                                        headerText, otpInput, resendText, timerText, verifyButton);
                            }
                        }
                    }
                }
            }
        }

        // For example, if animView, headerDesc and otpEt are found but resendOtp is not, the chain
        // stops at the fourth check and the message ends with the resource name of resendOtp.
        String missingId2 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " .concat(missingId2));
    }

}
