/*
 * Converts an ESSInformation value to and from a SOAP-encoded XML structure for the Apache SOAP
 * mapping registry. marshall opens a namespace scope and writes the structure's opening tag. It
 * then emits each non-null string field as a child parameter element named ess_name, model,
 * code_level, ip_address, dns_name or wwn, and closes the tag and the scope. unmarshall reverses
 * this: it creates an empty instance and walks the child elements, routing each decoded value to a
 * setter by tag name. Both methods share lazily filled static Class fields, which loadClass
 * resolves on first use.
 */
package com.ibm.storage.hw.serializers.ess;

import com.ibm.storage.hw.common.ess.ESSInformation;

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
 * 
 * ESSInformationSerializer is used to serialize a com.ibm.storage.hw.common.
 * ess.ESSInformation object to its equivalent XML or deserialize an XML to a
 * com.ibm.storage.hw.common.ess.ESSInformation object.
 */
public class ESSInformationSerializer implements Serializer, Deserializer {
    /**
     * Keeps no per-instance state, since the only fields are static class caches, so a single
     * instance can serve both marshall and unmarshall.
     */
    public ESSInformationSerializer() {
    }

    /**
     * Writes src, which must be an ESSInformation, as the element named by context. A null field
     * produces no child element at all, while an empty string is still written because only null
     * is tested.
     */
    public void marshall(String inScopeEncStyle, Class javaType,
            Object src, Object context, Writer sink, NSStack nsStack,
            XMLJavaMappingRegistry xjmr, SOAPContext ctx)
            throws IllegalArgumentException, IOException {
        // The scope pushed here is popped only after the closing tag, so namespace declarations
        // made while writing this structure stay inside it.
        nsStack.pushScope();
        SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType,
                context, sink, nsStack, xjmr);

        // Puts each child element on its own line after the opening tag; the same separator
        // follows every child written below.
        sink.write(StringUtils.lineSeparator);

        // A src of any other type fails here with ClassCastException, after the opening tag has
        // already gone to sink.
        ESSInformation sourceObj = (ESSInformation) src;

        if (sourceObj.getEssName() != null) {
            // Each field goes through the registry as a Parameter wrapping a String, so the
            // registry's serializer for Parameter writes the child tag and encodes the value. The
            // Parameter and String classes are loaded once and then cached in the static fields.
            xjmr.marshall(inScopeEncStyle,
                    parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                            : parameterClass, new Parameter("ess_name", 
                            stringClass == null ? (stringClass = loadClass("java.lang.String"))
                                    : stringClass, sourceObj.getEssName(),
                            inScopeEncStyle), null, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }
        if (sourceObj.getEssModel() != null) {
            xjmr.marshall(inScopeEncStyle,
                    parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                            : parameterClass, new Parameter("model", 
                            stringClass == null ? (stringClass = loadClass("java.lang.String"))
                                    : stringClass, sourceObj.getEssModel(),
                            inScopeEncStyle), null, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }
        if (sourceObj.getCodeLevel() != null) {
            xjmr.marshall(inScopeEncStyle,
                    parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                            : parameterClass, new Parameter("code_level", 
                            stringClass == null ? (stringClass = loadClass("java.lang.String"))
                                    : stringClass, sourceObj.getCodeLevel(),
                            inScopeEncStyle), null, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }
        if (sourceObj.getIpAddress() != null) {
            xjmr.marshall(inScopeEncStyle,
                    parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                            : parameterClass, new Parameter("ip_address", 
                            stringClass == null ? (stringClass = loadClass("java.lang.String"))
                                    : stringClass, sourceObj.getIpAddress(),
                            inScopeEncStyle), null, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }
        if (sourceObj.getDnsName() != null) {
            xjmr.marshall(inScopeEncStyle,
                    parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                            : parameterClass, new Parameter("dns_name", 
                            stringClass == null ? (stringClass = loadClass("java.lang.String"))
                                    : stringClass, sourceObj.getDnsName(),
                            inScopeEncStyle), null, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }
        if (sourceObj.getEssWWN() != null) {
            xjmr.marshall(inScopeEncStyle,
                    parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                            : parameterClass, new Parameter("wwn", 
                            stringClass == null ? (stringClass = loadClass("java.lang.String"))
                                    : stringClass, sourceObj.getEssWWN(),
                            inScopeEncStyle), null, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }

        // Closes the element opened by generateStructureHeader, reusing context as the tag name so
        // the opening and closing tags match.
        sink.write("</" + context + '>');
        nsStack.popScope();
    }

    /**
     * Builds a new ESSInformation from the structure element src. Fields whose tags are absent
     * keep whatever the no-argument constructor gives them, and an element with no child elements
     * yields such a bare instance.
     */
    public Bean unmarshall(String inScopeEncStyle, QName elementType,
            Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx)
            throws IllegalArgumentException {
        ESSInformation target;
        try {
            // Reflective creation needs an accessible no-argument constructor. Any failure is
            // reported as IllegalArgumentException carrying only the original exception's message.
            target = (ESSInformation) (essInformationClass == null ? (essInformationClass = loadClass("com.ibm.storage.hw.common.ess.ESSInformation"))
                    : essInformationClass).newInstance();
        } catch (Exception ex) {
            throw new IllegalArgumentException(
                    "Problem instantiating ESSInformation: " + ex.getMessage());
        }

        Element tempEl = DOMUtils.getFirstChildElement((Element) src);
        Bean paramBean;
        Parameter param;
        String tagName;

        // Every child element is decoded as a Parameter before its tag is checked. Unknown tags
        // are therefore decoded and then ignored, and a repeated tag overwrites the earlier value
        // with the later one.
        while (tempEl != null) {
            paramBean = xjmr.unmarshall(inScopeEncStyle,
                    RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);

            param = (Parameter) paramBean.value;
            // Matching uses the DOM tag name, which includes any prefix, so a prefixed tag such as
            // ns:model matches no branch and is dropped.
            tagName = tempEl.getTagName();
            if (tagName.equals("ess_name")) {
                // The String cast means a child whose encoded type decodes to something other than
                // a String throws ClassCastException.
                target.setEssName((String) param.getValue());
            } else if (tagName.equals("model")) {
                target.setEssModel((String) param.getValue());
            } else if (tagName.equals("code_level")) {
                target.setCodeLevel((String) param.getValue());
            } else if (tagName.equals("ip_address")) {
                target.setIpAddress((String) param.getValue());
            } else if (tagName.equals("dns_name")) {
                target.setDnsName((String) param.getValue());
            } else if (tagName.equals("wwn")) {
                target.setEssWWN((String) param.getValue());
            }

            tempEl = DOMUtils.getNextSiblingElement(tempEl);
        }

        // The Bean pairs the new object with its class so the registry caller learns the decoded
        // type along with the value.
        return new Bean(essInformationClass == null ? (essInformationClass = loadClass("com.ibm.storage.hw.common.ess.ESSInformation"))
                : essInformationClass, target);
    }

    /**
     * These caches are filled by loadClass on first use in either direction and are then shared by
     * every instance of this class.
     */
    static Class parameterClass;
    static Class stringClass;
    static Class essInformationClass;

    /**
     * Resolves a class by name, turning the checked ClassNotFoundException into
     * NoClassDefFoundError so that callers need not declare it.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

}
