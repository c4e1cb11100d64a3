/*
 * Body of a VipPrivilegesRsp, wrapping a list of UserVipInfo records.
 */
package braberio.youshon.com.httpclient.entity;

import java.util.List;

public class VipPrivilegesEntity {
    public List<UserVipInfo> vipList;
}
