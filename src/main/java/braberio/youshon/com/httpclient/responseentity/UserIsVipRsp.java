/*
 * Response envelope whose body is a boxed Boolean, so it can be null.
 */
package braberio.youshon.com.httpclient.responseentity;

public class UserIsVipRsp extends BaseRsp<Boolean> {
}
