/*
 * Adds the CommandResult return code to the XML as an Integer return_code element and reads it
 * back from that tag. This class handles only that one field.
 */
package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.results.HWCmdResult;
import com.ibm.storage.hw.results.CommandResult;

import java.io.IOException;
import java.io.Writer;

import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;

/**
 * Serializes a CommandResult to its XML and back: the return code, msgKey and inserts.
 */
public class CommandResultSerializer extends HWCmdResultSerializer {

    /**
     * These class objects are loaded by loadClass the first time they are needed and then kept in
     * static fields that all instances share.
     */
    static Class integerClass = null;
    static Class resultClass = null;

    protected Class resultClass() {
        return (resultClass == null) ? (resultClass = loadClass("com.ibm.storage.hw.results.CommandResult")) : resultClass;
    }

    protected void marshallFields(String inScopeEncStyle, HWCmdResult src, Writer sink,
                                  NSStack nsStack, XMLJavaMappingRegistry xjmr, SOAPContext ctx)
        throws IOException
    {
        // The int is boxed before it is written, so NO_RETURN_CODE is sent as the value -1, the
        // same as any other code.
        marshallParameter("return_code", (integerClass == null) ? (integerClass = loadClass("java.lang.Integer")) : integerClass,
                          new Integer(((CommandResult) src).getCommandReturnCode()), inScopeEncStyle, sink, nsStack, xjmr, ctx);
    }

    protected void unmarshallField(String tagName, Parameter param, HWCmdResult target) {
        // Any other tag is ignored here, and a return_code value that is not an Integer throws
        // ClassCastException.
        if (tagName.equals("return_code"))
            ((CommandResult) target).setCommandReturnCode(((Integer) param.getValue()).intValue());
    }
}
