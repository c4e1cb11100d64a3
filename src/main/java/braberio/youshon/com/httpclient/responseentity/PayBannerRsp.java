/*
 * Response envelope whose body is an ArrayList of PayBannerEntity.
 */
package braberio.youshon.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.youshon.com.httpclient.entity.PayBannerEntity;

public class PayBannerRsp extends BaseRsp<ArrayList<PayBannerEntity>> {
}
