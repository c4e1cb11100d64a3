package braberio.youshon.com.httpclient.responseentity;

/**
 * Answer envelope: code (b13) 200 is success, msg (b50), body; paged lists add pageNum (b95) and
 * hasNext (b96, 1 = more).
 */
public class BaseRsp<T> {
    public int code;
    public String msg;
    public T body;
    public int pageNum;
    public int hasNext;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getBody() {
        return body;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getHasNext() {
        return hasNext;
    }

    public boolean isSucc() {
        return code == 200;
    }

    public boolean isBusinessError() {
        return code != 200;
    }
}
