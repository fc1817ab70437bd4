/*
 * Checks the string forms of sessions and session members, and that session and member events keep
 * the type and object they are built with while refusing a null one. Each test builds its own
 * objects, so no state is shared between tests.
 */
package com.ibm.storage.hw.common.ess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ibm.storage.hw.events.EventCreationException;
import com.ibm.storage.hw.events.ess.ESSSessionEvent;
import com.ibm.storage.hw.events.ess.ESSSessionMemberEvent;

import org.junit.Test;

public class ESSSessionTest
{
	@Test
	public void sessionAndMemberStrings()
	{
		ESSSession session = new ESSSession(ESSSession.SESSION_TYPE_XDC, "BOX1", 5);
		assertEquals("0x40:BOX1:5", session.toString());

		ESSSessionMember member = new ESSSessionMember(ESSSession.SESSION_TYPE_FLASH_COPY, 7,
				new ESSVolumeIdentification("BOX1", 0x10, 2));
		assertEquals("BOX1", member.getSystemName());
		// The member string joins its state (NO_STATE when none is set), the session type in hex,
		// the system name, the session number and the volume's own string; LSS 0x10 and device 2
		// give the volume digits 1002.
		assertEquals("NO_STATE:0x30:BOX1:7:ESS:BOX1:VOL:1002", member.toString());
	}

	@Test
	public void eventsCarryTheirTypeAndGroup() throws Exception
	{
		ESSSession session = new ESSSession(ESSSession.SESSION_TYPE_PPRC, "BOX1", 3);
		ESSSessionEvent event = new ESSSessionEvent(ESSSessionEvent.EVENT_TYPE_FAILED_EVENT, session);
		assertEquals(ESSSessionEvent.EVENT_TYPE_FAILED_EVENT, event.getEventType());
		// getConsistencyGroup must return the very session passed in, so identity is checked
		// rather than equality.
		assertSame(session, event.getConsistencyGroup());

		ESSSessionMember member = new ESSSessionMember(ESSSession.SESSION_TYPE_XDC, 3,
				new ESSVolumeIdentification("BOX1", 0x10, 1));
		ESSSessionMemberEvent memberEvent = new ESSSessionMemberEvent(ESSSessionMemberEvent.EVENT_TYPE_REMOVED, member);
		assertSame(member, memberEvent.getConsistencyGroup());
	}

	@Test(expected = EventCreationException.class)
	public void aSessionEventNeedsASession() throws Exception
	{
		// A null session makes the constructor throw EventCreationException; the member event
		// below does the same for a null member.
		new ESSSessionEvent(ESSSessionEvent.EVENT_TYPE_SUCCESSFUL_EVENT, null);
	}

	@Test(expected = EventCreationException.class)
	public void aMemberEventNeedsAMember() throws Exception
	{
		new ESSSessionMemberEvent(ESSSessionMemberEvent.EVENT_TYPE_ACTIVE, null);
	}
}
