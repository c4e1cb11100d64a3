/*
 * Response envelope whose body holds only an int id.
 */
package braberio.youshon.com.httpclient.responseentity;

public class AlterConditionRsp extends BaseRsp<AlterConditionRsp.Body> {

    public static class Body {
        public int id;
    }
}
