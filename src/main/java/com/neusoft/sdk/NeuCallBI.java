/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.neusoft.sdk;

/**
 * Being abstract, it can't be instantiated directly, only subclassed.
 */
public abstract class NeuCallBI{
}
