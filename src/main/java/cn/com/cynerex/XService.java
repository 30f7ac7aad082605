/*
 * Subclass of JPush's JCommonService that adds no behaviour of its own.
 */
package cn.com.cynerex;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {
}
