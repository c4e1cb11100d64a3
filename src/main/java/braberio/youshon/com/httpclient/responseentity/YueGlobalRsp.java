/*
 * Response envelope whose body is an ArrayList of YueGlobalEntity.
 */
package braberio.youshon.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.youshon.com.httpclient.entity.YueGlobalEntity;

public class YueGlobalRsp extends BaseRsp<ArrayList<YueGlobalEntity>> {
}
