/*
 * Declares an empty class marked deprecated, with no fields or methods.
 */
package com.neusoft.sdk.codeless;

@Deprecated
public class ViewPropertyText {
}
