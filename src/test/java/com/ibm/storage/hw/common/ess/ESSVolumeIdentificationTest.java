/*
 * Checks how ESSVolumeIdentification parses element IDs and element keys and formats them back,
 * and that it refuses an ID of another device type or one without volume digits.
 */
package com.ibm.storage.hw.common.ess;

import static org.junit.Assert.assertEquals;

import com.ibm.storage.hw.common.VolumeBuildException;

import org.junit.Test;

public class ESSVolumeIdentificationTest
{
	@Test
	public void elementIdAndKeyParseAndFormat() throws Exception
	{
		ESSVolumeIdentification volume = new ESSVolumeIdentification("ESS:BOX1:VOL:0A01");
		// From the ID, the volume digits 0A01 split into LSS 0x0A = 10 and device 0x01 = 1; the
		// key shows them in decimal and puts % where the SSID is unknown.
		assertEquals("ESS:VOL:BOX1:%:10:1", volume.getElementKey());
		assertEquals("ESS:BOX1:VOL:0A01", volume.toString());

		ESSVolumeIdentification fromKey = new ESSVolumeIdentification("ESS:VOL:BOX1:4660:16:255");
		assertEquals(4660, fromKey.getSsid());
		// Key fields are decimal, so LSS 16 = 0x10 and device 255 = 0xFF give the volume digits
		// 10FF, while SSID 4660 is kept as read.
		assertEquals("ESS:BOX1:VOL:10FF", fromKey.toString());
		assertEquals("ESS:VOL:BOX1:4660:16:255", fromKey.getElementKey());
		assertEquals("ESS:VOL:BOX1:10:255", fromKey.toHexString());
		assertEquals("ESS:BOX1:VOL:10FF", ESSVolumeIdentification.buildElementIDFromKey("ESS:VOL:BOX1:%:16:255"));
	}

	@Test
	public void convertVolumeStringToNullSSIDDropsTheSsid() throws Exception
	{
		String converted = ESSVolumeIdentification.convertVolumeStringToNullSSID("ESS:VOL:BOX1:4660:16:255");
		assertEquals("ESS:VOL:BOX1:%:16:255", converted);
		// Once the SSID is replaced by %, parsing the key gives an SSID of -1.
		assertEquals(-1, new ESSVolumeIdentification(converted).getSsid());
	}

	@Test(expected = VolumeBuildException.class)
	public void anotherDeviceTypeIsRefused() throws Exception
	{
		new ESSVolumeIdentification("DS8K:BOX1:VOL:0A01");
	}

	@Test(expected = VolumeBuildException.class)
	public void anElementIdWithoutVolumeDigitsIsRefused() throws Exception
	{
		new ESSVolumeIdentification("ESS:BOX1:VOL:");
	}
}
