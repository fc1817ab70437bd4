package com.ibm.storage.hw.results.ess;

import java.io.Serializable;

/** Contains information on the list of sessions and their volumes for XDC */
public final class QueryXDCSessionsAndDevicesResult extends QuerySessionResult {

    /** to use for setting some debug info */
    private static final boolean DEBUG_MODE = false;

    /*
     * State of a session.
     */

    /** used to indicate the session state is not known */
    public final static int SESSION_STATE_UNKNOWN               = -1;
    /*
     * 0x0 internal means all volumes are in consistency group normal and there
     * is no copying happening
     */
    public final static int SESSION_STATE_XD_CONSISTENCY_NORMAL = 0;
    /* x'01' means an increment is pending */
    public final static int SESSION_STATE_XDC_INCREMENT_PENDING = 1;
    /* x'02' means a consistency group is in progress */
    public final static int SESSION_STATE_XDC_CONSISTENCY_GROUP_IN_PROGRESS = 2;

    /* Pending Duplex state */
    public final static int VOLUME_STATE_DUPLEX_PENDING = 1;
    /* simplex state */
    public final static int VOLUME_STATE_SIMPLEX = 0;
    /* Full duplex state */
    public final static int VOLUME_STATE_FULL_DUPLEX = 2;
    /* Suspended state */
    public final static int VOLUME_STATE_SUSPENDED = 3;

    // define the byte number containing the total data length for this helper
    private static final int BYTE_TOTAL_DATA_LENGTH = 0;

    // define the byte number containing the total number of sessions
    private static final int BYTE_NUMBER_OF_SESSIONS = 2;

    // define the number of session bytes
    private static final int NUMBER_OF_SESSION_BYTES = 6;

    // byte containing the session type for each session
    private static final int BYTE_SESSION_TYPE = 4;
    // byte containing the session id for each session
    private static final int BYTE_SESSION_ID = 5;
    // byte containing the session flags for each session
    private static final int BYTE_SESSION_FLAGS = 6;
    
    private static final int BIT_INACCESSIBILITY_OF_STRUCTURES = 4;
    
    // byte containing the session status for each session
    private static final int BYTE_SESSION_STATUS = 7;
    // bit signaling 'no active volumes in session' for each session
    private static final int BIT_NO_ACTIVE_VOLUMES_IN_SESSION = 0;
    // bit signaling 'session state' for each session
    private static final int BIT_SESSION_STATE = 1;

    // byte containing the number of total device for the current session
    private static final int BYTE_NUMBER_OF_VOLUMES_IN_SESSION = 8;

    // define the number of volume bytes
    private static final int NUMBER_OF_VOLUME_BYTES = 6;

    // byte containing device number lss for the volume
    private static final int BYTE_DEVICE_NUMBER_LSS = 10;
    // byte containing device number device for the volume
    private static final int BYTE_DEVICE_NUMBER_DEVICE = 11;

    // byte containing volume status
    private static final int BYTE_VOLUME_STATUS = 12;

    // bit containing state of volume {in XDC session}
    private static final int BIT_VOLUME_STATUS_VOLUME_IN_XDC = 0;
    // bit containing state of volume allowed to cascade
    private static final int BIT_VOLUME_STATUS_CASCADING_ALLOWED_STATE = 1;
    // bit containing state of volume being in join pending state
    private static final int BIT_VOLUME_STATUS_XDC_JOIN_PENDING = 2;
    // bit containing state of volume being in remove pending state
    private static final int BIT_VOLUME_STATUS_XDC_REMOVE_PENDING = 3;

    // byte containing the primary volume status
    private static final int BYTE_PRIMARY_VOLUME_STATUS = 13;
    // bits 6-7 contain the state for the primary volume
    private static final int BIT_PRIMARY_VOLUME_STATE = 6;

    // byte containing the secondary volume status
    private static final int BYTE_SECONDARY_VOLUME_STATUS = 14;
    // bits 6-7 contain the state for the secondary volume
    private static final int BIT_SECONDARY_VOLUME_STATE = 6;

    // define some helper variables
    private int totalDataLength = 0;
    private int totalNumberOfSessions = 0;
    private SessionInformation[] theSessions = null;

    /**
     * Constructs an <code>QueryXDCSessionsAndDevicesResult</code> object<br>
     * IMPORTANT: after calling this constructor make sure you call
     * 'setBitmapStream' to load the actual values
     */
    public QueryXDCSessionsAndDevicesResult() {

        // delegate to the HWCmdResult object
        super("IWNH1000I", new String[] {} );
    }

    /**
     * Constructs an <code>QueryXDCSessionsAndDevicesResult</code> object with
     * the specified return code for the ESS CLI invocation
     * 
     * @param commandReturnCode - the return code from the invocation of the ESS
     * CLI
     */
    public QueryXDCSessionsAndDevicesResult( int commandReturnCode ) {
        super(commandReturnCode);
    }

