/*
 * One item of a GetMessageRsp body list, holding only its content text.
 */
package braberio.youshon.com.httpclient.entity;

public class GetMessageEntity {
    public String content;
}
