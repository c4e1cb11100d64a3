/*
 * Response envelope whose body carries a single blockMode string, read through its getter.
 */
package braberio.youshon.com.httpclient.responseentity;

public class BlockModeRsp extends BaseRsp<BlockModeRsp.Body> {

    public static class Body {
        public String blockMode;

        public String getBlockMode() {
            return blockMode;
        }
    }
}
