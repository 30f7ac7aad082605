/*
 * Groups the service menu's cells under a heading value. Both fields are set and read through
 * plain accessors.
 */
package cn.com.cynerex.entity;

import java.util.List;

/**
 * A section of the service menu.
 */
public class SectionEntity {
    private String value;
    private List<FuncEntity> cells;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<FuncEntity> getCells() {
        return cells;
    }

    /**
     * The list is stored as given, so later changes to it show through getCells.
     */
    public void setCells(List<FuncEntity> cells) {
        this.cells = cells;
    }
}
