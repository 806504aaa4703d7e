/*
 * Pairs a resource index with a name; only the index can be read back, and it stays -1 unless the
 * constructor sets it.
 */
package com.cymefen.app.resource;

public class ResourceEntry {
    private int index = -1;
    private String name = null;

    public ResourceEntry(int resourceIndex, String resourceName) {
        name = resourceName;
        index = resourceIndex;
    }

    public final int getIndex() {
        return index;
    }
}