    /**
     * Constructs an <code>QueryXDCSessionsAndDevicesResult</code> object with
     * the specified bitmap stream
     * 
     * @param bitmapStream - the result as a byte stream
     */
    public QueryXDCSessionsAndDevicesResult( int[] bitmapStream ) {

        // delegate to the HWCmdResult object
        super("IWNH1000I", new String[] {} );

        // set the internal stream
        setBitmapStream(bitmapStream);
    }

    /**
     * Constructs an <code>QueryXDCSessionsAndDevicesResult</code> object with
     * the specified message key and message inserts.
     * 
     * @param msgKey the message key of the HW message
     * @param msgInserts the message inserts of the HW message
     */
    public QueryXDCSessionsAndDevicesResult(String msgKey, String[] msgInserts) {
        super(msgKey, msgInserts);
    }

    
    /**
     * INTERNAL ONLY: Call this method to interpret the bitmap information
     * 
     * @param bitmapStream - the bytes to interpret
     */
    protected void buildBitmapResult(int[] bitmapStream) {
        // this is where the interpretation takes place
        // so first take care of the special case of a missing bitmapStream
        if (bitmapStream == null) {

            // just leave
            return;
        }

        // read all the total data length
        totalDataLength = getByteValue(BYTE_TOTAL_DATA_LENGTH,2);

        // read the total number of sessions found
        totalNumberOfSessions = getByteValue(BYTE_NUMBER_OF_SESSIONS,1);

        // if the count could not be read there are no sessions
        if (totalNumberOfSessions < 0) {
            totalNumberOfSessions = 0;
        }

        // starting index for the next session
        int sessionStartingIndex = 0;

        // parse each session
        theSessions = new SessionInformation[totalNumberOfSessions];

        for (int i = 0; i < totalNumberOfSessions; i++) {

            // create a new session object
            theSessions[i] = new SessionInformation(sessionStartingIndex);

            // compute the next session starting index
            sessionStartingIndex += theSessions[i].getTotalNumberOfBytes();
        }
    }

    /**
     * Gets the total number of sessions
     * 
     * @return - the total number of sessions
     */
    public int getTotalNumberOfSessions() {
        return totalNumberOfSessions;
    }

    /**
     * Gets all the sessions
     * 
     * @return - all the sessions
     */
    public SessionInformation[] getTheSessions() {
        return theSessions;
    }

    /**
     * Container for the session information
     * 
     */
    public final class SessionInformation implements Serializable {

        /** serial version UID for the Serializable class */
        private static final long serialVersionUID = 113843518900002L;

        // this is to keep track of this element start byte index
        // from the 'theSessions' array
        private int sessionIndexIdentifier = -1;

        // define helper variables
        private int sessionID = -1;
        private boolean dataNotAccessible = false;
        private boolean activeVolumesInSession = false;
        private int sessionState = -1;
        private VolumeMemberInformation[] volumeMembers = null;

        /**
         * Constructs an <code>SessionInformation</code> object containing all
         * the required information to interpret the session starting at the
         * byte no (sessionIndexIdentifier)
         * 
         * @param sessionIndexIdentifier - the header session byte number
         */
        private SessionInformation(int sessionIndexIdentifier){

            // store the id containing this session
            this.sessionIndexIdentifier = sessionIndexIdentifier;

            // read the session number
            sessionID = getByteValue(sessionIndexIdentifier + BYTE_SESSION_ID, 1);

            // get the dataNotAccessible bit
            dataNotAccessible = checkBitValue(BYTE_SESSION_FLAGS+sessionIndexIdentifier, BIT_INACCESSIBILITY_OF_STRUCTURES);
            
            // get the activeVolumesInSession bit
            activeVolumesInSession = !checkBitValue(sessionIndexIdentifier + BYTE_SESSION_STATUS,
                                                    BIT_NO_ACTIVE_VOLUMES_IN_SESSION);

            // if no active volumes => default values
            if (activeVolumesInSession) {
                // we have some state to retrieve
                sessionState = getBitValue(sessionIndexIdentifier + BYTE_SESSION_STATUS, BIT_SESSION_STATE, 2);
            }

            // load the number of volumes for this session
            int numberOfVolumeMembers = getByteValue(BYTE_NUMBER_OF_VOLUMES_IN_SESSION + sessionIndexIdentifier, 2);

            // if something went wrong we should ignore the number of volumes
            if (numberOfVolumeMembers < 0) {

                // our value will be zero
                numberOfVolumeMembers = 0;
            }

            // starting index for reading individual volumes in this session
            int volumeStartingIndex = sessionIndexIdentifier;

            // parse all individual volumes and save them in an array
            volumeMembers = new VolumeMemberInformation[numberOfVolumeMembers];
            for (int i = 0; i < numberOfVolumeMembers; i++) {

                // create a new object for this volume
                volumeMembers[i] = new VolumeMemberInformation(volumeStartingIndex);

                // compute the starting index of the next volume
                volumeStartingIndex += NUMBER_OF_VOLUME_BYTES;
            }
        }

