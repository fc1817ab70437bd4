package com.ibm.storage.hw.results.ess;

import com.ibm.storage.hw.results.HWCmdResult;

/**
 * Abstract base class to be used for all the results of the session query
 * commands
 */
public abstract class QuerySessionResult extends HWCmdResult {

    // define all possible session types
    public static final int SESSION_TYPE_XDC = 0x40;
    public static final int SESSION_TYPE_FLASH_COPY = 0x30;
    public static final int SESSION_TYPE_PPRC = 0x20;
    public static final int SESSION_TYPE_XRC = 0x10;

    /** invalid bit indicator */
    protected static final int INVALID_BYTE_BIT_VALUE = -1;

    /** an integer represents 4 bytes */
    protected static final int NUMBER_BYTES_PER_INTEGER = 4;
    /** define 8 bits per byte */
    protected static final int NUMBER_BITS_PER_BYTE = 8;

    // define a bit-mask for extracting bytes from a 32 bit integer
    private static final int[] MASK_BYTE = {0x000000FF, 0x0000FFFF, 0x00FFFFFF, 0xFFFFFFFF};

    // define a bit-mask for extracting bits from a byte
    private static final int[] MASK_BIT = {Integer.parseInt("00000001",2),
                                     Integer.parseInt("00000011",2),
                                     Integer.parseInt("00000111",2),
                                     Integer.parseInt("00001111",2),
                                     Integer.parseInt("00011111",2),
                                     Integer.parseInt("00111111",2),
                                     Integer.parseInt("01111111",2),
                                     Integer.parseInt("11111111",2)};

    /**
     * define NO-RETURN-CODE, i.e., there is not code returned by the ESS CLI
     * invocation
     */
    public static final int NO_RETURN_CODE = 0x0;

    /** the return code from the ESS CLI */
    private int commandReturnCode = NO_RETURN_CODE;

    /** Field containing all the structured bitmap information */
    private int[] bitmapStream = null;

    /**
     * Constructs an <code>QuerySessionResult</code> object with the specified
     * return code (the result object will be created with the CMD-SUCCESS
     * message)
     * 
     * @param commandReturnCode the return code from the ESS CLI
     */
    public QuerySessionResult(int commandReturnCode) {

        // delegate to the HWCmdResult object
        super("IWNH1000I", new String[] {} );

        // On this path bitmapStream stays null, so the readers need setBitmapStream first.
        this.commandReturnCode = commandReturnCode;
    }

    /**
     * Constructs an <code>HWCmdResult</code> object with the specified message
     * key and message inserts.
     * 
     * @param msgKey the message key of the HW message
     * @param msgInserts the message inserts of the HW message
     */
    public QuerySessionResult(String msgKey, String[] msgInserts) {
        // On this path commandReturnCode stays NO_RETURN_CODE.
        super(msgKey, msgInserts);
    }

    /**
     * Return the ESS CLI invocation return code
     * 
     * @return - Return Code
     */
    public int getCommandReturnCode() {
        return commandReturnCode;
    }

    /**
     * Set the ESS CLI invocation return code
     * 
     * @param commandReturnCode the return code from the ESS CLI
     */
    public void setCommandReturnCode(int commandReturnCode) {
        this.commandReturnCode = commandReturnCode;
    }

    /**
     * Get the bitmap bytes steam
     * 
     * @return - bitmap bytes
     */
    public int[] getBitmapStream() {
        // This returns the stored array itself, not a copy, so changes to it change what the
        // readers return.
        return bitmapStream;
    }

    /**
     * Set the bitmap bytes stream and interpret it
     * 
     * @param bitmapStream - the bitmap bytes
     */
    public void setBitmapStream(int[] bitmapStream) {
        // The field is assigned before buildBitmapResult runs, because the byte and bit readers
        // work on this field, not on the argument.
        this.bitmapStream = bitmapStream;
        buildBitmapResult(bitmapStream);
    }

    /**
     * INTERNAL ONLY: Call this method to interpret the bitmap information
     * 
     * @param bitmapStream - the bytes to interpret
     */
    protected abstract void buildBitmapResult(int[] bitmapStream);

