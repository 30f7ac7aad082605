/*
 * Plain bean for one launch-screen ad row. It has a getter and a setter for each field and no
 * logic of its own, so any checks on times or download state happen in its callers.
 */
package cn.com.cynerex.main.obj;

/**
 * The launch-screen ad kept in the local table. advertisementDuration is in seconds;
 * download tells whether its file is already on the device.
 */
public class Advertisement {
    /**
     * Boxed Long, so the id can be null, unlike the primitive duration.
     */
    private Long id;
    private String uuid;
    private String contentType;
    private String advertisementUrl;
    /**
     * Primitive int, so an ad that was never given a duration reads 0 rather than null.
     */
    private int advertisementDuration;
    /**
     * Start and end times are kept as plain strings; this class never parses or compares them.
     */
    private String startTime;
    private String endTime;
    /**
     * Boxed Boolean, so null is a third state besides true and false, and callers testing it must
     * handle null.
     */
    private Boolean download;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getAdvertisementUrl() {
        return advertisementUrl;
    }

    public void setAdvertisementUrl(String advertisementUrl) {
        this.advertisementUrl = advertisementUrl;
    }

    public int getAdvertisementDuration() {
        return advertisementDuration;
    }

    public void setAdvertisementDuration(int advertisementDuration) {
        this.advertisementDuration = advertisementDuration;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Boolean getDownload() {
        return download;
    }

    public void setDownload(Boolean download) {
        this.download = download;
    }
}
