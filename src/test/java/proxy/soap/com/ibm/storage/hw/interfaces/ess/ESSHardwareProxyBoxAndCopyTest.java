/*
 * Drives the hardware-mapping, path, PPRC, FlashCopy, volume-state and consistency-group calls of
 * ESSHardwareProxy against the local server set up by StandInTestCase, and checks the codes and
 * data it answers with. establishPath and pprc wrap calls that several tests repeat, with boxes A
 * and B fixed at LSS 0x10 and 0x11 and SSIDs 0x1F00 and 0x2F00. Order matters within a test: pairs
 * need an established path, and removals and deletions are repeated to check the error a second
 * call gets.
 */
package proxy.soap.com.ibm.storage.hw.interfaces.ess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.storage.hw.common.Relationship;
import com.ibm.storage.hw.common.ess.ESSCommandReturnCodes;
import com.ibm.storage.hw.common.ess.ESSContinuousRelationship;
import com.ibm.storage.hw.common.ess.ESSInformation;
import com.ibm.storage.hw.common.ess.ESSPITRelationship;
import com.ibm.storage.hw.common.ess.ESSPPRCCandidatePath;
import com.ibm.storage.hw.common.ess.ESSPathIdentification;
import com.ibm.storage.hw.common.ess.ESSVolumeIdentification;
import com.ibm.storage.hw.common.ess.FCFlags;
import com.ibm.storage.hw.common.ess.PPRCFlags;
import com.ibm.storage.hw.common.ess.PathFlags;
import com.ibm.storage.hw.results.RelationshipResult;
import com.ibm.storage.hw.results.ServerMappingResult;
import com.ibm.storage.hw.results.ess.ConsistencyGroupTimeoutResult;
import com.ibm.storage.hw.results.ess.ESSPathStateResult;
import com.ibm.storage.hw.results.ess.QueryCandidatePathsResult;
import com.ibm.storage.hw.results.ess.VolumeStateResult;

import org.apache.soap.SOAPException;
import org.junit.Test;

/**
 * The box, path, copy and volume calls of the proxy against the stand-in
 * ESS Hardware App Server, started on a free localhost port.
 */
public class ESSHardwareProxyBoxAndCopyTest extends StandInTestCase
{
	private static final int OK = ESSCommandReturnCodes.RETURN_SUCCESSFUL;

	/**
	 * Establishes a fiber path from A, LSS 0x10, ports 1 and 2, to B, LSS 0x11, ports 3 and 4,
	 * asserts success and returns the path for later queries or removal.
	 */
	private ESSPathIdentification establishPath() throws Exception
	{
		ESSPathIdentification path = new ESSPathIdentification("A", 0x10, "B", 0x11, new int[] {1, 2}, new int[] {3, 4});
		path.setPathType(ESSPathIdentification.PATH_TYPE_FIBER);
		assertEquals(OK, proxy.pathCommand(new PathFlags(PathFlags.PATH_COMMAND_ESTABLISH), path).getCommandReturnCode());
		return path;
	}

	/**
	 * Issues one PPRC command from A to B for the given device numbers and returns only its return
	 * code.
	 */
	private int pprc(int command, int[] sources, int[] targets) throws Exception
	{
		return proxy.pprcCommand(new PPRCFlags(command), "A", 0x10, 0x1F00, sources, "B", 0x11, 0x2F00, targets)
			.getCommandReturnCode();
	}

	@Test
	public void hardwareMappingsGiveTheirDetails() throws Exception
	{
		// The array lists name, model, code level, IP address and WWN, followed by the box's port
		// numbers, as the details and candidate paths read back show.
		ServerMappingResult mapped = proxy.addHardwareMapping(
			new String[] {"A", "800", "2.4.1.5", "127.0.0.1", "5005076300C00001", "1", "2"});
		assertEquals("IWNH1000I", mapped.getMsgKey());
		ESSInformation details = proxy.queryEssDetails("A").getEssDetails();
		assertEquals("A", details.getEssName());
		assertEquals("800", details.getEssModel());
		assertEquals("2.4.1.5", details.getCodeLevel());
		assertEquals("127.0.0.1", details.getIpAddress());
		assertEquals("5005076300C00001", details.getEssWWN());

		String location = mapped.getServerLocation();
		// An update keeps the same server location and replaces the model and code level; a host
		// name in the address slot comes back as the DNS name.
		assertEquals(location, proxy.updateHardwareMapping(location,
			new String[] {"A", "F20", "2.4.2", "a.example", "5005076300C00001"}).getServerLocation());
		details = proxy.queryEssDetails("A").getEssDetails();
		assertEquals("F20", details.getEssModel());
		assertEquals("a.example", details.getDnsName());

		assertEquals(location, proxy.removeHardwareMapping(location).getServerLocation());
		// Once removed, the box is unknown: the query answers IWNH1211E with no details, and a
		// second removal gets the same key.
		assertEquals("IWNH1211E", proxy.queryEssDetails("A").getMsgKey());
		assertNull(proxy.queryEssDetails("A").getEssDetails());
		assertEquals("IWNH1211E", proxy.removeHardwareMapping(location).getMsgKey());
		// A mapping with only a name and a model is refused with IWNH1212E.
		assertEquals("IWNH1212E", proxy.addHardwareMapping(new String[] {"C", "800"}).getMsgKey());
	}

