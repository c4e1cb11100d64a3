/*
 * Response envelope whose body is a single PhotoList record.
 */
package braberio.youshon.com.httpclient.responseentity;

import braberio.youshon.com.daobase.db.PhotoList;

public class SaveAlbumRsp extends BaseRsp<PhotoList> {
}
