package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;

import e0.u_2;

import r0.c_2;

/**
 * Posts the birthday reminder notification. Tapping it opens SplashScreenActivity.
 */
public class Receiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, SplashScreenActivity.class),  PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // One string serves as channel id, name and description. The builder below must use the
        // same id, or the notification is not shown on API 26 and later.
        String channelId=context.getResources().getString(R.string.bdaypfwp);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            c_2.k();
            NotificationChannel notificationChannel = c_2.f(channelId,context.getResources().getString(R.string.bdaypfwp));
            notificationChannel.setDescription(context.getResources().getString(R.string.bdaypfwp));
            c_2.l(notificationChannel);
            c_2.x(notificationChannel);
            // The pattern is: wait 0 ms, vibrate 1 s, pause 0.5 s, vibrate 1 s.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            c_2.z(notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel);


        }
        u_2 builder = new u_2(context,channelId);
        builder.c(true);
        builder.e(bitmap);
        builder.s.icon = R.mipmap.ic_launcher;
        builder.e = u_2.b(context.getResources().getString(R.string.b_pic_fr));
        builder.f = u_2.b("Wish your near and dear once on there birthday");
        builder.g = pendingIntent;
        builder.d(Notification.DEFAULT_SOUND);
        builder.c(true);
        // The id is fixed at 1, so a new reminder replaces any reminder still shown.
        notificationManager.notify(1, builder.a());

    }
}
