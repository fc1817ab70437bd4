package com.ibm.storage.hw.common;

/**
 * Base class of the device specific volume type constants.
 */
public abstract class VolumeType
{
	/** Only device specific subclasses are made. */
	protected VolumeType()
	{
	}
}
