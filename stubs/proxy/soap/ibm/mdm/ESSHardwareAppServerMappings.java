/*
 * Stand-in for the ESS Hardware App Server (not the real server): its type
 * mapping registry.
 */
package proxy.soap.ibm.mdm;

import org.apache.soap.encoding.SOAPMappingRegistry;

import proxy.soap.com.ibm.storage.hw.interfaces.ess.ESSHardwareProxy;

/**
 * The mapping registry of the stand-in server: every type the proxy maps,
 * to the same serializers, found through the proxy's own registry, so that
 * both ends run the project's serializers. The deployment descriptor names
 * this class as its default registry class.
 */
public class ESSHardwareAppServerMappings extends SOAPMappingRegistry
{
    /**
     * Builds the registry with the proxy's registry as its parent.
     *
     * @exception ProxyException if the proxy cannot be set up
     */
    public ESSHardwareAppServerMappings() throws ProxyException
    {
        super(new ESSHardwareProxy("", "").smr);
    }
}
