package com.ibm.storage.hw.common.ess;

import java.io.Serializable;

/**
This class stores the information necessary to establish a connection to the ESS.  This information is stored for a single ESS.
This class supports two instantiation methods.  The first instantiation supports a constructor method that takes no parameter.
This second supports a constructor method that takes the ESS name as a parameter.  The purpose of this class is to support the ESSSystemProxy
creation process.  When a null reference was passed into the ESSDriverManager's getESSSystemProxy() method, or one of its
variants, this means that the ESSSystemProxy will not be managed by the ESSConnectionManager.  Since the consumer of the 
proxy will not be provided with connection information, this connection information must be provided in some other way. A
convenience means to collect this information is by using the ESSInfoAssistant, which is a by-product of the ESSInitAssistant.
The ESSInfoAssistant will present a graphical interface to the user.  This information will be stored in an ESSInformation
object.  It can be faciliated to the ESSDriverManager's method.  After the ESSSystemProxy instance is obtained from the ESS,
this instance will also store the information about the ESS to which it represents.  Consumers of the system proxy can obtain
the ESSInformation from the proxy.
*/
public class ESSInformation implements Serializable {

	/* The name of the ESS that is represented by this object */
	private String essName  = null;
	
	/* The ESS model - the model of the two "boxes" in an ESS */
	private String essModel = null;
	
	/* The code level of the ESS - this represents the code as VV.RRR.MM.LL or version # release # modification #, and patch level */
	private String codeLevel = null;
	
	/* The IP address of the ESS */
	private String ipAddress = null;
	
	/* The DNS name for the ESS */
	private String dnsName = null;
	
	/* The ESS WWN defined by codeLevel @ serialId */
	private String essWWN = null;

    /**
	Default constructor.
	*/
	public ESSInformation() {
	}
	
    /**
	Constructor which sets the ESS Name
	@param essName the name of ESS system
	*/
	public ESSInformation( String essName ) {
		this.essName = essName;
	}
	
	/**
	Returns the name of the ESS.
	@return the name of the ESS.
	*/
	public String getEssName() {
		return essName;
	}
	
	/**
	Sets the name of the ESS.
	@param essName name of the ESS.
	*/
	public void setEssName(String essName) {
		this.essName = essName;
	}
	
	/**
	Returns the model number of the ESS.
	@return the model number of the ESS.
	*/
	public String getEssModel() {
		return essModel;
	}

	/**
	Sets the model number of the ESS.
	@param essModel the model number of the ESS
	*/
	public void setEssModel(String essModel) {
		this.essModel = essModel;
	}

	/**
	Returns the code level of the ESS.  This represents the ESS "feature code".
	@return the code level of the ESS.
	*/
	public String getCodeLevel() {
		return codeLevel;
	}

	/**
	Sets the code level of the ESS which represents the ESS "feature code".
	@param codeLevel the code level of the ESS in the format version # release # modification # and patch level = VV.RRR.MM.LL 
	*/
	public void setCodeLevel(String codeLevel) {
		this.codeLevel = codeLevel;
	}

	/**
	Returns the IP Address or the Domain Name Service name given for the ESS.
	@return the IP Address or the Domain Name Service name given for the ESS.
	*/
	public String getIpAddress() {
		return ipAddress;
	}
	
	/**
	Sets the IP Address or DNS name for the ESS.
	@param ipAddress the IP Address or DNS name for the ESS.
	*/
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	/**
	Returns the DNS name for the ESS.
	@return the DNS name for the ESS.
	*/
	public String getDnsName() {
		return dnsName;
	}

	/**
	Sets the DNS name for this particular ESS.
	@param dnsName the Domain Name Service name.
	*/
	public void setDnsName(String dnsName) {
		this.dnsName = dnsName;
	}

	/**
	Returns the ESS device connection string (WWN) which is defined as the codeLevel @ serialId.
	@return the ESS device connection string (WWN) which is defined as the codeLevel @ serialId.
	*/
	public String getEssWWN() {
		return essWWN;
	}
	
	/**
	Sets the ESS device connection string (WWN) which is defined as the codeLevel @ serialId.
	@param essWWN the WWN for the ESS
	*/
	public void setEssWWN(String essWWN) {
		this.essWWN = essWWN;
	}

	/**
	Used to express the object as a String.  This method always returns non-null information; any data
	object of the class instance that is not defined appears as "null".<br><br>
	The output string will take the form:<br>
	essName:essModel:code:ipAddress:dns:essWWN
	@return the object instance as a String description. 
	@see java.lang.Object#toString()
	*/
	public String toString() {
		return new StringBuffer().append( essName ).append( ":" ).append( essModel ).append( ":" ).append( codeLevel ).append( ":" ).append( ipAddress ).append( ":" ).append( dnsName ).append( ":" ).append( essWWN ).toString();
	}

	/**
	This method will determine if two ESS data objects are the same.  The determination will be made based on the ESS name
	of each instance.
	@param obj the ESS object to be compared.
	@return true if the two objects are the equal.
	@see java.lang.Object#equals(java.lang.Object)
	*/
	public boolean equals( Object obj ) {
		
		if ( obj != null && obj instanceof ESSInformation ) {
			ESSInformation theObj = ( ESSInformation ) obj;
			if ( this.essName == null ) {
				return theObj.essName == null;
			}
			return this.essName.equals( theObj.essName );
		}
		
		return false;	
	}
	
	/**
	This method will return a hashcode value for the object.
	@return the hashcode value.
	@see java.lang.Object#hashCode()
	*/
	public int hashCode() {
		return this.essName == null ? 0 : this.essName.hashCode();
	}
}
