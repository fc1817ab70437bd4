/*
 * Holds a command return code and an array of candidate paths beside the parent's message key and
 * inserts. Five of the seven constructors end in the four-argument form, the only one that sets
 * both fields. Missing arguments there default to code 0, a null array, and the IWNH1000I key with
 * no inserts. The setters can overwrite either field afterwards.
 */
package com.ibm.storage.hw.results.ess;

import com.ibm.storage.hw.common.ess.ESSPPRCCandidatePath;
import com.ibm.storage.hw.results.HWCmdResult;

/**
  * This is used for query candidate paths information.
  *
  */
public final class QueryCandidatePathsResult extends HWCmdResult
{
    private final static long serialVersionUID = 1798989237450001L;
    
    // Return code values...
    public final static int NO_RETURN_CODE = 0;
    
    /**
     * Here NO_RETURN_CODE is 0, so an unset code reads the same as an explicit 0.
     */
    private int commandReturnCode = NO_RETURN_CODE;
    private ESSPPRCCandidatePath[] candidatePaths = null;
    
    public QueryCandidatePathsResult()
    {
        super("IWNH1000I", new String[] { });
    }
    
    public QueryCandidatePathsResult(int commandReturnCode)
    {
        // Passes a null array, so getCandidatePaths returns null until setCandidatePaths is
        // called.
        this(commandReturnCode, null, "IWNH1000I", new String[] { });
    }
    
    public QueryCandidatePathsResult(int commandReturnCode, 
        ESSPPRCCandidatePath[] candidatePaths)
    {
        this(commandReturnCode, candidatePaths, "IWNH1000I", new String[] { });
    }
    
    public QueryCandidatePathsResult(ESSPPRCCandidatePath[] candidatePaths)
    {
        // For example, passing an array goes to (0, array), then to (0, array, "IWNH1000I", empty
        // inserts).
        this(NO_RETURN_CODE, candidatePaths);
    }
    
    public QueryCandidatePathsResult(String msgKey, String[] inserts)
    {
        super(msgKey, inserts);
    }
    
    public QueryCandidatePathsResult(int commandReturnCode, String msgKey, String[] inserts)
    {
        this(commandReturnCode, null, msgKey, inserts);
    }
    
    public QueryCandidatePathsResult(int commandReturnCode, 
        ESSPPRCCandidatePath[] candidatePaths, String msgKey, String[] inserts)
    {
        super(msgKey, inserts);
        this.commandReturnCode = commandReturnCode;
        this.candidatePaths = candidatePaths;
    }
    
    public int getCommandReturnCode()
    {
        return commandReturnCode;
    }
    
    public void setCommandReturnCode(int commandReturnCode)
    {
        this.commandReturnCode = commandReturnCode;
    }
    
    public ESSPPRCCandidatePath[] getCandidatePaths()
    {
        return candidatePaths;
    }
    
    public void setCandidatePaths(ESSPPRCCandidatePath[] candidatePaths)
    {
        this.candidatePaths = candidatePaths;
    }
}
