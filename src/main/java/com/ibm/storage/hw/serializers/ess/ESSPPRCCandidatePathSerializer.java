/*
 * Converts an ESSPPRCCandidatePath to and from a SOAP-encoded XML structure for the Apache SOAP
 * mapping registry. marshall writes the opening tag, then one child parameter per field in a fixed
 * order: source box, SSID, LSS, WWNN and port, the same five for the target, and finally the
 * candidate type. String fields are skipped when null, while the six numeric fields are always
 * wrapped as Integer and written. unmarshall creates an empty instance and walks the child
 * elements, dispatching each decoded value to a setter by tag name, so it does not rely on the
 * order marshall uses.
 */
package com.ibm.storage.hw.serializers.ess;

import com.ibm.storage.hw.common.ess.ESSPPRCCandidatePath;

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
 * ESSPPRCCandidatePathSerializer is used to serialize a 
 * com.ibm.storage.hw.common.ess.ESSPPRCCandidatePath object to its 
 * equivalent XML or deserialize an XML to a com.ibm.storage.hw.common.ess.
 * ESSPPRCCandidatePath object.
 */
public class ESSPPRCCandidatePathSerializer implements Serializer,
        Deserializer {
    public ESSPPRCCandidatePathSerializer() {
    }

    /**
     * src must be an ESSPPRCCandidatePath. It yields between six and eleven child elements: six
     * when all five string fields are null and eleven when none are.
     */
    public void marshall(String inScopeEncStyle, Class javaType, Object src,
            Object context, Writer sink, NSStack nsStack,
            XMLJavaMappingRegistry xjmr, SOAPContext ctx)
            throws IllegalArgumentException, IOException {
        // The scope pushed here is popped only after the closing tag, keeping namespace
        // declarations made while writing this structure inside it.
        nsStack.pushScope();
        SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType,
                context, sink, nsStack, xjmr);

        sink.write(StringUtils.lineSeparator);

        // A src of any other type fails here with ClassCastException, after the opening tag has
        // already been written.
        ESSPPRCCandidatePath sourceObj = (ESSPPRCCandidatePath) src;

        if (sourceObj.getSourceBoxName() != null) {
            // Each field is sent through the registry as a Parameter wrapping its value, with
            // context forwarded as well. The Parameter, String and Integer classes are loaded once
            // and cached in the static fields.
            xjmr.marshall(inScopeEncStyle,
                    parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                            : parameterClass, new Parameter("source_box", 
                            stringClass == null ? (stringClass = loadClass("java.lang.String"))
                                    : stringClass, sourceObj
                                    .getSourceBoxName(), inScopeEncStyle),
                    context, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }

        // Numeric fields have no null check: the getter's value is wrapped in a new Integer, so a
        // value of 0 is still written as a source_ssid element carrying 0 rather than being
        // omitted.
        xjmr.marshall(inScopeEncStyle,
                parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                        : parameterClass, new Parameter("source_ssid", 
                        integerClass == null ? (integerClass = loadClass("java.lang.Integer"))
                                : integerClass, new Integer(sourceObj
                                .getSourceSSID()), inScopeEncStyle), context,
                sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);

        xjmr.marshall(inScopeEncStyle,
                parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                        : parameterClass, new Parameter("source_lss", 
                        integerClass == null ? (integerClass = loadClass("java.lang.Integer"))
                                : integerClass, new Integer(sourceObj
                                .getSourceLSS()), inScopeEncStyle), context,
                sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);

        // source_wwnn is written between source_lss and source_port, the same position target_wwnn
        // takes on the target side below.
        if (sourceObj.getSourceWWNN() != null) {
            xjmr.marshall(inScopeEncStyle,
                    parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                            : parameterClass, new Parameter("source_wwnn", 
                            stringClass == null ? (stringClass = loadClass("java.lang.String"))
                                    : stringClass, sourceObj
                                    .getSourceWWNN(), inScopeEncStyle),
                    context, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }

        xjmr.marshall(inScopeEncStyle,
                parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                        : parameterClass, new Parameter("source_port", 
                        integerClass == null ? (integerClass = loadClass("java.lang.Integer"))
                                : integerClass, new Integer(sourceObj
                                .getSourcePort()), inScopeEncStyle), context,
                sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);

        // The target side repeats the source pattern: box and WWNN only when non-null, and SSID,
        // LSS and port always.
        if (sourceObj.getTargetBoxName() != null) {
            xjmr.marshall(inScopeEncStyle,
                    parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                            : parameterClass, new Parameter("target_box", 
                            stringClass == null ? (stringClass = loadClass("java.lang.String"))
                                    : stringClass, sourceObj
                                    .getTargetBoxName(), inScopeEncStyle),
                    context, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }

        xjmr.marshall(inScopeEncStyle,
                parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                        : parameterClass, new Parameter("target_ssid", 
                        integerClass == null ? (integerClass = loadClass("java.lang.Integer"))
                                : integerClass, new Integer(sourceObj
                                .getTargetSSID()), inScopeEncStyle), context,
                sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);

        xjmr.marshall(inScopeEncStyle,
                parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                        : parameterClass, new Parameter("target_lss", 
                        integerClass == null ? (integerClass = loadClass("java.lang.Integer"))
                                : integerClass, new Integer(sourceObj
                                .getTargetLSS()), inScopeEncStyle), context,
                sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);

        if (sourceObj.getTargetWWNN() != null) {
            xjmr.marshall(inScopeEncStyle,
                    parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                            : parameterClass, new Parameter("target_wwnn", 
                            stringClass == null ? (stringClass = loadClass("java.lang.String"))
                                    : stringClass, sourceObj
                                    .getTargetWWNN(), inScopeEncStyle),
                    context, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }

        xjmr.marshall(inScopeEncStyle,
                parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                        : parameterClass, new Parameter("target_port", 
                        integerClass == null ? (integerClass = loadClass("java.lang.Integer"))
                                : integerClass, new Integer(sourceObj
                                .getTargetPort()), inScopeEncStyle), context,
                sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);

        // candidate_type is the last child and is only written when non-null.
        if (sourceObj.getCandidateType() != null) {
            xjmr.marshall(inScopeEncStyle,
                    parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                            : parameterClass, new Parameter("candidate_type", 
                            stringClass == null ? (stringClass = loadClass("java.lang.String"))
                                    : stringClass, sourceObj
                                    .getCandidateType(), inScopeEncStyle),
                    context, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }

        // Closes the element opened by generateStructureHeader, reusing context as the tag name so
        // the opening and closing tags match.
        sink.write("</" + context + '>');
        nsStack.popScope();
    }

    /**
     * Builds an ESSPPRCCandidatePath from src. Tags that are missing leave the constructor's
     * defaults in place, and an element without child elements yields a bare instance.
     */
    public Bean unmarshall(String inScopeEncStyle, QName elementType,
            Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx)
            throws IllegalArgumentException {
        ESSPPRCCandidatePath target;
        try {
            // Reflective creation needs an accessible no-argument constructor. Any failure becomes
            // IllegalArgumentException carrying only the original message.
            target = (ESSPPRCCandidatePath) (essPprcCandidatePathClass == null ? (essPprcCandidatePathClass = loadClass("com.ibm.storage.hw.common.ess.ESSPPRCCandidatePath"))
                    : essPprcCandidatePathClass).newInstance();
        } catch (Exception ex) {
            throw new IllegalArgumentException(
                    "Problem instantiating com.ibm.storage.hw.common.ess.ESSPPRCCandidatePath: "
                            + ex.getMessage());
        }

        Element tempEl = DOMUtils.getFirstChildElement((Element) src);
        Bean paramBean;
        Parameter param;
        String tagName;

        // Every child element is decoded as a Parameter before its tag is checked, so unknown tags
        // are decoded and then ignored, and a repeated tag leaves the last value set.
        while (tempEl != null) {
            paramBean = xjmr.unmarshall(inScopeEncStyle,
                    RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);

            param = (Parameter) paramBean.value;
            // Matching uses the DOM tag name, which includes any prefix, so a prefixed tag matches
            // no branch and is dropped.
            tagName = tempEl.getTagName();
            if (tagName.equals("source_box")) {
                target.setSourceBoxName((String) param.getValue());
            } else if (tagName.equals("source_ssid")) {
                // Numeric values are cast to Integer, so a child whose encoded type decodes to
                // another type, such as a String, throws ClassCastException.
                target.setSourceSSID((Integer) param.getValue());
            } else if (tagName.equals("source_lss")) {
                target.setSourceLSS((Integer) param.getValue());
            } else if (tagName.equals("source_wwnn")) {
                target.setSourceWWNN((String) param.getValue());
            } else if (tagName.equals("source_port")) {
                target.setSourcePort((Integer) param.getValue());
            } else if (tagName.equals("target_box")) {
                target.setTargetBoxName((String) param.getValue());
            } else if (tagName.equals("target_ssid")) {
                target.setTargetSSID((Integer) param.getValue());
            } else if (tagName.equals("target_lss")) {
                target.setTargetLSS((Integer) param.getValue());
            } else if (tagName.equals("target_wwnn")) {
                target.setTargetWWNN((String) param.getValue());
            } else if (tagName.equals("target_port")) {
                target.setTargetPort((Integer) param.getValue());
            } else if (tagName.equals("candidate_type")) {
                target.setCandidateType((String) param.getValue());
            }

            tempEl = DOMUtils.getNextSiblingElement(tempEl);
        }

        // The Bean pairs the new object with its class so the registry caller learns the decoded
        // type.
        return new Bean(essPprcCandidatePathClass == null ? essPprcCandidatePathClass = loadClass("com.ibm.storage.hw.common.ess.ESSPPRCCandidatePath")
                : essPprcCandidatePathClass, target);
    }

    /**
     * Filled by loadClass on first use in either direction and then shared by every instance of
     * this class.
     */
    static Class parameterClass;
    static Class stringClass;
    static Class integerClass;
    static Class essPprcCandidatePathClass;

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
