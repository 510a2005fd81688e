/*
 * Click handler for the contact screen. Kind 0 copies the subject and message inputs into the
 * screen's fields and submits them. Any other kind goes back.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Contact_us;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class ContactUsClickListener implements View.OnClickListener {
    public final Contact_us screen;
    public final int kind;

    public ContactUsClickListener(Contact_us contact_us, int i) {
        this.kind = i;
        this.screen = contact_us;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                try {
                    // Both fields are assigned before submit, so submit sees the text as typed at
                    // click time.
                    this.screen.subject = this.screen.subjectInput.getText().toString();
                    this.screen.message = this.screen.messageInput.getText().toString();
                    this.screen.submit();
                    break;
                } catch (Exception e) {
                    // Failures are logged, and the user is told the message was not sent.
                    e.printStackTrace();
                    Toast.makeText(view.getContext(), R.string.requestfailta, Toast.LENGTH_SHORT).show();
                    break;
                }
            default:
                // Back navigation goes through a static method on Contact_us that takes the
                // screen.
                Contact_us.onBackClicked(this.screen);
                break;
        }
    }
}
