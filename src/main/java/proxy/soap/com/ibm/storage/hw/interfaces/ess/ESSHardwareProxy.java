package proxy.soap.com.ibm.storage.hw.interfaces.ess;

import com.ibm.storage.hw.common.ess.AsyncPPRCControlPaths;
import com.ibm.storage.hw.common.ess.ESSPathIdentification;
import com.ibm.storage.hw.common.ess.ESSVolumeIdentification;
import com.ibm.storage.hw.common.ess.FCFlags;
import com.ibm.storage.hw.common.ess.ManageAsyncPPRCFlags;
import com.ibm.storage.hw.common.ess.ManageSessionFlags;
import com.ibm.storage.hw.common.ess.ManageSessionMemberFlags;
import com.ibm.storage.hw.common.ess.PPRCFlags;
import com.ibm.storage.hw.common.ess.PathFlags;
import com.ibm.storage.hw.common.ess.SessionFlags;
import com.ibm.storage.hw.results.CommandResult;
import com.ibm.storage.hw.results.RelationshipResult;
import com.ibm.storage.hw.results.ServerMappingResult;
import com.ibm.storage.hw.results.ess.ConsistencyGroupTimeoutResult;
import com.ibm.storage.hw.results.ess.ESSDetailsResult;
import com.ibm.storage.hw.results.ess.ESSPathStateResult;
import com.ibm.storage.hw.results.ess.QueryAsyncPPRCStatusResult;
import com.ibm.storage.hw.results.ess.QueryCandidatePathsResult;
import com.ibm.storage.hw.results.ess.QueryXDCIncrementStatusResult;
import com.ibm.storage.hw.results.ess.QueryXDCOutOfSyncStatusResult;
import com.ibm.storage.hw.results.ess.QueryXDCSessionsAndDevicesResult;
import com.ibm.storage.hw.results.ess.VolumeStateResult;
import com.ibm.storage.hw.serializers.CommandResultSerializer;
import com.ibm.storage.hw.serializers.GenericPathIdentificationSerializer;
import com.ibm.storage.hw.serializers.GenericPathStateResultSerializer;
import com.ibm.storage.hw.serializers.PathIdentificationArraySerializer;
import com.ibm.storage.hw.serializers.RelationshipResultSerializer;
import com.ibm.storage.hw.serializers.ServerMappingResultSerializer;
import com.ibm.storage.hw.serializers.VolumeIdentificationArraySerializer;
import com.ibm.storage.hw.serializers.ess.AsyncPPRCControlPathsSerializer;
import com.ibm.storage.hw.serializers.ess.ConsistencyGroupTimeoutResultSerializer;
import com.ibm.storage.hw.serializers.ess.ESSContinuousRelationshipSerializer;
import com.ibm.storage.hw.serializers.ess.ESSDetailsResultSerializer;
import com.ibm.storage.hw.serializers.ess.ESSGenericRelationshipSerializer;
import com.ibm.storage.hw.serializers.ess.ESSInformationSerializer;
import com.ibm.storage.hw.serializers.ess.ESSPITRelationshipSerializer;
import com.ibm.storage.hw.serializers.ess.ESSPPRCCandidatePathSerializer;
import com.ibm.storage.hw.serializers.ess.ESSPathIdentificationSerializer;
import com.ibm.storage.hw.serializers.ess.ESSPathStateResultSerializer;
import com.ibm.storage.hw.serializers.ess.ESSVolumeIdentificationSerializer;
import com.ibm.storage.hw.serializers.ess.FCFlagsSerializer;
import com.ibm.storage.hw.serializers.ess.ManageAsyncPPRCFlagsSerializer;
import com.ibm.storage.hw.serializers.ess.ManageSessionFlagsSerializer;
import com.ibm.storage.hw.serializers.ess.ManageSessionMemberFlagsSerializer;
import com.ibm.storage.hw.serializers.ess.PPRCFlagsSerializer;
import com.ibm.storage.hw.serializers.ess.PathFlagsSerializer;
import com.ibm.storage.hw.serializers.ess.QueryAsyncPPRCStatusResultSerializer;
import com.ibm.storage.hw.serializers.ess.QueryCandidatePathsResultSerializer;
import com.ibm.storage.hw.serializers.ess.QueryXDCIncrementStatusResultSerializer;
import com.ibm.storage.hw.serializers.ess.QueryXDCOutOfSyncStatusResultSerializer;
import com.ibm.storage.hw.serializers.ess.QueryXDCSessionsAndDevicesResultSerializer;
import com.ibm.storage.hw.serializers.ess.SessionFlagsSerializer;
import com.ibm.storage.hw.serializers.ess.VolumeStateResultSerializer;

import java.net.MalformedURLException;
import java.util.Vector;

import org.apache.soap.Constants;
import org.apache.soap.Fault;
import org.apache.soap.SOAPException;
import org.apache.soap.rpc.Call;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.Response;
import org.apache.soap.util.xml.QName;

import proxy.soap.ibm.mdm.BaseSoapProxy;
import proxy.soap.ibm.mdm.ProxyException;

/**
 * The ESSHardwareProxy class provides a SOAP proxy to the ESS Hardware Layer.
 * <p>
 * The ESSHardwareProxy extends the BaseSoapProxy class.
 */
public final class ESSHardwareProxy extends BaseSoapProxy
{
    /**
     * This value is passed to the base constructor as the service's target object URI. It also
     * serves as the prefix of most type-mapping namespaces in registerClasses. Changing it changes
     * both the service addressed and the type names the serializers are registered under.
     */
    private static final String hwTargetObjectURI = "urn:xml-soap-essHardware";
    /**
     * The web location is passed to the base constructor together with the host and port.
     */
    private static final String hwWebLocation = "ESS_HardwareWeb/servlet/rpcrouter";
    private static final String hwPropertyFile = "HardwareLayer";

    /* Cached Class objects, resolved lazily by name */
    static Class essVolumeIdentificationArrayClass;
    /**
     * This field and the other Class caches around it are static and are filled on first use
     * without locking. Two threads racing on the same field both call Class.forName with the same
     * name, and each stores the Class it got back. A null field just means "not resolved yet" and
     * is never cleared.
     */
    static Class stringClass;
    static Class essPathIdentificationArrayClass;
    static Class essPathIdentificationClass;
    static Class pprcFlagsClass;
    static Class intArrayClass;
    static Class pathFlagsClass;
    static Class fcFlagsClass;
    static Class stringArrayClass;
    static Class manageSessionFlagsClass;
    static Class manageSessionMemberFlagsClass;
    static Class manageAsyncPPRCFlagsClass;
    static Class asyncPPRCControlPathsClass;
    static Class sessionFlagsClass;
    static Class volumeStateResultClass;
    static Class relationshipResultClass;
    static Class essPathStateResultClass;
    static Class commandResultClass;
    static Class serverMappingResultClass;
    static Class essVolumeIdentificationClass;
    static Class volumeIdentificationClass;
    static Class pathIdentificationClass;
    static Class essContinuousRelationshipClass;
    static Class essPITRelationshipClass;
    static Class essGenericRelationshipClass;
    static Class genericPathStateResultClass;
    static Class genericPathIdentificationClass;
    static Class essInformationClass;
    static Class essDetailsResultClass;
    static Class consistencyGroupTimeoutResultClass;
    static Class queryAsyncPPRCStatusResultClass;
    static Class queryXDCIncrementStatusResultClass;
    static Class queryXDCOutOfSyncStatusResultClass;
    static Class queryXDCSessionsAndDevicesResultClass;
    static Class essPPRCCandidatePathClass;
    static Class queryCandidatePathsResultClass;

	/**
	 * Constructs an instance of the ESSHardwareProxy class using host
	 * localhost and port 9443.
	 *
	 * @param username username to validate
	 * @param password password to validate
	 *
	 * @exception ProxyException Thrown if there is a problem initializing the proxy.
	 */
	public ESSHardwareProxy(String username, String password) throws ProxyException {
		// This defaults to localhost port 9443 and otherwise behaves exactly like the
		// four-argument constructor, including its ProxyException.
		this("localhost",9443,username,password);
	}

	/**
	 * Constructs an instance of the ESSHardwareProxy class.
	 *
	 * @param hostLocation host name of the Hardware App Server
	 * @param portNumber port the Hardware App Server is listening on
	 * @param username username to validate
	 * @param password password to validate
	 *
	 * @exception ProxyException Thrown if there is a problem initializing the proxy.
	 */
	public ESSHardwareProxy(String hostLocation, int portNumber, String username, String password) throws ProxyException {
		// Java requires super to run first. registerClasses then adds its mappings through the
		// inherited smr, so it must follow the base constructor. Mappings are registered per
		// instance on every construction. A class named in registerClasses that cannot be loaded
		// raises NoClassDefFoundError out of this constructor, not a ProxyException.
		super(hwTargetObjectURI, hostLocation, portNumber, username, password, hwWebLocation, hwPropertyFile);
        registerClasses();
    }

