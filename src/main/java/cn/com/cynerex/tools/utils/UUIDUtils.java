package cn.com.cynerex.tools.utils;

import java.util.UUID;

public class UUIDUtils {

    /** A new random UUID, e.g. for the state of a WeChat sign-in request. */
    public static UUID create() {
        return UUID.randomUUID();
    }
}
