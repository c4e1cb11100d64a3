/*
 * Response envelope whose body is one PayInfoEntity.
 */
package braberio.youshon.com.httpclient.responseentity;

import braberio.youshon.com.httpclient.entity.PayInfoEntity;

public class PayOrderInfoRsp extends BaseRsp<PayInfoEntity> {
}
