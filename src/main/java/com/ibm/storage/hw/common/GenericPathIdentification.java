package com.ibm.storage.hw.common;

/**
 * A path of a device of no specific kind: its device type, state, path type
 * and number of paths, with no device specific part.
 */
public final class GenericPathIdentification extends PathIdentification
{
	private static final long serialVersionUID = 1000000000000006L;

	/** The device type used when none is given. */
	public static final String GENERIC_DEVICE_TYPE = "GENERIC";

	/**
	 * Constructor. A path of the generic device type, state and path type 0.
	 */
	public GenericPathIdentification()
	{
		this( GENERIC_DEVICE_TYPE, 0, 0 );
	}

	/**
	 * Constructor.
	 * @param deviceType the device type of the path
	 * @param state the state of the path
	 * @param pathType the type of the path
	 */
	public GenericPathIdentification( final String deviceType, final int state, final int pathType )
	{
		super( deviceType, state, pathType );
	}

	/**
	 * A generic path has no device specific part.
	 * @return the empty string
	 */
	protected String specificPathString()
	{
		return "";
	}
}
