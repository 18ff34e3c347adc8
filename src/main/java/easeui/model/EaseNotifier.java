package easeui.model;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.hyphenate.chat.EMMessage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Raises one status-bar notification for new chat messages while the app is in the background;
 * further messages update it with the running sender and message counts until reset().
 */
public class EaseNotifier {

    private static final String CHANNEL_ID = "chat_message";
    private static final int NOTIFY_ID = 341;

    private final Context appContext;
    private final NotificationManager notificationManager;
    private EaseNotificationInfoProvider notificationInfoProvider;
    private final Set<String> fromUsers = new HashSet<>();
    private int notifyNum;

    public EaseNotifier(Context context) {
        appContext = context.getApplicationContext();
        notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "聊天消息", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        notificationInfoProvider = provider;
    }

    public synchronized void onNewMesg(List<EMMessage> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        for (EMMessage message : messages) {
            fromUsers.add(message.getFrom());
        }
        notifyNum += messages.size();
        // The notification describes the newest message.
        showNotification(messages.get(messages.size() - 1));
    }

    /**
     * Clears the counts and removes the notification, e.g. when the app comes to the foreground.
     */
    public synchronized void reset() {
        fromUsers.clear();
        notifyNum = 0;
        notificationManager.cancel(NOTIFY_ID);
    }

    private void showNotification(EMMessage message) {
        String title = null;
        String displayedText = null;
        String latestText = null;
        int smallIcon = 0;
        Intent launchIntent = null;
        if (notificationInfoProvider != null) {
            title = notificationInfoProvider.getTitle(message);
            displayedText = notificationInfoProvider.getDisplayedText(message);
            latestText = notificationInfoProvider.getLatestText(message, fromUsers.size(), notifyNum);
            smallIcon = notificationInfoProvider.getSmallIcon(message);
            launchIntent = notificationInfoProvider.getLaunchIntent(message);
        }
        // Whatever the provider leaves out falls back to the app's own name, icon and launcher.
        if (title == null) {
            title = appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()).toString();
        }
        if (displayedText == null) {
            displayedText = message.getFrom();
        }
        if (latestText == null) {
            latestText = notifyNum > 1 ? fromUsers.size() + "个联系人发来" + notifyNum + "条消息" : displayedText;
        }
        if (smallIcon == 0) {
            smallIcon = appContext.getApplicationInfo().icon;
        }
        if (launchIntent == null) {
            launchIntent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(latestText)
                .setTicker(displayedText)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        if (launchIntent != null) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            builder.setContentIntent(PendingIntent.getActivity(appContext, NOTIFY_ID, launchIntent, flags));
        }
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    public interface EaseNotificationInfoProvider {
        /**
         * Text for the status bar ticker; null uses "sender".
         */
        String getDisplayedText(EMMessage message);

        /**
         * Text of the notification body; null uses the displayed text, or a count when several
         * messages are waiting.
         */
        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        /**
         * Notification title; null uses the app name.
         */
        String getTitle(EMMessage message);

        /**
         * Small icon resource; 0 uses the app icon.
         */
        int getSmallIcon(EMMessage message);

        /**
         * Intent started by a tap on the notification; null opens the app's launcher activity.
         */
        Intent getLaunchIntent(EMMessage message);
    }
}
