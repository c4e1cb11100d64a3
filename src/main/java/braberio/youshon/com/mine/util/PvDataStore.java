/*
 * Reads and writes one date string under the fixed SharedPrefs key StaticPVDate; each save
 * replaces the previous value.
 */
package braberio.youshon.com.mine.util;

import braberio.youshon.com.util.prefs.SharedPrefs;

/**
 * pv统计日期的本地存储
 */
public class PvDataStore {

    public static void saveDate(String date) {
        SharedPrefs.putString("StaticPVDate", date);
    }

    public static String getDate() {
        return SharedPrefs.getString("StaticPVDate");
    }

}
