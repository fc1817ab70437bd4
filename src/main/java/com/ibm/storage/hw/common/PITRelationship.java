package com.ibm.storage.hw.common;

/**
 * Base class of the point in time relationships (FlashCopy).
 */
public abstract class PITRelationship extends Relationship
{
	private static final long serialVersionUID = 1000000000000010L;

	/**
	 * Constructor.
	 * @param source the source volume
	 * @param target the target volume
	 * @param state the state of the relationship
	 */
	protected PITRelationship( final VolumeIdentification source, final VolumeIdentification target, final String state )
	{
		super( source, target, state );
	}
}
