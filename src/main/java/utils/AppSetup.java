package utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the app's config map that the premium helper configuration takes.
 */
public final class AppSetup {

    private static Map<String, String> config;

    private AppSetup() {
    }

    // Starts a fresh config map; call before configFor.
    public static void prepare() {
        config = new HashMap<>();
    }

    public static Map<String, String> configFor(Context context) {
        return config;
    }
}