	@Test
	public void candidatePathsPairThePortsOfBothBoxes() throws Exception
	{
		proxy.addHardwareMapping(new String[] {"A", "800", "2.4", "127.0.0.1", "WWNNA", "1", "2"});
		proxy.addHardwareMapping(new String[] {"B", "800", "2.4", "127.0.0.2", "WWNNB", "9"});

		// A has ports 1 and 2 and B has port 9, giving one candidate per source port, two in all;
		// the second pairs port 2 with port 9 and carries B's LSS, SSID and WWNN.
		QueryCandidatePathsResult result = proxy.queryCandidatePaths(ESSPathIdentification.PATH_TYPE_FIBER,
			"A", 0x10, 0x1F00, "WWNNA", "B", 0x11, 0x2F00, "WWNNB");
		assertEquals(OK, result.getCommandReturnCode());
		ESSPPRCCandidatePath[] candidates = result.getCandidatePaths();
		assertEquals(2, candidates.length);
		assertEquals(ESSPPRCCandidatePath.CANDIDATE_PATH_TYPE_FIBRE, candidates[1].getCandidateType());
		assertEquals(2, candidates[1].getSourcePort());
		assertEquals(9, candidates[1].getTargetPort());
		assertEquals(0x11, candidates[1].getTargetLSS());
		assertEquals(0x2F00, candidates[1].getTargetSSID());
		assertEquals("WWNNB", candidates[1].getTargetWWNN());

		// An unmapped target box Z makes the query fail with an invalid-parameter code.
		assertEquals(ESSCommandReturnCodes.RETURN_INVALID_PARAMETER, proxy.queryCandidatePaths(
			ESSPathIdentification.PATH_TYPE_FIBER, "A", 0x10, 0x1F00, "WWNNA", "Z", 0x11, 0x2F00, "WWNNZ").getCommandReturnCode());
	}

	@Test
	public void pathEstablishAndRemoveWithThePathQueries() throws Exception
	{
		ESSPathIdentification path = establishPath();

		// The state query returns the established path with its target ports and one fibre-channel
		// established state per port.
		ESSPathIdentification state = proxy.queryPathState(path).getThePaths()[0];
		assertEquals(ESSPathIdentification.PATH_STATE_ESTABLISHED, state.getState());
		assertArrayEquals(new int[] {3, 4}, state.getPathTargetPorts());
		assertArrayEquals(new int[] {ESSPathIdentification.PATH_STATE_ESTABLISHED_FIBRE_CHANNEL,
			ESSPathIdentification.PATH_STATE_ESTABLISHED_FIBRE_CHANNEL}, state.getPathPortStates());
		// queryAllPaths lists paths by source box, so B, which is only a target, has none.
		assertEquals(path, proxy.queryAllPaths("A").getThePaths()[0]);
		assertEquals(0, proxy.queryAllPaths("B").getThePaths().length);

		ESSPathIdentification other = new ESSPathIdentification("A", 0x12, "B", 0x13);
		// getPathState answers each path in order: the established one with its two paths, and the
		// unknown one with state 0 and no ports.
		ESSPathIdentification[] states = proxy.getPathState(new ESSPathIdentification[] {path, other}).getThePaths();
		assertEquals(2, states[0].getNumberOfPaths());
		assertEquals(0, states[1].getState());
		assertEquals(0, states[1].getPathSourcePorts().length);

		assertEquals(OK, proxy.pathCommand(new PathFlags(PathFlags.PATH_COMMAND_REMOVE), path).getCommandReturnCode());
		// After removal the path reads state 0, and removing it a second time is an invalid
		// parameter.
		assertEquals(0, proxy.queryPathState(path).getThePaths()[0].getState());
		assertEquals(ESSCommandReturnCodes.RETURN_INVALID_PARAMETER,
			proxy.pathCommand(new PathFlags(PathFlags.PATH_COMMAND_REMOVE), path).getCommandReturnCode());
	}

