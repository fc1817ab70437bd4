package com.ibm.storage.hw.common;

/**
 * Base class of the device specific path identifications.
 * <p>
 * The string of a path (see toString) is
 * <code>deviceType:PATH:</code> followed by the device specific path string.
 */
public abstract class PathIdentification extends StorageIdentification
{
	private static final long serialVersionUID = 1000000000000005L;

	/** The second token of a path string. */
	public static final String PATH_STRING = "PATH";

	private int state;
	private int pathType;
	private int numberOfPaths = 0;

	/**
	 * Constructor.
	 * @param deviceType the device type of the path, e.g. "ESS"
	 * @param state the state of the path
	 * @param pathType the type of the path
	 */
	protected PathIdentification( final String deviceType, final int state, final int pathType )
	{
		super( deviceType );
		this.state = state;
		this.pathType = pathType;
	}

	/**
	 * Get the device specific part of the path string.
	 * @return the path string that follows <code>deviceType:PATH:</code>
	 */
	protected abstract String specificPathString();

	/** @return the state of the path */
	public int getState()
	{
		return state;
	}

	/** @param state the state of the path */
	public void setState( final int state )
	{
		this.state = state;
	}

	/** @return the type of the path */
	public int getPathType()
	{
		return pathType;
	}

	/** @param pathType the type of the path */
	public void setPathType( final int pathType )
	{
		this.pathType = pathType;
	}

	/** @return the number of physical paths (port pairs) of this path */
	public int getNumberOfPaths()
	{
		return numberOfPaths;
	}

	/** @param numberOfPaths the number of physical paths (port pairs) of this path */
	public void setNumberOfPaths( final int numberOfPaths )
	{
		this.numberOfPaths = numberOfPaths;
	}

	/**
	 * Get the path string.
	 * @return <code>deviceType:PATH:</code> followed by the specific path string
	 */
	public String toString()
	{
		return deviceType + ":" + PATH_STRING + ":" + specificPathString();
	}
}
