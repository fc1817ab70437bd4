/*
 * Runs the session, session-member and asynchronous PPRC calls of ESSHardwareProxy against the
 * server StandInTestCase starts, and checks that the XDC status queries decode what those calls
 * changed. The helpers fix the session's box to A, LSS 0x10 and SSID 0x1F00, and session 5 is used
 * throughout. Each test builds its state in order: a session must be open before members can be
 * added or asynchronous PPRC started, and the queries read the state left by the earlier calls.
 */
package proxy.soap.com.ibm.storage.hw.interfaces.ess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.storage.hw.common.ess.AsyncPPRCControlPaths;
import com.ibm.storage.hw.common.ess.ESSCommandReturnCodes;
import com.ibm.storage.hw.common.ess.ESSPathIdentification;
import com.ibm.storage.hw.common.ess.ManageAsyncPPRCFlags;
import com.ibm.storage.hw.common.ess.ManageSessionFlags;
import com.ibm.storage.hw.common.ess.ManageSessionMemberFlags;
import com.ibm.storage.hw.common.ess.PPRCFlags;
import com.ibm.storage.hw.common.ess.PathFlags;
import com.ibm.storage.hw.common.ess.SessionFlags;
import com.ibm.storage.hw.results.CommandResult;
import com.ibm.storage.hw.results.ess.QueryAsyncPPRCStatusResult;
import com.ibm.storage.hw.results.ess.QuerySessionResult;
import com.ibm.storage.hw.results.ess.QueryXDCIncrementStatusResult;
import com.ibm.storage.hw.results.ess.QueryXDCOutOfSyncStatusResult;
import com.ibm.storage.hw.results.ess.QueryXDCSessionsAndDevicesResult;

import org.junit.Test;

/**
 * Sessions, asynchronous PPRC and the XDC status queries of the proxy
 * against the stand-in ESS Hardware App Server.
 */
public class ESSHardwareProxySessionTest extends StandInTestCase
{
	private static final int OK = ESSCommandReturnCodes.RETURN_SUCCESSFUL;
	private static final int INVALID = ESSCommandReturnCodes.RETURN_INVALID_PARAMETER;

	/**
	 * Opens or closes the numbered session on A and returns only the return code.
	 */
	private int session(int command, int number) throws Exception
	{
		return proxy.manageSession(new ManageSessionFlags(command), number, "A", 0x10, 0x1F00).getCommandReturnCode();
	}

	/**
	 * Returns the whole result rather than just the code, so tests can also read its message key.
	 */
	private CommandResult members(int command, int number, int[] volumes) throws Exception
	{
		return proxy.manageSessionMember(new ManageSessionMemberFlags(command), number, "A", 0x10, 0x1F00, volumes);
	}

	private int async(int command, AsyncPPRCControlPaths paths) throws Exception
	{
		// Always session 5 with the values 250, 60 and 30, which the status query reports back as
		// interval time, maximum coordination interval and maximum drain time.
		return proxy.manageAsyncPPRC(new ManageAsyncPPRCFlags(command), 5, "A", 0x10, 0x1F00, paths, 250, 60, 30)
			.getCommandReturnCode();
	}

	private QueryXDCSessionsAndDevicesResult.SessionInformation sessionAndDevices() throws Exception
	{
		QueryXDCSessionsAndDevicesResult result = proxy.queryXDCSessionsAndDevices(new SessionFlags(), 5, "A", 0x10, 0x1F00);
		// Requires exactly one session in the answer and returns it.
		assertEquals(1, result.getTotalNumberOfSessions());
		return result.getTheSessions()[0];
	}

	@Test
	public void sessionOpenAndClose() throws Exception
	{
		assertEquals(OK, session(ManageSessionFlags.COMMAND_OPEN_SESSION, 5));
		// Opening a session that is already open is reported as in use, and closing one that is
		// already closed as invalid.
		assertEquals(ESSCommandReturnCodes.RETURN_IN_USE, session(ManageSessionFlags.COMMAND_OPEN_SESSION, 5));
		assertEquals(OK, session(ManageSessionFlags.COMMAND_CLOSE_SESSION, 5));
		assertEquals(INVALID, session(ManageSessionFlags.COMMAND_CLOSE_SESSION, 5));
		QuerySessionResult closed = proxy.queryXDCSessionsAndDevices(new SessionFlags(), 5, "A", 0x10, 0x1F00);
		assertEquals(INVALID, closed.getCommandReturnCode());
		// A query on a closed session returns an invalid code together with message key IWNH1211E.
		assertEquals("IWNH1211E", closed.getMsgKey());
	}

