// Stand-in for the premium SDK: it keeps the configuration and prices it is given, stores preference
// values in the app's SharedPreferences, shows no ads and sells nothing.
package com.zipoapps.premiumhelper;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class PremiumHelper {

    private static PremiumHelper instance;

    private final PremiumHelperConfiguration configuration;
    private final Map<String, String> prices = new HashMap<>();
    private final Preferences preferences;

    private PremiumHelper(Application application, PremiumHelperConfiguration configuration) {
        this.configuration = configuration;
        this.preferences = new Preferences(PreferenceManager.getDefaultSharedPreferences(application));
    }

    public static void S(Application application, PremiumHelperConfiguration configuration) {
        instance = new PremiumHelper(application, configuration);
    }

    public static PremiumHelper E() {
        return instance;
    }

    // Keeps the price to show for a SKU
    public void t(String sku, String price) {
        prices.put(sku, price);
    }

    public Preferences C() {
        return preferences;
    }

    public static final class Preferences {

        private final SharedPreferences prefs;

        Preferences(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public void w(String key, long value) {
            prefs.edit().putLong(key, value).apply();
        }
    }
}
