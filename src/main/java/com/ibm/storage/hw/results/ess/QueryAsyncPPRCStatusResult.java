package com.ibm.storage.hw.results.ess;

import java.io.Serializable;

/**
  * This holds the result of a query-asynchronous PPRC status command. 
  *
  */
public final class QueryAsyncPPRCStatusResult extends QuerySessionResult
{
    private final static boolean DEBUG_MODE = true;


    /**
     * The stream opens with these five configuration bytes, which is why every master offset below
     * starts at 5 or more.
     */
    private final static int NUMBER_OF_CONFIG_INFO_BYTES = 5;
    private final static int BYTE_FLAGS = 0;
    private final static int BIT_ASYNC_PEER_TO_PEER_REMOTE_CONFIGURATION = 0;
    /**
     * The total length is two bytes wide, covering bytes 2-3, and the master count follows at byte
     * 4.
     */
    private final static int BYTE_TOTAL_DATA_LENGTH = 2;
    private final static int BYTE_NUMBER_ASYNC_PEER_TO_PEER_REMOTE_COPY_MASTERS = 4;

    /*
     * Master Information.
     * --------------------------------------------------------------------------
     * Offset (x'<byte offset>)	Bit(s)	Definition 
     * --------------------------------------------------------------------------
     *   5                      All flags are reserved (set to zero)
     *   0                      All info is hex (x'<bits>')
     *                          0-6	0=reserved
     *                          4	"Inaccessibility of Structures
     *                              This bit provides an indication of whether
     *                              or not a data structure used in retrieving
     *                              associated status information was accessible.
     *                              0 = Data Accessible
     *                              1= Data Not Accessible
     *                              If this bit is a 1, the remaining status
     *                              information associated with this session
     *                              does not follow and will be represented by
     *                              reserved fields (filled with 0s).
     *                              If present, the state fields, session identifier,
     *                              fatal reason, formation time, CU sequence
     *                              number (master and slave) and other status
     *                              fields will be zero."
     *                          5-7	0 = Reserved
     *  6                       1-byte unsigned int = X'00', indicates outband
     *  7                       0 = Async PPRC XD, primarily used for self-describing ESSs    
     *  8                       Async PPRC XD Remote Copy State; Async PPRC XD state
     *  9                       1-byte unsigned int, Async PPRC XD Fatal reason
     *  10-11                   2-byte unsigned int, Async PPRC XD configured range for
     *                          consistency group interval time in milliseconds. Allowable
     *                          range values: min 0001 - max 9999 milliseconds, default
     *                          value 0 represents 0 milliseconds. The minimum increment
     *                          is 1 millisecond. All values outside the min/max range are
     *                          rejected by the microcode layer.
     *  12-13                   2-byte unsigned int, Configured XDC
     *                          coordination window interval time in seconds.
     *                          Allowable range values: min 0005 - max 9999
     *                          seconds, default value 9999.
     *                          All values outside the min/max range are
     *                          rejected by the microcode layer.
     *  14-15                   2-byte unsigned int, maximum drain time
     *  16-23                   8-byte unsigned int, current time
     *                          Timestamp from master's perspective.
     *  24-31                   8-byte unsigned int, formation time for last successful consistency group
     *                          Timestamp from master's perspective.
     *                          For disaster recovery purposes the timestamp
     *                          representing the last created consistent point of
     *                          restart data will be the formation time of the last
     *                          successful consistency group minus the
     *                          consistency group interval time. This
     *                          representation is a polling interval artifact. The
     *                          machine when sending prepare commands to
     *                          all of the devices does not stop drain activity.
     *                          There is a very small window of time when
     *                          devices are prepared before the machine moves
     *                          on to drain the next device.
     *  32-35                   4-byte unsigned int, number of
     *                          unsuccessful consistency group formation
     *                          attempts since the establish or last resume
     *                          operation was performed.
     *  36                      1-byte unsigned int, number of
     *                          successful consistency group formations
     *                          expressed as a percentage of the total
     *                          consistency group formation attempts. This
     *                          information along with the RPO provide
     *                          administrators a metric to understand the
     *                          effectiveness of the XRC link bandwidth and
     *                          provisioning. During bursts, if the XRC
     *                          throughput can not keep up and some write
     *                          activity completes the Async PPRC device pair
     *                          transitions from XD to SE status and goes offline
     *                          to all sidefiles until a subsequent establish pairs
     *                          or resume session activity is performed which
     *                          results in a full volume resynchronization of state
     *                          change records. 
     *  37-41                   Reserved
     *  42-49                   8-byte unsigned int, Sequence Number for master CU
     *  50-51                   Reserved 
     *  52                      1-byte unsigned int, Count of Async PPRC XD master-slave associations
     *  "Start of Slave Session (one per master-slave association)
     *             0-51                            Addressing individual master slave association information relative to the start of the slave information
     *  53                      Reserved
     *  54-55                   2-byte, Master SSID
     *  56-57                   2-byte, Slave SSID
     *  58-65                   8-byte unsigned int,
     *                          Sequence Number for Slave CU
     *  66-67                   Reserved
     *  End of Slave Session"
     */
    private final static int NUMBER_OF_MASTER_SESSION_BYTES = 49;
    /**
     * Master offsets are added to the master's base index and count from the start of the stream.
     * For the first master (base 0) the flags byte is stream byte 5, right after the configuration
     * bytes.
     */
    private final static int BYTE_MASTER_FLAGS = 5;
    private final static int BIT_MASTER_INACCESSIBILITY_OF_STRUCTURES = 4;
    private final static int BYTE_SESSION_TYPE = 6;
    private final static int BYTE_SESSION_ID = 7;
    private final static int BYTE_ASYNC_PEER_TO_PEER_REMOTE_COPY_STATE = 8;
    private final static int BYTE_FATAL_REASON = 9;
    private final static int BYTE_CONSISTENCY_GROUP_INTERVAL_TIME = 10;
    private final static int BYTE_XD_MAX_COORDINATION_INTERVAL = 12;
    private final static int BYTE_MAX_CONSISTENCY_GROUP_DRAIN_TIME = 14;
    private final static int BYTE_CURRENT_TIME = 16;
    private final static int BYTE_LAST_SUCCESSFUL_CONSISTENCY_GROUP_TIME = 24;
    private final static int BYTE_NUMBER_OF_UNSUCCESSFUL_CG_FORMATION_ATTEMPTS = 32;
    private final static int BYTE_PERCENTAGE_OF_CG_FORMATION_SUCCESSFUL_ATTEMPTS = 36;
    private final static int BYTE_MASTER_CU_SEQUENCE_NUMBER = 42;
    private final static int BYTE_COUNT_OF_SLAVE_ASSOCIATIONS = 52;
    /**
     * Each slave entry is 14 bytes and the entries advance by this stride from the master's base.
     * With base 0, the second slave's master SSID is at 54 + 14 = 68.
     */
    private final static int NUMBER_OF_SLAVE_SESSION_BYTES = 14;
    private final static int BYTE_MASTER_SSID = 54;
    private final static int BYTE_SLAVE_SSID = 56;
    private final static int BYTE_SLAVE_CU_SEQUENCE_NUMBER = 58;

