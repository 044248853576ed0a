/*
 * Broadcast receiver that, on each broadcast it receives, overwrites the four stored announcement
 * phrases with the current resource strings and then starts VoiceDataService.
 */
package com.rz.caller.name.announcer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.rz.caller.name.announcer.helpers.VoiceDataService;

import utils.PreferenceStore;

public class LocaleChangeReceiver extends BroadcastReceiver {

    PreferenceStore prefs;

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d("CallerNameAnnouncer", "Locale changed");

        // These writes replace any phrases the user saved, so the announcement words follow the
        // resource strings of the active language.
        prefs = new PreferenceStore(context);

        // Add default datas

        prefs.putString(context.getString(R.string.text_before_caller_name),
                context.getString(R.string.str_hello));
        prefs.putString(context.getString(R.string.text_after_caller_name),
                context.getString(R.string.str_calling));

        prefs.putString(context.getString(R.string.text_before_msg_name),
                context.getString(R.string.str_msg));
        prefs.putString(context.getString(R.string.text_after_msg_name),
                context.getString(R.string.str_rec));

        //Checking and installing voice data

        Intent i = new Intent(context, VoiceDataService.class);
        // Starting the service runs its onCreate only if it is not already running, and that
        // onCreate is what launches the voice-data install screen.
        context.startService(i);
    }
}
