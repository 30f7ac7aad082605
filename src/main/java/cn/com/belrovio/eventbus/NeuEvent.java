/*
 * An EventBus message: a string mark that tells subscribers what happened, plus up to three
 * payload objects. Every field is final, so an event can't change once it is built.
 */
package cn.com.belrovio.eventbus;

/**
 * @ClassName NeuEvent
 * @Description EventBus消息：一个字符串标记，最多带三个参数
 */
public class NeuEvent {

    private final String eventMark;
    private final Object event1;
    private final Object event2;
    private final Object event3;

    /**
     * Each shorter constructor chains to the four-argument one, so any payload it omits is null,
     * and getEvent1 to getEvent3 return null for it.
     */
    public NeuEvent(String eventMark) {
        this(eventMark, null, null, null);
    }

    public NeuEvent(String eventMark, Object event1) {
        this(eventMark, event1, null, null);
    }

    public NeuEvent(String eventMark, Object event1, Object event2) {
        this(eventMark, event1, event2, null);
    }

    public NeuEvent(String eventMark, Object event1, Object event2, Object event3) {
        this.eventMark = eventMark;
        this.event1 = event1;
        this.event2 = event2;
        this.event3 = event3;
    }

    public String getEventMark() {
        return eventMark;
    }

    public Object getEvent1() {
        return event1;
    }

    public Object getEvent2() {
        return event2;
    }

    public Object getEvent3() {
        return event3;
    }
}
