/*
 * Serializable type that declares no fields or methods beyond those of Object.
 */
package cn.com.cynerex.entity;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {
}
