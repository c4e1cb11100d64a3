/*
 * Finds the app's distribution channel from the name of a marker entry under META-INF in the
 * installed APK and caches it in a static field for the rest of the process. getChannel passes the
 * CHANNEL_KEY text as the fallback when no marker exists.
 */
package braberio.youshon.com.framework.helper;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 提供公用的获得channel的方法,channel从APK的META-INF目录下的文件名中读取
 */
public class ChannelUtil {
    private static String cachedChannel = "";

    private static final String CHANNEL_META_KEY = "cztchannel";
    private static final String CHANNEL_KEY = "chumo_channel";

    public static String getChannel(Context context) {
        return getChannelOrDefault(context, CHANNEL_KEY);
    }

    public static String getChannelOrDefault(Context context, String defaultChannel) {
        // Any non-empty cached value wins, including a fallback cached earlier, so the APK is
        // scanned again only while the cache is empty.
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }
        cachedChannel = readChannelFromApk(context, CHANNEL_META_KEY);
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }
        cachedChannel = defaultChannel;
        return defaultChannel;
    }

    private static String readChannelFromApk(Context ctx, String key) {
        String channel = "";
        String apkPath = ctx.getApplicationInfo().sourceDir;
        ZipFile apkFile = null;
        try {
            apkFile = new ZipFile(apkPath);
            Enumeration entries = apkFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry element = (ZipEntry) entries.nextElement();
                String entryName = element.getName();
                if (entryName.startsWith("META-INF/" + key)) {
                    channel = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != apkFile) {
                try {
                    apkFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 渠道为文件名中第一个"_"之后的部分
        String[] st = channel.split("_");
        // Example: entry META-INF/cztchannel_abc_1 splits into three pieces, and the substring
        // after the first piece plus its underscore is abc_1. No match or an IOException leaves
        // channel empty, which splits into one piece and yields an empty string.
        if (st != null && st.length >= 2) {
            return channel.substring(st[0].length() + 1);
        } else {
            return "";
        }
    }
}
