package braberio.youshon.com.util;

import android.os.Build;
import android.text.TextUtils;

public class BuildUtil {

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getDeviceModel() {
        return getPhoneModel();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 支持的CPU指令集
     */
    public static String getSupportedFeatures() {
        return TextUtils.join(",", Build.SUPPORTED_ABIS);
    }

    public static String getBuildInfo() {
        return Build.FINGERPRINT;
    }
}
