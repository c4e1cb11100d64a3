/*
 * Response envelope whose body is one VersionEntity.
 */
package braberio.youshon.com.httpclient.responseentity;

import braberio.youshon.com.httpclient.entity.VersionEntity;

public class VersionRsp extends BaseRsp<VersionEntity> {
}
