package com.ibm.storage.hw.events;

import com.ibm.storage.hw.common.ConsistencyGroup;

import java.io.Serializable;

/**
 * An event of a consistency group (a session or a member of one).
 */
public abstract class ConsistencyGroupEvent implements Serializable
{
    private final static long serialVersionUID = 1000000000000013L;

    private final int eventType;
    private final ConsistencyGroup consistencyGroup;

    /**
      * Consistency group event constructor.
      * @param eventType event type.
      * @param consistencyGroup the group the event is about
      * @throws EventCreationException if there is no group
      */
    protected ConsistencyGroupEvent(int eventType, final ConsistencyGroup consistencyGroup)
        throws EventCreationException
    {
        if (consistencyGroup == null)
            throw new EventCreationException("A consistency group event needs a consistency group.");
        this.eventType = eventType;
        this.consistencyGroup = consistencyGroup;
    }

    /** @return the event type */
    public int getEventType()
    {
        return eventType;
    }

    /** @return the group the event is about */
    public ConsistencyGroup getConsistencyGroup()
    {
        return consistencyGroup;
    }
}
