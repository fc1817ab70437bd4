/*
 * Carries one details object beside the parent's message key and inserts; it stays null when built
 * by the no-argument or message constructor, until setEssDetails supplies it.
 */
package com.ibm.storage.hw.results.ess;

import com.ibm.storage.hw.common.ess.ESSInformation;
import com.ibm.storage.hw.results.HWCmdResult;

/**
  * This is used for ESS details information.
  *
  */
public class ESSDetailsResult extends HWCmdResult
{
    private ESSInformation essDetails = null;
    
    public ESSDetailsResult()
    {
        super("IWNH1000I", new String[] { });
    }
    
    public ESSDetailsResult(ESSInformation essDetails)
    {
        super("IWNH1000I", new String[] { });
        // The reference is stored as given, so a null argument is kept as null.
        this.essDetails = essDetails;
    }
    
    public ESSDetailsResult(String msgKey, String[] inserts)
    {
        super(msgKey, inserts);
    }
    
    public ESSInformation getEssDetails()
    {
        return essDetails;
    }
    
    public void setEssDetails(ESSInformation essDetails)
    {
        this.essDetails = essDetails;
    }
}
