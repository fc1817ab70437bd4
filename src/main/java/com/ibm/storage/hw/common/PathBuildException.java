package com.ibm.storage.hw.common;

/**
 * Thrown when a path identification cannot be built from its string.
 */
public class PathBuildException extends Exception
{
	private static final long serialVersionUID = 1000000000000003L;

	/**
	 * Constructor.
	 * @param message why the path could not be built
	 */
	public PathBuildException( final String message )
	{
		super( message );
	}
}
