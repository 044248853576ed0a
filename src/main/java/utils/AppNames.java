package utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppNames {

    private AppNames() {
    }

    // The label of the given package as the package manager gives it, or null when it is not found
    public static String getAppName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
