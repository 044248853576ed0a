/*
 * A Robolectric test of SpeakService with the shadowed TextToSpeech engine. It checks that a start
 * command is held back until the engine reports a successful init. The text is then spoken the
 * requested number of times. A later command on the same running service uses the same engine and
 * speaks at once.
 */
package com.rz.caller.name.announcer.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SpeakServiceTest {

    private static Intent speak(String text, int times) {
        return new Intent().putExtra("text_to_speak", text).putExtra("number_of_times", times);
    }

    @Test
    public void speaksOnceTheEngineIsReadyAsManyTimesAsAsked() {
        // create() and then startCommand(flags 0, startId 1) run the service as the system would,
        // with the intent built above.
        ServiceController<SpeakService> service = Robolectric.buildService(SpeakService.class, speak("Hello Bob", 3))
                .create().startCommand(0, 1);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Nothing is spoken before init, because the request waits for the engine.
        assertTrue(tts.getSpokenTextList().isEmpty());

        // The test drives the init callback itself, since the shadow engine never calls it.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Arrays.asList("Hello Bob", "Hello Bob", "Hello Bob"), tts.getSpokenTextList());

        service.withIntent(speak("Hi", 1)).startCommand(0, 2);
        assertEquals("Hi", tts.getLastSpokenText());
        // The earlier 3 utterances plus this 1 give 4, showing the second command reuses the same
        // engine.
        assertEquals(4, tts.getSpokenTextList().size());
    }
}