    /*
     * XDC Master Slave Session Assoc Information
     *     Offset (x'<byte offset>) Bit(s)      Definition
     * 0-1                     Reserved
     * 2                       1-byte unsigned int = X'00', indicates outband
     * 3                       0 = Async PPRC XD, primarily used for self-describing ESSs
     * 4-11                    8-byte unsigned int, Sequence Number
     *                         for owning master CU
     */
    private final static int NUMBER_OF_SLAVE_SESSION_ASSOCIATION_SETUP_BYTES = 2;
    /**
     * These offsets are added to the setup index computed in buildBitmapResult, not to a master
     * base. With one master holding one slave the setup index is 14, so the count is stream byte
     * 82 and the flags byte is 83.
     */
    private final static int BYTE_COUNT_OF_ASYNC_MASTER_TO_SLAVE_ASSOCIATIONS = 68;
    private final static int BYTE_SLAVE_FLAGS = 69;
    private final static int BIT_SLAVE_INACCESSIBILITY_OF_STRUCTURES = 4;
    private final static int BYTE_SLAVE_SESSION_TYPE = 70;
    private final static int BYTE_SLAVE_SESSION_ID = 71;
    private final static int BYTE_OWNING_ASYNC_MASTER_CU_SEQUENCE_NUMBER = 72;
    /**
     * Association entries follow each other at this stride, starting two setup bytes past the
     * setup index.
     */
    private final static int NUMBER_OF_SLAVE_SESSION_ASSOCIATION_BYTES = 12;


