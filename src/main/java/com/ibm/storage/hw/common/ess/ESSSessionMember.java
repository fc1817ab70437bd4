/*
 * Ties one volume to a session and takes the session's system name from the volume's box name;
 * deviceString also shows the group state and the volume.
 */
package com.ibm.storage.hw.common.ess;

public final class ESSSessionMember extends ESSSession {
	private static final long serialVersionUID = 14924587647800001L;
	ESSVolumeIdentification sessionMember = null;
public ESSSessionMember(
int _sessionType, int _sessionNumber, ESSVolumeIdentification sessionMember) {
	// The volume is dereferenced before it is stored, so a null volume throws NullPointerException
	// here.
	super(_sessionType, sessionMember.getBoxName(), _sessionNumber);
	this.sessionMember = sessionMember;
}
public ESSVolumeIdentification getSessionMember() {
	return sessionMember;
}
protected String deviceString() {
	return this.getGroupState() + ":0x" + Integer.toHexString(super.getCopyType()) +
	 ":" + super.getSystemName() + ":" + super.getSessionNumber()
 + ":" + sessionMember;
}
}
