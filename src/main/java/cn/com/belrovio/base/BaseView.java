package cn.com.belrovio.base;

/**
 * @ClassName BaseView
 * @Description View基类，所有View要继承此类
 */
public interface BaseView {

}
