package com.ibm.storage.hw.common;

import java.io.Serializable;
import java.util.Vector;

/**
 * Base class of the copy service command flags: a command and its options.
 */
public abstract class CopyTypeFlags implements Serializable
{
	private static final long serialVersionUID = 1000000000000007L;

	private int		command;
	private Vector	options = new Vector();

	/**
	 * Creates flags for a command with no options.
	 * @param command the command ID
	 */
	protected CopyTypeFlags( final int command )
	{
		this.command = command;
	}

	/**
	 * Creates flags for a command with options.
	 * @param command the command ID
	 * @param options the option IDs
	 */
	protected CopyTypeFlags( final int command, final int[] options )
	{
		this( command );
		for (int i = 0; options != null && i < options.length; i++)
		{
			this.options.addElement( new Integer( options[i] ) );
		}
	}

	/** @return the command ID */
	public int getCommand()
	{
		return command;
	}

	/** @param command the command ID */
	public void setCommand( final int command )
	{
		this.command = command;
	}

	/**
	 * Get the options.
	 * @return a Vector of Integer option IDs
	 */
	public Vector getAllOptions()
	{
		return options;
	}

	/**
	 * Replace the options.
	 * @param newOptions a Vector of Integer option IDs; null leaves no options
	 */
	public void replaceAllOptions( final Vector newOptions )
	{
		options = (newOptions == null) ? new Vector() : new Vector( newOptions );
	}
}
