package config;

public final class ConfigKeys {

    // Preference key of the notification counter's start value
    public static final String PREF_NOTIFY_COUNTER_START_VAL = "notify_counter_start_val";

    private ConfigKeys() {
    }
}
