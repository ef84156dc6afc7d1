/*
 * An immutable message object holding text, a code, a type and an arbitrary data payload; the two
 * int constants are values for type.
 */
package com.jaldezo.huaren.bean;

public class EventMsg {
    public static final int MSG_INDEX_FRAGMENT = 0;
    public static final int MSG_CHANGE_AVATAR = 1;
    final String message;
    final int code;
    final int type;
    final Object data;

    public EventMsg(String message, int code, int type, Object data) {
        this.message = message;
        this.code = code;
        this.type = type;
        this.data = data;
    }

    /**
     * Fills message with "" and code with 0.
     */
    public static EventMsg getInstance(Object data, int type) {
        return new EventMsg("",0, type, data);
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    /**
     * Takes data before type, the reverse of the constructor, and passes them on in constructor
     * order.
     */
    public static EventMsg getInstance(String message, int code, Object data, int type) {
        return new EventMsg(message,code, type, data);
    }
}
