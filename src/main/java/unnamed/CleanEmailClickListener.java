package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Empties the email field and disables Send at once instead of waiting for the text watcher.
 */
public final class CleanEmailClickListener extends Lambda implements Function1 {
    public final EditText emailField;
    public final Button sendButton;

    public CleanEmailClickListener(EditText emailField, Button sendButton) {
        super(1);
        this.emailField = emailField;
        this.sendButton = sendButton;
    }

    @Override
    public Object invoke(Object view) {
        invoke((View) view);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        emailField.getText().clear();
        sendButton.setEnabled(false);
    }
}
