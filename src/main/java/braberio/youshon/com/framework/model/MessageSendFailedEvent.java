/*
 * Holds a text string fixed at construction and read through getText.
 */
package braberio.youshon.com.framework.model;

public class MessageSendFailedEvent {
  private String text;
  public MessageSendFailedEvent(String text)
  {
    this.text = text;
  }
  public String getText()
  {
    return text;
  }
}