	@Test
	public void pprcPairsNeedAPathAndFollowTheirCommands() throws Exception
	{
		int[] sources = {1, 2};
		int[] targets = {5, 6};
		// With no path between A and B, establishing the pairs fails as a failed path establish.
		assertEquals(ESSCommandReturnCodes.ESSNI_PATH_ESTABLISH_FAILED, pprc(PPRCFlags.PPRC_COMMAND_ESTABLISH_PAIR, sources, targets));
		establishPath();
		// Two sources against one target are refused before any pair is made.
		assertEquals(ESSCommandReturnCodes.RETURN_INVALID_PARAMETER, pprc(PPRCFlags.PPRC_COMMAND_ESTABLISH_PAIR, sources, new int[] {5}));
		assertEquals(OK, pprc(PPRCFlags.PPRC_COMMAND_ESTABLISH_PAIR, sources, targets));
		// Repeating the same establish reports the pairs as already existing.
		assertEquals(ESSCommandReturnCodes.ESSNI_PREEXISTING_PPRC, pprc(PPRCFlags.PPRC_COMMAND_ESTABLISH_PAIR, sources, targets));

		ESSVolumeIdentification source = new ESSVolumeIdentification("A", 0x10, 1);
		RelationshipResult found = proxy.queryRelationships(new ESSVolumeIdentification[] {source}, new ESSVolumeIdentification[0]);
		assertEquals(1, found.getRelationships().size());
		ESSContinuousRelationship pair = (ESSContinuousRelationship) found.getRelationships().get(0);
		// Source device 1 pairs with target 5 on LSS 0x11, giving volume digits 1105, and the
		// target carries B's SSID 0x2F00 from the command.
		assertEquals("ESS:B:VOL:1105", pair.getTarget().toString());
		assertEquals(0x2F00, ((ESSVolumeIdentification) pair.getTarget()).getSsid());
		assertEquals("PPRC_DUPLEX", pair.getState());

		// A duplex pair cannot be resynced; once device 2 is suspended, its resync succeeds.
		assertEquals(ESSCommandReturnCodes.ESSNI_NOT_READY_FOR_RESYNC, pprc(PPRCFlags.PPRC_COMMAND_RESYNC_PAIR, sources, targets));
		assertEquals(OK, pprc(PPRCFlags.PPRC_COMMAND_SUSPEND_PAIR, new int[] {2}, new int[] {6}));
		Relationship suspended = (Relationship) proxy.syncQueryRelationship("B",
			new ESSVolumeIdentification[] {new ESSVolumeIdentification("B", 0x11, 6)}).getRelationships().get(0);
		assertEquals("PPRC_SUSPENDED", suspended.getState());
		assertEquals(OK, pprc(PPRCFlags.PPRC_COMMAND_RESYNC_PAIR, new int[] {2}, new int[] {6}));

		assertEquals(OK, pprc(PPRCFlags.PPRC_COMMAND_DELETE_PAIR, sources, targets));
		// queryRelationships also accepts a null target array, and after the delete the source has
		// no relationships left.
		assertEquals(0, proxy.queryRelationships(new ESSVolumeIdentification[] {source}, null).getRelationships().size());
		assertEquals(ESSCommandReturnCodes.ESSNI_NO_PPRC_EXISTS, pprc(PPRCFlags.PPRC_COMMAND_DELETE_PAIR, sources, targets));
	}

	@Test
	public void flashCopyPairsWithTheRelationshipQueries() throws Exception
	{
		FCFlags establish = new FCFlags(FCFlags.FC_COMMAND_ESTABLISH, new int[] {FCFlags.FC_MODE_NOCOPY});
		assertEquals(OK, proxy.fcCommand(establish, "A", 0x10, new int[] {1}, 0x12, new int[] {7}).getCommandReturnCode());
		// Target 7 is already taken by source 1, so another source onto it is refused.
		assertEquals(ESSCommandReturnCodes.ESSNI_FLASHCOPY_TARGET_EXISTING,
			proxy.fcCommand(establish, "A", 0x10, new int[] {2}, 0x12, new int[] {7}).getCommandReturnCode());
		// The same LSS and device on both sides means a volume would be its own target, which is
		// rejected.
		assertEquals(ESSCommandReturnCodes.ESSNI_INVALID_FLASHCOPY_VOLUMES,
			proxy.fcCommand(establish, "A", 0x10, new int[] {3}, 0x10, new int[] {3}).getCommandReturnCode());

		ESSVolumeIdentification target = new ESSVolumeIdentification("A", 0x12, 7);
		// A query by target alone finds the pair and reports its source volume on LSS 0x10, device
		// 1.
		RelationshipResult found = proxy.queryRelationships("A", new ESSVolumeIdentification[0], "A",
			new ESSVolumeIdentification[] {target});
		ESSPITRelationship pair = (ESSPITRelationship) found.getRelationships().get(0);
		assertEquals("ESS:A:VOL:1001", pair.getSource().toString());
		assertEquals("FC_ESTABLISHED", pair.getState());

		FCFlags withdraw = new FCFlags(FCFlags.FC_COMMAND_WITHDRAW);
		assertEquals(OK, proxy.fcCommand(withdraw, "A", 0x10, new int[] {1}, 0x12, new int[] {7}).getCommandReturnCode());
		assertEquals(0, proxy.syncQueryRelationship("A", new ESSVolumeIdentification[] {target}).getRelationships().size());
		// After the withdraw no relationship remains, and a second withdraw is an invalid
		// parameter.
		assertEquals(ESSCommandReturnCodes.RETURN_INVALID_PARAMETER,
			proxy.fcCommand(withdraw, "A", 0x10, new int[] {1}, 0x12, new int[] {7}).getCommandReturnCode());
	}

