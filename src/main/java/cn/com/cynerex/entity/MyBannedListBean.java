package cn.com.cynerex.entity;

import java.util.List;

/**
 * One page of users the user blocked (pages count from 0).
 */
public class MyBannedListBean {
    private List<MyBannedBean> content;
    private int totalElements;
    private int totalPages;

    public List<MyBannedBean> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
