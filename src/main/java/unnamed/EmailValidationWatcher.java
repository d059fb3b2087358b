package unnamed;

import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs on every text change. Send is enabled only while InputValidator accepts the whole current
 * text.
 */
public final class EmailValidationWatcher extends Lambda implements Function1 {
    public final Button sendButton;

    public EmailValidationWatcher(Button sendButton) {
        super(1);
        this.sendButton = sendButton;
    }

    @Override
    public Object invoke(Object text) {
        invoke((String) text);
        return Unit.INSTANCE;
    }

    public final void invoke(String text) {
        sendButton.setEnabled(InputValidator.INSTANCE.isEmailValid(text));
    }
}
