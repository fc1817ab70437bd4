/*
 * Adds a copy services return code to HWCmdResult's message key and inserts. The code stays
 * NO_RETURN_CODE (-1) unless it is passed to a constructor or set later through the setter.
 */
package com.ibm.storage.hw.results;

/**
  * The result of a copy services command: its return code, an
  * ESSCommandReturnCodes value.
  */
public class CommandResult extends HWCmdResult
{
    private final static long serialVersionUID = 1000000000000015L;

    // Return code values...
    public final static int NO_RETURN_CODE = -1;

    private int commandReturnCode = NO_RETURN_CODE;

    /**
     * Every constructor that takes no message key uses IWNH1000I, the success key, with no
     * inserts.
     */
    public CommandResult()
    {
        super("IWNH1000I", new String[] { });
    }

    public CommandResult(int commandReturnCode)
    {
        this(commandReturnCode, "IWNH1000I", new String[] { });
    }

    public CommandResult(String msgKey, String[] inserts)
    {
        super(msgKey, inserts);
    }

    public CommandResult(int commandReturnCode, String msgKey, String[] inserts)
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
}