        /**
         * Indicates if this session has any active volumes in it.
         * 
         * @return - boolean indicating if this session has any active volumes
         * in it.
         */
        public boolean isActiveVolumesInSession() {
            return activeVolumesInSession;
        }

        
        /**
         * Gets the dataNotAccessible flag
         * @return - the dataNotAccessible flag
         */
        public boolean isDataNotAccessible()
        {
        	return dataNotAccessible;
        }
        
        /**
         * Returns the session type of this session
         * The return value is compared
         * with <code>QuerySessionResult.SESSION_TYPE*</code>
         * @return - the session type of this session
         */
        public int getSessionType() {
            return getByteValue(sessionIndexIdentifier + BYTE_SESSION_TYPE, 1);
        }

        /**
         * Return the session ID for this session.
         * 
         * @return - the session ID
         */
        public int getSessionID() {
            return sessionID;
        }

        /**
         * Gets the state of this current session. The patterns used are
         * SESSION_STATE_*
         * 
         * @return - the session state
         */
        public int getSessionState() {
            return sessionState;
        }

        /**
         * Gets the total number of bytes occupied by this session element
         * 
         * @return - the total number of bytes occupied by this session element
         */
        public int getTotalNumberOfBytes() {
            return NUMBER_OF_SESSION_BYTES + (volumeMembers.length * NUMBER_OF_VOLUME_BYTES);
        }

        /**
         * Returns all the volumes for this session
         * 
         * @return - all the volumes for this session
         */
        public VolumeMemberInformation[] getVolumeMembers() {
            return volumeMembers;
        }
    }

    /**
     * Container for the volume member information
     * 
     */
    public final class VolumeMemberInformation implements Serializable {

        /** serial version UID for the Serializable class */
        private static final long serialVersionUID = 1699818354400002L;

        // this is to keep track of this element start byte index
        // from the 'volumeMembers' array
        private int volumeIndexIdentifier = -1;

        /**
         * Constructs an <code>VolumeMemberInformation</code> object containing
         * all the required information to interpret a volume for the specified
         * volume byte number (volumeIndexIdentifier)
         * 
         * @param volumeIndexIdentifier - the header volume byte number
         */
        private VolumeMemberInformation(int volumeIndexIdentifier) {

            // store the id containing this volume
            this.volumeIndexIdentifier = volumeIndexIdentifier;
        }

        /**
         * Gets the LSS part of the device number
         * @return - the LSS part of the device number
         */
        public int getDeviceNumberLSS() {
            return getByteValue(volumeIndexIdentifier + BYTE_DEVICE_NUMBER_LSS, 1);
        }

        /**
         * Gets the device component of the device number.
         * @return - the device component of the device number.
         */
        public int getDeviceNumberDevice() {
            return getByteValue(volumeIndexIdentifier + BYTE_DEVICE_NUMBER_DEVICE, 1);
        }

        /**
         * returns whether a given volume is part of an XDC session.
         * @return - a boolean indicating whether the volume is part of an XDC session or not.
         */
        public boolean isVolumeInXDCSession() {
            return checkBitValue(volumeIndexIdentifier + BYTE_VOLUME_STATUS, BIT_VOLUME_STATUS_VOLUME_IN_XDC);
        }

        /**
         * Gets if the volume is in an XD session that is in cascading allowed state.
         * @return - a boolean indicating whether the volume is in an XD session that is in cascading allowed state or not.
         */
        public boolean isVolumeInCascadingAllowedState() {
            return checkBitValue(volumeIndexIdentifier + BYTE_VOLUME_STATUS, BIT_VOLUME_STATUS_CASCADING_ALLOWED_STATE);
        }

        /**
         * Gets whether the volume is in join pending state.
         * @return - a boolean indicating whether the volume is in join pending state or not.
         */
        public boolean isVolumeInJoinPendingState() {
            return checkBitValue(volumeIndexIdentifier + BYTE_VOLUME_STATUS, BIT_VOLUME_STATUS_XDC_JOIN_PENDING);
        }

        /**
         * Gets whether the volume is in remove pending state.
         * @return - a boolean indicating whether the volume is in remove pending state or not.
         */
        public boolean isVolumeInRemovePendingState() {
            return checkBitValue(volumeIndexIdentifier + BYTE_VOLUME_STATUS, BIT_VOLUME_STATUS_XDC_REMOVE_PENDING);
        }

        /**
         * Gets the primary volume's duplex state, which is one of
         * VOLUME_STATE_*, in XDC sessions.
         * @return - the primary volume's duplex state, which is one of VOLUME_STATE_*, in XDC sessions.
         */
        public int getPrimaryVolumeState() {
            return getBitValue(volumeIndexIdentifier + BYTE_PRIMARY_VOLUME_STATUS, BIT_PRIMARY_VOLUME_STATE, 2);
        }

        /**
         * Gets the secondary volume's duplex state, which is one of
         * VOLUME_STATE_*, in XDC sessions.
         * @return - the secondary volume's duplex state, which is one of VOLUME_STATE_*, in XDC sessions.
         */
        public int getSecondaryVolumeState() {
            return getBitValue(volumeIndexIdentifier + BYTE_SECONDARY_VOLUME_STATUS, BIT_SECONDARY_VOLUME_STATE, 2);
        }
    }
}
