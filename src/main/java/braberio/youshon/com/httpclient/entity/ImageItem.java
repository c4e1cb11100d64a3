package braberio.youshon.com.httpclient.entity;

import java.io.Serializable;

/**
 * A local image; lists of them travel in intents.
 */
public class ImageItem implements Serializable {
    public String imagePath;
    public boolean isSelected;
}
