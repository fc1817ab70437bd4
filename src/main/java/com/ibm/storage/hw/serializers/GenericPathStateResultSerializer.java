/*
 * Writes the paths of a GenericPathStateResult as a single the_paths parameter typed as a
 * GenericPathIdentification array, and on reading casts the value back to that array. The array
 * elements are of the type that GenericPathIdentificationSerializer writes and reads.
 */
package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.common.GenericPathIdentification;
import com.ibm.storage.hw.results.HWCmdResult;
import com.ibm.storage.hw.results.GenericPathStateResult;

import java.io.IOException;
import java.io.Writer;

import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;

/**
 * Serializes a GenericPathStateResult to its XML and back: the paths, msgKey and inserts.
 */
public class GenericPathStateResultSerializer extends HWCmdResultSerializer {

    static Class pathArrayClass = null;
    static Class resultClass = null;

    protected Class resultClass() {
        return (resultClass == null) ? (resultClass = loadClass("com.ibm.storage.hw.results.GenericPathStateResult")) : resultClass;
    }

    protected void marshallFields(String inScopeEncStyle, HWCmdResult src, Writer sink,
                                  NSStack nsStack, XMLJavaMappingRegistry xjmr, SOAPContext ctx)
        throws IOException
    {
        // The string is the JVM binary name of a GenericPathIdentification array, a form that
        // Class.forName accepts. getThePaths is null unless paths were supplied.
        marshallParameter("the_paths", (pathArrayClass == null) ? (pathArrayClass = loadClass("[Lcom.ibm.storage.hw.common.GenericPathIdentification;")) : pathArrayClass,
                          ((GenericPathStateResult) src).getThePaths(), inScopeEncStyle, sink, nsStack, xjmr, ctx);
    }

    protected void unmarshallField(String tagName, Parameter param, HWCmdResult target) {
        // Other tags are ignored. A the_paths value that is not a GenericPathIdentification array
        // throws ClassCastException.
        if (tagName.equals("the_paths"))
            ((GenericPathStateResult) target).setThePaths((GenericPathIdentification[]) param.getValue());
    }
}
