package com.ibm.storage.hw.results.ess;

import com.ibm.storage.hw.common.ess.ESSVolumeIdentification;
import com.ibm.storage.hw.results.HWCmdResult;

/**
 * Container for volume state operation results.
 */
public final class VolumeStateResult extends HWCmdResult {

    /** keeps an array of results for volumes */
    private VolumeStateResult[] theResults = null;

    /** array of volumes for this result */
    private ESSVolumeIdentification[] theVolumes = null;

    /**
     * Constructs an <code>VolumeStateResult</code> object with the 'success'
     * message and no volumes attached.
     */
    public VolumeStateResult() {
        // delegate to the HWCmdResult object
        super("IWNH1000I", new String[] {} );

        // default null
        theVolumes = null;
    }

    /**
     * Constructs an <code>VolumeStateResult</code> object with the 'success'
     * message and the specified volumes attached.
     * 
     * @param theVolumes - the volumes that have a particularly server state
     */
    public VolumeStateResult(ESSVolumeIdentification[] theVolumes) {

        // delegate to the HWCmdResult object
        super("IWNH1000I", new String[] {} );

        // set the volumes for this result
        this.theVolumes = theVolumes;
    }

    /**
     * Constructs an <code>VolumeStateResult</code> object with the specified
     * message key and message inserts.
     * 
     * @param msgKey the message key of the HW message
     * @param msgInserts the message inserts of the HW message
     */
    public VolumeStateResult(String msgKey, String[] msgInserts) {

        super(msgKey, msgInserts);
    }

    /**
     * Constructs an <code>VolumeStateResult</code> object with the specified
     * message key and message inserts. Also, all the volumes on which the
     * result is based on are stored.
     * 
     * @param theVolumes - the volumes that have a particularly server state
     * @param msgKey - the message key of the HW message
     * @param msgInserts - the message inserts of the HW message
     */
    public VolumeStateResult(ESSVolumeIdentification[] theVolumes, String msgKey, String[] msgInserts) {

        // delegate to the HWCmdResult object
        super(msgKey, msgInserts);

        // set the volumes for this result
        this.theVolumes = theVolumes;
    }

    /**
     * Gets the resulting results
     * 
     * @return - the resulting results
     */
    public VolumeStateResult[] getTheResults() {
        return theResults;
    }

    /**
     * Gets the volumes on which the result applies
     * 
     * @return - the volumes array
     */
    public ESSVolumeIdentification[] getTheVolumes() {
        return theVolumes;
    }

    /**
     * Sets the resulting results
     * 
     * @param results - the resulting results
     */
    public void setTheResults(VolumeStateResult[] results) {
        this.theResults = results;
    }

    /**
     * set the volumes on which the result applies
     * 
     * @param volumes - the volumes array
     */
    public void setTheVolumes(ESSVolumeIdentification[] volumes) {
        this.theVolumes = volumes;
    }
}
