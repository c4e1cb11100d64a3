/*
 * Wraps one int that stays private, with no accessor in this class.
 */
package braberio.youshon.com.framework.model;

public class SameCityTabEvent {
  public SameCityTabEvent(int i) {
    this.value = i;
  }

  private int value;
}
