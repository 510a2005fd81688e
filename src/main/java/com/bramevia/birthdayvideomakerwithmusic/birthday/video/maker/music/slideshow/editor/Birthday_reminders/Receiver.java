/*
 * Posts one high-importance notification with the launcher icon and a birthday prompt; tapping it
 * opens SplashScreenActivity and dismisses it. On Android O and later the notification channel is
 * registered first, because notifications there need an existing channel.
 */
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

import androidx.core.app.NotificationCompat;

public class Receiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // FLAG_IMMUTABLE is needed for PendingIntents on API 31 and later, and FLAG_UPDATE_CURRENT
        // refreshes any existing one with request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, SplashScreenActivity.class),  PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // One string resource serves as the channel id, name and description alike.
        String channelId=context.getResources().getString(R.string.bdaypfwp);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second channel, so
            // repeating this on every broadcast keeps one channel.
            NotificationChannel notificationChannel = new NotificationChannel(channelId,context.getResources().getString(R.string.bdaypfwp), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(context.getResources().getString(R.string.bdaypfwp));
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            // The pattern waits 0 ms, vibrates 1000 ms, pauses 500 ms and vibrates 1000 ms again.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);


        }
        // Below Android O the channel id given to the builder is ignored.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,channelId);
        builder.setAutoCancel(true);
        builder.setLargeIcon(bitmap);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(context.getResources().getString(R.string.b_pic_fr));
        builder.setContentText("Wish your near and dear once on there birthday");
        builder.setContentIntent(pendingIntent);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setAutoCancel(true);
        // Notification id 1 is fixed, so each new reminder replaces the previous one rather than
        // stacking.
        notificationManager.notify(1, builder.build());

    }
}
