package com.ibm.storage.hw.common;

import java.io.Serializable;

/**
 * A volume with its FlashCopy peer.
 */
public interface FCPeer extends Serializable
{
	/** @return the FlashCopy peer of the volume */
	VolumeIdentification getFCPeer();

	/** @param fcPeer the FlashCopy peer of the volume */
	void setFCPeer( VolumeIdentification fcPeer );
}
