/*
 * Service that, when created, asks the system to open the text-to-speech voice-data install
 * screen, and shows a short toast if that fails.
 */
package com.rz.caller.name.announcer.helpers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Toast;

import com.rz.caller.name.announcer.R;

public class VoiceDataService extends Service {
    public VoiceDataService() {
    }

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onCreate() {

        try {
            Intent installIntent = new Intent();
            installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
            // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK, since
            // there is no calling activity task.
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(installIntent);
            Log.d("CallerNameAnnouncer", "Installing voice data");
        } catch (Exception e) {
            Toast.makeText(this, R.string.str_no_tts, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
