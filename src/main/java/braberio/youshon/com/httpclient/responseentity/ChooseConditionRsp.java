/*
 * Response envelope whose body is one ChooseConditionEntity.
 */
package braberio.youshon.com.httpclient.responseentity;

import braberio.youshon.com.httpclient.entity.ChooseConditionEntity;

public class ChooseConditionRsp extends BaseRsp<ChooseConditionEntity> {
}
