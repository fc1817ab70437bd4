package com.ibm.storage.hw.common.ess;

import java.io.Serializable;

/**
This class represents a PPRC candidate path that may be used to create a PPRC Path.
*/
public final class ESSPPRCCandidatePath implements Serializable {

    private final static long serialVersionUID = 11735674568400001L;
    
    /* Indicator of the type of candidate path */
	public static final String CANDIDATE_PATH_TYPE_FIBRE = "FCP";
	public static final String CANDIDATE_PATH_TYPE_ESCON_DIRECT = "ESCONDirect";
	public static final String CANDIDATE_PATH_TYPE_ESCON_SWITCH = "ESCONSwitch";
	private String candidateType = null;
	
	/* The ESS source properties */
    private String sourceBoxName = null;
    private int sourceSSID = -1;
    private int sourceLSS = -1;
    private String sourceWWNN = null;
    private int sourcePort = -1;
    
    /* The ESS target properties */
	private String targetBoxName = null;
	private int targetSSID = -1;
	private int targetLSS = -1;
	private String targetWWNN = null;
	private int targetPort = -1;

    /**
    Default constructor.
	*/
	public ESSPPRCCandidatePath() {
	}
	
    /**
    Constructor which initializes all class data.
	*/
	public ESSPPRCCandidatePath( String candidateType, String sourceBoxName, int sourceLSS, int sourceSSID, String sourceWWNN, int sourcePort, String targetBoxName, int targetLSS, int targetSSID, String targetWWNN, int targetPort ) {
		
		this.candidateType = candidateType;
		
		this.sourceBoxName = sourceBoxName;
		this.sourceLSS = sourceLSS;
		this.sourceSSID = sourceSSID;
		this.sourceWWNN = sourceWWNN;
		this.sourcePort = sourcePort;
		this.targetBoxName = targetBoxName;
		this.targetLSS =  targetLSS;
		this.targetSSID = targetSSID;
		this.targetWWNN = targetWWNN;
		this.targetPort = targetPort;
	}
	
	/**
	Returns the source box name which is a synonym for the WWNN of a storage group.
	@return the source box name which is a synonym for the WWNN of a storage group.
	*/
	public String getSourceBoxName() {
		return sourceBoxName;
	}
	
	/**
	Returns the source Logical Subsystem name.
	@return the source Logical Subsystem name.
	*/
	public int getSourceLSS() {
		return sourceLSS;
	}
	
	/**
	Returns the source Logical Subsystem SSID.
	@return the source Logical Subsystem SSID.
	*/
	public int getSourceSSID() {
		return sourceSSID;
	}
	
	/**
	Returns the target box name which is a synonym for the WWPN of a storage group.
	@return the target box name which is a synonym for the WWPN of a storage group.
	*/
	public String getTargetBoxName() {
		return targetBoxName;
	}
	
	/**
	Returns the target Logical Subsystem name.
	@return the target Logical Subsystem name.
	*/
	public int getTargetLSS() {
		return targetLSS;
	}
	
	/**
	Returns the target Logical Subsystem SSID.
	@return the target Logical Subsystem SSID.
	*/
	public int getTargetSSID() {
		return targetSSID;
	}

	/**
	Sets the source box name which is a synonym for the WWNN of a storage group.
	@param sourceBoxName the source box name which is a synonym for the WWNN of a storage group.
	*/
	public void setSourceBoxName(String sourceBoxName) {
		this.sourceBoxName = sourceBoxName;
	}

	/**
	Sets the source Logical Subsystem name.
	@param sourceLSS sets the source Logical Subsystem name.
	*/
	public void setSourceLSS(int sourceLSS) {
		this.sourceLSS = sourceLSS;
	}

	/**
	Sets the source Logical Subsystem SSID.
	@param sourceSSID sets the source Logical Subsystem SSID.
	*/
	public void setSourceSSID( int sourceSSID) {
		this.sourceSSID = sourceSSID;
	}

