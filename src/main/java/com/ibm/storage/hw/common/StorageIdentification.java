package com.ibm.storage.hw.common;

import java.io.Serializable;

/**
 * Base class of every storage element identification (volumes and paths).
 * <p>
 * An identification is known by its device type, the first token of its
 * element string (for example "ESS").
 */
public abstract class StorageIdentification implements Serializable
{
	private static final long serialVersionUID = 1000000000000001L;

	/** The device type of the storage element, e.g. "ESS". */
	protected final String deviceType;

	/**
	 * Constructor.
	 * @param deviceType the device type of the storage element
	 */
	protected StorageIdentification( final String deviceType )
	{
		this.deviceType = deviceType;
	}

	/**
	 * Get the device type.
	 * @return the device type of the storage element
	 */
	public String getDeviceType()
	{
		return deviceType;
	}

	/**
	 * Left-pads a value with '0' characters up to the given length.
	 * A value that is already as long or longer is returned as it is.
	 * @param value the value to pad
	 * @param length the length to pad to
	 * @return the padded value
	 */
	public static String zeroFillString( final String value, final int length )
	{
		StringBuffer buf = new StringBuffer();
		for (int i = value.length(); i < length; i++)
		{
			buf.append('0');
		}
		return buf.append(value).toString();
	}
}
