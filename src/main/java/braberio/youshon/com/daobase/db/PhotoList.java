/*
 * Row of the PhotoList table, keyed by id. Equality goes by id, so the same photo is found in
 * collections whatever its URL or status.
 */
package braberio.youshon.com.daobase.db;

/**
 * 相册照片: status 2 under review, 3 rejected.
 */
public class PhotoList {
    private Long id;
    private String photoUrlBig;
    private int status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhotoUrlBig() {
        return photoUrlBig;
    }

    public void setPhotoUrlBig(String photoUrlBig) {
        this.photoUrlBig = photoUrlBig;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** The same photo: the same photo id. */
    @Override
    public boolean equals(Object o) {
        // A photo with a null id equals only itself, and hashCode gives it 0, which keeps the two
        // methods consistent.
        return o == this || o instanceof PhotoList && id != null && id.equals(((PhotoList) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
