/*
 * Row of WXOrderInfoEntity keyed by outTradeNo. YSDaoMaster lists every row and deletes one by its
 * trade number.
 */
package braberio.youshon.com.daobase.db;

/**
 * 未完成的微信支付订单.
 */
public class WXOrderInfoEntity {
    private String outTradeNo;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
