/*
 * Parses message timestamps and decides each time label. showMessageTime hides a label when the
 * neighbouring message lies within five minutes of it. Otherwise it shows clock time for today and
 * date plus time for earlier days, both formatted in the default time zone.
 */
package braberio.youshon.com.utils;

import android.view.View;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MessageTimeUtil {
    /** 相邻两条消息相隔不到5分钟时，只显示其中一条的时间 */
    private static final long SHOW_GAP = 5 * 60 * 1000L;

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * 解析毫秒数、"yyyy-MM-dd HH:mm:ss"或"yyyy-MM-dd"，都不是时为new Date(0)
     */
    public static Date parseDate(String text) {
        if (text == null) {
            return new Date(0);
        }
        // All-digit text is read as epoch milliseconds, so "1000" means one second after the
        // epoch; digits beyond long range make parseLong throw NumberFormatException.
        if (text.matches("\\d+")) {
            return new Date(Long.parseLong(text));
        }
        try {
            // The full format is tried first because parse(String) accepts a leading match, so the
            // date-only format would also accept a full timestamp and drop its time.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd").parse(text);
            } catch (ParseException e2) {
                return new Date(0);
            }
        }
    }

    public static Date parse(String text) {
        return parseDate(text);
    }

    public static boolean isSameDay(Date a, Date b) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        // Compares year and day of year in the default time zone, so 23:59 and 00:01 of the next
        // day count as different days.
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 今天的消息显示"HH:mm"，更早的显示"yyyy-MM-dd HH:mm"
     */
    private static String formatMessageTime(Date time) {
        String pattern = isSameDay(time, new Date()) ? "HH:mm" : "yyyy-MM-dd HH:mm";
        return new SimpleDateFormat(pattern).format(time);
    }

    /**
     * 显示msgTime；otherTime为相邻消息的时间（"0"表示没有），相隔不到5分钟时隐藏
     */
    public static void showMessageTime(TextView view, String msgTime, String otherTime) {
        Date time = parseDate(msgTime);
        // Example: 10:00:00 and 10:04:59 differ by 299000 ms, which is under 300000, so the label
        // is hidden. An unparsable otherTime is read as epoch zero.
        if (!"0".equals(otherTime) && Math.abs(time.getTime() - parseDate(otherTime).getTime()) < SHOW_GAP) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(formatMessageTime(time));
    }
}
