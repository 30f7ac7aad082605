/*
 * Builds request URLs for the app's servers by joining a base host, the shared URLPRE prefix and a
 * caller-supplied path.
 */
package cn.com.cynerex.tools.manager;

public class RequestUrl {

    public static String PLAY_VIDEO_IP = "https://statis.media-stats.example";
    private static String IP = "https://www.news-portal.example";
    public static String ADMIN_IP = "https://admin.news-admin.example";

    public static String E_IP = "https://epaper.news-portal.example";
    public static String SEARCH_IP = "https://search.news-portal.example";
    /**
     * Computed from IP at class load; with the cynerex.host property unset, createUserUrl uses it
     * as is, already ending in /ucs.
     */
    public static String USER_IP = IP + "/ucs";
    public static String CHANNEL_ID = "tkww";

    public static String URLPRE = "";

    /**
     * With cynerex.host unset this returns IP + URLPRE + extra; when it is set, the property value
     * replaces IP with no path added.
     */
    public static String createUrl(String extra){
        return host(IP, "") + URLPRE + extra;
    }

    public static String createSearchUrl(String extra){
        return host(SEARCH_IP, "/search") + URLPRE + extra;
    }

    public static String createUserUrl(String extra){
        return host(USER_IP, "/ucs") + URLPRE + extra;
    }

    public static String createPlayVideoUrl(String extra){
        return host(PLAY_VIDEO_IP, "/statis") + URLPRE + extra;
    }

    public static String createAdminUrl(String extra){
        return host(ADMIN_IP, "/admin") + URLPRE + extra;
    }

    /**
     * The setting cynerex.host (the stand-in server, a base URL) replaces every host; each host then has its
     * own path on it.
     */
    private static String host(String given, String path){
        // Read on every call, so setting the property at runtime redirects all later URLs.
        // Example: a property value B makes createSearchUrl(x) return B + "/search" + URLPRE + x.
        String setting = System.getProperty("cynerex.host");
        return setting == null ? given : setting + path;
    }

    public static String createChannelId(){
        return CHANNEL_ID;
    }

    public static String createEUrl(String extra){
        return host(E_IP, "/e") + URLPRE + extra;
    }
}
