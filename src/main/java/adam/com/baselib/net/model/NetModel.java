/*
 * Gson target for the server's response envelope: a success flag, untyped data, a message, a code
 * and optional paging and collection fields, read by NetProcess.
 */
package adam.com.baselib.net.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class NetModel {

    /**
     * NetProcess sets STATUS_FAIL on the model it builds for unrecognized status classes.
     */
    public static final boolean STATUS_SUCCESS = true;
    public static final boolean STATUS_FAIL = false;
    /**
     * Read from the JSON key success; Gson leaves it false when the key is absent, which
     * handlerModel treats as failure.
     */
    @SerializedName("success")
    private boolean status;
    @Nullable
    private Object data;
    @SerializedName("msg")
    private String msg;
    private String code;

    @Nullable
    public Object getTotal() {
        return total;
    }

    public void setTotal(@Nullable Object total) {
        this.total = total;
    }

    /**
     * total, isCollect and pages lack SerializedName, so Gson matches them by field name, and
     * their runtime types follow the JSON.
     */
    @Nullable
    public Object total;

    @Nullable
    public Object getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(@Nullable Object isCollect) {
        this.isCollect = isCollect;
    }

    @Nullable
    public Object isCollect;

    @Nullable
    public Object getPages() {
        return pages;
    }

    public void setPages(@Nullable Object pages) {
        this.pages = pages;
    }

    @Nullable
    public Object pages;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Nullable
    public Object getData() {
        return data;
    }

    public void setData(@Nullable Object data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


}