    /**
     * These keep their initial values until buildBitmapResult runs, so the array getters return
     * null before then.
     */
    private AsyncMasterInformation[] masterInformation = null;
    private AsyncSlaveAssociation[] slaveAssociationInformation = null;
    /**
     * This stays -1 when there are no masters, so the association count is then read at stream
     * byte 67.
     */
    private int masterSlaveAssociationSetupIndex = -1;

    /**
      * Inner class used for Async Master Information.
      */
    public final class AsyncMasterInformation implements Serializable
    {
        private final static long serialVersionUID = 1698658168100002L;
        private int masterIndexIdentifier = -1; // Where this is situated in the bitmap stream
        private AsyncSlaveInformation[] slaveInformation = null;

        /**
          * Private constructor for the Async Master Information class.
          *
          */
        private AsyncMasterInformation(int masterIndexIdentifier)
        {
            // This must be set before getSlaveAssociationCount runs, because that call reads the
            // count relative to this base.
            this.masterIndexIdentifier = masterIndexIdentifier;
            System.out.println("masterIndexIdentifier: " + masterIndexIdentifier);

            // The slave count comes from this master's byte 52. It sizes both the array and this
            // master's total length.
            int numSlaves = getSlaveAssociationCount();
            System.out.println("numSlaves: " + numSlaves);
            slaveInformation = new AsyncSlaveInformation[numSlaves];
            // Slave entries start from the master's own base, not from the end of the master
            // block. Their offsets (54 onward) place the first entry past the count byte at 52.
            int slaveStartingIndex = masterIndexIdentifier;
            for (int i=0; i < numSlaves; i++)
            {
                slaveInformation[i] = new AsyncSlaveInformation(slaveStartingIndex);
                slaveStartingIndex += NUMBER_OF_SLAVE_SESSION_BYTES;
            }
        }

        /**
          * Get the total number of bytes for this master Async Info.
          *
          * @return int - the number of bytes
          */
        public int getTotalNumberOfBytes()
        {
            // A master with two slaves spans 49 + 2 * 14 = 77 bytes. That is how far
            // buildBitmapResult moves to reach the next master.
            return NUMBER_OF_MASTER_SESSION_BYTES +
                    (slaveInformation.length * NUMBER_OF_SLAVE_SESSION_BYTES);
        }

        /**
          * Get whether the data is not accessible.
          *
          * @return boolean - whether not accessible or not
          */
        public boolean isDataNotAccessible()
        {
            // This tests bit 4 of the master flags byte. The layout states that when the bit is
            // set the remaining status fields of this master are zero-filled, so the other getters
            // then return zeros.
            return checkBitValue(masterIndexIdentifier + BYTE_MASTER_FLAGS,
                                  BIT_MASTER_INACCESSIBILITY_OF_STRUCTURES);
        }

        /**
          * Get the session type for the master.
          *
          * @return int - the session type
          */
        public int getSessionType()
        {
            return getByteValue(masterIndexIdentifier + BYTE_SESSION_TYPE,
                                1);
        }

        /**
          * Get the session ID for the master.
          *
          * @return int - the ID
          */
        public int getSessionID()
        {
            return getByteValue(masterIndexIdentifier + BYTE_SESSION_ID,
                                1);
        }

        /**
          * Get the Async Peer-to-Peer Remote Copy State for the master.
          *
          * @return int - the state
          */
        public int getAsyncPeerToPeerRemoteCopyState()
        {
            return getByteValue(masterIndexIdentifier + BYTE_ASYNC_PEER_TO_PEER_REMOTE_COPY_STATE,
                                1);
        }

 
        /**
          * Get the fatal reason code for the session.
          *
          * @return int - the fatal reason
          */
        public int getTheFatalReasonCode()
        {      
            return getByteValue(masterIndexIdentifier + BYTE_FATAL_REASON,
                                1);
        }