	@Test
	public void volumeStateWithAndWithoutDetails() throws Exception
	{
		establishPath();
		pprc(PPRCFlags.PPRC_COMMAND_ESTABLISH_PAIR, new int[] {1}, new int[] {5});
		// Default FCFlags establish a copy from device 1 here, so volume 1 ends up with one PPRC
		// and one FC relationship.
		proxy.fcCommand(new FCFlags(), "A", 0x10, new int[] {1}, 0x12, new int[] {7});
		// This constructor takes the SSID 0x1F00 before LSS 0x10 and device 1, unlike the
		// three-argument one.
		ESSVolumeIdentification volume = new ESSVolumeIdentification("A", 0x1F00, 0x10, 1);
		volume.setCapacity(2048);
		volume.setCapacityUnit(ESSVolumeIdentification.CAPACITY_UNIT_CYLS);
		ESSVolumeIdentification[] volumes = {volume, new ESSVolumeIdentification("A", 0x10, 9)};

		// With false, relationships are included, the PPRC pair listed before the FC one, and
		// device 9, which has no copies, gets an empty list.
		VolumeStateResult state = proxy.getVolumeState(volumes, false);
		ESSVolumeIdentification first = state.getTheVolumes()[0];
		assertEquals(2048, first.getCapacity());
		assertEquals("Cyls", first.getCapacityUnit());
		assertEquals(2, first.getRelationships().size());
		assertTrue(first.getRelationships().get(0) instanceof ESSContinuousRelationship);
		assertTrue(first.getRelationships().get(1) instanceof ESSPITRelationship);
		assertEquals(0, state.getTheVolumes()[1].getRelationships().size());

		// With true, relationships are left out and come back null rather than empty.
		assertNull(proxy.getVolumeState(volumes, true).getTheVolumes()[0].getRelationships());
	}

	@Test
	public void consistencyGroupSettingIsKeptPerLSS() throws Exception
	{
		// An LSS with no setting answers -1; a set value is kept for that LSS only, and a negative
		// timeout is refused.
		assertEquals(-1, proxy.queryConsistencyGroupSetting("A", 0x10).getTimeoutValue());
		ConsistencyGroupTimeoutResult set = proxy.setConsistencyGroupSetting("A", 0x10, 120);
		assertEquals(OK, set.getCommandReturnCode());
		assertEquals(120, proxy.queryConsistencyGroupSetting("A", 0x10).getTimeoutValue());
		assertEquals(-1, proxy.queryConsistencyGroupSetting("A", 0x11).getTimeoutValue());
		assertEquals(ESSCommandReturnCodes.RETURN_INVALID_PARAMETER,
			proxy.setConsistencyGroupSetting("A", 0x10, -5).getCommandReturnCode());
	}

	@Test
	public void nullArraysAreAnsweredWithoutACall() throws Exception
	{
		// With no end point, these answers come from the proxy itself: a null array gives
		// IWNH1210E with the parameter's name as the only insert.
		proxy.setEndPoint(null);
		VolumeStateResult volumes = proxy.getVolumeState(null, true);
		assertEquals("IWNH1210E", volumes.getMsgKey());
		assertArrayEquals(new String[] {"theVolumes"}, volumes.getInserts());
		ESSPathStateResult paths = proxy.getPathState(null);
		assertEquals("IWNH1210E", paths.getMsgKey());
		assertArrayEquals(new String[] {"thePaths"}, paths.getInserts());
	}

	@Test(expected = SOAPException.class)
	public void aWrongPasswordIsRefused() throws Exception
	{
		// A new proxy on the server's port with a wrong password fails with a SOAPException rather
		// than an error result.
		new ESSHardwareProxy("localhost", server.getPort(), "admin", "wrong").queryEssDetails("A");
	}

	@Test(expected = SOAPException.class)
	public void aProxyWithoutEndPointCannotCall() throws Exception
	{
		// Unlike the null-array calls, this call has to reach the server, so with no end point it
		// throws.
		proxy.setEndPoint(null);
		proxy.queryEssDetails("A");
	}
}
