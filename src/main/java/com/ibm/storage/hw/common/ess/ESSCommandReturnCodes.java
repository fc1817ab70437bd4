package com.ibm.storage.hw.common.ess;

/**
This interface contains the return codes that can be returned from calls to the ESSSystemProxy.  These return codes can occur asynchronously 
or synchronously.  These return codes may be embedded into ESSCommandFailedExceptions or added to the execution report.  Also this interface 
provides several constants to define bounds for a range of return codes.  These constants can help identify ranges of return codes, for 
instance return codes obtained from ESSNI.  These bounds also serve as a means to segment ESSNI return codes into several categories.
*/
public interface ESSCommandReturnCodes {
	
	public final static int ESSNI_RETURN_CODE_OFFSET								= 0x9000;	// ESSNI related errors
	public final static int ESSNI_RETURN_CODE_FIRST_OFFSET							= 0x0010;	// ESSNI first errors

	public final static int RETURN_SUCCESSFUL			                            = 0;		// The command was successful.
	public final static int RETURN_NOT_SUPPORTED     	                            = 1;		// The method is not supported by the ESS.
	public final static int RETURN_UNSPECIFIED_ERROR                            	= 2;		// An unspecified error has occurred.
	public final static int RETURN_COMMAND_TIMEOUT                              	= 3;		// The command timed out.
	public final static int RETURN_COMMAND_FAILED                               	= 4;		// The command failed.
	public final static int RETURN_INVALID_PARAMETER                            	= 5;		// One of the parameters was invalid.
	public final static int RETURN_IN_USE                                       	= 6;		// The ESS is already in use.
	public final static int RETURN_JOB_STARTED                                  	= 4096;		// Use to indicate that an ESSJobReport was created for the asynchronous action.
	public final static int RETURN_INPUT_SIZE_BIGGER_THAN_FREE_SPACE            	= 4097;		// The ESS volume creation did not complete because the input size was bigger than the free space available on the LSS.
	public final static int RETURN_AUTHORIZATION_FAILURE                        	= 32768;	// The calling user did not have sufficient authorization to process the method call.
	public final static int RETURN_INVALID_PARAMETER_GOAL                       	= 32770;	// A Goal value was supplied as a parameter but it was not one of the known predefined ESSVolumeCharacteristics values.
	public final static int RETURN_INPUT_SIZE_IS_INVALID                        	= 32772;	// The input size was invalid and made creating the volume do not or could not complete.
	public final static int RETURN_INVALID_PARAMETER_INPOOL                     	= 32773;	// An invalid PoolID parameter was supplied.
	public final static int RETURN_ELEMENT_TYPE_SHOULD_BE_STORAGEVOLUME         	= 32784;	// An input parameter should be an ESSVolumeIdentification instance.
	public final static int RETURN_ESSNI_SERVICE_NOT_AVAILABLE                  	= 32784;	// Indicates there is no connection to the ESSNI specified in the CreateSubResource call.
	public final static int RETURN_INVALID_COMMAND_OPERATION                    	= 32787;	// Indicates the operation within the command is not supported by the ESS.
	public final static int RETURN_TERMINATE_FOR_NO_EST_RELATIONSHIP            	= 32788;	// Emitted only for inband flash, this status indicates that the best action is to terminate the ESS volume.
	public final static int RETURN_VOLUME_MODIFICATION_NOT_SUPPORTED            	= 32800;	// The ESS does not allow modification of volumes after they have been fully created.
	public final static int RETURN_CANNOT_CREATE_VOLUME_AS_SPECIFIED	        	= 32801;	// The volume cannot be created as specified.
	public final static int RETURN_CANNOT_GET_CANDIDATE_CONNECTIONS             	= 32801;	// Cannot get candidate connection Numbers.
	public final static int RETURN_LSS_HAS_MAXIMUM_NUMBER_OF_VOLUMES            	= 32802;	// The target LSS already has the maximum number of volumes.
	public final static int RETURN_CAN_NOT_GET_CANDIDATE_CONNECTIONS            	= 32802;	// Cannot get candidate connection Numbers.
	public final static int RETURN_NUMBER_VOLUMES_EXCEEDS_MAXIMUM               	= 32803;	// The number of volumes being created would exceed the maximum number of volumes for the LSS.
	public final static int RETURN_CREATING_INDICATION_FAILURE                  	= 32816;	// An error occurred creating the indication after the call to NIceate the ESS relationship. This value may also be an ESSEventManager return code value.
	public final static int RETURN_INTERNAL_RETURN_OF_NULL                      	= 32896;	// The ESS posed an internal error causing it to return null as the relationship from the NCreateCopy function call.
	public final static int RETURN_INTERNAL_ERROR_CREATING_PAIR                 	= 32896;	// An error occurred during the PPRC or FC API calls creating a pair.

