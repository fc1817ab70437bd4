package com.ibm.storage.hw.events.ess;

import com.ibm.storage.hw.common.ess.ESSSessionMember;
import com.ibm.storage.hw.events.ConsistencyGroupEvent;
import com.ibm.storage.hw.events.EventCreationException;

public final class ESSSessionMemberEvent extends ConsistencyGroupEvent 
{
    private final static long serialVersionUID = 153218616548600001L;
    
    // Event type values...
    public final static int EVENT_TYPE_JOIN_PENDING = 1;
    public final static int EVENT_TYPE_ACTIVE = 2;
    public final static int EVENT_TYPE_REMOVED = 3;  
    
    /**
      * ESS session member event constructor.
      * @param eventType event type.
      * @param sessionMemberIdentification the session member identification
      * @throws EventCreationException if there is an problem creating the event
      */  
    public ESSSessionMemberEvent(int eventType, final ESSSessionMember sessionMemberIdentification) 
        throws EventCreationException
    {
        super(eventType, sessionMemberIdentification);
    }
}
