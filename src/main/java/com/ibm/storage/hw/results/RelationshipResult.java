package com.ibm.storage.hw.results;

import java.util.Vector;

/**
  * The result of a relationship query: the relationships found.
  */
public class RelationshipResult extends HWCmdResult
{
    private final static long serialVersionUID = 1000000000000016L;

    /* The Relationship objects found. */
    private Vector relationships = null;

    public RelationshipResult()
    {
        super("IWNH1000I", new String[] { });
    }

    public RelationshipResult(String msgKey, String[] inserts)
    {
        super(msgKey, inserts);
    }

    public RelationshipResult(Vector relationships)
    {
        super("IWNH1000I", new String[] { });
        this.relationships = relationships;
    }

    /** @return the Relationship objects found */
    public Vector getRelationships()
    {
        return relationships;
    }

    /** @param relationships the Relationship objects found */
    public void setRelationships(Vector relationships)
    {
        this.relationships = relationships;
    }
}
