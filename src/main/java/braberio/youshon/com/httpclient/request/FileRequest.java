/*
 * Mutable description of a file upload: target url, int method, local file path and extra params,
 * all set by the single constructor.
 */
package braberio.youshon.com.httpclient.request;

import java.util.Map;

public class FileRequest {
    public String url;
    public int method;
    public String filePath;
    public Map<String, String> params;

    public FileRequest(String url, int method, String filePath, Map<String, String> params) {
        this.url = url;
        this.method = method;
        this.filePath = filePath;
        this.params = params;
    }
}
