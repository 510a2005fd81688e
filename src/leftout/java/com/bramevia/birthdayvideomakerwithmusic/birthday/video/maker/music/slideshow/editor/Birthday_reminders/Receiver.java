// Left out of the build: the androidx.core NotificationCompat.Builder (u_2, with setSmallIcon, setContentTitle/Text and setContentIntent inlined) and NotificationChannel API-outline (c_2) calls as R8 left them in onReceive; Receiver now makes the same calls through NotificationChannel and NotificationCompat.Builder.
// Moved unchanged from src/main/java/com/bramevia/birthdayvideomakerwithmusic/birthday/video/maker/music/slideshow/editor/Birthday_reminders/Receiver.java.
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders;

import e0.u_2;

import r0.c_2;

final class ReceiverLeftout {
    void onReceive(Context context, Intent intent) {
            c_2.k();
            NotificationChannel notificationChannel = c_2.f(channelId,context.getResources().getString(R.string.bdaypfwp));
            c_2.l(notificationChannel);
            c_2.x(notificationChannel);
            c_2.z(notificationChannel);
        u_2 builder = new u_2(context,channelId);
        builder.c(true);
        builder.e(bitmap);
        builder.s.icon = R.mipmap.ic_launcher;
        builder.e = u_2.b(context.getResources().getString(R.string.b_pic_fr));
        builder.f = u_2.b("Wish your near and dear once on there birthday");
        builder.g = pendingIntent;
        builder.d(Notification.DEFAULT_SOUND);
        builder.c(true);
        notificationManager.notify(1, builder.a());
    }
}
