/*
 * Builds the app's Android notifications for a running game, library indexing, a generic
 * background job and a core update, all on the single channel id "DEFAULT_CHANNEL_ID". Each
 * builder method calls ensureChannel first, so the channel exists on API 26 and later before a
 * notification that names it is built. None of the methods posts anything; each only returns the
 * built Notification. The indexing and update notifications show an indeterminate bar and a Cancel
 * action that broadcasts to its own receiver. The game notification is ongoing and opens
 * GameActivity when tapped.
 */
package app.widgets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.res.DrawableIds;
import app.res.StringIds;

import com.swordfish.lemuroid.lib.library.db.entity.Game;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import org.calriren.gbaemu.app.mobile.feature.game.GameActivity;
import org.calriren.gbaemu.app.shared.library.CoreUpdateBroadcastReceiver;
import org.calriren.gbaemu.app.shared.library.LibraryIndexBroadcastReceiver;

import sharedres.SharedStringIds;

public final class NotificationHelper {
    public static final Companion Companion;
    public static final int $stable;
    /**
     * Application context passed in by the caller and checked for null; every string, intent and
     * builder here is resolved against it.
     */
    public final Context context;

    static {
        Companion = new Companion(null);
        $stable = 8;
    }

    public NotificationHelper(Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        this.context = applicationContext;
    }

    /**
     * Below API 26 channels do not exist and this does nothing. If the NotificationManager lookup
     * returns null, the channel is skipped without error. Android treats creating a channel again
     * with the same id as harmless, so every builder calls this first. The id must match the
     * string passed to each NotificationCompat.Builder.
     */
    public final void ensureChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = context.getString(StringIds.notification_channel_name);
            Intrinsics.checkNotNullExpressionValue(channelName, "getString(...)");
            // On API 26 and later the channel's minimum importance decides how notifications are
            // shown; the per-notification setPriority values only apply on older versions.
            NotificationChannel channel = new NotificationChannel("DEFAULT_CHANNEL_ID", channelName, NotificationManager.IMPORTANCE_MIN);
            NotificationManager manager = ContextCompat.getSystemService(context, NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * A null game falls back to notification_playing_default. Otherwise the game's title is
     * formatted into notification_playing_title, so a game titled "Tetris" yields that string with
     * "Tetris" substituted.
     */
    public final Notification createGameNotification(Game game) {
        ensureChannel();
        Intent intent = new Intent(context, GameActivity.class);
        // Request code 0 plus FLAG_UPDATE_CURRENT means repeated calls reuse one PendingIntent for
        // GameActivity rather than stacking new ones. FLAG_IMMUTABLE stops the receiving side from
        // filling in the intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String title;
        if (game == null || (title = context.getString(StringIds.notification_playing_title, game.getTitle())) == null) {
            title = context.getString(StringIds.notification_playing_default);
        }
        Intrinsics.checkNotNull(title);
        // Ongoing, with sound and vibration set to null, so the user cannot swipe it away and it
        // makes no noise while a game runs.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "DEFAULT_CHANNEL_ID")
                .setSmallIcon(DrawableIds.ic_notification)
                .setContentTitle(title)
                .setContentText(context.getString(StringIds.notification_playing_text))
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setOngoing(true)
                .setVibrate(null)
                .setSound(null)
                .setContentIntent(contentIntent);
        Intrinsics.checkNotNullExpressionValue(builder, "setContentIntent(...)");
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        return notification;
    }

    public final Notification createLibraryIndexNotification() {
        ensureChannel();
        Intent intent = new Intent(context, LibraryIndexBroadcastReceiver.class);
        // Request code 0 is shared with the update notification, but the intents name different
        // receivers, so the two PendingIntents stay separate.
        PendingIntent cancelIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Intrinsics.checkNotNullExpressionValue(cancelIntent, "getBroadcast(...)");
        // setProgress(100, 0, true) draws an indeterminate bar; the max and current values are
        // ignored while the indeterminate flag is true. The action has no icon and fires
        // cancelIntent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "DEFAULT_CHANNEL_ID")
                .setSmallIcon(DrawableIds.ic_notification)
                .setContentTitle(context.getString(StringIds.library_index_title))
                .setContentText(context.getString(StringIds.library_index_text))
                .setProgress(100, 0, true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .addAction(new NotificationCompat.Action(null, context.getString(StringIds.cancel), cancelIntent));
        Intrinsics.checkNotNullExpressionValue(builder, "addAction(...)");
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        return notification;
    }

    public final Notification createProgressNotification() {
        ensureChannel();
        // Same indeterminate bar and low priority as the indexing notification, but with no action
        // and no content intent, so tapping it opens nothing.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "DEFAULT_CHANNEL_ID")
                .setSmallIcon(DrawableIds.ic_notification)
                .setContentTitle(context.getString(StringIds.progress_notification_title))
                .setContentText(context.getString(StringIds.progress_notification_text))
                .setProgress(100, 0, true)
                .setPriority(NotificationCompat.PRIORITY_LOW);
        Intrinsics.checkNotNullExpressionValue(builder, "setPriority(...)");
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        return notification;
    }

    public final Notification createUpdateNotification() {
        ensureChannel();
        // Cancel goes to CoreUpdateBroadcastReceiver. The title and text come from
        // SharedStringIds, while the Cancel label still comes from StringIds.
        Intent intent = new Intent(context, CoreUpdateBroadcastReceiver.class);
        PendingIntent cancelIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Intrinsics.checkNotNullExpressionValue(cancelIntent, "getBroadcast(...)");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "DEFAULT_CHANNEL_ID")
                .setSmallIcon(DrawableIds.ic_notification)
                .setContentTitle(context.getString(SharedStringIds.core_update_title))
                .setContentText(context.getString(SharedStringIds.core_update_text))
                .setProgress(100, 0, true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .addAction(new NotificationCompat.Action(null, context.getString(StringIds.cancel), cancelIntent));
        Intrinsics.checkNotNullExpressionValue(builder, "addAction(...)");
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        return notification;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
