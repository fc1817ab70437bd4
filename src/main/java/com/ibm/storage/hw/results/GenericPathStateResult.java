package com.ibm.storage.hw.results;

import com.ibm.storage.hw.common.GenericPathIdentification;

/**
  * This is used for the path state information of a device of no specific kind.
  */
public final class GenericPathStateResult extends HWCmdResult
{
    private final static long serialVersionUID = 1000000000000018L;

    /*
      * The paths that we are getting the state for.
      */
    private GenericPathIdentification[] thePaths = null;

    public GenericPathStateResult()
    {
        super("IWNH1000I", new String[] { });
    }

    public GenericPathStateResult(String msgKey, String[] inserts)
    {
        super(msgKey, inserts);
    }

    public GenericPathStateResult(GenericPathIdentification[] thePaths)
    {
        super("IWNH1000I", new String[] { });
        this.thePaths = thePaths;
    }

    public GenericPathIdentification[] getThePaths()
    {
        return thePaths;
    }

    public void setThePaths(GenericPathIdentification[] thePaths)
    {
        this.thePaths = thePaths;
    }
}
