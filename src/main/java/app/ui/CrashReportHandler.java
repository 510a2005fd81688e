/*
 * Handles uncaught exceptions in one of two ways, chosen by the kind given to the constructor.
 * Kind 0 treats the target as a Context, turns the stack trace into text and opens an email
 * chooser with it as the message body. Any other kind hands the throwable to the ErrorReporter
 * held as the delegate of a ScheduleHolder target.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import app.editor.events.ErrorReporter;
import o.ScheduleHolder;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final int kind;
    public final Object target;

    public CrashReportHandler(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        String str;
        switch (this.kind) {
            case 0:
                Context context = (Context) this.target;
                // The stack trace is printed into a StringWriter so the whole trace, including
                // causes, becomes one string for the email body.
                StringWriter stringWriter = new StringWriter();
                th.printStackTrace(new PrintWriter(stringWriter));
                str = stringWriter.toString();
                // The chooser lets the user pick which app sends the report; the recipient,
                // subject and text are pre-filled extras on the send intent.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("plain/text");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"crashreports@mail.example"});
                intent.putExtra("android.intent.extra.SUBJECT", "Crash Report");
                intent.putExtra("android.intent.extra.TEXT", str);
                Intent createChooser = Intent.createChooser(intent, "Send email using...");
                context.startActivity(createChooser);
                return;
            // Any kind other than 0 lands here; the target must be a ScheduleHolder whose delegate
            // is an ErrorReporter, or the casts throw ClassCastException.
            default:
                ((ErrorReporter) ((ScheduleHolder) this.target).delegate).report(th);
                return;
        }
    }
}
