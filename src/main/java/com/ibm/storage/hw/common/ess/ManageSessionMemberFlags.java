package com.ibm.storage.hw.common.ess;

public final class ManageSessionMemberFlags extends SessionFlags
{
	private static final long serialVersionUID = 17624903200001L;

	//
	// Commands
	//
	public static final int COMMAND_ADD_MEMBER = 0;
	public static final int COMMAND_REMOVE_MEMBER = 1;

	/**
	 * Creates an instance of ManageSessionMemberFlags for the
	 * add member command with no options
	 */
	public ManageSessionMemberFlags()
	{
		super( COMMAND_ADD_MEMBER, new int[0] );
	}

	/**
	 * Creates an instance of ManageSessionMemberFlags
	 * @param command the command ID
	 */
	public ManageSessionMemberFlags( final int command )
	{
		super( command );
	}

	/**
	 * Creates an instance of ManageSessionMemberFlags
	 * @param command the command ID
	 */
	public ManageSessionMemberFlags(	final int command, final int[] options )
	{
		super( command, options );
	}
}
