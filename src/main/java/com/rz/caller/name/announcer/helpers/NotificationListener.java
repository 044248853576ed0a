/*
 * Notification listener that turns call and message notifications into spoken announcements.
 * onNotificationPosted reads the title, picks stored before and after phrases and a repeat count
 * from PreferenceStore, and checks the contact or unknown-number setting. It then builds a
 * sentence, and titles not starting with a letter have their digits spelled out by
 * convertNumbersToWords. The sentence and count go to SpeakService through speak, and removing any
 * notification stops that service. The prefs field is created in onCreate and used by later
 * callbacks.
 */
package com.rz.caller.name.announcer.helpers;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.rz.caller.name.announcer.R;

import utils.AppNames;
import utils.PreferenceStore;

public class NotificationListener extends NotificationListenerService {

    PreferenceStore prefs;
    Intent speakIntent;

    // Convert digits in number to words

    public String convertNumbersToWords(String num) {

        String[] words = getResources().getStringArray(R.array.number_names);
        // Each replace works on the previous result, using words[0] for '+', words[10] for '0' and
        // words[1] to words[9] for the other digits, so the array needs at least eleven entries.
        // For example, "+12" becomes " words[0]  words[1]  words[2] " with doubled spaces between
        // words, and null gives an empty string.
        return num != null ? num.replace("+", " " + words[0] + " ").
                replace("0", " " +words[10] + " ").
                replace("1", " " + words[1] + " ").
                replace("2", " " + words[2] + " ").
                replace("3", " " + words[3] + " ").
                replace("4", " " + words[4] + " ").
                replace("5", " " + words[5] + " ").
                replace("6", " " + words[6] + " ").
                replace("7", " " + words[7] + " ").
                replace("8", " " + words[8] + " ").replace("9", " " + words[9] + " ") : "";

    }

    // Pass the text to SpeakService for reading out aloud with the specified number of times

