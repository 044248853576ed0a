/*
 * Robolectric tests that feed notifications from a fake "com.chat" app to NotificationListener.
 * Each test reads the intent that SpeakService is started or stopped with. Preferences are set
 * first, because they decide which categories are announced and how often. The helpers build a
 * notification from a category, title and text, post it, and return the next started service, or
 * null when none was started.
 */
package com.rz.caller.name.announcer.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class NotificationListenerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceStore prefs = new PreferenceStore(app);
    private NotificationListener listener;

    @Before
    public void setUp() {
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.chat";
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = "com.chat";
        chat.applicationInfo.nonLocalizedLabel = "Chat";
        // The label "Chat" is what the package manager returns for com.chat, so every expected
        // announcement ends with "on Chat".
        shadowOf(app.getPackageManager()).installPackage(chat);
        listener = Robolectric.setupService(NotificationListener.class);
    }

    private void turnOn(String key, boolean on) {
        // The boolean is written directly because PreferenceStore has no boolean setter. commit()
        // writes synchronously, so the listener sees the value at once.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(key, on).commit();
    }

    private StatusBarNotification notification(String category, String title, String text) {
        Notification n = new Notification();
        n.category = category;
        n.extras.putString(Notification.EXTRA_TITLE, title);
        n.extras.putString(Notification.EXTRA_TEXT, text);
        // The package is com.chat so the label lookup finds the installed package. The id is 1,
        // and the tag, uid, pid, group key and post time are empty or zero.
        return new StatusBarNotification("com.chat", "com.chat", 1, null, 0, 0, n, Process.myUserHandle(), null, 0);
    }

    // The intent that posting the notification starts, or null
    private Intent post(String category, String title, String text) {
        listener.onNotificationPosted(notification(category, title, text));
        // Each call removes the intent it returns from the queue, so consecutive posts are checked
        // one by one.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void callFromContactIsSpoken() {
        turnOn("speak_contact_caller_name", true);
        prefs.putString("repeat_caller_name", "2");

        Intent speak = post(Notification.CATEGORY_CALL, "Bob", null);
        assertEquals(SpeakService.class.getName(), speak.getComponent().getClassName());
        // The default texts "Hello" and "is calling" surround the title. "on" and the app label
        // follow.
        assertEquals("Hello Bob is calling on Chat", speak.getStringExtra("text_to_speak"));
        // The repeat count is stored as the string "2" but sent as an int extra.
        assertEquals(2, speak.getIntExtra("number_of_times", 0));
    }

    @Test
    public void callBranches() {
        turnOn("speak_contact_caller_name", true);
        turnOn("speak_unknown_caller_name", true);
        // A numeric title is read out one symbol at a time, each word padded with spaces. "+12"
        // becomes " plus  one  two ", which gives the double spaces on both sides once it is
        // joined to "Hello" and "is calling".
        assertEquals("Hello  plus  one  two  is calling on Chat",
                post(Notification.CATEGORY_CALL, "+12", null).getStringExtra("text_to_speak"));
        // An empty title is expected to be spoken as "Unknown".
        assertEquals("Hello Unknown is calling on Chat",
                post(Notification.CATEGORY_CALL, "", null).getStringExtra("text_to_speak"));

        prefs.putString("repeat_caller_name", "often");
        assertEquals(3, post(Notification.CATEGORY_CALL, "Bob", null).getIntExtra("number_of_times", 0));
        // An unreadable count falls back to 3, and that value is written back in place of "often".
        assertEquals("3", prefs.getString("repeat_caller_name", null));

        turnOn("speak_unknown_caller_name", false);
        // With unknown callers switched off, a numeric title starts no service.
        assertNull(post(Notification.CATEGORY_CALL, "+12", null));
    }

    @Test
    public void messageIsSpokenWithItsBody() {
        turnOn("speak_contact_msg_name", true);
        turnOn("read_msg_aloud", true);

        // The body is appended after the app name, with its digits spelled out as in call titles.
        // The last padded digit leaves a trailing space.
        assertEquals("Message from Ann received on Chat Call  nine  one  zero ",
                post(Notification.CATEGORY_MESSAGE, "Ann", "Call 910").getStringExtra("text_to_speak"));
        // Email notifications are not announced, even with the same title and text.
        assertNull(post(Notification.CATEGORY_EMAIL, "Ann", "Call 910"));
    }

    @Test
    public void removingANotificationStopsSpeaking() {
        listener.onNotificationRemoved(notification(Notification.CATEGORY_CALL, "Bob", null));
        // Removing a notification is expected to stop SpeakService, whatever its category.
        assertEquals(SpeakService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
