package com.ibm.storage.hw.common;

/**
 * Thrown when a volume identification cannot be built from its string.
 */
public class VolumeBuildException extends Exception
{
	private static final long serialVersionUID = 1000000000000002L;

	/**
	 * Constructor.
	 * @param message why the volume could not be built
	 */
	public VolumeBuildException( final String message )
	{
		super( message );
	}
}
