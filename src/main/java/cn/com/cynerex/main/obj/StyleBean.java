/*
 * Holds style and layout settings as plain private fields with a getter and setter for each, and
 * has no logic of its own. Setters store whatever they receive, and getters return it unchanged.
 */
package cn.com.cynerex.main.obj;

public class StyleBean {

    /**
     * No constructor sets anything, so each field keeps its Java default until its setter runs:
     * null for Strings, 0 for appStore, updated and created, and false for deleted.
     */
    private String videoStyle;
    /**
     * The column fields form four numbered slots, and columnIcon, columnSelectIcon and columnText
     * reuse the same suffixes 1 to 4. Nothing in the class links the slots, so setting one field
     * of a slot leaves the others as they were.
     */
    private String column4;
    private String skin;
    /**
     * An int with default 0, so getAppStore returns 0 both when it was set to 0 and when it was
     * never set.
     */
    private int appStore;
    private String column1;
    private String column3;
    private String column2;
    private String tenantId;
    private String updatedBy;
    /**
     * updated and created are raw longs with no unit or conversion applied here. They are returned
     * exactly as stored, 0 if unset.
     */
    private long updated;
    private long created;
    private String carousel;
    private String status;
    /**
     * Read through isDeleted, following the JavaBean naming for booleans. It is false until
     * setDeleted(true) is called.
     */
    private boolean deleted;
    private String bottom;
    private String createdBy;
    private String style;
    private String uuid;
    private String channel;

    public String getTenantId() {
        return tenantId;
    }

    /**
     * No check is made, so null or an empty string is accepted and later returned by getTenantId.
     */
    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
    /**
     * These fields are declared after some accessors. Field position inside a class does not limit
     * which methods may use them.
     */
    private String columnIcon1;
    private String columnIcon2;
    private String columnIcon3;
    private String columnIcon4;

    public String getColumnSelectIcon1() {
        return columnSelectIcon1;
    }

    public void setColumnSelectIcon1(String columnSelectIcon1) {
        this.columnSelectIcon1 = columnSelectIcon1;
    }

    /**
     * Read by getColumnSelectIcon1 above. Methods can use a field declared later in the class
     * body.
     */
    private String columnSelectIcon1;
    private String columnSelectIcon2;
    private String columnSelectIcon3;
    private String columnSelectIcon4;
    private String columnText1;
    private String columnText2;
    private String columnText3;
    private String columnText4;
    /**
     * The icons from here to settingSelectIcon are single values, not part of the numbered column
     * slots.
     */
    private String interestingIcon;
    private String searchIcon;
    private String settingIcon;
    private String settingSelectIcon;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Declared after its getter and setter. Until setThumbnail runs, getThumbnail returns null.
     */
    private String thumbnail;

    public String getColumnIcon1() {
        return columnIcon1;
    }

    public void setColumnIcon1(String columnIcon1) {
        this.columnIcon1 = columnIcon1;
    }

    public String getColumnIcon2() {
        return columnIcon2;
    }

    public void setColumnIcon2(String columnIcon2) {
        this.columnIcon2 = columnIcon2;
    }

    public String getColumnIcon4() {
        return columnIcon4;
    }

    public void setColumnIcon4(String columnIcon4) {
        this.columnIcon4 = columnIcon4;
    }

    public String getColumnIcon3() {
        return columnIcon3;
    }

    public void setColumnIcon3(String columnIcon3) {
        this.columnIcon3 = columnIcon3;
    }

    public String getColumnSelectIcon2() {
        return columnSelectIcon2;
    }

    public void setColumnSelectIcon2(String columnSelectIcon2) {
        this.columnSelectIcon2 = columnSelectIcon2;
    }

    public String getColumnSelectIcon3() {
        return columnSelectIcon3;
    }

    public void setColumnSelectIcon3(String columnSelectIcon3) {
        this.columnSelectIcon3 = columnSelectIcon3;
    }

    public String getColumnSelectIcon4() {
        return columnSelectIcon4;
    }

    public void setColumnSelectIcon4(String columnSelectIcon4) {
        this.columnSelectIcon4 = columnSelectIcon4;
    }

    public String getColumnText1() {
        return columnText1;
    }

    public void setColumnText1(String columnText1) {
        this.columnText1 = columnText1;
    }

    public String getColumnText2() {
        return columnText2;
    }

    public void setColumnText2(String columnText2) {
        this.columnText2 = columnText2;
    }

    public String getColumnText3() {
        return columnText3;
    }

    public void setColumnText3(String columnText3) {
        this.columnText3 = columnText3;
    }

    public String getColumnText4() {
        return columnText4;
    }

    public void setColumnText4(String columnText4) {
        this.columnText4 = columnText4;
    }

    public String getInterestingIcon() {
        return interestingIcon;
    }

    public void setInterestingIcon(String interestingIcon) {
        this.interestingIcon = interestingIcon;
    }

    public String getSearchIcon() {
        return searchIcon;
    }

    public void setSearchIcon(String searchIcon) {
        this.searchIcon = searchIcon;
    }

    public String getSettingIcon() {
        return settingIcon;
    }

    public void setSettingIcon(String settingIcon) {
        this.settingIcon = settingIcon;
    }

    public String getSettingSelectIcon() {
        return settingSelectIcon;
    }

    public void setSettingSelectIcon(String settingSelectIcon) {
        this.settingSelectIcon = settingSelectIcon;
    }


    public String getVideoStyle() {
        return videoStyle;
    }

    public void setVideoStyle(String videoStyle) {
        this.videoStyle = videoStyle;
    }

    public String getColumn4() {
        return column4;
    }

    public void setColumn4(String column4) {
        this.column4 = column4;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    /**
     * Returns the stored int directly, 0 by default.
     */
    public int getAppStore() {
        return appStore;
    }

    public void setAppStore(int appStore) {
        this.appStore = appStore;
    }

    public String getColumn1() {
        return column1;
    }

    public void setColumn1(String column1) {
        this.column1 = column1;
    }

    public String getColumn3() {
        return column3;
    }

    public void setColumn3(String column3) {
        this.column3 = column3;
    }

    public String getColumn2() {
        return column2;
    }

    public void setColumn2(String column2) {
        this.column2 = column2;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public long getUpdated() {
        return updated;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getCarousel() {
        return carousel;
    }

    public void setCarousel(String carousel) {
        this.carousel = carousel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns false unless setDeleted(true) has been called.
     */
    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getBottom() {
        return bottom;
    }

    public void setBottom(String bottom) {
        this.bottom = bottom;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
