package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sends the report to the trimmed address in the field, then cancels the dialog if one exists.
 */
public final class SendReportClickListener extends Lambda implements Function1 {
    public final EditText emailField;
    public final ReferralReportFragment fragment;
    public final AlertDialog dialog;

    public SendReportClickListener(EditText emailField,
                                   ReferralReportFragment fragment,
                                   AlertDialog dialog) {
        super(1);
        this.emailField = emailField;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object it) {
        invoke((View) it);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        CharSequence input = emailField.getText().toString();
        int length = input.length() - 1;
        int startIndex = 0;
        boolean startWhiteSpace = false;

        // trims characters up to ' ' from both ends
        while (startIndex <= length) {
            // The first phase advances from the front. Once a non-blank character is found, the
            // second phase moves back from the end.
            boolean match = Intrinsics.compare(input.charAt(!startWhiteSpace ? startIndex : length), 32) <= 0;

            if (!startWhiteSpace) {
                if (!match) {
                    startWhiteSpace = true;
                } else {
                    startIndex++;
                }
            } else {
                if (!match) {
                    break;
                }

                length--;
            }
        }

        String email = input.subSequence(startIndex, length + 1).toString();
        BaseViewModel viewModel = fragment.getViewModel();
        Intrinsics.checkNotNull(viewModel);
        ReferralReportDetailViewModel detailViewModel = (ReferralReportDetailViewModel) viewModel;
        ReferralReport report = fragment.report;
        Intrinsics.checkNotNull(report);
        detailViewModel.sendReport(email, report);
        Dialog currentDialog = dialog;
        if (currentDialog != null) {
            currentDialog.cancel();
        }
    }
}
