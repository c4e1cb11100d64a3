/*
 * Response envelope whose body is an ArrayList of GetMessageEntity.
 */
package braberio.youshon.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.youshon.com.httpclient.entity.GetMessageEntity;

public class GetMessageRsp extends BaseRsp<ArrayList<GetMessageEntity>> {
}
