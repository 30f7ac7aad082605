/*
 * Data binding id table; _all is the id that stands for every bindable property.
 */
package cn.com.cynerex;

public class BR {
  public static final int _all = 0;
}
