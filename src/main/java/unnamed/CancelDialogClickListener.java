package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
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
    public Object invoke(Object view) {
        invoke((View) view);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        if (dialog != null) {
            dialog.cancel();
        }

    }
}
