/*
 * Service that speaks a text a set number of times with the platform text-to-speech engine. The
 * engine initialises asynchronously after onCreate, so text from onStartCommand is kept in fields
 * and spoken at once if ready, or later from onInit.
 */
package com.rz.caller.name.announcer.helpers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class SpeakService extends Service implements TextToSpeech.OnInitListener {

    private TextToSpeech tts;
    private boolean ready = false;
    private String text = "";
    private int repeatCount = 0;

    private void speakRepeatedly() {

        if (tts != null) {
            tts.setLanguage(Locale.getDefault());
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
            // Repeats are queued behind the first utterance with 4000 ms of silence between them;
            // a count of 3 gives speak, silence, speak, silence, speak, and QUEUE_FLUSH drops
            // anything left from an earlier request.
            for (int i = 0; i < repeatCount - 1; i++) {
                tts.playSilentUtterance(4000, TextToSpeech.QUEUE_ADD, "");
                tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
            }
        }
    }

    public SpeakService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        tts = new TextToSpeech(getApplicationContext(), this);
    }

    @Override
    public void onDestroy() {

        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.getDefault());
            ready = true;

            speakRepeatedly();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        text = intent.getStringExtra("text_to_speak");
        repeatCount = intent.getIntExtra("number_of_times", 3);

        // Before the engine is ready, only the fields are set, and onInit speaks the latest stored
        // text.
        if (ready && text.length() > 0 && repeatCount > 0) {

            speakRepeatedly();
        }

        return START_NOT_STICKY;
    }
}
