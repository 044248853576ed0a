/*
 * Robolectric tests that launch MainScreen and check the stored state it leaves behind. The first
 * test expects start-up to create the CallerNameAnnouncer application and to store a counter start
 * value. The second test walks the settings tree and checks the entry count and the
 * notification-access entry. It then shows that defaults and edits made through the screen are
 * read back through PreferenceStore, because both use the same default SharedPreferences file.
 */
package com.rz.caller.name.announcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.ConfigKeys;
import utils.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startUpStoresTheCounterStart() {
        Robolectric.buildActivity(MainScreen.class).setup();

        assertTrue(RuntimeEnvironment.getApplication() instanceof CallerNameAnnouncer);
        // The default of -1 tells a missing key apart from a stored 0, so the test passes only if
        // start-up actually wrote the long value.
        assertEquals(0L, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getLong(ConfigKeys.PREF_NOTIFY_COUNTER_START_VAL, -1L));
    }

    @Test
    public void mainScreenSavesWhatPreferenceStoreReads() {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        PreferenceScreen root = screen.getPreferenceScreen();
        // The count goes one level deep. A top-level group adds its direct children and any other
        // entry adds 1, so a group nested inside a group counts as a single entry.
        int entries = 0;
        for (int i = 0; i < root.getPreferenceCount(); i++) {
            Preference entry = root.getPreference(i);
            entries += entry instanceof PreferenceGroup ? ((PreferenceGroup) entry).getPreferenceCount() : 1;
        }
        assertEquals(12, entries);
        // Index 2 is the third top-level entry. It is expected to open the system screen that
        // grants notification access.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, root.getPreference(2).getIntent().getAction());

        PreferenceStore store = new PreferenceStore(screen);
        // These defaults are expected to be stored once setup finishes, before anything is edited.
        assertEquals("Message from", store.getString("text_before_msg_name", null));
        assertEquals("3", store.getString("repeat_caller_name", null));

        ((EditTextPreference) screen.findPreference("text_after_caller_name")).setText("rings");
        ((SwitchPreference) screen.findPreference("speak_unknown_msg_name")).setChecked(true);
        // setText and setChecked persist through the preference itself, so reading through
        // PreferenceStore proves both sides use one file.
        assertEquals("rings", store.getString("text_after_caller_name", null));
        assertTrue(store.getBoolean("speak_unknown_msg_name"));
    }
}
