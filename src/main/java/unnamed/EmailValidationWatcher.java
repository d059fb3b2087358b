/*
 * Text-change callback that enables the send button only while InputValidator accepts the current
 * text as an email, so the button follows every edit.
 */
package unnamed;

import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmailValidationWatcher implements Function1<String, Unit> {
    public final Button sendButton;

    public EmailValidationWatcher(Button sendButton) {
        this.sendButton = sendButton;
    }

    @Override
    public Unit invoke(String text) {
        sendButton.setEnabled(InputValidator.INSTANCE.isEmailValid(text));
        return Unit.INSTANCE;
    }
}
