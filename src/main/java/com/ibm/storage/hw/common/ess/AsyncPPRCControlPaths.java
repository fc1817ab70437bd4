/*
 * Keeps an ordered list of control path strings, each built from a source and a target box name,
 * LSS and SSID. Adds and removes both go through buildControlPathString, so a removal matches only
 * an entry whose six values are all equal. setAllControlPaths replaces the list with the caller's
 * strings as given. equals and hashCode compare toString output, so two instances match only when
 * they hold the same paths in the same order.
 */
package com.ibm.storage.hw.common.ess;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
A class that represents information about control paths for an asynchronous PPRC configuration.
The control paths are returned as ESS strings.  Use of this class is mainly as an input parameter to a function.
It provides access to data that is obtained by other calls to the system for the most part.
*/
public final class AsyncPPRCControlPaths implements Serializable {
	
	private final static String PATH_LOCATION_SEPARATOR = ":";
	private final static String PATH_SEPARATOR = "-";
	
	/**
	 * Holds String entries in insertion order; the add methods skip strings already present.
	 */
	private List controlPaths = null;
	
	public AsyncPPRCControlPaths() {
		controlPaths = new ArrayList();
	}
	
	public synchronized void addControlPath( ESSPathIdentification essPath ) {
		
		if ( essPath == null ) {
			return;
		}
		
		// A null path is ignored, so no entry is built from a missing identification.
		addControlPath( essPath.getSourceBoxName(), essPath.getSourceLSS(), essPath.getSourceSSID(), 
			essPath.getTargetBoxName(), essPath.getTargetLSS(), essPath.getTargetSSID() );
	}
	
	public synchronized void addControlPath( String sourceESSName, int sourceLSS, int sourceSSID, String targetESSName, int targetLSS, int targetSSID ) {
		
		String controlPath = buildControlPathString( sourceESSName, sourceLSS, sourceSSID, targetESSName, targetLSS, targetSSID );
		
		// Duplicates are detected by string equality of the built path, not by the six separate
		// values.
		if( !controlPaths.contains( controlPath ) ) {
			controlPaths.add( controlPath );
		}
	}
	
	public synchronized void removeControlPath( ESSPathIdentification essPath ) {
		
		if ( essPath == null ) {
			return;
		}
		
		removeControlPath( essPath.getSourceBoxName(), essPath.getSourceLSS(), essPath.getSourceSSID(), 
			essPath.getTargetBoxName(), essPath.getTargetLSS(), essPath.getTargetSSID() );
	}
	
	public synchronized void removeControlPath( String sourceESSName, int sourceLSS, int sourceSSID, String targetESSName, int targetLSS, int targetSSID ){
		// Removes the first equal string; nothing happens when no entry matches.
		controlPaths.remove( buildControlPathString( sourceESSName, sourceLSS, sourceSSID, targetESSName, targetLSS, targetSSID ) );
	}
	
	private String buildControlPathString( String sourceESSName, int sourceLSS, int sourceSSID, String targetESSName, int targetLSS, int targetSSID ) { 
		
		// Example: box "A", LSS 16, SSID 255, target "B", LSS 1, SSID 4660 gives
		// "A:10:ff-B:1:1234".
		return new StringBuffer()
			.append( sourceESSName )
			.append( PATH_LOCATION_SEPARATOR )
			.append( convertToHexString( sourceLSS ) )
			.append( PATH_LOCATION_SEPARATOR )
			.append( convertToHexString( sourceSSID ) )
			.append( PATH_SEPARATOR )
			.append( targetESSName )
			.append( PATH_LOCATION_SEPARATOR )
			.append( convertToHexString( targetLSS ) )
			.append( PATH_LOCATION_SEPARATOR )
			.append( convertToHexString( targetSSID ) )
			.toString();
	}
	
	private String convertToHexString( int integerValue ) { 
		// Negative values come out as two's complement hex, so -1 becomes "ffffffff".
		return Integer.toHexString( integerValue );
	}
	
	public synchronized String[] getAllControlPaths() {
		return ( String[] ) controlPaths.toArray( new String[ controlPaths.size() ] );
	}
	
	public synchronized void setAllControlPaths( String[] stringControlPaths ) {
		
		// The list is cleared before the null check, so passing null empties it.
		controlPaths.clear();
		
		if ( stringControlPaths == null ) {
			return;
		}
		
		// Strings are added without the duplicate check or any format check.
		controlPaths.addAll( Arrays.asList( stringControlPaths ) ); 
	}
	
	public synchronized String toString() {
		
		StringBuffer strBuf = new StringBuffer( "ControlPaths: " );
		int arrLen = controlPaths.size();
		
		// An empty list prints as "ControlPaths: NONE".
		if ( arrLen != 0 ) {
			for( int i = 0; i < arrLen; i++ ) {
				strBuf.append( new StringBuffer().append( "[" ).append( controlPaths.get( i ) ).append( "]" ).toString() );
			}
		} else {
			strBuf.append( "NONE" );
		}
		
		return strBuf.toString();
	}
	
	public boolean equals( Object obj ) {
		
		if( !( obj instanceof AsyncPPRCControlPaths ) ) {
			return false;
		}
		
		AsyncPPRCControlPaths theObj = ( AsyncPPRCControlPaths ) obj;
		return toString().equals( theObj.toString() );
	}
	
	public int hashCode() {
		return toString().hashCode();
	}
	
}
