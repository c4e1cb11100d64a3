/*
 * Keeps the local friend table and the server in step. requestKeepFriends fetches the server list,
 * and FriendSyncCallback writes it into YSDaoMaster. addFriend and removeFriend change the local
 * table first and then send a POST to the matching service. Every request goes through the
 * SessionManager singleton under the tag KeepFriendManager, and that is where the session and user
 * id parameters are added.
 */
package braberio.youshon.com.framework.friend;

import java.util.HashMap;

import braberio.youshon.com.daobase.db.FriendInfo;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.session.SessionManager;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;

public class FriendManager {
    /**
     * The instance is created when the class loads, and the private constructor keeps it the only
     * instance.
     */
    private static FriendManager instance = new FriendManager();
    public static FriendManager getInstance(){
        return instance;
    }
    private FriendManager(){
    }
    public void requestKeepFriends() {
        ApiRequest req = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.getFriend), 2);
        SessionManager.getInstance().sendRequest("KeepFriendManager",req, new FriendSyncCallback(this, new FastJsonParser()));
    }
    public void addFriend(long userId, int friendType, String friendDesc){
        //本地没有
        int type =queryFriendType(userId);
        // Work is done only when queryFriendType returns -1. For a user already stored with any
        // type, the call returns without a local change or a request, even when friendType
        // differs.
        if(type==-1){
            FriendInfo info = new FriendInfo(userId,friendType);
            // The row is written before sending, so it is present locally whatever the server
            // replies.
            YSDaoMaster.getInstance().insertOrReplace(info);
            HashMap<String, String> params=new HashMap<>();
            params.put("a25", String.valueOf(userId));
            // SessionManager drops a null or empty friendDesc instead of sending it as a26.
            params.put("a26", friendDesc);
            params.put("a78", String.valueOf(friendType));
            ApiRequest req = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.keepFriend),2,params);
            SessionManager.getInstance().sendRequest("KeepFriendManager",req, new AddFriendCallback(this, new FastJsonParser()));
        }
    }

    public void removeFriend(long userId){
        YSDaoMaster.getInstance().delFriendByUserId(String.valueOf(userId));
        HashMap<String, String> params=new HashMap<>();
        params.put("a25", String.valueOf(userId));
        ApiRequest req= new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.delKeepFriend),2,params);
        SessionManager.getInstance().sendRequest("KeepFriendManager",req, new RemoveFriendCallback(this, new FastJsonParser()));
    }

    public int queryFriendType(long userId){
        return YSDaoMaster.getInstance().queryFriendTypeByUserid(String.valueOf(userId));
    }
}