	@Test
	public void membersAddAndRemove() throws Exception
	{
		// Adding members to a session that is not open fails with IWNH1211E.
		assertEquals("IWNH1211E", members(ManageSessionMemberFlags.COMMAND_ADD_MEMBER, 5, new int[] {1}).getMsgKey());
		session(ManageSessionFlags.COMMAND_OPEN_SESSION, 5);
		assertEquals(OK, members(ManageSessionMemberFlags.COMMAND_ADD_MEMBER, 5, new int[] {2, 1}).getCommandReturnCode());

		QueryXDCSessionsAndDevicesResult.SessionInformation session = sessionAndDevices();
		assertEquals(QuerySessionResult.SESSION_TYPE_XDC, session.getSessionType());
		assertEquals(5, session.getSessionID());
		assertTrue(session.isActiveVolumesInSession());
		QueryXDCSessionsAndDevicesResult.VolumeMemberInformation[] devices = session.getVolumeMembers();
		// Members added as 2 then 1 are listed as 1 then 2.
		assertEquals(2, devices.length);
		assertEquals(0x10, devices[0].getDeviceNumberLSS());
		assertEquals(1, devices[0].getDeviceNumberDevice());
		assertEquals(2, devices[1].getDeviceNumberDevice());
		assertTrue(devices[1].isVolumeInXDCSession());

		// Removing device 3, which was never added, is invalid; removing both members leaves the
		// session open but with no active volumes and no member entries.
		assertEquals(INVALID, members(ManageSessionMemberFlags.COMMAND_REMOVE_MEMBER, 5, new int[] {3}).getCommandReturnCode());
		assertEquals(OK, members(ManageSessionMemberFlags.COMMAND_REMOVE_MEMBER, 5, new int[] {1, 2}).getCommandReturnCode());
		assertFalse(sessionAndDevices().isActiveVolumesInSession());
		assertEquals(0, sessionAndDevices().getVolumeMembers().length);
	}

	@Test
	public void asyncPPRCStartPauseAndTerminate() throws Exception
	{
		AsyncPPRCControlPaths paths = new AsyncPPRCControlPaths();
		paths.addControlPath(new ESSPathIdentification("A", 0x1F00, 0x10, "B", 0x2F00, 0x11));
		// Starting before the session is open is invalid, and a second start is reported as in
		// use.
		assertEquals(INVALID, async(ManageAsyncPPRCFlags.COMMAND_START_XDC, paths));
		session(ManageSessionFlags.COMMAND_OPEN_SESSION, 5);
		assertEquals(OK, async(ManageAsyncPPRCFlags.COMMAND_START_XDC, paths));
		assertEquals(ESSCommandReturnCodes.RETURN_IN_USE, async(ManageAsyncPPRCFlags.COMMAND_START_XDC, paths));

		QueryAsyncPPRCStatusResult status = proxy.queryAsyncPPRCStatus(new SessionFlags(), 5, "A", 0x10, 0x1F00);
		assertFalse(status.hasNoAsyncPeerToPeerRemoteCopyConfig());
		QueryAsyncPPRCStatusResult.AsyncMasterInformation master = status.getMasterInformation()[0];
		assertEquals(5, master.getSessionID());
		assertEquals(QuerySessionResult.SESSION_TYPE_XDC, master.getSessionType());
		assertEquals(250, master.getTheConsistencyGroupIntervalTime());
		assertEquals(60, master.getTheXDConsistencyMaximumCoordinationInterval());
		assertEquals(30, master.getTheMaximumConsistencyGroupDrainTime());
		// The server's current time is never earlier than its last consistency-group formation
		// time.
		assertTrue(master.getTheCurrentTime() >= master.getTimeOfFormationOfLastSuccessfulConsistencyGroup());
		assertEquals(1, master.getSlaveInformation().length);
		// The control path's SSIDs reappear as the master and slave SSIDs of the one slave.
		assertEquals(0x1F00, master.getSlaveInformation()[0].getTheMasterSSID());
		assertEquals(0x2F00, master.getSlaveInformation()[0].getTheSlaveSSID());
		QueryAsyncPPRCStatusResult.AsyncSlaveAssociation association = status.getSlaveAssociationInformation()[0];
		assertEquals(QuerySessionResult.SESSION_TYPE_XDC, association.getSessionType());
		assertEquals(5, association.getSessionID());

		assertEquals(OK, async(ManageAsyncPPRCFlags.COMMAND_PAUSE_XDC, null));
		// After a pause, the master's state reads 2.
		assertEquals(2, proxy.queryAsyncPPRCStatus(new SessionFlags(), 5, "A", 0x10, 0x1F00)
			.getMasterInformation()[0].getAsyncPeerToPeerRemoteCopyState());
		assertEquals(OK, async(ManageAsyncPPRCFlags.COMMAND_TERMINATE_XDC, null));
		// Terminating removes the configuration, so the status shows none and a further pause gets
		// ESSNI_NON_EXISTENT_ASYNC_CONFIGURATION.
		assertTrue(proxy.queryAsyncPPRCStatus(new SessionFlags(), 5, "A", 0x10, 0x1F00).hasNoAsyncPeerToPeerRemoteCopyConfig());
		assertEquals(ESSCommandReturnCodes.ESSNI_NON_EXISTENT_ASYNC_CONFIGURATION, async(ManageAsyncPPRCFlags.COMMAND_PAUSE_XDC, null));
	}

