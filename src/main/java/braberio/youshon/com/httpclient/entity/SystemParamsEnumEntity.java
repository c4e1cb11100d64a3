package braberio.youshon.com.httpclient.entity;

/**
 * One option of a server enum list (enumValue b22, enumName b21).
 */
public class SystemParamsEnumEntity {
    public String enumValue;
    public String enumName;

    public String getEnumValue() {
        return enumValue;
    }

    public String getEnumName() {
        return enumName;
    }
}
