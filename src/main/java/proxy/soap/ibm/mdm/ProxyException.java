package proxy.soap.ibm.mdm;

/**
 * Thrown by the constructors of the SOAP proxies when the proxy cannot be set up.
 */
public class ProxyException extends Exception
{
    private static final long serialVersionUID = 1000000000000019L;

    /**
     * Constructor.
     * @param message why the proxy could not be set up
     * @param cause the problem found, or null
     */
    public ProxyException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