        /**
          * Get the consistency group interval time for the master in ms.
          *
          * @return int - the configured range for CG interval time 
          */
        public int getTheConsistencyGroupIntervalTime()
        {
            // The documented range is 1-9999 ms, with 0 meaning 0 ms, so two bytes cover it.
            return getByteValue(masterIndexIdentifier + BYTE_CONSISTENCY_GROUP_INTERVAL_TIME,
                                2);
        }
 
        /**
          * Get the XD consistency maximum coordination interval for the master.
          *
          * @return int - the interval in seconds
          */
        public int getTheXDConsistencyMaximumCoordinationInterval()
        {
            return getByteValue(masterIndexIdentifier + BYTE_XD_MAX_COORDINATION_INTERVAL,
                                2);
        }

        /**
          * Get the maximum consistency group draining time for the master.
          *
          * @return int - the interval in seconds
          */
        public int getTheMaximumConsistencyGroupDrainTime()
        {
            return getByteValue(masterIndexIdentifier + BYTE_MAX_CONSISTENCY_GROUP_DRAIN_TIME,
                                2);
        }


        /**
          * Get the current time from the master's perspective.
          *
          * @return long - the time
          */
        public long getTheCurrentTime()
        {
            // The eight-byte timestamp is read into a long. For the first master it spans stream
            // bytes 16-23.
            return getByteLongValue(masterIndexIdentifier + BYTE_CURRENT_TIME,
                                8);
        }
 
        /**
          * Get the formation time of the last-successful consistency group.
          *
          * @return long - the time
          */
        public long getTimeOfFormationOfLastSuccessfulConsistencyGroup()
        {
            // Per the layout, subtracting the consistency group interval from this time gives the
            // last consistent restart point.
            return getByteLongValue(masterIndexIdentifier + BYTE_LAST_SUCCESSFUL_CONSISTENCY_GROUP_TIME,
                                8);
        }
 
        /**
          * Get the number of unsuccessful attempts to form a consistency group.
          *
          * @return int - the count
          */
        public int getNumberOfUnsuccessfulAttemptsToFormConsistencyGroup()
        {
            return getByteValue(masterIndexIdentifier + BYTE_NUMBER_OF_UNSUCCESSFUL_CG_FORMATION_ATTEMPTS,
                                4);
        }
 
        /**
          * Get the percentage of successful consistency group formation attempts.
          *
          * @return int - the percentage
          */
        public int getPercentageOfSuccessfulCGroupFormationAttempts()
        {
            return getByteValue(masterIndexIdentifier + BYTE_PERCENTAGE_OF_CG_FORMATION_SUCCESSFUL_ATTEMPTS,
                                1);
        }
 
        /**
          * Get the master CU sequence number.
          *
          * @return long - the sequence number
          */
        public long getMasterCUSequenceNumber()
        {
            // Note in the bitmap stream there is two unused bytes (50-51)
            // that is not reported in the docs. So this requires an
            // additional offset of two bytes
            return getByteLongValue(masterIndexIdentifier + BYTE_MASTER_CU_SEQUENCE_NUMBER + 2,
                                8);
        }
 
        /**
          * Get the count of slave associations. The documentation
          * is in error because only one byte is used.
          *
          * @return int - the count
          */
        public int getSlaveAssociationCount()
        {

            // The count is read one byte wide. It fixes how many 14-byte slave entries follow and
            // so where the next master begins.
            return getByteValue(masterIndexIdentifier + BYTE_COUNT_OF_SLAVE_ASSOCIATIONS,
                                1);
        }
 
        /**
          * Get the slave information.
          *
          * @return AsyncSlaveInformation[] - the array of slave info
          */
        public AsyncSlaveInformation[] getSlaveInformation()
        {
            // This returns the internal array itself, so changes made by a caller show up in this
            // result.
            return slaveInformation;
        }
    }

    /**
      * Inner class used for Async Slave Information.
      */
    public final class AsyncSlaveInformation implements Serializable
    {
        private final static long serialVersionUID = 166169638900002L;
        private int slaveIndexIdentifier = -1; // Where this is situated in the bitmap stream

        /**
          * Private constructor for the Async Slave Info class.
          *
          */
        private AsyncSlaveInformation(int slaveIndexIdentifier)
        {
            this.slaveIndexIdentifier = slaveIndexIdentifier;
            System.out.println("slaveIndexIdentifier: " + slaveIndexIdentifier);
        }


