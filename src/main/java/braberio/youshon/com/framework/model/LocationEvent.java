package braberio.youshon.com.framework.model;

/**
 * 定位成功的事件
 */
public class LocationEvent {
}
