/*
 * Response envelope whose body is a list of FriendInfo records.
 */
package braberio.youshon.com.httpclient.responseentity;

import java.util.List;

import braberio.youshon.com.daobase.db.FriendInfo;

public class GetFriendRsp extends BaseRsp<List<FriendInfo>> {
}
