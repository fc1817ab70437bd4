/*
 * Holds suspend reason codes as integer constants: private constants carry the raw code values,
 * and public constants give each one a descriptive name, with -1 for an unknown reason.
 */
package com.ibm.storage.hw.common.ess;

public final class ESSSuspendCodes {
	private static final long serialVersionUID = 114531913581600001L;

	private static final int SUSPEND_RC_3 = 3;
	private static final int SUSPEND_RC_4 = 4;
	private static final int SUSPEND_RC_5 = 5;
	private static final int SUSPEND_RC_6 = 6;
	private static final int SUSPEND_RC_7 = 7;
	private static final int SUSPEND_RC_8 = 8;
	private static final int SUSPEND_RC_9 = 9;
	/**
	 * The suffix is the code in hex, so A stands for 10.
	 */
	private static final int SUSPEND_RC_A = 10;

	/**
	 * -1 lies outside the raw range 3 to 10, so it cannot collide with a reported code.
	 */
	public static final int SUSPEND_RC_UNKNOWN = -1;
	public static final int SUSPEND_RC_HOST_SUSPENDED_NO_WRITES = SUSPEND_RC_3;
	public static final int SUSPEND_RC_HOST_SUSPENDED_PRIMARY_UPDATES = SUSPEND_RC_4;
	public static final int SUSPEND_RC_SUSPEND_ISSUED_TO_RECOVERY_SITE = SUSPEND_RC_5;
	public static final int SUSPEND_RC_INTERNAL_CONDITIONS_SUSPENDED_PAIR = SUSPEND_RC_6;
	public static final int SUSPEND_RC_RECOVERY_VOLUME_TO_SIMPLEX = SUSPEND_RC_7;
	public static final int SUSPEND_RC_ABNORMAL_CONDITIONS_IN_RECOVERY_SITE = SUSPEND_RC_8;
	public static final int SUSPEND_RC_INTERRUPTION_CAUSED_SUSPEND = SUSPEND_RC_9;
	public static final int SUSPEND_RC_CGROUP_FREEZE_COMMAND = SUSPEND_RC_A;
}
