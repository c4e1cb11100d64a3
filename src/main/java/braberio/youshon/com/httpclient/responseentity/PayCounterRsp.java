/*
 * Response envelope whose body is a single string.
 */
package braberio.youshon.com.httpclient.responseentity;

public class PayCounterRsp extends BaseRsp<String> {
}