    /**
     * INTERNAL ONLY: Get the long value represented by the spefied number of
     * bytes (numberOfBytes) in the bitmap starting at the specified byte number
     * (byteNumber) value - a maximum of 8 bytes is allowed
     * 
     * @param byteNumber - the starting byte number
     * @param numberOfBytes - the number of bytes
     * @return - the long value represented by the 'numberOfBytes' bytes
     * starting at 'byteNumber'
     */
    protected long getByteLongValue(int byteNumber, int numberOfBytes) {

        // Eight bytes is the width of a long. A count outside 1..8 returns INVALID_BYTE_BIT_VALUE,
        // widened to -1L.
        if (numberOfBytes <= 0 || numberOfBytes > 8) {
            return INVALID_BYTE_BIT_VALUE;
        }

        // Whole 4-byte elements are read first, and the 1-3 leftover bytes are appended below
        // them, big-endian. A count of 4 or more needs byteNumber to be a multiple of 4, because a
        // 4-byte read that does not start on an element boundary gives INVALID_BYTE_BIT_VALUE.
        // Example: 6 bytes at byte 4 takes element 1 unsigned, shifts it left 16 bits and adds
        // bytes 8-9 from element 2.
        long returnValue = 0;

        // compute the number of integers to load
        int numberInts = numberOfBytes / NUMBER_BYTES_PER_INTEGER;

        // compute the leftover bytes
        int leftOverBytes = numberOfBytes % NUMBER_BYTES_PER_INTEGER;

        // load the data
        if (numberInts > 1) {
            // for long values (> 4 bytes), we should combine the integer at
            // 'byteNumber' with the integer that follows it
            // in other words, 0x0A0A0A0A should be combined to 0x0B0B0B0B so we
            // have a long result
            // of 0x0A0A0A0A0B0B0B0B
            for (int i = 0; i < numberInts; i += 2) {
                // get the integer values at 'byteNumber' and after
                int byteValues1 = getByteValue(byteNumber + (NUMBER_BYTES_PER_INTEGER * i),
                                               NUMBER_BYTES_PER_INTEGER);
                // With at most 8 bytes, numberInts is 2 here, so the loop runs once with i = 0 and
                // the running total is shifted by zero. The high element is sign-extended when
                // widened, but the 32-bit shift pushes those extension bits out.
                int byteValues2 = getByteValue(byteNumber + (NUMBER_BYTES_PER_INTEGER * (i + 1)),
                                               NUMBER_BYTES_PER_INTEGER);
                // combine them to a long value (the low integer is taken unsigned)
                long byteCombination = (((long) byteValues1) << 32) + (byteValues2 & 0xFFFFFFFFL);
                // add this combination to the total result but shift by the
                // current position
                returnValue = (returnValue << (NUMBER_BITS_PER_BYTE * i)) + byteCombination;
            }
        } else if (numberInts == 1) {
            // no need to combine anything
            returnValue = getByteValue(byteNumber, NUMBER_BYTES_PER_INTEGER) & 0xFFFFFFFFL;
        }

        // we have to add the leftover bytes too (if there are any)
        if (leftOverBytes > 0) {
            // shift the current long result by the leftover byte fields and add
            // the new byte
            returnValue = (returnValue << (leftOverBytes * NUMBER_BITS_PER_BYTE)) + getByteValue(byteNumber + NUMBER_BYTES_PER_INTEGER * numberInts,
                                                                                                  leftOverBytes);
        }

        return returnValue;
    }

