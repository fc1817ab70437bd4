package com.ibm.storage.hw.common.ess;

public final class ManageAsyncPPRCFlags extends SessionFlags
{
	private static final long serialVersionUID = 12563099387500001L;

	//
	// Commands
	//
	public static final int COMMAND_START_XDC = 0x0000;
	public static final int COMMAND_PAUSE_XDC = 0x0001;
	public static final int COMMAND_RESUME_XDC = 0x0002;
	public static final int COMMAND_TERMINATE_XDC = 0x0003;

	/**
	 * Creates an instance of ManageAsyncPPRCFlags for the
	 * start command with no options
	 */
	public ManageAsyncPPRCFlags()
	{
		super( COMMAND_START_XDC, new int[0] );
	}

	/**
	 * Creates an instance of ManageAsyncPPRCFlags
	 * @param command the command ID
	 */
	public ManageAsyncPPRCFlags( final int command )
	{
		super( command );
	}

	/**
	 * Creates an instance of ManageAsyncPPRCFlags
	 * @param command the command ID
	 */
	public ManageAsyncPPRCFlags(	final int command, final int[] options )
	{
		super( command, options );
	}
}
