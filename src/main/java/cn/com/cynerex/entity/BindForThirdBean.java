package cn.com.cynerex.entity;

/**
 * Answer of binding a third-party account; nothing of it is read.
 */
public class BindForThirdBean {
}
