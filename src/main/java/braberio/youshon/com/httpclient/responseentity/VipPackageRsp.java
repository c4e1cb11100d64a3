/*
 * Response envelope whose body is a list of groups, each wrapping its own ArrayList of VipInfo
 * packages.
 */
package braberio.youshon.com.httpclient.responseentity;

import java.util.ArrayList;
import java.util.List;

import braberio.youshon.com.httpclient.entity.VipInfo;

public class VipPackageRsp extends BaseRsp<List<VipPackageRsp.Group>> {

    public static class Group {
        public ArrayList<VipInfo> list;
    }
}
