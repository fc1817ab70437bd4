package com.ibm.storage.hw.common.ess;

import com.ibm.storage.hw.common.CopyTypeFlags;

/**
 * Specialised FLags for FC commands.
 */
public final class FCFlags extends CopyTypeFlags
{
	private static final long serialVersionUID = 1654381687400001L;

	public static final int FC_COMMAND_ESTABLISH = 0x0001;
	public static final int FC_COMMAND_WITHDRAW = 0x0002;
	public static final int FC_COMMAND_INCREMENT = 0x0003;
	public static final int FC_COMMAND_RESTORE_FROM_TARGET = 0x0004;

	public static final int FC_MODE_NOCOPY = 0x0002;
	public static final int FC_MODE_ONLINE_TGT = 0x0003;
    public static final int FC_MODE_ACCEL_DESTAGE = 0x0004;
	public static final int FC_MODE_PERSISTANT_FC = 0x0005;
	public static final int FC_MODE_FREEZE = 0x0007;
	public static final int FC_MODE_INCR_FC_INHIBIT_WRITES_TO_TARGET = 0x0009;
	public static final int FC_MODE_ISSUE_TO_TARGET = 0x000a;
	public static final int FC_MODE_NO_RECORD_CHANGE = 0x000b;
	public static final int FC_MODE_INITIATE_BACKGROUND_COPY = 0x000c;
	public static final int FC_MODE_COMMIT = 0x000f;
	public static final int FC_MODE_REVERT = 0x0010;
	
	/**
	 * Creates an instance of FCFlags for the establish command
	 * with no options
	 */
	public FCFlags()
	{
		super( FC_COMMAND_ESTABLISH, new int[0] );
	}

	/**
	 * Creates an instance of FCFlags
	 * @param command the command ID
	 */
	public FCFlags( final int command )
	{
		super( command );
	}

	/**
	 * Creates an instance of FCFlags
	 * @param command the command ID
	 */
	public FCFlags(	final int command, final int[] options )
	{
		super( command, options );
	}
}
