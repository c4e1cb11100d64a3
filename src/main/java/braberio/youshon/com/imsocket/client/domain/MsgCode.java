/*
 * Names the protocol's result codes; CODE_SUCCESS carries the numeric code 200.
 */
package braberio.youshon.com.imsocket.client.domain;

public enum MsgCode {
    CODE_SUCCESS(200);

    private final Integer code;

    MsgCode(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
