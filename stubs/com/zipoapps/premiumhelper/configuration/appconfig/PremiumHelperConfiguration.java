// Stand-in for the premium SDK's configuration: it keeps what its builder is given, under the name
// of the builder method that took it.
package com.zipoapps.premiumhelper.configuration.appconfig;

import com.zipoapps.ads.config.AdManagerConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class PremiumHelperConfiguration {

    private final Map<String, Object> values;

    private PremiumHelperConfiguration(Map<String, Object> values) {
        this.values = values;
    }

    public static final class a_2 {

        private final Map<String, Object> values = new HashMap<>();

        public a_2(boolean flag) {
            values.put("a_2", flag);
        }

        private a_2 put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public a_2 g(Class<?> mainActivity) {
            return put("g", mainActivity);
        }

        public a_2 t(int layout) {
            return put("t", layout);
        }

        public a_2 k(int layout) {
            return put("k", layout);
        }

        public a_2 j(int layout) {
            return put("j", layout);
        }

        public a_2 f(String sku) {
            return put("f", sku);
        }

        public a_2 i(Map<String, String> config) {
            return put("i", config);
        }

        public a_2 a(AdManagerConfiguration adConfig) {
            return put("a", adConfig);
        }

        public a_2 s(boolean flag) {
            return put("s", flag);
        }

        public a_2 p(long value) {
            return put("p", value);
        }

        public a_2 m(long value) {
            return put("m", value);
        }

        public a_2 v(boolean flag) {
            return put("v", flag);
        }

        public a_2 u(String url) {
            return put("u", url);
        }

        public a_2 h(String url) {
            return put("h", url);
        }

        public PremiumHelperConfiguration e() {
            return new PremiumHelperConfiguration(values);
        }
    }
}
