/*
 * Checks ESSPathIdentification: parsing and formatting of ESS path strings, how port pairs set the
 * number of paths and the path state, the detailed port listing, and refusal of strings that are
 * not ESS paths.
 */
package com.ibm.storage.hw.common.ess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.storage.hw.common.PathBuildException;

import org.junit.Test;

public class ESSPathIdentificationTest
{
	@Test
	public void pathStringParseAndFormat() throws Exception
	{
		// A '%' in an SSID position survives the round trip unchanged.
		assertEquals("ESS:PATH:A:%:0A:B:%:0B", new ESSPathIdentification("ESS:PATH:A:%:0A:B:%:0B").toString());

		ESSPathIdentification path = new ESSPathIdentification("ESS:PATH:A:1F00:0A:B:2F01:0B");
		assertEquals(0x1F00, path.getSourceSSID());
		assertEquals(0x0A, path.getSourceLSS());
		assertEquals("B", path.getTargetBoxName());
		assertEquals(0x2F01, path.getTargetSSID());
		assertEquals("ESS:PATH:A:1F00:0A:B:2F01:0B", path.toString());
		// toHexString leaves out the SSIDs and writes each LSS in hex without a leading zero.
		assertEquals("ESS:PATH:A:A:B:B", path.toHexString());
	}

	@Test
	public void portsAndTheStateTheyGiveThePath()
	{
		ESSPathIdentification path = new ESSPathIdentification("A", 0x10, "B", 0x11);
		assertTrue(path.addPathPorts(new int[] {1, 2}, new int[] {3, 4}));
		assertEquals(2, path.getNumberOfPaths());
		// Ports added with no port states give path state 0.
		assertEquals(0, path.getState());
		// a source port already used is skipped, with its target port
		path.addPathPorts(new int[] {1}, new int[] {5}, new int[] {0});
		assertArrayEquals(new int[] {3, 4}, path.getPathTargetPorts());
		// mismatched arrays are refused
		assertFalse(path.addPathPorts(new int[] {7}, new int[] {}));

		assertTrue(path.setPathPorts(new int[] {8}, new int[] {9},
				new int[] {ESSPathIdentification.PATH_STATE_ESTABLISHED_FIBRE_CHANNEL}));
		// One port in the established Fibre Channel state makes the whole path established, and
		// setPathPorts replaces the earlier ports rather than adding to them.
		assertEquals(ESSPathIdentification.PATH_STATE_ESTABLISHED, path.getState());
		assertEquals(1, path.getNumberOfPaths());

		assertTrue(path.setPathPorts(new String[] {"5", "6"}, new String[] {"7", "8"}));
		assertArrayEquals(new String[] {"5", "6"}, path.getPathSourcePortsAsStrings());
		// String ports carry no state, so each port state and the path state fall back to 0.
		assertArrayEquals(new int[] {0, 0}, path.getPathPortStates());
		assertEquals(0, path.getState());
		// a port that is no number is dropped
		path.setPathPorts(new String[] {"x"}, new String[] {"1"});
		assertEquals(0, path.getPathSourcePorts().length);
	}

	@Test
	public void pathStringListsThePorts()
	{
		ESSPathIdentification path = new ESSPathIdentification("A", 0x10, "B", 0x11, new int[] {1}, new int[] {2});
		path.setSourceWWNN("5005076300C00001");
		// SSIDs left out of the constructor print as '%', and an unset target WWNN prints as null.
		assertEquals("ESS:PATH:A:%:10:B:%:11:PathType=0:State=0:NumberOfPaths=1"
				+ ":sourceWWNN=5005076300C00001:targetWWNN=null::PathPorts[0]=1->2(state=0)", path.getPathString());
	}

	@Test(expected = PathBuildException.class)
	public void anotherDeviceTypeIsRefused() throws Exception
	{
		new ESSPathIdentification("DS8K:PATH:A:%:0A:B:%:0B");
	}

	@Test(expected = PathBuildException.class)
	public void aVolumeStringIsNoPath() throws Exception
	{
		new ESSPathIdentification("ESS:VOL:A:%:0A:B:%:0B");
	}
}
