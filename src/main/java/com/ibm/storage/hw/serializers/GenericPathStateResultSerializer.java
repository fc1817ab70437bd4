package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.results.GenericPathStateResult;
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
 * Serializes a GenericPathStateResult to its XML and back: the paths, msgKey and inserts.
 */
public class GenericPathStateResultSerializer implements Serializer, Deserializer {

    static Class parameterClass = null;
    static Class pathArrayClass = null;
    static Class resultClass = null;

    public void marshall(String inScopeEncStyle, Class javaType, Object src,
                         Object context, Writer sink, NSStack nsStack,
                         XMLJavaMappingRegistry xjmr, SOAPContext ctx)
        throws IllegalArgumentException, IOException
    {
        nsStack.pushScope();
        SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType, context, sink, nsStack, xjmr);
        sink.write(StringUtils.lineSeparator);

        GenericPathStateResult sourceObj = (GenericPathStateResult) src;

        if (sourceObj.getThePaths() != null) {
            xjmr.marshall(inScopeEncStyle, (parameterClass == null) ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass,
                          new Parameter("the_paths", (pathArrayClass == null) ? (pathArrayClass = loadClass("[Lcom.ibm.storage.hw.common.GenericPathIdentification;")) : pathArrayClass,
                                        sourceObj.getThePaths(), inScopeEncStyle),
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
        GenericPathStateResult target;
        try {
            target = (GenericPathStateResult) ((resultClass == null)
                           ? (resultClass = loadClass("com.ibm.storage.hw.results.GenericPathStateResult"))
                           : resultClass).newInstance();
        }
        catch (Exception ex) {
            throw new IllegalArgumentException("Problem instantiating GenericPathStateResult: " + ex.getMessage());
        }

        for (Element tempEl = DOMUtils.getFirstChildElement((Element) src); tempEl != null;
             tempEl = DOMUtils.getNextSiblingElement(tempEl)) {
            Bean paramBean = xjmr.unmarshall(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
            Parameter param = (Parameter) paramBean.value;

            String tagName = tempEl.getTagName();
            if (tagName.equals("the_paths")) {
                target.setThePaths((GenericPathIdentification[]) param.getValue());
            }
            else {
                HWCmdResultSerializer.unmarshall(tagName, param, target);
            }
        }

        return new Bean((resultClass == null)
                        ? (resultClass = loadClass("com.ibm.storage.hw.results.GenericPathStateResult"))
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
