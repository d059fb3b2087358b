/*
 * Click handler for the clear icon in the send-mail dialog: it empties the email field and
 * disables the send button directly, without waiting for the text watcher to decide.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CleanEmailClickListener implements Function1<View, Unit> {
    public final EditText emailField;
    public final Button sendButton;

    public CleanEmailClickListener(EditText emailField, Button sendButton) {
        this.emailField = emailField;
        this.sendButton = sendButton;
    }

    @Override
    public Unit invoke(View view) {
        emailField.getText().clear();
        sendButton.setEnabled(false);
        return Unit.INSTANCE;
    }
}