    public void speak(String text, int repeat) {

        // A fresh intent is built each time; if SpeakService is already running, it receives the
        // new text and count in onStartCommand instead of being created again.
        speakIntent = new Intent(this, SpeakService.class);
        speakIntent.putExtra("text_to_speak", text);
        speakIntent.putExtra("number_of_times", repeat);
        startService(speakIntent);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        prefs = new PreferenceStore(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {

        return super.onBind(intent);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {


        // Incoming call
        String textToSpeak;
        int repeat;
        Notification n = sbn.getNotification();
        String pkg = sbn.getPackageName();
        Log.d("Caller", "Package Name: " + pkg);

        // Only call and message categories are handled; a null category, or any other one, reaches
        // the final else and returns without speaking.
        if (n.category != null && n.category.equalsIgnoreCase(Notification.CATEGORY_CALL)) {

            String title = n.extras.getString(Notification.EXTRA_TITLE);

            Log.d("Incoming Call", "Call from: " + title);

            String textBefore = prefs.getString(this.getString(R.string.text_before_caller_name),
                    this.getString(R.string.str_hello));
            String textAfter = prefs.getString(this.getString(R.string.text_after_caller_name),
                    this.getString(R.string.str_calling));

            try {
                // The count is stored as text, so it is parsed here; text that fails to parse
                // falls back to 3, and the stored value is reset to "3" so later calls parse
                // cleanly.
                repeat = Integer.parseInt(prefs.getString(this.getString(R.string.repeat_caller_name),
                        "3").trim());
            } catch (NumberFormatException e) {
                repeat = 3;
                prefs.putString(this.getString(R.string.repeat_caller_name), "3");
            }

            StringBuilder sb = new StringBuilder();

            // A null or empty title becomes the unknown-caller string, which also keeps charAt(0)
            // below from throwing.
            if (title == null || title.length() == 0) {
                title = this.getString(R.string.str_unknown);
            }

            // The first character picks the branch: a letter is taken as a contact name and spoken
            // as is, while anything else, such as '+' or a digit, is treated as a raw number whose
            // digits are spelled out.
            char firstCharacter = title.charAt(0);

            // Check name is from contact

            if (Character.isLetter(firstCharacter)) {

                // Returns without speaking when the contact-caller setting is off.
                if (!prefs.getBoolean(this.getString(R.string.speak_contact_caller_name)))
                    return;

                // Each optional phrase is appended with its separating space only when non-empty;
                // with title Alice, before "Hello", after "calling" and app name Phone, this
                // builds "Hello Alice calling " followed by the on-string, a space and "Phone".
                if (textBefore.length() > 0) {
                    sb.append(textBefore);
                    sb.append(" ");
                }

                sb.append(title);

                if (textAfter.length() > 0) {
                    sb.append(" ");
                    sb.append(textAfter);
                    sb.append(" ");
                }


                // The app name is looked up from the posting package; a null or empty result
                // leaves the on-phrase out.
                String appName = AppNames.getAppName(this, pkg);

                if (appName != null && appName.length() > 0) {
                    sb.append(this.getString(R.string.str_on));
                    sb.append(" ");
                    sb.append(appName);
                }

            } else {

                // Same layout as the contact branch, but gated by the unknown-caller setting.
                if (!prefs.getBoolean(this.getString(R.string.speak_unknown_caller_name)))
                    return;

                if (textBefore.length() > 0) {
                    sb.append(textBefore);
                    sb.append(" ");
                }

                sb.append(convertNumbersToWords(title));

                if (textAfter.length() > 0) {
                    sb.append(" ");
                    sb.append(textAfter);
                    sb.append(" ");
                }

                String appName = AppNames.getAppName(this, pkg);

                if (appName != null && appName.length() > 0) {
                    sb.append(this.getString(R.string.str_on));
                    sb.append(" ");
                    sb.append(appName);
                }

            }

            textToSpeak = sb.toString();

            // For incoming sms

        } else if (n.category != null && n.category.equalsIgnoreCase(Notification.CATEGORY_MESSAGE)) {

            String title = n.extras.getString(Notification.EXTRA_TITLE);
            Log.d("Incoming SMS", "Message from: " + title);

            String message = n.extras.getString(Notification.EXTRA_TEXT);

            String textBefore = prefs.getString(this.getString(R.string.text_before_msg_name),
                    this.getString(R.string.str_msg));
            String textAfter = prefs.getString(this.getString(R.string.text_after_msg_name),
                    this.getString(R.string.str_rec));

            repeat = 0;

            try {
                // Messages use their own stored repeat key, which is parsed and reset the same way
                // as the call count.
                repeat = Integer.parseInt(prefs.getString(this.getString(R.string.repeat_msg_name),
                        "3").trim());
            } catch (NumberFormatException e) {
                repeat = 3;
                prefs.putString(this.getString(R.string.repeat_msg_name), "3");
            }

            // Controls whether the message body is appended after the sender part.
            boolean speakMsg = prefs.getBoolean(this.getString(R.string.read_msg_aloud));

            StringBuilder sb = new StringBuilder();

           // if contact name not available, consider a default name as unknown

            if (title == null || title.length() == 0) {
                title = this.getString(R.string.str_unknown);

            }

            char firstCharacter = title.charAt(0);

            // if contact name from contact check the settings of contacts

            if (Character.isLetter(firstCharacter)) {

                if (!prefs.getBoolean(this.getString(R.string.speak_contact_msg_name)))
                    return;

                if (textBefore.length() > 0) {
                    sb.append(textBefore);
                    sb.append(" ");
                }

                sb.append(title);

                if (textAfter.length() > 0) {
                    sb.append(" ");
                    sb.append(textAfter);
                    sb.append(" ");
                }

                String appName = AppNames.getAppName(this, pkg);

                if (appName != null && appName.length() > 0) {
                    sb.append(this.getString(R.string.str_on));
                    sb.append(" ");
                    sb.append(appName);
                    // Unlike the call branch, a space follows the app name here so that the
                    // message body appended next stays separate.
                    sb.append(" ");
                }

                if (speakMsg) {
                    // The body is spelled out too, so a code such as 123 is read digit by digit; a
                    // missing body text converts to an empty string.
                    sb.append(convertNumbersToWords(message));
                }

            } else {

                // check the setting for unknown contact

                if (!prefs.getBoolean(this.getString(R.string.speak_unknown_msg_name)))
                    return;

                if (textBefore.length() > 0) {
                    sb.append(textBefore);
                    sb.append(" ");
                }

                sb.append(convertNumbersToWords(title));

                if (textAfter.length() > 0) {
                    sb.append(" ");
                    sb.append(textAfter);
                    sb.append(" ");
                }

                String appName = AppNames.getAppName(this, pkg);

                if (appName != null && appName.length() > 0) {
                    sb.append(this.getString(R.string.str_on));
                    sb.append(" ");
                    sb.append(appName);
                    sb.append(" ");
                }

                if (speakMsg) {
                    sb.append(convertNumbersToWords(message));
                }
            }

            textToSpeak = sb.toString();

        } else {
            return;
        }

        // Both handled categories reach this point with textToSpeak and repeat assigned.
        speak(textToSpeak, repeat);
    }

    /**
     * Any removed notification, whatever its package or category, stops SpeakService, whose
     * onDestroy halts speech in progress.
     */
    public void onNotificationRemoved(StatusBarNotification sbn){

        super.onNotificationRemoved(sbn);

        speakIntent = new Intent(this, SpeakService.class);
        stopService(speakIntent);
    }
}
