/*
 * Plugs ServerMappingResult into the result template: its only own field is the server location
 * string, written and read under the tag server_location.
 */
package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.results.HWCmdResult;
import com.ibm.storage.hw.results.ServerMappingResult;

import java.io.IOException;
import java.io.Writer;

import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;

/**
 * Serializes a ServerMappingResult to its XML and back: the server location, msgKey and inserts.
 */
public class ServerMappingResultSerializer extends HWCmdResultSerializer {

    /**
     * This stringClass hides the base class's field of the same name, so each class fills its own
     * cache.
     */
    static Class stringClass = null;
    static Class resultClass = null;

    protected Class resultClass() {
        return (resultClass == null) ? (resultClass = loadClass("com.ibm.storage.hw.results.ServerMappingResult")) : resultClass;
    }

    protected void marshallFields(String inScopeEncStyle, HWCmdResult src, Writer sink,
                                  NSStack nsStack, XMLJavaMappingRegistry xjmr, SOAPContext ctx)
        throws IOException
    {
        // A null location writes no element, so after reading, the result keeps whatever its
        // no-argument constructor set.
        marshallParameter("server_location", (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass,
                          ((ServerMappingResult) src).getServerLocation(), inScopeEncStyle, sink, nsStack, xjmr, ctx);
    }

    protected void unmarshallField(String tagName, Parameter param, HWCmdResult target) {
        // The tag must match the one written above exactly; any other tag is ignored.
        if (tagName.equals("server_location"))
            ((ServerMappingResult) target).setServerLocation((String) param.getValue());
    }
}
