/*
 * Application subclass that, when the process starts, builds ad-unit settings from string
 * resources. It combines them with the main screen class, layout resources, the main SKU and
 * policy links into a PremiumHelper configuration. It then hands that configuration to
 * PremiumHelper before two follow-up calls on it.
 */
package com.rz.caller.name.announcer;

import android.app.Application;

import com.zipoapps.ads.config.AdManagerConfiguration;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import utils.AppSetup;

import config.ConfigKeys;

public class CallerNameAnnouncer extends Application {


    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, service or receiver of the app is
        // created, so this setup is done before NotificationListener or MainScreen can run.
        setUpPremiumHelper();
    }


    private void setUpPremiumHelper() {
        AppSetup.prepare();
        // The exit banner and exit native slots reuse the same unit IDs as the regular banner and
        // native slots.
        AdManagerConfiguration adConfig = new AdManagerConfiguration.Builder()
                .bannerAd(getString(R.string.admob_banner_id))
                .interstitialAd(getString(R.string.admob_interstitial_id))
                .rewardedAd(getString(R.string.admob_rewarded_id))
                .nativeAd(getString(R.string.admob_native_id))
                .exitBannerAd(getString(R.string.admob_banner_id))
                .exitNativeAd(getString(R.string.admob_native_id))
                .build();

        PremiumHelperConfiguration configuration =
                new PremiumHelperConfiguration.a_2(false)
                        .g(MainScreen.class)
                        .t(R.layout.activity_start_like_pro_x_to_close)
                        .k(R.layout.activity_relaunch_premium)
                        .j(R.layout.activity_relaunch_premium_one_time)
                        .f(getString(R.string.zipoapps_main_sku))
                        .i(AppSetup.configFor(this))
                        .a(adConfig)
                        .s(true)
                        .p(20L)
                        .m(120L)
                        .v(false)
                        .u(getString(R.string.zipoapps_terms_conditions))
                        .h(getString(R.string.zipoapps_privacy_policy))
                        .e();

        // Initialize Premium Helper
        PremiumHelper.S(this, configuration);
        // These calls come after the initialisation call above and pass the same main SKU resource
        // that was given to the configuration.
        PremiumHelper.E().t(getString(R.string.zipoapps_main_sku), "10USD");
        PremiumHelper.E().C().w(ConfigKeys.PREF_NOTIFY_COUNTER_START_VAL, 0L);
    }
}
