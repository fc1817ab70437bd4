package com.ibm.storage.hw.common;

/**
 * Base class of the continuous replication relationships (remote copy).
 */
public abstract class ContinuousRelationship extends Relationship
{
	private static final long serialVersionUID = 1000000000000009L;

	/**
	 * Constructor.
	 * @param source the source volume
	 * @param target the target volume
	 * @param state the state of the relationship
	 */
	protected ContinuousRelationship( final VolumeIdentification source, final VolumeIdentification target, final String state )
	{
		super( source, target, state );
	}
}
