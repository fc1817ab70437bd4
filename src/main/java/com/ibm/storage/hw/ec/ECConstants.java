package com.ibm.storage.hw.ec;

/**
 * Error Collection utility class for the items common to every device type.
 */
public class ECConstants {

    private final static String TYPE_VOLUME = "VOL";

    public static String volumeConstant () {
        return TYPE_VOLUME;
    }

}
