package com.ibm.storage.hw.common.ess;

import com.ibm.storage.hw.common.StorageIdentification;
import com.ibm.storage.hw.common.VolumeBuildException;
import com.ibm.storage.hw.common.VolumeIdentification;
import com.ibm.storage.hw.ec.ECConstants;
import com.ibm.storage.hw.ec.ess.ESSECConstants;

import java.util.StringTokenizer;

/**
 * ESS specific implementation of VolumeIdentification object.
 * 
 * The element id string for this class (see toString) will be of the format:
 *			<br>
 *			
 *			ESS:BOXNAME:VOL:volume_id_string
 *			<br><br>
 * 		where:
 * 			<br>
 *			BOXNAME = the name of the box where the volume is contained.<br>
 *			volume_id_string = hex string of the lss followed by the hex string of the volume id.<br>
 *			
 * <br><br>
 * The element key string will be of the format:
 *  		<br>	
 * 			ESS:VOL:BOXNAME:ssid:lss:volume_id
 *  		<br>
 *  	<br>where:
 *  		<br>
 *			BOXNAME = the name of the box where the volume is contained.<br>
 *			ssid = the ssid in decimal, or % if it is not set.<br>
 *			lss, volume_id = decimal values of the lss and the volume id.
 * 
 * @see com.ibm.storage.hw.common.VolumeIdentification
 * 
 */
