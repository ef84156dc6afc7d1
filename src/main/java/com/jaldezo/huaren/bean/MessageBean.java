/*
 * Holds one message record mapped from JSON by Gson, with SerializedName tying each snake_case key
 * to a camelCase field and Expose on every field. It pairs sender and recipient names with their
 * numeric ids and carries subject, text, date, folder and status. The class only stores and
 * returns these values.
 */
package com.jaldezo.huaren.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageBean {

    /**
     * folder and status are kept as the raw JSON integers; no meaning is given to their values
     * here.
     */
    @SerializedName("folder")
    @Expose
    private Integer folder;
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * The id fields are boxed Integers, so a missing key leaves null, and unboxing it to int
     * throws.
     */
    @SerializedName("msg_to_id")
    @Expose
    private Integer msgToId;
    @SerializedName("msg_from_id")
    @Expose
    private Integer msgFromId;
    @SerializedName("pm_id")
    @Expose
    private Integer pmId;
    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * msgTo and msgFrom come from different keys than msgToId and msgFromId; nothing here keeps a
     * name consistent with its id.
     */
    @SerializedName("msg_to")
    @Expose
    private String msgTo;
    @SerializedName("msg_from")
    @Expose
    private String msgFrom;
    /**
     * postDateTime is the JSON string as received, not parsed into a date.
     */
    @SerializedName("post_date_time")
    @Expose
    private String postDateTime;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getFolder() {
        return folder;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getMsgToId() {
        return msgToId;
    }

    public Integer getMsgFromId() {
        return msgFromId;
    }

    public Integer getPmId() {
        return pmId;
    }

    public String getSubject() {
        return subject;
    }

    public String getMsgTo() {
        return msgTo;
    }

    public String getMsgFrom() {
        return msgFrom;
    }

    public String getPostDateTime() {
        return postDateTime;
    }

    public String getMessage() {
        return message;
    }

    public void setFolder(Integer folder) {
        this.folder = folder;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setMsgToId(Integer msgToId) {
        this.msgToId = msgToId;
    }

    public void setMsgFromId(Integer msgFromId) {
        this.msgFromId = msgFromId;
    }

    public void setPmId(Integer pmId) {
        this.pmId = pmId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setMsgTo(String msgTo) {
        this.msgTo = msgTo;
    }

    public void setMsgFrom(String msgFrom) {
        this.msgFrom = msgFrom;
    }

    public void setPostDateTime(String postDateTime) {
        this.postDateTime = postDateTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
