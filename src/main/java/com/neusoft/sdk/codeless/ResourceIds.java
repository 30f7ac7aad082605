package com.neusoft.sdk.codeless;

/**
 * Names of view ids, for the codeless snapshot.
 */
public interface ResourceIds {
    /** The name of the id, or null when it has none. */
    String nameForId(int id);
}
