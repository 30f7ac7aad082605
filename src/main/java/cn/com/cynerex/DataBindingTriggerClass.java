/*
 * Empty public class that declares no fields or methods.
 */
package cn.com.cynerex;

public class DataBindingTriggerClass {

}
