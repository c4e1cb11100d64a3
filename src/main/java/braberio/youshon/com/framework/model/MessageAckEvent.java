/*
 * Holds one public text string, first set by its constructor.
 */
package braberio.youshon.com.framework.model;

public class MessageAckEvent {
    public MessageAckEvent(String text) {
        this.text = text;
    }

    public String text;
}
