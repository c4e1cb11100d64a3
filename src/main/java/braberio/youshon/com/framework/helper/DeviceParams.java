/*
 * Collects device, app and network facts into a fresh string map keyed m1 to m18 on every call.
 * Most values are turned into text with +"", so a null result shows up as the string "null" rather
 * than as a missing key.
 */
package braberio.youshon.com.framework.helper;

import android.content.Context;

import java.util.HashMap;

import braberio.youshon.com.util.AppUtil;
import braberio.youshon.com.util.BuildUtil;
import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.util.NetworkUtils;

public class DeviceParams {

    public static  HashMap<String,String> getDeviceParams(Context context){
        HashMap<String,String> params = new HashMap<String, String>();
        // Colons are stripped from the MAC address; getMacAddress must not return null here, since
        // replaceAll is called on its result.
        String m1 = DisplayUtil.getMacAddress(context).replaceAll(":","");//"MAC_ADDRESS"
        String m2 = DisplayUtil.getImei(context);//"IMEI"
        String m3 = DisplayUtil.getSerialNumber(context);//"序列号"
        String m4 = AppUtil.getVersionName(context);//"当前版本号"
        String m5 = AppUtil.getLatestVersion(context)+"";//"最新版本号"
        String m6 = AppUtil.getVersionCode(context)+"";//"当前版本编号"
        // m7 is the fixed value "1" on every call.
        String m7 = "1";
        String m8 = BuildUtil.getPhoneModel(); //"手机品牌型号"
        String m9 = BuildUtil.getOsVersion(); //手机平台版本
        int m10 = NetworkUtils.getNetworkState(context);
        // m10 is added only when getNetworkState returns something other than -1, so callers must
        // not expect that key always to be present.
        if (m10 != -1) {
            params.put("m10", String.valueOf(m10));
        }
        // Goes through ChannelUtil's static cache, so once a non-empty channel is cached the APK
        // is not read again.
        String m11 = ChannelUtil.getChannel(context); // 渠道
        String m12 = NetworkUtils.getNetworkStandard(context)+""; // 网络制式
        String m13 = DisplayUtil.getScreenWidth(context)+""; //屏幕宽度
        String m14 = DisplayUtil.getScreenHeight(context)+""; //屏幕高度
        String m15 = BuildUtil.getSupportedFeatures(); //手机的相关支持
        String m16 = AppUtil.getMetaData(context, "app_id")+"";
        String m17 = BuildUtil.getBuildInfo();
        String m18 = AppUtil.getAppParam(context);
        params.put("m1", m1);
        params.put("m2",m2);
        params.put("m3", m3);
        params.put("m4", m4);
        params.put("m5", m5);
        params.put("m6", m6);
        params.put("m7", m7);
        params.put("m8", m8);
        params.put("m9",m9);
        params.put("m11", m11);
        params.put("m12", m12);
        params.put("m13", m13);
        params.put("m14", m14);
        params.put("m15", m15);
        params.put("m16", m16);
        params.put("m17", m17);
        params.put("m18", m18);
        return params;
    }

    /**
     * getDeviceParams builds a new map on each call, so the caller may modify the result without
     * affecting any other caller's copy.
     */
    public static HashMap<String, String> copyDeviceParams(Context context) {
        HashMap<String, String> params = getDeviceParams(context);
        return params;
    }

}