	//
	// ESSNI Error Return Codes.
	//
	public final static int ESSNI_REASON_UNKNOWN                                 	= ( ESSNI_RETURN_CODE_OFFSET + 1 ); // an unknown error occurred 
	public final static int ESSNI_REASON_FAILURE                                 	= ( ESSNI_RETURN_CODE_OFFSET + 2 ); // an error occurred with the ESSNI
	public final static int ESSNI_NOT_READY_FOR_RESYNC                           	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 1 ); // A synchronous PPRC resynchronization request was issued to a pair of volumes that are not in the PPRC suspended state.
	public final static int ESSNI_VOLUMES_NOT_SIMPLEX                            	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 2 ); // The volume pair is either in the COPY PENDING or DUPLEX states and cannot be established in that state.
	public final static int ESSNI_VOLUME_LONG_BUSY                               	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 3 ); // The volume has a severe error condition. A time-out sense code is returned and a status of long busy is posted.
	public final static int ESSNI_PINNED_DATA                                    	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 5 ); // The volume has data pinned in the cache. A data storage unavailable sense code is returned.
	public final static int ESSNI_INVALID_PPRC_SECONDARY                         	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 6 ); // Invalid PPRC secondary
	public final static int ESSNI_NO_PPRC_EXISTS                                 	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 11 ); // There is no PPRC relationship for the specified volume pair.
	public final static int ESSNI_PPRC_COPY_PENDING                              	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 12 ); // Indicates the PPRC dual copy pair is still in the duplex pending state.
	public final static int ESSNI_VOLUME_MISMATCH                                	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 22 ); // A data set name mismatch occurred during a volume simplex operation.
	public final static int ESSNI_CODE_LOAD_IN_PROGRESS                          	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 39 ); // Code load is in process on the system.
	public final static int ESSNI_PATH_LIMITED_EXCEEDED                          	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 65 ); // Adding another connection would exceed the ESS limit.
	public final static int ESSNI_CHANNEL_EXTENDER_ERROR                         	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 66 ); // The channel extender could not be configured within the ESS logical data set architecture architecturally defined limit.
	public final static int ESSNI_INVALID_SSID                                   	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 67 ); // The specified SSID is invalid and not available for use.
	public final static int ESSNI_SECONDARY_ERROR                                	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 68 ); // Any of the errors, known and unknown, encountered during a create pair command from the secondary ESS.
	public final static int ESSNI_PATH_ESTABLISH_FAILED                          	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 69 ); // The copy pair() path could not be established.
	public final static int ESSNI_PINNED_DATA_DURING_ESTABLISH                   	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 70 ); // The primary volume for a CreatePair request has pinned data.
	public final static int ESSNI_WRITE_PROHIBITED_BY_SUSPEND                    	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 71 ); // An attempt has been made to issue a host write to a PPRC suspended volume.
	public final static int ESSNI_PREEXISTING_PPRC                               	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 72 ); // A pre-existing PPRC relationship exists for this primary and secondary.
	public final static int ESSNI_PAIRS_REMAIN                                   	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 73 ); // No other relationships exist for this connection.
	public final static int ESSNI_PATH_TIMEOUT                                   	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 74 ); // Single or multiple timeouts occurred while attempting to establish a path.
	public final static int ESSNI_TARGET_ONLINE                                  	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 80 ); // To delete a pair, both volumes in the pair must be offline to all attaching hosts.
	public final static int ESSNI_LSS_OWNERSHIP                                  	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 82 ); // The target volume is not in an LSS that the caller controls.
	public final static int ESSNI_VOLUME_RESERVED                                	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 85 ); // The ESS returns this value when an operation that requires volume access is requested to a reserved volume.
	public final static int ESSNI_RELATIONSHIP_COUNT_EXCEEDED                    	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 114 ); // The maximum number of FlashCopy relationships has been reached.
	public final static int ESSNI_BATTERY_FEATURE_UNAVAILABLE                    	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 115 ); // The battery backup feature is not currently available.
	public final static int ESSNI_INVALID_FLASHCOPY_VOLUMES                      	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 116 ); // An invalid combination of primary and secondary volume occurred.  The primary or secondary volume may not be the same volume as the secondary or the secondary is is zero-length.
	public final static int ESSNI_INVALID_FLASHCOPY_TARGET                       	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 117 ); // An invalid FlashCopy target was specified.  
	public final static int ESSNI_FEATURE_NOT_INSTALLED                          	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 118 ); // The FlashCopy feature is not installed on the ESS.
	public final static int ESSNI_VOLUME_IN_USE                                  	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 119 ); // The volume is in use.  The volume is already in a FlashCopy relationship.
	public final static int ESSNI_VOLUME_NOT_RESTORABLE                          	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 122 ); // The volume is marked inaccessible, as a result, the volume restore command has been rejected.
	public final static int ESSNI_CRITICAL_VOLUME_MODE_UNAVAILABLE               	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 123 ); // The attempt to processthe persistent FlashCopy establish request failed.  The ESS does not allow you to create a FlashCopy pair in critical volume mode when the code installed on the ESS does not support permanent copy when critical volume mode is designated.
	public final static int ESSNI_REMOTE_ESTABLISH_EXISTING                      	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 125 ); // An establish command has failed.  Bit 4 of the state byte was internally turned off since the unit was found to not be at an appropriate level for this function.  The FlashCopy establishment completed, but with an internal error on the ESS.
	public final static int ESSNI_FLASHCOPY_TARGET_EXISTING                      	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 127 ); // A pre-existing FlashCopy target condition exists.
	public final static int ESSNI_INBAND_PATH_UNAVAILABLE                        	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 132 ); // The FlashCopy Establish is to be performed over the reserve path and that path is not available.
	public final static int ESSNI_INCREMENT_MISMATCH                             	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 135 ); // A volume increment mismatch has occurred.
	public final static int ESSNI_ACTION_NOT_SUPPORTED                           	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 137 ); // The specified action is not supported.
	public final static int ESSNI_INCREMENT_INTERNAL_ERROR                       	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 138 ); // The ESS’s FlashCopy microcode returned an error, causing the increment volume creation to fail.
	public final static int ESSNI_TARGET_RESERVED                                	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 139 ); // The target volume is reserved.
	public final static int ESSNI_FLASHCOPY_ESS_LIMITATION_EXCEEDED              	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 140 ); // The ESS FlashCopy limitation was exceeded.
	public final static int ESSNI_FLASHCOPY_VOLUME_LIMITATION_EXCEEDED           	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 141 ); // The ESS FlashCopy volume limitation was exceeded.
	public final static int ESSNI_INVALID_INBAND_FLASHCOPY_SOURCE                	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 144 ); // The FlashCopy RESERVE=TARGET option was specified, but the volume that was designated as the source of the FlashCopy could not be quiesced.
	public final static int ESSNI_FLASHCOPY_TARGET_LIMITATION_EXCEEDED           	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 150 ); // The number of FlashCopy targets has been exceeded.
	public final static int ESSNI_CASCADING_FLASHCOPY_PROHIBITED                 	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 151 ); // The first target cannot be the source of a FlashCopy operation.
	public final static int ESSNI_FLASHCOPY_INHIBITED                            	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 153 ); // Some action has been taken that prevents issuing successful FlashCopy commands.
	public final static int ESSNI_VOLUME_INACCESSIBLE                            	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 157 ); // The volume is inaccessible.
	public final static int ESSNI_FLC_TARGET_EXISTS                              	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 158 ); // A FlashCopy target exists on a FlashCopy source volume.
	public final static int ESSNI_PATH_TYPE_MISMATCH                             	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 163 ); // The issued command could not be completed because the type of the path specified does not match that of the path.
	public final static int ESSNI_REVERSE_BITMAP_NON_ZERO                        	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 164 ); // A reverse resynchronization of the bitmap was requested, but the reverse bitmap is currently non-zero and the command could not be completed.
	public final static int ESSNI_NO_VOLUME_ZERO                                 	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 165 ); // The ESS does not have a volume zero device online to hosts.
	public final static int ESSNI_EXISTING_FLASHCOPY_STATE                       	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 166 ); // The volume is in invalid states for the following operations: 5, 6, 7, or 8.
	public final static int ESSNI_VM_MINIDISK                                    	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 167 ); // A FlashCopy establish command has been directed to a minidisk on a VM systems, but the source and target are not entire volumes for a FICON attachment.
	public final static int ESSNI_FAILOVER_PRIMARY_INVALID                       	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 176 ); // The specified volume is not a valid PPRC primary.
	public final static int ESSNI_FAILOVER_SECONDARY_INVALID                     	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 177 ); // The specified volume is not a valid PPRC secondary.
	public final static int ESSNI_FAILBACK_PRIMARY_INVALID                       	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 178 ); // The specified volume is not a valid PPRC primary.
	public final static int ESSNI_FAILBACK_PRIMARY_NOT_SUSPENDED                 	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 179 ); // The PPRC primary is not in the PPRC suspended state.
	public final static int ESSNI_CASCADING_SECONDARY_SYNCHRONOUS                	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 182 ); // The pair cannot be established. The secondary is a synchronous PPRC secondary.
	public final static int ESSNI_CASCADING_SECONDARY_NONCASCADE                 	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 183 ); // The pair cannot be established. The secondary is not in the cascaded mode.
	public final static int ESSNI_CASCADING_PRIMARY_EXTENDED_DISTANCE            	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 184 ); // The pair cannot be established. The primary is not in the PPRC suspended state.
	public final static int ESSNI_NON_EXISTENT_ASYNC_CONFIGURATION               	= ( ESSNI_RETURN_CODE_OFFSET + ESSNI_RETURN_CODE_FIRST_OFFSET + 194 ); // The feature requested requires a currently nonexistent asynchronous PPRC configuration.

	//
	// Copy Services Return Codes
	//
	public final static int ESSNI_ACTION_CANCELLED_BY_WARMSTART                  	= 0x9f00;
	public final static int ESSNI_ACTION_CANCELLED_BY_LACK_OF_RESOURCES          	= 0x9f01;
	public final static int ESSNI_COPY_SERVICES_SERVER_INTERNAL_ERROR            	= 0x9f02;
	public final static int ESSNI_ACTION_NOT_SUPPORTED_BY_ESS                    	= 0x9f03;
	public final static int ESSNI_ESS_NOT_FOUND                                  	= 0x9f04;
	public final static int ESSNI_LSS_NOT_FOUND                                  	= 0x9f05;
	public final static int ESSNI_VOLUMES_NOT_FOUND                              	= 0x9f06;
	public final static int ESSNI_PAIR_CAPACITY_MISMATCH                         	= 0x9f07;
	public final static int ESSNI_ESS_NOT_AVAILABLE                              	= 0x9f08;
	public final static int ESSNI_COPY_FEATURE_NOT_INSTALLED                     	= 0x9f09;
	public final static int ESSNI_CKD_MANAGEMENT_DISABLED                        	= 0x9f0a;
	public final static int ESSNI_COPY_FEATURE_NOT_SUPPORTED                     	= 0x9f0b;

}