        /**
          * Get the targeted master's SSID.
          *
          * @return int - the master SSID.
          */
        public int getTheMasterSSID()
        {
            // For the first slave of a master at base 0 this reads stream bytes 54-55. Each later
            // slave shifts by 14.
            return getByteValue(slaveIndexIdentifier + BYTE_MASTER_SSID,
                                2);
        }

        /**
          * Get the slave SSID.
          *
          * @return int - the slave SSID.
          */
        public int getTheSlaveSSID()
        {
            return getByteValue(slaveIndexIdentifier + BYTE_SLAVE_SSID,
                                2);
        }

        /**
          * Get the slave CU sequence number
          *
          * @return long - the sequence number
          */
        public long getTheSlaveCUSequenceNumber()
        {
            // The bitmap stream has two unused bytes that are not
            // reported in the docs, so this requires an
            // additional offset of two bytes
            return getByteLongValue(slaveIndexIdentifier + BYTE_SLAVE_CU_SEQUENCE_NUMBER + 2,
                                8);
        }
    }

    /**
      * Inner class used for Async Slave Association.
      */
    public final class AsyncSlaveAssociation implements Serializable
    {
        private final static long serialVersionUID = 1335818786861002L;
        private int slaveAssociationIndexIdentifier = -1; // Where this is situated in the bitmap stream

        /**
          * Private constructor for the Async Slave Association class.
          *
          */
        private AsyncSlaveAssociation(int slaveAssociationIndexIdentifier)
        {
            this.slaveAssociationIndexIdentifier = slaveAssociationIndexIdentifier;
            System.out.println("slaveAssociationIndexIdentifier: " + slaveAssociationIndexIdentifier);
        }


        /**
          * Get the session type.
          *
          * @return int - the session type.
          */
        public int getSessionType()
        {
            // For the first association, with a setup index of 14, the entry index is 16 and the
            // type is stream byte 16 + 70 = 86.
            return getByteValue(slaveAssociationIndexIdentifier + BYTE_SLAVE_SESSION_TYPE,
                                1);
        }

        /**
          * Get the session ID.
          *
          * @return int - the session ID.
          */
        public int getSessionID()
        {
            return getByteValue(slaveAssociationIndexIdentifier + BYTE_SLAVE_SESSION_ID,
                                1);
        }

        /**
          * Get the owning master CU sequence number
          *
          * @return long - the sequence number
          */
        public long getOwningAsyncMasterCUSequenceNumber()
        {
            // The bitmap stream has two unused bytes that are not
            // reported in the docs, so this requires an
            // additional offset of two bytes
            return getByteLongValue(slaveAssociationIndexIdentifier + BYTE_OWNING_ASYNC_MASTER_CU_SEQUENCE_NUMBER + 2,
                                8);
        }
    }

    public QueryAsyncPPRCStatusResult()
    {
        super("IWNH1000I", new String[] { });
    }

    public QueryAsyncPPRCStatusResult(int commandReturnCode)
    {
        super(commandReturnCode);
    }

    public QueryAsyncPPRCStatusResult(int[] bitmapStream)
    {
        super("IWNH1000I", new String[] { });
        setBitmapStream(bitmapStream);
    }

    public QueryAsyncPPRCStatusResult(String msgKey, String[] inserts)
    {
        super(msgKey, inserts);
    }

