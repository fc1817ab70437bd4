package com.ibm.storage.hw.common;

import java.io.Serializable;

/**
 * Base class of the consistency groups (such as sessions) of a storage system.
 */
public abstract class ConsistencyGroup implements Serializable
{
	private static final long serialVersionUID = 1000000000000011L;

	/** The state of a group whose state is not known. */
	public static final String NO_STATE = "NO_STATE";

	private final String	systemName;
	private final String	groupId;
	private String			groupState = NO_STATE;

	/**
	 * Constructor.
	 * @param systemName the name of the storage system that holds the group
	 * @param groupId the id of the group on that system
	 */
	protected ConsistencyGroup( final String systemName, final String groupId )
	{
		this.systemName = systemName;
		this.groupId = groupId;
	}

	/**
	 * Get the device specific string of the group.
	 * @return the string that identifies the group
	 */
	protected abstract String deviceString();

	/** @return the name of the storage system that holds the group */
	public String getSystemName()
	{
		return systemName;
	}

	/** @return the id of the group on its system */
	public String getGroupId()
	{
		return groupId;
	}

	/** @return the state of the group */
	public String getGroupState()
	{
		return groupState;
	}

	/** @param groupState the state of the group */
	public void setGroupState( final String groupState )
	{
		this.groupState = groupState;
	}

	/**
	 * @return the device specific string of the group
	 */
	public String toString()
	{
		return deviceString();
	}
}
