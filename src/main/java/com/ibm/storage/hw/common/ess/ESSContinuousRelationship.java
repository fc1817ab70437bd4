package com.ibm.storage.hw.common.ess;

import com.ibm.storage.hw.common.ContinuousRelationship;

/**
This class contains information associated with a continuous replication relationship.
These relationships include peer-to-peer remote copy and VM minidisk relationships.
This object provides a representation of the persistent relationship between a pair of volumes.
The source volume is referred to as the "source" and the target volume is referred to as the "target".
The persistent relationship implies that the relationship exists regardless of the volumes state.
This last statement must be true, however some ESS-specific relationships may be established via the ESS
it is best to get the state data to ensure the relationship is known to exist.  For example, one can invoke
the ESSSystemProxy getRelationships() method, or, one can associate the relationship with an ESSContinuousRelationship
with the volumes of source and target.  One also can subscribe on the relationship for changes with the ESSEventManager or
they also can use the ModelListener to track the published event of adding a new entry to the ESS configuration.  Also one can
subscribe on the relationship for changes with the ESSEventManager or when the ESS publishes a state change indicated by an event.
*/
public final class ESSContinuousRelationship extends ContinuousRelationship {

	private final static long serialVersionUID = 132187951556400001L;

	//
	//	State of the CopyPair.
	//
	public final static int STATE_PPRC_COPY_PENDING                             	= 1;	// In this state, the ESS is copying the data from the source to the target.  Once the copy operation is complete, the state changes to PPRC_DUPLEX.
	public final static int STATE_PPRC_SUSPENDED                                	= 2;	// In this state, the ESS is interrupted in the process of copying the data from the source to the target. This condition occurs when either a suspend command has issued or a link or volume failure has occurred. The ESS will not process any writes to any of the volumes while in this state.
	public final static int STATE_PPRC_DUPLEX                                   	= 3;	// In this state, the ESS is in the duplex mode. This indicates that the data on the source is mirrored at the target and updates to the source are updated to the target. This state value is also used for peer-to-peer remote copy when the mirror is temporarily in a pending state but has been fully synchronized. 	
	
	//
	//	CopyMode of the CopyPair.
	//
	public final static int COPY_MODE_PPRC_EXTENDED_DISTANCE                    	= 11;	// In this copy mode, the PPRC pair is in the extended distances mode. This implies that the some of the sychronous copy flags are enabled and a consistency group will be taken. This value is valid for 2105 ESS.
	public final static int COPY_MODE_PRRC_READ_FROM_SECONDARY                  	= 12;	// In this copy mode, the primary allows the host to read from the secondary.
	
	//
	//	CopyType of the ESSContinuousRelationship object.
	//
	public final static int COPY_TYPE_PPRC_ASYNCHRONOUS                         	= 2;	// The remote copy is happening asynchronously.
	public final static int COPY_TYPE_PPRC_SYNCHRONOUS                          	= 3;	// The remote copy is happening synchronously.
	
	/**
	This method creates a new instance of this class, but remains state neutral.  The relationship information remains neutral
	until information associated with the source and target volume is added to the instance.
	The ESS volume identifications are assigned as null and the state is assigned as "NO_STATE".
	This method is independent of any ESS or ESSSystemProxy.
	*/
	public ESSContinuousRelationship() {
		super( null, null, "NO_STATE" );
	}

	/**
	This method creates a new instance of this class using existing ESS volume identifications that participate in the relationship.
	This method is independent of any ESS or ESSSystemProxy.
	The ESS-specific default state is assigned as "NO_STATE".
	@param source an ESS-specific source ESSVolumeIdentification 
	@param target an ESS-specific target ESSVolumeIdentification
	@see ESSVolumeIdentification
	*/
	public ESSContinuousRelationship( ESSVolumeIdentification source, ESSVolumeIdentification target ) {
		super( source, target, "NO_STATE" );
	}

	/**
	This method creates a new instance of this class using existing ESS volume identifications that participate in the relationship.
	This method is independent of any ESS or ESSSystemProxy.
	@param source an ESS-specific source ESSVolumeIdentification 
	@param target an ESS-specific target ESSVolumeIdentification
	@param state the state of the relationship
	@see ESSVolumeIdentification
	*/
	public ESSContinuousRelationship( ESSVolumeIdentification source, ESSVolumeIdentification target, String state ) {
		super( source, target, state );
	}

}
