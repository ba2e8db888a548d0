/*
 * Inflates and binds a report dialog laid out in a ScrollView, with a radio group of report
 * reasons, a text field, and send and cancel controls. inflate performs every lookup itself,
 * checking fifteen ids in order, and builds the binding only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first missing id. Only the root, the
 * cancel text, the report field, the radio group and the send button are kept as fields, so the
 * other lookups serve only as presence checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.app.sploot.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportDialogBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView cancelReport;

  @NonNull
  public final EditText reportEt;

  @NonNull
  public final RadioGroup reportTypeRg;

  @NonNull
  public final AppCompatButton sendReportButton;

  public ReportDialogBinding(@NonNull final ScrollView rootView,
      @NonNull final TextView cancelReport, @NonNull final EditText reportEt,
      @NonNull final RadioGroup reportTypeRg, @NonNull final AppCompatButton sendReportButton) {
    this.rootView = rootView;
    this.cancelReport = cancelReport;
    this.reportEt = reportEt;
    this.reportTypeRg = reportTypeRg;
    this.sendReportButton = sendReportButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflating with a null parent gives the root no layout params from a container, and the root
    // is not attached here, so attaching is up to the caller.
    final View root = inflater.inflate(R.layout.report_dialogbox, null, false);
    // Holds the id of the view being looked up, so a missing one can be reported by name.
    @IdRes int id = R.id.cancel_report;
    // Any break out of this block leaves id holding the lookup that failed, and control falls to
    // the throw below. For example, a missing report_et breaks with id already set to
    // R.id.report_et.
    missingId:
    {
      // The initial value of id already covers this first lookup, which is why no assignment comes
      // before it, unlike the later lookups.
      final TextView cancelReport = ViewBindings.findChildViewById(root, R.id.cancel_report);
      if (cancelReport == null) { break missingId; }
      id = R.id.r_ttil;
      // The TextInputLayout must exist for inflation to succeed, even though no field keeps it.
      final TextInputLayout t_layout = ViewBindings.findChildViewById(root, R.id.r_ttil);
      if (t_layout == null) { break missingId; }
      id = R.id.report_et;
      final EditText reportEt = ViewBindings.findChildViewById(root, R.id.report_et);
      if (reportEt == null) { break missingId; }
      id = R.id.report_false_info;
      final RadioButton falseInfo = ViewBindings.findChildViewById(root, R.id.report_false_info);
      if (falseInfo == null) { break missingId; }
      id = R.id.report_hateful_content;
      final RadioButton hatefulContent = ViewBindings.findChildViewById(root, R.id.report_hateful_content);
      if (hatefulContent == null) { break missingId; }
      id = R.id.report_head;
      final TextView reportHead = ViewBindings.findChildViewById(root, R.id.report_head);
      if (reportHead == null) { break missingId; }
      id = R.id.report_message_head;
      final TextView messageHead = ViewBindings.findChildViewById(root, R.id.report_message_head);
      if (messageHead == null) { break missingId; }
      id = R.id.report_message_note;
      final TextView messageNote = ViewBindings.findChildViewById(root, R.id.report_message_note);
      if (messageNote == null) { break missingId; }
      id = R.id.report_note;
      final TextView reportNote = ViewBindings.findChildViewById(root, R.id.report_note);
      if (reportNote == null) { break missingId; }
      id = R.id.report_other;
      final RadioButton other = ViewBindings.findChildViewById(root, R.id.report_other);
      if (other == null) { break missingId; }
      id = R.id.report_sexual_content;
      final RadioButton sexualContent = ViewBindings.findChildViewById(root, R.id.report_sexual_content);
      if (sexualContent == null) { break missingId; }
      id = R.id.report_spam;
      final RadioButton spam = ViewBindings.findChildViewById(root, R.id.report_spam);
      if (spam == null) { break missingId; }
      id = R.id.report_type_rg;
      final RadioGroup reportTypeRg = ViewBindings.findChildViewById(root, R.id.report_type_rg);
      if (reportTypeRg == null) { break missingId; }
      id = R.id.send_report_tomxp;
      final AppCompatButton sendReportTomxp = ViewBindings.findChildViewById(root, R.id.send_report_tomxp);
      if (sendReportTomxp == null) { break missingId; }
      id = R.id.whyreport_note;
      final TextView whyreportNote = ViewBindings.findChildViewById(root, R.id.whyreport_note);
      if (whyreportNote == null) { break missingId; }
      // This cast requires the layout's root element to be a ScrollView.
      return new ReportDialogBinding((ScrollView) root, cancelReport, reportEt, reportTypeRg,
          sendReportTomxp);
    }
    // getResourceName converts the numeric id into its readable package, type and entry name for
    // the exception message.
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
