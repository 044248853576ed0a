package com.rz.caller.name.announcer;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The announcement settings, saved in the default SharedPreferences under the keys that the
 * announcements read.
 */
public class MainScreen extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
