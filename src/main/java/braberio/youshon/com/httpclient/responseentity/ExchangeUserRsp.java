/*
 * Response envelope whose body is an ArrayList of ExchangeUserEntity items.
 */
package braberio.youshon.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.youshon.com.httpclient.entity.ExchangeUserEntity;

public class ExchangeUserRsp extends BaseRsp<ArrayList<ExchangeUserEntity>> {
}
