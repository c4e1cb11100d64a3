/*
 * Response envelope whose body is a list of PhotoList records.
 */
package braberio.youshon.com.httpclient.responseentity;

import java.util.List;

import braberio.youshon.com.daobase.db.PhotoList;

public class AlbumInfoRsp extends BaseRsp<List<PhotoList>> {
}
