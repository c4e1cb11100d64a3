/*
 * Response envelope whose body is an ArrayList of UserInfo.
 */
package braberio.youshon.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.youshon.com.daobase.db.UserInfo;

public class UserInfoRsp extends BaseRsp<ArrayList<UserInfo>> {
}
