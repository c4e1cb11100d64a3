/*
 * Runs fixed accepted and rejected samples through the static checks of PhoneValidator and
 * StringUtil and through the date helpers of MessageTimeUtil. Each assertion fixes one rule of
 * those helpers. The time test reuses a single TextView across three calls, so every call's effect
 * on visibility and text is checked before the next call overwrites it.
 */
package braberio.youshon.com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import braberio.youshon.com.util.StringUtil;

/** The input checks of the profile, bind-phone, exchange and feedback jobs, and the chat time labels. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HelperRulesTest {

    @Test
    public void phoneQqAndNicknameChecks() {
        // Both samples are eleven digits starting with 1, and all five phone checks must agree
        // that they are valid.
        for (String ok : new String[]{"13812345678", "19900000000"}) {
            assertTrue(ok, PhoneValidator.isMobile(ok) && PhoneValidator.isPhoneNumber(ok)
                    && PhoneValidator.isValidPhone(ok) && PhoneValidator.isMobileNumber(ok) && StringUtil.isValidPhone(ok));
        }
        // Rejected here are a second digit of 2, ten or twelve digits, a trailing letter, empty
        // and null; null must return false rather than throw.
        for (String bad : new String[]{"12812345678", "1381234567", "138123456789", "1381234567a", "", null}) {
            assertFalse(String.valueOf(bad), PhoneValidator.isMobile(bad) || StringUtil.isValidPhone(bad));
        }
        // A landline with a dash after the area code and a bare eight-digit local number are both
        // accepted.
        assertTrue(PhoneValidator.isTelNumber("010-12345678") && PhoneValidator.isTelephone("87654321"));
        assertFalse(PhoneValidator.isTelNumber("wxid_abc"));

        // Five and eleven digits are accepted, while four digits, a leading zero, twelve digits, a
        // letter and null are rejected.
        assertTrue(PhoneValidator.isQqNumber("10001") && PhoneValidator.isQq("12345678901"));
        for (String bad : new String[]{"1234", "012345", "123456789012", "12a45", null}) {
            assertFalse(String.valueOf(bad), PhoneValidator.isQqNumber(bad));
        }

        // Chinese characters, letters, digits and underscore are allowed; a space or an
        // exclamation mark makes the name invalid.
        assertTrue(PhoneValidator.isValidNickName("小明_Tom1"));
        assertFalse(PhoneValidator.isValidNickName("小明 Tom!"));
        assertTrue(StringUtil.containsChinese("ab小"));
        // The six characters, two Chinese and four ASCII, must weigh 8 in total, so the two kinds
        // are not weighted equally.
        assertEquals(8, StringUtil.getWeightedLength("小明ab12"));
    }

    @Test
    public void messageTimeShownOnceForCloseMessages() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();

        // A previous time of "0" still shows the label, and a time from today is printed as hours
        // and minutes only.
        MessageTimeUtil.showMessageTime(view, String.valueOf(now), "0");
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(now)), view.getText().toString());

        // One minute after the previous message the label is hidden.
        MessageTimeUtil.showMessageTime(view, String.valueOf(now), String.valueOf(now - 60000L));
        assertEquals(View.GONE, view.getVisibility());

        // Three days back, with a ten-minute gap to the previous message, the label shows again
        // and carries the full date.
        long older = now - 3L * 24 * 3600 * 1000;
        MessageTimeUtil.showMessageTime(view, String.valueOf(older), String.valueOf(older - 600000L));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(older)), view.getText().toString());
    }

    @Test
    public void datesParseInEveryStoredForm() throws Exception {
        // The expected value is parsed in the default time zone, the same zone parseDate must use.
        Date time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-03-05 10:20:30");
        assertEquals(time, MessageTimeUtil.parseDate("2024-03-05 10:20:30"));
        // parse also accepts a millisecond count as a string and must give back the same instant.
        assertEquals(time, MessageTimeUtil.parse(String.valueOf(time.getTime())));
        // A date without a time must land on the same day as 10:20:30, and the next date must not.
        assertTrue(MessageTimeUtil.isSameDay(MessageTimeUtil.parseDate("2024-03-05"), time));
        assertFalse(MessageTimeUtil.isSameDay(MessageTimeUtil.parseDate("2024-03-06"), time));
        // getCurrentDate's output must round-trip through parseDate onto today; near midnight the
        // two calls can fall on different days.
        assertTrue(MessageTimeUtil.isSameDay(MessageTimeUtil.parseDate(MessageTimeUtil.getCurrentDate()), new Date()));
    }
}
