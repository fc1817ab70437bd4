package proxy.soap.com.ibm.storage.hw.interfaces.ess;

import org.junit.After;
import org.junit.Before;

import proxy.soap.ibm.mdm.ESSHardwareAppServer;

/**
 * Starts the stand-in ESS Hardware App Server on a free localhost port for
 * each test, with a proxy that calls it.
 */
public abstract class StandInTestCase
{
	protected ESSHardwareAppServer server;
	protected ESSHardwareProxy proxy;

	@Before
	public void startServer() throws Exception
	{
		// Port 0 lets the server take any free port, read back through getPort, so runs don't
		// collide.
		server = new ESSHardwareAppServer(0, "admin", "secret");
		proxy = new ESSHardwareProxy("localhost", server.getPort(), "admin", "secret");
	}

	@After
	public void stopServer() throws Exception
	{
		server.stop();
	}
}
