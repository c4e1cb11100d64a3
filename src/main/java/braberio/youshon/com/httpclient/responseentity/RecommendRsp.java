/*
 * Response envelope whose body is an ArrayList of YueGlobalEntity.
 */
package braberio.youshon.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.youshon.com.httpclient.entity.YueGlobalEntity;

public class RecommendRsp extends BaseRsp<ArrayList<YueGlobalEntity>> {
}
