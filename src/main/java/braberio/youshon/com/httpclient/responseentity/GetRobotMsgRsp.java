/*
 * Response envelope whose body is a list of GetRobotEntity groups.
 */
package braberio.youshon.com.httpclient.responseentity;

import java.util.List;

import braberio.youshon.com.httpclient.entity.GetRobotEntity;

public class GetRobotMsgRsp extends BaseRsp<List<GetRobotEntity>> {
}
