/*
 * Checks how a SOAP proxy builds its endpoint URL and its RPC calls. ESSHardwareProxy supplies the
 * real settings. A small BaseSoapProxy subclass takes the name of a property file, so the tests
 * can show what happens with an unreadable protocol and with a file that does not exist.
 */
package proxy.soap.ibm.mdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.URL;

import org.apache.soap.Constants;
import org.apache.soap.rpc.Call;
import org.apache.soap.transport.http.SOAPHTTPConnection;
import org.junit.Test;

import proxy.soap.com.ibm.storage.hw.interfaces.ess.ESSHardwareProxy;

public class BaseSoapProxyTest
{
	@Test
	public void urlFromPropertiesHostPortAndWebLocation() throws Exception
	{
		assertEquals(new URL("http://localhost:9443/ESS_HardwareWeb/servlet/rpcrouter"),
				new ESSHardwareProxy("u", "p").getURL());

		ESSHardwareProxy proxy = new ESSHardwareProxy("somehost", 1234, "u", "p");
		assertEquals(new URL("http://somehost:1234/ESS_HardwareWeb/servlet/rpcrouter"), proxy.getURL());
		URL elsewhere = new URL("http://otherhost:80/rpcrouter");
		proxy.setEndPoint(elsewhere);
		// setEndPoint keeps the very URL object it is given, not an equal copy, which is why
		// assertSame is used here.
		assertSame(elsewhere, proxy.getURL());
	}

	@Test
	public void callCarriesRegistryTargetAndEncoding() throws Exception
	{
		ESSHardwareProxy proxy = new ESSHardwareProxy("u", "p");
		Call call = proxy.createCall();
		// The call shares the proxy's own mapping registry instance, so any type mapped on smr
		// also applies to calls made through it.
		assertSame(proxy.smr, call.getSOAPMappingRegistry());
		assertEquals("urn:xml-soap-essHardware", call.getTargetObjectURI());
		assertEquals(Constants.NS_URI_SOAP_ENC, call.getEncodingStyleURI());
		assertTrue(call.getSOAPTransport() instanceof SOAPHTTPConnection);
	}

	@Test
	public void anUnknownProtocolLeavesNoURL() throws Exception
	{
		assertNull(new TestProxy("BaseSoapProxyUnknownProtocol").getURL());
	}

	@Test(expected = ProxyException.class)
	public void aMissingPropertyFileIsAProxyException() throws Exception
	{
		new TestProxy("NoSuchPropertyFile");
	}

	private static final class TestProxy extends BaseSoapProxy
	{
		TestProxy(String propertyFile) throws ProxyException
		{
			// Every argument except the property file name is fixed, so the tests differ only in
			// which file is loaded.
			super("urn:test", "localhost", 1, "u", "p", "rpcrouter", propertyFile);
		}
	}
}
