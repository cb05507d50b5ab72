package app.widgets;

import S9.i_2;
import S9.q_2;

import U4.S0_2;
import U4.T0_2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.res.DrawableIds;
import app.res.StringIds;

import games.Game;

import k1.k_2;

import org.calriren.gbaemu.app.mobile.feature.game.GameActivity;
import org.calriren.gbaemu.app.shared.library.CoreUpdateBroadcastReceiver;
import org.calriren.gbaemu.app.shared.library.LibraryIndexBroadcastReceiver;

import sharedres.SharedStringIds;

/**
 * Builds the app's notifications on one shared channel id, "DEFAULT_CHANNEL_ID", so all of them
 * follow that one channel's settings.
 */
public final class NotificationHelper {
    public static final Companion Companion;
    public static final int $stable;
    public final Context context;

    static {
        Companion = new Companion(null);
        $stable = 8;
    }

    /**
     * The context is kept for every later call, so an application context keeps the helper from
     * holding on to a single screen.
     */
    public NotificationHelper(Context applicationContext) {
        q_2.g(applicationContext, "applicationContext");
        this.context = applicationContext;
    }

    /**
     * Called at the start of every create method. Creating a channel that already exists does not
     * add a second one, so repeated calls still leave one channel.
     */
    public final void ensureChannel() {
        // NotificationChannel exists only from API 26. Below that, no channel is created and the
        // builders do without one.
        if (Build.VERSION.SDK_INT >= 26) {
            String string = context.getString(StringIds.notification_channel_name);
            q_2.f(string, "getString(...)");
            T0_2.a();
            NotificationChannel channel = S0_2.a("DEFAULT_CHANNEL_ID", string, 1);
            NotificationManager manager = (NotificationManager) l1.a_2.g(context, NotificationManager.class);
            // Without a NotificationManager the channel is skipped and no error is raised.
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }

    public final Notification createGameNotification(Game game) {
        ensureChannel();
        Intent intent = new Intent(context, GameActivity.class);
        // 201326592 is 0x0C000000, which is FLAG_UPDATE_CURRENT (0x08000000) plus FLAG_IMMUTABLE
        // (0x04000000).
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 201326592);
        String string;
        // A null game falls back to the default title instead of the per-game one.
        if (game == null || (string = context.getString(StringIds.notification_playing_title, game.getTitle())) == null) {
            string = context.getString(StringIds.notification_playing_default);
        }
        q_2.d(string);
        k_2.e_2 builder = new k_2.e_2(context, "DEFAULT_CHANNEL_ID")
                .w(DrawableIds.ic_notification)
                .k(string)
                .j(context.getString(StringIds.notification_playing_text))
                .t(-2)
                .s(true)
                .A(null)
                .x(null)
                .i(contentIntent);
        q_2.f(builder, "setContentIntent(...)");
        Notification notification = builder.c();
        q_2.f(notification, "build(...)");
        return notification;
    }

    public final Notification createLibraryIndexNotification() {
        ensureChannel();
        Intent intent = new Intent(context, LibraryIndexBroadcastReceiver.class);
        // 67108864 is 0x04000000, FLAG_IMMUTABLE alone. Request code 0 is shared with the update
        // notification, but the intents name different receivers, so the two PendingIntents stay
        // separate.
        PendingIntent cancelIntent = PendingIntent.getBroadcast(context, 0, intent, 67108864);
        q_2.f(cancelIntent, "getBroadcast(...)");
        k_2.e_2 builder = new k_2.e_2(context, "DEFAULT_CHANNEL_ID")
                .w(DrawableIds.ic_notification)
                .k(context.getString(StringIds.library_index_title))
                .j(context.getString(StringIds.library_index_text))
                .u(100, 0, true)
                .t(-1)
                .b(new k_2.a_2(null, context.getString(StringIds.cancel), cancelIntent));
        q_2.f(builder, "addAction(...)");
        Notification notification = builder.c();
        q_2.f(notification, "build(...)");
        return notification;
    }

    /**
     * Unlike the other notifications, this one has neither a content intent nor a cancel action.
     */
    public final Notification createProgressNotification() {
        ensureChannel();
        k_2.e_2 builder = new k_2.e_2(context, "DEFAULT_CHANNEL_ID")
                .w(DrawableIds.ic_notification)
                .k(context.getString(StringIds.progress_notification_title))
                .j(context.getString(StringIds.progress_notification_text))
                .u(100, 0, true)
                .t(-1);
        q_2.f(builder, "setPriority(...)");
        Notification notification = builder.c();
        q_2.f(notification, "build(...)");
        return notification;
    }

    public final Notification createUpdateNotification() {
        ensureChannel();
        Intent intent = new Intent(context, CoreUpdateBroadcastReceiver.class);
        PendingIntent cancelIntent = PendingIntent.getBroadcast(context, 0, intent, 67108864);
        q_2.f(cancelIntent, "getBroadcast(...)");
        k_2.e_2 builder = new k_2.e_2(context, "DEFAULT_CHANNEL_ID")
                .w(DrawableIds.ic_notification)
                .k(context.getString(SharedStringIds.core_update_title))
                .j(context.getString(SharedStringIds.core_update_text))
                .u(100, 0, true)
                .t(-1)
                .b(new k_2.a_2(null, context.getString(StringIds.cancel), cancelIntent));
        q_2.f(builder, "addAction(...)");
        Notification notification = builder.c();
        q_2.f(notification, "build(...)");
        return notification;
    }

    public static final class Companion {
        public Companion(i_2 marker) {
            this();
        }

        public Companion() {
        }
    }
}
