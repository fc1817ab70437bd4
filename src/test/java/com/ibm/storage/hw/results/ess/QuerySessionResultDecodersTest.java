/*
 * Feeds hand-built int streams, laid out byte by byte with BitmapStream, to the decoders of the
 * session query results and checks each decoded field, then probes the byte, long and bit readers
 * they share at their limits. The offsets and widths passed to put are in bytes, and bytes are
 * packed most significant first, as the last test shows by reading 0x80 back from the first byte
 * of 0x8000FF01.
 */
package com.ibm.storage.hw.results.ess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import proxy.soap.ibm.mdm.BitmapStream;

public class QuerySessionResultDecodersTest
{
	@Test
	public void sessionsAndDevices()
	{
		// The total length 28 sits in bytes 0-1 and the session count 2 in byte 2; the first
		// session record starts at byte 4, its two volumes follow six bytes apart at 10 and 16,
		// and the second session starts at byte 22.
		int[] stream = new BitmapStream(28)
			.put(0, 2, 28).put(2, 1, 2)
			// session 5, active, state 1, two volumes
			.put(4, 1, 0x40).put(5, 1, 5).put(7, 1, 0x20).put(8, 2, 2)
			.put(10, 1, 0x10).put(11, 1, 1).put(12, 1, 0xA0).put(13, 1, 0x02).put(14, 1, 0x03)
			.put(16, 1, 0x10).put(17, 1, 2).put(18, 1, 0x80)
			// session 6, inaccessible, no active volumes
			.put(22, 1, 0x40).put(23, 1, 6).put(24, 1, 0x08).put(25, 1, 0x80)
			.toStream();
		QueryXDCSessionsAndDevicesResult result = new QueryXDCSessionsAndDevicesResult(stream);

		assertEquals(2, result.getTotalNumberOfSessions());
		QueryXDCSessionsAndDevicesResult.SessionInformation first = result.getTheSessions()[0];
		assertEquals(0x40, first.getSessionType());
		assertEquals(5, first.getSessionID());
		assertTrue(first.isActiveVolumesInSession());
		assertEquals(QueryXDCSessionsAndDevicesResult.SESSION_STATE_XDC_INCREMENT_PENDING, first.getSessionState());
		QueryXDCSessionsAndDevicesResult.VolumeMemberInformation[] members = first.getVolumeMembers();
		assertEquals(2, members.length);
		// The first volume's bytes 10 and 11 give LSS 0x10 and device 1, and its flag byte 0xA0
		// with state bytes 0x02 and 0x03 give the XDC, join-pending, full-duplex and suspended
		// results asserted here.
		assertEquals(0x10, members[0].getDeviceNumberLSS());
		assertEquals(1, members[0].getDeviceNumberDevice());
		assertTrue(members[0].isVolumeInXDCSession());
		assertTrue(members[0].isVolumeInJoinPendingState());
		assertFalse(members[0].isVolumeInRemovePendingState());
		assertEquals(QueryXDCSessionsAndDevicesResult.VOLUME_STATE_FULL_DUPLEX, members[0].getPrimaryVolumeState());
		assertEquals(QueryXDCSessionsAndDevicesResult.VOLUME_STATE_SUSPENDED, members[0].getSecondaryVolumeState());
		assertEquals(2, members[1].getDeviceNumberDevice());
		assertFalse(members[1].isVolumeInJoinPendingState());

		QueryXDCSessionsAndDevicesResult.SessionInformation second = result.getTheSessions()[1];
		assertEquals(6, second.getSessionID());
		assertTrue(second.isDataNotAccessible());
		assertFalse(second.isActiveVolumesInSession());
		assertEquals(QueryXDCSessionsAndDevicesResult.SESSION_STATE_UNKNOWN, second.getSessionState());
		// The second session declares no volumes, so its member array is empty rather than null.
		assertEquals(0, second.getVolumeMembers().length);
	}

