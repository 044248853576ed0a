// Stand-in for the ads SDK's configuration: it keeps the ad unit ids it is given and shows no ads.
package com.zipoapps.ads.config;

import java.util.HashMap;
import java.util.Map;

public final class AdManagerConfiguration {

    private final Map<String, String> adUnitIds;

    private AdManagerConfiguration(Map<String, String> adUnitIds) {
        this.adUnitIds = adUnitIds;
    }

    public static final class Builder {

        private final Map<String, String> adUnitIds = new HashMap<>();

        private Builder put(String slot, String id) {
            adUnitIds.put(slot, id);
            return this;
        }

        public Builder bannerAd(String id) {
            return put("banner", id);
        }

        public Builder interstitialAd(String id) {
            return put("interstitial", id);
        }

        public Builder rewardedAd(String id) {
            return put("rewarded", id);
        }

        public Builder nativeAd(String id) {
            return put("native", id);
        }

        public Builder exitBannerAd(String id) {
            return put("exit_banner", id);
        }

        public Builder exitNativeAd(String id) {
            return put("exit_native", id);
        }

        public AdManagerConfiguration build() {
            return new AdManagerConfiguration(adUnitIds);
        }
    }
}
