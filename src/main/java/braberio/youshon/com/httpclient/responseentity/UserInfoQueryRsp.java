/*
 * Response envelope whose body is one UserInforQueryEntity.
 */
package braberio.youshon.com.httpclient.responseentity;

import braberio.youshon.com.httpclient.entity.UserInforQueryEntity;

public class UserInfoQueryRsp extends BaseRsp<UserInforQueryEntity> {
}
