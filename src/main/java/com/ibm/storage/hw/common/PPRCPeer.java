package com.ibm.storage.hw.common;

import java.io.Serializable;

/**
 * A volume with its PPRC (remote copy) peer.
 */
public interface PPRCPeer extends Serializable
{
	/** @return the PPRC peer of the volume */
	VolumeIdentification getPPRCPeer();

	/** @param pprcPeer the PPRC peer of the volume */
	void setPPRCPeer( VolumeIdentification pprcPeer );
}
