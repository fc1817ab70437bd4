package com.ibm.storage.hw.events;

/**
 * Thrown when an event cannot be created.
 */
public class EventCreationException extends Exception
{
    private final static long serialVersionUID = 1000000000000012L;

    /**
      * Constructor.
      * @param message why the event could not be created
      */
    public EventCreationException(String message)
    {
        super(message);
    }
}
