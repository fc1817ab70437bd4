/*
 * Converts a GenericPathIdentification to a SOAP struct and back. marshall writes a structure
 * header, then device_type, path_state, path_type and number_paths as parameters, then closes the
 * element named by context. unmarshall walks the child elements in any order and matches them by
 * tag name. Tags it does not know are dropped, and missing tags keep their defaults. The Class
 * objects it needs are loaded lazily and cached in static fields.
 */
package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.common.GenericPathIdentification;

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
 * Serializes a GenericPathIdentification to its XML and back: device type,
 * state, path type and number of paths.
 */
public final class GenericPathIdentificationSerializer implements Serializer, Deserializer {

    static Class stringClass = null;
    static Class integerClass = null;
    static Class genericPathIdentificationClass = null;

    public void marshall(String inScopeEncStyle, Class javaType, Object src,
                         Object context, Writer sink, NSStack nsStack,
                         XMLJavaMappingRegistry xjmr, SOAPContext ctx)
        throws IllegalArgumentException, IOException
    {
        // The namespace scope is opened here and popped after the closing tag, so declarations
        // made for this struct stay within it.
        nsStack.pushScope();
        SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType, context, sink, nsStack, xjmr);
        sink.write(StringUtils.lineSeparator);

        GenericPathIdentification sourceObj = (GenericPathIdentification) src;
        // One Integer class object is reused for the three int fields.
        Class integerType = (integerClass == null) ? (integerClass = loadClass("java.lang.Integer")) : integerClass;

        HWCmdResultSerializer.marshallParameter("device_type", (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass,
                                                sourceObj.getDeviceType(), inScopeEncStyle, sink, nsStack, xjmr, ctx);
        HWCmdResultSerializer.marshallParameter("path_state", integerType, new Integer(sourceObj.getState()),
                                                inScopeEncStyle, sink, nsStack, xjmr, ctx);
        HWCmdResultSerializer.marshallParameter("path_type", integerType, new Integer(sourceObj.getPathType()),
                                                inScopeEncStyle, sink, nsStack, xjmr, ctx);
        HWCmdResultSerializer.marshallParameter("number_paths", integerType, new Integer(sourceObj.getNumberOfPaths()),
                                                inScopeEncStyle, sink, nsStack, xjmr, ctx);

        // The closing tag is built from context by string concatenation, so it must name the same
        // element the header opened.
        sink.write("</" + context + '>');
        nsStack.popScope();
    }

    public Bean unmarshall(String inScopeEncStyle, QName elementType, Node src,
                           XMLJavaMappingRegistry xjmr, SOAPContext ctx)
        throws IllegalArgumentException
    {
        // These defaults match the no-argument constructor. For example, XML holding only
        // path_state 2 yields a GENERIC path with state 2, path type 0 and no paths, whose string
        // is "GENERIC:PATH:".
        String deviceType = GenericPathIdentification.GENERIC_DEVICE_TYPE;
        int state = 0;
        int pathType = 0;
        int numberOfPaths = 0;

        for (Element tempEl = DOMUtils.getFirstChildElement((Element) src); tempEl != null;
             tempEl = DOMUtils.getNextSiblingElement(tempEl)) {
            // Every child is unmarshalled as a Parameter through the registry before its tag is
            // checked, so unknown tags are decoded too.
            Bean paramBean = xjmr.unmarshall(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
            Parameter param = (Parameter) paramBean.value;

            String tagName = tempEl.getTagName();
            // These tag names must match the ones marshall writes. A value of the wrong type
            // throws ClassCastException.
            if (tagName.equals("device_type"))
                deviceType = (String) param.getValue();
            else if (tagName.equals("path_state"))
                state = ((Integer) param.getValue()).intValue();
            else if (tagName.equals("path_type"))
                pathType = ((Integer) param.getValue()).intValue();
            else if (tagName.equals("number_paths"))
                numberOfPaths = ((Integer) param.getValue()).intValue();
        }

        GenericPathIdentification target = new GenericPathIdentification(deviceType, state, pathType);
        // The constructor takes no path count, so it is set afterwards to keep the round trip
        // complete.
        target.setNumberOfPaths(numberOfPaths);
        return new Bean((genericPathIdentificationClass == null)
                        ? (genericPathIdentificationClass = loadClass("com.ibm.storage.hw.common.GenericPathIdentification"))
                        : genericPathIdentificationClass, target);
    }

    /** Load a class, throwing a NoClassDefFoundError exception if not found */
    static Class loadClass(String className) {
        try {
            // A missing class is rethrown as NoClassDefFoundError, an Error, so callers do not
            // declare a checked exception.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
