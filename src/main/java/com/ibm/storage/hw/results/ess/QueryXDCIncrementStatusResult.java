package com.ibm.storage.hw.results.ess;

/** Contains information on the status of an increment for XDC sessions */
public final class QueryXDCIncrementStatusResult extends QuerySessionResult {

    // first byte contains some flags
    private static final int BYTE_FLAGS = 0;
    /**
     * Bit numbers count from the most significant bit of byte 0, as checkBitValue reads them. Bits
     * 0-4 are used.
     */
    private static final int BIT_NO_VOLUMES_IN_THE_SPECIFIED_SESSION = 0;
    private static final int BIT_VALID_SESSION_ID_AND_OUTOFSYNC_TRACK_SUMMATION = 1;
    private static final int BIT_VALID_CG_AND_SESSION_ID_AND_FC_SEQUENCE_NUMBER = 2;
    private static final int BIT_VALID_CG_CORRUPTED_BIT_AND_SESSION_ID_AND_FC_INFO = 3;
    private static final int BIT_INACCESSIBILITY_OF_STRUCTURES = 4;

    // more consistency group flags
    private static final int BYTE_CONSISTENCY_GROUP_FLAGS = 1;
    /**
     * These flags are bits 0-4 of byte 1, counted from its most significant bit.
     */
    private static final int BIT_AT_LEAST_ONE_NOT_REVERTIBLE_FC_IN_SESSION = 0;
    private static final int BIT_ALL_VOLUMES_NOT_REVERTIBLE_IN_SESSION = 1;
    private static final int BIT_REVERTIBLE_AND_NOT_REVERTIBLE_VOLUMES_IN_SESSION = 2;
    private static final int BIT_ALL_VOLUMES_REVERTIBLE_IN_SESSION = 3;
    private static final int BIT_CONSISTENCY_GROUP_CORRUPTED = 4;

    // the session type (to be compared with QuerySessionResult.SESSION_TYPE)
    private static final int BYTE_SESSION_TYPE = 2;

    // the session ID
    private static final int BYTE_SESSION_ID = 3;

    // 8 bytes are for the summation of number of out-of-sync tracks in a
    // session
    private static final int BYTE_ALL_OUT_OF_SYNC_TRACKS = 4;

    // offload rate in MBPS
    private static final int BYTE_OFFLOAD_DATA_RATE_IN_MBPS = 12;

    // predicated time to offload data
    private static final int BYTE_PREDICTED_TIME_TO_OFFLOAD_DATA = 16;

    // FlashCopy data
    private static final int BYTE_FLASH_COPY_TRACKS_LEFT_TO_COPY = 36;
    /**
     * Multi-byte fields start on 4-byte boundaries, as getByteLongValue requires. Out-of-sync
     * tracks span bytes 4-11, the rate 12-15, the time 16-19, FlashCopy tracks 36-43 and the
     * sequence number 44-47. A complete stream therefore needs 12 elements.
     */
    private static final int BYTE_FLASH_COPY_SEQUENCE_NUMBER_FOR_LAST_CG_ATTEMPTED = 44;

    /**
     * Constructs an <code>QueryXDCIncrementStatusResult</code> object<br>
     * <b>IMPORTANT:</b> this MUST be followed by a call to 'setBitmapStream'
     */
    public QueryXDCIncrementStatusResult() {

        // delegate to the HWCmdResult object
        super("IWNH1000I", new String[] {} );
    }

    /**
     * Constructs an <code>QueryXDCIncrementStatusResult</code> object with the
     * specified return code for the ESS CLI invocation
     * 
     * @param commandReturnCode - the return code from the invocation of the ESS
     * CLI
     */
    public QueryXDCIncrementStatusResult( int commandReturnCode ) {
        // The stream stays null here, so reading any field before setBitmapStream throws
        // NullPointerException.
        super(commandReturnCode);
    }

    /**
     * Constructs an <code>QueryXDCIncrementStatusResult</code> object with the
     * specified bitmap stream
     * 
     * @param bitmapStream - the result as a byte stream
     */
    public QueryXDCIncrementStatusResult(int[] bitmapStream) {

        // delegate to the HWCmdResult object
        super("IWNH1000I", new String[] {} );

        // set the internal stream
        setBitmapStream(bitmapStream);
    }

