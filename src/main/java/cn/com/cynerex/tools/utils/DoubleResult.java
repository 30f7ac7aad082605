/*
 * Parses a ratio string such as "3:4" as 3 divided by 4, which is 0.75; input without a colon
 * gives 0.
 */
package cn.com.cynerex.tools.utils;

public class DoubleResult {
    public static double getResult(String num){

        if (num.contains(":")) {
            String[] split = num.split(":");
            return Double.parseDouble(split[0])/Double.parseDouble(split[1]);
        }
        return Double.parseDouble("0");
    }
}
