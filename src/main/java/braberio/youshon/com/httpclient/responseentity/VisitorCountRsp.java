/*
 * Response envelope whose body holds a single int count.
 */
package braberio.youshon.com.httpclient.responseentity;

public class VisitorCountRsp extends BaseRsp<VisitorCountRsp.Body> {

    public static class Body {
        public int count;
    }
}
