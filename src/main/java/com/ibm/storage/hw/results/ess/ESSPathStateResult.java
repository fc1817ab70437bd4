/*
 * Pairs an array of path identifiers with an array of results of this same type, on top of the
 * parent's message key and inserts. Constructors set only the paths, so the results stay null
 * until setTheResults is called. Both arrays are stored and returned without copying, so a caller
 * that changes an array changes what this object holds.
 */
package com.ibm.storage.hw.results.ess;

import com.ibm.storage.hw.common.ess.ESSPathIdentification;
import com.ibm.storage.hw.results.HWCmdResult;

/**
  * This is used for the path state information.
  *
  */
public final class ESSPathStateResult extends HWCmdResult
{
     /*
      * The paths that we are getting the state for.
      */
    private ESSPathIdentification[] thePaths = null;
    
    /*
      * The results for state.
      */
    private ESSPathStateResult[] theResults = null;
    
    /**
     * Uses the default message key with no inserts and leaves both arrays null.
     */
    public ESSPathStateResult()
    {
        super("IWNH1000I", new String[] { });
    }
    
    public ESSPathStateResult(String msgKey, String[] inserts)
    {
        super(msgKey, inserts);
    }
    
    public ESSPathStateResult(ESSPathIdentification[] thePaths, String msgKey, String[] inserts)
    {
        super(msgKey, inserts);
        this.thePaths = thePaths;
    }
    
    public ESSPathStateResult(ESSPathIdentification[] thePaths)
    {
        super("IWNH1000I", new String[] { });
        this.thePaths = thePaths;
    }
    
    public ESSPathIdentification[] getThePaths()
    {
        return thePaths;
    }
    
    public ESSPathStateResult[] getTheResults()
    {
        return theResults;
    }
    
    public void setThePaths(ESSPathIdentification[] thePaths)
    {
        this.thePaths = thePaths;
    }
    
    public void setTheResults(ESSPathStateResult[] theResults)
    {
        this.theResults = theResults;
    }
}