    /**
     * INTERNAL ONLY: Get the integer value represented by the spefied number of
     * bytes (numberOfBytes) in the bitmap starting at the specified byte number
     * (byteNumber) value - a maximum of 4 bytes is allowed
     * 
     * @param byteNumber - the starting byte number
     * @param numberOfBytes - the number of bytes
     * @return - the integer value represented by the 'numberOfBytes' bytes
     * starting at 'byteNumber'
     */
    protected int getByteValue(int byteNumber, int numberOfBytes) {

        // Bytes are numbered from the most significant byte of bitmapStream[0], so byte 5 is the
        // second-highest byte of element 1. A count outside 1..4 is rejected.
        if (numberOfBytes <= 0 || numberOfBytes > NUMBER_BYTES_PER_INTEGER) {
            return INVALID_BYTE_BIT_VALUE;
        }

        // The result stays INVALID_BYTE_BIT_VALUE when byteIndex is past the end of the stream, or
        // when the requested bytes would cross into the next element. bitmapStream must be set,
        // because a null stream throws NullPointerException below.
        int returnValue = INVALID_BYTE_BIT_VALUE;

        // byteNumber / NUMBER_BYTES_PER_INTEGER indicates which element of the
        // bitmap
        int byteIndex = byteNumber / NUMBER_BYTES_PER_INTEGER;

        // byteNumber % NUMBER_BYTES_PER_INTEGER indicates where in this
        // element
        // is the byte
        int modValue = byteNumber % NUMBER_BYTES_PER_INTEGER;

        // number of bytes to shift right so the requested bytes end up at the
        // low end of the integer, e.g.
        //
        // modValue numberOfBytes shiftBack
        // 0 1 3
        // 1 1 2
        // 2 1 1
        // 3 1 0
        //
        // 0 2 2
        // 1 2 1
        // 2 2 0
        //
        // 0 4 0
        //
        // a negative value means the requested bytes do not fit in one
        // element and is rejected below
        int shiftBack = NUMBER_BYTES_PER_INTEGER - modValue - numberOfBytes;

        // get the value if we are within range
        if (byteIndex < bitmapStream.length && shiftBack >= 0) {
            // The shift is arithmetic. For 1-3 bytes the mask clears the sign-extended bits; for 4
            // bytes the whole element comes back as a signed int. Example: byte 6 (element 1,
            // modValue 2) with 1 byte shifts right 8 bits and masks with 0xFF.
            returnValue = (bitmapStream[byteIndex] >> shiftBack * NUMBER_BITS_PER_BYTE)
                          & MASK_BYTE[numberOfBytes - 1];
        }

        return returnValue;
    }

    /**
     * INTERNAL ONLY: This method checks the specified number of bits
     * (numberOfBits) in a byte. We start checking this bits from 'bitNumber' -
     * a maximum of 8 bits is allowed to be checked
     * 
     * @param byteNumber - the byte number containing the required bits
     * @param bitNumber - the start bit number to be used (zero-based)
     * @param numberOfBits - the number of bits to be checked
     * @return - the integer value represented by the specified number of bits
     * inside a byte
     */
    protected int getBitValue(int byteNumber, int bitNumber, int numberOfBits) {

        // sanity checking
        if (numberOfBits <= 0
            || numberOfBits > NUMBER_BITS_PER_BYTE
            || (bitNumber < 0 || bitNumber >= NUMBER_BITS_PER_BYTE)
            || (bitNumber % NUMBER_BITS_PER_BYTE > NUMBER_BITS_PER_BYTE - numberOfBits)) {
            // Bit 0 is the most significant bit of the byte, and the bits
            // bitNumber..bitNumber+numberOfBits-1 must stay within 0..7. For example, bitNumber 6
            // with 3 bits is rejected.
            return INVALID_BYTE_BIT_VALUE;
        }

        // get the value at that byte number
        int byteValue = getByteValue(byteNumber, 1);

        // A 1-byte read yields 0..255, so -1 here can only mean the byte could not be read.
        if (byteValue == INVALID_BYTE_BIT_VALUE) {
            return INVALID_BYTE_BIT_VALUE;
        }

        // compute the shift back value
        int shiftBack = NUMBER_BITS_PER_BYTE - bitNumber - numberOfBits;
        // get the expanded value
        int returnValue = (byteValue >> shiftBack) & MASK_BIT[numberOfBits - 1];

        // The result lies in 0..2^numberOfBits-1. For example, bitNumber 2 with 3 bits shifts
        // right 3 and keeps mask 0b111, which is bits 2-4 counted from the top.
        return returnValue;
    }

    /**
     * INTERNAL ONLY: This method checks if the specified bit (bitNumber) in a
     * byte is 1 (one) or 0 (zero).
     * 
     * @param byteNumber - the byte number containing the bit to be checked
     * @param bitNumber - the bit within the byte to be checked (this should be
     * a value between 0 (zero) and 7 (seven), bit 0 being the most significant
     * one).
     * @return - boolean indicating if the bit was 1 or not. If the specified
     * position for the bit cannot be accessed this method returns false.
     */
    protected boolean checkBitValue(int byteNumber, int bitNumber) {
        // An unreadable position yields INVALID_BYTE_BIT_VALUE, which is not 1, so it returns
        // false just as a 0 bit does.
        return (getBitValue(byteNumber, bitNumber, 1) == 1);
    }
}