    /**
     * Registers every custom type this proxy sends or receives with the inherited smr. Each
     * mapping pairs an encoding-style QName with a Java class and a serializer and deserializer
     * for it. Any parameter or result type that is not registered here or by the base class cannot
     * be encoded or decoded by the calls below. The Class values are resolved through the static
     * lazy caches, so the first construction loads them and later ones reuse them.
     */
    private void registerClasses() {
		/* VolumeStateResult */
      	VolumeStateResultSerializer volumeStateResultserializer = new VolumeStateResultSerializer();
      	// The serializer and deserializer are separate instances of the same class here. From
      	// ESSDetailsResult on, a single instance is passed for both roles. Either form registers
      	// the same kind of handler in each direction.
      	VolumeStateResultSerializer volumeStateResultdeserializer = new VolumeStateResultSerializer();

      	// Each mapping keys a QName whose namespace is hwTargetObjectURI joined to a "-TypeName"
      	// suffix and whose local part is the fully qualified Java class name. Here that is
      	// "urn:xml-soap-essHardware-VolumeStateResult" paired with
      	// "com.ibm.storage.hw.results.ess.VolumeStateResult". Both strings must agree with the
      	// server's encoding, or a response of that type cannot be turned back into a Java object.
      	smr.mapTypes(Constants.NS_URI_SOAP_ENC,
                     new QName(hwTargetObjectURI + "-VolumeStateResult", "com.ibm.storage.hw.results.ess.VolumeStateResult"),
                     volumeStateResultClass == null ? volumeStateResultClass = classForName("com.ibm.storage.hw.results.ess.VolumeStateResult") : volumeStateResultClass,
                     volumeStateResultserializer, volumeStateResultdeserializer);

		/* RelationshipResult */
      	RelationshipResultSerializer relationshipResultserializer = new RelationshipResultSerializer();
      	RelationshipResultSerializer relationshipResultdeserializer = new RelationshipResultSerializer();

      	smr.mapTypes(Constants.NS_URI_SOAP_ENC,
                     new QName(hwTargetObjectURI + "-RelationshipResult", "com.ibm.storage.hw.results.RelationshipResult"),
                     relationshipResultClass == null ? relationshipResultClass = classForName("com.ibm.storage.hw.results.RelationshipResult") : relationshipResultClass,
                     relationshipResultserializer, relationshipResultdeserializer);

		/* PathStateResult */
      	ESSPathStateResultSerializer essPathStateResultserializer = new ESSPathStateResultSerializer();
      	ESSPathStateResultSerializer essPathStateResultdeserializer = new ESSPathStateResultSerializer();

      	smr.mapTypes(Constants.NS_URI_SOAP_ENC,
                     new QName(hwTargetObjectURI + "-ESSPathStateResult", "com.ibm.storage.hw.results.ess.ESSPathStateResult"),
                     essPathStateResultClass == null ? essPathStateResultClass = classForName("com.ibm.storage.hw.results.ess.ESSPathStateResult") : essPathStateResultClass,
                     essPathStateResultserializer, essPathStateResultdeserializer);

		/* CommandResult */
      	CommandResultSerializer commandResultserializer = new CommandResultSerializer();
      	CommandResultSerializer commandResultdeserializer = new CommandResultSerializer();

      	smr.mapTypes(Constants.NS_URI_SOAP_ENC,
                     new QName(hwTargetObjectURI + "-CommandResult", "com.ibm.storage.hw.results.CommandResult"),
                     commandResultClass == null ? commandResultClass = classForName("com.ibm.storage.hw.results.CommandResult") : commandResultClass,
                     commandResultserializer, commandResultdeserializer);

		/* ServerMappingResult */
      	ServerMappingResultSerializer serverMappingResultserializer = new ServerMappingResultSerializer();
      	ServerMappingResultSerializer serverMappingResultdeserializer = new ServerMappingResultSerializer();

      	// This mapping uses the "urn:xml-soap-lsHardware" namespace, not hwTargetObjectURI, and
      	// ServerMappingResult is registered a second time further down under hwTargetObjectURI.
      	// Both registrations tie the same Java class to a ServerMappingResultSerializer, so a
      	// ServerMappingResult tagged with either namespace can be read back. Dropping either one
      	// leaves results in that namespace with no deserializer.
      	smr.mapTypes(Constants.NS_URI_SOAP_ENC,
                     new QName("urn:xml-soap-lsHardware" + "-ServerMappingResult", "com.ibm.storage.hw.results.ServerMappingResult"),
                     serverMappingResultClass == null ? serverMappingResultClass = classForName("com.ibm.storage.hw.results.ServerMappingResult") : serverMappingResultClass,
                     serverMappingResultserializer, serverMappingResultdeserializer);

		/* ESSVolumeIdentification */
		ESSVolumeIdentificationSerializer essVolumeIdentificationserializer = new ESSVolumeIdentificationSerializer();
		ESSVolumeIdentificationSerializer essVolumeIdentificationdeserializer = new ESSVolumeIdentificationSerializer();

		smr.mapTypes(Constants.NS_URI_SOAP_ENC,
					 new QName(hwTargetObjectURI + "-ESSVolumeIdentification", "com.ibm.storage.hw.common.ess.ESSVolumeIdentification"),
					 essVolumeIdentificationClass == null ? essVolumeIdentificationClass = classForName("com.ibm.storage.hw.common.ess.ESSVolumeIdentification") : essVolumeIdentificationClass,
					 essVolumeIdentificationserializer, essVolumeIdentificationdeserializer);

		/* ESSPathIdentification */
		ESSPathIdentificationSerializer essPathIdentificationserializer = new ESSPathIdentificationSerializer();
		ESSPathIdentificationSerializer essPathIdentificationdeserializer = new ESSPathIdentificationSerializer();

		smr.mapTypes(Constants.NS_URI_SOAP_ENC,
					 new QName(hwTargetObjectURI + "-ESSPathIdentification", "com.ibm.storage.hw.common.ess.ESSPathIdentification"),
					 essPathIdentificationClass == null ? essPathIdentificationClass = classForName("com.ibm.storage.hw.common.ess.ESSPathIdentification") : essPathIdentificationClass,
					 essPathIdentificationserializer, essPathIdentificationdeserializer);

		/* VolumeIdentification[] */
		VolumeIdentificationArraySerializer volumeIdentificationArrayserializer = new VolumeIdentificationArraySerializer();
		VolumeIdentificationArraySerializer volumeIdentificationArraydeserializer = new VolumeIdentificationArraySerializer();

		// The namespace suffix says "VolumeIdentificationArray", while the registered Java type
		// and local part are the element class com.ibm.storage.hw.common.VolumeIdentification.
		// That class is cached in volumeIdentificationClass.
		smr.mapTypes(Constants.NS_URI_SOAP_ENC,
					 new QName(hwTargetObjectURI + "-VolumeIdentificationArray", "com.ibm.storage.hw.common.VolumeIdentification"),
					 volumeIdentificationClass == null ? volumeIdentificationClass = classForName("com.ibm.storage.hw.common.VolumeIdentification") : volumeIdentificationClass,
					 volumeIdentificationArrayserializer, volumeIdentificationArraydeserializer);

		/* PathIdentification[] */
		PathIdentificationArraySerializer pathIdentificationArrayserializer = new PathIdentificationArraySerializer();
		PathIdentificationArraySerializer pathIdentificationArraydeserializer = new PathIdentificationArraySerializer();

		// This follows the same pattern as the VolumeIdentification entry above. The suffix is
		// "PathIdentificationArray", and the Java type is
		// com.ibm.storage.hw.common.PathIdentification.
		smr.mapTypes(Constants.NS_URI_SOAP_ENC,
					 new QName(hwTargetObjectURI + "-PathIdentificationArray", "com.ibm.storage.hw.common.PathIdentification"),
					 pathIdentificationClass == null ? pathIdentificationClass = classForName("com.ibm.storage.hw.common.PathIdentification") : pathIdentificationClass,
					 pathIdentificationArrayserializer, pathIdentificationArraydeserializer);

		/* FCFlags */
		FCFlagsSerializer fcFlagsserializer = new FCFlagsSerializer();
		FCFlagsSerializer fcFlagsdeserializer = new FCFlagsSerializer();

		smr.mapTypes(Constants.NS_URI_SOAP_ENC,
					 new QName(hwTargetObjectURI + "-FCFlags", "com.ibm.storage.hw.common.ess.FCFlags"),
					 fcFlagsClass == null ? fcFlagsClass = classForName("com.ibm.storage.hw.common.ess.FCFlags") : fcFlagsClass,
					 fcFlagsserializer, fcFlagsdeserializer);

		/* PPRCFlags */
		PPRCFlagsSerializer pprcFlagsserializer = new PPRCFlagsSerializer();
		PPRCFlagsSerializer pprcFlagsdeserializer = new PPRCFlagsSerializer();

		smr.mapTypes(Constants.NS_URI_SOAP_ENC,
					 new QName(hwTargetObjectURI + "-PPRCFlags", "com.ibm.storage.hw.common.ess.PPRCFlags"),
					 pprcFlagsClass == null ? pprcFlagsClass = classForName("com.ibm.storage.hw.common.ess.PPRCFlags") : pprcFlagsClass,
					 pprcFlagsserializer, pprcFlagsdeserializer);

		/* PathFlags */
		PathFlagsSerializer pathFlagsserializer = new PathFlagsSerializer();
		PathFlagsSerializer pathFlagsdeserializer = new PathFlagsSerializer();

		smr.mapTypes(Constants.NS_URI_SOAP_ENC,
					 new QName(hwTargetObjectURI + "-PathFlags", "com.ibm.storage.hw.common.ess.PathFlags"),
					 pathFlagsClass == null ? pathFlagsClass = classForName("com.ibm.storage.hw.common.ess.PathFlags") : pathFlagsClass,
					 pathFlagsserializer, pathFlagsdeserializer);

		/* ESSContinuousRelationship */
		ESSContinuousRelationshipSerializer essContinuousRelationshipserializer = new ESSContinuousRelationshipSerializer();
		ESSContinuousRelationshipSerializer essContinuousRelationshipdeserializer = new ESSContinuousRelationshipSerializer();

		smr.mapTypes(Constants.NS_URI_SOAP_ENC,
					 new QName(hwTargetObjectURI + "-ESSContinuousRelationship", "com.ibm.storage.hw.common.ess.ESSContinuousRelationship"),
					 essContinuousRelationshipClass == null ? essContinuousRelationshipClass = classForName("com.ibm.storage.hw.common.ess.ESSContinuousRelationship") : essContinuousRelationshipClass,
					 essContinuousRelationshipserializer, essContinuousRelationshipdeserializer);

		/* ESSPITRelationship */
		ESSPITRelationshipSerializer essPITRelationshipserializer = new ESSPITRelationshipSerializer();
		ESSPITRelationshipSerializer essPITRelationshipdeserializer = new ESSPITRelationshipSerializer();

		smr.mapTypes(Constants.NS_URI_SOAP_ENC,
					 new QName(hwTargetObjectURI + "-ESSPITRelationship", "com.ibm.storage.hw.common.ess.ESSPITRelationship"),
					 essPITRelationshipClass == null ? essPITRelationshipClass = classForName("com.ibm.storage.hw.common.ess.ESSPITRelationship") : essPITRelationshipClass,
					 essPITRelationshipserializer, essPITRelationshipdeserializer);

		/* ESSGenericRelationship */
		ESSGenericRelationshipSerializer essGenericRelationshipserializer = new ESSGenericRelationshipSerializer();
		ESSGenericRelationshipSerializer essGenericRelationshipdeserializer = new ESSGenericRelationshipSerializer();

		smr.mapTypes(Constants.NS_URI_SOAP_ENC,
					 new QName(hwTargetObjectURI + "-ESSGenericRelationship", "com.ibm.storage.hw.common.ess.ESSGenericRelationship"),
					 essGenericRelationshipClass == null ? essGenericRelationshipClass = classForName("com.ibm.storage.hw.common.ess.ESSGenericRelationship") : essGenericRelationshipClass,
					 essGenericRelationshipserializer, essGenericRelationshipdeserializer);

		/* ServerMappingResult */
      	ServerMappingResultSerializer serverMappingResultserializer2 = new ServerMappingResultSerializer();
      	ServerMappingResultSerializer serverMappingResultdeserializer2 = new ServerMappingResultSerializer();

      	// This is the second registration of ServerMappingResult, here under hwTargetObjectURI;
      	// see the lsHardware mapping above. It reuses serverMappingResultClass, which the first
      	// registration has already cached, and takes its own serializer instances.
      	smr.mapTypes(Constants.NS_URI_SOAP_ENC,
                     new QName(hwTargetObjectURI + "-ServerMappingResult", "com.ibm.storage.hw.results.ServerMappingResult"),
                     serverMappingResultClass == null ? serverMappingResultClass = classForName("com.ibm.storage.hw.results.ServerMappingResult") : serverMappingResultClass,
                     serverMappingResultserializer2, serverMappingResultdeserializer2);
                     
		/* GenericPathStateResult */
      	GenericPathStateResultSerializer genericPathStateResultserializer = new GenericPathStateResultSerializer();
      	GenericPathStateResultSerializer genericPathStateResultdeserializer = new GenericPathStateResultSerializer();

      	// The generic path types use the namespace "urn:xml-soap-hardware", assembled from pieces,
      	// not hwTargetObjectURI. For this entry the QName namespace comes out as
      	// "urn:xml-soap-hardware-GenericPathStateResult". It must match what the peer writes as
      	// the element type, or the value cannot be mapped.
      	smr.mapTypes(Constants.NS_URI_SOAP_ENC,
                     new QName("urn:xml-soap-" + "hardware" + "-" + "GenericPathStateResult", "com.ibm.storage.hw.results.GenericPathStateResult"),
                     genericPathStateResultClass == null ? genericPathStateResultClass = classForName("com.ibm.storage.hw.results.GenericPathStateResult") : genericPathStateResultClass,
                     genericPathStateResultserializer, genericPathStateResultdeserializer);
                     
		/* GenericPathIdentification */
      	GenericPathIdentificationSerializer genericPathIdentificationserializer = new GenericPathIdentificationSerializer();
      	GenericPathIdentificationSerializer genericPathIdentificationdeserializer = new GenericPathIdentificationSerializer();

      	// This uses the same "urn:xml-soap-hardware" prefix as GenericPathStateResult above,
      	// giving "urn:xml-soap-hardware-GenericPathIdentification". It is kept apart from the
      	// ESS-specific ESSPathIdentification mapping, which lives under hwTargetObjectURI.
      	smr.mapTypes(Constants.NS_URI_SOAP_ENC,
                     new QName("urn:xml-soap-" + "hardware" + "-" + "GenericPathIdentification", "com.ibm.storage.hw.common.GenericPathIdentification"),
                     genericPathIdentificationClass == null ? genericPathIdentificationClass = classForName("com.ibm.storage.hw.common.GenericPathIdentification") : genericPathIdentificationClass,
                     genericPathIdentificationserializer, genericPathIdentificationdeserializer);
		
		/* ESSInformation */
      	ESSInformationSerializer essInformationserializer = new ESSInformationSerializer();
      	ESSInformationSerializer essInformationdeserializer = new ESSInformationSerializer();

      	smr.mapTypes(Constants.NS_URI_SOAP_ENC,
                     new QName(hwTargetObjectURI + "-ESSInformation", "com.ibm.storage.hw.common.ess.ESSInformation"),
                     essInformationClass == null ? essInformationClass = classForName("com.ibm.storage.hw.common.ess.ESSInformation") : essInformationClass,
                     essInformationserializer, essInformationdeserializer);
                     				
		/* ESSDetailsResult */
		ESSDetailsResultSerializer detailsResultserializer = new ESSDetailsResultSerializer();
		// From here on, one serializer instance serves as both serializer and deserializer for its
		// type.
		smr.mapTypes(Constants.NS_URI_SOAP_ENC,
					 new QName(hwTargetObjectURI + "-ESSDetailsResult", "com.ibm.storage.hw.results.ess.ESSDetailsResult"),
					 essDetailsResultClass == null ? essDetailsResultClass = classForName("com.ibm.storage.hw.results.ess.ESSDetailsResult") : essDetailsResultClass,
					 detailsResultserializer, detailsResultserializer);
		
		/* ConsistencyGroupTimeoutResult */
		ConsistencyGroupTimeoutResultSerializer consistencyGroupTimeoutResultserializer = new ConsistencyGroupTimeoutResultSerializer();
		smr.mapTypes(Constants.NS_URI_SOAP_ENC,
					 new QName(hwTargetObjectURI + "-ConsistencyGroupTimeoutResult", "com.ibm.storage.hw.results.ess.ConsistencyGroupTimeoutResult"),
					 consistencyGroupTimeoutResultClass == null ? consistencyGroupTimeoutResultClass = classForName("com.ibm.storage.hw.results.ess.ConsistencyGroupTimeoutResult") : consistencyGroupTimeoutResultClass,
					 consistencyGroupTimeoutResultserializer, consistencyGroupTimeoutResultserializer);
					 
		/* ManageAsyncPPRCFlags */
		ManageAsyncPPRCFlagsSerializer manageAsyncPPRCFlagsserializer = new ManageAsyncPPRCFlagsSerializer();
		smr.mapTypes(Constants.NS_URI_SOAP_ENC,
					 new QName(hwTargetObjectURI + "-ManageAsyncPPRCFlags", "com.ibm.storage.hw.common.ess.ManageAsyncPPRCFlags"),
					 manageAsyncPPRCFlagsClass == null ? manageAsyncPPRCFlagsClass = classForName("com.ibm.storage.hw.common.ess.ManageAsyncPPRCFlags") : manageAsyncPPRCFlagsClass,
					 manageAsyncPPRCFlagsserializer, manageAsyncPPRCFlagsserializer);
					 
		/* ManageSessionFlags */
		ManageSessionFlagsSerializer manageSessionFlagsserializer = new ManageSessionFlagsSerializer();
		smr.mapTypes(Constants.NS_URI_SOAP_ENC,
					 new QName(hwTargetObjectURI + "-ManageSessionFlags", "com.ibm.storage.hw.common.ess.ManageSessionFlags"),
					 manageSessionFlagsClass == null ? manageSessionFlagsClass = classForName("com.ibm.storage.hw.common.ess.ManageSessionFlags") : manageSessionFlagsClass,
					 manageSessionFlagsserializer, manageSessionFlagsserializer);
					 
		/* ManageSessionMemberFlags */
		ManageSessionMemberFlagsSerializer manageSessionMemberFlagsserializer = new ManageSessionMemberFlagsSerializer();
		smr.mapTypes(Constants.NS_URI_SOAP_ENC,
					 new QName(hwTargetObjectURI + "-ManageSessionMemberFlags", "com.ibm.storage.hw.common.ess.ManageSessionMemberFlags"),
					 manageSessionMemberFlagsClass == null ? manageSessionMemberFlagsClass = classForName("com.ibm.storage.hw.common.ess.ManageSessionMemberFlags") : manageSessionMemberFlagsClass,
					 manageSessionMemberFlagsserializer, manageSessionMemberFlagsserializer);
				
		/* SessionFlags */
		SessionFlagsSerializer sessionFlagsserializer = new SessionFlagsSerializer();
		smr.mapTypes(Constants.NS_URI_SOAP_ENC,
					 new QName(hwTargetObjectURI + "-SessionFlags", "com.ibm.storage.hw.common.ess.SessionFlags"),
					 sessionFlagsClass == null ? sessionFlagsClass = classForName("com.ibm.storage.hw.common.ess.SessionFlags") : sessionFlagsClass,
					 sessionFlagsserializer, sessionFlagsserializer);
					 			
		/* AsyncPPRCControlPaths */
		AsyncPPRCControlPathsSerializer asyncPPRCControlPathsserializer = new AsyncPPRCControlPathsSerializer();
		smr.mapTypes(Constants.NS_URI_SOAP_ENC,
					 new QName(hwTargetObjectURI + "-AsyncPPRCControlPaths", "com.ibm.storage.hw.common.ess.AsyncPPRCControlPaths"),
					 asyncPPRCControlPathsClass == null ? asyncPPRCControlPathsClass = classForName("com.ibm.storage.hw.common.ess.AsyncPPRCControlPaths") : asyncPPRCControlPathsClass,
					 asyncPPRCControlPathsserializer, asyncPPRCControlPathsserializer);
					 		
		/* QueryAsyncPPRCStatusResult */
		QueryAsyncPPRCStatusResultSerializer queryAsyncPPRCStatusResultserializer = new QueryAsyncPPRCStatusResultSerializer();
		smr.mapTypes(Constants.NS_URI_SOAP_ENC,
					 new QName(hwTargetObjectURI + "-QueryAsyncPPRCStatusResult", "com.ibm.storage.hw.results.ess.QueryAsyncPPRCStatusResult"),
					 queryAsyncPPRCStatusResultClass == null ? queryAsyncPPRCStatusResultClass = classForName("com.ibm.storage.hw.results.ess.QueryAsyncPPRCStatusResult") : queryAsyncPPRCStatusResultClass,
					 queryAsyncPPRCStatusResultserializer, queryAsyncPPRCStatusResultserializer);
					 		
		/* QueryXDCIncrementStatusResult */
		QueryXDCIncrementStatusResultSerializer queryXDCIncrementStatusResultserializer = new QueryXDCIncrementStatusResultSerializer();
		smr.mapTypes(Constants.NS_URI_SOAP_ENC,
					 new QName(hwTargetObjectURI + "-QueryXDCIncrementStatusResult", "com.ibm.storage.hw.results.ess.QueryXDCIncrementStatusResult"),
					 queryXDCIncrementStatusResultClass == null ? queryXDCIncrementStatusResultClass = classForName("com.ibm.storage.hw.results.ess.QueryXDCIncrementStatusResult") : queryXDCIncrementStatusResultClass,
					 queryXDCIncrementStatusResultserializer, queryXDCIncrementStatusResultserializer);
					 		
		/* QueryXDCOutOfSyncStatusResult */
		QueryXDCOutOfSyncStatusResultSerializer queryXDCOutOfSyncStatusResultserializer = new QueryXDCOutOfSyncStatusResultSerializer();
		smr.mapTypes(Constants.NS_URI_SOAP_ENC,
					 new QName(hwTargetObjectURI + "-QueryXDCOutOfSyncStatusResult", "com.ibm.storage.hw.results.ess.QueryXDCOutOfSyncStatusResult"),
					 queryXDCOutOfSyncStatusResultClass == null ? queryXDCOutOfSyncStatusResultClass = classForName("com.ibm.storage.hw.results.ess.QueryXDCOutOfSyncStatusResult") : queryXDCOutOfSyncStatusResultClass,
					 queryXDCOutOfSyncStatusResultserializer, queryXDCOutOfSyncStatusResultserializer);
					 		
		/* QueryXDCSessionsAndDevicesResult */
		QueryXDCSessionsAndDevicesResultSerializer queryXDCSessionsAndDevicesResultserializer = new QueryXDCSessionsAndDevicesResultSerializer();
		smr.mapTypes(Constants.NS_URI_SOAP_ENC,
					 new QName(hwTargetObjectURI + "-QueryXDCSessionsAndDevicesResult", "com.ibm.storage.hw.results.ess.QueryXDCSessionsAndDevicesResult"),
					 queryXDCSessionsAndDevicesResultClass == null ? queryXDCSessionsAndDevicesResultClass = classForName("com.ibm.storage.hw.results.ess.QueryXDCSessionsAndDevicesResult") : queryXDCSessionsAndDevicesResultClass,
					 queryXDCSessionsAndDevicesResultserializer, queryXDCSessionsAndDevicesResultserializer);

		/* ESSPPRCCandidatePath */
      	ESSPPRCCandidatePathSerializer essPPRCCandidatePathserializer = new ESSPPRCCandidatePathSerializer();
      	smr.mapTypes(Constants.NS_URI_SOAP_ENC,
                     new QName(hwTargetObjectURI + "-ESSPPRCCandidatePath", "com.ibm.storage.hw.common.ess.ESSPPRCCandidatePath"),
                     essPPRCCandidatePathClass == null ? essPPRCCandidatePathClass = classForName("com.ibm.storage.hw.common.ess.ESSPPRCCandidatePath") : essPPRCCandidatePathClass,
                     essPPRCCandidatePathserializer, essPPRCCandidatePathserializer);
                     
		/* QueryCandidatePaths Result */
		QueryCandidatePathsResultSerializer queryCandidatePathsResultserializer = new QueryCandidatePathsResultSerializer();
		smr.mapTypes(Constants.NS_URI_SOAP_ENC,
					 new QName(hwTargetObjectURI + "-QueryCandidatePathsResult", "com.ibm.storage.hw.results.ess.QueryCandidatePathsResult"),
					 queryCandidatePathsResultClass == null ? queryCandidatePathsResultClass = classForName("com.ibm.storage.hw.results.ess.QueryCandidatePathsResult") : queryCandidatePathsResultClass,
					 queryCandidatePathsResultserializer, queryCandidatePathsResultserializer);                                       
    }

