package com.ibm.storage.hw.common.ess;

import com.ibm.storage.hw.common.FCPeer;
import com.ibm.storage.hw.common.PPRCPeer;
import com.ibm.storage.hw.common.VolumeIdentification;

/**
 *
 *	ESS specific implementation of the PPRCPeer and FCPeer objects.
 *	<br><br>
 *
 */
public final class ESSVolumePeer implements PPRCPeer, FCPeer
{
	private static final long serialVersionUID = 17631835141600001L;

	public static final int FCPEER = 0;
	public static final int PPRCPEER = 1;
		
    private ESSVolumeIdentification	theVolume = null;
    private VolumeIdentification	pprcPeer = null;
	private VolumeIdentification	fcPeer	 = null;

    public ESSVolumePeer()
    {
        theVolume 	= null;
        pprcPeer	= null;
        fcPeer		= null;
    }

    public ESSVolumePeer(ESSVolumeIdentification theVolume)
    {
        this.theVolume = theVolume;
        pprcPeer	= null;
        fcPeer		= null;
    }

    /**
     *	Get the PPRC peer.
     *	@return The PPRC peer.
     */
    public VolumeIdentification getPPRCPeer()
    {
        return pprcPeer;
    }

    /**
     *	Set the PPRC peer.
     *	@param	pprcPeer	The PPRC peer.
     */
    public void setPPRCPeer( final VolumeIdentification pprcPeer )
    {
        this.pprcPeer = pprcPeer;
    }

    /**
     *	Get the FC peer.
     *	@return The FC peer.
     */
	public VolumeIdentification getFCPeer()
	{
		return fcPeer;
	}

    /**
     *	Set the FC peer.
     *	@param	fcPeer	The FC peer.
     */
	public void setFCPeer( final VolumeIdentification fcPeer )
	{
		this.fcPeer = fcPeer;
	}

	public VolumeIdentification getVolume()
	{
		return theVolume;
	}

	public void setVolume(	final VolumeIdentification theVolume )
	{
		this.theVolume = (ESSVolumeIdentification)theVolume;
	}

	public VolumeIdentification[] getVolumePeers()
	{
		return new VolumeIdentification[]
		{
			fcPeer,
			pprcPeer
		};
	}
}
