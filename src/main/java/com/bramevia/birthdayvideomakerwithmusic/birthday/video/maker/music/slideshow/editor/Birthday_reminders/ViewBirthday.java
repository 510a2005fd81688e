/*
 * Builds the detail screen in code from two sources. The record loaded from BirthdayDbHelper by
 * the id extra supplies only the photo path, while the name, date, age and days-left lines come
 * straight from the intent extras. Four action columns sit in one row. Each click first runs its
 * bounce click object and then does its work at once, since BounceAnimationListener has no
 * follow-up.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import app.birthday.listeners.Birthday;
import app.birthday.listeners.BirthdayDbHelper;
import app.birthday.listeners.DeleteBirthdayConfirmClick;
import app.birthday.listeners.DialogDismissClick;
import app.birthday.listeners.ViewBirthdayBounceClick0;
import app.birthday.listeners.ViewBirthdayBounceClick1;
import app.birthday.listeners.ViewBirthdayBounceClick2;
import app.birthday.listeners.ViewBirthdayBounceClick3;

/**
 * Shows one saved birthday (extras idBirthday, nameBirthday, dateBirthday, turn, left, position
 * from the list row): photo, name, date, the age it turns and the days left. Its actions edit it
 * in NewBirthday, delete it, share a wish, or go back.
 */
public class ViewBirthday extends AppCompatActivity {
    public BirthdayDbHelper database;
    public String birthdayId, birthdayName;
    /**
     * These are the whole icon-and-word columns, not just the icons, so the full column takes the
     * tap and is the view the bounce click objects receive.
     */
    public View firstActionView, secondActionView, thirdActionView, fourthActionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        birthdayId = intent.getStringExtra("idBirthday");
        birthdayName = intent.getStringExtra("nameBirthday");
        database = new BirthdayDbHelper(this);
        // idBirthday must be a decimal number string, because a missing or non-numeric extra makes
        // parseInt throw and the screen fails to open.
        Birthday birthday = database.getBirthday(Integer.parseInt(birthdayId));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(32, 32, 32, 32);

        ImageView photo = new ImageView(this);
        Bitmap bmp;
        // "1" means no photo was chosen
        if (birthday == null || birthday.photoPath.equals("1")) {
            // A null record also falls back to the placeholder, so the name and dates still show
            // from the extras.
            bmp = BitmapFactory.decodeResource(getResources(), R.drawable.no_person);
        } else {
            // decodeFile returns null when the file is missing or cannot be decoded, which leaves
            // the image view empty.
            bmp = BitmapFactory.decodeFile(birthday.photoPath);
        }
        photo.setImageBitmap(bmp);
        // LayoutParams sizes are raw pixels, so the photo is 320 by 320 pixels on every screen
        // density.
        root.addView(photo, new LinearLayout.LayoutParams(320, 320));

        addText(root, birthdayName, 24);
        addText(root, intent.getStringExtra("dateBirthday"), 16);
        addText(root, intent.getStringExtra("turn"), 16);
        addText(root, intent.getStringExtra("left"), 16);

        LinearLayout actions = new LinearLayout(this);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        actions.setGravity(Gravity.CENTER);
        // The order of these calls fixes the left-to-right order: edit, delete, share, back.
        firstActionView = addAction(actions, R.drawable.ic_outline_edit, R.string.editbir);
        secondActionView = addAction(actions, R.drawable.icon_delete1, R.string.mk_delete);
        thirdActionView = addAction(actions, R.drawable.share_image, R.string.sharetp);
        fourthActionView = addAction(actions, R.drawable.ic_back, R.string.mk_back);
        root.addView(actions);
        setContentView(root);

        // Each action bounces its view and does its work.
        firstActionView.setOnClickListener(v -> {
            new ViewBirthdayBounceClick0(this).onClick(v);
            // Passes page "edit" together with the same id string this screen received.
            Intent edit = new Intent(this, NewBirthday.class);
            edit.putExtra("page", "edit");
            edit.putExtra("idBirthday", birthdayId);
            startActivity(edit);
        });
        secondActionView.setOnClickListener(v -> {
            new ViewBirthdayBounceClick1(this).onClick(v);
            // Nothing is deleted here, because deletion waits for the dialog's Yes button.
            showDeleteDialog();
        });
        thirdActionView.setOnClickListener(v -> {
            new ViewBirthdayBounceClick2(this).onClick(v);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "Happy Birthday " + birthdayName + "!");
            // The chooser is titled with the name and offers apps that accept plain text.
            startActivity(Intent.createChooser(share, birthdayName));
        });
        fourthActionView.setOnClickListener(v -> {
            new ViewBirthdayBounceClick3(this).onClick(v);
            finish();
        });
    }

    public final void showDeleteDialog() {
        Dialog dialog = new Dialog(this);
        // requestWindowFeature has to come before setContentView, and Android throws if it is
        // called later.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(32, 32, 32, 32);
        content.setBackgroundColor(Color.WHITE);
        addText(content, "Delete " + birthdayName + "?", 18);
        LinearLayout buttons = new LinearLayout(this);
        // END gravity pushes the buttons to the trailing edge, with No first because it is added
        // first below.
        buttons.setGravity(Gravity.END);
        Button no = new Button(this);
        no.setText(getResources().getString(R.string.no));
        no.setOnClickListener(new DialogDismissClick(dialog));
        Button yes = new Button(this);
        yes.setText(getResources().getString(R.string.yes));
        // Yes hands the work to DeleteBirthdayConfirmClick with this activity and the dialog,
        // while No only dismisses.
        yes.setOnClickListener(new DeleteBirthdayConfirmClick(this, dialog));
        buttons.addView(no);
        buttons.addView(yes);
        content.addView(buttons);
        dialog.setContentView(content);
        dialog.show();
    }

    private void addText(LinearLayout root, String text, int size) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(size);
        view.setGravity(Gravity.CENTER);
        root.addView(view);
    }

    /** An action: its icon with its word under it. */
    private View addAction(LinearLayout actions, int icon, int word) {
        LinearLayout action = new LinearLayout(this);
        action.setOrientation(LinearLayout.VERTICAL);
        action.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView view = new ImageView(this);
        view.setImageResource(icon);
        view.setPadding(24, 24, 24, 24);
        // The icon is a fixed 144-pixel square inside a 160-pixel-wide column whose height wraps
        // the icon and the word.
        action.addView(view, new LinearLayout.LayoutParams(144, 144));
        addText(action, getString(word), 12);
        actions.addView(action, new LinearLayout.LayoutParams(160, LinearLayout.LayoutParams.WRAP_CONTENT));
        return action;
    }

    @Override
    public void onDestroy() {
        // Releases the helper opened in onCreate before the activity goes away.
        database.close();
        super.onDestroy();
    }
}
