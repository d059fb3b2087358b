/*
 * Send-button handler of the mail dialog: reads the typed address, asks the fragment's view model
 * to mail the fragment's current report to it, then closes the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendReportClickListener implements Function1<View, Unit> {
    public final EditText emailField;
    public final ReferralReportFragment fragment;
    public final AlertDialog dialog;

    public SendReportClickListener(EditText emailField,
                                   ReferralReportFragment fragment,
                                   AlertDialog dialog) {
        this.emailField = emailField;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(View view) {
        // trims characters up to ' ' from both ends
        String email = emailField.getText().toString().trim();
        // Both requireNonNull calls throw rather than send when the fragment has no view model or
        // no report.
        ReferralReportDetailViewModel viewModel = Objects.requireNonNull(fragment.getViewModel());
        ReferralReport report = Objects.requireNonNull(fragment.report);
        viewModel.sendReport(email, report);
        // The dialog closes as soon as the request is made; the outcome comes back through the
        // fragment's send events.
        if (dialog != null) {
            dialog.cancel();
        }
        return Unit.INSTANCE;
    }
}
