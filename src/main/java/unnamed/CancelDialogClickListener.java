package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Closes the dialog without sending. It is a no-op when no dialog was created because no activity
 * was attached.
 */
public final class CancelDialogClickListener extends Lambda implements Function1 {
    public final AlertDialog dialog;

    public CancelDialogClickListener(AlertDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object it) {
        invoke((View) it);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Dialog currentDialog = dialog;
        if (currentDialog != null) {
            currentDialog.cancel();
        }

    }
}