    /**
     * Constructs an <code>QueryXDCIncrementStatusResult</code> object with the
     * specified message key and message inserts.
     * 
     * @param msgKey the message key of the HW message
     * @param msgInserts the message inserts of the HW message
     */
    public QueryXDCIncrementStatusResult(String msgKey, String[] msgInserts) {
        // As with the return-code constructor, setBitmapStream must be called before any field is
        // read.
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
     * Determine if there are no volumes in the specified session.
     * 
     * @return - boolean indicating if the session has no volumes
     */
    public boolean hasNoVolumesInSpecifiedSession() {
        // Every flag getter returns false both for a 0 bit and when the stream is too short to
        // hold the byte.
        return checkBitValue(BYTE_FLAGS, BIT_NO_VOLUMES_IN_THE_SPECIFIED_SESSION);
    }

    /**
     * Determine if the session ID and the number of out-of-sync tracks are
     * valid.
     * 
     * @return - boolean indicating if the session ID and the number of
     * out-of-sync tracks is valid
     */
    public boolean areSessionIDAndOutOfSyncTracksValid() {
        return checkBitValue(BYTE_FLAGS, BIT_VALID_SESSION_ID_AND_OUTOFSYNC_TRACK_SUMMATION);
    }

    /**
     * Determine if the following information is valid: - Consistency Group
     * Control (i.e. flags) - Session ID - FlashCopy sequence number
     * 
     * @return - boolean indicating if the following information is valid
     */
    public boolean areGCFlagsSessionIDAndFCSequenceNumberValid() {
        return checkBitValue(BYTE_FLAGS, BIT_VALID_CG_AND_SESSION_ID_AND_FC_SEQUENCE_NUMBER);
    }

    /**
     * Determine if the following information is valid: - Consistency Group
     * corrupted bit - Session ID - FlashCopy information
     * 
     * @return - boolean indicating the following information is valid
     */
    public boolean areGCCorruptedBitSessionIDAndFCInformationValid() {
        return checkBitValue(BYTE_FLAGS, BIT_VALID_CG_CORRUPTED_BIT_AND_SESSION_ID_AND_FC_INFO);
    }

    /**
     * Gets whether the structures are flagged as inaccessible.
     * 
     * @return - boolean indicating if the structures are considered
     * inaccessible.
     */
    public boolean areStructuresInaccessible() {
        return checkBitValue(BYTE_FLAGS, BIT_INACCESSIBILITY_OF_STRUCTURES);
    }

    /**
     * Determine has_at_least_one_not_revertible_FC_in_session
     * 
     * @return - boolean indicating the flag of
     * has_at_least_one_not_revertible_FC_in_session
     */
    public boolean hasAtLeastOneNotRevertibleFCInSession() {
        return checkBitValue(BYTE_CONSISTENCY_GROUP_FLAGS, BIT_AT_LEAST_ONE_NOT_REVERTIBLE_FC_IN_SESSION);
    }

    /**
     * Determine has_all_FC_not_revertible_in_session
     * 
     * @return - boolean indicating the flag of has_all_FC_not_revertible_in_session
     */
    public boolean hasAllFCRelationsNotRevertibleInSession() {
        return checkBitValue(BYTE_CONSISTENCY_GROUP_FLAGS, BIT_ALL_VOLUMES_NOT_REVERTIBLE_IN_SESSION);
    }

    /**
     * Determine has_revertible_and_not_revertible_FCs_in_session
     * 
     * @return - boolean indicating the flag of
     * has_revertible_and_not_revertible_FCs_in_session
     */
    public boolean hasRevertibleAndNotRevertibleFCRelationsInSession() {
        return checkBitValue(BYTE_CONSISTENCY_GROUP_FLAGS, BIT_REVERTIBLE_AND_NOT_REVERTIBLE_VOLUMES_IN_SESSION);
    }

    /**
     * Determine has_all_FC_revertible_in_session
     * 
     * @return - boolean indicating the flag of has_all_FC_revertible_in_session
     */
    public boolean hasAllFCRelationsAsRevertibleInSession() {
        return checkBitValue(BYTE_CONSISTENCY_GROUP_FLAGS, BIT_ALL_VOLUMES_REVERTIBLE_IN_SESSION);
    }

    /**
     * Determine is_consistency_group_corrupted
     * 
     * @return - boolean indicating the flag of is_consistency_group_corrupted
     */
    public boolean isConsistencyGroupCorrupted() {
        return checkBitValue(BYTE_CONSISTENCY_GROUP_FLAGS, BIT_CONSISTENCY_GROUP_CORRUPTED);
    }

    /**
     * Return the session type of the increment. The return value is compared
     * with <code>QuerySessionResult.SESSION_TYPE*</code>
     * 
     * @return - the session type of the increment
     */
    public int getSessionType() {
        // This is one unsigned byte, 0..255, or -1 if the stream is empty. Compare it with the
        // SESSION_TYPE_ constants.
        return getByteValue(BYTE_SESSION_TYPE, 1);
    }

    /**
     * Return the session ID for the increment.
     * 
     * @return - the session ID
     */
    public int getSessionID() {
        // Byte 3 is the lowest byte of element 0, returned as 0..255.
        return getByteValue(BYTE_SESSION_ID, 1);
    }

    /**
     * Return the number of out-of-sync tracks in the session.
     * 
     * @return - the number of out-of-sync tracks in the session
     */
    public long getAllOutOfSyncTracks() {
        // Bytes 4-11 are elements 1 and 2 joined into one 64-bit value. If the high element has
        // its top bit set, the long is negative.
        return getByteLongValue(BYTE_ALL_OUT_OF_SYNC_TRACKS, 8);
    }

    /**
     * Return the offloading track rate for the session in megabytes per second.
     * 
     * @return - Offloading track rate in megabytes per second
     */
    public int getOffloadDataRate() {
        // Bytes 12-15 fill element 3 whole, so this returns the raw signed element.
        return getByteValue(BYTE_OFFLOAD_DATA_RATE_IN_MBPS, 4);
    }

    /**
     * Return the predicted offloading time to copy the data.
     * 
     * @return - Offloading time
     */
    public int getPredictedTimeToOffloadData() {
        // Element 4 is returned whole as a signed int.
        return getByteValue(BYTE_PREDICTED_TIME_TO_OFFLOAD_DATA, 4);
    }

    /**
     * Return the number of tracks still to be copied in the FlashCopy(s).
     * 
     * @return - the number of tracks still to be copied in the FlashCopy(s)
     */
    public long getFCTracksLeftToCopy() {
        // Elements 9 and 10 are joined the same way as in getAllOutOfSyncTracks.
        return getByteLongValue(BYTE_FLASH_COPY_TRACKS_LEFT_TO_COPY , 8);
    }

    /**
     * Return the FlashCopy sequence number for the last consistency group
     * formation attempted.
     * 
     * @return - the FlashCopy sequence number for the last consistency group
     * as an integer
     */
    public int getFCSequenceNumber() {
        // This is element 11, so the stream must hold at least 12 elements for the read to
        // succeed.
        return getByteValue(BYTE_FLASH_COPY_SEQUENCE_NUMBER_FOR_LAST_CG_ATTEMPTED, 4);
    }
}