    /**
      * Read the bitmap result and use it to populate result.  
      *
      */
    protected void buildBitmapResult(int[] bitmapStream)
    {
        // First get the masters...
        int numMasters = getNumberOfAsyncPeerToPeerRemoteCopyMasters();
        masterInformation = new AsyncMasterInformation[numMasters];
        // Masters are variable length, so each base comes from the previous one's total size. The
        // first base is 0 because the master field offsets already count the five header bytes.
        int masterStartingIndex = 0;
        for (int i=0; i < numMasters; i++)
        {
            masterInformation[i] = new AsyncMasterInformation(masterStartingIndex);
            // This must follow construction, because the size depends on the slave count the
            // constructor just read.
            masterStartingIndex += masterInformation[i].getTotalNumberOfBytes();
        }

        // The master slave setup data is really part of the
        // total number of bytes for the masters...
        if (numMasters > 0)
        {
            // Backing off one master-block length sets the setup index so that offset 68 lands 19
            // bytes past the end of the last master block. For example, one master with one slave
            // ends at 63, which gives a setup index of 14 and puts the association count at byte
            // 82.
            masterSlaveAssociationSetupIndex = masterStartingIndex - NUMBER_OF_MASTER_SESSION_BYTES;
        }
        System.out.println("masterSlaveAssociationSetupIndex: " + masterSlaveAssociationSetupIndex);

        // Now get some more master slave association data
        int numSlaveAssociations = getNumberOfAsyncMasterSlaveAssociations();
        System.out.println("numSlaveAssociations: " + numSlaveAssociations);
        // This keeps the array allocation below from throwing NegativeArraySizeException. A count
        // of zero leaves an empty array rather than null.
        if (numSlaveAssociations < 0)
        {
            System.out.println("Negative numSlaveAssociations value");
            numSlaveAssociations = 0;
        }
        slaveAssociationInformation = new AsyncSlaveAssociation[numSlaveAssociations];
        // The two setup bytes come before the first association. In the one-master, one-slave
        // example the first entry is at 16 and the next at 28.
        int masterSlaveAssociationIndex = masterSlaveAssociationSetupIndex + NUMBER_OF_SLAVE_SESSION_ASSOCIATION_SETUP_BYTES;
        for (int i=0; i < numSlaveAssociations; i++)
        {
            slaveAssociationInformation[i] = new AsyncSlaveAssociation(masterSlaveAssociationIndex);
            masterSlaveAssociationIndex += NUMBER_OF_SLAVE_SESSION_ASSOCIATION_BYTES;
        }
    }

    /**
      * Get whether there is no Async Configuration.
      *
      * @return boolean - whether there is no configuration
      */
    public boolean hasNoAsyncPeerToPeerRemoteCopyConfig()
    {
        // This reads only the first configuration byte, so it does not depend on buildBitmapResult
        // having run.
        return checkBitValue(BYTE_FLAGS,
                             BIT_ASYNC_PEER_TO_PEER_REMOTE_CONFIGURATION);
    }

    /**
      * Get the total data length in bytes for the whole bitmap.
      *
      * @return int - the total length in bytes.
      */
    public int getTotalDataLengthInBytes()
    {
        return getByteValue(BYTE_TOTAL_DATA_LENGTH,
                            2);
    }

    /**
      * Get the number of Async Peer-to-Peer Remote Copy masters.
      *
      * @return int - the number of masters (sessions).
      */
    public int getNumberOfAsyncPeerToPeerRemoteCopyMasters()
    {
        return getByteValue(BYTE_NUMBER_ASYNC_PEER_TO_PEER_REMOTE_COPY_MASTERS,
                            1);
    }
    
    /**
      * Get the total number of master-slave associations.
      *
      * @return int - the number of master-slave associations.
      */
    public int getNumberOfAsyncMasterSlaveAssociations()
    {
        // The result depends on masterSlaveAssociationSetupIndex, so it only matches the layout
        // after buildBitmapResult has set that index. Before then the read is at byte 67.
        return getByteValue(masterSlaveAssociationSetupIndex + BYTE_COUNT_OF_ASYNC_MASTER_TO_SLAVE_ASSOCIATIONS,
                            1);
    }


    /**
      * Get whether the Slave Association data is not accessible.
      *
      * @return boolean - if the data is not accessible.
      */
    public boolean isSlaveAssociationDataNotAccessible()
    {
        // This has the same dependency on the setup index and tests bit 4 of byte setup index +
        // 69.
        return checkBitValue(masterSlaveAssociationSetupIndex + BYTE_SLAVE_FLAGS,
                                   BIT_SLAVE_INACCESSIBILITY_OF_STRUCTURES);
    }


    /**
      * Get the master information.
      *
      * @return AsyncMasterInformation[] - the array of master information.
      */
    public AsyncMasterInformation[] getMasterInformation()
    {
        // This returns the internal array, which stays null until buildBitmapResult runs.
        return masterInformation;
    }

    /**
      * Get the slave association information.
      *
      * @return AsyncSlaveAssociation[] - the array of slave association info.
      */
    public AsyncSlaveAssociation[] getSlaveAssociationInformation()
    {
        return slaveAssociationInformation;
    }
}
