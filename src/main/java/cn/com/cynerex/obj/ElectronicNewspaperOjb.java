/*
 * Plain data holder for one story's reporting record: a story id, equipment and event types, a
 * reference link, a report source, and a nested TrackInfo with the e-paper and publication
 * details. Every field is a String or object that is stored and returned through matching getters
 * and setters. Nothing is validated, defaulted or derived, so each field stays null until its
 * setter runs.
 */
package cn.com.cynerex.obj;

public class ElectronicNewspaperOjb {

    private String storyId;
    private String equipmentType;
    private String eventType;
    private String referLink;
    private String reportSource;
    /**
     * Nested record that stays null until setTrackInfo is called, so code reading through
     * getTrackInfo has to handle a missing value.
     */
    private TrackInfo trackInfo;

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public String getEventType() {
        return eventType;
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

    public String getReportSource() {
        return reportSource;
    }

    public void setReportSource(String reportSource) {
        this.reportSource = reportSource;
    }

    public TrackInfo getTrackInfo() {
        return trackInfo;
    }

    public void setTrackInfo(TrackInfo trackInfo) {
        this.trackInfo = trackInfo;
    }

    /**
     * Static nested class, so it can be built and filled without an outer ElectronicNewspaperOjb
     * instance, and it keeps no reference back to one.
     */
    public static class TrackInfo {

        private String epaperId;
        private String epaperTitle;
        private String epaperLink;
        private String newspaperId;
        private String publicId;
        private String publicName;
        /**
         * Kept as a raw String, with no parsing or format check, so whatever format the sender
         * used is passed through unchanged.
         */
        private String publicDate;

        public String getEpaperId() {
            return epaperId;
        }

        public void setEpaperId(String epaperId) {
            this.epaperId = epaperId;
        }

        public String getEpaperTitle() {
            return epaperTitle;
        }

        public void setEpaperTitle(String epaperTitle) {
            this.epaperTitle = epaperTitle;
        }

        public String getEpaperLink() {
            return epaperLink;
        }

        public void setEpaperLink(String epaperLink) {
            this.epaperLink = epaperLink;
        }

        public String getNewspaperId() {
            return newspaperId;
        }

        public void setNewspaperId(String newspaperId) {
            this.newspaperId = newspaperId;
        }

        public String getPublicId() {
            return publicId;
        }

        public void setPublicId(String publicId) {
            this.publicId = publicId;
        }

        public String getPublicName() {
            return publicName;
        }

        public void setPublicName(String publicName) {
            this.publicName = publicName;
        }

        public String getPublicDate() {
            return publicDate;
        }

        public void setPublicDate(String publicDate) {
            this.publicDate = publicDate;
        }
    }
}
