package com.ibm.storage.hw.common.ess;

import com.ibm.storage.hw.common.CopyTypeFlags;

/**
 * Specialised Flags for Path commands.
 */
public final class PathFlags extends CopyTypeFlags
{
	private static final long serialVersionUID = 1693517234100001L;

	public static final int PATH_COMMAND_REMOVE = 0x0000;
	public static final int PATH_COMMAND_ESTABLISH = 0x0001;

	public static final int PATH_MODE_FORCE_REPLACE = 0x0001;
	public static final int PATH_MODE_CGROUP = 0x0002;
	public static final int PATH_MODE_FORCE_REMOVE_PPRC_PATH = 0x0003;
	public static final int PATH_MODE_USE_TARGET_PORTS = 0x0004;

	/**
	 *	Creates an instance of PathFlags for the
	 *	establish command
	 */
	public PathFlags()
	{
		super( PATH_COMMAND_ESTABLISH );
	}

	/**
	 * Creates an instance of PathFlags
	 * @param command the command ID
	 */
	public PathFlags( final int command )
	{
		super( command );
	}

	/**
	 * Creates an instance of PathFlags
	 * @param command the command ID
	 */
	public PathFlags(	final int command, final int[] options )
	{
		super( command, options );
	}
}
