package com.ibm.storage.hw.results.ess;

import com.ibm.storage.hw.results.HWCmdResult;

/**
  * This holds information relating to the master of
  * a PPRC Consistency Group.
  *
  */
public class QueryAsyncMasterStatusResult extends HWCmdResult
{
    // Constants
    public final static int INVALID_RESULT_INTEGER = -1;

    private int sessionNumber = INVALID_RESULT_INTEGER;
    private String masterEssName = null;
    private int masterLss = INVALID_RESULT_INTEGER;
    private int masterSsid = INVALID_RESULT_INTEGER;    
    private int queryTimeIntervalSecs = INVALID_RESULT_INTEGER;
    private QueryAsyncPPRCStatusResult currentResult = null;
    private QueryAsyncPPRCStatusResult previousResult = null;

    public QueryAsyncMasterStatusResult()
    {
        super("IWNH1000I", new String[] { });
    }
    
    public QueryAsyncMasterStatusResult(int sessionNumber, 
            String masterEssName, int masterLss, int masterSsid)
    {
        super("IWNH1000I", new String[] { });
        this.sessionNumber = sessionNumber;
        this.masterEssName = masterEssName;
        this.masterLss = masterLss;
        this.masterSsid = masterSsid;        
    }
    
    public QueryAsyncMasterStatusResult(String msgKey, String[] inserts)
    {
        super(msgKey, inserts);
    }
    
    /**
      * Get the session number.
      *
      * @return int- The session number.
      */
    public int getSessionNumber()
    {
        return sessionNumber;
    }
    
    /**
      * Set the session number.
      *
      * @param sessionNumber - the session number
      */
    public void setSessionNumber(int sessionNumber)
    {
        this.sessionNumber = sessionNumber;
    }
    
    /**
      * Get the ESS of the master.
      *
      * @return string - The master ESS.
      */
    public String getMasterEssName()
    {
        return masterEssName;
    }
    
    /**
      * Set the master ESS.
      *
      * @param masterEssName - the master ESS
      */
    public void setMasterEssName(String masterEssName)
    {
        this.masterEssName = masterEssName;
    }
    
    /**
      * Get the master LSS.
      *
      * @return int - The LSS
      */
    public int getMasterLss()
    {
        return masterLss;
    }
    
    /**
      * Set the master LSS.
      *
      * @param masterLss - the master LSS
      */
    public void setMasterLss(int masterLss)
    {
        this.masterLss = masterLss;
    }
    
    /**
      * Get the master SSID.
      *
      * @return int - The master SSID
      */
    public int getMasterSsid()
    {
        return masterSsid;
    }
    
    /**
      * Set the master SSID.
      *
      * @param masterSsid - the master SSID
      */
    public void setMasterSsid(int masterSsid)
    {
        this.masterSsid = masterSsid;
    }
    
    /**
      * Get the query time interval in seconds.
      *
      * @return int- The query time interval in secs.
      */
    public int getQueryTimeIntervalSecs()
    {
        return queryTimeIntervalSecs;
    }
    
    /**
      * Set the query time interval in seconds.
      *
      * @param queryTimeIntervalSecs - the query time interval in seconds
      */
    public void setQueryTimeIntervalSecs(int queryTimeIntervalSecs)
    {
        this.queryTimeIntervalSecs = queryTimeIntervalSecs;
    }
    
    /**
      * Get the current result.
      *
      * @return QueryAsyncPPRCStatusResult- The current result.
      */
    public QueryAsyncPPRCStatusResult getCurrentResult()
    {
        return currentResult;
    }
    
    /**
      * Set the current PPRC status result.
      *
      * @param currentResult - the current results
      */
    public void setCurrentResult(QueryAsyncPPRCStatusResult currentResult)
    {
        this.currentResult = currentResult;
    }
        
    /**
      * Get the previous result.
      *
      * @return QueryAsyncPPRCStatusResult- The previous result.
      */
    public QueryAsyncPPRCStatusResult getPreviousResult()
    {
        return previousResult;
    }
        
    /**
      * Set the previous PPRC status result.
      *
      * @param previousResult - the previous results
      */
    public void setPreviousResult(QueryAsyncPPRCStatusResult previousResult)
    {
        this.previousResult = previousResult;
    } 
    
    
    /*
     * Shortcut methods; these are not populated and always
     * return INVALID_RESULT_INTEGER or null.
     */
    public int getAsyncPPRCState()
    {
        return INVALID_RESULT_INTEGER;
    }
    
    /**
      * Get the consistency group interval time in MS.
      *
      * @return int - always INVALID_RESULT_INTEGER
      */
    public int getConsistencyGroupIntervalTime()
    {
        return INVALID_RESULT_INTEGER;
    }
    
    /**
      * Get the current time from the master's perspective.
      *
      * @return String - always null
      */
    public String getCurrentTime()
    {
        return null;
    }
    
    /**
      * Get the formation time from the master's perspective for
      * the last successful consistency group.
      *
      * @return String - always null
      */
    public String getFormationTimeForLastSuccessfulCG()
    {
        return null;
    }
    
    /**
      * Get the number of unsuccessful consistency group
      * formation attempts.
      *
      * @return int - always INVALID_RESULT_INTEGER
      */
    public int getNumberOfUnsuccessfulAttempts()
    {
        return INVALID_RESULT_INTEGER;
    }
    
    /**
      * Get the number of successful consistency groups.
      *
      * @return int - always INVALID_RESULT_INTEGER
      */
    public int getNumberOfSuccessfulCGs()
    {
        return INVALID_RESULT_INTEGER;
    }
    
    /**
      * Get the number of unsuccessful consistency groups.
      *
      * @return int - always INVALID_RESULT_INTEGER
      */
    public int getNumberOfUnsuccessfulCGs()
    {
        return INVALID_RESULT_INTEGER;
    }

    /**
      * Get the fatal reason code.
      *
      * @return int - always INVALID_RESULT_INTEGER
      */
    public int getFatalReasonCode()
    {
        return INVALID_RESULT_INTEGER;
    }

    /**
      * Get the RPO.
      *
      * @return String - always null
      */
    public String getCurrentRPO()
    {
        return null;
    }
}
