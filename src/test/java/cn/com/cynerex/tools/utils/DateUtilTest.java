package cn.com.cynerex.tools.utils;

import org.junit.After;
import org.junit.Test;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DateUtilTest {
    private final TimeZone before = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(before);
    }

    @Test
    public void formatsTheServersTimesAsTheScreensShowThem() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Hong_Kong"));
        long ms = 1591893000000L; // 2020-06-11 16:30 UTC, 2020-06-12 00:30 in Hong Kong

        // a story's publishTime: its day (timeline headers) and hour (TimeLineAdapter's rest)
        String utc = DateUtil.convertMSTimeToUTCString(ms);
        assertEquals("2020-06-11T16:30:00.000Z", utc);
        String shown = DateUtil.getNormalByFormat(utc);
        assertEquals("2020-06-12", shown.substring(0, 10));
        assertEquals(" 00:30", shown.replace(shown.substring(0, 10), ""));
        assertEquals("2020-06-12 00:30", DateUtil.getNormalByFormat("2020-06-11T16:30:00+00:00"));
        // NewsLineFragment orders stories by the shown time read back
        assertEquals(ms, TimeUtils.stringToLong(shown));

        // comment times (seconds or milliseconds), video durations, e-paper ids
        assertEquals("2020-06-12 00:30", DateUtil.convertSecToMSTimeString(ms / 1000));
        assertEquals("2020-06-12 00:30", DateUtil.convertSecToMSTimeString(ms));
        assertEquals("01:05", DateUtil.convertSecToTimeString(65));
        assertEquals("01:02:05", DateUtil.convertSecToTimeString(3725));
        assertEquals("2020-06-12", DateUtil.getStringDateTimeFromLong(ms, "yyyy-MM-dd"));

        // the signature time and the live chat's five-minute window
        assertTrue(DateUtil.getStringCurrentDateTimeSS().matches("\\d{14}"));
        assertTrue(DateUtil.get5MinutesBefore().compareTo(DateUtil.getNow()) < 0);
    }
}
