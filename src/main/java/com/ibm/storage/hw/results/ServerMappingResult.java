package com.ibm.storage.hw.results;

/**
  * The result of a hardware mapping command: the server location the
  * device is mapped to.
  */
public class ServerMappingResult extends HWCmdResult
{
    private final static long serialVersionUID = 1000000000000017L;

    private String serverLocation = null;

    public ServerMappingResult()
    {
        super("IWNH1000I", new String[] { });
    }

    public ServerMappingResult(String msgKey, String[] inserts)
    {
        super(msgKey, inserts);
    }

    public ServerMappingResult(String serverLocation)
    {
        super("IWNH1000I", new String[] { });
        this.serverLocation = serverLocation;
    }

    /** @return the server location the device is mapped to */
    public String getServerLocation()
    {
        return serverLocation;
    }

    /** @param serverLocation the server location the device is mapped to */
    public void setServerLocation(String serverLocation)
    {
        this.serverLocation = serverLocation;
    }
}
