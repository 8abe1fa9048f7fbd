package com.talvalia.simplestorage;

public class Tags {
    /**
     * Build label compiled into the jar; it is not read or changed at runtime.
     */
    public static final String VERSION = "master-packages-master+33f0cf7609-dirty";

    private Tags() {
    }
}
