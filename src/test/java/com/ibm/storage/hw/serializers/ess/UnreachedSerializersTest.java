/*
 * Sends an ESSVolumePeer, a QueryAsyncMasterStatusResult and a GenericPathStateResult through SOAP
 * encoding and back, using the mapping registry held by an ESSHardwareProxy plus two mappings
 * added here. roundTrip marshals the value as a SOAP-encoded Parameter into text, parses that text
 * into a namespace-aware DOM and unmarshals the root element, so each test checks only what
 * survives the written form.
 */
package com.ibm.storage.hw.serializers.ess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.storage.hw.common.GenericPathIdentification;
import com.ibm.storage.hw.common.ess.ESSVolumeIdentification;
import com.ibm.storage.hw.common.ess.ESSVolumePeer;
import com.ibm.storage.hw.results.GenericPathStateResult;
import com.ibm.storage.hw.results.ess.QueryAsyncMasterStatusResult;
import com.ibm.storage.hw.results.ess.QueryAsyncPPRCStatusResult;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.soap.Constants;
import org.apache.soap.encoding.SOAPMappingRegistry;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.RPCConstants;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.QName;
import org.junit.Test;
import org.xml.sax.InputSource;

import proxy.soap.com.ibm.storage.hw.interfaces.ess.ESSHardwareProxy;

/**
 * The serializers no proxy call reaches, mapped beside the proxy's own types
 * (or only registered by the proxy) and sent there and back.
 */
public class UnreachedSerializersTest
{
	/**
	 * Prefix of the namespace URI for each added type; the type name is appended to it and also
	 * serves as the element's local name.
	 */
	private static final String URN = "urn:xml-soap-essHardware-";

	private static Object roundTrip(SOAPMappingRegistry smr, Class type, Object value) throws Exception
	{
		StringWriter sink = new StringWriter();
		// The same registry is used in both directions, so the serializer chosen for writing and
		// the deserializer chosen for reading come from one set of mappings.
		smr.marshall(Constants.NS_URI_SOAP_ENC, Parameter.class,
				new Parameter("value", type, value, Constants.NS_URI_SOAP_ENC), null, sink, new NSStack(), new SOAPContext());
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Namespace awareness lets the prefixed names in the written text resolve to their URIs
		// when the element is read back.
		factory.setNamespaceAware(true);
		org.w3c.dom.Element element = factory.newDocumentBuilder()
				.parse(new InputSource(new StringReader(sink.toString()))).getDocumentElement();
		// The root element is the written parameter; unmarshalling it yields a Bean whose value is
		// a Parameter, and the original object is that Parameter's value.
		Parameter param = (Parameter) smr.unmarshall(Constants.NS_URI_SOAP_ENC, RPCConstants.Q_ELEM_PARAMETER,
				element, new SOAPContext()).value;
		return param.getValue();
	}

	private static SOAPMappingRegistry registry() throws Exception
	{
		// Starting from the proxy's registry lets types it already maps, such as the volume
		// identifications inside a peer, be nested in the added ones.
		SOAPMappingRegistry smr = new ProxyRegistry().registry();
		// Each serializer class is registered as both the serializer and the deserializer under a
		// type name built from URN.
		smr.mapTypes(Constants.NS_URI_SOAP_ENC, new QName(URN + "ESSVolumePeer", "ESSVolumePeer"),
				ESSVolumePeer.class, new ESSVolumePeerSerializer(), new ESSVolumePeerSerializer());
		smr.mapTypes(Constants.NS_URI_SOAP_ENC, new QName(URN + "QueryAsyncMasterStatusResult", "QueryAsyncMasterStatusResult"),
				QueryAsyncMasterStatusResult.class, new QueryAsyncMasterStatusResultSerializer(),
				new QueryAsyncMasterStatusResultSerializer());
		return smr;
	}

	@Test
	public void volumePeerRoundTrip() throws Exception
	{
		ESSVolumePeer peer = new ESSVolumePeer(new ESSVolumeIdentification("A", 0x10, 1));
		peer.setPPRCPeer(new ESSVolumeIdentification("B", 0x11, 2));

		ESSVolumePeer back = (ESSVolumePeer) roundTrip(registry(), ESSVolumePeer.class, peer);
		assertEquals("ESS:A:VOL:1001", back.getVolume().toString());
		assertEquals("ESS:B:VOL:1102", back.getPPRCPeer().toString());
		// No FC peer was set, so getFCPeer is still null after the trip.
		assertNull(back.getFCPeer());
	}

	@Test
	public void asyncMasterStatusRoundTrip() throws Exception
	{
		QueryAsyncMasterStatusResult result = new QueryAsyncMasterStatusResult(5, "A", 0x10, 0x1F00);
		result.setQueryTimeIntervalSecs(30);
		// one master, of session 5, and no slaves
		int[] stream = new int[14];
		// From its top byte, this int holds the master count 1, a zero byte, session type 0x40 and
		// session 5, which puts them at bytes 4 to 7 as the decoder test lays them out; the other
		// ints stay zero, so the master has no slaves.
		stream[1] = 0x01004005;
		QueryAsyncPPRCStatusResult current = new QueryAsyncPPRCStatusResult(stream);
		result.setCurrentResult(current);

		QueryAsyncMasterStatusResult back = (QueryAsyncMasterStatusResult) roundTrip(registry(),
				QueryAsyncMasterStatusResult.class, result);
		assertEquals(5, back.getSessionNumber());
		assertEquals("A", back.getMasterEssName());
		assertEquals(0x10, back.getMasterLss());
		assertEquals(0x1F00, back.getMasterSsid());
		assertEquals(30, back.getQueryTimeIntervalSecs());
		assertEquals(5, back.getCurrentResult().getMasterInformation()[0].getSessionID());
		// Only the current result was set, so the previous one comes back null; the message key
		// IWNH1000I is returned although the test never set it.
		assertNull(back.getPreviousResult());
		assertEquals("IWNH1000I", back.getMsgKey());
	}

	@Test
	public void genericPathStateRoundTrip() throws Exception
	{
		GenericPathIdentification path = new GenericPathIdentification("DS", 1, 2);
		path.setNumberOfPaths(4);
		GenericPathStateResult result = new GenericPathStateResult(new GenericPathIdentification[] {path});

		GenericPathStateResult back = (GenericPathStateResult) roundTrip(registry(), GenericPathStateResult.class, result);
		GenericPathIdentification backPath = back.getThePaths()[0];
		// The path string shows only the system name and the PATH: tag, so the values 1, 2 and 4
		// are checked through their own getters.
		assertEquals("DS:PATH:", backPath.toString());
		assertEquals(1, backPath.getState());
		assertEquals(2, backPath.getPathType());
		assertEquals(4, backPath.getNumberOfPaths());
		assertEquals("IWNH1000I", back.getMsgKey());
		assertEquals(0, back.getInserts().length);
	}

	/** Reads the proxy's own registry, where every type it sends is mapped. */
	private static final class ProxyRegistry
	{
		SOAPMappingRegistry registry() throws Exception
		{
			// The registry is held in the private field smr of BaseSoapProxy, so it is read by
			// reflection; renaming that field makes this throw NoSuchFieldException.
			java.lang.reflect.Field smr = proxy.soap.ibm.mdm.BaseSoapProxy.class.getDeclaredField("smr");
			smr.setAccessible(true);
			// The user name and password given to this proxy play no part in the registry that is
			// read.
			return (SOAPMappingRegistry) smr.get(new ESSHardwareProxy("u", "p"));
		}
	}
}
