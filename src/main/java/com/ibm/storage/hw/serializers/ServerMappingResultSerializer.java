package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.results.ServerMappingResult;

import java.io.IOException;
import java.io.Writer;

import org.apache.soap.encoding.soapenc.SoapEncUtils;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.RPCConstants;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.Bean;
import org.apache.soap.util.StringUtils;
import org.apache.soap.util.xml.DOMUtils;
import org.apache.soap.util.xml.Deserializer;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.Serializer;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serializes a ServerMappingResult to its XML and back: the server location, msgKey and inserts.
 */
public class ServerMappingResultSerializer implements Serializer, Deserializer {

    static Class parameterClass = null;
    static Class stringClass = null;
    static Class resultClass = null;

    public void marshall(String inScopeEncStyle, Class javaType, Object src,
                         Object context, Writer sink, NSStack nsStack,
                         XMLJavaMappingRegistry xjmr, SOAPContext ctx)
        throws IllegalArgumentException, IOException
    {
        nsStack.pushScope();
        SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType, context, sink, nsStack, xjmr);
        sink.write(StringUtils.lineSeparator);

        ServerMappingResult sourceObj = (ServerMappingResult) src;

        if (sourceObj.getServerLocation() != null) {
            xjmr.marshall(inScopeEncStyle, (parameterClass == null) ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass,
                          new Parameter("server_location", (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass,
                                        sourceObj.getServerLocation(), inScopeEncStyle),
                          null, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }

        HWCmdResultSerializer.marshall(inScopeEncStyle, sourceObj, sink, nsStack, xjmr, ctx);

        sink.write("</" + context + '>');
        nsStack.popScope();
    }

    public Bean unmarshall(String inScopeEncStyle, QName elementType, Node src,
                           XMLJavaMappingRegistry xjmr, SOAPContext ctx)
        throws IllegalArgumentException
    {
        ServerMappingResult target;
        try {
            target = (ServerMappingResult) ((resultClass == null)
                           ? (resultClass = loadClass("com.ibm.storage.hw.results.ServerMappingResult"))
                           : resultClass).newInstance();
        }
        catch (Exception ex) {
            throw new IllegalArgumentException("Problem instantiating ServerMappingResult: " + ex.getMessage());
        }

        for (Element tempEl = DOMUtils.getFirstChildElement((Element) src); tempEl != null;
             tempEl = DOMUtils.getNextSiblingElement(tempEl)) {
            Bean paramBean = xjmr.unmarshall(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
            Parameter param = (Parameter) paramBean.value;

            String tagName = tempEl.getTagName();
            if (tagName.equals("server_location")) {
                target.setServerLocation((String) param.getValue());
            }
            else {
                HWCmdResultSerializer.unmarshall(tagName, param, target);
            }
        }

        return new Bean((resultClass == null)
                        ? (resultClass = loadClass("com.ibm.storage.hw.results.ServerMappingResult"))
                        : resultClass, target);
    }

    /** Load a class, throwing a NoClassDefFoundError exception if not found */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
