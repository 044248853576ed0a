/*
 * Robolectric tests for the response to a locale change and for the voice data check. The first
 * test fills the four announcement texts with other values and broadcasts a locale change. It then
 * expects each text to be back at its English default and VoiceDataService to be started. The
 * second test starts VoiceDataService twice: first when the install activity can be started, then
 * when it cannot.
 */
package com.rz.caller.name.announcer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.rz.caller.name.announcer.helpers.VoiceDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import utils.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class LocaleChangeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void localeChangeResetsTheTextsAndChecksVoiceData() {
        PreferenceStore prefs = new PreferenceStore(app);
        // Each pair holds a preference key and the default it is expected to be reset to.
        String[][] defaults = {{"text_before_caller_name", "Hello"}, {"text_after_caller_name", "is calling"},
                {"text_before_msg_name", "Message from"}, {"text_after_msg_name", "received"}};
        for (String[] pair : defaults) {
            // Overwriting with "typed" makes any reset visible, since no default equals it.
            prefs.putString(pair[0], "typed");
        }

        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // The broadcast reaches receivers only when the main looper runs, so idle() must come
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        for (String[] pair : defaults) {
            assertEquals(pair[1], prefs.getString(pair[0], null));
        }
        assertEquals(VoiceDataService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void voiceDataServiceOpensTheInstallScreenOrShowsTheToast() {
        Robolectric.setupService(VoiceDataService.class);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, install.getAction());
        // assertEquals checks the whole flag set, so NEW_TASK must be the only flag. It is
        // required when an activity is started from a non-activity context such as a service.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, install.getFlags());

        // No activity handles the install action: starting it throws
        shadowOf(app).checkActivities(true);
        Robolectric.setupService(VoiceDataService.class);
        // With the start failing, the service is expected to show this toast instead.
        assertEquals("Text to speech is not available", ShadowToast.getTextOfLatestToast());
    }
}
