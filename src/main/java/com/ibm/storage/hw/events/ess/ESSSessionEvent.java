package com.ibm.storage.hw.events.ess;

import com.ibm.storage.hw.common.ess.ESSSession;
import com.ibm.storage.hw.events.ConsistencyGroupEvent;
import com.ibm.storage.hw.events.EventCreationException;

public final class ESSSessionEvent extends ConsistencyGroupEvent 
{
    private final static long serialVersionUID = 15427645672500001L;
    
    // Event type values...
    public final static int EVENT_TYPE_SUCCESSFUL_EVENT = 1;
    public final static int EVENT_TYPE_FAILED_EVENT = 2;
    public final static int EVENT_TYPE_FATAL_EVENT = 3; 

    /**
      * ESS session event constructor.
      * @param eventType event type.
      * @param sessionIdentification the session identification
      * @throws EventCreationException if there is an problem creating the event
      */  
    public ESSSessionEvent(int eventType, final ESSSession sessionIdentification) 
        throws EventCreationException
    {
        super(eventType, sessionIdentification);
    }
}
