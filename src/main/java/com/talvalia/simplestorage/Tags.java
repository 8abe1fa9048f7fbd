package com.talvalia.simplestorage;

public class Tags {
    /**
     * Build label compiled into the jar; the mod gives it as its version.
     */
    public static final String VERSION = "master-packages-master+33f0cf7609-dirty";

    private Tags() {
    }
}