	@Test
	public void memberPPRCStatesInTheSessionQueries() throws Exception
	{
		ESSPathIdentification path = new ESSPathIdentification("A", 0x10, "B", 0x11, new int[] {1}, new int[] {2});
		proxy.pathCommand(new PathFlags(PathFlags.PATH_COMMAND_ESTABLISH), path);
		// Default PPRCFlags establish the pairs 1 to 1 and 2 to 2 over the path just made, which
		// the member states below depend on.
		proxy.pprcCommand(new PPRCFlags(), "A", 0x10, 0x1F00, new int[] {1, 2}, "B", 0x11, 0x2F00, new int[] {1, 2});
		session(ManageSessionFlags.COMMAND_OPEN_SESSION, 5);
		members(ManageSessionMemberFlags.COMMAND_ADD_MEMBER, 5, new int[] {1, 2});

		QueryXDCOutOfSyncStatusResult inSync = proxy.queryXDCOutOfSyncStatus(new SessionFlags(), 5, "A", 0x10, 0x1F00);
		// With both pairs duplex, all members are ready for consistency-group creation.
		assertTrue(inSync.areAllVolumesReadyForCGroupCreation());
		assertEquals(5, inSync.getSessionID());

		proxy.pprcCommand(new PPRCFlags(PPRCFlags.PPRC_COMMAND_SUSPEND_PAIR), "A", 0x10, 0x1F00, new int[] {2}, "B", 0x11, 0x2F00, new int[] {2});
		QueryXDCSessionsAndDevicesResult.VolumeMemberInformation[] devices = sessionAndDevices().getVolumeMembers();
		assertEquals(QueryXDCSessionsAndDevicesResult.VOLUME_STATE_FULL_DUPLEX, devices[0].getPrimaryVolumeState());
		// Suspending pair 2 shows in its member states as primary suspended and secondary simplex,
		// while member 1 stays full duplex.
		assertEquals(QueryXDCSessionsAndDevicesResult.VOLUME_STATE_SUSPENDED, devices[1].getPrimaryVolumeState());
		assertEquals(QueryXDCSessionsAndDevicesResult.VOLUME_STATE_SIMPLEX, devices[1].getSecondaryVolumeState());

		QueryXDCOutOfSyncStatusResult outOfSync = proxy.queryXDCOutOfSyncStatus(new SessionFlags(), 5, "A", 0x10, 0x1F00);
		assertFalse(outOfSync.areAllVolumesReadyForCGroupCreation());
		assertTrue(outOfSync.areSomeVolumesInBadState());
		assertFalse(outOfSync.areSomeVolumesInIncorrectState());
		// The one suspended volume makes the out-of-sync query report a bad state and a count of
		// one.
		assertEquals(1, outOfSync.getVolumeCountForNonZeroedOOSBitmap());

		QueryXDCIncrementStatusResult increment = proxy.queryXDCIncrementStatus(new SessionFlags(), 5, "A", 0x10, 0x1F00);
		assertFalse(increment.hasNoVolumesInSpecifiedSession());
		assertTrue(increment.areSessionIDAndOutOfSyncTracksValid());
		assertEquals(QuerySessionResult.SESSION_TYPE_XDC, increment.getSessionType());
		assertEquals(5, increment.getSessionID());
		members(ManageSessionMemberFlags.COMMAND_REMOVE_MEMBER, 5, new int[] {1, 2});
		// With every member removed, the increment query reports no volumes in the session.
		assertTrue(proxy.queryXDCIncrementStatus(new SessionFlags(), 5, "A", 0x10, 0x1F00).hasNoVolumesInSpecifiedSession());
	}
}
