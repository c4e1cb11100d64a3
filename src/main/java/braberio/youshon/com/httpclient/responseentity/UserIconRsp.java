/*
 * Response envelope whose body is an ArrayList of UserIconEntity.
 */
package braberio.youshon.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.youshon.com.httpclient.entity.UserIconEntity;

public class UserIconRsp extends BaseRsp<ArrayList<UserIconEntity>> {
}
