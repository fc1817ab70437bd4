/*
 * Exposes two fixed type strings through static accessors, so callers read a device type and a
 * subsystem type without touching the private constants.
 */
package com.ibm.storage.hw.ec.ess;

import com.ibm.storage.hw.ec.ECConstants;

/**
  * Error Collection utility class for ESS-specific items.
  *
  */
public class ESSECConstants extends ECConstants {

    private final static String DEVICE_TYPE_ESS = "ESS";
    private final static String TYPE_LSS = "LSS";

    public static String deviceTypeConstant () {
        return DEVICE_TYPE_ESS;
    }

    public static String lssConstant () {
        return TYPE_LSS;
    }

}