    /**
     * Returns the state of one or more volumes.
     *  
     * @param theVolumes An array of ESSVolumeIdentification objects to query
     * @param volumeDetailsOnly passed to the server as the volumeDetailsOnly parameter
     * @return 
     *			VolumeStateResult object that contains the state of one or more volumes,
     *			or an error result if theVolumes is null.
     * @exception SOAPException
     * @exception MalformedURLException
     */
    public VolumeStateResult getVolumeState(ESSVolumeIdentification[] theVolumes,boolean volumeDetailsOnly) 
    	throws SOAPException, java.net.MalformedURLException
    {
    	/* Ensure that the caller passed in valid parameters */
		if (theVolumes == null)
			return new VolumeStateResult("IWNH1210E", new String[] {"theVolumes"});
    	
    	/* Ensure that the proxy has the App Server endpoints configured */
		if ( getURL() == null ) {
			// The null check above runs before this URL check. A null theVolumes therefore gets
			// the IWNH1210E error result even when no endpoint is set. Every other call in this
			// class throws a client-side SOAPException first when the URL is missing.
			throw new SOAPException(Constants.FAULT_CODE_CLIENT,
			  "A URL must be specified via ESSHardwareProxy.setEndPoint(URL).");
		}
      
		/* Setup the SOAP call */
		Call call = createCall();
		// The method name is sent as-is. It must equal the operation name the server exposes,
		// since that is what the call is dispatched on.
		call.setMethodName("getVolumeState");

		/* Setup the parameters for the call, if any */
		Vector params = new Vector();
		/* Parameter #1 */
		Parameter theVolumesParam = new Parameter("theVolumes", (essVolumeIdentificationArrayClass == null)?essVolumeIdentificationArrayClass = classForName("[Lcom.ibm.storage.hw.common.ess.ESSVolumeIdentification;"):essVolumeIdentificationArrayClass, theVolumes, Constants.NS_URI_SOAP_ENC);
		params.addElement(theVolumesParam);

		/* Parameter #2 */
		Parameter volumeDetailsOnlyParam = new Parameter("volumeDetailsOnly", boolean.class, new Boolean(volumeDetailsOnly), Constants.NS_URI_SOAP_ENC);
		params.addElement(volumeDetailsOnlyParam);

		/* Associate the parameters with the SOAP Call */
		call.setParams(params);
      
		/* Get the response from the server */
		Response resp = call.invoke(getURL(),"");

		/* Did we get a fault from the server? */
		if (resp.generatedFault()) {

			/* Get the fault being returned */
		  	Fault fault = resp.getFault();

			/* Set the full target object URI on the call */
			call.setFullTargetObjectURI(targetObjectURI);
		  
			/* Throw the exception with the fault code and fault string*/
			throw new SOAPException(fault.getFaultCode(),fault.getFaultString());
		}

		/* We must not have gotten a fault, get the results out */
		Parameter refValue = resp.getReturnValue();

		// A return value that is not a VolumeStateResult makes this cast throw ClassCastException.
		// The null-input error result never reaches this point.
		return (VolumeStateResult)refValue.getValue();
    }

    /**
     * Queries the copy services relationships of the given source and target volumes.
     *
     * @param sourceVolumes An array of source ESSVolumeIdentification objects
     * @param targetVolumes An array of target ESSVolumeIdentification objects
     * @return RelationshipResult returned by the server
     * @exception SOAPException
     * @exception MalformedURLException
     */
    public RelationshipResult queryRelationships(ESSVolumeIdentification[] sourceVolumes,
    		ESSVolumeIdentification[] targetVolumes) throws SOAPException, MalformedURLException
    {
    	/* Ensure that the proxy has the App Server endpoints configured */
		if ( getURL() == null ) {
			// There is no null check on either array here, unlike getVolumeState. Null arrays are
			// sent to the server as they are.
			throw new SOAPException(Constants.FAULT_CODE_CLIENT,
			  "A URL must be specified via ESSHardwareProxy.setEndPoint(URL).");
		}

		/* Setup the SOAP call */
		Call call = createCall();
		// Both queryRelationships overloads call the server operation "queryRelationships". They
		// differ only in the parameters sent: two arrays here, and box name and array pairs in the
		// overload below.
		call.setMethodName("queryRelationships");

		/* Setup the parameters for the call, if any */
		Vector params = new Vector();
		/* Parameter #1 */
		Parameter sourceVolumesParam = new Parameter("sourceVolumes", (essVolumeIdentificationArrayClass == null)?essVolumeIdentificationArrayClass = classForName("[Lcom.ibm.storage.hw.common.ess.ESSVolumeIdentification;"):essVolumeIdentificationArrayClass, sourceVolumes, Constants.NS_URI_SOAP_ENC);
		// Both arrays share the cached ESSVolumeIdentification[] class. The order of addElement
		// fixes the order of the parameters in the request.
		params.addElement(sourceVolumesParam);

		/* Parameter #2 */
		Parameter targetVolumesParam = new Parameter("targetVolumes", (essVolumeIdentificationArrayClass == null)?essVolumeIdentificationArrayClass = classForName("[Lcom.ibm.storage.hw.common.ess.ESSVolumeIdentification;"):essVolumeIdentificationArrayClass, targetVolumes, Constants.NS_URI_SOAP_ENC);
		params.addElement(targetVolumesParam);

		/* Associate the parameters with the SOAP Call */
		call.setParams(params);

		/* Get the response from the server */
		Response resp = call.invoke(getURL(),"");

		/* Did we get a fault from the server? */
		if (resp.generatedFault()) {

			/* Get the fault being returned */
		  	Fault fault = resp.getFault();

			/* Set the full target object URI on the call */
			call.setFullTargetObjectURI(targetObjectURI);

			/* Throw the exception with the fault code and fault string*/
			throw new SOAPException(fault.getFaultCode(),fault.getFaultString());
		}

		/* We must not have gotten a fault, get the results out */
		Parameter refValue = resp.getReturnValue();

		return (RelationshipResult)refValue.getValue();
    }

