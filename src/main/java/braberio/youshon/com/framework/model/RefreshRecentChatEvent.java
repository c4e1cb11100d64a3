/*
 * Class with no fields or methods, so only its type carries information.
 */
package braberio.youshon.com.framework.model;

public class RefreshRecentChatEvent {
}
