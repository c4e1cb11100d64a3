/*
 * Checks UserSession's stored password encoding and its province and city lookups under
 * Robolectric. The test application initializes SharedPrefs and replaces the IM and messaging
 * hooks with empty methods.
 */
package braberio.youshon.com.framework.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.pickerview.model.ProvinceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import braberio.youshon.com.framework.uibase.application.YouShonApplication;
import braberio.youshon.com.httpclient.entity.CityEntity;
import braberio.youshon.com.util.CipherUtil;
import braberio.youshon.com.util.prefs.SharedPrefs;

/** The stored password and the province list that the login and address jobs read through UserSession. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UserSessionStoreTest.App.class)
public class UserSessionStoreTest {

    public static class App extends YouShonApplication {
        /**
         * SharedPrefs.init runs after the base onCreate, so UserSession can read and write
         * preferences in every test.
         */
        @Override public void onCreate() { super.onCreate(); SharedPrefs.init(this); }
        @Override public void connectIm(String userId, String password) {}
        @Override public void disconnectIm() {}
        @Override public void sendTextMessage(String fromId, String toId, String text, int msgType, int flag) {}
        @Override public void sendFileMessage(String fromId, String toId, long createTime, String filePath, String fileName, int msgType, int flag) {}
        @Override public void sendVoiceMessage(String fromId, String toId, long createTime, long duration, String mediaId, String fileName, int msgType, int flag) {}
        @Override public void stopRobot() {}
    }

    @Test
    public void passwordIsStoredReversiblyButNotPlain() {
        UserSession.getInstance().setUserPwd("密码abc123");
        // Reads the raw preference: it must not hold the plain ASCII part, yet readUserPwd still
        // returns the exact original, Chinese characters included.
        String stored = SharedPrefs.getString("ys_account_user_pwd");
        assertFalse(stored.contains("abc123"));
        assertEquals("密码abc123", UserSession.getInstance().readUserPwd());
        // Also checks that CipherUtil's encode and decode round-trip a short value on their own.
        assertEquals("pw", CipherUtil.decode(CipherUtil.encode("pw")));
    }

    @Test
    public void provincesAndCitiesComeFromTheAsset() {
        List<ProvinceModel> provinces = UserSession.getInstance().loadProvinces();
        // The asset must yield 34 provinces, and none of them may have an empty city list.
        assertEquals(34, provinces.size());
        for (ProvinceModel p : provinces) {
            assertFalse(p.getProvinceName(), p.getCityList().isEmpty());
        }
        CityEntity shenzhen = UserSession.getInstance().findCityByName("广东省", "深圳市");
        assertEquals("深圳市", shenzhen.cityName);
        // A lookup by the found city's provenceId and cityCode must lead back to the same province
        // and city names.
        CityEntity byId = UserSession.getInstance().findCityById(shenzhen.provenceId, shenzhen.cityCode);
        assertEquals("广东省", byId.provenceName);
        assertEquals("深圳市", byId.cityName);
        // An unknown city gives an entity whose cityName is null, not a null result.
        assertNull(UserSession.getInstance().findCityByName("广东省", "不存在").cityName);
    }
}
