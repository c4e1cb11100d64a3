package braberio.youshon.com.httpclient.entity;

/**
 * Alipay order handed to the pay callback (no member is read).
 */
public class ALIOrderInfoEntity {
}
