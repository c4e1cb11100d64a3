/*
 * Holds one public int, taken from the constructor argument.
 */
package braberio.youshon.com.framework.model;

public class AlbumChangedEvent {
    public AlbumChangedEvent(int i) {
        this.value = i;
    }

    public int value = 0;
}
