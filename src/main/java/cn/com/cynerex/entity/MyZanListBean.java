package cn.com.cynerex.entity;

import java.util.List;

/**
 * One page of stories the user liked (pages count from 0).
 */
public class MyZanListBean {
    private List<MyZanBean> content;
    private int totalElements;
    private int totalPages;

    public List<MyZanBean> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
