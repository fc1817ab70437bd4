package com.ibm.storage.hw.common.ess;

import com.ibm.storage.hw.common.Relationship;

/**
This class contains information associated with a persistent replication relationship.
These relationships include generic PPRC relationships, peer-to-peer remote copy, and FlashCopy relationships.
This object provides a representation of the persistent relationship between a pair of volumes.
The source volume is referred to as the "source" and the target volume is referred to as the "target".
The persistent relationship implies that the relationship exists regardless of the volumes state.
This last statement must be true, however some ESS-specific relationships may be established via the ESS
it is best to get the state data to ensure the relationship is known to exist.  For example, one can invoke
the ESSSystemProxy getRelationships() method, or, one can associate the relationship with an ESSGenericRelationship
with the volumes of source and target.  One also can subscribe on the relationship for changes with the ESSEventManager or
they also can use the ModelListener to track the published event of adding a new entry to the ESS configuration.  Also one can
subscribe on the relationship for changes with the ESSEventManager or when the ESS publishes a state change indicated by an event.
*/
public final class ESSGenericRelationship extends Relationship {

	private final static long serialVersionUID = 132187951556400001L;

	/**
	This method creates a new instance of this class, but remains state neutral.  The relationship information remains neutral
	until information associated with the source and target volume is added to the instance.
	The ESS volume identifications are assigned as null and the state is assigned as "NO_STATE".
	This method is independent of any ESS or ESSSystemProxy.
	*/
	public ESSGenericRelationship() {
		super( null, null, "NO_STATE" );
	}

	/**
	This method creates a new instance of this class using existing ESS volume identifications that participate in the relationship.
	This method is independent of any ESS or ESSSystemProxy.
	@param source an ESS-specific source ESSVolumeIdentification 
	@param target an ESS-specific target ESSVolumeIdentification
	@param pairState the state of the relationship
	@see ESSVolumeIdentification
	*/
	public ESSGenericRelationship( ESSVolumeIdentification source, ESSVolumeIdentification target, String pairState ) {
		super( source, target, pairState );
	}

}
