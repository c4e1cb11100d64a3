/*
 * Holds a named list of ImageItem. count is stored separately, and nothing here keeps it equal to
 * the list size.
 */
package braberio.youshon.com.httpclient.entity;

import java.util.List;

/**
 * A local image folder.
 */
public class ImageBucket {
    public String bucketName;
    public int count;
    public List<ImageItem> imageList;
}
