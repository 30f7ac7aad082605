/*
 * Declares an empty class, marked deprecated, with no members.
 */
package com.neusoft.sdk;

@Deprecated
public class ConfigInfo {
}
