package proxy.soap.ibm.mdm;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.soap.Constants;
import org.apache.soap.encoding.SOAPMappingRegistry;
import org.apache.soap.rpc.Call;
import org.apache.soap.transport.http.SOAPHTTPConnection;

/**
 * The BaseSoapProxy class holds what every SOAP proxy of an App Server needs:
 * the mapping registry of its types, the target object URI of its service,
 * the URL of the App Server's RPC router and the credentials to call it with.
 * <p>
 * The protocol of the URL is read from the proxy's property file, a classpath
 * resource (for example <code>HardwareLayer.properties</code>), key <code>protocol</code>.
 */
public abstract class BaseSoapProxy
{
    /** The key of the protocol in the property file. */
    public static final String PROTOCOL_KEY = "protocol";

    /** The mapping registry of the types this proxy sends and receives. */
    protected SOAPMappingRegistry smr = new SOAPMappingRegistry();

    /** The target object URI of the App Server's service. */
    protected String targetObjectURI;

    private final String username;
    private final String password;
    private URL url = null;

    /**
     * Constructs the proxy.
     *
     * @param targetObjectURI target object URI of the service
     * @param hostLocation host name of the App Server
     * @param portNumber port the App Server is listening on
     * @param username username to validate
     * @param password password to validate
     * @param webLocation path of the RPC router on the App Server
     * @param propertyFile base name of the property file on the classpath
     *
     * @exception ProxyException Thrown if the property file cannot be read.
     */
    protected BaseSoapProxy(String targetObjectURI, String hostLocation, int portNumber,
                            String username, String password, String webLocation,
                            String propertyFile) throws ProxyException
    {
        this.targetObjectURI = targetObjectURI;
        this.username = username;
        this.password = password;

        String protocol;
        try {
            protocol = ResourceBundle.getBundle(propertyFile).getString(PROTOCOL_KEY).trim();
        }
        catch (MissingResourceException e) {
            throw new ProxyException("The property file " + propertyFile
                                     + ".properties with key " + PROTOCOL_KEY + " cannot be read.", e);
        }

        try {
            url = new URL(protocol, hostLocation, portNumber, "/" + webLocation);
        }
        catch (MalformedURLException e) {
            // no URL: each call reports that an end point must be set
            url = null;
        }
    }

    /**
     * Returns the URL of the App Server's RPC router that every call invokes.
     *
     * @return the URL, or null when none could be built
     */
    public URL getURL()
    {
        return url;
    }

    /**
     * Points the proxy at another URL.
     *
     * @param url the URL of the App Server's RPC router
     */
    public void setEndPoint(URL url)
    {
        this.url = url;
    }

    /**
     * Creates a new call to the service: it carries the mapping registry, the
     * target object URI, SOAP encoding and the credentials, sent as HTTP
     * basic authentication.
     *
     * @return the new call, without method name or parameters
     */
    protected Call createCall()
    {
        Call call = new Call();
        call.setSOAPMappingRegistry(smr);
        call.setTargetObjectURI(targetObjectURI);
        call.setEncodingStyleURI(Constants.NS_URI_SOAP_ENC);

        SOAPHTTPConnection connection = new SOAPHTTPConnection();
        connection.setUserName(username);
        connection.setPassword(password);
        call.setSOAPTransport(connection);
        return call;
    }
}
