package app.ui;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Contact_us;

public final class ContactUsClickListener implements View.OnClickListener {
    public final Contact_us screen;
    public final int kind;

    public ContactUsClickListener(Contact_us contact_us, int i) {
        this.kind = i;
        this.screen = contact_us;
    }

    /**
     * Kind 0 submits the form; any other kind goes back.
     */
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                try {
                    // Copied before submit() so that it sees the current input.
                    this.screen.subject = this.screen.subjectInput.getText().toString();
                    this.screen.message = this.screen.messageInput.getText().toString();
                    this.screen.submit();
                    break;
                } catch (Exception e) {
                    // Failures are only logged, and the user gets no feedback.
                    e.printStackTrace();
                    break;
                }
            default:
                Contact_us.onBackClicked(this.screen);
                break;
        }
    }
}
