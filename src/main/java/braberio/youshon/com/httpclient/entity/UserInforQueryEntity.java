package braberio.youshon.com.httpclient.entity;

import java.util.ArrayList;

import braberio.youshon.com.daobase.db.LoveInfo;
import braberio.youshon.com.daobase.db.PhotoList;
import braberio.youshon.com.daobase.db.UserInfo;

/**
 * Body of a profile answer; the alias b112 turns into "userinfo", which fastjson matches to userInfo.
 */
public class UserInforQueryEntity {
    public UserInfo userInfo;
    public ArrayList<PhotoList> photoList;
    public LoveInfo loveInfo;
    public ArrayList<ThirdPartyEntity> thirdPartyUserList;
    public boolean attenFlag;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ArrayList<PhotoList> getPhotoList() {
        return photoList;
    }

    public LoveInfo getLoveInfo() {
        return loveInfo;
    }
}
