/*
 * Empty deprecated class with no members or behavior.
 */
package com.neusoft.sdk;

@Deprecated
public class NotifyApp {
}
