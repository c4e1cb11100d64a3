/*
 * Response envelope whose body is one VipPrivilegesEntity.
 */
package braberio.youshon.com.httpclient.responseentity;

import braberio.youshon.com.httpclient.entity.VipPrivilegesEntity;

public class VipPrivilegesRsp extends BaseRsp<VipPrivilegesEntity> {
}
