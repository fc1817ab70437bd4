/*
 * Identifies a path between a source and a target box, each given by a box name, an SSID and an
 * LSS, and keeps a list of port pairs with one state per pair. Objects are built from fields,
 * copied from another object, or parsed from a colon-separated string whose SSID and LSS fields
 * are hex, with "%" for an unset SSID; getDeviceString writes those six fields back in the same
 * order and encoding. Port pairs go through addPathPorts, which keeps three parallel lists
 * aligned, refuses negative or repeated ports, updates the inherited path count and can raise the
 * inherited state. The setPathPorts variants clear everything first, and equality and hashing use
 * only box names, LSS values and path type.
 */
package com.ibm.storage.hw.common.ess;

import com.ibm.storage.hw.common.PathBuildException;
import com.ibm.storage.hw.common.PathIdentification;
import com.ibm.storage.hw.common.StorageIdentification;
import com.ibm.storage.hw.ec.ess.ESSECConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public final class ESSPathIdentification extends PathIdentification {
	private static final long serialVersionUID = 17168131981100002L;

	public static final String PATH_DEVICE_TYPE = ESSECConstants.deviceTypeConstant();
	public static final int PATH_TYPE_ESCON = 0;
	public static final int PATH_TYPE_FIBER = 1;
	public static final int PATH_TYPE_ERROR = 3;

	/**
	 * Per-port state codes. ESTABLISHED and ESTABLISHED_ESCON share the value 1, and only 1 and 12
	 * change the overall state when a pair is added.
	 */
	public static final int PATH_STATE_ESTABLISHED = 1;
	public static final int PATH_STATE_ESTABLISHED_ESCON = 1;
	public static final int PATH_STATE_ESCON_FAILED = 2;
	public static final int PATH_STATE_TIMEOUT = 3;
	public static final int PATH_STATE_PRIMARY_NO_RESOURCES = 4;
	public static final int PATH_STATE_SECONDARY_NO_RESOURCES = 5;
	public static final int PATH_STATE_SECONDARY_MISMATCH = 6;
	public static final int PATH_STATE_SECONDARY_SS_MISMATCH = 7;
	public static final int PATH_STATE_ESCON_LINK_OFFLINE = 8;
	public static final int PATH_STATE_RETRY = 9;
	public static final int PATH_STATE_ESCON_CHANNEL_DIRECTION = 10;
	public static final int PATH_STATE_STK = 11;
	public static final int PATH_STATE_ESTABLISHED_FIBRE_CHANNEL   	= 12;
	public static final int PATH_STATE_FCP_DOWN                    	= 13;
	public static final int PATH_STATE_DONT_USE_THIS_VALUE         	= 14;
	public static final int PATH_STATE_FCP_RETRY_EXCEEDED          	= 15;
	public static final int PATH_STATE_CONFIGURATION_ERROR         	= 16;
	public static final int PATH_STATE_FCP_SECONDARY_UNAVAILABLE 	= 17;
	public static final int PATH_STATE_FCP_PRIMARY_LOGIN_EXCEEDED	= 18;
	public static final int PATH_STATE_FCP_SECONDARY_LOGIN_EXCEEDED	= 19;

	private String sourceBoxName = null;
	/**
	 * SSID and LSS start at -1 to mark them unset; getDeviceString prints "%" for a negative SSID,
	 * which the string constructor reads back as -1.
	 */
	private int sourceSSID = -1;
	private int sourceLSS = -1;
	private String sourceWWNN = null;

	private String targetBoxName = null;
	private int targetSSID = -1;
	private int targetLSS = -1;
	private String targetWWNN = null;
	/**
	 * Parallel lists: index i of each one describes the same pair, so entries are added and
	 * removed together and getPathString reads them by a shared index.
	 */
	private List sourcePortList = new ArrayList();
	private List targetPortList = new ArrayList();
	private List portStateList = new ArrayList();
public ESSPathIdentification() {
	super(PATH_DEVICE_TYPE, 0, PATH_TYPE_ESCON);
}
/**
 * The state is passed to the base constructor, but addPathPorts below can still set it to 1 when a
 * copied port state is 1 or 12.
 */
public ESSPathIdentification(ESSPathIdentification thePath) {
	super(PATH_DEVICE_TYPE, thePath.getState(), thePath.getPathType());
	this.sourceBoxName = thePath.sourceBoxName;
	this.sourceSSID = thePath.sourceSSID;
	this.sourceLSS = thePath.sourceLSS;
	this.sourceWWNN = thePath.sourceWWNN;
	this.targetBoxName = thePath.targetBoxName;
	this.targetSSID = thePath.targetSSID;
	this.targetLSS = thePath.targetLSS;
	this.targetWWNN = thePath.targetWWNN;
	this.addPathPorts(
		thePath.getPathSourcePorts(),
		thePath.getPathTargetPorts(),
		thePath.getPathPortStates());
	// Path type and path count are set after the ports, so the copied values win over the count
	// that addPathPorts writes.
	this.setPathType(thePath.getPathType());
	this.setNumberOfPaths(thePath.getNumberOfPaths());
}
public ESSPathIdentification(String sourceBoxName, int sourceLSS, String targetBoxName, int targetLSS) {
	this(sourceBoxName, -1, sourceLSS, targetBoxName, -1, targetLSS);
}
public ESSPathIdentification(
		String sourceBoxName, int sourceLSS, String targetBoxName, int targetLSS, 
		int sourcePorts[], int targetPorts[]) {
	this(sourceBoxName, -1, sourceLSS, targetBoxName, -1, targetLSS, sourcePorts, targetPorts);
}
public ESSPathIdentification(String sourceBoxName, int sourceLSS, String targetBoxName, int targetLSS, int numberOfPaths) {
	this(sourceBoxName, -1, sourceLSS, targetBoxName, -1, targetLSS);
	this.setNumberOfPaths(numberOfPaths);
}
public ESSPathIdentification(
		String sourceBoxName, int sourceSSID, int sourceLSS, 
		String targetBoxName, int targetSSID, int targetLSS) {
	super(PATH_DEVICE_TYPE, 0, PATH_TYPE_ESCON);
	this.sourceBoxName = sourceBoxName;
	this.sourceSSID = sourceSSID;
	this.sourceLSS = sourceLSS;
	this.targetBoxName = targetBoxName;
	this.targetSSID = targetSSID;
	this.targetLSS = targetLSS;
}
public ESSPathIdentification(
		String sourceBoxName, int sourceSSID, int sourceLSS, 
		String targetBoxName, int targetSSID, int targetLSS,
		int sourcePorts[], int targetPorts[]) {
	super(PATH_DEVICE_TYPE, 0, PATH_TYPE_ESCON);
	this.sourceBoxName = sourceBoxName;
	this.sourceSSID = sourceSSID;
	this.sourceLSS = sourceLSS;
	this.targetBoxName = targetBoxName;
	this.targetSSID = targetSSID;
	this.targetLSS = targetLSS;
	this.addPathPorts(sourcePorts, targetPorts);
}
/**
 * Expects DEVICE:PATH_STRING:srcBox:srcSSID:srcLSS:tgtBox:tgtSSID:tgtLSS. For example
 * srcBox:%:1A:tgtBox:0010:05 after the two leading tokens gives sourceSSID -1, sourceLSS 26,
 * targetSSID 16 and targetLSS 5. StringTokenizer merges consecutive separators, so empty fields
 * are skipped rather than read as empty.
 */
private ESSPathIdentification(String pathString, String theSeparator) throws PathBuildException {
	super(PATH_DEVICE_TYPE, 0, PATH_TYPE_ESCON);

    StringTokenizer tokens = new StringTokenizer(pathString, theSeparator);
    if (tokens.hasMoreTokens()) {
        // confirm the path
        String deviceTypeCheck = tokens.nextToken();
        // A string with only the leading token, or only the first two, passes these checks and
        // leaves every field at its default without throwing.
        if (!deviceTypeCheck.equals(PATH_DEVICE_TYPE)) {
            throw new PathBuildException("Device is not a " + PATH_DEVICE_TYPE + " ESSPathIdentification object.");
        }
        // check the type
        if (tokens.hasMoreTokens()) {
            deviceTypeCheck = tokens.nextToken();
            if (!deviceTypeCheck.equals(PATH_STRING)) {
                throw new PathBuildException("Device is not a " + PATH_DEVICE_TYPE + ":" + PATH_STRING + " ESSPathIdentification object.");
            }
            if (tokens.hasMoreTokens()) {
              // A missing token (NoSuchElementException) or bad hex (NumberFormatException) is a
              // RuntimeException, so both are rethrown as PathBuildException; fields read before
              // the failure stay set on the half-built object, which is never returned.
              try {
    			this.sourceBoxName = tokens.nextToken();
    			String ssidCheck = tokens.nextToken();
    			// "%" marks an unset SSID
    			if (!ssidCheck.equals("%")) {
    				// not, parse it
    				this.sourceSSID = Integer.parseInt(ssidCheck, 16);
    			}
    			this.sourceLSS = Integer.parseInt(tokens.nextToken(), 16);
    			this.targetBoxName = tokens.nextToken();
    			ssidCheck = tokens.nextToken();
    			// "%" marks an unset SSID
    			if (!ssidCheck.equals("%")) {
    				// not, parse it
    				this.targetSSID = Integer.parseInt(ssidCheck, 16);
    			}
    			this.targetLSS = Integer.parseInt(tokens.nextToken(), 16);
              } catch (RuntimeException ex) {
                throw new PathBuildException("Path string is not a valid string input for the ESSPathIdentification object: " + ex);
              }
            }
        }
    }
}
public ESSPathIdentification(String essPathID) throws PathBuildException {
	this(essPathID, ":");
}
/**
 * Returns a new int array on each call, so changing it does not touch the stored list; an empty
 * list gives a zero-length array.
 */
public int [] getPathSourcePorts() {
	// first convert the list to an Array
	Integer [] sourcePorts = 
		(Integer []) sourcePortList.toArray(new Integer[sourcePortList.size()]);
	int arrLen = sourcePorts.length;
	int [] sourcePortsReturn = new int[arrLen];
	for (int i=0; i<arrLen; i++) {
		sourcePortsReturn[i] = sourcePorts[i].intValue();
	}
	return sourcePortsReturn;
}
public String [] getPathSourcePortsAsStrings() {
	// first convert the list to an Array
	Integer [] sourcePorts = 
		(Integer []) sourcePortList.toArray(new Integer[sourcePortList.size()]);
	int arrLen = sourcePorts.length;
	String [] sourcePortsReturn = new String[arrLen];
	for (int i=0; i<arrLen; i++) {
		sourcePortsReturn[i] = Integer.toString(sourcePorts[i].intValue());
	}
	return sourcePortsReturn;
}
/**
 * Rejects negative values, which the string setter uses for unparseable ports, and any port
 * already in the list, so each source port appears at most once.
 */
private synchronized boolean addPathSourcePort(int newPort) {
	// first we must do error checking
	if (newPort < 0) {
		return false;
	}
	Integer portObj = new Integer(newPort);
	// check for uniqueness
	if (!sourcePortList.contains(portObj)) {
		sourcePortList.add(portObj);
		// The path count follows the list size on each add; addPathPorts writes the final count
		// once the loop ends.
		this.setNumberOfPaths(sourcePortList.size());
		return true;
	}
	return false;
		
}
public int [] getPathTargetPorts() {
	// first convert the list to an Array
	Integer [] targetPorts =
		(Integer []) targetPortList.toArray(new Integer[targetPortList.size()]);
	int arrLen = targetPorts.length;
	int [] targetPortsReturn = new int[arrLen];
	for (int i=0; i<arrLen; i++) {
		targetPortsReturn[i] = targetPorts[i].intValue();
	}
	return targetPortsReturn;
}
public String[] getPathTargetPortsAsStrings() {
	// first convert the list to an Array
	Integer [] targetPorts =
		(Integer []) targetPortList.toArray(new Integer[targetPortList.size()]);
	int arrLen = targetPorts.length;
	String [] targetPortsReturn = new String[arrLen];
	for (int i=0; i<arrLen; i++) {
		targetPortsReturn[i] = Integer.toString(targetPorts[i].intValue());
	}
	return targetPortsReturn;
}
private synchronized boolean addPathTargetPort(int newPort) {
	// first we must do error checking
	if (newPort < 0) {
		return false;
	}
	Integer portObj = new Integer(newPort);
	// check for uniqueness
	if (!targetPortList.contains(portObj)) {
		targetPortList.add(portObj);
		this.setNumberOfPaths(targetPortList.size());
		return true;
	}
	return false;
}
public int [] getPathPortStates() {
	// first convert the list to an Array
	Integer [] stateVals =
		(Integer[]) portStateList.toArray(new Integer[portStateList.size()]);
	int arrLen = stateVals.length;
	int [] portStates = new int[arrLen];
	for (int i=0; i<arrLen; i++) {
		portStates[i] = stateVals[i].intValue();
	}
	return portStates;
}
public synchronized boolean addPathPorts(
		int [] newSourcePorts,
		int [] newTargetPorts) {
	// we must do some mandatory error checking
	if ((newSourcePorts == null) || 
		(newTargetPorts == null) ||
		(newSourcePorts.length != newTargetPorts.length)) {
		return false;
	}
	int arrLen = newSourcePorts.length;
	// Every state defaults to 0, which is not 1 or 12, so adding pairs this way never raises the
	// overall state.
	int [] portStates = new int[arrLen];
	for (int i=0; i<arrLen; i++) {
		portStates[i] = 0;
	}
	return this.addPathPorts(newSourcePorts, newTargetPorts, portStates);
}

/**
 * Returns false at once on null or mismatched lengths, adding nothing; otherwise every pair is
 * tried and false means at least one was dropped.
 */
public synchronized boolean addPathPorts(
		int [] newSourcePorts, 
		int [] newTargetPorts,
		int [] portStates) {
	// we must do some mandatory error checking
	if ((newSourcePorts == null) || 
		(newTargetPorts == null) ||
		(portStates == null) ||
		(newSourcePorts.length != newTargetPorts.length) ||
		(newSourcePorts.length != portStates.length)) {
		return false;
	}
	// then add them
	boolean wasSuccessful = true;
	int arrLen = newSourcePorts.length;
	for (int i=0; i<arrLen; i++) {
		// Source is added before target, and a refused target rolls the source back so the lists
		// stay the same length. Example: sources [1,2] and targets [5,5] add 1->5, then add source
		// 2, refuse target 5, remove 2 and return false with one pair kept.
		if (this.addPathSourcePort(newSourcePorts[i])) {
			// good, now add the target port
			if (!this.addPathTargetPort(newTargetPorts[i])) {
				// failed, so remove the source
				sourcePortList.remove(new Integer(newSourcePorts[i]));
				wasSuccessful = false;
			} else {
				// OK, we added both, so add the state
				portStateList.add(new Integer(portStates[i]));
				// The overall state is only raised to 1 here, never lowered; clearPathPorts is the
				// only shown step that resets it.
				if ((portStates[i] == ESSPathIdentification.PATH_STATE_ESTABLISHED) || 
					(portStates[i] == ESSPathIdentification.PATH_STATE_ESTABLISHED_FIBRE_CHANNEL)) {
					this.setState(ESSPathIdentification.PATH_STATE_ESTABLISHED);
				}
			}
		} else {
			// the source port was refused, so the pair is not added
			wasSuccessful = false;
		}
	}
	// Writes the count from the source list, which after any rollback matches the target and state
	// lists.
	this.setNumberOfPaths(sourcePortList.size());	
	return wasSuccessful;
}
public synchronized boolean setPathPorts(
		int sourcePorts[], 
		int targetPorts[]) {
	// first, clear out the existing path ports
	this.clearPathPorts();
	// second, add the new paths
	return this.addPathPorts(sourcePorts, targetPorts);
}
/**
 * Clears before validating, so null or mismatched arrays leave no ports and return false. An entry
 * that fails to parse becomes -1 on both sides, which addPathSourcePort refuses; for example
 * ["3","x"] with ["4","5"] keeps only 3->4 and returns false.
 */
public synchronized boolean setPathPorts(
		String sourcePorts[],
		String targetPorts[]) {
	// first, clear out the existing path ports
	this.clearPathPorts();
	// now, if nothing was sent just return
	if ((sourcePorts != null) && (targetPorts != null) && 
		(sourcePorts.length == targetPorts.length)) {
		// create the new arrays to contain the int values
		int arrLen = sourcePorts.length;
		int [] sourceIntPorts = new int[arrLen];
		int [] targetIntPorts = new int[arrLen];
		// now, parse the strings
		for (int i=0; i<arrLen; i++) {
			try {
				sourceIntPorts[i] = Integer.parseInt(sourcePorts[i]);
				targetIntPorts[i] = Integer.parseInt(targetPorts[i]);
			} catch (Exception ex) { 
				// Both sides get -1 even when only one string failed, so the pair is dropped as a
				// whole rather than half-added.
				sourceIntPorts[i] = -1;
				targetIntPorts[i] = -1;
			}
		}
		// done, pass off the calls
		return this.addPathPorts(sourceIntPorts, targetIntPorts);
	}
	return false;
}
public synchronized boolean setPathPorts(
		int sourcePorts[], 
		int targetPorts[],
		int portStates[]) {
	// first, clear out the existing path ports
	this.clearPathPorts();
	// second, add the new paths
	return this.addPathPorts(sourcePorts, targetPorts, portStates);
}
/**
 * Resets the state to 0 but leaves the path count as it was; adding ports afterwards rewrites the
 * count.
 */
public synchronized void clearPathPorts() {
	// let's reset the state
	this.setState(0);
	// clear out the ports states that we have set.
	sourcePortList.clear();
	targetPortList.clear();
	portStateList.clear();
}
protected String specificPathString() {
	return getDeviceString(this.sourceBoxName, this.sourceSSID, this.sourceLSS,
						   this.targetBoxName, this.targetSSID, this.targetLSS);
}
/**
 * SSID is rendered as 4 hex digits or "%", LSS as 2 hex digits, both uppercased, giving the six
 * fields the parsing constructor reads after its two leading tokens.
 */
private static String getDeviceString(
		String sourceBoxName, int sourceSSID, int sourceLSS, 
		String targetBoxName, int targetSSID, int targetLSS)  {
	return 
		sourceBoxName + ":"  +
        (sourceSSID < 0 ? "%" : StorageIdentification.zeroFillString(Integer.toHexString(sourceSSID), 4).toUpperCase()) + ":" +
        StorageIdentification.zeroFillString(Integer.toHexString(sourceLSS), 2).toUpperCase() + ":"  +
        targetBoxName + ":" +
        (targetSSID < 0 ? "%" : StorageIdentification.zeroFillString(Integer.toHexString(targetSSID), 4).toUpperCase()) + ":" +
        StorageIdentification.zeroFillString(Integer.toHexString(targetLSS), 2).toUpperCase();
}
/**
 * Leaves out both SSIDs and uses unpadded hex LSS values, so its output has fewer fields than
 * getDeviceString writes.
 */
public String toHexString(){
	return 
		PATH_DEVICE_TYPE + ":" + PATH_STRING +
		":" +
		sourceBoxName + ":" +
		Integer.toHexString(sourceLSS).toUpperCase() + ":" +
		targetBoxName + ":" +
		Integer.toHexString(targetLSS).toUpperCase();
}

/**
 * Each volume string is split into a box name and an LSS; missing parts leave the name null and
 * the LSS -1, and both SSIDs are left at -1.
 */
public static ESSPathIdentification buildPathNoSSID(
		String sourceVolume, String targetVolume, String separator, int state) {

	String sourceBoxName = null;
	String targetBoxName = null;
	int sourceLSS = -1;
	int targetLSS = -1;
	
	StringTokenizer tokens = new StringTokenizer(sourceVolume, separator);
	if (tokens.hasMoreTokens()) {
		sourceBoxName = tokens.nextToken();
		if (tokens.hasMoreTokens()) {
			// Unlike the hex fields elsewhere, the LSS here is parsed as decimal, and a
			// NumberFormatException reaches the caller unwrapped.
			sourceLSS = Integer.parseInt(tokens.nextToken());
		}
	}
	tokens = new StringTokenizer(targetVolume, separator);
	if (tokens.hasMoreTokens()) {
		targetBoxName = tokens.nextToken();
		if (tokens.hasMoreTokens()) {
			targetLSS = Integer.parseInt(tokens.nextToken());
		}
	}
	return new ESSPathIdentification(sourceBoxName, -1, sourceLSS, targetBoxName, -1, targetLSS);
}
/**
 * Returns the sourceBoxName.
 * @return String
 */
public String getSourceBoxName() {
	return sourceBoxName;
}
/**
 * Returns the sourceLSS.
 * @return int
 */
public int getSourceLSS() {
	return sourceLSS;
}
/**
 * Returns the sourceSSID.
 * @return int
 */
public int getSourceSSID() {
	return sourceSSID;
}
/**
 * Returns the targetBoxName.
 * @return String
 */
public String getTargetBoxName() {
	return targetBoxName;
}
/**
 * Returns the targetLSS.
 * @return int
 */
public int getTargetLSS() {
	return targetLSS;
}
/**
 * Returns the targetSSID.
 * @return int
 */
public int getTargetSSID() {
	return targetSSID;
}
/**
 * Sets the sourceBoxName.
 * @param sourceBoxName The sourceBoxName to set
 */
public void setSourceBoxName(String sourceBoxName) {
	this.sourceBoxName = sourceBoxName;
}
/**
 * Sets the sourceLSS.
 * @param sourceLSS The sourceLSS to set
 */
public void setSourceLSS(int sourceLSS) {
	this.sourceLSS = sourceLSS;
}
/**
 * Sets the sourceSSID.
 * @param sourceSSID The sourceSSID to set
 */
public void setSourceSSID(int sourceSSID) {
	this.sourceSSID = sourceSSID;
}
/**
 * Sets the targetBoxName.
 * @param targetBoxName The targetBoxName to set
 */
public void setTargetBoxName(String targetBoxName) {
	this.targetBoxName = targetBoxName;
}
/**
 * Sets the targetLSS.
 * @param targetLSS The targetLSS to set
 */
public void setTargetLSS(int targetLSS) {
	this.targetLSS = targetLSS;
}
/**
 * Sets the targetSSID.
 * @param targetSSID The targetSSID to set
 */
public void setTargetSSID(int targetSSID) {
	this.targetSSID = targetSSID;
}
/**
 * Returns the sourceWWNN.
 * @return String
 */
public String getSourceWWNN() {
	return sourceWWNN;
}
/**
 * Sets the sourceWWNN.
 * @param sourceWWNN The sourceWWNN to set
 */
public void setSourceWWNN(String sourceWWNN) {
	this.sourceWWNN = sourceWWNN;
}
/**
 * Returns the targetWWNN.
 * @return String
 */
public String getTargetWWNN() {
	return targetWWNN;
}
/**
 * Sets the targetWWNN.
 * @param targetWWNN The targetWWNN to set
 */
public void setTargetWWNN(String targetWWNN) {
	this.targetWWNN = targetWWNN;
}
/**
 * Appends type, state, count, WWNNs and each port pair with its state to toString; it assumes the
 * three port lists have equal length.
 */
public synchronized String getPathString() {
	StringBuffer buf = new StringBuffer(this.toString());
	buf.append(":");
	buf.append("PathType=" + getPathType());
	buf.append(":");
	buf.append("State=" + getState());
	buf.append(":");
	buf.append("NumberOfPaths=" + getNumberOfPaths());
	buf.append(":");
	buf.append("sourceWWNN=" + sourceWWNN);
	buf.append(":");
	buf.append("targetWWNN=" + targetWWNN);

	// let's loop through the array
	int arrLen = sourcePortList.size();
	// This separator plus the one added inside the loop puts "::" before the first pair, and a
	// lone ":" at the end when there are no ports.
	buf.append(":");
	for (int i=0; i<arrLen; i++) {
		buf.append(":");
		buf.append(
			"PathPorts[" + i + "]=" + sourcePortList.get(i) + "->" + targetPortList.get(i) +
			"(state=" + portStateList.get(i) + ")");
	}
	return buf.toString();
}
/**
 * SSIDs, WWNNs, ports and state are ignored, so two paths differing only in those compare equal.
 */
public boolean equals(Object obj) {
	if (!(obj instanceof ESSPathIdentification)) {
	    return false;
	}
	ESSPathIdentification theObj = (ESSPathIdentification)obj;
	return ((java.util.Objects.equals(this.sourceBoxName, theObj.sourceBoxName)) &&
			(this.sourceLSS == theObj.sourceLSS) &&
			(java.util.Objects.equals(this.targetBoxName, theObj.targetBoxName)) &&
			(this.targetLSS == theObj.targetLSS) &&
			(this.getPathType() == theObj.getPathType()));
}
/**
 * Passing -1 for both SSIDs keeps the hash independent of the SSIDs, matching equals, so equal
 * objects always hash alike.
 */
public int hashCode() {
	return getDeviceString(
			this.sourceBoxName, -1, this.sourceLSS,
			this.targetBoxName, -1, this.targetLSS).hashCode() + this.getPathType();
}
}