    /**
     * Queries the copy services relationships of the given source and target volumes
     * on the named storage boxes.
     *
     * @param sourceBoxName Name of the storage device that contains the source volumes
     * @param sourceVolumes An array of source ESSVolumeIdentification objects
     * @param targetBoxName Name of the storage device that contains the target volumes
     * @param targetVolumes An array of target ESSVolumeIdentification objects
     * @return RelationshipResult returned by the server
     * @exception SOAPException
     * @exception MalformedURLException
     */
    public RelationshipResult queryRelationships(String sourceBoxName, ESSVolumeIdentification[] sourceVolumes,
    		String targetBoxName, ESSVolumeIdentification[] targetVolumes) throws SOAPException, MalformedURLException
    {
    	/* Ensure that the proxy has the App Server endpoints configured */
		if ( getURL() == null ) {
			throw new SOAPException(Constants.FAULT_CODE_CLIENT,
			  "A URL must be specified via ESSHardwareProxy.setEndPoint(URL).");
		}

		/* Setup the SOAP call */
		Call call = createCall();
		// This is the same operation name as the two-argument overload, sent with four parameters.
		// Each box name immediately precedes the array of volumes it holds.
		call.setMethodName("queryRelationships");

		/* Setup the parameters for the call, if any */
		Vector params = new Vector();
		/* Parameter #1 */
		Parameter sourceBoxNameParam = new Parameter("sourceBoxName", (stringClass == null)?stringClass = classForName("java.lang.String"):stringClass, sourceBoxName, Constants.NS_URI_SOAP_ENC);
		// Box names use the shared java.lang.String class cache, the same one every String
		// parameter in this class uses.
		params.addElement(sourceBoxNameParam);

		/* Parameter #2 */
		Parameter sourceVolumesParam = new Parameter("sourceVolumes", (essVolumeIdentificationArrayClass == null)?essVolumeIdentificationArrayClass = classForName("[Lcom.ibm.storage.hw.common.ess.ESSVolumeIdentification;"):essVolumeIdentificationArrayClass, sourceVolumes, Constants.NS_URI_SOAP_ENC);
		params.addElement(sourceVolumesParam);

		/* Parameter #3 */
		Parameter targetBoxNameParam = new Parameter("targetBoxName", (stringClass == null)?stringClass = classForName("java.lang.String"):stringClass, targetBoxName, Constants.NS_URI_SOAP_ENC);
		params.addElement(targetBoxNameParam);

		/* Parameter #4 */
		Parameter targetVolumesParam = new Parameter("targetVolumes", (essVolumeIdentificationArrayClass == null)?essVolumeIdentificationArrayClass = classForName("[Lcom.ibm.storage.hw.common.ess.ESSVolumeIdentification;"):essVolumeIdentificationArrayClass, targetVolumes, Constants.NS_URI_SOAP_ENC);
		params.addElement(targetVolumesParam);

		/* Associate the parameters with the SOAP Call */
		call.setParams(params);

		/* Get the response from the server */
		Response resp = call.invoke(getURL(),"");

		/* Did we get a fault from the server? */
		if (resp.generatedFault()) {

			/* Get the fault being returned */
		  	Fault fault = resp.getFault();

			/* Set the full target object URI on the call */
			call.setFullTargetObjectURI(targetObjectURI);

			/* Throw the exception with the fault code and fault string*/
			throw new SOAPException(fault.getFaultCode(),fault.getFaultString());
		}

		/* We must not have gotten a fault, get the results out */
		Parameter refValue = resp.getReturnValue();

		return (RelationshipResult)refValue.getValue();
    }

    /**
     * Synchronously queries the copy services relationships of the given volumes.
     *
     * @param boxName Name of the storage device that contains the volumes
     * @param theVolumes An array of ESSVolumeIdentification objects to query
     * @return RelationshipResult returned by the server
     * @exception SOAPException
     * @exception MalformedURLException
     */
    public RelationshipResult syncQueryRelationship(String boxName, ESSVolumeIdentification[] theVolumes)
    	throws SOAPException, MalformedURLException
    {
    	/* Ensure that the proxy has the App Server endpoints configured */
		if ( getURL() == null ) {
			throw new SOAPException(Constants.FAULT_CODE_CLIENT,
			  "A URL must be specified via ESSHardwareProxy.setEndPoint(URL).");
		}

		/* Setup the SOAP call */
		Call call = createCall();
		// syncQueryRelationship sends one box name and one volume array, in that order, and
		// performs no null check on either.
		call.setMethodName("syncQueryRelationship");

		/* Setup the parameters for the call, if any */
		Vector params = new Vector();
		/* Parameter #1 */
		Parameter boxNameParam = new Parameter("boxName", (stringClass == null)?stringClass = classForName("java.lang.String"):stringClass, boxName, Constants.NS_URI_SOAP_ENC);
		params.addElement(boxNameParam);

		/* Parameter #2 */
		Parameter theVolumesParam = new Parameter("theVolumes", (essVolumeIdentificationArrayClass == null)?essVolumeIdentificationArrayClass = classForName("[Lcom.ibm.storage.hw.common.ess.ESSVolumeIdentification;"):essVolumeIdentificationArrayClass, theVolumes, Constants.NS_URI_SOAP_ENC);
		params.addElement(theVolumesParam);

		/* Associate the parameters with the SOAP Call */
		call.setParams(params);

		/* Get the response from the server */
		Response resp = call.invoke(getURL(),"");

		/* Did we get a fault from the server? */
		if (resp.generatedFault()) {

			/* Get the fault being returned */
		  	Fault fault = resp.getFault();

			/* Set the full target object URI on the call */
			call.setFullTargetObjectURI(targetObjectURI);

			/* Throw the exception with the fault code and fault string*/
			throw new SOAPException(fault.getFaultCode(),fault.getFaultString());
		}

		/* We must not have gotten a fault, get the results out */
		Parameter refValue = resp.getReturnValue();

		return (RelationshipResult)refValue.getValue();
    }

	/**
	 * Queries the state of one or more paths.
	 *
	 * @param thePaths 			
	 * 		An array of ESSPathIdentification objects to query for state
	 * @return 
	 * 		ESSPathStateResult object, or an error result if thePaths is null
	 */
    public ESSPathStateResult getPathState(ESSPathIdentification[] thePaths) 
    	throws SOAPException, java.net.MalformedURLException
    {
    	/* Ensure that the caller passed in valid parameters */
		if (thePaths == null)
			return new ESSPathStateResult("IWNH1210E", new String[] {"thePaths"});
    	
    	/* Ensure that the proxy has the App Server endpoints configured */
		if ( getURL() == null ) {
			// As in getVolumeState, a null thePaths has already returned an IWNH1210E result
			// naming "thePaths" before this check. Only non-null input can reach the URL check.
			throw new SOAPException(Constants.FAULT_CODE_CLIENT,
			  "A URL must be specified via ESSHardwareProxy.setEndPoint(URL).");
		}
      
		/* Setup the SOAP call */
		Call call = createCall();
		call.setMethodName("getPathState");

		/* Setup the parameters for the call, if any */
		Vector params = new Vector();
		/* Parameter #1 */
		Parameter thePathsParam = new Parameter("thePaths", (essPathIdentificationArrayClass == null)?essPathIdentificationArrayClass = classForName("[Lcom.ibm.storage.hw.common.ess.ESSPathIdentification;"):essPathIdentificationArrayClass, thePaths, Constants.NS_URI_SOAP_ENC);
		params.addElement(thePathsParam);

		/* Associate the parameters with the SOAP Call */
		call.setParams(params);
      
		/* Get the response from the server */
		Response resp = call.invoke(getURL(),"");

		/* Did we get a fault from the server? */
		if (resp.generatedFault()) {

			/* Get the fault being returned */
		  	Fault fault = resp.getFault();

			/* Set the full target object URI on the call */
			call.setFullTargetObjectURI(targetObjectURI);
		  
			/* Throw the exception with the fault code and fault string*/
			throw new SOAPException(fault.getFaultCode(),fault.getFaultString());
		}

		/* We must not have gotten a fault, get the results out */
		Parameter refValue = resp.getReturnValue();

		return (ESSPathStateResult)refValue.getValue();
    }
    
    /**
	 * Queries the state of a given path.
	 * @param thePath
	 *            contains the source and target volume identification information
	 * @return 
     * 		ESSPathStateResult object
	 */
    public ESSPathStateResult queryPathState(ESSPathIdentification thePath) throws SOAPException, java.net.MalformedURLException
    
    {

      /* Ensure that the proxy has the App Server endpoints configured */
      if ( getURL() == null ) {
        throw new SOAPException(Constants.FAULT_CODE_CLIENT,
          "A URL must be specified via ESSHardwareProxy.setEndPoint(URL).");
        }

      /* Setup the SOAP call */
      Call call = createCall();
      // queryPathState sends a single path and has no null check. A null thePath goes to the
      // server unchanged.
      call.setMethodName("queryPathState");

      /* Setup the parameters for the call, if any */
      Vector params = new Vector();
      /* Parameter #1 */
      Parameter thePathParam = new Parameter("thePath", (essPathIdentificationClass == null)?essPathIdentificationClass = classForName("com.ibm.storage.hw.common.ess.ESSPathIdentification"):essPathIdentificationClass, thePath, Constants.NS_URI_SOAP_ENC);
      params.addElement(thePathParam);

      /* Associate the parameters with the SOAP Call */
      call.setParams(params);

      /* Get the response from the server */
      Response resp = call.invoke(getURL(),"");

      /* Did we get a fault from the server? */
      if (resp.generatedFault()) {

          /* Get the fault being returned */
          Fault fault = resp.getFault();

          /* Set the full target object URI on the call */
          call.setFullTargetObjectURI(targetObjectURI);

          /* Throw the exception with the fault code and fault string*/
          throw new SOAPException(fault.getFaultCode(),fault.getFaultString());
        }

      /* We must not have gotten a fault, let's get the results out */
      Parameter refValue = resp.getReturnValue();

      return (ESSPathStateResult)refValue.getValue();
    }
    
     /**
     * Queries the state of all paths from the Source Box
     * 
     * @param sourceBoxName
     *            the box name of the Source
     * @return
     *         the state of the paths
     */
    public ESSPathStateResult queryAllPaths(String sourceBoxName)
            throws SOAPException, java.net.MalformedURLException
    {
        /* Ensure that the proxy has the App Server endpoints configured */
        if (getURL() == null)
        {
            throw new SOAPException(Constants.FAULT_CODE_CLIENT,
            "A URL must be specified via HardwareProxy.setEndPoint(URL).");
        }

        /* Setup the SOAP call */
        Call call = createCall();
        // queryAllPaths sends only the source box name. The server returns the state of every path
        // from that box in one ESSPathStateResult.
        call.setMethodName("queryAllPaths");

        /* Setup the parameters for the call, if any */
        Vector params = new Vector();

		//sourceBoxName
		Parameter sourceBoxNameParam = new Parameter("sourceBoxName", (stringClass == null)?stringClass = classForName("java.lang.String"):stringClass, sourceBoxName, Constants.NS_URI_SOAP_ENC);
      	params.addElement(sourceBoxNameParam);

        
        /* Associate the parameters with the SOAP Call */
        call.setParams(params);

      
        /* Get the response from the server */
        Response resp = call.invoke(getURL(),"");

        /* Did we get a fault from the server? */
        if (resp.generatedFault())
        {

            /* Get the fault being returned */
            Fault fault = resp.getFault();

            /* Set the full target object URI on the call */
            call.setFullTargetObjectURI(targetObjectURI);
		  
            /* Throw the exception with the fault code and fault string*/
            throw new SOAPException(fault.getFaultCode(),
                                    fault.getFaultString());
        }

        /* We must not have gotten a fault, get the results out */
        Parameter refValue = resp.getReturnValue();

        return (ESSPathStateResult) refValue.getValue();
    }
    
