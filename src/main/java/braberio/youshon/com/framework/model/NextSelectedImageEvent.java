/*
 * Holds one public int, filled from the constructor argument.
 */
package braberio.youshon.com.framework.model;

public class NextSelectedImageEvent {
    public NextSelectedImageEvent(int i) {
        this.value = i;
    }

    public int value;
}
