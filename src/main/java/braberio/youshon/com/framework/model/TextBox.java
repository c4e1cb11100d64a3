package braberio.youshon.com.framework.model;

/**
 * Holds text fixed at construction; null is stored as given.
 */
public class TextBox {
  private String text;
  public TextBox(String text)
  {
    this.text = text;
  }
  public String getText()
  {
    return text;
  }
}
