/*
 * Mutable protocol frame with an int type, a result code, message text and an untyped object
 * payload. toString serializes the whole frame to JSON through fastjson.
 */
package braberio.youshon.com.imsocket.client.domain;

import com.alibaba.fastjson.JSON;

/**
 * IM 协议的一帧：type 消息类型，code/msg 结果，object 消息体（JSON 对象、数组或文本）。
 */
public class Message {
    private int type;
    private int code;
    private String msg;
    private Object object;

    public Message() {
    }

    /**
     * Only type is set; code stays 0, and msg and object stay null.
     */
    public Message(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    @Override
    public String toString() {
        // fastjson serializes through the getters, so all four properties are candidates. With its
        // default settings, a null msg or object is left out of the JSON text.
        return JSON.toJSONString(this);
    }
}