    /**
     * Queries the candidate paths between a source and a target.
     * 
     * @param pathType
     * 			type of path, FC or ESCON
	 * @param sourceBoxName
	 * 			name of source ESS box
	 * @param sourceLSS
	 * 			source logical subsystem value
	 * @param sourceSSID
	 * 			source subsystem identification
	 * @param sourceWWNN
	 * 			source world wide node name
	 * @param targetBoxName
	 * 			name of target ESS box
	 * @param targetLSS
	 * 			target logical subsystem value
	 * @param targetSSID
	 * 			target subsystem identification
	 * @param targetWWNN
	 * 			target world wide node name
     * @return 
     * 		Query Candidate Paths Result object
     */
    public QueryCandidatePathsResult queryCandidatePaths(int pathType, String sourceBoxName, int sourceLSS, int sourceSSID,
    						String sourceWWNN, String targetBoxName, int targetLSS, int targetSSID, String targetWWNN) 
    	throws SOAPException, java.net.MalformedURLException
    	{
    /* Ensure that the proxy has the App Server endpoints configured */
		if ( getURL() == null ) {
			throw new SOAPException(Constants.FAULT_CODE_CLIENT,
			  "A URL must be specified via ESSHardwareProxy.setEndPoint(URL).");
		}
      
		/* Setup the SOAP call */
		Call call = createCall();
		// queryCandidatePaths sends nine parameters in a fixed order: path type, then the source
		// box, LSS, SSID and WWNN, then the same four for the target. Names and order must stay in
		// step with the server operation.
		call.setMethodName("queryCandidatePaths");

		/* Setup the parameters for the call, if any */
		Vector params = new Vector();

		/* Parameter #1 */
		Parameter pathTypeParam = new Parameter("pathType", int.class, new Integer(pathType), Constants.NS_URI_SOAP_ENC);
		// The int values are boxed and declared as int.class, so they are encoded as primitive
		// ints. No range check is done on pathType, the LSS or the SSID values here.
		params.addElement(pathTypeParam);
		/* Parameter #2 */
		Parameter sourceBoxNameParam = new Parameter("sourceBoxName", (stringClass == null)?stringClass = classForName("java.lang.String"):stringClass, sourceBoxName, Constants.NS_URI_SOAP_ENC);
      	params.addElement(sourceBoxNameParam);
		/* Parameter #3 */
		Parameter sourceLSSParam = new Parameter("sourceLSS", int.class, new Integer(sourceLSS), Constants.NS_URI_SOAP_ENC);
		params.addElement(sourceLSSParam);
		/* Parameter #4 */
		Parameter sourceSSIDParam = new Parameter("sourceSSID", int.class, new Integer(sourceSSID), Constants.NS_URI_SOAP_ENC);
		params.addElement(sourceSSIDParam);
		/* Parameter #5 */
		Parameter sourceWWNNParam = new Parameter("sourceWWNN", (stringClass == null)?stringClass = classForName("java.lang.String"):stringClass, sourceWWNN, Constants.NS_URI_SOAP_ENC);
		params.addElement(sourceWWNNParam);
		/* Parameter #6 */
      	Parameter targetBoxNameParam = new Parameter("targetBoxName", (stringClass == null)?stringClass = classForName("java.lang.String"):stringClass, targetBoxName, Constants.NS_URI_SOAP_ENC);
      	params.addElement(targetBoxNameParam);
		/* Parameter #7 */
		Parameter targetLSSParam = new Parameter("targetLSS", int.class, new Integer(targetLSS), Constants.NS_URI_SOAP_ENC);
		params.addElement(targetLSSParam);
		/* Parameter #8 */
		Parameter targetSSIDParam = new Parameter("targetSSID", int.class, new Integer(targetSSID), Constants.NS_URI_SOAP_ENC);
		params.addElement(targetSSIDParam);
		/* Parameter #9 */
      	Parameter targetWWNNParam = new Parameter("targetWWNN", (stringClass == null)?stringClass = classForName("java.lang.String"):stringClass, targetWWNN, Constants.NS_URI_SOAP_ENC);
		params.addElement(targetWWNNParam);
      
		/* Associate the parameters with the SOAP Call */
		call.setParams(params);
      
		/* Get the response from the server */
		Response resp = call.invoke(getURL(),"");

		/* Did we get a fault from the server? */
		if (resp.generatedFault()) {

			/* Get the fault being returned */
		  	Fault fault = resp.getFault();

			/* Set the full target object URI on the call */
			call.setFullTargetObjectURI(targetObjectURI);
		  
			/* Throw the exception with the fault code and fault string*/
			throw new SOAPException(fault.getFaultCode(),fault.getFaultString());
		}

		/* We must not have gotten a fault, get the results out */
		Parameter refValue = resp.getReturnValue();

		return (QueryCandidatePathsResult)refValue.getValue();
    }
    
    /**
     * Executes a PPRC command.
	 * @param flags
	 * 			control flags for the command
	 * @param sourceBoxName
	 * 			The box name of the source in a pprc command
	 * @param sourceLogicalSubsystem
	 * 			The logical subsystem number of the source volumes in a pprc command
	 * @param sourceSSID
	 * 			Subsystem ID of the source volume in a pprc command
	 * @param sourceVolumeID
	 * 			The Channel Connection Address of the volumes in the source
	 * 			logical subsystem of the pprc command
	 * @param targetBoxName
	 * 			The box name of the target in a pprc command
     * @param targetLogicalSubsystem
	 * 			The logical subsystem number of the target volumes in a pprc command 
	 * @param targetSSID
	 * 			Subsystem ID of the target volume in a pprc command
	 * @param targetVolumeID
	 * 			The Channel Connection Address of the volumes in the target
	 * 			logical subsystem of the pprc command
     * @return 
     * 		Command Result object
     */
	public CommandResult pprcCommand(PPRCFlags flags, String sourceBoxName, int sourceLogicalSubsystem, int sourceSSID, int[] sourceVolumeID,
      								 String targetBoxName, int targetLogicalSubsystem, int targetSSID, int[] targetVolumeID)
      	throws SOAPException, java.net.MalformedURLException
    {
    	/* Ensure that the proxy has the App Server endpoints configured */
		if ( getURL() == null ) {
			throw new SOAPException(Constants.FAULT_CODE_CLIENT,
			  "A URL must be specified via ESSHardwareProxy.setEndPoint(URL).");
		}
      
		/* Setup the SOAP call */
		Call call = createCall();
		// pprcCommand sends nine parameters: flags, the four source values and the four target
		// values. The volume numbers go as int arrays.
		call.setMethodName("pprcCommand");
		
		/* Setup the parameters for the call, if any */
		Vector params = new Vector();

		/* Parameter #1 */
		Parameter flagsParam = new Parameter("flags", (pprcFlagsClass == null)?pprcFlagsClass = classForName("com.ibm.storage.hw.common.ess.PPRCFlags"):pprcFlagsClass, flags, Constants.NS_URI_SOAP_ENC);
		params.addElement(flagsParam);

		/* Parameter #2 */
		Parameter sourceBoxNameParam = new Parameter("sourceBoxName", (stringClass == null)?stringClass = classForName("java.lang.String"):stringClass, sourceBoxName, Constants.NS_URI_SOAP_ENC);
		params.addElement(sourceBoxNameParam);

		/* Parameter #3 */
		Parameter sourceLogicalSubsystemParam = new Parameter("sourceLogicalSubsystem", int.class, new Integer(sourceLogicalSubsystem), Constants.NS_URI_SOAP_ENC);
		params.addElement(sourceLogicalSubsystemParam);

		/* Parameter #4 */
		Parameter sourceSSIDParam = new Parameter("sourceSSID", int.class, new Integer(sourceSSID), Constants.NS_URI_SOAP_ENC);
		params.addElement(sourceSSIDParam);

		/* Parameter #5 */
		Parameter sourceCCAParam = new Parameter("sourceCCA", (intArrayClass == null)?intArrayClass = classForName("[I"):intArrayClass, sourceVolumeID, Constants.NS_URI_SOAP_ENC);
		// The wire name is "sourceCCA" although the Java parameter is sourceVolumeID. The server
		// matches on the wire name, so renaming either side alone breaks the call. "[I" is the JVM
		// binary name of int[].
		params.addElement(sourceCCAParam);

		/* Parameter #6 */
		Parameter targetBoxNameParam = new Parameter("targetBoxName", (stringClass == null)?stringClass = classForName("java.lang.String"):stringClass, targetBoxName, Constants.NS_URI_SOAP_ENC);
      	params.addElement(targetBoxNameParam);

		/* Parameter #7 */
		Parameter targetLogicalSubsystemParam = new Parameter("targetLogicalSubsystem", int.class, new Integer(targetLogicalSubsystem), Constants.NS_URI_SOAP_ENC);
      	params.addElement(targetLogicalSubsystemParam);

		/* Parameter #8 */
		Parameter targetSSIDParam = new Parameter("targetSSID", int.class, new Integer(targetSSID), Constants.NS_URI_SOAP_ENC);
		params.addElement(targetSSIDParam);

		/* Parameter #9 */
		Parameter targetCCAParam = new Parameter("targetCCA", (intArrayClass == null)?intArrayClass = classForName("[I"):intArrayClass, targetVolumeID, Constants.NS_URI_SOAP_ENC);
      	// As with the source side, the wire name is "targetCCA" for the Java parameter
      	// targetVolumeID.
      	params.addElement(targetCCAParam);

		/* Associate the parameters with the SOAP Call */
		call.setParams(params);
      
		/* Get the response from the server */
		Response resp = call.invoke(getURL(),"");

		/* Did we get a fault from the server? */
		if (resp.generatedFault()) {
		  /* Get the fault being returned */
		  Fault fault = resp.getFault();

		  /* Set the full target object URI on the call */
		  call.setFullTargetObjectURI(targetObjectURI);
		  
		  /* Throw the exception with the fault code and fault string*/
		  throw new SOAPException(fault.getFaultCode(),fault.getFaultString());
		}

		/* We must not have gotten a fault, let's get the results out */
		Parameter refValue = resp.getReturnValue();

		return (CommandResult)refValue.getValue();
    }
    
    
    /**
     * Executes a PATH command.
	 * @param flags
	 * 			control flags for the path command
	 * @param thePath
	 * 			ESSPathIdentification object which contains source and target information.
	 * @return 
     * 		Command Result object
     */
	public CommandResult pathCommand(PathFlags flags, ESSPathIdentification thePath)
      	throws SOAPException, java.net.MalformedURLException
    {
    	/* Ensure that the proxy has the App Server endpoints configured */
		if ( getURL() == null ) {
			throw new SOAPException(Constants.FAULT_CODE_CLIENT,
			  "A URL must be specified via ESSHardwareProxy.setEndPoint(URL).");
		}
      
		/* Setup the SOAP call */
		Call call = createCall();
		call.setMethodName("pathCommand");
		
		/* Setup the parameters for the call, if any */
		Vector params = new Vector();

		/* Parameter #1 */
		Parameter flagsParam = new Parameter("flags", (pathFlagsClass == null)?pathFlagsClass = classForName("com.ibm.storage.hw.common.ess.PathFlags"):pathFlagsClass, flags, Constants.NS_URI_SOAP_ENC);
		// PathFlags are encoded through the PathFlagsSerializer registered in registerClasses.
		params.addElement(flagsParam);

		/* Parameter #2 */
		Parameter pathParam = new Parameter("path", (essPathIdentificationClass == null)?essPathIdentificationClass = classForName("com.ibm.storage.hw.common.ess.ESSPathIdentification"):essPathIdentificationClass, thePath, Constants.NS_URI_SOAP_ENC);
		// The wire name here is "path", while queryPathState sends the same type under "thePath".
		// Each name must match what its own server operation expects.
		params.addElement(pathParam);

		/* Associate the parameters with the SOAP Call */
		call.setParams(params);
      
		/* Get the response from the server */
		Response resp = call.invoke(getURL(),"");

		/* Did we get a fault from the server? */
		if (resp.generatedFault()) {
		  /* Get the fault being returned */
		  Fault fault = resp.getFault();

		  /* Set the full target object URI on the call */
		  call.setFullTargetObjectURI(targetObjectURI);
		  
		  /* Throw the exception with the fault code and fault string*/
		  throw new SOAPException(fault.getFaultCode(),fault.getFaultString());
		}

		/* We must not have gotten a fault, let's get the results out */
		Parameter refValue = resp.getReturnValue();

		return (CommandResult)refValue.getValue();
    }
    
    
    /**
     * Executes a FC command.
	 * @param flags
	 * 			control flags for the command
	 * @param boxName
	 *			name of the enterprise server box.
	 * @param sourceLogicalSubsystem
	 * 			The logical subsystem number of the source volumes in a fc command
	 * @param sourceVolumeID
	 * 			The Channel Connection Address of the volumes in the source
	 * 			logical subsystem of the fc command
	 * @param targetLogicalSubsystem
	 * 			The logical subsystem number of the target volumes in a fc command 
	 * @param targetVolumeID
	 * 			The Channel Connection Address of the volumes in the target
	 * 			logical subsystem of the fc command
     * @return 
     * 		Command Result object
     */
	public CommandResult fcCommand(FCFlags flags, String boxName, int sourceLogicalSubsystem, int[] sourceVolumeID, 
								   int targetLogicalSubsystem, int[] targetVolumeID)
		throws SOAPException, java.net.MalformedURLException
    {
    	/* Ensure that the proxy has the App Server endpoints configured */
		if ( getURL() == null ) {
			throw new SOAPException(Constants.FAULT_CODE_CLIENT,
			  "A URL must be specified via ESSHardwareProxy.setEndPoint(URL).");
		}
      	/* Setup the SOAP call */
		Call call = createCall();
		// fcCommand takes one boxName for both source and target. Only the logical subsystems and
		// volume arrays differ between the two sides.
		call.setMethodName("fcCommand");
		
		/* Setup the parameters for the call, if any */
		Vector params = new Vector();

		/* Parameter #1 */
		Parameter flagsParam = new Parameter("flags", (fcFlagsClass == null)?fcFlagsClass = classForName("com.ibm.storage.hw.common.ess.FCFlags"):fcFlagsClass, flags, Constants.NS_URI_SOAP_ENC);
		params.addElement(flagsParam);

		/* Parameter #2 */
		Parameter boxNameParam = new Parameter("boxName", (stringClass == null)?stringClass = classForName("java.lang.String"):stringClass, boxName, Constants.NS_URI_SOAP_ENC);
		params.addElement(boxNameParam);

		/* Parameter #3 */
		Parameter sourceLogicalSubsystemParam = new Parameter("sourceLogicalSubsystem", int.class, new Integer(sourceLogicalSubsystem), Constants.NS_URI_SOAP_ENC);
		params.addElement(sourceLogicalSubsystemParam);

		/* Parameter #4 */
		Parameter sourceVolumeIDParam = new Parameter("sourceVolumeID", (intArrayClass == null)?intArrayClass = classForName("[I"):intArrayClass, sourceVolumeID, Constants.NS_URI_SOAP_ENC);
		// Unlike pprcCommand, the int arrays here go out under the wire names "sourceVolumeID" and
		// "targetVolumeID".
		params.addElement(sourceVolumeIDParam);

		/* Parameter #5 */
		Parameter targetLogicalSubsystemParam = new Parameter("targetLogicalSubsystem", int.class, new Integer(targetLogicalSubsystem), Constants.NS_URI_SOAP_ENC);
		params.addElement(targetLogicalSubsystemParam);

		/* Parameter #6 */
		Parameter targetVolumeIDParam = new Parameter("targetVolumeID", (intArrayClass == null)?intArrayClass = classForName("[I"):intArrayClass, targetVolumeID, Constants.NS_URI_SOAP_ENC);
		params.addElement(targetVolumeIDParam);

		/* Associate the parameters with the SOAP Call */
		call.setParams(params);
      
		/* Get the response from the server */
		Response resp = call.invoke(getURL(),"");

		/* Did we get a fault from the server? */
		if (resp.generatedFault()) {
		  /* Get the fault being returned */
		  Fault fault = resp.getFault();

		  /* Set the full target object URI on the call */
		  call.setFullTargetObjectURI(targetObjectURI);
		  
		  /* Throw the exception with the fault code and fault string*/
		  throw new SOAPException(fault.getFaultCode(),fault.getFaultString());
		}

		/* We must not have gotten a fault, let's get the results out */
		Parameter refValue = resp.getReturnValue();

		return (CommandResult)refValue.getValue();
    }
    
