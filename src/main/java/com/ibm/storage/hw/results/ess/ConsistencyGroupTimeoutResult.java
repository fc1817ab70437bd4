/*
 * Holds a command return code and a timeout value next to the message key and inserts kept by the
 * parent result. Both fields start at NO_RETURN_CODE, which is -1, so an unset field reads as -1.
 */
package com.ibm.storage.hw.results.ess;

import com.ibm.storage.hw.results.HWCmdResult;

/**
  * This is used for PPRC Consistency Group information.
  *
  */
public class ConsistencyGroupTimeoutResult extends HWCmdResult
{
    private final static long serialVersionUID = 177842623589340001L;
    
    // Return code values...
    public final static int NO_RETURN_CODE = -1;
    
    private int commandReturnCode = NO_RETURN_CODE;
    /**
     * No constructor sets this, so it stays -1 until setTimeoutValue is called.
     */
    private int timeoutValue = NO_RETURN_CODE;
    
    public ConsistencyGroupTimeoutResult()
    {
        // Leaves the return code at -1; only the four-argument constructor stores a given code.
        super("IWNH1000I", new String[] { });
    }
    
    public ConsistencyGroupTimeoutResult(int commandReturnCode)
    {
        this(commandReturnCode, "IWNH1000I", new String[] { });
    }
    
    public ConsistencyGroupTimeoutResult(String msgKey, String[] inserts)
    {
        super(msgKey, inserts);
    }
    
    public ConsistencyGroupTimeoutResult(int commandReturnCode, String msgKey, String[] inserts)
    {
        super(msgKey, inserts);
        this.commandReturnCode = commandReturnCode;
    }
    
    public int getCommandReturnCode()
    {
        return commandReturnCode;
    }
    
    public void setCommandReturnCode(int commandReturnCode)
    {
        this.commandReturnCode = commandReturnCode;
    }
    
    public int getTimeoutValue()
    {
        return timeoutValue;
    }
    
    public void setTimeoutValue(int timeoutValue)
    {
        this.timeoutValue = timeoutValue;
    }
}
