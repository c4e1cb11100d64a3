package braberio.youshon.com.framework.model;

/**
 * Holds one int, fixed at construction.
 */
public class LevelBox {
  public LevelBox(int i) {
    this.value = i;
  }

  private int value;
}