    /**
     * Get the details of a given ESS.
	 * @param essName
	 * 			Name of the enterprise server box
	 * @return
	 * 			Details of the ESS box
     */
    public ESSDetailsResult queryEssDetails(String essName) throws SOAPException, java.net.MalformedURLException
    {
        /* Ensure that the proxy has the App Server endpoints configured */
		if ( getURL() == null ) {
			// A missing endpoint raises a client-side SOAPException before any call object is
			// created.
			throw new SOAPException(Constants.FAULT_CODE_CLIENT, "A URL must be specified via ESSHardwareProxy.setEndPoint(URL).");
		}
      
		/* Setup the SOAP call */
		Call call = createCall();
		call.setMethodName("queryEssDetails");

		/* Setup the parameters for the call, if any */
		Vector params = new Vector();
		/* Parameter #1 */
		Parameter essNameParam = new Parameter("essName", (stringClass == null)?stringClass = classForName("java.lang.String"):stringClass, essName, Constants.NS_URI_SOAP_ENC);
		params.addElement(essNameParam);

		/* Associate the parameters with the SOAP Call */
		call.setParams(params);
      
		/* Get the response from the server */
		Response resp = call.invoke(getURL(),"");

		/* Did we get a fault from the server? */
		if (resp.generatedFault()) 
		{

			/* Get the fault being returned */
		  	Fault fault = resp.getFault();

			/* Set the full target object URI on the call */
			call.setFullTargetObjectURI(targetObjectURI);
		  
			/* Throw the exception with the fault code and fault string*/
			throw new SOAPException(fault.getFaultCode(),fault.getFaultString());
		}

		/* We must not have gotten a fault, get the results out */
		Parameter refValue = resp.getReturnValue();

		return (ESSDetailsResult)refValue.getValue();    
    }
    
    /**
     * Reads the consistency group setting of one LSS on the named ESS. The result comes back as a
     * ConsistencyGroupTimeoutResult, through the serializer registered for that type.
     */
    public ConsistencyGroupTimeoutResult queryConsistencyGroupSetting(String essName, int lssNumber) 
    	throws SOAPException, java.net.MalformedURLException
    {
        /* Ensure that the proxy has the App Server endpoints configured */
		if ( getURL() == null ) {
			throw new SOAPException(Constants.FAULT_CODE_CLIENT, "A URL must be specified via ESSHardwareProxy.setEndPoint(URL).");
		}
      
		/* Setup the SOAP call */
		Call call = createCall();
		// The query and set operations differ only in the method name and the extra timeoutValue
		// parameter.
		call.setMethodName("queryConsistencyGroupSetting");

		/* Setup the parameters for the call, if any */
		Vector params = new Vector();
		/* Parameter #1 */
		Parameter essNameParam = new Parameter("essName", (stringClass == null)?stringClass = classForName("java.lang.String"):stringClass, essName, Constants.NS_URI_SOAP_ENC);
		params.addElement(essNameParam);

		/* Parameter #2 */
		Parameter lssNumberParam = new Parameter("lssNumber", int.class, new Integer(lssNumber), Constants.NS_URI_SOAP_ENC);
		params.addElement(lssNumberParam);

		/* Associate the parameters with the SOAP Call */
		call.setParams(params);
      
		/* Get the response from the server */
		Response resp = call.invoke(getURL(),"");

		/* Did we get a fault from the server? */
		if (resp.generatedFault()) 
		{

			/* Get the fault being returned */
		  	Fault fault = resp.getFault();

			/* Set the full target object URI on the call */
			call.setFullTargetObjectURI(targetObjectURI);
		  
			/* Throw the exception with the fault code and fault string*/
			throw new SOAPException(fault.getFaultCode(),fault.getFaultString());
		}

		/* We must not have gotten a fault, get the results out */
		Parameter refValue = resp.getReturnValue();

		return (ConsistencyGroupTimeoutResult)refValue.getValue();    
    }
    
    /**
     * Sets the consistency group setting of one LSS on the named ESS. The server's reply is
     * returned as a ConsistencyGroupTimeoutResult, the same type as the query.
     */
    public ConsistencyGroupTimeoutResult setConsistencyGroupSetting(String essName, int lssNumber, int timeoutValue) 
    	throws SOAPException, java.net.MalformedURLException
    {
        /* Ensure that the proxy has the App Server endpoints configured */
		if ( getURL() == null ) {
			throw new SOAPException(Constants.FAULT_CODE_CLIENT, "A URL must be specified via ESSHardwareProxy.setEndPoint(URL).");
		}
      
		/* Setup the SOAP call */
		Call call = createCall();
		call.setMethodName("setConsistencyGroupSetting");

		/* Setup the parameters for the call, if any */
		Vector params = new Vector();
		/* Parameter #1 */
		Parameter essNameParam = new Parameter("essName", (stringClass == null)?stringClass = classForName("java.lang.String"):stringClass, essName, Constants.NS_URI_SOAP_ENC);
		params.addElement(essNameParam);

		/* Parameter #2 */
		Parameter lssNumberParam = new Parameter("lssNumber", int.class, new Integer(lssNumber), Constants.NS_URI_SOAP_ENC);
		params.addElement(lssNumberParam);

		/* Parameter #3 */
		Parameter timeoutValueParam = new Parameter("timeoutValue", int.class, new Integer(timeoutValue), Constants.NS_URI_SOAP_ENC);
		// timeoutValue is sent unchanged with no range or sign check. Its unit and limits are
		// decided by the server.
		params.addElement(timeoutValueParam);

		/* Associate the parameters with the SOAP Call */
		call.setParams(params);
      
		/* Get the response from the server */
		Response resp = call.invoke(getURL(),"");

		/* Did we get a fault from the server? */
		if (resp.generatedFault()) 
		{

			/* Get the fault being returned */
		  	Fault fault = resp.getFault();

			/* Set the full target object URI on the call */
			call.setFullTargetObjectURI(targetObjectURI);
		  
			/* Throw the exception with the fault code and fault string*/
			throw new SOAPException(fault.getFaultCode(),fault.getFaultString());
		}

		/* We must not have gotten a fault, get the results out */
		Parameter refValue = resp.getReturnValue();

		return (ConsistencyGroupTimeoutResult)refValue.getValue();    
    }
    
   	/**
   	 * Add a hardware mapping for the device described by deviceParms.
   	 * @param deviceParms
   	 * 			parameters describing the device
   	 * @return state of the server mapped to the device that was added. 
   	 */
    public ServerMappingResult addHardwareMapping(String[] deviceParms ) throws SOAPException, java.net.MalformedURLException
    {
    	
    	/* Ensure that the proxy has the App Server endpoints configured */
		if ( getURL() == null ) {
			throw new SOAPException(Constants.FAULT_CODE_CLIENT,
			  "A URL must be specified via ESSHardwareProxy.setEndPoint(URL).");
		}
      
		/* Setup the SOAP call */
		Call call = createCall();
		// Hardware mapping calls return ServerMappingResult, which registerClasses maps under two
		// namespaces. Either encoding can therefore be read back.
		call.setMethodName("addHardwareMapping");

		/* Setup the parameters for the call, if any */
		Vector params = new Vector();
		/* Parameter #1 */
		Parameter deviceParmsParam = new Parameter("deviceParms", (stringArrayClass == null)?stringArrayClass = classForName("[Ljava.lang.String;"):stringArrayClass, deviceParms, Constants.NS_URI_SOAP_ENC);
		// "[Ljava.lang.String;" is the JVM binary name of String[]. The deviceParms array is sent
		// whole, in its given order, with no null check.
		params.addElement(deviceParmsParam);

		/* Associate the parameters with the SOAP Call */
		call.setParams(params);
      
		/* Get the response from the server */
		Response resp = call.invoke(getURL(),"");

		/* Did we get a fault from the server? */
		if (resp.generatedFault()) {

			/* Get the fault being returned */
		  	Fault fault = resp.getFault();

			/* Set the full target object URI on the call */
			call.setFullTargetObjectURI(targetObjectURI);
		  
			/* Throw the exception with the fault code and fault string*/
			throw new SOAPException(fault.getFaultCode(),fault.getFaultString());
		}

		/* We must not have gotten a fault, get the results out */
		Parameter refValue = resp.getReturnValue();

		return (ServerMappingResult)refValue.getValue();    	
     }
   
    /**
     * Replaces the mapping identified by serverLocation with one described by deviceParms.
     * serverLocation is sent before deviceParms.
     */
    public ServerMappingResult updateHardwareMapping(String serverLocation,String[] deviceParms ) throws SOAPException, java.net.MalformedURLException
    {
    	
    	/* Ensure that the proxy has the App Server endpoints configured */
		if ( getURL() == null ) {
			throw new SOAPException(Constants.FAULT_CODE_CLIENT,
			  "A URL must be specified via ESSHardwareProxy.setEndPoint(URL).");
		}
      
		/* Setup the SOAP call */
		Call call = createCall();
		call.setMethodName("updateHardwareMapping");

		/* Setup the parameters for the call, if any */
		Vector params = new Vector();
		/* Parameter #1 */
		Parameter serverLocationParam = new Parameter("serverLocation", (stringClass == null)?stringClass = classForName("java.lang.String"):stringClass, serverLocation, Constants.NS_URI_SOAP_ENC);
		params.addElement(serverLocationParam);

		/* Parameter #2 */
		Parameter deviceParmsParam = new Parameter("deviceParms", (stringArrayClass == null)?stringArrayClass = classForName("[Ljava.lang.String;"):stringArrayClass, deviceParms, Constants.NS_URI_SOAP_ENC);
		params.addElement(deviceParmsParam);

		/* Associate the parameters with the SOAP Call */
		call.setParams(params);
      
		/* Get the response from the server */
		Response resp = call.invoke(getURL(),"");

		/* Did we get a fault from the server? */
		if (resp.generatedFault()) {

			/* Get the fault being returned */
		  	Fault fault = resp.getFault();

			/* Set the full target object URI on the call */
			call.setFullTargetObjectURI(targetObjectURI);
		  
			/* Throw the exception with the fault code and fault string*/
			throw new SOAPException(fault.getFaultCode(),fault.getFaultString());
		}

		/* We must not have gotten a fault, get the results out */
		Parameter refValue = resp.getReturnValue();

		return (ServerMappingResult)refValue.getValue();    	
     }


