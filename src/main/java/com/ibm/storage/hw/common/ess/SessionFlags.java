package com.ibm.storage.hw.common.ess;

import com.ibm.storage.hw.common.CopyTypeFlags;

public class SessionFlags extends CopyTypeFlags
{
	private static final long serialVersionUID = 1832465762300001L;

	//
	//	Session Types
	//
	public static final String SESSION_TYPE_XDC = "0x" + Integer.toHexString(ESSSession.SESSION_TYPE_XDC);
	/**
	 * Each type string is "0x" plus the lowercase, unpadded hex of the ESSSession value. For
	 * example, 26 would give "0x1a".
	 */
	public static final String SESSION_TYPE_FLASH_COPY = "0x" + Integer.toHexString(ESSSession.SESSION_TYPE_FLASH_COPY);
	public static final String SESSION_TYPE_PPRC = "0x" + Integer.toHexString(ESSSession.SESSION_TYPE_PPRC);
	public static final String SESSION_TYPE_XRC = "0x" + Integer.toHexString(ESSSession.SESSION_TYPE_XRC);

	public static final int COMMAND_UNKNOWN = -1;

	/**
	 * This private field is never reassigned in this class, so getSessionType always returns the
	 * XDC type string.
	 */
	private String sessionType = SESSION_TYPE_XDC;

	/**
	 * Creates an instance of SessionFlags with an
	 * unknown command
	 */
	public SessionFlags()
	{
		// -1 marks flags created without a command.
		super( COMMAND_UNKNOWN );
	}

	/**
	 * Creates an instance of SessionFlags
	 * @param command the command ID
	 */
	public SessionFlags( final int command )
	{
		super( command );
	}

	/**
	 * Creates an instance of SessionFlags
	 * @param command the command ID
	 */
	public SessionFlags(	final int command, final int[] options )
	{
		super( command, options );
	}

	public final String getSessionType()
	{
		return sessionType;
	}
}
