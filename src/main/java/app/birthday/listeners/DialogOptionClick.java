/*
 * Routes a dialog button click by a fixed option code to one of seven handlers.
 */
package app.birthday.listeners;

import android.content.DialogInterface;

// Used as a negative-button listener; dismissing the dialog needs no further work.
public final class DialogOptionClick implements DialogInterface.OnClickListener {
    /**
     * Option code fixed at construction. SortOptionsClick passes 0 and ListBirthdaysSortClick
     * passes 1.
     */
    public final int option;

    public DialogOptionClick(int option) {
        this.option = option;
    }

    private void handleFirst(DialogInterface dialog, int which) {
    }

    private void handleSecond(DialogInterface dialog, int which) {
    }

    private void handleThird(DialogInterface dialog, int which) {
    }

    private void handleFourth(DialogInterface dialog, int which) {
    }

    private void handleFifth(DialogInterface dialog, int which) {
    }

    private void handleSixth(DialogInterface dialog, int which) {
    }

    private void handleSeventh(DialogInterface dialog, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Codes 0 to 6 each select one handler; any other code does nothing. Every handler body is
        // empty.
        switch(option) {
            case 0: handleFirst(dialog, which); break;
            case 1: handleSecond(dialog, which); break;
            case 2: handleThird(dialog, which); break;
            case 3: handleFourth(dialog, which); break;
            case 4: handleFifth(dialog, which); break;
            case 5: handleSixth(dialog, which); break;
            case 6: handleSeventh(dialog, which); break;
        }
    }
}