	@Test
	public void outOfSyncStatus()
	{
		QueryXDCOutOfSyncStatusResult result = new QueryXDCOutOfSyncStatusResult(new BitmapStream(8)
			.put(0, 1, 0x88).put(1, 1, 0x20).put(4, 1, 0x40).put(5, 1, 9).put(6, 2, 300).toStream());

		// Byte 0 (0x88) carries the first flags, byte 1 (0x20) the volume-state flags, bytes 4 and
		// 5 the session type and number, and bytes 6-7 the count 300.
		assertTrue(result.areAllVolumesReadyForCGroupCreation());
		assertFalse(result.isSessionInInvalidCGroupFormationState());
		assertTrue(result.areStructuresInaccessible());
		assertTrue(result.areSomeVolumesInBadState());
		assertFalse(result.areSomeVolumesInIncorrectState());
		assertEquals(0x40, result.getSessionType());
		assertEquals(9, result.getSessionID());
		assertEquals(300, result.getVolumeCountForNonZeroedOOSBitmap());
	}

	@Test
	public void incrementStatus()
	{
		QueryXDCIncrementStatusResult result = new QueryXDCIncrementStatusResult(new BitmapStream(48)
			.put(0, 1, 0x40).put(1, 1, 0x08).put(2, 1, 0x40).put(3, 1, 7)
			.put(4, 8, 0x100000002L).put(12, 4, 120).put(16, 4, 3600)
			.put(36, 8, 0xFFFFFFFFL).put(44, 4, 42).toStream());

		assertFalse(result.hasNoVolumesInSpecifiedSession());
		assertTrue(result.areSessionIDAndOutOfSyncTracksValid());
		assertTrue(result.isConsistencyGroupCorrupted());
		assertFalse(result.hasAllFCRelationsAsRevertibleInSession());
		assertEquals(7, result.getSessionID());
		// The eight-byte field at offset 4 holds 0x100000002, which does not fit in an int, so the
		// getter must return it as a long with its high part intact.
		assertEquals(0x100000002L, result.getAllOutOfSyncTracks());
		assertEquals(120, result.getOffloadDataRate());
		assertEquals(3600, result.getPredictedTimeToOffloadData());
		// The eight-byte field at 36 has only its low int set to all ones; because the low int is
		// combined unsigned, the result stays 4294967295 rather than -1.
		assertEquals(0xFFFFFFFFL, result.getFCTracksLeftToCopy());
		assertEquals(42, result.getFCSequenceNumber());
	}

	@Test
	public void asyncPPRCStatus()
	{
		// Bytes 2-3 hold the total length 148 and byte 4 the master count 1; the master record
		// starts at byte 6 and its one slave at byte 54, and the association count sits at byte 82
		// with its first entry at 86.
		int[] stream = new BitmapStream(148)
			.put(2, 2, 148).put(4, 1, 1)
			// the master, with one slave
			.put(6, 1, 0x40).put(7, 1, 5).put(8, 1, 2).put(9, 1, 4)
			.put(10, 2, 1000).put(12, 2, 50).put(14, 2, 30)
			.put(16, 8, 1234567890123L).put(24, 8, 1234567000000L).put(32, 4, 3).put(36, 1, 97)
			.put(44, 8, 0x1122334455L).put(52, 1, 1)
			.put(54, 2, 0x1F00).put(56, 2, 0x2F00).put(60, 8, 0x66778899L)
			// one master-slave association, after its count and flags
			.put(82, 1, 1).put(86, 1, 0x40).put(87, 1, 5)
			.toStream();
		QueryAsyncPPRCStatusResult result = new QueryAsyncPPRCStatusResult(stream);

		assertFalse(result.hasNoAsyncPeerToPeerRemoteCopyConfig());
		assertEquals(148, result.getTotalDataLengthInBytes());
		assertEquals(1, result.getMasterInformation().length);
		QueryAsyncPPRCStatusResult.AsyncMasterInformation master = result.getMasterInformation()[0];
		assertEquals(0x40, master.getSessionType());
		assertEquals(5, master.getSessionID());
		assertEquals(2, master.getAsyncPeerToPeerRemoteCopyState());
		assertEquals(4, master.getTheFatalReasonCode());
		assertEquals(1000, master.getTheConsistencyGroupIntervalTime());
		assertEquals(50, master.getTheXDConsistencyMaximumCoordinationInterval());
		assertEquals(30, master.getTheMaximumConsistencyGroupDrainTime());
		assertEquals(1234567890123L, master.getTheCurrentTime());
		assertEquals(1234567000000L, master.getTimeOfFormationOfLastSuccessfulConsistencyGroup());
		assertEquals(3, master.getNumberOfUnsuccessfulAttemptsToFormConsistencyGroup());
		assertEquals(97, master.getPercentageOfSuccessfulCGroupFormationAttempts());
		assertEquals(0x1122334455L, master.getMasterCUSequenceNumber());
		assertEquals(63, master.getTotalNumberOfBytes());

		QueryAsyncPPRCStatusResult.AsyncSlaveInformation slave = master.getSlaveInformation()[0];
		assertEquals(0x1F00, slave.getTheMasterSSID());
		assertEquals(0x2F00, slave.getTheSlaveSSID());
		assertEquals(0x66778899L, slave.getTheSlaveCUSequenceNumber());

		assertEquals(1, result.getSlaveAssociationInformation().length);
		QueryAsyncPPRCStatusResult.AsyncSlaveAssociation association = result.getSlaveAssociationInformation()[0];
		assertEquals(0x40, association.getSessionType());
		assertEquals(5, association.getSessionID());
	}