	/**
	Sets the target box name which is a synonym for the WWPN of a storage group.
	@param targetBoxName the target box name which is a synonym for the WWPN of a storage group.
	*/
	public void setTargetBoxName(String targetBoxName) {
		this.targetBoxName = targetBoxName;
	}

	/**
	Sets the target Logical Subsystem name.
	@param targetLSS sets the target Logical Subsystem name.
	*/
	public void setTargetLSS(int targetLSS) {
		this.targetLSS = targetLSS;
	}

	/**
	Sets the target Logical Subsystem SSID.
	@param targetSSID sets the target Logical Subsystem SSID.
	*/
	public void setTargetSSID(int targetSSID) {
		this.targetSSID = targetSSID;
	}
	
	/**
	Returns the source WWNN.
	@return the source WWNN.
	*/
    public String getSourceWWNN() {
		return sourceWWNN;
  	}

	/**
	Sets the source WWNN.
	@param sourceWWNN the source WWNN.
	*/
  	public void setSourceWWNN( String sourceWWNN ) {
		this.sourceWWNN = sourceWWNN;
 	}
 	
 	/**
	Returns the target WWNN.
	@return the target WWNN.
	*/
	public String getTargetWWNN() {
		return targetWWNN;
	}

	/**
	Sets the target WWNN.
	@param targetWWNN the target WWNN.
	*/
	public void setTargetWWNN( String targetWWNN ) {
		this.targetWWNN = targetWWNN;
	}
	
	/**
	Returns the path type.
	@return the path type.
	*/
	public String getCandidateType() {
		return candidateType;
	}

	public void setCandidateType( String candidateType ) {
		this.candidateType = candidateType;
	}

	/**
	Returns the source port.
	@return the source port.
	*/
	public int getSourcePort() {
		return sourcePort;
	}

	public void setSourcePort( int sourcePort ) {
		this.sourcePort = sourcePort;
	}

	/**
	Returns the target port.
	@return the target port.
	*/
	public int getTargetPort() {
		return targetPort;
	}

	/**
	Sets the target port
	@param targetPort the target port.
	*/
	public void setTargetPort( int targetPort ) {
		this.targetPort = targetPort;
	}
	
	/**
	Used to express the object as a String.  This method always returns non-null information; any data
	object of the class instance that is not defined appears as "null".
	@return the object instance as a String description. 
	*/
	public String toString() {
		
		StringBuffer strBuf = new StringBuffer();
		
		strBuf.append( "candidateType=" ).append( candidateType ).append( "|" );
		strBuf.append( "sourceBox=" ).append( sourceBoxName ).append( "|" );
		strBuf.append( "sourceLSS=" ).append( sourceLSS ).append( "|" );
		strBuf.append( "sourceSSID=" ).append( sourceSSID ).append( "|" );
		strBuf.append( "sourceWWNN=" ).append( sourceWWNN ).append( "|" );
		strBuf.append( "sourcePort=" ).append( sourcePort ).append( "|" );
		strBuf.append( "targetBox=" ).append( targetBoxName ).append( "|" );
		strBuf.append( "targetLSS=" ).append( targetLSS ).append( "|" );
		strBuf.append( "targetSSID=" ).append( targetSSID ).append( "|" );
		strBuf.append( "targetWWNN=" ).append( targetWWNN ).append( "|" );
		strBuf.append( "targetPort=" ).append( targetPort );
	
		return strBuf.toString();
	}
	
	/**
	This method will determine if two objects are the same.  The determination will be made based on the result of 
	the toString() method being invoked on each of the objects.
	@return boolean the equals state.
	*/
	public boolean equals( Object obj ) {
		
		if( !( obj instanceof ESSPPRCCandidatePath ) ) {
			return false;
		}
		
		ESSPPRCCandidatePath theObj = ( ESSPPRCCandidatePath ) obj;
		return this.toString().equals( theObj.toString() );
	}
	
	/**
	This method will return a hashcode value for the object.
	@return int the hashcode value.
	*/
	public int hashCode() {
		return toString().hashCode();
	}
	
}
