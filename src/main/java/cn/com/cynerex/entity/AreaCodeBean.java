package cn.com.cynerex.entity;

/**
 * A row of the area code list: index letter or name with code.
 */
public class AreaCodeBean {
    private String index;
    private String areaNameAndCode;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getAreaNameAndCode() {
        return areaNameAndCode;
    }

    public void setAreaNameAndCode(String areaNameAndCode) {
        this.areaNameAndCode = areaNameAndCode;
    }
}
