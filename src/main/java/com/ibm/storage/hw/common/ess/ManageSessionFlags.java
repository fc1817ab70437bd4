package com.ibm.storage.hw.common.ess;

public final class ManageSessionFlags extends SessionFlags
{
	private static final long serialVersionUID = 176767454300001L;

	//
	// Commands
	//
	public static final int COMMAND_OPEN_SESSION = 0;
	public static final int COMMAND_CLOSE_SESSION = 1;

	/**
	 * Creates an instance of ManageSessionFlags for the
	 * open session command with no options
	 */
	public ManageSessionFlags()
	{
		super( COMMAND_OPEN_SESSION, new int[0] );
	}

	/**
	 * Creates an instance of ManageSessionFlags
	 * @param command the command ID
	 */
	public ManageSessionFlags( final int command )
	{
		super( command );
	}

	/**
	 * Creates an instance of ManageSessionFlags
	 * @param command the command ID
	 */
	public ManageSessionFlags(	final int command, final int[] options )
	{
		super( command, options );
	}
}
