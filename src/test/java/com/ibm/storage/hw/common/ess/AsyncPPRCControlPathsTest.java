/*
 * Exercises a control path list: paths are added and removed either as ESSPathIdentification
 * objects or as parts, and read back as strings, toString text and through equality.
 */
package com.ibm.storage.hw.common.ess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AsyncPPRCControlPathsTest
{
	@Test
	public void addAndRemoveByPathAndByParts()
	{
		AsyncPPRCControlPaths paths = new AsyncPPRCControlPaths();
		assertEquals("ControlPaths: NONE", paths.toString());

		// The constructor takes box, SSID, LSS for each side, while addControlPath takes box, LSS,
		// SSID; both calls describe one path, so the list ends up with one entry for them.
		ESSPathIdentification path = new ESSPathIdentification("A", 0x1F00, 0x10, "B", 0x2F00, 0x11);
		paths.addControlPath(path);
		paths.addControlPath("A", 0x10, 0x1F00, "B", 0x11, 0x2F00);
		paths.addControlPath("A", 0x12, 0x1F02, "C", 0x13, 0x3F03);
		assertArrayEquals(new String[] {"A:10:1f00-B:11:2f00", "A:12:1f02-C:13:3f03"}, paths.getAllControlPaths());
		assertEquals("ControlPaths: [A:10:1f00-B:11:2f00][A:12:1f02-C:13:3f03]", paths.toString());

		paths.removeControlPath("A", 0x10, 0x1F00, "B", 0x11, 0x2F00);
		assertArrayEquals(new String[] {"A:12:1f02-C:13:3f03"}, paths.getAllControlPaths());
		paths.removeControlPath(new ESSPathIdentification("A", 0x1F02, 0x12, "C", 0x3F03, 0x13));
		assertEquals("ControlPaths: NONE", paths.toString());

		// A list set from strings must equal one built from the same parts.
		paths.setAllControlPaths(new String[] {"X:1:2-Y:3:4"});
		AsyncPPRCControlPaths same = new AsyncPPRCControlPaths();
		same.addControlPath("X", 1, 2, "Y", 3, 4);
		assertEquals(same, paths);
	}
}
