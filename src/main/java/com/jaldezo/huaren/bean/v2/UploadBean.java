/*
 * Holds the details of one uploaded file as a plain value object, with no Gson annotations and no
 * validation in its setters. Unlike PostBean and PosterBean it does not implement Serializable.
 * aid and index read 0 until set, isImage reads false, and every String reads null.
 */
package com.jaldezo.huaren.bean.v2;

public class UploadBean {

    private int aid;
    private String batchId;
    private String batchNo;
    private String contentType;
    private String databaseURL;
    private String fileName;
    private String fileType;
    private String htmlCode;
    /**
     * The accessor pair isImage() and setImage(boolean) follows JavaBean boolean naming, so
     * bean-property tools see a property called image, while Gson-style field mapping uses the
     * field name isImage.
     */
    private boolean isImage;
    private int index;
    private String originFileName;
    private String requestURL;
    /**
     * Kept as a String with no parsing, so callers convert it themselves when they need a time
     * value.
     */
    private String timestamp;

    public int getAid() {
        return aid;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDatabaseURL() {
        return databaseURL;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public String getHtmlCode() {
        return htmlCode;
    }

    public int getIndex() {
        return index;
    }

    public String getOriginFileName() {
        return originFileName;
    }

    public String getRequestURL() {
        return requestURL;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public boolean isImage() {
        return isImage;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDatabaseURL(String databaseURL) {
        this.databaseURL = databaseURL;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setHtmlCode(String htmlCode) {
        this.htmlCode = htmlCode;
    }

    public void setImage(boolean image) {
        isImage = image;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOriginFileName(String originFileName) {
        this.originFileName = originFileName;
    }

    public void setRequestURL(String requestURL) {
        this.requestURL = requestURL;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
