package cn.com.belrovio.eventbus;

/**
 * @ClassName MessageWrap
 * @Description EventBus消息类型，App和NewsListFragment订阅它；目前没有地方发送，订阅方也不读取内容
 */
public class MessageWrap {
}
