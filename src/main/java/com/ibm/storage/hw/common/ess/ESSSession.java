/*
 * Represents a copy-services session as a consistency group identified by system name and session
 * number, and adds the session's copy type.
 */
package com.ibm.storage.hw.common.ess;

import com.ibm.storage.hw.common.ConsistencyGroup;

public class ESSSession extends ConsistencyGroup {
	private static final long serialVersionUID = 14225676457600001L;

	public static final int SESSION_TYPE_XDC = 0x40;
	public static final int SESSION_TYPE_FLASH_COPY = 0x30;
	public static final int SESSION_TYPE_PPRC = 0x20;
	public static final int SESSION_TYPE_XRC = 0x10;

	private int sessionNumber = -1;
	private int sessionType = -1;
public ESSSession(int _sessionType, String _systemName, int _sessionNumber) {
	super(_systemName, Integer.toString(_sessionNumber));
	sessionNumber = _sessionNumber;
	sessionType = _sessionType;
}
public int getCopyType() {
	return sessionType;
}
public int getSessionNumber() {
	return sessionNumber;
}
/**
 * Type 0x20, system SYS1 and session 5 give "0x20:SYS1:5"; the type is shown in hex and the
 * session number in decimal.
 */
protected String deviceString() {
	return "0x" + Integer.toHexString(sessionType) + ":" + super.getSystemName() + ":" + sessionNumber;
}
}
