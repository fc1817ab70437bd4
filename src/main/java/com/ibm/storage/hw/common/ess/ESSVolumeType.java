package com.ibm.storage.hw.common.ess;

import com.ibm.storage.hw.common.VolumeType;

/**
 * ESS specific implementation of the volume types.
 */
public final class ESSVolumeType extends VolumeType
{
	/** volume subtype: Open Systems. Applies to Fixed Block (FB) volumes. */
	public static final int SUBTYPE_OPEN_SYSTEMS = 0;
	/** volume subtype: 390 systems. Applies to CKD (Count Key Data) volumes. */
	public static final int SUBTYPE_SYSTEM_390 = 1;
	/** maximum volume subtype: 390 systems. Applies to CKD (Count Key Data) volumes. */
	public static final int SUBTYPE_MAX_S390 = 15;

	/** fixed block volume type. */
	public static final int VOLTYPE_FIXED_BLOCK = 0;
	/** volume type 3390. */
	public static final int VOLTYPE_3390 = 1;
	/** volume type 3380. */
	public static final int VOLTYPE_3380 = 2;

	/** fixed block volume type string. */
	public static final String VOLTYPE_FIXED_BLOCK_STRING = "ESS.FIXEDBLK";
	/** volume type string for 3390. */
	public static final String VOLTYPE_3390_STRING = "ESS.3390";
	/** volume type string for 3380. */
	public static final String VOLTYPE_3380_STRING = "ESS.3380";

	/** Volume type string array, only holds volume type string. */
	public static final String[] VOLTYPE_INDEX_STRING_ARRAY =
		{
			VOLTYPE_FIXED_BLOCK_STRING,
			VOLTYPE_3390_STRING,
			VOLTYPE_3380_STRING
		};
}
