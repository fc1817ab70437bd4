package com.ibm.storage.hw.common;

import java.io.Serializable;

/**
 * Base class of the copy service relationships between a source and a
 * target volume.
 */
public abstract class Relationship implements Serializable
{
	private static final long serialVersionUID = 1000000000000008L;

	private VolumeIdentification	source;
	private VolumeIdentification	target;
	private String					state;

	/**
	 * Constructor.
	 * @param source the source volume
	 * @param target the target volume
	 * @param state the state of the relationship
	 */
	protected Relationship( final VolumeIdentification source, final VolumeIdentification target, final String state )
	{
		this.source = source;
		this.target = target;
		this.state = state;
	}

	/** @return the source volume */
	public VolumeIdentification getSource()
	{
		return source;
	}

	/** @param source the source volume */
	public void setSource( final VolumeIdentification source )
	{
		this.source = source;
	}

	/** @return the target volume */
	public VolumeIdentification getTarget()
	{
		return target;
	}

	/** @param target the target volume */
	public void setTarget( final VolumeIdentification target )
	{
		this.target = target;
	}

	/** @return the state of the relationship */
	public String getState()
	{
		return state;
	}

	/** @param state the state of the relationship */
	public void setState( final String state )
	{
		this.state = state;
	}
}
