/*
 * Order status record carried as the body of a PayOrderInfoRsp.
 */
package braberio.youshon.com.httpclient.entity;

public class PayInfoEntity {
    public String orderNum;
    public String realTotalFee;
    public int tradeStatus;
    public String detailCode;
}
