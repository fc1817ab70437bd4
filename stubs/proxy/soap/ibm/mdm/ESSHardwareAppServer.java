/*
 * Stand-in for the ESS Hardware App Server (not the real server): it starts
 * Apache SOAP's RPC router in an embedded Jetty on localhost and deploys the
 * stand-in service, ESSHardwareService, as urn:xml-soap-essHardware.
 */
package proxy.soap.ibm.mdm;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.EnumSet;

import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.soap.server.DeploymentDescriptor;
import org.apache.soap.server.http.RPCRouterServlet;
import org.apache.soap.server.http.ServerHTTPUtils;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;

/**
 * The stand-in ESS Hardware App Server. It listens on localhost only, at
 * <code>http://localhost:PORT/ESS_HardwareWeb/servlet/rpcrouter</code>, and
 * refuses (HTTP 401) a request without the user and password it was started with.
 */
public final class ESSHardwareAppServer
{
    /** The service the proxy calls. */
    public static final String SERVICE_URN = "urn:xml-soap-essHardware";

    private final Server server;
    private final File workDir;

    /**
     * Starts the stand-in server.
     *
     * @param port the port to listen on, 0 for a free one
     * @param username the user the requests must carry
     * @param password the password the requests must carry
     * @exception Exception if the server cannot start
     */
    public ESSHardwareAppServer(int port, String username, String password) throws Exception
    {
        // the SOAP server's files (its configuration and deployed services) go to a folder of their own
        workDir = File.createTempFile("ess-hardware-app-server", "");
        workDir.delete();
        workDir.mkdir();
        File config = new File(workDir, "soap.xml");
        File deployed = new File(workDir, "DeployedServices.ds");
        workDir.deleteOnExit();
        config.deleteOnExit();
        deployed.deleteOnExit();
        try (Writer out = new FileWriter(config)) {
            out.write("<soapServer><configManager value=\"org.apache.soap.server.DefaultConfigManager\">"
                      + "<option name=\"filename\" value=\"" + deployed.getPath() + "\"/></configManager></soapServer>");
        }

        server = new Server(new InetSocketAddress("localhost", port));
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        context.setContextPath("/ESS_HardwareWeb");
        context.setInitParameter("ConfigFile", config.getPath());
        context.addServlet(RPCRouterServlet.class, "/servlet/rpcrouter");
        context.addFilter(new FilterHolder(new BasicAuthentication(username, password)), "/*",
                          EnumSet.of(DispatcherType.REQUEST));
        server.setHandler(context);
        server.start();

        DeploymentDescriptor dd = new DeploymentDescriptor();
        dd.setID(SERVICE_URN);
        dd.setProviderType(DeploymentDescriptor.PROVIDER_JAVA);
        dd.setProviderClass(ESSHardwareService.class.getName());
        dd.setScope(DeploymentDescriptor.SCOPE_APPLICATION);
        dd.setMethods(ESSHardwareService.METHODS);
        dd.setDefaultSMRClass(ESSHardwareAppServerMappings.class.getName());
        ServerHTTPUtils.getServiceManagerFromContext(context.getServletContext(), config.getPath()).deploy(dd);
    }

    /** @return the port the server listens on */
    public int getPort()
    {
        return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    /**
     * Stops the server and drops its files.
     *
     * @exception Exception if the server cannot stop
     */
    public void stop() throws Exception
    {
        server.stop();
        for (File file : workDir.listFiles()) {
            file.delete();
        }
        workDir.delete();
    }

    /**
     * Starts the stand-in server until the process is ended.
     *
     * @param args port, user and password; each defaults to the system
     *             property ess.port, ess.user or ess.password, else to 9443, "user" and "password"
     * @exception Exception if the server cannot start
     */
    public static void main(String[] args) throws Exception
    {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("ess.port", "9443"));
        String username = args.length > 1 ? args[1] : System.getProperty("ess.user", "user");
        String password = args.length > 2 ? args[2] : System.getProperty("ess.password", "password");
        ESSHardwareAppServer appServer = new ESSHardwareAppServer(port, username, password);
        System.out.println("Stand-in ESS Hardware App Server at http://localhost:" + appServer.getPort()
                           + "/ESS_HardwareWeb/servlet/rpcrouter (user " + username + ")");
        appServer.server.join();
    }

    /** Refuses a request whose basic authentication is not the server's user and password. */
    private static final class BasicAuthentication implements Filter
    {
        private final String expected;

        BasicAuthentication(String username, String password)
        {
            expected = "Basic " + Base64.getEncoder().encodeToString(
                (username + ":" + password).getBytes(StandardCharsets.UTF_8));
        }

        public void init(FilterConfig filterConfig)
        {
        }

        public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException
        {
            if (expected.equals(((HttpServletRequest) request).getHeader("Authorization"))) {
                chain.doFilter(request, response);
                return;
            }
            HttpServletResponse httpResponse = (HttpServletResponse) response;
            httpResponse.setHeader("WWW-Authenticate", "Basic realm=\"ESS Hardware App Server\"");
            httpResponse.sendError(HttpServletResponse.SC_UNAUTHORIZED);
        }

        public void destroy()
        {
        }
    }
}
