package com.ibm.storage.hw.common.ess;

import com.ibm.storage.hw.common.CopyTypeFlags;

/**
 * Specialised flags for PPRC commands.
 */
public final class PPRCFlags extends CopyTypeFlags
{
	private static final long serialVersionUID = 13354177854100001L;

	public static final int PPRC_COMMAND_ESTABLISH_PAIR = 0x0001;
	public static final int PPRC_COMMAND_RESYNC_PAIR = 0x0002;
	public static final int PPRC_COMMAND_DELETE_PAIR = 0x0003;
	public static final int PPRC_COMMAND_SUSPEND_PAIR = 0x0004;
	public static final int PPRC_COMMAND_FREEZE_CGROUP = 0x0005;
	public static final int PPRC_COMMAND_THAW_CGROUP = 0x0006;
	public static final int PPRC_COMMAND_RESET_TO_ASYNC = 0x0007;
	public static final int PPRC_COMMAND_RESET_TO_SYNC = 0x0008;

	public static final int PPRC_MODE_FULL_COPY = 0x0001;
	public static final int PPRC_MODE_NO_COPY = 0x0002;
	public static final int PPRC_MODE_CRITICAL = 0x0004;
	public static final int PPRC_MODE_ONLINE_SEC = 0x0005;
    public static final int PPRC_MODE_ISSUE_SEC = 0x0007;
	public static final int PPRC_MODE_EXTENDED_DISTANCE = 0x0008;
	public static final int PPRC_MODE_SUS_AFTER_EST = 0x0009;
	public static final int PPRC_MODE_FAILOVER = 0x000a;
	public static final int PPRC_MODE_FAILBACK = 0x000b;
	public static final int PPRC_MODE_CASCADE = 0x000c;
	public static final int PPRC_MODE_ASYNC = 0x000d;
	
	/**
	 * Creates an instance of PPRCFlags for the establish pair
	 * command with no options
	 */
	public PPRCFlags()
	{
		super( PPRC_COMMAND_ESTABLISH_PAIR, new int[0] );
	}

	/**
	 * Creates an instance of PPRCFlags
	 * @param command the command ID
	 */
	public PPRCFlags( final int command )
	{
		super( command );
	}

	/**
	 * Creates an instance of PPRCFlags
	 * @param command the command ID
	 */
	public PPRCFlags(	final int command, final int[] options )
	{
		super( command, options );
	}
}
