package com.ibm.storage.hw.results.ess;

/** Contains information on the status of out of sync conditions for XDC */
public final class QueryXDCOutOfSyncStatusResult extends QuerySessionResult {

    // define the byte/bit used for 'getBitmapStream'

    // general flags about this ESS
    private static final int BYTE_FLAGS = 0;
    private static final int BIT_ALL_VOLUMES_READY_FOR_CGROUP_CREATION = 0;
    private static final int BIT_SESSION_IN_INVALID_CGROUP_FORMATION_STATE = 1;
    private static final int BIT_INACCESSIBILITY_OF_STRUCTURES = 4;

    //
    // This is another set of bytes that will have different information.
    // These bytes will contain reason codes and more.
    //

    // Reason codes for long and short codes
    private static final int BYTE_REASON_CODES = 1;
    private static final int BIT_SOME_VOLUMES_ARE_DOING_SOMETHING = 0;
    private static final int BIT_CHANGE_RECORDING_CANNOT_BE_ACTIVATED = 1;
    private static final int BIT_SOME_VOLUMES_IN_BAD_STATE = 2;
    private static final int BIT_SOME_VOLUMES_IN_INCORRECT_STATE = 3;

    // the session type (to be compared with QuerySessionResult.SESSION_TYPE)
    private static final int BYTE_SESSION_TYPE = 4;

    // the session id
    private static final int BYTE_SESSION_ID= 5;

    // the number of volumes with OOS bitmaps not zeroed
    private static final int BYTE_VOLUME_COUNT_NOT_ZEROED_OOS = 6;

    /**
     * Constructs an <code>QueryXDCOutOfSyncStatusResult</code> object<br>
     * <b>IMPORTANT:</b> this MUST be followed by a call to 'setBitmapStream'
     */
    public QueryXDCOutOfSyncStatusResult() {

        // delegate to the HWCmdResult object
        super("IWNH1000I", new String[] {} );
    }

    /**
     * Constructs an <code>QueryXDCOutOfSyncStatusResult</code> object with the
     * specified return code for the ESS CLI invocation
     * 
     * @param commandReturnCode - the return code from the invocation of the ESS
     * CLI
     */    
    public QueryXDCOutOfSyncStatusResult( int commandReturnCode ) {
        super(commandReturnCode);
    }

    /**
     * Constructs an <code>QueryXDCOutOfSyncStatusResult</code> object with the
     * specified bitmap stream
     *
     * @param bitmapStream - the result as a byte stream
     */
    public QueryXDCOutOfSyncStatusResult(int[] bitmapStream) {

        // delegate to the HWCmdResult object
        super("IWNH1000I", new String[] {} );

        // set the internal stream
        setBitmapStream(bitmapStream);
    }

    /**
     * Constructs an <code>QueryXDCOutOfSyncStatusResult</code> object with the
     * specified message key and message inserts.
     * 
     * @param msgKey the message key of the HW message
     * @param msgInserts the message inserts of the HW message
     */
    public QueryXDCOutOfSyncStatusResult(String msgKey, String[] msgInserts) {
        super(msgKey, msgInserts);
    }

    
    /**
     * INTERNAL ONLY: Call this method to interpret the bitmap information
     * 
     * @param bitmapStream - the bytes to interpret
     */
    protected void buildBitmapResult(int[] bitmapStream) {
        // nothing to prepare; the values are read from the stream on demand
    }

    /**
     * Determine if all volumes are ready to be used for consistency group
     * formation.
     * 
     * @return - boolean indicating if the volumes are ready to be used for
     * consistency group formation
     */
    public boolean areAllVolumesReadyForCGroupCreation() {
        return checkBitValue(BYTE_FLAGS, BIT_ALL_VOLUMES_READY_FOR_CGROUP_CREATION);
    }
    
    /**
     * Gets if the session is in an invalid consistency group formation state.
     * 
     * @return - boolean indicating if the session is in an invalid consistency
     * group formation state.
     */
    public boolean isSessionInInvalidCGroupFormationState() {
        return checkBitValue(BYTE_FLAGS, BIT_SESSION_IN_INVALID_CGROUP_FORMATION_STATE);
    }

    /**
     * Gets whether the query structures are flagged as inaccessible.
     * 
     * @return - boolean indicating if the structures are considered
     * inaccessible.
     */
    public boolean areStructuresInaccessible() {
        return checkBitValue(BYTE_FLAGS, BIT_INACCESSIBILITY_OF_STRUCTURES);
    }
    
    /**
     * Get the flag which indicates if some volumes are either copying or in an
     * invalid state.
     * 
     * @return - boolean indicating the flag of long_cg_condition
     */
    public boolean areSomeVolumesDoingSomething() {
        return checkBitValue(BYTE_REASON_CODES, BIT_SOME_VOLUMES_ARE_DOING_SOMETHING);
    }

    /**
     * Gets whether a change recording pair is unable to activate.
     * 
     * @return - boolean indicating if a change recording pair is unable to
     * activate
     */
    public boolean canChangeRecordingNotBeActivated() {
        return checkBitValue(BYTE_REASON_CODES, BIT_CHANGE_RECORDING_CANNOT_BE_ACTIVATED);
    }

    /**
     * Get the flag which indicates if volumes or consistency groups are in
     * incorrect states.
     * 
     * @return - boolean indicating if volumes or consistency groups are in
     * incorrect states
     */
    public boolean areSomeVolumesInIncorrectState() {
        return checkBitValue(BYTE_REASON_CODES, BIT_SOME_VOLUMES_IN_INCORRECT_STATE);
    }

    /**
     * Get the flag which indicates if some volumes are in a bad state.
     * 
     * @return - boolean indicating if some volumes are in a bad state
     */
    public boolean areSomeVolumesInBadState() {
        return checkBitValue(BYTE_REASON_CODES, BIT_SOME_VOLUMES_IN_BAD_STATE);
    }

    /**
     * Gets the session type.
     * The return value is compared
     * with <code>QuerySessionResult.SESSION_TYPE*</code>
     * @return - the session type of the info
     */
    public int getSessionType() {
        return getByteValue(BYTE_SESSION_TYPE, 1);
    }

    /**
     * Returns the session ID of the session which has this incorrect state.
     * 
     * @return - the session ID of the session which has this incorrect state.
     */
    public int getSessionID() {
        return getByteValue(BYTE_SESSION_ID,1);
    }
    
    /**
     * Returns the number of volumes in a session which have the volume not
     * zeroed out of sync bit set.
     * 
     * @return - the number of volumes with volume not zeroed OOS bit set.
     */
    public int getVolumeCountForNonZeroedOOSBitmap() {
        return getByteValue(BYTE_VOLUME_COUNT_NOT_ZEROED_OOS , 2);
    }
}
