/*
 * Response envelope whose body is one SearchContionEntity.
 */
package braberio.youshon.com.httpclient.responseentity;

import braberio.youshon.com.httpclient.entity.SearchContionEntity;

public class SearchConditionRsp extends BaseRsp<SearchContionEntity> {
}
