// Stand-in for the OTP text view library (in.aabhasjindal:otptextview, not served): one text field
// that reports each entered code to its listener. It is built on the app's own pin classes
// (app.widget.pin), so it lives with the app's sources rather than in stubs/.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.widget.pin.PinInputListener;
import app.widget.pin.PinView;

import java.util.Collections;
import java.util.List;

/**
 * A numeric field: a code typed in is handed to the listener, and emptying the field clears it.
 */
public class OtpTextView extends AppCompatEditText {
  private PinInputListener listener;

  public OtpTextView(Context context) {
    this(context, null);
  }

  public OtpTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setInputType(InputType.TYPE_CLASS_NUMBER);
    addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (listener == null) {
          return;
        }
        if (s.length() == 0) {
          listener.onClear();
        } else {
          listener.onDigitEntered(s.toString());
        }
      }
    });
  }

  public void setOtpListener(PinInputListener listener) {
    this.listener = listener;
  }

  /** The code is one field here, with no separate pin boxes to mark. */
  public List<PinView> getPinViews() {
    return Collections.emptyList();
  }
}
