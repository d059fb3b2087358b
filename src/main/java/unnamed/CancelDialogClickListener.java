/*
 * Click handler that cancels the dialog it was given and returns Kotlin's Unit; when the dialog is
 * null, the click does nothing.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelDialogClickListener implements Function1<View, Unit> {
    public final AlertDialog dialog;

    public CancelDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(View view) {
        if (dialog != null) {
            dialog.cancel();
        }
        return Unit.INSTANCE;
    }
}
