/*
 * Version record for a VersionRsp body: code, name, download URL, a forceUpdate int, and title and
 * brief text.
 */
package braberio.youshon.com.httpclient.entity;

/**
 * forceUpdate 1 = the update is forced.
 */
public class VersionEntity {
    public int versionCode;
    public String versionName;
    public String downUrl;
    public int forceUpdate;
    public String title;
    public String brief;

    public String getVersionName() {
        return versionName;
    }
}
