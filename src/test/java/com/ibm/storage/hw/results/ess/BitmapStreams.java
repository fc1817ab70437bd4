package com.ibm.storage.hw.results.ess;

/**
 * Builds the bitmap streams of the decoder tests: bytes set at their offsets,
 * packed four to an int, most significant byte first.
 */
final class BitmapStreams
{
	private final int[] stream;

	BitmapStreams(int length)
	{
		stream = new int[(length + 3) / 4];
	}

	/** Writes value into the numberOfBytes bytes that start at offset. */
	BitmapStreams put(int offset, int numberOfBytes, long value)
	{
		for (int i = numberOfBytes - 1; i >= 0; i--, value >>>= 8)
		{
			int shift = (3 - (offset + i) % 4) * 8;
			stream[(offset + i) / 4] |= (int) (value & 0xFF) << shift;
		}
		return this;
	}

	int[] toStream()
	{
		return stream;
	}
}
