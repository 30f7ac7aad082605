/*
 * Plain mutable holder for one linked-account entry, pairing a bound flag with descriptive strings
 * and an int icon value. Every field has a simple getter and setter with no checks, and each
 * starts at its Java default of false, null or 0.
 */
package cn.com.cynerex.entity;

public class RelativeAccountBean {

    private boolean isBind;
    public boolean isBind() {
        return isBind;
    }
    public void setBind(boolean bind) {
        isBind = bind;
    }

    private String bindType;
    public String getBindType() {
        return bindType;
    }
    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    /**
     * Stored as a plain int that stays 0 until set.
     */
    private int accountIcon;
    public int getAccountIcon() {
        return accountIcon;
    }
    public void setAccountIcon(int accountIcon) {
        this.accountIcon = accountIcon;
    }

    private String accountTypeName;
    public String getAccountTypeName() {
        return accountTypeName;
    }
    public void setAccountTypeName(String accountTypeName) {
        this.accountTypeName = accountTypeName;
    }

    private String pageName;
    public String getPageName() {
        return pageName;
    }
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }


}