	/**
	 * Removes the hardware mapping identified by serverLocation, sent as the only parameter.
	 */
	public ServerMappingResult removeHardwareMapping(String serverLocation) throws SOAPException, java.net.MalformedURLException
	{
    	/* Ensure that the proxy has the App Server endpoints configured */
		if ( getURL() == null ) {
			throw new SOAPException(Constants.FAULT_CODE_CLIENT,
			  "A URL must be specified via ESSHardwareProxy.setEndPoint(URL).");
		}
      
		/* Setup the SOAP call */
		Call call = createCall();
		call.setMethodName("removeHardwareMapping");

		/* Setup the parameters for the call, if any */
		Vector params = new Vector();
		/* Parameter #1 */
		Parameter serverLocationParam = new Parameter("serverLocation", (stringClass == null)?stringClass = classForName("java.lang.String"):stringClass, serverLocation, Constants.NS_URI_SOAP_ENC);
		params.addElement(serverLocationParam);

		/* Associate the parameters with the SOAP Call */
		call.setParams(params);
      
		/* Get the response from the server */
		Response resp = call.invoke(getURL(),"");

		/* Did we get a fault from the server? */
		if (resp.generatedFault()) {

			/* Get the fault being returned */
		  	Fault fault = resp.getFault();

			/* Set the full target object URI on the call */
			call.setFullTargetObjectURI(targetObjectURI);
		  
			/* Throw the exception with the fault code and fault string*/
			throw new SOAPException(fault.getFaultCode(),fault.getFaultString());
		}

		/* We must not have gotten a fault, get the results out */
		Parameter refValue = resp.getReturnValue();

		return (ServerMappingResult)refValue.getValue();    	
    
    }
    
    /**
     * Manage a session on an ESS.
     * 
	 * @param flags
	 * 			Command flags for session manage command
	 * @param sessionNumber
	 * 			Identifier of the session
	 * @param essName
	 * 			Name of the ESS
	 * @param lssNumber
	 * 			Logical subsystem in the ESS server
	 * @param ssid
	 * 			Subsystem ID
	 * @return
	 *           command result object
     */
    public CommandResult manageSession(ManageSessionFlags flags, int sessionNumber, String essName, int lssNumber, int ssid)
    	throws SOAPException, java.net.MalformedURLException
    {
    /* Ensure that the proxy has the App Server endpoints configured */
		if ( getURL() == null ) {
			throw new SOAPException(Constants.FAULT_CODE_CLIENT,
			  "A URL must be specified via ESSHardwareProxy.setEndPoint(URL).");
		}
      
		/* Setup the SOAP call */
		Call call = createCall();
		// manageSession sends flags, session number, ESS name, LSS number and SSID in that order.
		// None of them is validated here.
		call.setMethodName("manageSession");

		/* Setup the parameters for the call, if any */
		Vector params = new Vector();
		/* Parameter #1 */
		Parameter flagsParam = new Parameter("flags", (manageSessionFlagsClass == null)?manageSessionFlagsClass = classForName("com.ibm.storage.hw.common.ess.ManageSessionFlags"):manageSessionFlagsClass, flags, Constants.NS_URI_SOAP_ENC);
		params.addElement(flagsParam);

		/* Parameter #2 */
		Parameter sessionNumberParam = new Parameter("sessionNumber", int.class, new Integer(sessionNumber), Constants.NS_URI_SOAP_ENC);
		params.addElement(sessionNumberParam);

		/* Parameter #3 */
		Parameter essNameParam = new Parameter("essName", (stringClass == null)?stringClass = classForName("java.lang.String"):stringClass, essName, Constants.NS_URI_SOAP_ENC);
		params.addElement(essNameParam);

		/* Parameter #4 */
		Parameter lssNumberParam = new Parameter("lssNumber", int.class, new Integer(lssNumber), Constants.NS_URI_SOAP_ENC);
		params.addElement(lssNumberParam);

		/* Parameter #5 */
		Parameter ssidParam = new Parameter("ssid", int.class, new Integer(ssid), Constants.NS_URI_SOAP_ENC);
		params.addElement(ssidParam);

		/* Associate the parameters with the SOAP Call */
		call.setParams(params);
      
		/* Get the response from the server */
		Response resp = call.invoke(getURL(),"");

		/* Did we get a fault from the server? */
		if (resp.generatedFault()) {

			/* Get the fault being returned */
		  	Fault fault = resp.getFault();

			/* Set the full target object URI on the call */
			call.setFullTargetObjectURI(targetObjectURI);
		  
			/* Throw the exception with the fault code and fault string*/
			throw new SOAPException(fault.getFaultCode(),fault.getFaultString());
		}

		/* We must not have gotten a fault, get the results out */
		Parameter refValue = resp.getReturnValue();

		return (CommandResult)refValue.getValue();    	
    }
    
    /**
     * Manage the member volumes of a session on an ESS.
     * 
	 * @param flags
	 * 			Command flags for session member manage command
	 * @param sessionNumber
	 * 			Identifier of the session
	 * @param essName
	 * 			Name of the ESS
	 * @param lssNumber
	 * 			Logical subsystem in the ESS server
	 * @param ssid
	 * 			Subsystem ID
	 * @param volumeNumbers
	 * 			volume numbers (CCA) within an LSS
	 * @return
	 *           command result object
     */
    public CommandResult manageSessionMember(ManageSessionMemberFlags flags, int sessionNumber, String essName, int lssNumber, int ssid, int[] volumeNumbers)
    	throws SOAPException, java.net.MalformedURLException
    {
    /* Ensure that the proxy has the App Server endpoints configured */
		if ( getURL() == null ) {
			throw new SOAPException(Constants.FAULT_CODE_CLIENT,
			  "A URL must be specified via ESSHardwareProxy.setEndPoint(URL).");
		}
      
		/* Setup the SOAP call */
		Call call = createCall();
		call.setMethodName("manageSessionMember");

		/* Setup the parameters for the call, if any */
		Vector params = new Vector();
		/* Parameter #1 */
		Parameter flagsParam = new Parameter("flags", (manageSessionMemberFlagsClass == null)?manageSessionMemberFlagsClass = classForName("com.ibm.storage.hw.common.ess.ManageSessionMemberFlags"):manageSessionMemberFlagsClass, flags, Constants.NS_URI_SOAP_ENC);
		params.addElement(flagsParam);

		/* Parameter #2 */
		Parameter sessionNumberParam = new Parameter("sessionNumber", int.class, new Integer(sessionNumber), Constants.NS_URI_SOAP_ENC);
		params.addElement(sessionNumberParam);

		/* Parameter #3 */
		Parameter essNameParam = new Parameter("essName", (stringClass == null)?stringClass = classForName("java.lang.String"):stringClass, essName, Constants.NS_URI_SOAP_ENC);
		params.addElement(essNameParam);

		/* Parameter #4 */
		Parameter lssNumberParam = new Parameter("lssNumber", int.class, new Integer(lssNumber), Constants.NS_URI_SOAP_ENC);
		params.addElement(lssNumberParam);

		/* Parameter #5 */
		Parameter ssidParam = new Parameter("ssid", int.class, new Integer(ssid), Constants.NS_URI_SOAP_ENC);
		params.addElement(ssidParam);

		/* Parameter #6 */
		Parameter volumeNumbersParam = new Parameter("volumeNumbers", (intArrayClass == null)?intArrayClass = classForName("[I"):intArrayClass, volumeNumbers, Constants.NS_URI_SOAP_ENC);
		// volumeNumbers goes out as int[] under the wire name "volumeNumbers". There is no check
		// on its length or contents.
		params.addElement(volumeNumbersParam);

		/* Associate the parameters with the SOAP Call */
		call.setParams(params);
      
		/* Get the response from the server */
		Response resp = call.invoke(getURL(),"");

		/* Did we get a fault from the server? */
		if (resp.generatedFault()) {

			/* Get the fault being returned */
		  	Fault fault = resp.getFault();

			/* Set the full target object URI on the call */
			call.setFullTargetObjectURI(targetObjectURI);
		  
			/* Throw the exception with the fault code and fault string*/
			throw new SOAPException(fault.getFaultCode(),fault.getFaultString());
		}

		/* We must not have gotten a fault, get the results out */
		Parameter refValue = resp.getReturnValue();

		return (CommandResult)refValue.getValue();    	
    }
    
    /*
    * Manage asynchronous PPRC consistency group parameters.
    * 
	* @param flags
	* 		Command flags for the command
	* @param sessionNumber
	*		Identifier of the session
	* @param masterESS
	*		Master ESS name
	* @param masterLSS
	*		Master logical subsystem in the ESS server
	* @param masterSSID
	*		Master subsystem ID
	* @param controlPath
	*		Control paths object
	* @param consistencyGroupInterval
	* @param maxXDCCoordinationTime
	* @param maxConsistencyGroupDrain
	*
	* @return
	* 		Command result status
    */
    public CommandResult manageAsyncPPRC(ManageAsyncPPRCFlags flags, int sessionNumber, String masterESS, 
    					int masterLSS, int masterSSID, AsyncPPRCControlPaths controlPath, int consistencyGroupInterval, 
    					int maxXDCCoordinationTime, int maxConsistencyGroupDrain)
    					throws SOAPException, java.net.MalformedURLException
    {
    /* Ensure that the proxy has the App Server endpoints configured */
		if ( getURL() == null ) {
			throw new SOAPException(Constants.FAULT_CODE_CLIENT,
			  "A URL must be specified via ESSHardwareProxy.setEndPoint(URL).");
		}
      
		/* Setup the SOAP call */
		Call call = createCall();
		// manageAsyncPPRC sends nine parameters in a fixed order, ending with the three
		// consistency group timing values.
		call.setMethodName("manageAsyncPPRC");

		/* Setup the parameters for the call, if any */
		Vector params = new Vector();
		/* Parameter #1 */
		Parameter flagsParam = new Parameter("flags", (manageAsyncPPRCFlagsClass == null)?manageAsyncPPRCFlagsClass = classForName("com.ibm.storage.hw.common.ess.ManageAsyncPPRCFlags"):manageAsyncPPRCFlagsClass, flags, Constants.NS_URI_SOAP_ENC);
		params.addElement(flagsParam);

		/* Parameter #2 */
		Parameter sessionNumberParam = new Parameter("sessionNumber", int.class, new Integer(sessionNumber), Constants.NS_URI_SOAP_ENC);
		params.addElement(sessionNumberParam);

		/* Parameter #3 */
		Parameter masterESSParam = new Parameter("masterESS", (stringClass == null)?stringClass = classForName("java.lang.String"):stringClass, masterESS, Constants.NS_URI_SOAP_ENC);
		params.addElement(masterESSParam);

		/* Parameter #4 */
		Parameter masterLSSParam = new Parameter("masterLSS", int.class, new Integer(masterLSS), Constants.NS_URI_SOAP_ENC);
		params.addElement(masterLSSParam);

		/* Parameter #5 */
		Parameter masterSSIDParam = new Parameter("masterSSID", int.class, new Integer(masterSSID), Constants.NS_URI_SOAP_ENC);
		params.addElement(masterSSIDParam);

		/* Parameter #6 */
		Parameter controlPathParam = new Parameter("controlPath", (asyncPPRCControlPathsClass == null)?asyncPPRCControlPathsClass = classForName("com.ibm.storage.hw.common.ess.AsyncPPRCControlPaths"):asyncPPRCControlPathsClass, controlPath, Constants.NS_URI_SOAP_ENC);
    	// The control paths object is encoded by the AsyncPPRCControlPathsSerializer registered in
    	// registerClasses.
    	params.addElement(controlPathParam);

		/* Parameter #7 */
		Parameter consistencyGroupIntervalParam = new Parameter("consistencyGroupInterval", int.class, new Integer(consistencyGroupInterval), Constants.NS_URI_SOAP_ENC);
		params.addElement(consistencyGroupIntervalParam);

		/* Parameter #8 */
		Parameter maxXDCCoordinationTimeParam = new Parameter("maxXDCCoordinationTime", int.class, new Integer(maxXDCCoordinationTime), Constants.NS_URI_SOAP_ENC);
		params.addElement(maxXDCCoordinationTimeParam);

		/* Parameter #9 */
		Parameter maxConsistencyGroupDrainParam = new Parameter("maxConsistencyGroupDrain", int.class, new Integer(maxConsistencyGroupDrain), Constants.NS_URI_SOAP_ENC);
      	// The three timing ints are passed through unchanged. Their units and valid ranges are set
      	// by the server, not checked here.
      	params.addElement(maxConsistencyGroupDrainParam);

		/* Associate the parameters with the SOAP Call */
		call.setParams(params);
      
		/* Get the response from the server */
		Response resp = call.invoke(getURL(),"");

		/* Did we get a fault from the server? */
		if (resp.generatedFault()) {

			/* Get the fault being returned */
			Fault fault = resp.getFault();

			/* Set the full target object URI on the call */
			call.setFullTargetObjectURI(targetObjectURI);
		  
			/* Throw the exception with the fault code and fault string*/
			throw new SOAPException(fault.getFaultCode(),fault.getFaultString());
		}

			/* We must not have gotten a fault, get the results out */
		Parameter refValue = resp.getReturnValue();

		return (CommandResult)refValue.getValue();    	
    }
    
