/*
 * Stand-in for the ESS Hardware App Server (not the real server): builds the
 * bitmap streams its session queries answer with.
 */
package proxy.soap.ibm.mdm;

/**
 * A bitmap stream being written: values set at their byte offsets, packed
 * four bytes to an int, the most significant byte first, as the project's
 * decoders (QuerySessionResult) read them.
 */
public final class BitmapStream
{
    private final int[] stream;

    /**
     * @param length the number of bytes of the stream
     */
    public BitmapStream(int length)
    {
        stream = new int[(length + 3) / 4];
    }

    /**
     * Writes a value into the bytes that start at an offset.
     *
     * @param offset the first byte
     * @param numberOfBytes how many bytes the value takes
     * @param value the value, written most significant byte first
     * @return this stream
     */
    public BitmapStream put(int offset, int numberOfBytes, long value)
    {
        for (int i = numberOfBytes - 1; i >= 0; i--, value >>>= 8) {
            int shift = (3 - (offset + i) % 4) * 8;
            stream[(offset + i) / 4] |= (int) (value & 0xFF) << shift;
        }
        return this;
    }

    /** @return the stream */
    public int[] toStream()
    {
        return stream;
    }
}
