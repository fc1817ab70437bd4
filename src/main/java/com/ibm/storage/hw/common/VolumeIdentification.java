package com.ibm.storage.hw.common;

import com.ibm.storage.hw.ec.ECConstants;

import java.util.Vector;

/**
 * Base class of the device specific volume identifications.
 * <p>
 * The string of a volume (see toString) is its element key:
 * <code>deviceType:VOL:</code> followed by the device specific volume string.
 */
public abstract class VolumeIdentification extends StorageIdentification
{
	private static final long serialVersionUID = 1000000000000004L;

	/** The second token of a volume element key. */
	public static final String VOLUME_STRING = ECConstants.volumeConstant();

	private long	capacity		= 0;
	private String	capacityUnit	= null;
	private int		subsystemType	= -1;
	private int		volumeType		= -1;
	private Vector	relationships	= null;

	/**
	 * Constructor.
	 * @param deviceType the device type of the volume, e.g. "ESS"
	 */
	protected VolumeIdentification( final String deviceType )
	{
		super( deviceType );
	}

	/**
	 * Get the device specific part of the element key.
	 * @return the volume string that follows <code>deviceType:VOL:</code>
	 */
	protected abstract String specificVolumeString();

	/** @return the capacity of the volume, in its capacity unit */
	public long getCapacity()
	{
		return capacity;
	}

	/** @param capacity the capacity of the volume, in its capacity unit */
	public void setCapacity( final long capacity )
	{
		this.capacity = capacity;
	}

	/** @return the unit of the capacity */
	public String getCapacityUnit()
	{
		return capacityUnit;
	}

	/** @param capacityUnit the unit of the capacity */
	public void setCapacityUnit( final String capacityUnit )
	{
		this.capacityUnit = capacityUnit;
	}

	/** @return the subsystem type of the volume */
	public int getSubsystemType()
	{
		return subsystemType;
	}

	/** @param subsystemType the subsystem type of the volume */
	public void setSubsystemType( final int subsystemType )
	{
		this.subsystemType = subsystemType;
	}

	/** @return the volume type */
	public int getVolumeType()
	{
		return volumeType;
	}

	/** @param volumeType the volume type */
	public void setVolumeType( final int volumeType )
	{
		this.volumeType = volumeType;
	}

	/**
	 * Get the relationships of this volume.
	 * @return the Relationship objects, or null when none were added
	 */
	public Vector getRelationships()
	{
		return relationships;
	}

	/**
	 * Add relationships to this volume.
	 * @param newRelationships the Relationship objects to add
	 */
	public void addRelationships( final Vector newRelationships )
	{
		if (newRelationships == null)
			return;
		if (relationships == null)
			relationships = new Vector();
		relationships.addAll( newRelationships );
	}

	/**
	 * Get the element key of the volume.
	 * @return <code>deviceType:VOL:</code> followed by the specific volume string
	 */
	public String toString()
	{
		return deviceType + ":" + VOLUME_STRING + ":" + specificVolumeString();
	}
}