public final class ESSVolumeIdentification 
		extends VolumeIdentification 
{
	private static final long serialVersionUID = 1121813512700001L;

	/** The ESS volume type. */
	public static final String VOLUMETYPE = ESSECConstants.deviceTypeConstant();

	/** constant used in constructors */
	public static final String CAPACITY_UNIT_BYTES = "Bytes";
	/** constant used in constructors */
	public static final String CAPACITY_UNIT_CYLS = "Cyls";
	
	private String	boxName		= null;
	/**
	 * -1 marks an unset value. For ssid, it is written as "%" in keys.
	 */
	private int		ssid		= -1;
	private int		lss			= -1;
	private int		volumeID	= -1;

	

	/**
	 *	Constructor. Create a new ESSVolumeIdentification object.
	 */
	public ESSVolumeIdentification ()
	{
		super (VOLUMETYPE);
	}

	/**
	 *	Constructor. Create a new ESSVolumeIdentification object.
	 *	@param	boxName		A string name of the box where the volume is contained
	 *	@param	lss			A int of the lss (0 to 255)
	 *	@param	cca			The device volumeID.
	 */
	public ESSVolumeIdentification (	String	boxName, 
										int		lss, 
										int		cca	)
	{
		// Without an ssid, the key shows "%" in that field.
		this( boxName, -1, lss, cca );
	}

	/**
	 *	Constructor. Create a new ESSVolumeIdentification object.
	 *	@param	boxName		A string name of the box where the volume is contained
	 *	@param  ssid 		A int of the ssid
	 *	@param	lss			A int of the lss (0 to 255)
	 *	@param	volumeID	The device volumeID.
	 */
	public ESSVolumeIdentification (	String	boxName, 
										int		ssid, 
										int		lss,
										int		volumeID	)
	{
		super (VOLUMETYPE);

		//
		// initialize the data parmaters
		//
		this.boxName	= boxName;
		this.ssid		= ssid;
		this.lss		= lss;
		this.volumeID	= volumeID;
	}
	
	/**
	 * Creates a copy of the given volume
	 * @param volume ESSVolumeIdentification to copy
	 */
	public ESSVolumeIdentification( ESSVolumeIdentification volume )
	{
		super( VOLUMETYPE );
		
		// Capacity and its unit are copied too, not just the identifying fields.
		boxName		= volume.boxName;
		ssid		= volume.ssid;
		lss			= volume.lss;
		volumeID	= volume.volumeID;
		setCapacity( volume.getCapacity() );
		setCapacityUnit( volume.getCapacityUnit() );
	}
	
	

	/**
	 *	Constructor. Create a new ESSVolumeIdentification object.
	 *	@param	volumeString	The volume string representation of this volume.
	 *	@param	theSeparator	The separator string used in the <code>volumeString</code> argument.
	 */
	private ESSVolumeIdentification (	final String	volumeString,
										final String	theSeparator,
										int				relationship)
			throws VolumeBuildException
	{
		super (VOLUMETYPE);

		String vString = volumeString;

		// anything not already in element key format is treated as an element id
		if ((vString != null) && (!vString.startsWith (ESSECConstants.deviceTypeConstant () + ":" + ESSECConstants.volumeConstant ())))
		{
			vString = buildElementKeyFromID (volumeString);
		}

		// A null volumeString skips the conversion above and reaches the tokenizer as null.
		StringTokenizer st = new StringTokenizer (vString, theSeparator);

		//
		// parse the name
		//	
		if (st.hasMoreTokens ())
		{
			// Tokens are read in key order: type, volume marker, box name, ssid, LSS, volume ID.
			// Missing trailing tokens are not an error; those fields just stay null or -1.
			String deviceTypeCheck = st.nextToken ();
			
			if (!deviceTypeCheck.equals(VOLUMETYPE))
				throw new VolumeBuildException("Device is not a "+VOLUMETYPE+" ESSVolumeIdentification object.");
		
			//
			// parse the volume string token
			//	
			if (st.hasMoreTokens ())
			{
				//
				// check to see that is is a volume and not a different type of device.
				//
				deviceTypeCheck = st.nextToken ();
				
				if (!deviceTypeCheck.equals(VolumeIdentification.VOLUME_STRING))
					throw new VolumeBuildException("Device is not a "+VOLUMETYPE+":"+VolumeIdentification.VOLUME_STRING+" ESSVolumeIdentification object.");
				
				if (st.hasMoreTokens ())
				{
					boxName		= st.nextToken ();
					
					if(st.hasMoreTokens()){
						//
						// parse the ssid string
						//
						String ssidString = st.nextToken();
						
						// "%" marks an unset ssid, so ssid keeps -1. Any other non-numeric text
						// throws NumberFormatException, which is not wrapped in
						// VolumeBuildException.
						if( !ssidString.equals( "%" ) ){
							ssid = Integer.parseInt(ssidString);
						}
						
						//
						// parse the LSS
						//		
						if (st.hasMoreTokens ()){
							// The key form carries the LSS in decimal, so it is parsed as decimal,
							// not hex.
							lss			= getLSSFromString (st.nextToken (), false);
							
							//
							// parse the volume ID
							//
							if (st.hasMoreTokens ()){
								volumeID = Integer.parseInt( st.nextToken() );
							}
						}
					}
				}
			}
		}
	}

	/**
	 *	Constructor. Create a new ESSVolumeIdentification object.
	 *	@param	essVolumeElement	The string that defines this ESSVolumeIdentification object. It can
	 *			be either the element ID format or the element key string. 
	 */
	public ESSVolumeIdentification (	final String	essVolumeElement )
			throws VolumeBuildException
	{
		this (	essVolumeElement, 
				":", 
				0	);
	}

	/**
	 *	Get the LSS from a specified string.
	 *	@param	lss		The LSS represented as a string.
	 *	@param	isInHex	<code>true</code> if the LSS is in hex, <code>false</code>
	 *				otherwise (must be in decimal).
	 */
	private static int getLSSFromString (	String	lss,
											boolean	isInHex)
	{
		if (isInHex)
		{
			return Integer.parseInt (lss, 16);
		} 
		else 
		{	
			return Integer.parseInt (lss);
		}
	}

	/**
	 *	Create a string representation of the object. This string contains details about
	 *	this volume: boxName, ssid, lss, and volumeID.
	 *	@return	A string representation that mirrors the way a volume object was constructed.
	 */
	protected String specificVolumeString ()
	{
		return getDeviceString( boxName, ssid, lss, volumeID );
	}

	/**
	 *	Build the device string from the pieces of the volume id.
	 *	@param	boxName		A string name of the box where the volume is contained
	 *	@param	ssid		The ssid, written as % when negative
	 *	@param	lss			A int of the lss (0 to 255)
	 *	@param	cca			The device volumeID.
	 */
	private static String getDeviceString (	final String boxName, 
											final int ssid,
											final int lss, 
											final int cca)
	{
		//
		//	Construct the volume string.
		//
		return boxName + ":" + (ssid < 0 ? "%" : Integer.toString( ssid )) + ":" + lss + ":" + cca;
	}

	/**
	 *	Get the volume string with the LSS written in hex.
	 *	@return	A string representing the volume.
	 */
	public String toHexString()
	{
		// Only the LSS is in hex here. The volume ID stays decimal, and no ssid is written.
		return VOLUMETYPE +":"+ VolumeIdentification.VOLUME_STRING + ":" + boxName + ":" + Integer.toHexString (lss).toUpperCase() + ":" + volumeID;
	}
	
	
	/**
	 * Set a null ssid
	 * @param volumeString
	 * @throws VolumeBuildException
	 */
	public static String convertVolumeStringToNullSSID( String volumeString ) throws VolumeBuildException
	{
		ESSVolumeIdentification volume = new ESSVolumeIdentification( volumeString );
		// The input may be in either form. The returned key always has "%" in the ssid field.
		volume.setSsid( -1 );
		return volume.getElementKey();
	}
	
	public String getBoxName()
	{
		return boxName;
	}


	public int getLss()
	{
		return lss;
	}
	
	
	public int getSsid()
	{
		return ssid;
	}

	public int getVolumeID()
	{
		return volumeID;
	}

	public void setBoxName( final String boxName )
	{
		this.boxName = boxName;
	}

	public void setLss( final int lss )
	{
		this.lss = lss;
	}
	
	public void setSsid( final int ssid )
	{
		this.ssid = ssid;
	}

	public void setVolumeID( final int volumeID )
	{
		this.volumeID = volumeID;
	}

	/**
	 *	Creates an elementID for the ESSVolumeIdentification given an elementKey
	 *	@returns the elementID for the ESSVolumeIdentification given an elementKey
	 */
	public static String buildElementIDFromKey( final String elementKey )
			throws VolumeBuildException
	{
		return ( new ESSVolumeIdentification( elementKey ) ).toString();
	}

	/**
	 *	Creates an elementKey for the ESSVolumeIdentification given an elementID
	 *	@returns the elementKey for the ESSVolumeIdentification given an elementID
	 */
	public static String buildElementKeyFromID( final String elementID ) throws VolumeBuildException
	{
		String boxName	= null;
		int lss			= -1;
		int volumeID	= -1;
		
		StringTokenizer st = new StringTokenizer( elementID, ":" );
		
		//
		// parse the name
		//	
		if( st.hasMoreTokens() ){
			String deviceTypeCheck = st.nextToken();
			
			if( !deviceTypeCheck.equals(VOLUMETYPE) ){
				throw new VolumeBuildException("Device is not a "+VOLUMETYPE+" ESSVolumeIdentification object.");
			}

			if( st.hasMoreTokens() ){
				boxName = st.nextToken();
				
				if( st.hasMoreTokens() ){
					//
					// check to see that is is a volume and not a different type of device.
					//
					deviceTypeCheck = st.nextToken();
					
					if( !deviceTypeCheck.equals( VolumeIdentification.VOLUME_STRING ) ){
						throw new VolumeBuildException("Device is not a "+VOLUMETYPE+":"+VolumeIdentification.VOLUME_STRING+" ESSVolumeIdentification object.");
					}
					
					String volumeString = null;
					
					if (st.hasMoreTokens ())
					{
						volumeString = st.nextToken();
						
						try{
							//
							// parse the LSS
							//		
							lss = Integer.parseInt( volumeString.substring(0,2), 16 );
						} catch (Exception ex) {
							throw new VolumeBuildException ("ElementID string is not a valid string input for the ESSVolumeIdentification object (lss is invalid): "+ex.getMessage());
						}
													
						// A token shorter than four characters makes substring throw, and that is
						// reported here as an invalid volume ID.
						try{
							volumeID = Integer.parseInt( volumeString.substring(2,4), 16 );
						} catch (Exception ex) {
							throw new VolumeBuildException ("ElementID string is not a valid string input for the ESSVolumeIdentification object (volumeID is invalid): "+ex.getMessage());
						}
					}
				}
			}
		}
		
		// An ID that lacks the box name or the volume token never sets these values, so it is
		// rejected.
		if( boxName == null || lss < 0 || volumeID < 0 ){
			throw new VolumeBuildException ("ElementID string is not in a valid format for the ESSVolumeIdentification object.");
		} else {
			// An element ID holds no ssid, so the key always gets "%". For example, "1A05" in box
			// BOX1 ends the key with "BOX1:%:26:5".
			return ESSECConstants.deviceTypeConstant() + ":" + ECConstants.volumeConstant() + ":" + getDeviceString( boxName, -1, lss, volumeID);
		}	
	}
	
	/**
	 *	Get the elementKey for the ESSVolumeIdentification.
	 *	@returns the elementKey for the ESSVolumeIdentification.	
	 */
	public String getElementKey()
	{	
		// toString is overridden here to return the element ID, so the key comes from the
		// superclass form.
		return super.toString();
	}
	
	/**
	 * 	Get the string representation of the object in the element id format. This string will 
	 * 		contain the following data constructed in this way:<br>
	 * 
	 * 		<code>
	 * 			ESS:BOXNAME:VOL:volume_id_string
	 * 		</code>
	 * 
	 * 	<br>
	 * 
	 * 		where these parameters are defined as follows:<br>
	 * 			BOXNAME = the name of the box where the volume is contained.<br>
	 *				volume_id_string = two hex digits of the lss followed by two hex digits of the volume id.
	 *
	 **/
	public String toString()
	{
		// The element ID expects two hex digits each for LSS and volume ID. For example, lss 10
		// and volume ID 3 give "0A03". buildElementKeyFromID reads only the first four characters
		// back.
		return 	ESSECConstants.deviceTypeConstant() 
				+ ":" 
				+ boxName
				+ ":"
				+ ECConstants.volumeConstant() 
				+ ":" 
				+ ( StorageIdentification.zeroFillString(Integer.toHexString( lss ),2).toUpperCase()
				+ ( StorageIdentification.zeroFillString(Integer.toHexString( volumeID ),2) ) ).toUpperCase();
	}
	
	public boolean equals (final Object obj)
	{
		if (!(obj instanceof ESSVolumeIdentification))
			return false;

		ESSVolumeIdentification theObj = (ESSVolumeIdentification) obj;

		// ssid and capacity are not compared, so volumes that differ only in ssid are equal.
		// hashCode must leave them out as well.
		return	java.util.Objects.equals (boxName, theObj.boxName) &&
				lss == theObj.lss &&
				volumeID == theObj.volumeID;
	}
	
	public int hashCode ()
	{
		// ssid is forced to -1 so that objects equal under equals hash the same way.
		return getDeviceString( boxName, -1, lss, volumeID).hashCode();
	}
}
