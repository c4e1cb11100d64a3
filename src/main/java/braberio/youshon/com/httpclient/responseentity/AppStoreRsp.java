package braberio.youshon.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.youshon.com.httpclient.entity.AppStoreEntity;

/**
 * Read without alias rewriting: the page fields keep their names b95 (page) and b96 (has next).
 */
public class AppStoreRsp extends BaseRsp<ArrayList<AppStoreEntity>> {
    public int b95;
    public int b96;

    public int getB95() {
        return b95;
    }

    public int getB96() {
        return b96;
    }
}