    /*
    * QueryXDCSessionsAndDevices.
    * 
	* @param flags
	*	Session flags for command
	* @param sessionNumber
	*	Session number 
	* @param essName
	*	ESS name on which session is defined
	* @param lssNumber
	*	LSS number in the ESS
	* @param ssid
	*	SSID number in the LSS
	*
	* @return
	* 	query XDC Sessions and Devices result
    */
    public QueryXDCSessionsAndDevicesResult queryXDCSessionsAndDevices(SessionFlags flags, int sessionNumber, String essName, 
    					int lssNumber, int ssid) throws SOAPException, java.net.MalformedURLException
    {
    /* Ensure that the proxy has the App Server endpoints configured */
		if ( getURL() == null ) {
			throw new SOAPException(Constants.FAULT_CODE_CLIENT,
			  "A URL must be specified via ESSHardwareProxy.setEndPoint(URL).");
		}
      
		/* Setup the SOAP call */
		Call call = createCall();
		// The three XDC queries and queryAsyncPPRCStatus share this five-parameter layout: flags,
		// session number, ESS name, LSS number, SSID. Only the method name and result type differ.
		call.setMethodName("queryXDCSessionsAndDevices");

		/* Setup the parameters for the call, if any */
		Vector params = new Vector();
		/* Parameter #1 */
		Parameter flagsParam = new Parameter("flags", (sessionFlagsClass == null)?sessionFlagsClass = classForName("com.ibm.storage.hw.common.ess.SessionFlags"):sessionFlagsClass, flags, Constants.NS_URI_SOAP_ENC);
		// All four session queries use SessionFlags, the type registered with
		// SessionFlagsSerializer, not ManageSessionFlags.
		params.addElement(flagsParam);

		/* Parameter #2 */
		Parameter sessionNumberParam = new Parameter("sessionNumber", int.class, new Integer(sessionNumber), Constants.NS_URI_SOAP_ENC);
		params.addElement(sessionNumberParam);

		/* Parameter #3 */
		Parameter essNameParam = new Parameter("essName", (stringClass == null)?stringClass = classForName("java.lang.String"):stringClass, essName, Constants.NS_URI_SOAP_ENC);
		params.addElement(essNameParam);

		/* Parameter #4 */
		Parameter lssNumberParam = new Parameter("lssNumber", int.class, new Integer(lssNumber), Constants.NS_URI_SOAP_ENC);
		params.addElement(lssNumberParam);

		/* Parameter #5 */
		Parameter ssidParam = new Parameter("ssid", int.class, new Integer(ssid), Constants.NS_URI_SOAP_ENC);
		params.addElement(ssidParam);

		/* Associate the parameters with the SOAP Call */
		call.setParams(params);
      
		/* Get the response from the server */
		Response resp = call.invoke(getURL(),"");

		/* Did we get a fault from the server? */
		if (resp.generatedFault()) {

			/* Get the fault being returned */
		  	Fault fault = resp.getFault();

			/* Set the full target object URI on the call */
			call.setFullTargetObjectURI(targetObjectURI);
		  
			/* Throw the exception with the fault code and fault string*/
			throw new SOAPException(fault.getFaultCode(),fault.getFaultString());
		}

		/* We must not have gotten a fault, get the results out */
		Parameter refValue = resp.getReturnValue();

		return (QueryXDCSessionsAndDevicesResult)refValue.getValue();    	
    }

    /*
    * QueryXDCOutOfSyncStatus
    * 
	* @param flags
	*	Session flags for command
	* @param sessionNumber
	*	Session number 
	* @param essName
	*	ESS name on which session is defined
	* @param lssNumber
	*	LSS number in the ESS
	* @param ssid
	*	SSID number in the LSS
	*
	* @return
	* 	query XDC Out of Sync Status result
    */
    public QueryXDCOutOfSyncStatusResult queryXDCOutOfSyncStatus(SessionFlags flags, int sessionNumber, String essName, 
    					int lssNumber, int ssid) throws SOAPException, java.net.MalformedURLException
   {
    /* Ensure that the proxy has the App Server endpoints configured */
		if ( getURL() == null ) {
			throw new SOAPException(Constants.FAULT_CODE_CLIENT,
			  "A URL must be specified via ESSHardwareProxy.setEndPoint(URL).");
		}
      
		/* Setup the SOAP call */
		Call call = createCall();
		call.setMethodName("queryXDCOutOfSyncStatus");

		/* Setup the parameters for the call, if any */
		Vector params = new Vector();
		/* Parameter #1 */
		Parameter flagsParam = new Parameter("flags", (sessionFlagsClass == null)?sessionFlagsClass = classForName("com.ibm.storage.hw.common.ess.SessionFlags"):sessionFlagsClass, flags, Constants.NS_URI_SOAP_ENC);
		params.addElement(flagsParam);

		/* Parameter #2 */
		Parameter sessionNumberParam = new Parameter("sessionNumber", int.class, new Integer(sessionNumber), Constants.NS_URI_SOAP_ENC);
		params.addElement(sessionNumberParam);

		/* Parameter #3 */
		Parameter essNameParam = new Parameter("essName", (stringClass == null)?stringClass = classForName("java.lang.String"):stringClass, essName, Constants.NS_URI_SOAP_ENC);
		params.addElement(essNameParam);

		/* Parameter #4 */
		Parameter lssNumberParam = new Parameter("lssNumber", int.class, new Integer(lssNumber), Constants.NS_URI_SOAP_ENC);
		params.addElement(lssNumberParam);

		/* Parameter #5 */
		Parameter ssidParam = new Parameter("ssid", int.class, new Integer(ssid), Constants.NS_URI_SOAP_ENC);
		params.addElement(ssidParam);

		/* Associate the parameters with the SOAP Call */
		call.setParams(params);
      
		/* Get the response from the server */
		Response resp = call.invoke(getURL(),"");

		/* Did we get a fault from the server? */
		if (resp.generatedFault()) {

			/* Get the fault being returned */
			Fault fault = resp.getFault();

			/* Set the full target object URI on the call */
			call.setFullTargetObjectURI(targetObjectURI);
		  
			/* Throw the exception with the fault code and fault string*/
			throw new SOAPException(fault.getFaultCode(),fault.getFaultString());
		}

		/* We must not have gotten a fault, get the results out */
		Parameter refValue = resp.getReturnValue();

		// The cast must match the result type registered for this operation. A different type from
		// the server throws ClassCastException.
		return (QueryXDCOutOfSyncStatusResult)refValue.getValue();    	
    }

    /*
    * QueryAsyncPPRCStatus
    * 
	* @param flags
	*	Session flags for command
	* @param sessionNumber
	*	Session number
	* @param essName
	*	ESS name on which session is defined
	* @param lssNumber
	*	LSS number in the ESS
	* @param ssid
	*	SSID number in the LSS
	*
	* @return
	*	query Async PPRC Status result
    */
    public QueryAsyncPPRCStatusResult queryAsyncPPRCStatus(SessionFlags flags, int sessionNumber, String essName, 
    					int lssNumber, int ssid) throws SOAPException, java.net.MalformedURLException
    {
    /* Ensure that the proxy has the App Server endpoints configured */
		if ( getURL() == null ) {
			throw new SOAPException(Constants.FAULT_CODE_CLIENT,
			  "A URL must be specified via ESSHardwareProxy.setEndPoint(URL).");
		}
      
		/* Setup the SOAP call */
		Call call = createCall();
		call.setMethodName("queryAsyncPPRCStatus");

		/* Setup the parameters for the call, if any */
		Vector params = new Vector();
		/* Parameter #1 */
		Parameter flagsParam = new Parameter("flags", (sessionFlagsClass == null)?sessionFlagsClass = classForName("com.ibm.storage.hw.common.ess.SessionFlags"):sessionFlagsClass, flags, Constants.NS_URI_SOAP_ENC);
		params.addElement(flagsParam);

		/* Parameter #2 */
		Parameter sessionNumberParam = new Parameter("sessionNumber", int.class, new Integer(sessionNumber), Constants.NS_URI_SOAP_ENC);
		params.addElement(sessionNumberParam);

		/* Parameter #3 */
		Parameter essNameParam = new Parameter("essName", (stringClass == null)?stringClass = classForName("java.lang.String"):stringClass, essName, Constants.NS_URI_SOAP_ENC);
		params.addElement(essNameParam);

		/* Parameter #4 */
		Parameter lssNumberParam = new Parameter("lssNumber", int.class, new Integer(lssNumber), Constants.NS_URI_SOAP_ENC);
		params.addElement(lssNumberParam);

		/* Parameter #5 */
		Parameter ssidParam = new Parameter("ssid", int.class, new Integer(ssid), Constants.NS_URI_SOAP_ENC);
		params.addElement(ssidParam);

		/* Associate the parameters with the SOAP Call */
		call.setParams(params);
      
		/* Get the response from the server */
		Response resp = call.invoke(getURL(),"");

		/* Did we get a fault from the server? */
		if (resp.generatedFault()) {

			/* Get the fault being returned */
		  	Fault fault = resp.getFault();

			/* Set the full target object URI on the call */
			call.setFullTargetObjectURI(targetObjectURI);
		  
			/* Throw the exception with the fault code and fault string*/
			throw new SOAPException(fault.getFaultCode(),fault.getFaultString());
		}

		/* We must not have gotten a fault, get the results out */
		Parameter refValue = resp.getReturnValue();

		return (QueryAsyncPPRCStatusResult)refValue.getValue();    	
    }
    
    /*
    * QueryXDCIncrementStatus
    * 
	* @param flags
	*	Session flags for command
	* @param sessionNumber
	*	Session number
	* @param essName
	*	ESS name on which session is defined
	* @param lssNumber
	*	LSS number in the ESS
	* @param ssid
	*	SSID number in the LSS
	*
	* @return
	*	Query XDC Increment Status Result
    */
    public QueryXDCIncrementStatusResult queryXDCIncrementStatus(SessionFlags flags, int sessionNumber, String essName, 
    					int lssNumber, int ssid) throws SOAPException, java.net.MalformedURLException
    {
    /* Ensure that the proxy has the App Server endpoints configured */
		if ( getURL() == null ) 
		{
			throw new SOAPException(Constants.FAULT_CODE_CLIENT, "A URL must be specified via ESSHardwareProxy.setEndPoint(URL).");
		}
      
		/* Setup the SOAP call */
		Call call = createCall();
		call.setMethodName("queryXDCIncrementStatus");

		/* Setup the parameters for the call, if any */
		Vector params = new Vector();
		/* Parameter #1 */
		Parameter flagsParam = new Parameter("flags", (sessionFlagsClass == null)?sessionFlagsClass = classForName("com.ibm.storage.hw.common.ess.SessionFlags"):sessionFlagsClass, flags, Constants.NS_URI_SOAP_ENC);
		params.addElement(flagsParam);

		/* Parameter #2 */
		Parameter sessionNumberParam = new Parameter("sessionNumber", int.class, new Integer(sessionNumber), Constants.NS_URI_SOAP_ENC);
		params.addElement(sessionNumberParam);

		/* Parameter #3 */
		Parameter essNameParam = new Parameter("essName", (stringClass == null)?stringClass = classForName("java.lang.String"):stringClass, essName, Constants.NS_URI_SOAP_ENC);
		params.addElement(essNameParam);

		/* Parameter #4 */
		Parameter lssNumberParam = new Parameter("lssNumber", int.class, new Integer(lssNumber), Constants.NS_URI_SOAP_ENC);
		params.addElement(lssNumberParam);

		/* Parameter #5 */
		Parameter ssidParam = new Parameter("ssid", int.class, new Integer(ssid), Constants.NS_URI_SOAP_ENC);
		params.addElement(ssidParam);

		/* Associate the parameters with the SOAP Call */
		call.setParams(params);
      
		/* Get the response from the server */
		Response resp = call.invoke(getURL(),"");

		/* Did we get a fault from the server? */
		if (resp.generatedFault()) {

			/* Get the fault being returned */
		  	Fault fault = resp.getFault();

			/* Set the full target object URI on the call */
			call.setFullTargetObjectURI(targetObjectURI);
		  
			/* Throw the exception with the fault code and fault string*/
			throw new SOAPException(fault.getFaultCode(),fault.getFaultString());
		}

		/* We must not have gotten a fault, get the results out */
		Parameter refValue = resp.getReturnValue();

		return (QueryXDCIncrementStatusResult)refValue.getValue();    	
    }
    
	/** Returns the <code>Class</code> associated with the specified
      * name, or throws <code>NoClassDefFoundError</code>.
      */
    static Class classForName(String className) {
        try {
            // Class.forName with one argument uses this class's defining loader and initializes
            // the class if needed. Repeated calls with the same name return the same Class object.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // NoClassDefFoundError is an Error, so it passes through the SOAPException and
            // ProxyException clauses of callers. Only the original message is carried over, not
            // the exception as a cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
