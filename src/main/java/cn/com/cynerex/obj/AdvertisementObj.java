/*
 * Carries one ad event: who reported it (client, user, device type, IP, source), what happened
 * (event type, story, referring link) and, in the nested TrackInfo, which ad and ad space were
 * involved. Fields are filled through setters; only referLink has a getter, so the others are
 * never read back in this class.
 */
package cn.com.cynerex.obj;

/**
 * An ad event sent to the tracking host.
 */
public class AdvertisementObj {
    private String clientId;
    private String equipmentType;
    private String eventType;
    private String referLink;
    private String reportIp;
    private String reportSource;
    private String storyId;
    private String userId;
    /**
     * Null until setTrackInfo is called; it describes the ad itself rather than the event.
     */
    private TrackInfo trackInfo;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getReferLink() {
        return referLink;
    }

    public void setReferLink(String referLink) {
        this.referLink = referLink;
    }

    public void setReportIp(String reportIp) {
        this.reportIp = reportIp;
    }

    public void setReportSource(String reportSource) {
        this.reportSource = reportSource;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTrackInfo(TrackInfo trackInfo) {
        this.trackInfo = trackInfo;
    }

    /**
     * Holds the ad's id, link, title, type and the id and name of its space; it is write-only like
     * the outer class.
     */
    public static class TrackInfo {
        private String adId;
        private String adLink;
        private String adSpaceId;
        private String adSpaceName;
        private String adTitle;
        private String adType;

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setAdLink(String adLink) {
            this.adLink = adLink;
        }

        public void setAdSpaceId(String adSpaceId) {
            this.adSpaceId = adSpaceId;
        }

        public void setAdSpaceName(String adSpaceName) {
            this.adSpaceName = adSpaceName;
        }

        public void setAdTitle(String adTitle) {
            this.adTitle = adTitle;
        }

        public void setAdType(String adType) {
            this.adType = adType;
        }
    }
}
