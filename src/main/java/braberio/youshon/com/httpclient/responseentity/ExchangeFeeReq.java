/*
 * Raw-typed BaseRsp subclass, so its body is read as a plain Object.
 */
package braberio.youshon.com.httpclient.responseentity;

public class ExchangeFeeReq extends BaseRsp {
}
