package cn.com.cynerex.entity;

/**
 * 首页头部滚动图
 */

public class ScrollViewEntity {

}