	@Test
	public void byteAndBitReadingOnTheEdges()
	{
		// The three ints are 0x8000FF01, 0xFFFFFFFF and 0x01020304, so each read below can be
		// checked by hand.
		QueryXDCOutOfSyncStatusResult result = new QueryXDCOutOfSyncStatusResult(new BitmapStream(12)
			.put(0, 4, 0x8000FF01L).put(4, 4, 0xFFFFFFFFL).put(8, 4, 0x01020304L).toStream());

		// bytes within one int, the high bit of the stream kept unsigned
		assertEquals(0x80, result.getByteValue(0, 1));
		// Bytes 2 and 3 of the first int are 0xFF and 0x01, giving 0xFF01.
		assertEquals(0xFF01, result.getByteValue(2, 2));
		// several bytes across an int are refused, as is more than an int
		assertEquals(-1, result.getByteValue(3, 2));
		assertEquals(-1, result.getByteValue(0, 5));
		// A zero length is refused with -1 as well.
		assertEquals(-1, result.getByteValue(0, 0));
		// past the end of the stream
		assertEquals(-1, result.getByteValue(12, 1));
		// longs combine the ints, the low one unsigned
		assertEquals(0xFFFFFFFF01020304L, result.getByteLongValue(4, 8));
		// Three bytes from offset 8 take the top three bytes of 0x01020304, dropping the 04.
		assertEquals(0x010203L, result.getByteLongValue(8, 3));
		assertEquals(-1L, result.getByteLongValue(0, 9));
		// five to seven bytes keep the high bit of the first unsigned
		assertEquals(0x8000FF01FFL, result.getByteLongValue(0, 5));
		// bits, bit 0 the most significant
		assertEquals(1, result.getBitValue(0, 0, 1));
		// Byte 2 is 0xFF, so its bits 0-3 are all set and the four-bit read gives 0x0F.
		assertEquals(0x0F, result.getBitValue(2, 0, 4));
		// Three bits from bit 6 would pass bit 7, the last bit of the byte, so the read returns
		// -1; a start at bit 8 or at a byte past the stream does the same.
		assertEquals(-1, result.getBitValue(0, 6, 3));
		assertEquals(-1, result.getBitValue(0, 8, 1));
		assertEquals(-1, result.getBitValue(12, 0, 1));
		// Byte 3 is 0x01, so its least significant bit, bit 7, is the only one set.
		assertTrue(result.checkBitValue(3, 7));
		assertFalse(result.checkBitValue(3, 6));
	}
}
