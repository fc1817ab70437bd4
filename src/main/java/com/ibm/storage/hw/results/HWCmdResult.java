package com.ibm.storage.hw.results;

import java.io.Serializable;

/**
 * Base class of every hardware layer result: a message key and its inserts.
 * <p>
 * "IWNH1000I" is the key of success; "IWNH1210E" reports a null parameter,
 * whose name is the insert.
 */
public abstract class HWCmdResult implements Serializable
{
    private final static long serialVersionUID = 1000000000000014L;

    private String msgKey;
    private String[] inserts;

    /**
     * Constructs an <code>HWCmdResult</code> object with the specified message
     * key and message inserts.
     *
     * @param msgKey the message key of the HW message
     * @param inserts the message inserts of the HW message
     */
    public HWCmdResult(String msgKey, String[] inserts)
    {
        this.msgKey = msgKey;
        this.inserts = inserts;
    }

    /** @return the message key of the HW message */
    public String getMsgKey()
    {
        return msgKey;
    }

    /** @param msgKey the message key of the HW message */
    public void setMsgKey(String msgKey)
    {
        this.msgKey = msgKey;
    }

    /** @return the message inserts of the HW message */
    public String[] getInserts()
    {
        return inserts;
    }

    /** @param inserts the message inserts of the HW message */
    public void setInserts(String[] inserts)
    {
        this.inserts = inserts;
    }
}
