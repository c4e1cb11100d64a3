/*
 * Response envelope whose body is a single UserInfo record.
 */
package braberio.youshon.com.httpclient.responseentity;

import braberio.youshon.com.daobase.db.UserInfo;

public class GetOtherUserInfoRsp extends BaseRsp<UserInfo> {
}
